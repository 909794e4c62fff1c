/*
 * Parcelable pair of one byte array and one byte, for passing through Binder calls. The Parcel
 * constructor must read macValue and then keyIndex, the same order writeToParcel writes them.
 */
package com.dorvafen.yapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 黑名单卡号MAC,用于判断黑名单卡片
 */
public class EmvBlackCardMac implements Parcelable {

    private byte[] macValue;
    private byte keyIndex;

    public EmvBlackCardMac() {
    }

    protected EmvBlackCardMac(Parcel in) {
        // A null array written by writeToParcel comes back as null here.
        macValue = in.createByteArray();
        keyIndex = in.readByte();
    }

    public static final Creator<EmvBlackCardMac> CREATOR = new Creator<EmvBlackCardMac>() {
        @Override
        public EmvBlackCardMac createFromParcel(Parcel in) {
            return new EmvBlackCardMac(in);
        }

        @Override
        public EmvBlackCardMac[] newArray(int size) {
            return new EmvBlackCardMac[size];
        }
    };

    public byte[] getMacValue() {
        return macValue;
    }

    public void setMacValue(byte[] macValue) {
        this.macValue = macValue;
    }

    /**
     * getIndex and setIndex read and write the keyIndex field.
     */
    public byte getIndex() {
        return keyIndex;
    }

    public void setIndex(byte keyIndex) {
        this.keyIndex = keyIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(macValue);
        dest.writeByte(keyIndex);
    }
}
