/*
 * Holds one exception-file record, copying the PAN and rfu bytes into fixed 19- and 4-byte buffers
 * owned by the entry. Input longer than those buffers, or a panLen above 19, is turned away and
 * the old value kept.
 */
package com.newland.sdk.emvl3.api.common.configuration;

import com.newland.sdk.emvl3.api.common.util.LoggerUtils;

/**
 * 黑名单文件条目
 */
public class ExceptionFileEntry {
    private int panSN;
    private int panLen;
    private byte[] pan = new byte[19];
    private byte[] rfu = new byte[4];

    /********** getter *************/
    public byte[] getPan() {
        return pan;
    }

    public int getPanLen() {
        return panLen;
    }

    public int getPanSN() {
        return panSN;
    }

    public byte[] getRfu() {
        return rfu;
    }

    /********** setter *************/
    public void setCardNumStr(String cardNumStr) {
        if (cardNumStr != null) {
            setPan(cardNumStr.getBytes());
            setPanLen(cardNumStr.length());
        }
    }

    public void setPan(byte[] pan) {
        // Bytes past the copied length keep their earlier values.
        if (pan != null&&pan.length<=19) {
            System.arraycopy(pan, 0, this.pan, 0, pan.length);
        }else {
            LoggerUtils.w("setPan wrong length: "+pan);
        }
    }

    public void setPanLen(int panLen) {
        if (panLen > 19) {
            LoggerUtils.w("setPanLen wrong length: " + panLen);
        } else {
            this.panLen = panLen;
        }
    }

    public void setPanSN(int panSN) {
        this.panSN = panSN;
    }

    public void setRfu(byte[] rfu) {
        if (rfu != null&&rfu.length<=4) {
            System.arraycopy(rfu, 0, this.rfu, 0, rfu.length);
        }
    }
}
