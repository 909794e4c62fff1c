/*
 * Carries a USB device description (a device type, a count and four identifier strings) across
 * Android process boundaries as a Parcelable. writeToParcel, the Parcel constructor and
 * readFromParcel all walk the fields in one fixed order: two ints, then four strings. CREATOR
 * rebuilds instances through the Parcel constructor, and toString prints the same fields one per
 * line.
 */
package com.newland.nsdk.dock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class USBInfo implements Parcelable{

    public int deviceType;
    public int count;

    public String factoryID;
    public String manufacturerID;
    public String manufacturerName;
    public String supplierID;

    /**
     * The empty constructor leaves the ints at 0 and the strings null, for callers that fill the
     * fields directly or later call readFromParcel.
     */
    public USBInfo() {
    }

    /**
     * 从Parcel构造
     *
     * @param in Parcel
     */
    protected USBInfo(Parcel in) {
        // Reads must follow the write order in writeToParcel exactly; swapping two lines would
        // silently shift every later value.
        deviceType = in.readInt();
        count = in.readInt();

        factoryID = in.readString();
        manufacturerID = in.readString();
        manufacturerName = in.readString();
        supplierID = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    /**
     * 写入数据
     *
     * @param dest  Parcel
     * @param flags flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(deviceType);
        dest.writeInt(count);

        dest.writeString(factoryID);
        dest.writeString(manufacturerID);
        dest.writeString(manufacturerName);
        dest.writeString(supplierID);
    }


    /**
     * 从Parcel读取数据
     *
     * @param parcel Parcel
     */
    public void readFromParcel(Parcel parcel) {
        // Reads in the same sequence as the Parcel constructor, but refills this existing instance
        // instead of creating one.
        deviceType = parcel.readInt();
        count = parcel.readInt();

        factoryID = parcel.readString();
        manufacturerID = parcel.readString();
        manufacturerName = parcel.readString();
        supplierID = parcel.readString();
    }


    public static final Creator<USBInfo> CREATOR = new Creator<USBInfo>() {
        @Override
        public USBInfo createFromParcel(Parcel parcel) {
            return new USBInfo(parcel);
        }

        @Override
        public USBInfo[] newArray(int size) {
            return new USBInfo[size];
        }
    };

    @Override
    public String toString() {
        return "Device type:" + deviceType + "\n" +
                "USB count:" + count + "\n" +
                "Factory ID:" + factoryID + "\n" +
                "Manufacturer ID:" + manufacturerID + "\n" +
                "Manufacturer name:" + manufacturerName + "\n" +
                "Supplier ID:" + supplierID;
    }

}
