package it.custom.printer.api.android.protocol;

/**
 * Stand-in for the printer SDK's byte helpers (outside code, written from its callers): command
 * tables hold one value per byte as ints and are turned into bytes at send time.
 */
public final class ByteConverter {
    private ByteConverter() {
    }

    /**
     * Keeps the low 8 bits of each value.
     */
    public static byte[] toBytes(int[] values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    /**
     * @return the byte read as 0 to 255
     */
    public static int toUnsigned(byte b) {
        return b & 0xFF;
    }

    /**
     * Same as {@link #toUnsigned(byte)}.
     */
    public static int toInt(byte b) {
        return toUnsigned(b);
    }

    /**
     * @return two upper-case hex digits
     */
    public static String toHex(byte b) {
        return String.format("%02X", toUnsigned(b));
    }
}
