/*
 * Marshals NoSuchAlgorithm exceptions: write puts the repository id and then the reason string on
 * the stream, and read expects the same two strings in the same order. insert and extract wrap
 * those calls for Any values, and type lazily builds the exception TypeCode once.
 */
package com.gallatix.keystore.isis;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;

/**
 *	Generated from IDL definition of exception "NoSuchAlgorithm"
 */

public abstract class NoSuchAlgorithmHelper
{
    private static volatile org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
            synchronized (NoSuchAlgorithmHelper.class) {
                if (_type == null) {
                    // Bound 0 makes reason an unbounded string; the singleton ORB from ORB.init()
                    // serves only as a TypeCode factory.
                    _type = ORB.init().create_exception_tc(id(), "NoSuchAlgorithm", new StructMember[]{
                            new StructMember("reason", ORB.init().create_string_tc(0), null)
                        });
                }
            }
        return _type;
    }

    public static void insert (final org.omg.CORBA.Any any, final NoSuchAlgorithm s)
    {
        any.type (type ());
        write (any.create_output_stream (), s);
    }

    public static NoSuchAlgorithm extract (final org.omg.CORBA.Any any)
    {
        final org.omg.CORBA.portable.InputStream in = any.create_input_stream ();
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
            return "IDL:KeyStore/NoSuchAlgorithm:1.0";
    }


    public static NoSuchAlgorithm read (final org.omg.CORBA.portable.InputStream in)
    {
        NoSuchAlgorithm result = new NoSuchAlgorithm ();
        String _id = in.read_string ();
        // Rejects a stream holding another exception's id, e.g. a NoSuchEntry payload fails with
        // MARSHAL "wrong id: IDL:KeyStore/NoSuchEntry:1.0".
        if (!_id.equals (id ()))
            throw new org.omg.CORBA.MARSHAL ("wrong id: " + _id);

        result.reason = in.read_string ();

        return result;
    }

    public static void write (final org.omg.CORBA.portable.OutputStream out, final NoSuchAlgorithm s)
    {
        // The id must come before the reason, because read consumes them in that order.
        out.write_string (id ());
        out.write_string (s.reason);

    }
}
