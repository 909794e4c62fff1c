package com.newland.rkl.utils.ssl;

/**
 * Stand-in for the RKL library's two-way TLS settings: the PEM texts of the server's CA
 * certificate, the client certificate and the client's PKCS#8 private key.
 */
public class SSLConfig {
    private String serverCert;
    private String clientCert;
    private String clientPrivateKey;

    public String getServerCert() {
        return serverCert;
    }

    public void setServerCert(String serverCert) {
        this.serverCert = serverCert;
    }

    public String getClientCert() {
        return clientCert;
    }

    public void setClientCert(String clientCert) {
        this.clientCert = clientCert;
    }

    public String getClientPrivateKey() {
        return clientPrivateKey;
    }

    public void setClientPrivateKey(String clientPrivateKey) {
        this.clientPrivateKey = clientPrivateKey;
    }
}
