/*
 * Manages the AID and terminal configuration held by the native EMV layer for one handle, through
 * EmvConfigUtils calls whose final mode argument the logs label update (0), get (1), remove (2)
 * and flush (3). Loaders validate the TLV input before passing it down, getters copy native output
 * from a 2000-byte scratch buffer into an exact-length array, and getAIDList walks stored records
 * by position, parsing a few tags of each into AIDEntry objects. Success is a zero return code
 * except in getAIDList, which treats negative codes as errors or end markers.
 */
package com.newland.sdk.emvl3.internal.configuration;

import com.newland.sdk.emvl3.api.common.configuration.AIDEntry;
import com.newland.sdk.emvl3.api.common.util.BytesUtils;
import com.newland.sdk.emvl3.api.common.util.EmvTLV;
import com.newland.sdk.emvl3.api.common.util.LoggerUtils;
import com.newland.sdk.emvl3.api.common.util.TLVUtils;
import com.newland.sdk.emvl3.api.internal.configuration.AID;
import com.newland.sdk.emvl3.internal.util.EmvConfigUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * AID设置
 */
public class AidImpl implements AID {

    /**
     * Native configuration handle passed unchanged to every EmvConfigUtils call here.
     */
    private int handle;

    public AidImpl(int handle) {
        this.handle = handle;
    }

    @Override
    public boolean flush() {
        int ret = 0;
        // Both flushes always run; their codes are summed, so the second log shows the running
        // total and success needs the sum to be zero.
        ret += EmvConfigUtils.jniLoadAIDConfig(this.handle, null, null, null, 3);
        LoggerUtils.d("111 jniLoadAIDConfig->CONFIG_FLUSH,ret=" + ret);

        ret += EmvConfigUtils.jniLoadTerminalConfig(this.handle, null, null, 3);
        LoggerUtils.d("111 jniLoadTerminalConfig->CONFIG_FLUSH,ret=" + ret);

        return ret == 0 ? true : false;
    }

    @Override
    public boolean flushAID() {
        int ret = EmvConfigUtils.jniLoadAIDConfig(this.handle, null, null, null, 3);
        LoggerUtils.d("111 jniLoadAIDConfig->CONFIG_FLUSH,ret=" + ret);
        return ret == 0 ? true : false;
    }

    @Override
    public boolean flushTerminalConfig() {
        int ret = EmvConfigUtils.jniLoadTerminalConfig(this.handle, null, null, 3);
        LoggerUtils.d("111 jniLoadTerminalConfig->CONFIG_FLUSH,ret=" + ret);
        return ret == 0 ? true : false;
    }

    @Override
    public byte[] getAID(AIDEntry aidEntry) {
        byte[] aidTlvData = new byte[2000];
        int[] aidTlvDataLen = new int[1];
        byte[] config = null;
        int ret = -1;

        if (null == aidEntry) {
            return null;
        }

        // The native call writes TLV bytes into aidTlvData and their length into aidTlvDataLen[0];
        // only that many bytes are copied out.
        ret = EmvConfigUtils.jniLoadAIDConfig(this.handle, aidEntry, aidTlvData, aidTlvDataLen, 1);
        LoggerUtils.d("111 jniLoadAIDConfig->CONFIG_GET,ret=" + ret);
        if (ret != 0) {
            return null;
        }
        LoggerUtils.d("111 config len=" + aidTlvDataLen[0]);
        config = new byte[aidTlvDataLen[0]];
        System.arraycopy(aidTlvData, 0, config, 0, aidTlvDataLen[0]);
        return config;
    }

    @Override
    public ArrayList<AIDEntry> getAIDList() {
        // A zero count returns an empty list without reading; a positive count does not bound the
        // loop, which stops only on a return code.
        int aidNum = getAidCount();
        // Records are read by byte position starting at 8; each step moves on by nextPosition[0] +
        // 3, e.g. from 8 with nextPosition 40 to 51.
        int pos = 8;
        ArrayList<AIDEntry> aidList = new ArrayList<AIDEntry>();
        LoggerUtils.d("111 aidNum=" + aidNum);
        if (aidNum < 1) {
            return aidList;
        }

        while (true) {
            int ret = -1;
            byte[] aidTlvData = new byte[2000];
            int[] aidTlvDataLen = new int[1];
            int[] nextPosition = new int[1];
            AIDEntry aidEntry = new AIDEntry();
            ret = EmvConfigUtils.jniGetAidFromFile(this.handle, aidTlvData, aidTlvDataLen, nextPosition, pos);
            if (ret < 0) {
                // -5005 ends the walk normally; -5010 skips one record but still advances the
                // position; any other negative code drops the collected entries and returns null.
                if (ret == -5005) {
                    break;
                } else if (ret == -5010) {
                    // 跳过当前记录继续读取
                    pos += nextPosition[0] + 3;
                } else {
                    LoggerUtils.d("111 GetAidFromFile fail, ret=" + ret);
                    return null;
                }
            } else {
                LoggerUtils.d("111 aidTlvLen=" + aidTlvDataLen[0]);
                LoggerUtils.d("111 aidTlvData=" + BytesUtils.bytesToHex(aidTlvData, 0, aidTlvDataLen[0]));

                // 解析tlv包
                EmvTLV[] tlvList = TLVUtils.getTLVList(aidTlvData, 0, aidTlvDataLen[0]);
                for (int i = 0; i < tlvList.length; i++) {
                    int tag = tlvList[i].getTag();
                    // Only four tags fill the entry: 9F06 sets the AID and its length, DF7D and
                    // 1F8101 take the first value byte, DF37 sets the kernel id; other tags are
                    // ignored.
                    switch (tag) {
                        case 0x9F06:
                            aidEntry.setAid(tlvList[i].getValue());
                            if (null != tlvList[i].getValue()) {
                                aidEntry.setAidLen(tlvList[i].getValue().length);
                            }
                            break;
                        case 0xDF7D:
                            aidEntry.setTransactionType(tlvList[i].getValue()[0]);
                            break;
                        case 0x1F8101:
                            aidEntry.setExternCheckFlag(tlvList[i].getValue()[0]);
                            break;
                        case 0xDF37:
                            aidEntry.setKernelId(tlvList[i].getValue());
                            break;
                        default:
                            break;
                    }
                }

                // 添加AIDEntry到list中
                aidList.add(aidEntry);
                pos += nextPosition[0] + 3;
            }
        }

        return aidList;
    }

