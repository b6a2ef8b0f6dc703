/*
 * Converts UnrecoverableKey exceptions to and from CORBA streams: write emits the repository id
 * and then reason, and read checks the id before reading reason. insert and extract route Any
 * values through the same pair, and type lazily creates a TypeCode with one unbounded string
 * member.
 */
package com.gallatix.keystore.isis;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;

/**
 *	Generated from IDL definition of exception "UnrecoverableKey"
 */

public abstract class UnrecoverableKeyHelper
{
    /**
     * Volatile so that every thread sees the lazily built TypeCode fully formed after the
     * double-checked lock.
     */
    private static volatile org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
            synchronized (UnrecoverableKeyHelper.class) {
                if (_type == null) {
                    _type = ORB.init().create_exception_tc(id(), "UnrecoverableKey", new StructMember[]{
                            new StructMember("reason", ORB.init().create_string_tc(0), null)
                        });
                }
            }
        return _type;
    }

    public static void insert (final org.omg.CORBA.Any any, final UnrecoverableKey s)
    {
        any.type (type ());
        write (any.create_output_stream (), s);
    }

    public static UnrecoverableKey extract (final org.omg.CORBA.Any any)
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
            return "IDL:KeyStore/UnrecoverableKey:1.0";
    }


    public static UnrecoverableKey read (final org.omg.CORBA.portable.InputStream in)
    {
        UnrecoverableKey result = new UnrecoverableKey ();
        String _id = in.read_string ();
        // Any other id, e.g. the one for NoSuchAlgorithm, fails here with MARSHAL and the
        // offending id in the message.
        if (!_id.equals (id ()))
            throw new org.omg.CORBA.MARSHAL ("wrong id: " + _id);

        result.reason = in.read_string ();

        return result;
    }

    public static void write (final org.omg.CORBA.portable.OutputStream out, final UnrecoverableKey s)
    {
        // Order matters: id then reason, matching read; the Any filled by insert holds these same
        // two strings.
        out.write_string (id ());
        out.write_string (s.reason);

    }
}
