/*
 * Wraps a CertificateX509 in a Streamable so a CORBA stream can fill or emit it in place, with
 * marshalling and TypeCode taken from CertificateX509Helper.
 */
package com.gallatix.keystore.isis;

public final class CertificateX509Holder implements org.omg.CORBA.portable.Streamable
{
  public com.gallatix.keystore.isis.CertificateX509 value = null;

  public CertificateX509Holder ()
  {
  }

  public CertificateX509Holder (com.gallatix.keystore.isis.CertificateX509 initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a freshly read instance instead of filling the existing one.
    value = com.gallatix.keystore.isis.CertificateX509Helper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.gallatix.keystore.isis.CertificateX509Helper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.gallatix.keystore.isis.CertificateX509Helper.type ();
  }

}
