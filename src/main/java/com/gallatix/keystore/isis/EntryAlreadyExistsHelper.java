/*
 * Marshals EntryAlreadyExists as its repository ID followed by the reason string, and reads both
 * back in that order after checking the ID. The exception TypeCode is built lazily once and then
 * reused, and insert and extract go through write and read on an Any's stream.
 */
package com.gallatix.keystore.isis;

abstract public class EntryAlreadyExistsHelper
{
  private static volatile org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Checked again inside the lock so only the first thread builds the TypeCode, while volatile
    // publishes it to the rest.
    if (_type == null) {
      synchronized (com.gallatix.keystore.isis.EntryAlreadyExistsHelper.class) {

        if (_type == null) {
          _type = org.omg.CORBA.ORB.init().create_exception_tc(com.gallatix.keystore.isis.EntryAlreadyExistsHelper.id (), "EntryAlreadyExists", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember(
              "reason",
              org.omg.CORBA.ORB.init().create_string_tc(0),
              null)});
        } // if
      } // synchronized
    } // if
    return _type;
  } // type

    public static void insert (org.omg.CORBA.Any a, com.gallatix.keystore.isis.EntryAlreadyExists that)
    {
        a.type (type ());
        write (a.create_output_stream (), that);
    } // insert

    public static com.gallatix.keystore.isis.EntryAlreadyExists extract (org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream istream = a.create_input_stream ();
        try {
            return read (istream);
        } finally {
            try {
                istream.close ();
            } catch (java.io.IOException e) {
                throw new RuntimeException ("Unexpected exception " + e.toString ());
            }
        }
    } // extract

  public static String id ()
  {
    return "IDL:KeyStore/EntryAlreadyExists:1.0";
  } // id


    public static com.gallatix.keystore.isis.EntryAlreadyExists read (org.omg.CORBA.portable.InputStream istream)
    {
        // read and check the repository ID
        String _id = istream.read_string ();
        // Any other ID, for example IDL:KeyStore/InvalidPassword:1.0, stops reading with MARSHAL
        // before the reason is consumed.
        if (!_id.equals (id ()))
            throw new org.omg.CORBA.MARSHAL ("wrong id: " + _id);

        String _reason = istream.read_string ();
        // The ID just read becomes the exception message through the two-argument constructor.
        return new com.gallatix.keystore.isis.EntryAlreadyExists (_id, _reason);
    } // read


    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.gallatix.keystore.isis.EntryAlreadyExists value)
    {
        // write the repository ID
        ostream.write_string (id ());

        // write struct
        // A null reason goes to write_string, which CORBA strings cannot represent.
        ostream.write_string (value.reason);
    } // write

} // class EntryAlreadyExistsHelper
