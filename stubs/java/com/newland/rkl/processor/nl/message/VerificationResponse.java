package com.newland.rkl.processor.nl.message;

/**
 * Stand-in for the RKL library's verification response. The field names are the JSON wire names.
 */
public class VerificationResponse extends NLHostResponse {
    private String STATUS;
    private String MSG;
    private String KDH_RN;
    private String SIG;

    public String getSTATUS() {
        return STATUS;
    }

    public String getMSG() {
        return MSG;
    }

    public String getKDH_RN() {
        return KDH_RN;
    }

    public String getSIG() {
        return SIG;
    }

    @Override
    public String toString() {
        return "VerificationResponse{STATUS='" + STATUS + "', MSG='" + MSG + "', KDH_RN='" + KDH_RN
                + "', SIG='" + SIG + "'}";
    }
}
