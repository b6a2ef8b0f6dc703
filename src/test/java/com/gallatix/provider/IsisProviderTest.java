/*
 * Drives the Isis keystore provider only through the JCA, by `KeyStore.getInstance` with the types
 * it registers. `setUp` runs once before the tests. It registers the provider and starts an Isis
 * keystore service in this process on a free loopback port, keeping its data in the temporary
 * directory. It then has keytool make two EC key pairs and reads one key, its chain and a second
 * certificate into static fields that every test shares. Each test opens its own keystore name, so
 * entries written by one test never appear in another test's size or alias checks. The shared
 * helpers `queries` and `localStoreCalls` run the same assertions against service-backed and
 * in-process stores.
 */
package com.gallatix.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gallatix.isis.stub.IsisKeyStoreService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.EncryptedPrivateKeyInfo;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Every use of the provider, run the way users run it: through the JCA, against the Isis service
 * stand-in from stubs/ on a free loopback port.
 */
class IsisProviderTest {

    /**
     * Used for both load and store; at nine characters it clears the six-character minimum that
     * `loadRejectsMissingOrShortPassword` checks.
     */
    private static final char[] STORE_PASS = "storepass".toCharArray();
    /**
     * Password of each key entry, separate from the store password; `protectedKey` also derives
     * its PBE key from it.
     */
    private static final char[] KEY_PASS = "keypass1".toCharArray();
    /**
     * Sixteen zero bytes make a valid AES key. `assertEquals` on keys read back works because
     * `SecretKeySpec` equality compares the algorithm name and the key bytes, not object identity.
     */
    private static final SecretKeySpec SECRET = new SecretKeySpec(new byte[16], "AES");

    @TempDir
    static File dir;
    /**
     * Port of the main service, which `open` loads every keystore from.
     */
    static int port;
    /**
     * Taken from alias "one" of keys.p12, together with `chain`.
     */
    static PrivateKey privateKey;
    static Certificate[] chain;
    /**
     * Certificate of alias "two", never put into any store, so looking it up must find nothing.
     */
    static Certificate otherCert;

