package acquire.base.utils;

import com.newland.rkl.utils.ByteUtils;

/**
 * Packing text into bytes.
 */
public class BytesUtils {

    /**
     * Packs digits (or hex characters) two to a byte.
     *
     * @param str     e.g. a card number
     * @param padChar the nibble added when the length is odd, e.g. 'F'
     * @param padLeft true puts it in front, false at the end
     * @return e.g. "12345", 'F', false gives {0x12, 0x34, 0x5F}
     */
    public static byte[] str2bcd(String str, char padChar, boolean padLeft) {
        if (str.length() % 2 != 0) {
            str = padLeft ? padChar + str : str + padChar;
        }
        return ByteUtils.hex2byte(str);
    }
}
