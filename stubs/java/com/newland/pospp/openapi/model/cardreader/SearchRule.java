package com.newland.pospp.openapi.model.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the card reader service's search rule SearchRule (absent from the tree), written from its callers,
 * which only pass it over binder.
 */
public class SearchRule implements Parcelable {

    public SearchRule() {
    }

    protected SearchRule(Parcel in) {
    }

    public static final Creator<SearchRule> CREATOR = new Creator<SearchRule>() {
        @Override
        public SearchRule createFromParcel(Parcel in) {
            return new SearchRule(in);
        }

        @Override
        public SearchRule[] newArray(int size) {
            return new SearchRule[size];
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
