/*
 * Moves NoSuchEntry exceptions across CORBA streams as two strings, the repository id followed by
 * reason, with read checking that id before taking the reason. insert and extract adapt the same
 * calls to Any values, and type creates the exception TypeCode lazily, once per class.
 */
package com.gallatix.keystore.isis;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;

/**
 *	Generated from IDL definition of exception "NoSuchEntry"
 */

public abstract class NoSuchEntryHelper
{
    /**
     * Volatile so that the double-checked lock in type hands other threads a fully constructed
     * TypeCode.
     */
    private static volatile org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
            synchronized (NoSuchEntryHelper.class) {
                if (_type == null) {
                    _type = ORB.init().create_exception_tc(id(), "NoSuchEntry", new StructMember[]{
                            new StructMember("reason", ORB.init().create_string_tc(0), null)
                        });
                }
            }
        return _type;
    }

    public static void insert (final org.omg.CORBA.Any any, final NoSuchEntry s)
    {
        any.type (type ());
        write (any.create_output_stream (), s);
    }

    public static NoSuchEntry extract (final org.omg.CORBA.Any any)
    {
        final org.omg.CORBA.portable.InputStream in = any.create_input_stream ();
        // The stream is closed in every case; an IOException from close becomes a RuntimeException
        // that supersedes any exception from read.
        try {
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
            return "IDL:KeyStore/NoSuchEntry:1.0";
    }


    public static NoSuchEntry read (final org.omg.CORBA.portable.InputStream in)
    {
        NoSuchEntry result = new NoSuchEntry ();
        String _id = in.read_string ();
        // A mismatched id, e.g. IDL:KeyStore/UnrecoverableKey:1.0, throws MARSHAL naming the id
        // read, before any reason is consumed.
        if (!_id.equals (id ()))
            throw new org.omg.CORBA.MARSHAL ("wrong id: " + _id);

        result.reason = in.read_string ();

        return result;
    }

    public static void write (final org.omg.CORBA.portable.OutputStream out, final NoSuchEntry s)
    {
        out.write_string (id ());
        out.write_string (s.reason);

    }
}
