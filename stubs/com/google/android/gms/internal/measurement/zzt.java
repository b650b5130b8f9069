// Stand-in for a Google Analytics for Firebase (measurement) inside renamed by the shrinker; a value wrapper.
package com.google.android.gms.internal.measurement;

public class zzt {
    public final Object value;

    public zzt(Object value) { this.value = value; }
}
