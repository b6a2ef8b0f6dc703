/*
 * Converts String arrays to and from the CORBA wire form of the stringlist alias, an unbounded
 * sequence of unbounded strings, and to and from Any values. write puts the element count as a
 * long and then each string; read takes them back in the same order. type() builds the alias type
 * code once and caches it.
 */
package com.gallatix.keystore.isis;

//List of Strings

abstract public class stringlistHelper
{
  /**
   * Built lazily in type(); volatile so threads that skip the lock see a fully built value.
   */
  private static volatile org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, String[] s)
  {
    any.type (type ());
    write (any.create_output_stream (), s);
  }
  public static String[] extract (org.omg.CORBA.Any any)
  {
    if ( any.type().kind() == org. omg. CORBA. TCKind.tk_null )
      throw new org.omg.CORBA.BAD_OPERATION("Can't extract from Any with null type.");
      return read (any.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
      {
        synchronized (stringlistHelper.class) {
          if (_type == null) {
           // Bound 0 means unbounded, both for this string type and for the sequence built from it
           // next.
           org.omg.CORBA.TypeCode _tmp_type = org.omg.CORBA.ORB.init().create_string_tc( 0 );
          _tmp_type = org.omg.CORBA.ORB.init().create_sequence_tc( 0 , _tmp_type);
          _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "stringlist", _tmp_type);
        }
       }
      }
    return _type;
      }

  public static String id() {
    return "IDL:KeyStore/stringlist:1.0";
      }

  public static String[] read (org.omg.CORBA.portable.InputStream _in) {
    String _result[];
    int _l_result = _in.read_long();
    try
      {
        int avail = _in.available();
        // Checked only when available() is positive: 10 bytes left and a count of 20 throws
        // MARSHAL.
        if ( avail > 0  &&  _l_result > avail )
          throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + avail + " available and trying to assign " + _l_result);
      }
    catch ( java.io.IOException ioex ) { }
      _result = new String[_l_result];
      for (int _index0=0;_index0<_result.length;++_index0)
      _result [_index0] = _in.read_string();
    return _result;
} // read

public static void write (org.omg.CORBA.portable.OutputStream _out, String[] _s) {
  _out.write_long(_s.length);
  for (int _index0 = 0;_index0 < _s.length; ++_index0)
    _out.write_string(_s[_index0]);
} // write

} // class stringlistHelper
