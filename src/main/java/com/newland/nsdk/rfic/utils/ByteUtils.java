/*
 * Converts between byte arrays and their hex text forms, unpacks BCD digits, and packs ints
 * most-significant byte first. The static block builds three 256-entry lookup tables once at class
 * load: high-nibble and low-nibble ASCII digits used by getHexDump, and two-character strings used
 * by hexString, each indexed by the byte masked with 0xFF. Parsing runs through hexAsciiToBytes,
 * used by hex2byte, or through Integer.parseInt on each pair in fromString. byteArrayToInt and
 * toByteArray share the same big-endian order.
 */
package com.newland.nsdk.rfic.utils;

import java.util.Arrays;

/**
 * @ classname：    ByteUtils
 * @ desc：         字节流工具类
 */
public class ByteUtils {

    public static final byte[] HEX_HIGH_NIBBLE_CHARS = new byte[256];
    public static final byte[] HEX_LOW_NIBBLE_CHARS = new byte[256];
    public static final String[] hexStrings;

    static {
        char[] digits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F' };

        // Entry i holds the uppercase digit of its high nibble (i >>> 4) and of its low nibble (i
        // & 0xF), so index 0xAB gives 'A' and 'B'.
        for (int i = 0; i < 256; ++i) {
            HEX_HIGH_NIBBLE_CHARS[i] = (byte) digits[(i >>> 4)];
            HEX_LOW_NIBBLE_CHARS[i] = (byte) digits[(i & 0xF)];
        }


        hexStrings = new String[256];

        // Indexed by the unsigned value, so hexStrings[0xFF] is "FF"; forDigit yields lowercase
        // letters, hence toUpperCase.
        for (int i = 0; i < 256; ++i) {
            StringBuilder sb = new StringBuilder(2);
            byte b = (byte) i;
            sb.append(Character.toUpperCase(Character.forDigit(
                    (b >> 4) & 0x0F, 16)));
            sb.append(Character.toUpperCase(Character
                    .forDigit(b & 0x0F, 16)));
            hexStrings[i] = sb.toString();
        }
    }

    /**
     * 十六进制ASCII字节转换为字节数组
     */
    public static byte[] hexAsciiToBytes(byte[] input, int offset, int length) {
        // length counts output bytes, so length*2 ASCII digits are read from offset. Example: "1A"
        // gives 0x10 from '1' shifted 4, then ORs in 10 from 'A', giving 0x1A.
        byte[] output = new byte[length];

        for (int i = 0; i < length * 2; ++i) {
            int shift = (i % 2 == 1) ? 0 : 4;
            output[(i >> 1)] |= Character.digit((char) input[(offset + i)],
                    16) << shift;
        }
        return output;
    }

    /**
     * Uses the whole array, so it must hold 1 to 4 bytes or the overload throws.
     */
    public static int byteArrayToInt(byte[] byteArray) {
        if (byteArray == null) {
            throw new IllegalArgumentException(
                    "Parameter 'byteArray' cannot be null");
        }

        return byteArrayToInt(byteArray, 0, byteArray.length);
    }

