package com.newland.pospp.openapi.model.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the card reader service's enum ReaderType (absent from the tree), written from its
 * callers: the kinds of reader; it travels over binder by name.
 */
public enum ReaderType implements Parcelable {
    IC_READER, RF_READER, SWIPER;

    public static final Creator<ReaderType> CREATOR = new Creator<ReaderType>() {
        @Override
        public ReaderType createFromParcel(Parcel in) {
            return valueOf(in.readString());
        }

        @Override
        public ReaderType[] newArray(int size) {
            return new ReaderType[size];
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
