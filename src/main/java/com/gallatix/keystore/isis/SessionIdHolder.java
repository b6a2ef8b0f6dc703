/*
 * Holds a SessionId as a CORBA out or inout argument, with _read, _write and _type passed through
 * to SessionIdHelper.
 */
package com.gallatix.keystore.isis;

/**
 *	Generated from IDL definition of struct "SessionId"
 */

public final class SessionIdHolder
        implements org.omg.CORBA.portable.Streamable
{
    public com.gallatix.keystore.isis.SessionId value;

    public SessionIdHolder ()
    {
    }

    public SessionIdHolder (final com.gallatix.keystore.isis.SessionId initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return SessionIdHelper.type ();
    }

    public void _read (final org.omg.CORBA.portable.InputStream _in)
    {
        // Reading builds a fresh SessionId whose fields come straight off the stream.
        value = SessionIdHelper.read (_in);
    }

    public void _write (final org.omg.CORBA.portable.OutputStream _out)
    {
        SessionIdHelper.write (_out, value);
    }
}
