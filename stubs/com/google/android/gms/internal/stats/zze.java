// Stand-in for a Google Play services inside renamed by the shrinker: a supplier of a flag value,
// implemented by the merged dispatcher app.sync.TaskDispatcher. The real play-services-stats class
// of this name is an empty interface, so the call has a default and its own implementers keep
// working.
package com.google.android.gms.internal.stats;

public interface zze {
    default Object zza() { return null; }
}
