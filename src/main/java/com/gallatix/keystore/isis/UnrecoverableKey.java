/*
 * Signals an unrecoverable key as a CORBA user exception whose only data is a reason string,
 * printed by toString and compared by equals; UnrecoverableKeyHelper marshals it.
 */
package com.gallatix.keystore.isis;

/**
 *	Generated from IDL definition of exception "UnrecoverableKey"
 */

public final class UnrecoverableKey
    extends org.omg.CORBA.UserException
{
    private static final long serialVersionUID = 1L;
    public UnrecoverableKey ()
    {
        super(UnrecoverableKeyHelper.id());
    }

    /**
     * Empty unless a constructor that takes a reason sets it, which may leave it null.
     */
    public String reason = "";


    public String toString ()
    {
        final StringBuffer _ret = new StringBuffer ("struct com.gallatix.keystore.isis.UnrecoverableKey {");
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

        if (o instanceof UnrecoverableKey) {
            UnrecoverableKey obj = (UnrecoverableKey)o;
            boolean res = true;
            // Null-tolerant comparison: two nulls are equal, a single null is not.
            res = (reason == obj.reason) || ((reason != null) && (obj.reason != null) && (reason.equals (obj.reason)));
            return res;
        } else {
                    return false;
        }
    }
    public UnrecoverableKey (final String _reason, final java.lang.String reason)
    {
        super(_reason);
        this.reason = reason;
    }
    /**
     * Unlike the two-argument form, this passes the repository id as the Throwable message.
     */
    public UnrecoverableKey(String reason)
    {
        super(UnrecoverableKeyHelper.id());
        this.reason = reason;
    }

}
