/*
 * Converts KeyType values to and from CORBA streams and Any containers, and builds the enum
 * TypeCode once on first use. Any insertion and extraction go through write and read, so the wire
 * form is a single long holding the ordinal.
 */
package com.gallatix.keystore.isis;

import org.omg.CORBA.ORB;

/**
 *	Generated from IDL enum "KeyType"
 */

public abstract class KeyTypeHelper
{
    /**
     * Volatile so that the double-checked lazy initialization in type publishes a fully built
     * TypeCode to other threads.
     */
    private static volatile org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
            synchronized (KeyTypeHelper.class) {
                if (_type == null) {
                    // Member names are listed in ordinal order, matching the values KeyType uses.
                    _type = ORB.init().create_enum_tc(id(), "KeyType", new String[]{
                    "secretKey",
                    "privateKey"
                    });
                }
            }
        return _type;
    }

    public static void insert (final org.omg.CORBA.Any any, final KeyType s)
    {
        any.type (type ());
        write (any.create_output_stream (), s);
    }

    public static KeyType extract (final org.omg.CORBA.Any any)
    {
        final org.omg.CORBA.portable.InputStream in = any.create_input_stream ();
        try {
            // If close also fails, its RuntimeException replaces anything read threw.
            return read (in);
        } finally {
            try {
                in.close ();
            } catch (java.io.IOException e1) {
                throw new RuntimeException ("Unexpected exception " + e1.toString ());
            }
        }
    }

    public static String id ()
    {
        return "IDL:KeyStore/KeyType:1.0";
    }

    public static KeyType read (final org.omg.CORBA.portable.InputStream in)
    {
        return KeyType.from_int (in.read_long ());
    }

    public static void write (final org.omg.CORBA.portable.OutputStream out,
                              final KeyType s)
    {
        out.write_long (s.value ());
    }

}
