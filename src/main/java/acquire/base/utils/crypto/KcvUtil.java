/*
 * Computes a key check value: the key is built into a DES key, an all-zero block is triple-DES
 * encrypted, and the leading hex characters are returned uppercase.
 */
package acquire.base.utils.crypto;

import acquire.base.utils.StringUtils;

import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class KcvUtil {

    public static String calculateKcv(byte[] keySrc, int kcvLength){

        //将原始密钥转换为 DES 密钥
        byte[] keyBytes = DesUtils.buildDesKey(keySrc);

        if (Objects.isNull(keyBytes)){
            return "";
        }

        try {
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DESede");

            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] zeroBlock = new byte[8]; // 8字节0x00
            byte[] encrypted = cipher.doFinal(zeroBlock);

            // kcvLength counts hex characters; one past the string's length makes substring throw,
            // caught below, yielding "".
            return StringUtils.hexString(encrypted).substring(0, kcvLength).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