    public static String bcd2str(byte[] bcd, int startPos, int length,
                                 boolean oddCompensation) {
        if (bcd == null || bcd.length == 0 || length <= 0
                || startPos >= bcd.length || startPos < 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(length);
        // With an odd length and oddCompensation set, the loop starts at nibble 1 and ends one
        // later, dropping a leading pad nibble. Example: {0x01,0x23}, length 3 gives "123";
        // without compensation it gives "012".
        int i = ((length & 1) == 1 && oddCompensation) ? 1 : 0;
        for (; i < length + ((length & 1) == 1 && oddCompensation ? 1 : 0); i++) {
            int shift = ((i & 1) == 1) ? 0 : 4;
            int index = (i >> 1) + startPos;
            // Stops early when the digits run past the array, so the result can be shorter than
            // length.
            if (index >= bcd.length)
                break;
            char hex = Character.forDigit((bcd[index] >> shift) & 0x0F, 16);
            // 半字节D输出为'='
            if (hex == 'd') {
                hex = '=';
            }
            sb.append(Character.toUpperCase(hex));
        }
        return sb.toString();
    }

    /**
     * Copies bytes first, then appends, so {1,2} with {3} gives {1,2,3}; neither argument may be
     * null.
     */
    public static byte[] concat(byte[] bytes, byte[] append) {
        byte[] result = Arrays.copyOf(bytes, bytes.length + append.length);
        System.arraycopy(append, 0, result, bytes.length, append.length);

        return result;
    }

    public static String getHexDump(byte[] body) {
        return getHexDump(body, 0, body.length);
    }

    public static String getHexDump(byte[] body, int start, int maxLength) {
        if ((body == null) || (body.length == 0) || (maxLength <= 0)
                || (start >= body.length) || (start < 0)) {
            return "";
        }

        // The first byte is written before the loop so a space goes only between bytes:
        // {0x0A,0xFF} gives "0A FF".
        StringBuffer sb = new StringBuffer();
        int val = body[start] & 0xFF;
        sb.append((char) HEX_HIGH_NIBBLE_CHARS[val]);
        sb.append((char) HEX_LOW_NIBBLE_CHARS[val]);

        // maxLength counts bytes from start, and the dump also ends at the end of the array.
        for (int i = start + 1; (i < body.length) && (i - start < maxLength); ++i) {
            sb.append(' ');
            val = body[i] & 0xFF;
            sb.append((char) HEX_HIGH_NIBBLE_CHARS[val]);
            sb.append((char) HEX_LOW_NIBBLE_CHARS[val]);
        }
        return sb.toString();
    }

    /**
     * Same digits as getHexDump but with no separators, so {0x0A,0xFF} gives "0AFF"; null or empty
     * gives "".
     */
    public static String hexString(byte[] data) {
        if ((data == null) || (data.length == 0)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);

        for (byte b : data) {
            sb.append(hexStrings[(b & 0xFF)]);
        }
        return sb.toString();
    }


    /**
     * Null or empty input returns null. An odd-length string is left-padded with '0', so "ABC"
     * becomes "0ABC" and yields {0x0A,0xBC}.
     */
    public static byte[] hex2byte(String hex) {
        if (hex == null || hex.isEmpty()) {
            return null;
        }
        if (hex.length() % 2 != 0) {
            return hex2byte("0" + hex);
        }
        byte[] byte_asc = hex.getBytes();

        byte[] byte_hex = hexAsciiToBytes(byte_asc, 0, hex.length() >> 1);

        return byte_hex;
    }

    /**
     * Spaces are removed before the even-length check, so "0A FF" is accepted. Any pair that is
     * not hex makes parseInt throw NumberFormatException.
     */
    public static byte[] fromString(String hexBinaryString) {
        if (hexBinaryString == null) {
            throw new IllegalArgumentException("Argument can't be null");
        }
        String cleaned = hexBinaryString.replace(" ", "");
        if ((cleaned.length() % 2) != 0) {
            throw new IllegalArgumentException(
                    "Hex binary needs to be even-length :" + hexBinaryString);
        }

        byte[] byteArr = new byte[Math.round(cleaned.length() / 2f)];
        for (int i = 0, j = 0; i < cleaned.length(); i += 2, j++) {
            String str = cleaned.substring(i, i + 2);
            // Pairs above 7F wrap when narrowed, so "FF" is stored as -1.
            byteArr[j] = Integer.valueOf(Integer.parseInt(str, 16)).byteValue();
        }
        return byteArr;
    }

    /**
     * Big-endian: 0x01020304 gives {1,2,3,4}.
     */
    public static byte[] toByteArray(int i) {
        byte[] byteArray = new byte[4];
        byteArray[0] = (byte) (i >> 24);
        byteArray[1] = (byte) (i >> 16);
        byteArray[2] = (byte) (i >> 8);
        byteArray[3] = (byte) i;
        return byteArray;
    }

    /**
     * Reads 1 to 4 bytes from startPos, most significant first; {0x01,0x02} gives 0x0102 = 258.
     * With 4 bytes and the top bit set the result is negative.
     */
    public static int byteArrayToInt(byte[] byteArray, int startPos, int length) {
        if (byteArray == null) {
            throw new IllegalArgumentException(
                    "Parameter 'byteArray' cannot be null");
        }
        if ((length <= 0) || (length > 4)) {
            throw new IllegalArgumentException(
                    "Length must be between 1 and 4. Length = " + length);
        }
        if ((startPos < 0) || (byteArray.length < startPos + length)) {
            throw new IllegalArgumentException(
                    "Length or startPos not valid");
        }

        int lenghtM1 = length - 1;
        int value = 0;
        for (int i = 0; i < length; i++) {
            // The shifts do not overlap, so += works like OR; the 0xFF mask stops sign extension
            // of negative bytes.
            value += ((byteArray[startPos + i] & 0xFF) << (8 * (lenghtM1 - i)));
        }
        return value;
    }

}
