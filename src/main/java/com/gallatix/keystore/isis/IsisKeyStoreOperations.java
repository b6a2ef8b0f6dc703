package com.gallatix.keystore.isis;

/**
 * Every store operation except getSession takes labelId to name the target keystore.
 */
public interface IsisKeyStoreOperations 
{


  /**
   * Session Management
   */
  public com.gallatix.keystore.isis.SessionId getSession ();

  /**
   * Store management
   */
  public void getKeyStore (String labelId, byte[] passwd) throws com.gallatix.keystore.isis.KeyStoreInternal, com.gallatix.keystore.isis.InvalidPassword;

  /**
   * Persists the keystore named by labelId under passwd; this is separate from getKeyStore, which
   * loads it.
   */
  public void store (String labelId, byte[] passwd) throws com.gallatix.keystore.isis.KeyStoreInternal, com.gallatix.keystore.isis.InvalidPassword;

  /**
   * Key management
   */
  public com.gallatix.keystore.isis.KeyData getKey (String labelId, String alias, byte[] password) throws com.gallatix.keystore.isis.NoSuchAlgorithm, com.gallatix.keystore.isis.KeyStoreInternal, com.gallatix.keystore.isis.UnrecoverableKey, com.gallatix.keystore.isis.InvalidPassword;

  /**
   * Returns the certificate chain related to a KeyStoreEntry matching
   * the supplied alias.
   */
  public com.gallatix.keystore.isis.CertificateX509[] getCertificateChain (String labelId, String alias) throws com.gallatix.keystore.isis.KeyStoreInternal, com.gallatix.keystore.isis.NoSuchEntry;

  /**
   * Returns the certificate related to a KeyStoreEntry matching
   * the supplied alias.
   */
  public com.gallatix.keystore.isis.CertificateX509 getCertificate (String labelId, String alias) throws com.gallatix.keystore.isis.KeyStoreInternal, com.gallatix.keystore.isis.NoSuchEntry;

  /**
   * Returns the creation date of the alias.
   */
  public long getCreationDate (String labelId, String alias) throws com.gallatix.keystore.isis.KeyStoreInternal;

  /**
   * The key arrives as raw bytes, with no password or KeyData argument.
   */
  public void setKeyEntryProtected (String labelId, String alias, byte[] key, com.gallatix.keystore.isis.CertificateX509[] chain) throws com.gallatix.keystore.isis.KeyStoreInternal;

  /**
   * password protects the key inside the store; chain holds CertificateX509 values in the given
   * order.
   */
  public void setKeyEntry (String labelId, String alias, com.gallatix.keystore.isis.KeyData key, byte[] password, com.gallatix.keystore.isis.CertificateX509[] chain) throws com.gallatix.keystore.isis.KeyStoreInternal, com.gallatix.keystore.isis.InvalidPassword;

  public void setCertificateEntry (String labelId, String alias, com.gallatix.keystore.isis.CertificateX509 cert) throws com.gallatix.keystore.isis.KeyStoreInternal;

  /**
   * Declares only KeyStoreInternal, so deleting a missing alias does not raise NoSuchEntry.
   */
  public void deleteEntry (String labelId, String alias) throws com.gallatix.keystore.isis.KeyStoreInternal;

  /**
   * Returns the alias of the keystore entry whose certificate matches the given certificate.
   */
  public String getCertificateAlias (String labelId, com.gallatix.keystore.isis.CertificateX509 cert) throws com.gallatix.keystore.isis.KeyStoreInternal, com.gallatix.keystore.isis.NoSuchEntry;

  /**
   * Information methods
   */
  public boolean isCertificateEntry (String labelId, String alias) throws com.gallatix.keystore.isis.KeyStoreInternal;

  /**
   * Declares only KeyStoreInternal, so an unknown alias is not reported as NoSuchEntry.
   */
  public boolean isKeyEntry (String labelId, String alias) throws com.gallatix.keystore.isis.KeyStoreInternal;

  /**
   * Size of the store
   */
  public int size (String labelId) throws com.gallatix.keystore.isis.KeyStoreInternal;

  /**
   * true if the store contains the given alias
   */
  public boolean containsAlias (String labelId, String alias) throws com.gallatix.keystore.isis.KeyStoreInternal;

  /**
   * Returns a list of the aliases contained in this KeyStore.
   */
  public String[] aliases (String labelId) throws com.gallatix.keystore.isis.KeyStoreInternal;
} // interface IsisKeyStoreOperations
