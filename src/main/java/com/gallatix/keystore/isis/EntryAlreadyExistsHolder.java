/*
 * Holds an EntryAlreadyExists in a Streamable so CORBA can read or write it in place, delegating
 * marshalling and TypeCode to EntryAlreadyExistsHelper.
 */
package com.gallatix.keystore.isis;

public final class EntryAlreadyExistsHolder implements org.omg.CORBA.portable.Streamable
{
  public com.gallatix.keystore.isis.EntryAlreadyExists value = null;

  public EntryAlreadyExistsHolder ()
  {
  }

  public EntryAlreadyExistsHolder (com.gallatix.keystore.isis.EntryAlreadyExists initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Each read swaps in a new exception object built by the helper.
    value = com.gallatix.keystore.isis.EntryAlreadyExistsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.gallatix.keystore.isis.EntryAlreadyExistsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.gallatix.keystore.isis.EntryAlreadyExistsHelper.type ();
  }

}