    @BeforeAll
    static void setUp() throws Exception {
        // Must come before any `getInstance` call, since only this provider supplies the "Isis"
        // and "IsisInt" types.
        Security.addProvider(new IsisProvider());
        port = freePort();
        // A lease of 60,000 ms outlasts these tests, unlike the 5 ms lease in
        // `sessionRenewedAfterLease`.
        IsisKeyStoreService.start("127.0.0.1", port, new File(dir, "data"), 60_000);
        // Two small EC key pairs with self-signed certificates, made by the JDK's keytool.
        File p12 = new File(dir, "keys.p12");
        // Both aliases go into the same PKCS12 file, one keytool run each.
        for (String alias : new String[] {"one", "two"}) {
            // Takes keytool from the running JDK's `java.home`, so no keytool on the PATH is
            // needed; `inheritIO` shows its output in the test log.
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keystore", p12.getPath(), "-storetype", "PKCS12", "-storepass", "changeit", "-alias", alias,
                    "-keyalg", "EC", "-dname", "CN=" + alias).inheritIO().start();
            // A nonzero exit fails `setUp`, and with it every test in the class.
            assertEquals(0, keytool.waitFor());
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(p12)) {
            keys.load(in, "changeit".toCharArray());
        }
        // keytool gives PKCS12 keys the store password, so "changeit" also unlocks the key.
        privateKey = (PrivateKey) keys.getKey("one", "changeit".toCharArray());
        chain = keys.getCertificateChain("one");
        otherCert = keys.getCertificate("two");
    }

    /**
     * Binding port 0 lets the OS pick a free port. The socket closes on return, so the port is
     * left with nothing listening until a service is started on it.
     */
    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static InputStream props(String text) {
        return new ByteArrayInputStream(text.getBytes());
    }

    /**
     * The three properties an Isis load needs, as `Properties` text with one key per line.
     */
    private static InputStream props(int port, String name) {
        return props("isis.service.host=127.0.0.1\nisis.service.port=" + port + "\nisis.keystore.name=" + name + "\n");
    }

    /**
     * A name not used before gives an empty keystore on the main service.
     */
    private static KeyStore open(String name) throws Exception {
        KeyStore ks = KeyStore.getInstance("Isis");
        ks.load(props(port, name), STORE_PASS);
        return ks;
    }

    @Test
    void providerRegistersIsisAndIsisInt() throws Exception {
        // The JCA matches type names without regard to case, so "ISIS" and "isis" reach the same
        // provider.
        for (String type : new String[] {"Isis", "ISIS", "isis", "IsisInt"}) {
            assertEquals("Isis", KeyStore.getInstance(type).getProvider().getName());
        }
    }

    @Test
    void loadOpensKeystoreOnService() throws Exception {
        assertEquals(0, open("load").size());
        // Exactly six characters is long enough.
        KeyStore.getInstance("Isis").load(props(port, "load"), "sixsix".toCharArray());
        // Loaded again with another service's properties, the keystore is kept on that service.
        int otherPort = freePort();
        // A second service with its own data folder, so an entry found there cannot have come from
        // the main service.
        IsisKeyStoreService.start("127.0.0.1", otherPort, new File(dir, "other"), 60_000);
        KeyStore ks = open("load");
        // Reloading the same `KeyStore` object with the second service's properties redirects it.
        ks.load(props(otherPort, "moved"), STORE_PASS);
        ks.setKeyEntry("aes", SECRET, KEY_PASS, null);
        // A null stream is allowed: the entries are saved by the service, not written to a stream.
        ks.store(null, STORE_PASS);
        KeyStore there = KeyStore.getInstance("Isis");
        // A fresh object on `otherPort` finding "aes" shows the write went to the second service
        // under the name "moved".
        there.load(props(otherPort, "moved"), STORE_PASS);
        assertTrue(there.containsAlias("aes"));
    }

    @Test
    void loadRejectsMissingOrShortPassword() throws Exception {
        KeyStore ks = KeyStore.getInstance("Isis");
        assertThrows(IOException.class, () -> ks.load(props(port, "pw"), null));
        // "short" has five characters, one below the minimum.
        IOException e = assertThrows(IOException.class, () -> ks.load(props(port, "pw"), "short".toCharArray()));
        assertTrue(e.getMessage().contains("at least 6"), e.getMessage());
    }

    @Test
    void loadRejectsBadProperties() throws Exception {
        KeyStore ks = KeyStore.getInstance("Isis");
        // An empty stream has none of the three keys, and one message must name all of them.
        RuntimeException missing = assertThrows(RuntimeException.class, () -> ks.load(props(""), STORE_PASS));
        for (String key : new String[] {"isis.service.host", "isis.service.port", "isis.keystore.name"}) {
            assertTrue(missing.getMessage().contains("Missing property :" + key), missing.getMessage());
        }
        // Port 80 is numeric but still rejected.
        RuntimeException low = assertThrows(RuntimeException.class, () -> ks.load(props(80, "p"), STORE_PASS));
        assertTrue(low.getMessage().contains("Invalid port 80"), low.getMessage());
        RuntimeException text = assertThrows(RuntimeException.class,
                () -> ks.load(props("isis.service.host=h\nisis.service.port=x\nisis.keystore.name=n"), STORE_PASS));
        assertTrue(text.getMessage().contains("Port must be numeric"), text.getMessage());
    }

    @Test
    void loadFailsWithoutService() throws Exception {
        // The port was free a moment ago and nothing was started on it, so the connection fails.
        int closed = freePort();
        assertThrows(IOException.class, () -> KeyStore.getInstance("Isis").load(props(closed, "none"), STORE_PASS));
    }

    @Test
    void secretKeyEntries() throws Exception {
        KeyStore ks = open("secret");
        // A secret key entry takes no chain, so null is passed.
        ks.setKeyEntry("aes", SECRET, KEY_PASS, null);
        assertEquals(SECRET, ks.getKey("aes", KEY_PASS));
        // A wrong entry password must fail rather than return null.
        assertThrows(UnrecoverableKeyException.class, () -> ks.getKey("aes", "wrongpass".toCharArray()));
    }

    @Test
    void privateKeyEntriesWithChain() throws Exception {
        KeyStore ks = open("private");
        ks.setKeyEntry("ec", privateKey, KEY_PASS, chain);
        assertEquals(privateKey, ks.getKey("ec", KEY_PASS));
        assertArrayEquals(chain, ks.getCertificateChain("ec"));
        // A key entry's certificate is the first element of its chain.
        assertEquals(chain[0], ks.getCertificate("ec"));
    }

    @Test
    void protectedKeyEntries() throws Exception {
        KeyStore ks = open("protected");
        // The byte-array form stores a key that is already protected, so no entry password is
        // passed.
        ks.setKeyEntry("wrapped", protectedKey(), chain);
        assertTrue(ks.isKeyEntry("wrapped"));
        assertArrayEquals(chain, ks.getCertificateChain("wrapped"));
    }

    /**
     * Encrypts the PKCS#8 encoding of `privateKey` with a PBE cipher keyed by `KEY_PASS`. The salt
     * and iteration count chosen at init travel in `getParameters`, and the result is the DER
     * encoding of an `EncryptedPrivateKeyInfo`.
     */
    private static byte[] protectedKey() throws Exception {
        String algorithm = "PBEWithSHA1AndDESede";
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance(algorithm).generateSecret(new PBEKeySpec(KEY_PASS)));
        return new EncryptedPrivateKeyInfo(cipher.getParameters(), cipher.doFinal(privateKey.getEncoded())).getEncoded();
    }

    @Test
    void trustedCertificateEntries() throws Exception {
        KeyStore ks = open("certs");
        ks.setCertificateEntry("ca", chain[0]);
        assertEquals(chain[0], ks.getCertificate("ca"));
        assertEquals("ca", ks.getCertificateAlias(chain[0]));
        // `otherCert` is in no entry, so no alias is found.
        assertNull(ks.getCertificateAlias(otherCert));
    }

    @Test
    void entryQueries() throws Exception {
        queries(open("queries"));
    }

    /** Entry queries against any loaded store, the service's or the local one. */
    private static void queries(KeyStore ks) throws Exception {
        // Needs an empty store: after these two entries, `size` must be exactly 2.
        ks.setKeyEntry("key", SECRET, KEY_PASS, null);
        ks.setCertificateEntry("cert", chain[0]);
        List<String> aliases = Collections.list(ks.aliases());
        // The alias order is not defined, so the aliases are sorted before they are compared.
        Collections.sort(aliases);
        assertEquals(List.of("cert", "key"), aliases);
        assertEquals(2, ks.size());
        assertTrue(ks.containsAlias("key"));
        assertTrue(ks.isKeyEntry("key"));
        assertFalse(ks.isKeyEntry("cert"));
        assertTrue(ks.isCertificateEntry("cert"));
        assertFalse(ks.isCertificateEntry("key"));
        assertNotNull(ks.getCreationDate("key"));
        // A missing alias gives null or false, not a crash.
        assertFalse(ks.containsAlias("missing"));
        assertFalse(ks.isKeyEntry("missing"));
        assertNull(ks.getCertificate("missing"));
        assertNull(ks.getCertificateChain("missing"));
        assertNull(ks.getCreationDate("missing"));
    }

    @Test
    void deleteEntry() throws Exception {
        KeyStore ks = open("delete");
        ks.setCertificateEntry("gone", chain[0]);
        ks.deleteEntry("gone");
        assertFalse(ks.containsAlias("gone"));
        // The "delete" store held only this entry, so it is empty again.
        assertEquals(0, ks.size());
    }

    @Test
    void storeKeepsEntriesForNextOpen() throws Exception {
        KeyStore ks = open("stored");
        ks.setKeyEntry("aes", SECRET, KEY_PASS, null);
        // Saves "stored" on the service under `STORE_PASS`, which the next open must give again.
        ks.store(null, STORE_PASS);
        // A new `KeyStore` object, so the key can only come from what the service kept.
        KeyStore again = open("stored");
        assertEquals(SECRET, again.getKey("aes", KEY_PASS));
        // The stored keystore refuses another password.
        assertThrows(NoSuchAlgorithmException.class,
                () -> KeyStore.getInstance("Isis").load(props(port, "stored"), "otherpass".toCharArray()));
    }

    @Test
    void sessionRenewedAfterLease() throws Exception {
        int shortPort = freePort();
        // With a 5 ms lease, every 20 ms sleep below outlasts the session.
        IsisKeyStoreService.start("127.0.0.1", shortPort, new File(dir, "short"), 5);
        KeyStore first = KeyStore.getInstance("Isis");
        first.load(props(shortPort, "lease"), STORE_PASS);
        // Each round uses a new alias, so `getKey` checks that round's write and not an earlier
        // one.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(20);
            // Another client takes a new session, so the first must renew its own to be understood.
            KeyStore.getInstance("Isis").load(props(shortPort, "lease"), STORE_PASS);
            Thread.sleep(20);
            first.setKeyEntry("aes" + i, SECRET, KEY_PASS, null);
            Thread.sleep(20);
            assertEquals(SECRET, first.getKey("aes" + i, KEY_PASS));
        }
    }

    @Test
    void localStoreWorksWithoutService() throws Exception {
        KeyStore ks = KeyStore.getInstance("Isis");
        // A null stream gives no service properties, so the store is kept in this process.
        ks.load(null, STORE_PASS);
        localStoreCalls(ks);
    }

    @Test
    void isisIntIsHeldInProcess() throws Exception {
        // "IsisInt" keeps its store in this process whatever stream it is given.
        KeyStore ks = KeyStore.getInstance("IsisInt");
        // The stream names a port where nothing listens: IsisInt never reads it.
        ks.load(props(freePort(), "internal"), STORE_PASS);
        localStoreCalls(ks);
    }

    /** Key, certificate, query, delete and store calls on a store that lives in this process. */
    private static void localStoreCalls(KeyStore ks) throws Exception {
        // `queries` must run first, while the store is still empty.
        queries(ks);
        assertEquals("cert", ks.getCertificateAlias(chain[0]));
        ks.setKeyEntry("ec", privateKey, KEY_PASS, chain);
        assertEquals(privateKey, ks.getKey("ec", KEY_PASS));
        assertArrayEquals(chain, ks.getCertificateChain("ec"));
        ks.setKeyEntry("wrapped", protectedKey(), chain);
        assertTrue(ks.isKeyEntry("wrapped"));
        // Deleting "cert" leaves "key", "ec" and "wrapped".
        ks.deleteEntry("cert");
        assertFalse(ks.containsAlias("cert"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ks.store(out, STORE_PASS);
        // Storing to a stream writes no bytes for these in-process stores.
        assertEquals(0, out.size());
    }
}
