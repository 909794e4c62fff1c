package com.newland.toms.client.mss.api.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the MSS client library's 3DES helper, on the JDK.
 */
public final class DesUtil {
    private DesUtil() {
    }

    /**
     * 3DES (ECB, no padding) encryption of data, a multiple of 8 bytes, under a 16-byte (K1K2, used
     * as K1K2K1) or 24-byte key.
     */
    public static byte[] encrype3Des(byte[] key, byte[] data) throws Exception {
        byte[] key24 = new byte[24];
        System.arraycopy(key, 0, key24, 0, key.length);
        if (key.length == 16) {
            System.arraycopy(key, 0, key24, 16, 8);
        }
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key24, "DESede"));
        return cipher.doFinal(data);
    }
}
