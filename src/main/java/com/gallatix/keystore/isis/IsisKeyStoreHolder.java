/*
 * Streamable wrapper holding an IsisKeyStore reference, marshalled and typed through
 * IsisKeyStoreHelper.
 */
package com.gallatix.keystore.isis;

public final class IsisKeyStoreHolder implements org.omg.CORBA.portable.Streamable
{
  public com.gallatix.keystore.isis.IsisKeyStore value = null;

  public IsisKeyStoreHolder ()
  {
  }

  public IsisKeyStoreHolder (com.gallatix.keystore.isis.IsisKeyStore initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Reading narrows the decoded reference, so a reference that does not support IsisKeyStore
    // raises BAD_PARAM here.
    value = com.gallatix.keystore.isis.IsisKeyStoreHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.gallatix.keystore.isis.IsisKeyStoreHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.gallatix.keystore.isis.IsisKeyStoreHelper.type ();
  }

}
