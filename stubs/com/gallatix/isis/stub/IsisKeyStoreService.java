/*
 * STAND-IN: this file stands in for the remote Isis keystore service, which is not part of this
 * project. It serves IsisKeyStoreOperations through the project's IsisKeyStorePOATie at
 * corbaloc:iiop:1.2@HOST:PORT/Isis/Isis/IsisFactory and keeps each keystore as a JCEKS file.
 */
package com.gallatix.isis.stub;

import com.gallatix.isis.keystore.IsisCipher;
import com.gallatix.keystore.isis.CertificateX509;
import com.gallatix.keystore.isis.InvalidPassword;
import com.gallatix.keystore.isis.IsisKeyStoreOperations;
import com.gallatix.keystore.isis.IsisKeyStorePOATie;
import com.gallatix.keystore.isis.KeyData;
import com.gallatix.keystore.isis.KeyStoreInternal;
import com.gallatix.keystore.isis.NoSuchAlgorithm;
import com.gallatix.keystore.isis.NoSuchEntry;
import com.gallatix.keystore.isis.SessionId;
import com.gallatix.keystore.isis.UnrecoverableKey;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

public class IsisKeyStoreService implements IsisKeyStoreOperations {

    private static final long DEFAULT_LEASE_MILLIS = 5 * 60 * 1000L;

    private final IsisCipher isisCipher = new IsisCipher();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, KeyStore> keyStores = new HashMap<>();
    private final File dataDir;
    private final long leaseMillis;
    private SessionId session;

    public IsisKeyStoreService(File dataDir, long leaseMillis) {
        this.dataDir = dataDir;
        this.leaseMillis = leaseMillis;
    }

