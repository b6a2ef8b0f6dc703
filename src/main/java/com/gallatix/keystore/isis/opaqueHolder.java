/*
 * Streamable wrapper for a byte array used as an out or inout argument; value starts null and
 * _read, _write and _type all defer to opaqueHelper.
 */
package com.gallatix.keystore.isis;

//Sequence of octets

public final class opaqueHolder implements org.omg.CORBA.portable.Streamable
{
  public byte[] value = null;

  public opaqueHolder ()
  {
  }

  public opaqueHolder (byte[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = opaqueHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    opaqueHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return opaqueHelper.type ();
  }

} // class opaqueHolder
