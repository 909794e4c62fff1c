package com.newland.rkl.processor.nl.message;

/**
 * Stand-in for the RKL library's initiation response. The field names are the JSON wire names.
 */
public class InitiationResponse extends NLHostResponse {
    protected String STATUS;
    protected String MSG;
    protected String KDH_RN;
    protected String S_CERT;
    protected String S_TOKEN;

    public String getSTATUS() {
        return STATUS;
    }

    public String getMSG() {
        return MSG;
    }

    public String getKDH_RN() {
        return KDH_RN;
    }

    public String getS_CERT() {
        return S_CERT;
    }

    public String getS_TOKEN() {
        return S_TOKEN;
    }
}
