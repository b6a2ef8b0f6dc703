/*
 * Wraps a NoSuchEntry for use as a CORBA out or inout parameter, forwarding stream and TypeCode
 * work to NoSuchEntryHelper.
 */
package com.gallatix.keystore.isis;

/**
 *	Generated from IDL definition of exception "NoSuchEntry"
 */

public final class NoSuchEntryHolder
        implements org.omg.CORBA.portable.Streamable
{
    public com.gallatix.keystore.isis.NoSuchEntry value;

    public NoSuchEntryHolder ()
    {
    }

    public NoSuchEntryHolder (final com.gallatix.keystore.isis.NoSuchEntry initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return NoSuchEntryHelper.type ();
    }

    public void _read (final org.omg.CORBA.portable.InputStream _in)
    {
        // Each _read builds a new exception object and replaces any earlier value rather than
        // filling it in.
        value = NoSuchEntryHelper.read (_in);
    }

    public void _write (final org.omg.CORBA.portable.OutputStream _out)
    {
        NoSuchEntryHelper.write (_out, value);
    }
}
