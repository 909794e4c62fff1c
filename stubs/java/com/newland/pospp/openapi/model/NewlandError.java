package com.newland.pospp.openapi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the device services' error type NewlandError (absent from the tree), written from
 * its callers: an error code and a message, sent to binder callbacks.
 */
public class NewlandError implements Parcelable {

    private final int code;
    private final String message;

    public NewlandError(int code) {
        this(code, (String) null);
    }

    public NewlandError(int code, Throwable cause) {
        this(code, cause == null ? null : cause.getMessage());
    }

    private NewlandError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static final Creator<NewlandError> CREATOR = new Creator<NewlandError>() {
        @Override
        public NewlandError createFromParcel(Parcel in) {
            return new NewlandError(in.readInt(), in.readString());
        }

        @Override
        public NewlandError[] newArray(int size) {
            return new NewlandError[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
    }
}
