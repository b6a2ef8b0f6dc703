/*
 * A CORBA user exception carrying one string field, reason, with a struct-style toString and an
 * equals based on that field; NoSuchAlgorithmHelper handles its marshalling.
 */
package com.gallatix.keystore.isis;

/**
 *	Generated from IDL definition of exception "NoSuchAlgorithm"
 */

public final class NoSuchAlgorithm
    extends org.omg.CORBA.UserException
{
    private static final long serialVersionUID = 1L;
    public NoSuchAlgorithm ()
    {
        super(NoSuchAlgorithmHelper.id());
    }

    /**
     * Starts empty for the no-argument constructor; the other constructors store whatever they are
     * given, null included.
     */
    public String reason = "";


    public String toString ()
    {
        final StringBuffer _ret = new StringBuffer ("struct com.gallatix.keystore.isis.NoSuchAlgorithm {");
        _ret.append ("\n");
        _ret.append ("java.lang.String reason=");
        _ret.append (reason);
        _ret.append ("\n");
        _ret.append ("}");
        return _ret.toString ();
    }

    public boolean equals (Object o)
    {
        if (this == o) return true;

        if (o == null) return false;

        if (o instanceof NoSuchAlgorithm) {
            NoSuchAlgorithm obj = (NoSuchAlgorithm)o;
            boolean res = true;
            // Two null reasons count as equal; a null against a non-null does not.
            res = (reason == obj.reason) || ((reason != null) && (obj.reason != null) && (reason.equals (obj.reason)));
            return res;
        } else {
                    return false;
        }
    }
    /**
     * The first argument becomes the Throwable message rather than the repository id, while the
     * second fills the reason field.
     */
    public NoSuchAlgorithm (final String _reason, final java.lang.String reason)
    {
        super(_reason);
        this.reason = reason;
    }
    public NoSuchAlgorithm(String reason)
    {
        super(NoSuchAlgorithmHelper.id());
        this.reason = reason;
    }

}
