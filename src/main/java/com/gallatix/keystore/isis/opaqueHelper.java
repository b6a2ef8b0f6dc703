/*
 * Converts byte arrays to and from the CORBA wire form of the opaque alias, an unbounded octet
 * sequence, and to and from Any values. read and write frame the bytes with a leading long count
 * and move them in one bulk octet call. type() builds the alias type code once and caches it.
 */
package com.gallatix.keystore.isis;

//Sequence of octets

abstract public class opaqueHelper
{
  /**
   * Built lazily in type(); volatile so threads that skip the lock see a fully built value.
   */
  private static volatile org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, byte[] s)
  {
    any.type (type ());
    write (any.create_output_stream (), s);
  }
  public static byte[] extract (org.omg.CORBA.Any any)
  {
    if ( any.type().kind() == org. omg. CORBA. TCKind.tk_null )
      throw new org.omg.CORBA.BAD_OPERATION("Can't extract from Any with null type.");
      return read (any.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
      {
        synchronized (opaqueHelper.class) {
          if (_type == null) {
           org.omg.CORBA.TypeCode _tmp_type = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_octet) );
          _tmp_type = org.omg.CORBA.ORB.init().create_sequence_tc( 0 , _tmp_type);
          _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "opaque", _tmp_type);
        }
       }
      }
    return _type;
      }

  public static String id() {
    return "IDL:KeyStore/opaque:1.0";
      }

  public static byte[] read (org.omg.CORBA.portable.InputStream _in) {
    byte _result[];
    int _l_result = _in.read_long();
    try
      {
        int avail = _in.available();
        // Checked only when available() is positive: a count of 500 against 100 available bytes
        // throws MARSHAL.
        if ( avail > 0  &&  _l_result > avail )
          throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + avail + " available and trying to assign " + _l_result);
      }
    catch ( java.io.IOException ioex ) { }
      _result = new byte[_l_result];
      // One bulk read fills the whole array; a count of 0 gives an empty array and reads no
      // octets.
      _in.read_octet_array( _result, 0 , _l_result);

      return _result;
} // read

public static void write (org.omg.CORBA.portable.OutputStream _out, byte[] _s) {
  _out.write_long(_s.length);
  _out.write_octet_array( _s, 0 , _s.length);
} // write

} // class opaqueHelper
