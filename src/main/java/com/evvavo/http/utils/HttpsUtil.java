/*
 * Builds a TLS socket factory together with the X509 trust manager that decides which server
 * certificates are accepted, using the platform default when the caller passes none.
 */
package com.evvavo.http.utils;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * <p>Description: 使用证书</p>
 */
public class HttpsUtil {

    public static class SSLParams {
        public SSLSocketFactory mSSLSocketFactory;
        public X509TrustManager mTrustManager;
    }

    public static SSLParams getSSLSocketFactory(X509TrustManager mTrustManager) {
        SSLParams sslParams = new SSLParams();
        try {
            if (mTrustManager == null) mTrustManager = defaultTrustManager();

            SSLContext sc = SSLContext.getInstance("TLS");
            // Only the trust manager is supplied; key managers and the random source fall back to
            // provider defaults.
            sc.init(null, new TrustManager[]{mTrustManager}, null);
            sslParams.mSSLSocketFactory = new DelegatingSSLSocketFactory(
                    sc.getSocketFactory());
            sslParams.mTrustManager = mTrustManager;
        } catch (Exception e) {
            // A failure is only printed, so the returned params may have null fields.
            e.printStackTrace();
        }

        return sslParams;
    }

    // Platform trust manager that validates certificates against the system trust store
    private static X509TrustManager defaultTrustManager() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        // If no X509 manager is produced, the exception below is caught in getSSLSocketFactory.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) return (X509TrustManager) manager;
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

}
