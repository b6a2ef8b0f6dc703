/*
 * Describes CertificateX509 to CORBA and moves it between streams and Any values. The struct
 * TypeCode is built on first use and names one member, an alias called opaque over an unbounded
 * octet sequence. Reading and writing hand the byte array to opaqueHelper, so the struct goes on
 * the wire as that sequence alone, with no repository ID.
 */
package com.gallatix.keystore.isis;

abstract public class CertificateX509Helper
{
  private static volatile org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Double-checked locking: volatile lets other threads see a finished TypeCode, and the second
    // check under the lock stops two racing threads from both building one.
    if (_type == null) {
      synchronized (com.gallatix.keystore.isis.CertificateX509Helper.class) {

        if (_type == null) {
          _type = org.omg.CORBA.ORB.init().create_struct_tc(com.gallatix.keystore.isis.CertificateX509Helper.id (), "CertificateX509", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember(
              "encoded",
              org.omg.CORBA.ORB.init().create_alias_tc(com.gallatix.keystore.isis.opaqueHelper.id (), "opaque",
              org.omg.CORBA.ORB.init().create_sequence_tc(0,org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_octet)))), null)});
        } // if
      } // synchronized
    } // if
    return _type;
  } // type

    public static void insert (org.omg.CORBA.Any a, com.gallatix.keystore.isis.CertificateX509 that)
    {
        // The type is set before the value is written, so the Any's TypeCode matches its bytes.
        a.type (type ());
        write (a.create_output_stream (), that);
    } // insert

    public static com.gallatix.keystore.isis.CertificateX509 extract (org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream istream = a.create_input_stream ();
        try {
            return read (istream);
        } finally {
            // The stream is closed even when read throws, and an IOException from close is
            // rethrown unchecked.
            try {
                istream.close ();
            } catch (java.io.IOException e) {
                throw new RuntimeException ("Unexpected exception " + e.toString ());
            }
        }
    } // extract

  public static String id ()
  {
    return "IDL:KeyStore/CertificateX509:1.0";
  } // id


    public static com.gallatix.keystore.isis.CertificateX509 read (org.omg.CORBA.portable.InputStream istream)
    {
        com.gallatix.keystore.isis.CertificateX509 value = new com.gallatix.keystore.isis.CertificateX509 ();
        // read value 
        value.encoded=
        	com.gallatix.keystore.isis.opaqueHelper.read (istream);
        return value;
    } // read


    /**
     * Dereferences value, so a null struct throws NullPointerException before anything is written.
     */
    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.gallatix.keystore.isis.CertificateX509 value)
    {
        // write struct
        com.gallatix.keystore.isis.opaqueHelper.write (ostream, value.encoded);
    } // write

} // class CertificateX509Helper
