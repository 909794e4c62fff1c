/*
 * Exposes NTAG commands (fast range read, version, password check, single-page read, counter read,
 * signature read and page write) through the shared JavaToNativeJNI singleton. Every reading
 * method follows one pattern: allocate a fixed buffer, pass a one-element int array that the
 * native call fills with the reply length, throw RFICCardException carrying the native status when
 * it is non-zero, and otherwise copy exactly that many bytes out, returning null when the count is
 * zero. Parameter faults are raised with RFICErrorCode.PARAM_ERROR before any native call, so they
 * stay distinguishable from native status codes.
 */
package com.newland.nsdk.rfic.card;

import com.newland.nsdk.rfic.JavaToNativeJNI;
import com.newland.nsdk.rfic.RFICCardException;
import com.newland.nsdk.rfic.RFICErrorCode;

/**
 * 描述：NTAG 卡对象
 */
public class NTAGCard extends RFICCard {
    /**
     * 快速读取页范围数据
     *
     * @param startPage 起始页（从0开始）
     * @param endPage   结束页
     * @throws RFICCardException
     */
    public byte[] fastRead(int startPage, int endPage) throws RFICCardException {
        // Negative bounds are checked first; equal bounds then pass the second check, while
        // startPage 4 with endPage 3 fails it.
        if ((startPage < 0) || (endPage < 0)) {
            throw new RFICCardException(RFICErrorCode.PARAM_ERROR, "Page number shall be >=0.");
        } else if (endPage < startPage) {
            throw new RFICCardException(RFICErrorCode.PARAM_ERROR, "End page number shall be bigger than start page number.");
        }

        // The native call writes the reply for the requested range into this 256-byte buffer and
        // reports how many bytes it filled through responseLen[0].
        byte[] bufCard = new byte[256];//卡片返回的数据buf缓冲区
        int[] responseLen = new int[1];
        int status = JavaToNativeJNI.getInstance().NTAGFastRead(startPage, endPage, bufCard, responseLen);
        if (0 != status) {
            throw new RFICCardException(status, "Failed to read data.");
        } else {
            // Only the reported length is copied, so callers never see the unused tail of the
            // buffer.
            int responseLen1 = responseLen[0];
            byte[] data = null;
            if (responseLen1 > 0) {
                data = new byte[responseLen1];
                System.arraycopy(bufCard, 0, data, 0, responseLen1);
            }
            return data;
        }
    }

    /**
     * 获取版本信息
     */
    public byte[] getVersion() throws RFICCardException {
        byte[] bufCard = new byte[50];//卡片返回的数据buf缓冲区
        int[] responseLen = new int[1];
        int status = JavaToNativeJNI.getInstance().NTAGGetVersion(bufCard, responseLen);
        if (0 != status) {
            throw new RFICCardException(status, "Failed to get version.");
        } else {
            int responseLen1 = responseLen[0];
            byte[] data = null;
            if (responseLen1 > 0) {
                data = new byte[responseLen1];
                System.arraycopy(bufCard, 0, data, 0, responseLen1);
            }
            return data;
        }
    }

    /**
     * 用密码对卡进行验证，只有密码和卡中密码相同的情况下验证才能成功接受PWD，校验密码
     */
    public byte[] pwdAuth(byte[] pwd) throws RFICCardException {
        // A null or empty password is refused locally; its length is otherwise not checked here
        // and it is passed to the native call unchanged.
        if ((pwd == null) || (pwd.length == 0)) {
            throw new RFICCardException(RFICErrorCode.PARAM_ERROR, "PWD is empty.");
        }
        byte[] bufCard = new byte[512];//卡片返回的数据buf缓冲区
        int[] responseLen = new int[1];
        // On a zero status, whatever bytes the call reported are returned to the caller, or null
        // when it reported none.
        int status = JavaToNativeJNI.getInstance().NTAGPWDAuth(pwd, bufCard, responseLen);
        if (0 != status) {
            throw new RFICCardException(status, "Failed to auth PWD.");
        } else {
            int responseLen1 = responseLen[0];
            byte[] data = null;
            if (responseLen1 > 0) {
                data = new byte[responseLen1];
                System.arraycopy(bufCard, 0, data, 0, responseLen1);
            }
            return data;
        }
    }

    /**
     * 读取页信息
     */
    public byte[] read(int pageNum) throws RFICCardException {
        if (pageNum < 0) {
            throw new RFICCardException(RFICErrorCode.PARAM_ERROR, "Page number shall be >=0.");
        }
        // The reply is taken from a 16-byte buffer, and responseLen[0] decides how much of it is
        // returned.
        byte[] bufCard = new byte[16];//卡片返回的数据buf缓冲区
        int[] responseLen = new int[1];
        int status = JavaToNativeJNI.getInstance().NTAGRead(pageNum, bufCard, responseLen);
        if (0 != status) {
            throw new RFICCardException(status, "Failed to read data.");
        } else {
            int responseLen1 = responseLen[0];
            byte[] data = null;
            if (responseLen1 > 0) {
                data = new byte[responseLen1];
                System.arraycopy(bufCard, 0, data, 0, responseLen1);
            }
            return data;
        }
    }

    /**
     * 读取读计数CNT位
     */
    public byte[] readCNT() throws RFICCardException {
        // Same buffer-and-length pattern as read, with a 128-byte buffer and no page argument.
        byte[] bufCard = new byte[128];//卡片返回的数据buf缓冲区
        int[] responseLen = new int[1];
        int status = JavaToNativeJNI.getInstance().NTAGReadCNT(bufCard, responseLen);
        if (0 != status) {
            throw new RFICCardException(status, "Failed to read data.");
        } else {
            int responseLen1 = responseLen[0];
            byte[] data = null;
            if (responseLen1 > 0) {
                data = new byte[responseLen1];
                System.arraycopy(bufCard, 0, data, 0, responseLen1);
            }
            return data;
        }
    }

    /**
     * 读取签名信息
     */
    public byte[] readSign() throws RFICCardException {
        byte[] bufCard = new byte[50];//卡片返回的数据buf缓冲区
        int[] responseLen = new int[1];
        int status = JavaToNativeJNI.getInstance().NTAGReadSign(bufCard, responseLen);
        if (0 != status) {
            throw new RFICCardException(status, "Failed to read sign.");
        } else {
            int responseLen1 = responseLen[0];
            byte[] data = null;
            if (responseLen1 > 0) {
                data = new byte[responseLen1];
                System.arraycopy(bufCard, 0, data, 0, responseLen1);
            }
            return data;
        }
    }

    /**
     * 往指定页写入数据
     *
     * @param pageNum 页号，>=0
     * @param data    要写入的数据
     */
    public void write(int pageNum, byte[] data) throws RFICCardException {
        // A non-negative page and non-empty data are required; the data length itself is passed
        // through unchecked, and unlike the readers this method returns nothing and reports only
        // the native status.
        if (pageNum < 0) {
            throw new RFICCardException(RFICErrorCode.PARAM_ERROR, "Page number shall be >=0.");
        }
        if ((data == null) || (data.length == 0)) {
            throw new RFICCardException(RFICErrorCode.PARAM_ERROR, "No data to write.");
        }
        int status = JavaToNativeJNI.getInstance().NTAGWrite(pageNum, data);
        if (0 != status) {
            throw new RFICCardException(status, String.format("Failed to write data, result code = %d.", status));
        }
    }
}
