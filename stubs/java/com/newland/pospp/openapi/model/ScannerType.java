package com.newland.pospp.openapi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the scanner service's enum ScannerType (absent from the tree), written from its
 * callers, which name no constant; it travels over binder by name.
 */
public enum ScannerType implements Parcelable {
    ;

    public static final Creator<ScannerType> CREATOR = new Creator<ScannerType>() {
        @Override
        public ScannerType createFromParcel(Parcel in) {
            return valueOf(in.readString());
        }

        @Override
        public ScannerType[] newArray(int size) {
            return new ScannerType[size];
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
