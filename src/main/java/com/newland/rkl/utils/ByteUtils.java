/*
 * Converts between byte arrays, hex text, packed decimal digits and big-endian ints, all through
 * static methods. Two static blocks fill lookup tables when the class loads: per-byte high and low
 * nibble characters for getHexDump, and two-letter uppercase strings for hexString. Decoding runs
 * the other way through Character.digit or Integer.parseInt, and hex2byte passes ASCII bytes to
 * the private hexToBytes. Bad input is handled differently by each method: some return empty text
 * or null, while others throw IllegalArgumentException.
 */
package com.newland.rkl.utils;

import java.util.Arrays;

public class ByteUtils
{
    private static final byte[] lowNibbleChars;

    private static final byte[] highNibbleChars;

    public static final String[] hexStrings = new String[256];

    /**
     * Reads 2*length ASCII hex digits starting at offset and returns length bytes. Even positions
     * fill the high nibble and odd positions OR into the low one, so "1A" gives 0x10 and then
     * 0x1A.
     */
    private static byte[] hexToBytes(byte[] hex, int offset, int length)
    {
        byte[] binary = new byte[length];
        for (int x = 0; x < length * 2; x++)
        {
            int pos = x % 2 == 1 ? 0 : 4;
            int index = x >> 1; // to see which of the byte positions we are in
            byte b = binary[index];
            binary[index] = (byte) (Character.digit((char) hex[offset + x], 16) << pos | b);
        }
        return binary;
    }

    /**
     * length counts digits, two per byte starting at offset. With lengthOdd and an odd length, the
     * first high nibble is skipped, so {0x01,0x23} with length 3 gives "123".
     */
    public static String bcd2str(byte[] bytes, int offset, int length, boolean lengthOdd)
    {
        if (bytes == null || bytes.length == 0)
            return "";
        if (length <= 0 || offset >= bytes.length || offset < 0)
            return "";

        StringBuilder temp = new StringBuilder(length);
        int shift = 0;
        if (lengthOdd && (length & 0x01) == 1)
        {
            shift = 1;
        }

        for (int x = shift; x < length + shift; x++)
        {
            int pos = (x & 0x01) == 1 ? 0 : 4;
            int index = (x >> 1) + offset;

            // A length that runs past the array end stops the loop early, returning fewer digits.
            if (index >= bytes.length)
            {
                break;
            }
            char c = Character.forDigit((bytes[index] >> pos) & 0xF, 16);
            // Nibble 0xD prints as '=' rather than as a letter.
            if (c == 'd')
                c = '=';

            temp.append(Character.toUpperCase(c));
        }
        return temp.toString();
    }

    public static int byteArrayToInt(byte[] byteArray)
    {

        if (byteArray == null)
        {
            throw new IllegalArgumentException("Parameter 'byteArray' cannot be null");
        }

        return byteArrayToInt(byteArray, 0, byteArray.length);
    }

