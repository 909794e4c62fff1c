/*
 * Lists the symmetric cipher choices, each pairing a key family with a block mode and a numeric
 * code. Three static helpers find substrings in the constant's name to derive its CipherMode, its
 * KeyType and whether it needs an IV, so a new constant's name must hold those substrings.
 */
package com.newland.nsdk.core.api.common.crypto;

import com.newland.nsdk.core.api.common.keymanager.CipherMode;
import com.newland.nsdk.core.api.common.keymanager.KeyType;

/**
 * 对称算法类型
 *
 */
public enum CipherType {
    DES_ECB(0x00), 
    DES_CBC(0x01), 
    DES_CFB(0x02), 
    DES_OFB(0x03),
    AES_ECB(0x04), 
    AES_CBC(0x05),
    AES_CFB(0x06),
    AES_OFB(0x07),
    DUKPT_ECB_RESP(0x08),
    DUKPT_ECB_BOTH(0x09),
    DUKPT_CBC_RESP(0x0A),
    DUKPT_CBC_BOTH(0x0B),
    DUKPT_CFB_RESP(0x0C),
    DUKPT_CFB_BOTH(0x0D),
    DUKPT_OFB_RESP(0x0E),
    DUKPT_OFB_BOTH(0x0F),
    AES_DUKPT_ECB(0x10),
    AES_DUKPT_CBC(0x11),
    SM4_ECB(0x18),
    SM4_CBC(0x19)
    ;

    /**
     * Codes run contiguously from 0x00 to 0x11, then SM4 starts at 0x18.
     */
    int code;

    CipherType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    static public CipherMode getCipherMode(CipherType type) {
        CipherMode mode = null;
        if (type == null) {
            return mode;
        }

        String s = type.name();
        String str = CipherMode.ECB.name();
        // The checks run in order and a later match overwrites an earlier one. Because indexOf
        // must be > 0, a match at the very start of the name is skipped. For DUKPT_CBC_RESP, CBC
        // is found at index 6, giving CBC.
        if (s.indexOf(str) > 0) {
            mode = CipherMode.ECB;
        }
        str = CipherMode.CBC.name();
        if (s.indexOf(str) > 0) {
            mode = CipherMode.CBC;
        }
        str = CipherMode.CFB.name();
        if (s.indexOf(str) > 0) {
            mode = CipherMode.CFB;
        }
        str = CipherMode.OFB.name();
        if (s.indexOf(str) > 0) {
            mode = CipherMode.OFB;
        }
        str = CipherMode.CTR.name();
        if (s.indexOf(str) > 0) {
            mode = CipherMode.CTR;
        }

        str = CipherMode.GCM.name();
        if (s.indexOf(str) > 0) {
            mode = CipherMode.GCM;
        }
        str = CipherMode.STREAM.name();
        if (s.indexOf(str) > 0) {
            mode = CipherMode.STREAM;
        }
        str = CipherMode.CCM.name();
        if (s.indexOf(str) > 0) {
            mode = CipherMode.CCM;
        }
        return mode;
    }

    static public KeyType getKeyType(CipherType type) {
        KeyType keyType = null;
        if (type == null) {
            return keyType;
        }
        String s = type.name();
        // The default is DES, and only a name containing AES switches to AES. So AES_DUKPT_CBC
        // gives AES, while DUKPT_ECB_RESP and SM4_ECB give DES.
        keyType = KeyType.DES;
        String str = KeyType.AES.name();
        if (s.indexOf(str) >= 0) {
            keyType = KeyType.AES;
        }
        return keyType;
    }

    static public boolean isIvRequired(CipherType type) {
        boolean isIvRequired = false;
        if (type == null) {
            return isIvRequired;
        }
        String s = type.name();
        String str = CipherMode.CBC.name();
        // True only for CBC names, e.g. DES_CBC, DUKPT_CBC_BOTH and SM4_CBC; CFB and OFB names
        // give false.
        if (s.indexOf(str) > 0) {
            isIvRequired = true;
        }
        return isIvRequired;
    }

}
