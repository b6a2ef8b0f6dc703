package com.gallatix.isis.keystore;

import com.gallatix.keystore.isis.CertificateX509;
import com.gallatix.keystore.isis.InvalidPassword;
import com.gallatix.keystore.isis.IsisKeyStore;
import com.gallatix.keystore.isis.IsisKeyStoreHelper;
import com.gallatix.keystore.isis.KeyData;
import com.gallatix.keystore.isis.KeyStoreInternal;
import com.gallatix.keystore.isis.NoSuchAlgorithm;
import com.gallatix.keystore.isis.SessionId;
import com.gallatix.keystore.isis.UnrecoverableKey;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;

import javax.crypto.BadPaddingException;

import org.omg.CORBA.SystemException;

/**
 * KeyStore backed by the remote Isis service over CORBA, or by a local JCEKS store when loaded
 * with a null stream. Every operation first checks loaded, then delegates to the local store if
 * one exists.
 */
public class IsisKeyStoreSpi extends KeyStoreSpi {

    private static final String MSG_NOT_LOADED = "The Isis Key Store has not been loaded";
    private final IsisCipher isisCipher = new IsisCipher();
    private IsisStoreConfig storeConfig;
    private IsisKeyStore isisKeyStore;
    private KeyStoreSpi tomcatKeyStore;
    private boolean loaded;
    private SessionId sessionId;
    private String storeName;

    /**
     * Returns the key associated with the given alias, using the given password to recover it.
     *
     * @param alias
     *            the alias name
     * @param password
     *            the password/key used to protect the recovered key
     * @return the requested key, or null if the given alias does not exist or does not identify a <i>key entry</i>.
     * @exception NoSuchAlgorithmException
     *                if the algorithm for recovering the key cannot be found
     * @exception UnrecoverableKeyException
     *                if the key cannot be recovered (e.g., the given password is wrong).
     */
    @Override
    public Key engineGetKey(String alias, char[] password) throws NoSuchAlgorithmException, UnrecoverableKeyException {
        // Key lookup fails with an exception before load, unlike the query methods, which return
        // empty or null results.
        if (!loaded) {
            throw new UnrecoverableKeyException(MSG_NOT_LOADED);
        }
        if (tomcatKeyStore != null) {
            return tomcatKeyStore.engineGetKey(alias, password);
        }
        Key key = null;
        try {
            // The password is encrypted with the current session key, and the returned key data is
            // decrypted with that same key, so both must come from one getSessionKey call.
            byte[] sessionKey = getSessionKey();
            byte[] pass = isisCipher.getEncryptedPassword(password, sessionKey);
            KeyData keyData = getService().getKey(storeName, alias, pass);
            key = isisCipher.getKey(keyData, sessionKey);
        } catch (KeyStoreInternal e) {
            throw new UnrecoverableKeyException(e.reason);
        } catch (InvalidPassword e) {
            throw new UnrecoverableKeyException(e.reason);
        } catch (NoSuchAlgorithm e) {
            throw new NoSuchAlgorithmException(e.reason);
        } catch (UnrecoverableKey e) {
            throw new UnrecoverableKeyException(e.reason);
        } catch (SystemException e) {
            clearConnection();
            throw new UnrecoverableKeyException(e.toString());
        } catch (BadPaddingException e) {
            // Retry only once the session has expired, so the retry takes a new session key.
            if (!sessionExpired()) {
                throw new UnrecoverableKeyException(e.toString());
            }
            return engineGetKey(alias, password);
        } catch (GeneralSecurityException e) {
            throw new UnrecoverableKeyException(e.toString());
        }
        return key;
    }