    @Override
    public int getAidCount() {
        int aidNum = EmvConfigUtils.jniGetAidCount(this.handle);
        LoggerUtils.d("111 jniGetAidCount->ret=" + aidNum);
        // Negative native results count as zero AIDs.
        if (aidNum <= 0) {
            aidNum = 0;
        }

        return aidNum;
    }

    /**
     * Not an interface method: a raw wrapper over jniGetAidFromFile that returns the native code
     * unchanged and logs configLen[0] bytes whether or not the call succeeded.
     */
    public int getConfigFromFile(byte[] configData, int[] configLen, int[] nextPosition, int inPosition) {
        int ret = EmvConfigUtils.jniGetAidFromFile(this.handle,
                configData,
                configLen,
                nextPosition,
                inPosition);

        LoggerUtils.d("111 aid tlv data:" + BytesUtils.bytesToHex(configData, 0, configLen[0]));
        return ret;
    }

    @Override
    public byte[] getTerminalConfig() {
        byte[] terminalTlvData = new byte[2000];
        int[] terminalTlvDataLen = new int[1];
        byte[] config = null;
        int ret = -1;
        // Same get pattern as getAID, with mode 1 and no entry selector.
        ret = EmvConfigUtils.jniLoadTerminalConfig(this.handle, terminalTlvData, terminalTlvDataLen, 1);

        LoggerUtils.d("111 jniLoadTerminalConfig->CONFIG_GET,ret=" + ret);
        if (ret != 0) {// 读取终端配置失败
            return null;
        }

        LoggerUtils.d("111 config len=" + terminalTlvDataLen[0]);
        config = new byte[terminalTlvDataLen[0]];
        System.arraycopy(terminalTlvData, 0, config, 0, terminalTlvDataLen[0]);
        return config;
    }

    @Override
    public int loadAID(byte[] aidTlvData) {

        // Returns -506 without calling native code when the input is null, empty, parses to no
        // TLV, or lacks tag 9F06.
        if (null == aidTlvData || aidTlvData.length == 0) {
            return -506;
        }

        EmvTLV[] tlvList = TLVUtils.getTLVList(aidTlvData);
        if (tlvList.length == 0) {// 数据异常
            return -506;
        }

        byte[] aidValue = TLVUtils.getValueFromTLVlist(0x9F06, tlvList);
        if (null == aidValue) { // 数据异常，无AID
            return -506;
        }

        int[] aidTlvDataLen = new int[]{aidTlvData.length};
        LoggerUtils.d("111 config len=" + aidTlvDataLen[0]);
        LoggerUtils.d("111 config:" + BytesUtils.bytesToHex(aidTlvData));

        // The whole input array and its full length go to the native update; its code is returned
        // as is.
        int ret = EmvConfigUtils.jniLoadAIDConfig(this.handle, null, aidTlvData, aidTlvDataLen, 0);
        LoggerUtils.d("111 jniLoadAIDConfig->CONFIG_UPT,ret=" + ret);
        return ret;
    }

    @Override
    public int loadTerminalConfig(byte[] terminalTlvData) {

        if (null == terminalTlvData || terminalTlvData.length == 0) {
            return -506;
        }

        EmvTLV[] tlvList = TLVUtils.getTLVList(terminalTlvData);
        if (tlvList.length == 0) {// 数据异常
            return -506;
        }

        byte[] aidValue = TLVUtils.getValueFromTLVlist(0x9F06, tlvList);
        // 终端配置必须带有全零的AID
        if (null == aidValue || !Arrays.equals(aidValue, new byte[16])) {
            return -506;
        }

        int[] terminalTlvDataLen = new int[]{terminalTlvData.length};

        LoggerUtils.d("111 config len=" + terminalTlvDataLen[0]);
        LoggerUtils.d("111 config:" + BytesUtils.bytesToHex(terminalTlvData));

        int ret = EmvConfigUtils.jniLoadTerminalConfig(this.handle, terminalTlvData, terminalTlvDataLen, 0);

        LoggerUtils.d("111 jniLoadTerminalConfig->CONFIG_UPT,ret=" + ret);
        return ret;
    }

    @Override
    public boolean remove(AIDEntry aidEntry) {

        // The 16-zero-byte AID that loadTerminalConfig requires is refused here, as are a null
        // entry or a null AID.
        if (null == aidEntry ||
                null == aidEntry.getAid() ||
                Arrays.equals(aidEntry.getAid(), new byte[16])) {
            return false;
        }

        // A zero length is filled from the AID array, e.g. a 7-byte AID gets length 7, before the
        // native remove.
        if (aidEntry.getAidLen() == 0) {
            aidEntry.setAidLen(aidEntry.getAid().length);
        }

        int ret = EmvConfigUtils.jniLoadAIDConfig(this.handle, aidEntry, null, null, 2);
        LoggerUtils.d("111 jniLoadAIDConfig->CONFIG_RMV,ret=" + ret);

        return ret == 0;
    }

}
