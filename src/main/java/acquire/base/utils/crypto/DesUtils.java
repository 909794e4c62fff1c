package acquire.base.utils.crypto;

/**
 * DES keys.
 */
public class DesUtils {

    /**
     * Makes a triple-DES (DESede) key of 24 bytes: K gives K K K, K1 K2 gives K1 K2 K1, a key of
     * 24 bytes stays as it is.
     *
     * @return the key, or null if the source is not 8, 16 or 24 bytes long
     */
    public static byte[] buildDesKey(byte[] keySrc) {
        if (keySrc == null || (keySrc.length != 8 && keySrc.length != 16 && keySrc.length != 24)) {
            return null;
        }
        byte[] key = new byte[24];
        for (int i = 0; i < 24; i++) {
            key[i] = keySrc[i % keySrc.length];
        }
        return key;
    }
}