    /**
     * Returns the certificate chain associated with the given alias.
     * <p/>
     * Returns empty array if the given alias does not exist or does not contain a certificate chain.
     *
     * @param alias
     *            the alias name
     * @return the certificate chain (ordered with the user's certificate first, and the root certificate last), or empty if the given alias does not exist or does not contain a certificate chain.
     */
    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
        // Returns an empty array when not loaded, but null when the service call or certificate
        // parsing fails.
        if (!loaded) {
            return new Certificate[0];
        }
        if (tomcatKeyStore != null) {
            return tomcatKeyStore.engineGetCertificateChain(alias);
        }
        Certificate[] certs = null;
        try {
            // Each chain element is parsed from its DER bytes in service order; any failure
            // discards the whole chain.
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            CertificateX509[] certChain = getService().getCertificateChain(storeName, alias);
            certs = new Certificate[certChain.length];
            for (int i = 0; i < certChain.length; i++) {
                ByteArrayInputStream bais = new ByteArrayInputStream(certChain[i].encoded);
                certs[i] = factory.generateCertificate(bais);
            }
        } catch (Exception re) {
            certs = null;
            clearConnection();
        }
        return certs;
    }

    /**
     * Returns the certificate associated with the given alias.
     * <p/>
     * <p/>
     * If the given alias name identifies an entry created by a call to {@code setCertificateEntry}, or created by a call to {@code setEntry} with a {@code TrustedCertificateEntry}, then the trusted certificate
     * contained in that entry is returned.
     * <p/>
     * If the given alias name identifies an entry created by a call to {@code setKeyEntry}, or created by a call to {@code setEntry} with a {@code PrivateKeyEntry}, then the first element of the certificate
     * chain in that entry (if a chain exists) is returned.
     *
     * @param alias
     *            the alias name
     * @return the certificate, or null if the given alias does not exist or does not contain a certificate.
     */
    @Override
    public Certificate engineGetCertificate(String alias) {
        Certificate cert = null;
        if (loaded) {
            if (tomcatKeyStore != null) {
                return tomcatKeyStore.engineGetCertificate(alias);
            }
            try {
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                CertificateX509 certificate = getService().getCertificate(storeName, alias);
                ByteArrayInputStream bais = new ByteArrayInputStream(certificate.encoded);
                cert = factory.generateCertificate(bais);
            } catch (Exception re) {
                clearConnection();
            }
        }
        return cert;
    }

    /**
     * Returns the creation date of the entry identified by the given alias.
     *
     * @param alias
     *            the alias name
     * @return the creation date of this entry, or null if the given alias does not exist
     */
    @Override
    public Date engineGetCreationDate(String alias) {
        Date date = null;
        if (loaded) {
            if (tomcatKeyStore != null) {
                return tomcatKeyStore.engineGetCreationDate(alias);
            }
            try {
                // The service returns milliseconds since the epoch.
                date = new Date(getService().getCreationDate(storeName, alias));
            } catch (Exception re) {
                clearConnection();
            }
        }
        return date;
    }

    /**
     * Assigns the given key to the given alias, protecting it with the given password.
     * <p/>
     * <p/>
     * If the given key is of type {@code java.security.PrivateKey}, it must be accompanied by a certificate chain certifying the corresponding public key.
     * <p/>
     * <p/>
     * If the given alias already exists, the keystore information associated with it is overridden by the given key (and possibly certificate chain).
     *
     * @param alias
     *            the alias name
     * @param key
     *            the key to be associated with the alias
     * @param password
     *            the password to protect the key
     * @param chain
     *            the certificate chain for the corresponding public key (only required if the given key is of type {@code java.security.PrivateKey}).
     * @exception KeyStoreException
     *                if the given key cannot be protected, or this operation fails for some other reason
     */
    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
        if (!loaded) {
            throw new KeyStoreException(MSG_NOT_LOADED);
        }
        if (tomcatKeyStore != null) {
            tomcatKeyStore.engineSetKeyEntry(alias, key, password, chain);
            return;
        }
        // A null chain is sent to the service as an empty array, since the remote call takes an
        // array.
        CertificateX509[] certChain = null;
        try {
            if (chain != null) {
                certChain = new CertificateX509[chain.length];
                for (int i = 0; i < chain.length; i++) {
                    certChain[i] = new CertificateX509(chain[i].getEncoded());
                }
            } else {
                certChain = new CertificateX509[0];
            }
            // Password and key are encrypted with the same session key so the service can decrypt
            // both.
            byte[] sessionKey = getSessionKey();
            byte[] pass = isisCipher.getEncryptedPassword(password, sessionKey);
            KeyData keyData = isisCipher.getKeyData(key, sessionKey);
            getService().setKeyEntry(storeName, alias, keyData, pass, certChain);
        } catch (CertificateEncodingException e) {
            throw new KeyStoreException(e.toString());
        } catch (KeyStoreInternal e) {
            throw new KeyStoreException(e.reason);
        } catch (InvalidPassword e) {
            throw new KeyStoreException(e.reason);
        } catch (SystemException e) {
            clearConnection();
            throw new KeyStoreException(e.toString());
        } catch (BadPaddingException e) {
            // Retry only once the session has expired, so the retry takes a new session key.
            if (!sessionExpired()) {
                throw new KeyStoreException(e.toString());
            }
            engineSetKeyEntry(alias, key, password, chain);
        } catch (GeneralSecurityException e) {
            throw new KeyStoreException(e.toString());
        }

    }

    /**
     * Assigns the given key (that has already been protected) to the given alias.
     * <p/>
     * If the protected key is of type {@code java.security.PrivateKey}, it must be accompanied by a certificate chain certifying the corresponding public key. If the underlying keystore implementation is of
     * type {@code jks}, {@code key} must be encoded as an {@code EncryptedPrivateKeyInfo} as defined in the PKCS #8 standard.
     * <p/>
     * If the given alias already exists, the keystore information associated with it is overridden by the given key (and possibly certificate chain).
     *
     * @param alias
     *            the alias name
     * @param key
     *            the key (in protected format) to be associated with the alias
     * @param chain
     *            the certificate chain for the corresponding public key (only useful if the protected key is of type {@code java.security.PrivateKey}).
     * @exception KeyStoreException
     *                if this operation fails.
     */
    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
        if (!loaded) {
            throw new KeyStoreException(MSG_NOT_LOADED);
        }
        if (tomcatKeyStore != null) {
            tomcatKeyStore.engineSetKeyEntry(alias, key, chain);
            return;
        }
        try {
            // A null chain is sent as an empty array; the key bytes are passed on unchanged.
            CertificateX509[] certChain = null;
            if (chain != null) {
                certChain = new CertificateX509[chain.length];
                for (int i = 0; i < chain.length; i++) {
                    certChain[i] = new CertificateX509(chain[i].getEncoded());
                }
            } else {
                certChain = new CertificateX509[0];
            }
            getService().setKeyEntryProtected(storeName, alias, key, certChain);
        } catch (CertificateEncodingException e) {
            throw new KeyStoreException(e.toString());
        } catch (KeyStoreInternal e) {
            throw new KeyStoreException(e.reason);
        } catch (SystemException e) {
            clearConnection();
            throw new KeyStoreException(e.toString());
        }
    }

    /**
     * Assigns the given certificate to the given alias.
     * <p/>
     * If the given alias already exists, the keystore information associated with it is overridden by the given certificate.
     *
     * @param alias
     *            the alias name
     * @param cert
     *            the certificate
     * @exception KeyStoreException
     *                if this operation fails
     */
    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
        if (!loaded) {
            throw new KeyStoreException(MSG_NOT_LOADED);
        }
        if (tomcatKeyStore != null) {
            tomcatKeyStore.engineSetCertificateEntry(alias, cert);
            return;
        }
        try {
            CertificateX509 certificate = new CertificateX509(cert.getEncoded());
            getService().setCertificateEntry(storeName, alias, certificate);
        } catch (CertificateEncodingException e) {
            throw new KeyStoreException(e.toString());
        } catch (KeyStoreInternal e) {
            throw new KeyStoreException(e.reason);
        } catch (SystemException e) {
            clearConnection();
            throw new KeyStoreException(e.toString());
        }
    }

    /**
     * Deletes the entry identified by the given alias from this keystore.
     *
     * @param alias
     *            the alias name
     * @exception KeyStoreException
     *                if the entry cannot be removed.
     */
    @Override
    public void engineDeleteEntry(String alias) throws KeyStoreException {
        if (!loaded) {
            throw new KeyStoreException(MSG_NOT_LOADED);
        }
        if (tomcatKeyStore != null) {
            tomcatKeyStore.engineDeleteEntry(alias);
            return;
        }
        try {
            getService().deleteEntry(storeName, alias);
        } catch (KeyStoreInternal e) {
            throw new KeyStoreException(e.reason);
        } catch (SystemException e) {
            clearConnection();
            throw new KeyStoreException(e.toString());
        }
    }

    /**
     * Lists all the alias names of this keystore.
     *
     * @return enumeration of the alias names
     */
    @Override
    public Enumeration<String> engineAliases() {
        // Stays empty when not loaded or when the service call fails.
        String[] aliases = new String[0];
        if (loaded) {
            if (tomcatKeyStore != null) {
                return tomcatKeyStore.engineAliases();
            }

            try {
                aliases =
                    getService().aliases(storeName);
            } catch (Exception e) {
                clearConnection();
            }

        }
        return new AliasEnumeration(aliases);
    }

    /**
     * Checks if the given alias exists in this keystore.
     *
     * @param alias
     *            the alias name
     * @return true if the alias exists, false otherwise
     */
    @Override
    public boolean engineContainsAlias(String alias) {
        if (loaded) {
            if (tomcatKeyStore != null) {
                return tomcatKeyStore.engineContainsAlias(alias);
            }
            try {
                return getService().containsAlias(storeName, alias);
            } catch (Exception e) {
                clearConnection();
            }
        }
        return false;
    }

    /**
     * Retrieves the number of entries in this keystore.
     *
     * @return the number of entries in this keystore
     */
    @Override
    public int engineSize() {
        // Returns -1 when not loaded or when the service fails, which a caller cannot tell apart
        // from a real count.
        int res = -1;
        if (loaded) {
            if (tomcatKeyStore != null) {
                return tomcatKeyStore.engineSize();
            }
            try {
                res = getService().size(storeName);
            } catch (Exception e) {
                clearConnection();
            }
        }
        return res;
    }

    /**
     * Returns true if the entry identified by the given alias is a key entry, and false otherwise.
     *
     * @return true if the entry identified by the given alias is a key entry, false otherwise.
     */
    @Override
    public boolean engineIsKeyEntry(String alias) {
        boolean result = false;
        if (loaded) {
            if (tomcatKeyStore != null) {
                return tomcatKeyStore.engineIsKeyEntry(alias);
            }
            try {
                result = getService().isKeyEntry(storeName, alias);
            } catch (Exception e) {
                clearConnection();
            }
        }

        return result;
    }

    /**
     * Returns true if the entry identified by the given alias is a certificate entry, and false otherwise.
     *
     * @return true if the entry identified by the given alias is a certificate entry, false otherwise.
     */
    @Override
    public boolean engineIsCertificateEntry(String alias) {
        boolean result = false;
        if (loaded) {
            if (tomcatKeyStore != null) {
                return tomcatKeyStore.engineIsCertificateEntry(alias);
            }
            try {
                result = getService().isCertificateEntry(storeName, alias);
            } catch (Exception e) {
                clearConnection();
            }
        }
        return result;
    }

    /**
     * Returns the (alias) name of the first keystore entry whose certificate matches the given certificate.
     * <p/>
     * <p/>
     * More precisely, returns an alias to such an entry or null if no such entry exists.
     *
     * @param cert
     *            the certificate to match with.
     * @return the (alias) name of the first entry with matching certificate, or null if no such entry exists in this keystore.
     */
    @Override
    public String engineGetCertificateAlias(Certificate cert) {
        String result = null;
        if (loaded) {
            if (tomcatKeyStore != null) {
                return tomcatKeyStore.engineGetCertificateAlias(cert);
            }
            try {
                CertificateX509 certificate = new CertificateX509(cert.getEncoded());
                result = getService().getCertificateAlias(storeName, certificate);
            } catch (Exception e) {
                clearConnection();
            }
        }
        return result;
    }

    /**
     * Asks the Isis service to store this keystore, protected by the given password. The stream is not used, and
     * nothing is stored for the local fallback keystore.
     *
     * @param stream
     *            not used
     * @param password
     *            the password protecting the keystore
     * @exception IOException
     *                if the keystore has not been loaded or the service could not store it
     * @exception NoSuchAlgorithmException
     *                not thrown by this implementation
     * @exception CertificateException
     *                not thrown by this implementation
     */
    @Override
    public void engineStore(OutputStream stream, char[] password) throws IOException, NoSuchAlgorithmException, CertificateException {
        if (!loaded) {
            throw new IOException(MSG_NOT_LOADED);
        }
        // Storing the local fallback store is a no-op, and the stream is never written.
        if (tomcatKeyStore != null) {
            return;
        }
        try {
            // Any failure also drops the service reference, including password and crypto errors.
            getService().store(storeName, isisCipher.getEncryptedPassword(password, getSessionKey()));
        } catch (SystemException | KeyStoreInternal | InvalidPassword | GeneralSecurityException e) {
            clearConnection();
            throw new IOException(e.toString());
        }
    }

    /**
     * Loads this KeyStore.
     * <p/>
     * <p/>
     * If the stream is null, an empty local JCEKS keystore is used instead of the Isis service. Otherwise the stream is
     * read as properties configuring the Isis service and the keystore name, and the keystore is opened with the given
     * password, which is then required and must have at least 6 characters.
     *
     * @param stream
     *            the input stream holding the configuration properties, or null
     * @param password
     *            the password used to open the keystore
     * @exception IOException
     *                if the password is missing or too short, the configuration cannot be read, or the service cannot be reached
     * @exception NoSuchAlgorithmException
     *                if the service rejects the keystore or the password, or the password cannot be encrypted
     * @exception CertificateException
     *                if the local keystore cannot be loaded
     */
    @Override
    public void engineLoad(InputStream stream, char[] password) throws IOException, NoSuchAlgorithmException, CertificateException {
        // A null stream selects an empty in-memory JCEKS store from the SunJCE provider, and the
        // Isis service is never contacted.
        if (stream == null) {
            tomcatKeyStore = (KeyStoreSpi) Security.getProvider("SunJCE").getService("KeyStore", "JCEKS").newInstance(null);
            tomcatKeyStore.engineLoad(stream, password);
            loaded = true;
            return;
        }
        if (password == null) {
            throw new IOException("Password required for KeyStore.");
        }
        if (password.length < 6) {
            throw new IOException("Invalid password must have at least 6 characters.");
        }
        Properties ksProps = new Properties();
        ksProps.load(stream);
        // Throws a RuntimeException, not an IOException, when the properties are incomplete.
        storeConfig = new IsisStoreConfig(ksProps);
        try {
            // A reference from an earlier load may point at another service.
            clearConnection();
            isisKeyStore = getService();
            // The session must be obtained before getKeyStore, because its id is the key that
            // encrypts the password.
            sessionId = isisKeyStore.getSession();
            isisKeyStore.getKeyStore(storeConfig.getKeyStoreName(), isisCipher.getEncryptedPassword(password, sessionId.id));
            // storeName is set only after the service accepts the keystore, so failed loads leave
            // loaded false.
            storeName = storeConfig.getKeyStoreName();
        } catch (KeyStoreInternal e) {
            throw new NoSuchAlgorithmException(e.reason);
        } catch (InvalidPassword e) {
            throw new NoSuchAlgorithmException(e.reason);
        } catch (GeneralSecurityException e) {
            throw new NoSuchAlgorithmException(e.getMessage());
        } catch (SystemException e) {
            clearConnection();
            throw new IOException(e.toString());
        }
        // A store opened on the service replaces any local store from an earlier load.
        tomcatKeyStore = null;
        loaded = true;
    }

    /**
     * Releases and forgets the remote reference so getService narrows a new one; release errors
     * are ignored because the reference is dropped anyway.
     */
    private void clearConnection() {
        if (isisKeyStore != null) {
            try {
                isisKeyStore._release();
            } catch (SystemException e) {
                assert (e != null);
            }
            isisKeyStore = null;
        }
    }

    /**
     * Lazily resolves the service from its corbaloc URL; storeConfig must already be set by
     * engineLoad.
     */
    private IsisKeyStore getService() {
        if (isisKeyStore == null) {
            isisKeyStore = IsisKeyStoreHelper.narrow(storeConfig.getORB().string_to_object(storeConfig.getServiceUrl()));
        }
        return isisKeyStore;
    }

    /**
     * Renews the session once its lease time, in epoch milliseconds, has passed; sessionId must
     * already be set by engineLoad.
     */
    private byte[] getSessionKey() {
        if (sessionExpired()) {
            sessionId = getService().getSession();
        }
        return sessionId.id;
    }

    /**
     * The one test of the lease, shared by getSessionKey and the retries that rely on it.
     */
    private boolean sessionExpired() {
        return sessionId.leaseTime <= System.currentTimeMillis();
    }

    IsisKeyStore getIsisKeyStore() {
        return isisKeyStore;
    }

}
