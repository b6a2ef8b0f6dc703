/*
 * Carries a KeyType as a CORBA out or inout argument, passing stream reads, writes and TypeCode
 * lookups to KeyTypeHelper.
 */
package com.gallatix.keystore.isis;

/**
 *	Generated from IDL enum "KeyType"
 */

public final class KeyTypeHolder
        implements org.omg.CORBA.portable.Streamable
{
    public com.gallatix.keystore.isis.KeyType value;

    public KeyTypeHolder ()
    {
    }

    public KeyTypeHolder (final com.gallatix.keystore.isis.KeyType initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return KeyTypeHelper.type ();
    }

    public void _read (final org.omg.CORBA.portable.InputStream in)
    {
        // Replaces value with a shared constant; an unknown ordinal on the stream throws BAD_PARAM
        // before value changes.
        value = KeyTypeHelper.read (in);
    }

    public void _write (final org.omg.CORBA.portable.OutputStream out)
    {
        KeyTypeHelper.write (out, value);
    }
}