    /**
     * Starts the service on host:port with its keystores in dataDir; the returned ORB serves until
     * it is shut down.
     */
    public static ORB start(String host, int port, File dataDir, long leaseMillis) throws Exception {
        dataDir.mkdirs();
        Properties props = new Properties();
        props.setProperty("jacorb.implname", "Isis");
        props.setProperty("OAIAddr", host);
        props.setProperty("OAPort", Integer.toString(port));
        ORB orb = ORB.init(new String[0], props);
        POA root = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        Policy[] policies = {
            root.create_lifespan_policy(LifespanPolicyValue.PERSISTENT),
            root.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID)
        };
        POA poa = root.create_POA("Isis", root.the_POAManager(), policies);
        poa.activate_object_with_id("IsisFactory".getBytes("US-ASCII"),
                new IsisKeyStorePOATie(new IsisKeyStoreService(dataDir, leaseMillis), poa));
        root.the_POAManager().activate();
        return orb;
    }

    /** Arguments: port, data folder, and optionally the address to listen on. */
    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: IsisKeyStoreService <port> <data-folder> [host]");
            System.exit(2);
        }
        String host = args.length > 2 ? args[2] : "127.0.0.1";
        ORB orb = start(host, Integer.parseInt(args[0]), new File(args[1]), DEFAULT_LEASE_MILLIS);
        System.out.println("Isis service stand-in at corbaloc:iiop:1.2@" + host + ":" + args[0] + "/Isis/Isis/IsisFactory");
        orb.run();
    }

    @Override
    public synchronized SessionId getSession() {
        if (session == null || session.leaseTime <= System.currentTimeMillis()) {
            byte[] key = new byte[16];
            random.nextBytes(key);
            session = new SessionId(key, System.currentTimeMillis() + leaseMillis);
        }
        return session;
    }

    @Override
    public synchronized void getKeyStore(String labelId, byte[] passwd) throws KeyStoreInternal, InvalidPassword {
        char[] password = password(passwd);
        File file = file(labelId);
        try {
            KeyStore ks = KeyStore.getInstance("JCEKS");
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    ks.load(in, password);
                }
            } else {
                ks.load(null, password);
            }
            keyStores.put(labelId, ks);
        } catch (IOException e) {
            if (e.getCause() instanceof UnrecoverableKeyException) {
                throw new InvalidPassword("Wrong password for keystore " + labelId);
            }
            throw new KeyStoreInternal(e.toString());
        } catch (GeneralSecurityException e) {
            throw new KeyStoreInternal(e.toString());
        }
    }

    @Override
    public synchronized void store(String labelId, byte[] passwd) throws KeyStoreInternal, InvalidPassword {
        KeyStore ks = keyStore(labelId);
        char[] password = password(passwd);
        try (OutputStream out = new FileOutputStream(file(labelId))) {
            ks.store(out, password);
        } catch (IOException | GeneralSecurityException e) {
            throw new KeyStoreInternal(e.toString());
        }
    }

    @Override
    public synchronized KeyData getKey(String labelId, String alias, byte[] password)
            throws NoSuchAlgorithm, KeyStoreInternal, UnrecoverableKey, InvalidPassword {
        KeyStore ks = keyStore(labelId);
        char[] pass = password(password);
        try {
            Key key = ks.getKey(alias, pass);
            if (key == null) {
                throw new UnrecoverableKey("No key entry " + alias);
            }
            return isisCipher.getKeyData(key, sessionKey());
        } catch (UnrecoverableKeyException e) {
            throw new UnrecoverableKey(e.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new NoSuchAlgorithm(e.toString());
        } catch (GeneralSecurityException e) {
            throw new KeyStoreInternal(e.toString());
        }
    }

    @Override
    public synchronized CertificateX509[] getCertificateChain(String labelId, String alias) throws KeyStoreInternal, NoSuchEntry {
        Certificate[] chain = query(labelId, ks -> ks.getCertificateChain(alias));
        if (chain == null) {
            throw new NoSuchEntry("No certificate chain for " + alias);
        }
        CertificateX509[] result = new CertificateX509[chain.length];
        for (int i = 0; i < chain.length; i++) {
            result[i] = encode(chain[i]);
        }
        return result;
    }

    @Override
    public synchronized CertificateX509 getCertificate(String labelId, String alias) throws KeyStoreInternal, NoSuchEntry {
        Certificate cert = query(labelId, ks -> ks.getCertificate(alias));
        if (cert == null) {
            throw new NoSuchEntry("No certificate for " + alias);
        }
        return encode(cert);
    }

    @Override
    public synchronized long getCreationDate(String labelId, String alias) throws KeyStoreInternal {
        Date date = query(labelId, ks -> ks.getCreationDate(alias));
        if (date == null) {
            throw new KeyStoreInternal("No entry " + alias);
        }
        return date.getTime();
    }

    @Override
    public synchronized void setKeyEntryProtected(String labelId, String alias, byte[] key, CertificateX509[] chain) throws KeyStoreInternal {
        query(labelId, ks -> {
            ks.setKeyEntry(alias, key, decode(chain));
            return null;
        });
    }

    @Override
    public synchronized void setKeyEntry(String labelId, String alias, KeyData key, byte[] password, CertificateX509[] chain)
            throws KeyStoreInternal, InvalidPassword {
        char[] pass = password(password);
        byte[] sessionKey = sessionKey();
        query(labelId, ks -> {
            ks.setKeyEntry(alias, isisCipher.getKey(key, sessionKey), pass, decode(chain));
            return null;
        });
    }

    @Override
    public synchronized void setCertificateEntry(String labelId, String alias, CertificateX509 cert) throws KeyStoreInternal {
        query(labelId, ks -> {
            ks.setCertificateEntry(alias, decode(new CertificateX509[] {cert})[0]);
            return null;
        });
    }

    @Override
    public synchronized void deleteEntry(String labelId, String alias) throws KeyStoreInternal {
        query(labelId, ks -> {
            ks.deleteEntry(alias);
            return null;
        });
    }

    @Override
    public synchronized String getCertificateAlias(String labelId, CertificateX509 cert) throws KeyStoreInternal, NoSuchEntry {
        String alias = query(labelId, ks -> ks.getCertificateAlias(decode(new CertificateX509[] {cert})[0]));
        if (alias == null) {
            throw new NoSuchEntry("No entry holds that certificate");
        }
        return alias;
    }

    @Override
    public synchronized boolean isCertificateEntry(String labelId, String alias) throws KeyStoreInternal {
        return query(labelId, ks -> ks.isCertificateEntry(alias));
    }

    @Override
    public synchronized boolean isKeyEntry(String labelId, String alias) throws KeyStoreInternal {
        return query(labelId, ks -> ks.isKeyEntry(alias));
    }

    @Override
    public synchronized int size(String labelId) throws KeyStoreInternal {
        return query(labelId, ks -> ks.size());
    }

    @Override
    public synchronized boolean containsAlias(String labelId, String alias) throws KeyStoreInternal {
        return query(labelId, ks -> ks.containsAlias(alias));
    }

    @Override
    public synchronized String[] aliases(String labelId) throws KeyStoreInternal {
        return query(labelId, ks -> Collections.list(ks.aliases()).toArray(new String[0]));
    }

    private interface Operation<T> {
        T apply(KeyStore ks) throws GeneralSecurityException;
    }

    /** Runs one operation on an opened keystore; a JDK failure becomes KeyStoreInternal. */
    private <T> T query(String labelId, Operation<T> operation) throws KeyStoreInternal {
        try {
            return operation.apply(keyStore(labelId));
        } catch (GeneralSecurityException e) {
            throw new KeyStoreInternal(e.toString());
        }
    }

    private File file(String labelId) {
        return new File(dataDir, labelId + ".jceks");
    }

    private KeyStore keyStore(String labelId) throws KeyStoreInternal {
        KeyStore ks = keyStores.get(labelId);
        if (ks == null) {
            throw new KeyStoreInternal("Keystore " + labelId + " has not been opened");
        }
        return ks;
    }

    /** The current session's key, without renewing it: only getSession renews a session. */
    private byte[] sessionKey() throws InvalidPassword {
        if (session == null) {
            throw new InvalidPassword("No session has been taken");
        }
        return session.id;
    }

    /** Passwords arrive encrypted under the current session key. */
    private char[] password(byte[] encrypted) throws InvalidPassword {
        try {
            return isisCipher.getDecryptedPassword(encrypted, sessionKey());
        } catch (GeneralSecurityException e) {
            throw new InvalidPassword("Password not encrypted under the current session: " + e);
        }
    }

    private static CertificateX509 encode(Certificate cert) throws KeyStoreInternal {
        try {
            return new CertificateX509(cert.getEncoded());
        } catch (GeneralSecurityException e) {
            throw new KeyStoreInternal(e.toString());
        }
    }

    private static Certificate[] decode(CertificateX509[] chain) throws GeneralSecurityException {
        if (chain.length == 0) {
            return null;
        }
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        Certificate[] certs = new Certificate[chain.length];
        for (int i = 0; i < chain.length; i++) {
            certs[i] = factory.generateCertificate(new ByteArrayInputStream(chain[i].encoded));
        }
        return certs;
    }
}
