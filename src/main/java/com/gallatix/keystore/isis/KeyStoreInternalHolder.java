/*
 * Wraps a KeyStoreInternal reference so it can be passed as a CORBA out or inout parameter; _read
 * and _write hand marshalling to KeyStoreInternalHelper, and _type reports that helper's TypeCode.
 */
package com.gallatix.keystore.isis;

/**
 *	Generated from IDL interface "KeyStoreInternal"
 */

public final class KeyStoreInternalHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until the constructor or _read sets it.
     */
    public com.gallatix.keystore.isis.KeyStoreInternal value;

    public KeyStoreInternalHolder ()
    {
    }

    public KeyStoreInternalHolder (final com.gallatix.keystore.isis.KeyStoreInternal initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return KeyStoreInternalHelper.type ();
    }

    public void _read (final org.omg.CORBA.portable.InputStream in)
    {
        value = KeyStoreInternalHelper.read (in);
    }

    public void _write (final org.omg.CORBA.portable.OutputStream out)
    {
        KeyStoreInternalHelper.write (out, value);
    }
}
