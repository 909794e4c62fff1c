package com.newland.pospp.openapi.model.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the card reader service's enum RFCardType (absent from the tree), written from its
 * callers: a contactless card type (callers name none); it travels over binder by name.
 */
public enum RFCardType implements Parcelable {
    ;

    public static final Creator<RFCardType> CREATOR = new Creator<RFCardType>() {
        @Override
        public RFCardType createFromParcel(Parcel in) {
            return valueOf(in.readString());
        }

        @Override
        public RFCardType[] newArray(int size) {
            return new RFCardType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
