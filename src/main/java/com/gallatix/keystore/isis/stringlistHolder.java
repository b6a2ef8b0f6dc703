/*
 * Streamable wrapper for a String array used as an out or inout argument; value starts null and
 * _read, _write and _type all defer to stringlistHelper.
 */
package com.gallatix.keystore.isis;

//List of Strings

public final class stringlistHolder implements org.omg.CORBA.portable.Streamable
{
  public String[] value = null;

  public stringlistHolder ()
  {
  }

  public stringlistHolder (String[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = stringlistHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    stringlistHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return stringlistHelper.type ();
  }

} // class stringlistHolder
