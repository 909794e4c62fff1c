/*
 * Parcelable holder of two single bytes and one byte array, so the set can travel through Binder
 * calls. writeToParcel and the Parcel constructor must keep the same field order: len, cardSn,
 * cardNo.
 */
package com.dorvafen.yapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 黑名单卡号,用于判断黑名单卡片
 */
public class EmvBlackCard implements Parcelable {

    /**
     * len is stored on its own. Nothing here ties it to cardNo.length.
     */
    private byte len;
    private byte cardSn;
    private byte[] cardNo;

    public EmvBlackCard() {
    }

    protected EmvBlackCard(Parcel in) {
        len = in.readByte();
        cardSn = in.readByte();
        // createByteArray yields null when null was written, so cardNo may be null after
        // unparceling.
        cardNo = in.createByteArray();
    }

    public static final Creator<EmvBlackCard> CREATOR = new Creator<EmvBlackCard>() {
        @Override
        public EmvBlackCard createFromParcel(Parcel in) {
            return new EmvBlackCard(in);
        }

        @Override
        public EmvBlackCard[] newArray(int size) {
            return new EmvBlackCard[size];
        }
    };

    public byte getLen() {
        return len;
    }

    public void setLen(byte len) {
        this.len = len;
    }

    public byte getCardSn() {
        return cardSn;
    }

    public void setCardSn(byte cardSn) {
        this.cardSn = cardSn;
    }

    public byte[] getCardNo() {
        return cardNo;
    }

    /**
     * The array is stored by reference, so later changes by the caller show through getCardNo and
     * in the next writeToParcel.
     */
    public void setCardNo(byte[] cardNo) {
        this.cardNo = cardNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(len);
        dest.writeByte(cardSn);
        dest.writeByteArray(cardNo);
    }
}
