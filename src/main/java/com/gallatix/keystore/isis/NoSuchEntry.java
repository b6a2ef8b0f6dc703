/*
 * CORBA user exception for a missing entry, holding a single string reason, with toString and
 * equals based on that field; NoSuchEntryHelper does its marshalling.
 */
package com.gallatix.keystore.isis;

/**
 *	Generated from IDL definition of exception "NoSuchEntry"
 */

public final class NoSuchEntry
    extends org.omg.CORBA.UserException
{
    private static final long serialVersionUID = 1L;
    public NoSuchEntry ()
    {
        super(NoSuchEntryHelper.id());
    }

    /**
     * Empty for the no-argument constructor; the other constructors keep whatever reason they are
     * passed, null included.
     */
    public String reason = "";


    public String toString ()
    {
        final StringBuffer _ret = new StringBuffer ("struct com.gallatix.keystore.isis.NoSuchEntry {");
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

        if (o instanceof NoSuchEntry) {
            NoSuchEntry obj = (NoSuchEntry)o;
            boolean res = true;
            // Equal when both reasons are null, or when both are non-null and equal.
            res = (reason == obj.reason) || ((reason != null) && (obj.reason != null) && (reason.equals (obj.reason)));
            return res;
        } else {
                    return false;
        }
    }
    /**
     * _reason goes to the Throwable message while reason fills the field.
     */
    public NoSuchEntry (final String _reason, final java.lang.String reason)
    {
        super(_reason);
        this.reason = reason;
    }
    public NoSuchEntry(String reason)
    {
        super(NoSuchEntryHelper.id());
        this.reason = reason;
    }

}
