/*
 * Holds the data read from one card: PAN, expiry date, service code, three track images, the
 * interface used, an error code and an external flag. It is Serializable. Setters store the given
 * array references and getters return them as they are, so anyone holding these arrays shares them
 * with this object.
 */
package com.newland.sdk.emvl3.internal.transaction;

import java.io.Serializable;
import java.util.Arrays;

/**
 *
 * 卡片数据信息
 *
 */
class CardData implements Serializable {
    private byte[] pan;
    private String expireDate;
    private String serviceCode;
    private byte[] track1;
    private byte[] track2;
    private byte[] track3;
    private int currentInterface;
    /**
     * Stays 0 until setErrorCode is called.
     */
    private int errorCode = 0;
    private boolean isExternal = false;
    public void setExternal(boolean external) {
        this.isExternal = external;
    }

    public void setTrack1(byte[] track1){
        this.track1 = track1;
    }

    public void setTrack2(byte[] track2){
        this.track2 = track2;
    }

    public void setTrack3(byte[] track3){
        this.track3 = track3;
    }

    public String getServiceCode() {
        return this.serviceCode;
    }

    public byte[] getTrack1() {
        return track1;
    }

    public byte[] getTrack2() {
        return track2;
    }

    public byte[] getTrack3() {
        return track3;
    }

    public boolean isExternal() {
        return isExternal;
    }

    //清除敏感数据
    public void wipeSensitiveData() {
        // Writes zero, then 0xFF, then zero over each non-null array in place. The arrays keep
        // their length and stay referenced, so getters afterwards return zeroed arrays, and any
        // caller holding the same array sees it wiped too. expireDate and serviceCode are Strings
        // and are left untouched.
        byte[] wipeObjects[] = {pan, track1, track2, track3};
        for (byte[] obj :
                wipeObjects) {
            if (obj != null) {
                Arrays.fill(obj, (byte) 0);
                Arrays.fill(obj, (byte) 0xFF);
                Arrays.fill(obj, (byte) 0);
            }
        }
    }

    public int getCurrentInterface() {
        return this.currentInterface;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getExpireDate() {
        return this.expireDate;
    }

    public byte[] getPan() {
        return pan;
    }

    public void setCurrentInterface(int currentInterface) {
        this.currentInterface = currentInterface;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setPan(byte[] pan) {
        this.pan = pan;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }
}
