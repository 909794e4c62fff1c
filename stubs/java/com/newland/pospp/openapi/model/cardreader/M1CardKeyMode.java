package com.newland.pospp.openapi.model.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the card reader service's enum M1CardKeyMode (absent from the tree), written from its
 * callers: an M1 card key mode (callers name none); it travels over binder by name.
 */
public enum M1CardKeyMode implements Parcelable {
    ;

    public static final Creator<M1CardKeyMode> CREATOR = new Creator<M1CardKeyMode>() {
        @Override
        public M1CardKeyMode createFromParcel(Parcel in) {
            return valueOf(in.readString());
        }

        @Override
        public M1CardKeyMode[] newArray(int size) {
            return new M1CardKeyMode[size];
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
