package com.gallatix.isis.domain;

import com.gallatix.isis.keystore.IsisKeyStoreSpi;

import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/**
 * Keystore type IsisInt: the Isis keystore held inside this process. It is the Isis keystore's
 * local JCEKS store, whatever stream it is loaded from, and never contacts the Isis service.
 */
public class InternalIsisSpi extends IsisKeyStoreSpi {

    /**
     * Loads an empty in-memory store; the stream is not read.
     */
    @Override
    public void engineLoad(InputStream stream, char[] password) throws IOException, NoSuchAlgorithmException, CertificateException {
        // The stream is replaced by null before the superclass sees it, so service host and port
        // properties in it never take effect.
        super.engineLoad(null, password);
    }
}
