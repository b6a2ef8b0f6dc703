/*
 * Passes an UnrecoverableKey as a CORBA out or inout value, with stream and TypeCode operations
 * handed to UnrecoverableKeyHelper.
 */
package com.gallatix.keystore.isis;

/**
 *	Generated from IDL definition of exception "UnrecoverableKey"
 */

public final class UnrecoverableKeyHolder
        implements org.omg.CORBA.portable.Streamable
{
    public com.gallatix.keystore.isis.UnrecoverableKey value;

    public UnrecoverableKeyHolder ()
    {
    }

    public UnrecoverableKeyHolder (final com.gallatix.keystore.isis.UnrecoverableKey initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return UnrecoverableKeyHelper.type ();
    }

    public void _read (final org.omg.CORBA.portable.InputStream _in)
    {
        value = UnrecoverableKeyHelper.read (_in);
    }

    public void _write (final org.omg.CORBA.portable.OutputStream _out)
    {
        // Requires value to be non-null, since the helper writes value.reason; a holder made with
        // the default constructor has none.
        UnrecoverableKeyHelper.write (_out, value);
    }
}
