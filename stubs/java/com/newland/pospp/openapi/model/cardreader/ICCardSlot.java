package com.newland.pospp.openapi.model.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the card reader service's enum ICCardSlot (absent from the tree), written from its
 * callers: a chip card slot (callers name none); it travels over binder by name.
 */
public enum ICCardSlot implements Parcelable {
    ;

    public static final Creator<ICCardSlot> CREATOR = new Creator<ICCardSlot>() {
        @Override
        public ICCardSlot createFromParcel(Parcel in) {
            return valueOf(in.readString());
        }

        @Override
        public ICCardSlot[] newArray(int size) {
            return new ICCardSlot[size];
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
