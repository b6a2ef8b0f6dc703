/*
 * Converts CertificateX509 arrays to and from the CORBA wire form of the X509Certificates alias,
 * and to and from Any values. insert and extract go through write and read, which put a long
 * element count before the elements, each marshalled by CertificateX509Helper. type() builds the
 * matching type code once and caches it.
 */
package com.gallatix.keystore.isis;

//List of Encoded Certificates

abstract public class X509CertificatesHelper
{
  /**
   * Built lazily in type(); volatile so threads that skip the lock see a fully built value.
   */
  private static volatile org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, CertificateX509[] s)
  {
    any.type (type ());
    write (any.create_output_stream (), s);
  }
  public static CertificateX509[] extract (org.omg.CORBA.Any any)
  {
    // Only an empty Any (kind tk_null) is refused; its type code is not otherwise checked against
    // this alias before reading.
    if ( any.type().kind() == org. omg. CORBA. TCKind.tk_null )
      throw new org.omg.CORBA.BAD_OPERATION("Can't extract from Any with null type.");
      return read (any.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
      {
        synchronized (X509CertificatesHelper.class) {
          if (_type == null) {
           // Describes the element inline: a struct with one member, encoded, typed as the opaque
           // alias over an unbounded (bound 0) octet sequence.
           org.omg.CORBA.TypeCode _tmp_type = org.omg.CORBA.ORB.init().create_struct_tc(CertificateX509Helper.id(), "CertificateX509", new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("encoded", org.omg.CORBA.ORB.init().create_alias_tc(opaqueHelper.id(), "opaque", org.omg.CORBA.ORB.init().create_sequence_tc( 0 , org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_octet) ))), null)});
          _tmp_type = org.omg.CORBA.ORB.init().create_sequence_tc( 0 , _tmp_type);
          _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "X509Certificates", _tmp_type);
        }
       }
      }
    return _type;
      }

  public static String id() {
    return "IDL:KeyStore/X509Certificates:1.0";
      }

  public static CertificateX509[] read (org.omg.CORBA.portable.InputStream _in) {
    CertificateX509[] _result;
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
      _result = new CertificateX509[_l_result];
      for (int _index0=0;_index0<_result.length;++_index0)
      _result [_index0] = CertificateX509Helper.read (_in);
    return _result;
} // read

public static void write (org.omg.CORBA.portable.OutputStream _out, CertificateX509[] _s) {
  _out.write_long(_s.length);
  for (int _index0 = 0;_index0 < _s.length; ++_index0)
    CertificateX509Helper.write (_out, _s[_index0]);
} // write

} // class X509CertificatesHelper
