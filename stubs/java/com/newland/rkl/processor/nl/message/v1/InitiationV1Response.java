package com.newland.rkl.processor.nl.message.v1;

import com.newland.rkl.processor.nl.message.InitiationResponse;

/**
 * Stand-in for the RKL library's V1 initiation response: adds the encryption certificate and the
 * session key type. The field names are the JSON wire names.
 */
public class InitiationV1Response extends InitiationResponse {
    private String E_CERT;
    private int SK_TYPE;

    public String getE_CERT() {
        return E_CERT;
    }

    public int getSK_TYPE() {
        return SK_TYPE;
    }

    @Override
    public String toString() {
        return "InitiationV1Response{STATUS='" + STATUS + "', MSG='" + MSG + "', KDH_RN='" + KDH_RN
                + "', E_CERT='" + E_CERT + "', S_CERT='" + S_CERT + "', SK_TYPE=" + SK_TYPE
                + ", S_TOKEN='" + S_TOKEN + "'}";
    }
}
