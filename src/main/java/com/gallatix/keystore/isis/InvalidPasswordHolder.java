/*
 * Streamable wrapper that lets CORBA read or write an InvalidPassword in place, with marshalling
 * and the TypeCode delegated to InvalidPasswordHelper.
 */
package com.gallatix.keystore.isis;

public final class InvalidPasswordHolder implements org.omg.CORBA.portable.Streamable
{
  public com.gallatix.keystore.isis.InvalidPassword value = null;

  public InvalidPasswordHolder ()
  {
  }

  public InvalidPasswordHolder (com.gallatix.keystore.isis.InvalidPassword initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Overwrites value with a newly decoded exception instead of updating the old one.
    value = com.gallatix.keystore.isis.InvalidPasswordHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.gallatix.keystore.isis.InvalidPasswordHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.gallatix.keystore.isis.InvalidPasswordHelper.type ();
  }

}
