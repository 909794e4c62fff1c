package com.newland.rkl.utils.ssl;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Stand-in for the RKL library's TLS helpers, on the JDK: socket factories that trust the given
 * PEM CA certificate, and for two-way TLS also present the client certificate and key.
 */
public final class SSLUtils {
    private static final char[] PASSWORD = new char[0];

    private SSLUtils() {
    }

    /** Trusts only the given PEM certificate. */
    public static SSLParams getOneWaySslSocketFactory(String caCertPem) {
        try {
            return create(caCertPem, null);
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad SSL cert: " + e.getMessage(), e);
        }
    }

    /** Trusts the config's server certificate and presents its client certificate and key. */
    public static SSLParams getTwoWaySslSocketFactory(SSLConfig config) throws GeneralSecurityException, java.io.IOException {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null, null);
        Certificate clientCert = certificate(config.getClientCert());
        byte[] der = pemBody(config.getClientPrivateKey());
        String algorithm = clientCert.getPublicKey().getAlgorithm();
        PrivateKey key = KeyFactory.getInstance(algorithm).generatePrivate(new PKCS8EncodedKeySpec(der));
        keyStore.setKeyEntry("client", key, PASSWORD, new Certificate[]{clientCert});
        return create(config.getServerCert(), keyStore);
    }

    private static SSLParams create(String caCertPem, KeyStore clientKeys) throws GeneralSecurityException, java.io.IOException {
        KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
        trustStore.load(null, null);
        trustStore.setCertificateEntry("ca", certificate(caCertPem));
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trustStore);
        X509TrustManager trustManager = null;
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                trustManager = (X509TrustManager) tm;
            }
        }
        KeyManagerFactory kmf = null;
        if (clientKeys != null) {
            kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(clientKeys, PASSWORD);
        }
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf == null ? null : kmf.getKeyManagers(), new TrustManager[]{trustManager}, null);
        SSLParams params = new SSLParams();
        params.sSLSocketFactory = context.getSocketFactory();
        params.trustManager = trustManager;
        return params;
    }

    private static Certificate certificate(String pem) throws GeneralSecurityException {
        return CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(pem.getBytes(StandardCharsets.US_ASCII)));
    }

    private static byte[] pemBody(String pem) {
        String body = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return Base64.getDecoder().decode(body);
    }
}
