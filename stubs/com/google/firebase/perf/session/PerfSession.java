package com.google.firebase.perf.session;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Firebase Performance's session (firebase-perf is not served here): a parcelable session id; nothing is measured. */
public class PerfSession implements Parcelable {
    public static final Parcelable.Creator<PerfSession> CREATOR = new Parcelable.Creator<PerfSession>() {
        @Override
        public PerfSession createFromParcel(Parcel in) {
            return new PerfSession(in.readString());
        }

        @Override
        public PerfSession[] newArray(int size) {
            return new PerfSession[size];
        }
    };

    private final String sessionId;

    public PerfSession(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the id is parcelled; Firebase Performance also parcels a collection flag and timer.
        dest.writeString(sessionId);
    }
}
