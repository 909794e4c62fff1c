package com.newland.rkl.processor.nl.message.v1;

import com.newland.rkl.processor.nl.message.KeyRequest;

/**
 * Stand-in for the RKL library's V1 key request: adds the session key (encrypted by the host's
 * certificate), its type and the padding mode. The field names are the JSON wire names.
 */
public class KeyV1Request extends KeyRequest {
    private int SK_TYPE;
    private String SK;
    private int PAD;

    public int getSK_TYPE() {
        return SK_TYPE;
    }

    public void setSK_TYPE(int SK_TYPE) {
        this.SK_TYPE = SK_TYPE;
    }

    public String getSK() {
        return SK;
    }

    public void setSK(String SK) {
        this.SK = SK;
    }

    public int getPAD() {
        return PAD;
    }

    public void setPAD(int PAD) {
        this.PAD = PAD;
    }

    @Override
    public String toString() {
        return "KeyRequest{MAX_KN='" + MAX_KN + "', KRD_RN='" + KRD_RN + "', SK_TYPE=" + SK_TYPE
                + ", SK='" + SK + "', PAD=" + PAD + ", SIG='" + SIG + "', S_TOKEN='" + S_TOKEN + "'}";
    }
}
