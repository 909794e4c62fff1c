package com.newland.pospp.openapi.model.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the card reader service's enum M1CardSAK (absent from the tree), written from its
 * callers: an M1 card SAK (callers name none); it travels over binder by name.
 */
public enum M1CardSAK implements Parcelable {
    ;

    public static final Creator<M1CardSAK> CREATOR = new Creator<M1CardSAK>() {
        @Override
        public M1CardSAK createFromParcel(Parcel in) {
            return valueOf(in.readString());
        }

        @Override
        public M1CardSAK[] newArray(int size) {
            return new M1CardSAK[size];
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
