// Stand-in for a Google Analytics for Firebase (measurement) inside renamed by the shrinker; a client whose service c is checked before a call that the client side never makes.
package com.google.android.gms.measurement.internal;

public class zzjd {
    public final Service c = new Service();

    public static class Service {
        public void Q() {}

        public Service zzn() { return this; }

        public void zzg() {}
    }
}
