/*
 * Remote key store reference type: the key store operations joined with CORBA object identity.
 */
package com.gallatix.keystore.isis;

public interface IsisKeyStore extends IsisKeyStoreOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
} // interface IsisKeyStore
