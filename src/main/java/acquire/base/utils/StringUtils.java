package acquire.base.utils;

import com.newland.rkl.utils.ByteUtils;

import java.math.BigDecimal;

/**
 * Conversions between numbers, bytes and text.
 */
public class StringUtils {

    /**
     * @return the bytes as upper-case hex, e.g. {0x1A, 0x2B} gives "1A2B"
     */
    public static String hexString(byte[] data) {
        return ByteUtils.hexString(data);
    }

    /**
     * @param digits a decimal number that may have leading zeros, e.g. "000000010000"
     * @return its value, e.g. 10000; "" or only zeros give 0
     */
    public static Long trimLeadingZeros(String digits) {
        String trimmed = digits.replaceFirst("^0+", "");
        return trimmed.isEmpty() ? 0L : Long.parseLong(trimmed);
    }

    /**
     * @return the number as plain text without trailing zeros, e.g. 9999.99 gives "9999.99" and
     * 100.0 gives "100"
     */
    public static String doubelToStr(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
