/*
 * Maps each PIN-entry key type to a fixed integer code, from DUKPT at 1 to INVALID_SESSION at 8.
 * The constructor sets the code and getCode returns it unchanged.
 */
package com.newland.nsdk.core.internal.pinentry;

public enum KeyType2 {
    /**
     * dukpt
     */
    DUKPT(1),
    /**
     * master session
     */
    MASTER_SESSION(2),
    /**
     * emv离线明文pin
     */
    EMV_OFFLINE_CLEARPIN(3),
    /**
     * emv离线密文pin
     */
    EMV_OFFLINE_ENCPIN(4),
    /**
     * emv pin校验，明文pin
     */
    EMV_PIN_VERIFY_CLEARPIN(5),
    /**
     * emv pin校验，密文pin
     */
    EMV_PIN_VERIFY_ENCPIN(6),

    /**
     * master/session 分散密钥
     */
    MS_DIVERSIFYKEY(7),

    /**
     * 无工作秘钥
     */
    INVALID_SESSION(8),
    ;

    int code;

    KeyType2(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
