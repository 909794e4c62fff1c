package com.newland.rkl.processor.nl.message;

import java.util.List;

/**
 * Stand-in for the RKL library's verification request: the load result of each key of a batch.
 * The field names are the JSON wire names.
 */
public class VerificationRequest {
    private String KRD_RN;
    private List<RESULT> RESULT;
    private String SIG;
    private String S_TOKEN;

    public void setKRD_RN(String KRD_RN) {
        this.KRD_RN = KRD_RN;
    }

    public void setRESULT(List<RESULT> RESULT) {
        this.RESULT = RESULT;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public void setS_TOKEN(String S_TOKEN) {
        this.S_TOKEN = S_TOKEN;
    }

    /**
     * The results as they enter the signed data: each entry's name, result and errmsg joined with
     * no separators; an empty string for no list.
     */
    public static String keyListToString(List<RESULT> results) {
        StringBuilder sb = new StringBuilder();
        if (results != null) {
            for (RESULT result : results) {
                sb.append(result.name).append(result.result).append(result.errmsg);
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return "VerificationRequest{KRD_RN='" + KRD_RN + "', RESULT=" + RESULT + ", SIG='" + SIG
                + "', S_TOKEN='" + S_TOKEN + "'}";
    }

    /**
     * The load result of one key: 0 loaded, -1 failed with errmsg.
     */
    public class RESULT {
        private String name;
        private int result;
        private String errmsg;

        public void setName(String name) {
            this.name = name;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setErrmsg(String errmsg) {
            this.errmsg = errmsg;
        }

        @Override
        public String toString() {
            return "{name='" + name + "', result=" + result + ", errmsg='" + errmsg + "'}";
        }
    }
}