    public static byte[] concat(byte[] first, byte[] second)
    {
        byte[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static byte[] fromString(String hex)
    {
        if (hex == null)
        {
            throw new IllegalArgumentException("Argument can't be null");
        }

        String digits = hex.replace(" ", "");
        if (digits.length() % 2 != 0)
        {
            throw new IllegalArgumentException("Hex binary needs to be even-length :" + hex);
        }

        // Example: "0A FF" becomes "0AFF" and then {0x0A, (byte)0xFF}. A non-hex pair makes
        // parseInt throw NumberFormatException.
        byte[] bin = new byte[Math.round(digits.length() / 2f)];
        for (int i = 0, j = 0; i < digits.length(); i = i + 2)
        {
            bin[j++] = Integer.valueOf(Integer.parseInt(digits.substring(i, i + 2), 16)).byteValue();
        }
        return bin;
    }

    public static String getHexDump(byte[] data, int offset, int length)
    {
        if (data == null || data.length == 0)
            return "";
        if (length <= 0 || offset >= data.length || offset < 0)
            return "";
        StringBuffer buffer = new StringBuffer();

        // The first byte is appended before the loop so spaces only separate pairs; {0x0A,0xFF}
        // gives "0A FF". The loop stops after length bytes or at the array end.
        int b = data[offset] & 0xff;
        buffer.append((char) highNibbleChars[b]);
        buffer.append((char) lowNibbleChars[b]);

        for (int i = offset + 1; i < data.length && i - offset < length; i++)
        {
            b = data[i] & 0xff;
            buffer.append(' ');
            buffer.append((char) highNibbleChars[b]);
            buffer.append((char) lowNibbleChars[b]);
        }

        return buffer.toString();
    }

    public static byte[] hex2byte(String hex)
    {
        // Null or empty input yields null, not an empty array.
        if (hex == null || hex.isEmpty())
            return null;

        if (hex.length() % 2 != 0)
        {
            // An odd count is left-padded with '0', so "ABC" becomes {0x0A,0xBC}.
            return hex2byte("0" + hex);
        }
        return hexToBytes(hex.getBytes(), 0, hex.length() >> 1);
    }

    public static String hexString(byte[] data)
    {
        if (data == null || data.length == 0)
            return "";
        StringBuilder sb = new StringBuilder(data.length * 2);

        for (byte b : data)
        {
            sb.append(hexStrings[b & 0xff]);
        }
        return sb.toString();
    }

    public static int byteArrayToInt(byte[] byteArray, int startPos, int length)
    {
        if (byteArray == null)
        {
            throw new IllegalArgumentException("Parameter 'byteArray' cannot be null");
        }
        if (length <= 0 || length > 4)
        {
            throw new IllegalArgumentException("Length must be between 1 and 4. Length = " + length);
        }
        if (startPos < 0 || byteArray.length < (startPos + length))
        {
            throw new IllegalArgumentException("Length or startPos not valid");
        }
        int ret = 0;
        // Big-endian: the first byte is most significant, so {0x01,0x02} gives 258. With length 4,
        // a first byte above 0x7F makes the result negative.
        for (int i = 0; i < length; i++)
        {
            int bytePos = length - i - 1;
            ret += (byteArray[startPos + i] & 0xFF) << (bytePos * 8);
        }
        return ret;
    }

    public static byte[] toByteArray(int i)
    {
        // Big-endian and the inverse of byteArrayToInt with length 4: 258 gives {0,0,1,2}.
        byte[] result = new byte[4];

        result[0] = (byte) (i >> 24);
        result[1] = (byte) (i >> 16);
        result[2] = (byte) (i >> 8);
        result[3] = (byte) (i);

        return result;
    }

    public static String getHexDump(byte[] data)
    {
        return getHexDump(data, 0, data.length);
    }

    static
    {
        byte[] lookUp = new byte[]
                {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D','E', 'F'};
        lowNibbleChars = new byte[256];
        highNibbleChars = new byte[256];

        // x >>> 4 picks the high digit and x & 0xF the low one, so 0xAB maps to 'A' and 'B'.
        for (int x = 0; x < 256; x++)
        {
            highNibbleChars[x] = lookUp[(x >>> 4)];
            lowNibbleChars[x] = lookUp[x & 0xF];
        }
    }

    static
    {
        for (int x = 0; x < 256; x++)
        {
            StringBuilder builder = new StringBuilder(2);
            byte b = (byte) x;

            // Masking after the shift drops the sign extension of negative bytes, so index 255
            // becomes "FF".
            char c1 = Character.forDigit(((b >> 4) & 0xF), 16);
            c1 = Character.toUpperCase(c1);

            char c2 = Character.forDigit((b & 0xf), 16);
            c2 = Character.toUpperCase(c2);

            hexStrings[x] = builder.append(c1).append(c2).toString();
        }
    }
}
