// Stand-in for Google Play services' com.google.android.gms.common.api.Status: the outcome code of a call
// (0 or below is success) and its message; its CREATOR reads the two from a parcel, in that order.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Result {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        public Status createFromParcel(Parcel in) { return new Status(in.readInt(), in.readString()); }
        public Status[] newArray(int size) { return new Status[size]; }
    };

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }
}
