package com.newland.pospp.openapi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the scanner service's scan settings ScannerContext (absent from the tree), written from its callers,
 * which only pass it over binder.
 */
public class ScannerContext implements Parcelable {

    public ScannerContext() {
    }

    protected ScannerContext(Parcel in) {
    }

    public static final Creator<ScannerContext> CREATOR = new Creator<ScannerContext>() {
        @Override
        public ScannerContext createFromParcel(Parcel in) {
            return new ScannerContext(in);
        }

        @Override
        public ScannerContext[] newArray(int size) {
            return new ScannerContext[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
