package com.newland.pospp.openapi.model.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the card reader service's enum ICCardType (absent from the tree), written from its
 * callers: a chip card type (callers name none); it travels over binder by name.
 */
public enum ICCardType implements Parcelable {
    ;

    public static final Creator<ICCardType> CREATOR = new Creator<ICCardType>() {
        @Override
        public ICCardType createFromParcel(Parcel in) {
            return valueOf(in.readString());
        }

        @Override
        public ICCardType[] newArray(int size) {
            return new ICCardType[size];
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
