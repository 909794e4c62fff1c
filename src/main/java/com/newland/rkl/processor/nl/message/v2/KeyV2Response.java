/*
 * Extends the key response with three strings: the KDH's DH public key, the shared key-agreement
 * parameters, and a check value for SK. Each has a getter and setter that store and return the
 * value unchanged, with no checks. toString prints the inherited fields first and the three new
 * ones last. KN, PKG_ID and KEY_LIST print without quotes, and KEY_LIST is rendered through its
 * own toString.
 */
package com.newland.rkl.processor.nl.message.v2;

import com.newland.rkl.processor.nl.message.KeyResponse;

/**
 * V2: 密钥同步的响应报文。
 */
public class KeyV2Response extends KeyResponse {
    private String DH_KDH_PUB_KEY; //KDH的DH公钥
    private String DH_SHARED_INFO; //密钥协商参数
    private String SK_KCV; //SK的校验值

    public String getDH_KDH_PUB_KEY() {
        return DH_KDH_PUB_KEY;
    }

    public String getDH_SHARED_INFO() {
        return DH_SHARED_INFO;
    }

    public String getSK_KCV() {
        return SK_KCV;
    }

    public void setDH_KDH_PUB_KEY(String DH_KDH_PUB_KEY) {
        this.DH_KDH_PUB_KEY = DH_KDH_PUB_KEY;
    }

    public void setDH_SHARED_INFO(String DH_SHARED_INFO) {
        this.DH_SHARED_INFO = DH_SHARED_INFO;
    }

    public void setSK_KCV(String SK_KCV) {
        this.SK_KCV = SK_KCV;
    }

    @Override
    public String toString() {
        return "RequestResponse{" +
                "STATUS='" + STATUS + '\'' +
                ", KN=" + KN +
                ", KDH_RN='" + KDH_RN + '\'' +
                ", PKG_NAME='" + PKG_NAME + '\'' +
                ", PKG_ID=" + PKG_ID +
                ", KEY_LIST=" + KEY_LIST +
                ", SIG='" + SIG + '\'' +
                ", S_TOKEN='" + S_TOKEN + '\'' +
                ", DH_KDH_PUB_KEY='" + DH_KDH_PUB_KEY + '\'' +
                ", DH_SHARED_INFO='" + DH_SHARED_INFO + '\'' +
                ", SK_KCV='" + SK_KCV + '\'' +
                '}';
    }
}
