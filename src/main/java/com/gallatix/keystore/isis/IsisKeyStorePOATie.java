/*
 * Delegation form of the skeleton: the dispatch inherited from IsisKeyStorePOA ends in these
 * methods, each of which forwards to a separate IsisKeyStoreOperations object. Because of this,
 * the implementation does not have to extend the skeleton. A POA can also be given, and it then
 * overrides the default one.
 */
package com.gallatix.keystore.isis;

import org.omg.PortableServer.POA;

public class IsisKeyStorePOATie extends com.gallatix.keystore.isis.IsisKeyStorePOA {

	/**
	 * Receives every forwarded call. It can be replaced later through
	 * _delegate(IsisKeyStoreOperations).
	 */
	private IsisKeyStoreOperations _delegate;

	/**
	 * Left null by the one-argument constructor, which makes _default_POA fall back to the
	 * superclass.
	 */
	private POA _poa;

	public IsisKeyStorePOATie(IsisKeyStoreOperations delegate) {
		_delegate = delegate;
	}

	public IsisKeyStorePOATie(IsisKeyStoreOperations delegate, POA poa) {
		_delegate = delegate;
		_poa = poa;
	}

	public IsisKeyStore _this() {
		return IsisKeyStoreHelper.narrow(_this_object());
	}

	public IsisKeyStore _this(org.omg.CORBA.ORB orb) {
		return IsisKeyStoreHelper.narrow(_this_object(orb));
	}

	public IsisKeyStoreOperations _delegate() {
		return _delegate;
	}

	/**
	 * Swaps the target; every call forwarded after this goes to the new delegate.
	 */
	public void _delegate(IsisKeyStoreOperations delegate) {
		_delegate = delegate;
	}

	/**
	 * Returns the POA given at construction if there was one, otherwise whatever
	 * Servant._default_POA returns.
	 */
	public POA _default_POA() {
		if (_poa != null) {
			return _poa;
		} else {
			return super._default_POA();
		}
	}

	/**
	 * Each forwarding method passes its arguments unchanged and lets checked exceptions propagate.
	 * _invoke then turns them into exception replies.
	 */
	public void setKeyEntry(String storeName, String alias, KeyData key,
			byte[] password, CertificateX509[] chain) throws KeyStoreInternal,
			InvalidPassword {
		_delegate.setKeyEntry(storeName, alias, key, password, chain);
	}

	public int size(String storeName) throws KeyStoreInternal {
		return _delegate.size(storeName);
	}

	public SessionId getSession() {
		return _delegate.getSession();
	}

	public void deleteEntry(String storeName, String alias)
			throws KeyStoreInternal {
		_delegate.deleteEntry(storeName, alias);
	}

	public boolean isCertificateEntry(String storeName, String alias)
			throws KeyStoreInternal {
		return _delegate.isCertificateEntry(storeName, alias);
	}

	public boolean isKeyEntry(String storeName, String alias)
			throws KeyStoreInternal {
		return _delegate.isKeyEntry(storeName, alias);
	}

	public boolean containsAlias(String storeName, String alias)
			throws KeyStoreInternal {
		return _delegate.containsAlias(storeName, alias);
	}

	public CertificateX509[] getCertificateChain(String storeName, String alias)
			throws KeyStoreInternal, NoSuchEntry {
		return _delegate.getCertificateChain(storeName, alias);
	}

	public CertificateX509 getCertificate(String storeName, String alias)
			throws KeyStoreInternal, NoSuchEntry {
		return _delegate.getCertificate(storeName, alias);
	}

	public void getKeyStore(String storeName, byte[] password)
			throws KeyStoreInternal, InvalidPassword {
		_delegate.getKeyStore(storeName, password);
	}

	public void setCertificateEntry(String storeName, String alias,
			CertificateX509 cert) throws KeyStoreInternal {
		_delegate.setCertificateEntry(storeName, alias, cert);
	}

	public void store(String storeName, byte[] password)
			throws KeyStoreInternal, InvalidPassword {
		_delegate.store(storeName, password);
	}

	public String[] aliases(String storeName) throws KeyStoreInternal {
		return _delegate.aliases(storeName);
	}

	public String getCertificateAlias(String storeName, CertificateX509 cert)
			throws KeyStoreInternal, NoSuchEntry {
		return _delegate.getCertificateAlias(storeName, cert);
	}

	public KeyData getKey(String storeName, String alias, byte[] password)
			throws NoSuchAlgorithm, KeyStoreInternal, UnrecoverableKey,
			InvalidPassword {
		return _delegate.getKey(storeName, alias, password);
	}

	public void setKeyEntryProtected(String storeName, String alias,
			byte[] key, CertificateX509[] chain) throws KeyStoreInternal {
		_delegate.setKeyEntryProtected(storeName, alias, key, chain);
	}

	/**
	 * The delegate's long passes through unchanged; _invoke writes it as an unsigned long long.
	 */
	public long getCreationDate(String storeName, String alias)
			throws KeyStoreInternal {
		return _delegate.getCreationDate(storeName, alias);
	}

}
