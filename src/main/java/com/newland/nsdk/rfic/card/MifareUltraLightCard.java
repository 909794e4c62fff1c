/*
 * Wraps the native UltraLight C commands for authentication, single-page reads and page writes,
 * turning each non-zero native status into an RFICCardException that carries the code in its
 * message. Each method checks its arguments before calling JavaToNativeJNI, so the native layer is
 * reached only with a 16-byte key, a non-negative page number or 4 or 16 bytes of data. The class
 * keeps no state of its own beyond what it inherits.
 */
package com.newland.nsdk.rfic.card;

import com.newland.nsdk.rfic.JavaToNativeJNI;
import com.newland.nsdk.rfic.RFICCardException;

/**
 * 描述：MIFARE UltraLight 卡对象
 */
public class MifareUltraLightCard extends RFICCard {

    /**
     * 授权
     *
     * @param key 16 byte information
     * @throws RFICCardException
     */
    public void authenticate(byte[] key) throws RFICCardException {
        // A null or wrong-length key is rejected before the native call, so a 15- or 17-byte key
        // never reaches the reader.
        if ((key == null) || key.length != 16) {
            throw new RFICCardException("Key for authentication shall be 16 bytes.");
        }
        int result = JavaToNativeJNI.getInstance().MifareUltraLightCAuth(key);
        if (0 != result) {
            throw new RFICCardException(String.format("Failed to authenticate MifareUltraLightC card, result code = %d", result));
        }
    }

    /**
     * 读取数据
     *
     * @param pageNumber 页号，>=0
     * @return 读取到的数据，无数据时为null
     * @throws RFICCardException
     */
    public byte[] read(byte pageNumber) throws RFICCardException {
        // Because pageNumber is a signed byte, pages 128 to 255 arrive as negative values and are
        // refused here, which leaves 0 to 127 as the usable range.
        if (pageNumber < 0) {
            throw new RFICCardException("Page number shall be >=0.");
        }
        // The native call writes its reply into this 4 KB buffer; only the first responseLen[0]
        // bytes are copied out, and a count of zero yields null rather than an empty array.
        byte[] bufData = new byte[4 * 1024];
        int[] responseLen = new int[1];
        byte[] bufData2;
        int result = JavaToNativeJNI.getInstance().MifareUltraLightCRead(pageNumber, bufData,
                responseLen);
        if (0 != result) {
            throw new RFICCardException(String.format("Failed to read MifareUltraLightC card, result code = %d", result));
        }
        int responseLenInt = responseLen[0];
        if (responseLenInt > 0) {
            bufData2 = new byte[responseLenInt];
            System.arraycopy(bufData, 0, bufData2, 0, responseLenInt);
            return bufData2;
        } else {
            return null;
        }
    }

    /**
     * 写入数据
     *
     * @param pageNumber 页号，>=0
     * @param data       要写入的数据，4或16字节
     * @throws RFICCardException
     */
    public void write(byte pageNumber, byte[] data) throws RFICCardException {
        if (pageNumber < 0) {
            throw new RFICCardException("Page number shall be >=0.");
        }
        if ((data == null) || ((data.length == 0))) {
            throw new RFICCardException("Data to be written shall not be null.");
        }
        // Only 4 or 16 bytes pass, so a 5-byte array is refused even though the non-empty check
        // above let it through.
        if ((data.length != 4) && (data.length != 16)) {
            throw new RFICCardException("The length of data to be written shall be 4 or 16.");
        }
        int result = JavaToNativeJNI.getInstance().MifareUltraLightCWrite(pageNumber, data,
                data.length);
        if (0 != result) {
            throw new RFICCardException(String.format("Failed to write MifareUltraLightC card, result code = %d", result));
        }
    }
}
