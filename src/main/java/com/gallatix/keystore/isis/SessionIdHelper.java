/*
 * Marshals SessionId as its two fields in declaration order, the id through opaqueHelper and then
 * leaseTime as an unsigned 64-bit integer, with no leading repository id, unlike the exception
 * helpers. insert and extract apply the same read and write to Any values, and type builds the
 * struct TypeCode once.
 */
package com.gallatix.keystore.isis;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;

/**
 *	Generated from IDL definition of struct "SessionId"
 */

public abstract class SessionIdHelper
{
    /**
     * Volatile so the double-checked initialization in type publishes a complete TypeCode.
     */
    private static volatile org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
            synchronized (SessionIdHelper.class) {
                if (_type == null) {
                    // The id member is described as an alias named opaque for an unbounded octet
                    // sequence, and leaseTime as unsigned long long.
                    _type = ORB.init().create_struct_tc(id(), "SessionId", new StructMember[]{
                            new StructMember("id", ORB.init().create_alias_tc(opaqueHelper.id(), "opaque", ORB.init().create_sequence_tc(0, ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_octet)))), null),
                            new StructMember("leaseTime", ORB.init().get_primitive_tc(TCKind.from_int(TCKind._tk_ulonglong)), null)
                        });
                }
            }
        return _type;
    }

    public static void insert (final org.omg.CORBA.Any any, final SessionId s)
    {
        any.type (type ());
        write (any.create_output_stream (), s);
    }

    public static SessionId extract (final org.omg.CORBA.Any any)
    {
        final org.omg.CORBA.portable.InputStream in = any.create_input_stream ();
        try {
            return read (in);
        } finally {
            try {
                // Closing happens even when read throws.
                in.close ();
            } catch (java.io.IOException e1) {
                throw new RuntimeException ("Unexpected exception " + e1.toString ());
            }
        }
    }

    public static String id ()
    {
        return "IDL:KeyStore/SessionId:1.0";
    }

    public static SessionId read (final org.omg.CORBA.portable.InputStream in)
    {
        SessionId result = new SessionId ();
        // Fields are read in the same order write emits them; swapping them would misread the
        // stream.
        result.id = opaqueHelper.read (in);

        result.leaseTime = in.read_ulonglong ();

        return result;
    }

    public static void write (final org.omg.CORBA.portable.OutputStream out, final SessionId s)
    {
        opaqueHelper.write (out, s.id);

        out.write_ulonglong (s.leaseTime);

    }
}
