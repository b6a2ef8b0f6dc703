/*
 * Turns generic CORBA object references into IsisKeyStore values. narrow asks the object whether
 * it supports the repository ID before wrapping its delegate in an _IsisKeyStoreStub, while
 * unchecked_narrow wraps it without asking. References read from a stream or extracted from an Any
 * both end in narrow. The interface TypeCode is created lazily once.
 */
package com.gallatix.keystore.isis;

abstract public class IsisKeyStoreHelper
{
  private static volatile org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null) {
      synchronized (com.gallatix.keystore.isis.IsisKeyStoreHelper.class) {

        if (_type == null) {
          _type = org.omg.CORBA.ORB.init().create_interface_tc(com.gallatix.keystore.isis.IsisKeyStoreHelper.id (), "IsisKeyStore");
        } // if
      } // synchronized
    } // if
    return _type;
  } // type

    public static void insert (org.omg.CORBA.Any a, com.gallatix.keystore.isis.IsisKeyStore that)
    {
        a.insert_Object (that);
    } // insert

    public static com.gallatix.keystore.isis.IsisKeyStore extract (org.omg.CORBA.Any a)
    {
        return narrow (a.extract_Object ());
    } // extract

  public static String id ()
  {
    return "IDL:KeyStore/IsisKeyStore:1.0";
  } // id


    public static com.gallatix.keystore.isis.IsisKeyStore read (org.omg.CORBA.portable.InputStream istream)
    {
        // Passing the stub class asks the ORB for an object of that class before narrow runs.
        return narrow (istream.read_Object (_IsisKeyStoreStub.class));
    } // read


    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.gallatix.keystore.isis.IsisKeyStore value)
    {
        ostream.write_Object (value);
    } // write

  public static IsisKeyStore narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    // An object that already implements IsisKeyStore is returned as it is, with no _is_a check.
    if (obj instanceof com.gallatix.keystore.isis.IsisKeyStore)
      return (com.gallatix.keystore.isis.IsisKeyStore) obj;
    if (obj._is_a (id ()))
    {
      _IsisKeyStoreStub stub = new _IsisKeyStoreStub ();
      // The new stub shares obj's delegate, so its calls reach the same remote object.
      stub._set_delegate (((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ());
      return stub;
    }
    // Reached when the object denies the repository ID.
    throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
  } // narrow


  public static IsisKeyStore unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    if (obj instanceof com.gallatix.keystore.isis.IsisKeyStore)
      return (com.gallatix.keystore.isis.IsisKeyStore) obj;
    // no remote type check, wrap the delegate directly
    _IsisKeyStoreStub stub = new _IsisKeyStoreStub ();
    // The cast needs obj to be an ObjectImpl; no interface check takes place, so a reference to
    // another interface is wrapped too.
    stub._set_delegate (((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ());
    return stub;
  } // unchecked_narrow

} // class IsisKeyStoreHelper
