/*
 * Holds a NoSuchAlgorithm for passing as a CORBA out or inout value, with stream reads, writes and
 * TypeCode lookups handed to NoSuchAlgorithmHelper.
 */
package com.gallatix.keystore.isis;

/**
 *	Generated from IDL definition of exception "NoSuchAlgorithm"
 */

public final class NoSuchAlgorithmHolder
        implements org.omg.CORBA.portable.Streamable
{
    public com.gallatix.keystore.isis.NoSuchAlgorithm value;

    public NoSuchAlgorithmHolder ()
    {
    }

    public NoSuchAlgorithmHolder (final com.gallatix.keystore.isis.NoSuchAlgorithm initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return NoSuchAlgorithmHelper.type ();
    }

    public void _read (final org.omg.CORBA.portable.InputStream _in)
    {
        value = NoSuchAlgorithmHelper.read (_in);
    }

    public void _write (final org.omg.CORBA.portable.OutputStream _out)
    {
        // value must be set first, because the helper reads value.reason to write it.
        NoSuchAlgorithmHelper.write (_out, value);
    }
}
