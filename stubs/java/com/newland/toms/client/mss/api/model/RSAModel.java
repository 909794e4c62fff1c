package com.newland.toms.client.mss.api.model;

/**
 * Stand-in for the MSS client library's RSA key entry: the server's public key (pk, Base64 X.509)
 * and its index, as listed by the rsaList request.
 */
public class RSAModel {
    private String index;
    private String pk;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }
}
