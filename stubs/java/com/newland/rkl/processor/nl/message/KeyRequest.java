package com.newland.rkl.processor.nl.message;

/**
 * Stand-in for the RKL library's key request. The field names are the JSON wire names.
 */
public class KeyRequest {
    protected int MAX_KN;
    protected String KRD_RN;
    protected String SIG;
    protected String S_TOKEN;

    public int getMAX_KN() {
        return MAX_KN;
    }

    public void setMAX_KN(int MAX_KN) {
        this.MAX_KN = MAX_KN;
    }

    public String getKRD_RN() {
        return KRD_RN;
    }

    public void setKRD_RN(String KRD_RN) {
        this.KRD_RN = KRD_RN;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public void setS_TOKEN(String S_TOKEN) {
        this.S_TOKEN = S_TOKEN;
    }
}
