package com.newland.pospp.openapi.model.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the card reader service's power-on result RFResult (absent from the tree), written from its callers,
 * which only pass it over binder.
 */
public class RFResult implements Parcelable {

    public RFResult() {
    }

    protected RFResult(Parcel in) {
    }

    public static final Creator<RFResult> CREATOR = new Creator<RFResult>() {
        @Override
        public RFResult createFromParcel(Parcel in) {
            return new RFResult(in);
        }

        @Override
        public RFResult[] newArray(int size) {
            return new RFResult[size];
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
