/*
 * Wraps a CertificateX509 array in a Streamable so it can travel as an out or inout argument;
 * reading, writing and the type code all defer to X509CertificatesHelper.
 */
package com.gallatix.keystore.isis;

//List of Encoded Certificates

public final class X509CertificatesHolder implements org.omg.CORBA.portable.Streamable
{
  public CertificateX509[] value = null;

  public X509CertificatesHolder ()
  {
  }

  public X509CertificatesHolder (CertificateX509[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = X509CertificatesHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    X509CertificatesHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return X509CertificatesHelper.type ();
  }

} // class X509CertificatesHolder
