// Stand-in for a Google Play services inside renamed by the shrinker: a supplier of a flag value,
// implemented by the merged dispatcher app.sync.TaskDispatcher.
package com.google.android.gms.internal.stats;

public interface zze {
    Object zza();
}
