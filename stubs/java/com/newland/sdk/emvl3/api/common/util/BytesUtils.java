package com.newland.sdk.emvl3.api.common.util;

/**
 * Stand-in for the EMV L3 library's byte helpers (absent from the tree), written from callers:
 * hex and BCD conversion, big-endian integers, prefix comparison.
 */
public class BytesUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String bytesToHex(byte[] data) {
        return data == null ? "" : bytesToHex(data, 0, data.length);
    }

    /** Upper-case hex of len bytes from offset; a range past the end is cut at the end. */
    public static String bytesToHex(byte[] data, int offset, int len) {
        if (data == null) {
            return "";
        }
        int end = Math.min(data.length, offset + Math.max(0, len));
        StringBuilder sb = new StringBuilder();
        for (int i = Math.max(0, offset); i < end; i++) {
            sb.append(HEX[(data[i] >> 4) & 0x0F]).append(HEX[data[i] & 0x0F]);
        }
        return sb.toString();
    }

    public static String byteToHex(byte b) {
        return bytesToHex(new byte[]{b});
    }

    public static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        String s = hex.length() % 2 == 0 ? hex : "0" + hex;
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    public static byte[] hexStringToBytes(String hex) {
        return hexToBytes(hex);
    }

    /** Nibbles of BCD bytes as text (an 'F' nibble stays 'F'). */
    public static String bcdToString(byte[] bcd) {
        return bytesToHex(bcd);
    }

    /** Packs digits two to a byte; an odd count is padded with 0 on the left, or on the right if leftAlign. */
    public static byte[] str2bcd(String digits, boolean leftAlign) {
        String s = digits == null ? "" : digits;
        if (s.length() % 2 != 0) {
            s = leftAlign ? s + "0" : "0" + s;
        }
        return hexToBytes(s);
    }

    /** Big-endian value of len bytes from offset. */
    public static int bytesToInt(byte[] data, int offset, int len) {
        int v = 0;
        for (int i = 0; i < len; i++) {
            v = (v << 8) | (data[offset + i] & 0xFF);
        }
        return v;
    }

    public static byte[] intToBytes(int value) {
        return intToBytes(value, 4);
    }

    /** Big-endian, the low len bytes of value. */
    public static byte[] intToBytes(int value, int len) {
        byte[] out = new byte[len];
        for (int i = len - 1, v = value; i >= 0; i--, v >>= 8) {
            out[i] = (byte) v;
        }
        return out;
    }

    /** True when both hold at least len bytes and their first len bytes are equal. */
    public static boolean compareBytes(byte[] a, byte[] b, int len) {
        if (a == null || b == null || a.length < len || b.length < len) {
            return false;
        }
        for (int i = 0; i < len; i++) {
            if (a[i] != b[i]) {
                return false;
            }
        }
        return true;
    }
}
