/*
 * Extends the key request with three strings: a curve type, a DH public key held in
 * DH_KRD_PUB_KEY, and a key-agreement algorithm. Each is a plain field with a getter and setter
 * that store and return the value unchanged, with no checks. toString lists the inherited MAX_KN,
 * KRD_RN, SIG and S_TOKEN fields, with the three new fields placed between KRD_RN and SIG.
 */
package com.newland.rkl.processor.nl.message.v2;

import com.newland.rkl.processor.nl.message.KeyRequest;

/**
 * V2: 密钥同步的请求报文。
 */
public class KeyV2Request extends KeyRequest {
    private String CURVE_TYPE;//DH椭圆曲线类型
    private String DH_KRD_PUB_KEY;
    private String DH_DERIVE_KEY_ALG;//密钥协商算法

    public String getCURVE_TYPE() {
        return CURVE_TYPE;
    }

    public String getDH_DERIVE_KEY_ALG() {
        return DH_DERIVE_KEY_ALG;
    }

    public String getDH_KRD_PUB_KEY() {
        return DH_KRD_PUB_KEY;
    }

    public void setCURVE_TYPE(String CURVE_TYPE) {
        this.CURVE_TYPE = CURVE_TYPE;
    }

    public void setDH_DERIVE_KEY_ALG(String DH_DERIVE_KEY_ALG) {
        this.DH_DERIVE_KEY_ALG = DH_DERIVE_KEY_ALG;
    }

    public void setDH_KRD_PUB_KEY(String DH_KRD_PUB_KEY) {
        this.DH_KRD_PUB_KEY = DH_KRD_PUB_KEY;
    }

    @Override
    public String toString() {
        return "KeyRequest{" +
                "MAX_KN='" + MAX_KN + '\'' +
                ", KRD_RN='" + KRD_RN + '\'' +
                ", CURVE_TYPE='" + CURVE_TYPE + '\'' +
                ", DH_KRD_PUB_KEY='" + DH_KRD_PUB_KEY + '\'' +
                ", DH_DERIVE_KEY_ALG='" + DH_DERIVE_KEY_ALG + '\'' +
                ", SIG='" + SIG + '\'' +
                ", S_TOKEN='" + S_TOKEN + '\'' +
                '}';
    }
}
