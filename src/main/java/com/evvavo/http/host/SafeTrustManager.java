/*
 * Builds an X509TrustManager from the platform's default TrustManagerFactory and forwards each
 * check to it, so whether a chain is accepted is decided there.
 */
package com.evvavo.http.host;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Checks server certificates against the system trust store.
 */
public class SafeTrustManager implements X509TrustManager {

    private final X509TrustManager mDelegate;

    public SafeTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            for (TrustManager manager : factory.getTrustManagers()) {
                // If the factory returns more than one X509TrustManager, the last one is kept.
                if (manager instanceof X509TrustManager) found = (X509TrustManager) manager;
            }
            mDelegate = found;
        } catch (Exception e) {
            // Wraps the checked NoSuchAlgorithmException or KeyStoreException so the constructor
            // declares none.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        mDelegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        mDelegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return mDelegate.getAcceptedIssuers();
    }
}
