// Stand-in for a Google Analytics for Firebase (measurement) inside renamed by the shrinker; an event parcel.
package com.google.android.gms.measurement.internal;

public class zzbh {
}
