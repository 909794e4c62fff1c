package acquire.sdk.emv.ysdk;

import com.newland.rkl.utils.ByteUtils;

/**
 * Hex and byte helpers of the YSDK EMV code, handing on to {@link ByteUtils}.
 */
public class HexUtil {

    /**
     * @param hex even-length hex digits ("" gives an empty array)
     */
    public static byte[] hexStringToByte(String hex) {
        return ByteUtils.fromString(hex);
    }

    public static String bytesToHexString(byte[] data) {
        return ByteUtils.hexString(data);
    }

    public static byte[] mergeBytes(byte[] first, byte[] second) {
        return ByteUtils.concat(first, second);
    }

    /**
     * @return the four bytes of value, big-endian
     */
    public static byte[] int2bytes(int value) {
        return ByteUtils.toByteArray(value);
    }
}
