/*
 * Maps numeric codes to key-manager KeyUsage and KeyType constants by scanning each enum's values
 * and comparing getCode, returning the first match or null when no constant carries the code.
 */
package com.newland.nsdk.plugin.rkl.common.utils;

import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.api.common.keymanager.KeyUsage;

public class NSDKEnumUtils {

    public static KeyUsage getKeyUsage(int code) {
        for (KeyUsage keyUsage : KeyUsage.values()) {
            if (keyUsage.getCode() == code) {
                return keyUsage;
            }
        }

        return null;
    }

    public static KeyType getKeyType(int code) {
        for (KeyType keyType : KeyType.values()) {
            if (keyType.getCode() == code) {
                return keyType;
            }
        }

        return null;
    }

}
