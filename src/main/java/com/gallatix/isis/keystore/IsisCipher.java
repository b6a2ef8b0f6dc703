/*
 * Encrypts passwords and key material with a session key using AES in CBC mode with PKCS5 padding,
 * and reverses it. Passwords become UTF-8 bytes and keys become their encoded form. Both then go
 * through one private encrypt and decrypt pair, whose output is the IV followed by the ciphertext.
 * The session id bytes are used directly as the AES key, so they must be 16, 24 or 32 bytes long.
 * KeyData records whether a key was secret or private so that getKey can rebuild the right kind.
 */
package com.gallatix.isis.keystore;

import com.gallatix.keystore.isis.KeyData;
import com.gallatix.keystore.isis.KeyType;

import java.nio.charset.Charset;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class IsisCipher {
    /**
     * Equals the AES block size, which is the length of the CBC IV.
     */
    private final static int IV_LEN = 16;
    private final static String CIPHER = "AES/CBC/PKCS5Padding";
    private final static String SECRET = "AES";


    public byte[] getEncryptedPassword(char[] password, byte[] sessionId) throws GeneralSecurityException {
        return getEncrypted(new String(password).getBytes(Charset.forName("UTF-8")), sessionId);

    }

    public char[] getDecryptedPassword(byte[] password, byte[] sessionId) throws GeneralSecurityException {
        return new String(getDecrypted(password, sessionId), Charset.forName("UTF-8")).toCharArray();
    }


    public KeyData getKeyData(Key key, byte[] sessionId) throws GeneralSecurityException {

        byte[] encrypted = getEncrypted(key.getEncoded(), sessionId);

        // Any key other than a SecretKey is tagged as private, and getKey rebuilds those from
        // PKCS#8 bytes.
        if (key instanceof SecretKey) {
            return new KeyData(KeyType.secretKey, key.getAlgorithm(), encrypted);
        }
        return new KeyData(KeyType.privateKey, key.getAlgorithm(), encrypted);
    }

    public Key getKey(KeyData data, byte[] sessionId) throws GeneralSecurityException {
        byte[] decrypted = getDecrypted(data.encoded, sessionId);
        if (data.type == KeyType.secretKey) {
            return new SecretKeySpec(decrypted, data.algorithm);
        }
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(decrypted);
        KeyFactory kFactory = KeyFactory.getInstance(data.algorithm);
        return kFactory.generatePrivate(keySpec);
    }


    private byte[] getEncrypted(byte[] data, byte[] sessionId) throws GeneralSecurityException {
        SecretKey secret = new SecretKeySpec(sessionId, SECRET);
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.ENCRYPT_MODE, secret);
        // Init is given no IV, so the provider generates one; it is read back here because
        // decryption needs the same IV.
        AlgorithmParameters params = cipher.getParameters();
        byte[] iv = params.getParameterSpec(IvParameterSpec.class).getIV();
        byte[] enc = cipher.doFinal(data);

        //prepend IV on to array
        byte[] encrypted = new byte[enc.length + IV_LEN];
        // For example, 20 data bytes pad to 32 ciphertext bytes, giving 48 bytes with the IV in
        // bytes 0 to 15.
        System.arraycopy(iv, 0, encrypted, 0, IV_LEN);
        System.arraycopy(enc, 0, encrypted, IV_LEN, enc.length);
        return encrypted;
    }


    private byte[] getDecrypted(byte[] encrypted, byte[] sessionId) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LEN];
        // Input shorter than 16 bytes makes len negative and throws. A wrong session key typically
        // fails the padding check with BadPaddingException.
        int len = encrypted.length - IV_LEN;
        byte[] cipherBytes = new byte[len];
        System.arraycopy(encrypted, 0, iv, 0, IV_LEN);
        System.arraycopy(encrypted, IV_LEN, cipherBytes, 0, len);
        SecretKey secret = new SecretKeySpec(sessionId, SECRET);
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(iv));

        return cipher.doFinal(cipherBytes);
    }

}
