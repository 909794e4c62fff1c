/*
 * Extends the initiation response with two more strings, an elliptic-curve type and a
 * key-agreement algorithm. Each is a plain field whose getter and setter store and return the
 * value unchanged, with no checks. toString prints the inherited STATUS, MSG, KDH_RN, S_CERT and
 * S_TOKEN fields together with the two new ones on one line.
 */
package com.newland.rkl.processor.nl.message.v2;

import com.newland.rkl.processor.nl.message.InitiationResponse;

/**
 * V2: 密钥协商的响应报文。
 */
public class InitiationV2Response extends InitiationResponse {
    private String CURVE_TYPE;//DH椭圆曲线类型
    private String DH_DERIVE_KEY_ALG;//密钥协商算法

    public String getCURVE_TYPE() {
        return CURVE_TYPE;
    }

    public String getDH_DERIVE_KEY_ALG() {
        return DH_DERIVE_KEY_ALG;
    }

    public void setCURVE_TYPE(String CURVE_TYPE) {
        this.CURVE_TYPE = CURVE_TYPE;
    }

    public void setDH_DERIVE_KEY_ALG(String DH_DERIVE_KEY_ALG) {
        this.DH_DERIVE_KEY_ALG = DH_DERIVE_KEY_ALG;
    }

    @Override
    public String toString() {
        return "InitationResponse{" +
                "STATUS='" + STATUS + '\'' +
                ", MSG='" + MSG + '\'' +
                ", KDH_RN='" + KDH_RN + '\'' +
                ", S_CERT='" + S_CERT + '\'' +
                ", CURVE_TYPE='" + CURVE_TYPE + '\'' +
                ", DH_DERIVE_KEY_ALG='" + DH_DERIVE_KEY_ALG + '\'' +
                ", S_TOKEN='" + S_TOKEN + '\'' +
                '}';
    }
}
