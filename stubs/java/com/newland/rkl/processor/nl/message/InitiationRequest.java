package com.newland.rkl.processor.nl.message;

/**
 * Stand-in for the RKL library's initiation request. The field names are the JSON wire names.
 */
public class InitiationRequest {
    private String VER;
    private String SN;
    private String S_CERT;
    private int L_TYPE;
    private String LOCATION;

    public void setVER(String VER) {
        this.VER = VER;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public void setS_CERT(String S_CERT) {
        this.S_CERT = S_CERT;
    }

    public void setL_TYPE(int L_TYPE) {
        this.L_TYPE = L_TYPE;
    }

    public void setLOCATION(String LOCATION) {
        this.LOCATION = LOCATION;
    }

    @Override
    public String toString() {
        return "InitiationRequest{VER='" + VER + "', SN='" + SN + "', S_CERT='" + S_CERT
                + "', L_TYPE=" + L_TYPE + ", LOCATION='" + LOCATION + "'}";
    }
}
