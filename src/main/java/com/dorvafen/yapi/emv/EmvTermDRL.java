/*
 * Parcelable carrier for Appid, its separate length byte, a Kernal_type byte and four more byte
 * arrays. Fields go into the Parcel in declaration order. The Parcel constructor must read them in
 * that same order, since a Parcel holds no field names.
 */
package com.dorvafen.yapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 非接下限额设置
 */
public class EmvTermDRL implements Parcelable {

    /**
     * The sizes 16, 2, 6, 6 and 6 are only the defaults of an object built with the no-arg
     * constructor. The Parcel constructor and the setters replace these arrays with whatever
     * lengths the sender or caller supplies, and nothing here checks those lengths.
     */
    private byte[] Appid = new byte[16];
    /**
     * AppidLen is set apart from Appid. For example, a 16-byte Appid with AppidLen 7 is carried as
     * it is, and nothing here trims Appid to 7 bytes.
     */
    private byte AppidLen;
    private byte Kernal_type;
    private byte[] DRL_ConfigCheck = new byte[2];
    private byte[] DRL_Contactless_Transation_Limit = new byte[6];
    private byte[] DRL_Contactless_Floor_Limit = new byte[6];
    private byte[] DRL_Contactless_CVM_Limit = new byte[6];

    public EmvTermDRL() {
    }

    protected EmvTermDRL(Parcel in) {
        // Each array written as null comes back as null, replacing the default array.
        Appid = in.createByteArray();
        AppidLen = in.readByte();
        Kernal_type = in.readByte();
        DRL_ConfigCheck = in.createByteArray();
        DRL_Contactless_Transation_Limit = in.createByteArray();
        DRL_Contactless_Floor_Limit = in.createByteArray();
        DRL_Contactless_CVM_Limit = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(Appid);
        dest.writeByte(AppidLen);
        dest.writeByte(Kernal_type);
        dest.writeByteArray(DRL_ConfigCheck);
        dest.writeByteArray(DRL_Contactless_Transation_Limit);
        dest.writeByteArray(DRL_Contactless_Floor_Limit);
        dest.writeByteArray(DRL_Contactless_CVM_Limit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EmvTermDRL> CREATOR = new Creator<EmvTermDRL>() {

        @Override
        public EmvTermDRL createFromParcel(Parcel in) {
            return new EmvTermDRL(in);
        }

        @Override
        public EmvTermDRL[] newArray(int size) {
            return new EmvTermDRL[size];
        }
    };

    /**
     * The getters return the internal arrays, so writing into a returned array changes this object
     * and what it parcels next.
     */
    public byte[] getAppid() {
        return Appid;
    }

    public void setAppid(byte[] appid) {
        Appid = appid;
    }

    public byte getAppidLen() {
        return AppidLen;
    }

    public void setAppidLen(byte appidLen) {
        AppidLen = appidLen;
    }

    public byte getKernal_type() {
        return Kernal_type;
    }

    public void setKernal_type(byte kernal_type) {
        Kernal_type = kernal_type;
    }

    public byte[] getDRL_ConfigCheck() {
        return DRL_ConfigCheck;
    }

    public void setDRL_ConfigCheck(byte[] DRL_ConfigCheck) {
        this.DRL_ConfigCheck = DRL_ConfigCheck;
    }

    public byte[] getDRL_Contactless_Transation_Limit() {
        return DRL_Contactless_Transation_Limit;
    }

    public void setDRL_Contactless_Transation_Limit(byte[] DRL_Contactless_Transation_Limit) {
        this.DRL_Contactless_Transation_Limit = DRL_Contactless_Transation_Limit;
    }

    public byte[] getDRL_Contactless_Floor_Limit() {
        return DRL_Contactless_Floor_Limit;
    }

    public void setDRL_Contactless_Floor_Limit(byte[] DRL_Contactless_Floor_Limit) {
        this.DRL_Contactless_Floor_Limit = DRL_Contactless_Floor_Limit;
    }

    public byte[] getDRL_Contactless_CVM_Limit() {
        return DRL_Contactless_CVM_Limit;
    }

    public void setDRL_Contactless_CVM_Limit(byte[] DRL_Contactless_CVM_Limit) {
        this.DRL_Contactless_CVM_Limit = DRL_Contactless_CVM_Limit;
    }
}
