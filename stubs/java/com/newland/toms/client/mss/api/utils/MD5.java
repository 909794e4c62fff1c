package com.newland.toms.client.mss.api.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Stand-in for the MSS client library's MD5 helper.
 */
public final class MD5 {
    private MD5() {
    }

    /** MD5 of the UTF-8 text, as 32 lower-case hex digits. */
    public static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return BytesUtils.bytesToHex(digest).toLowerCase();
    }
}
