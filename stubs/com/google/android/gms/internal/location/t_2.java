// Stand-in for a play-services-location inside renamed by the shrinker: the remote call that
// registers or removes a location listener on the client (implemented by app.sync.TaskDispatcher
// kinds 16 and others).
package com.google.android.gms.internal.location;

import android.os.RemoteException;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.zzac;
import com.google.android.gms.tasks.TaskCompletionSource;

public interface t_2 {
    void a(zzdz client, ListenerHolder.ListenerKey<zzac> listenerKey, boolean flag, TaskCompletionSource<Void> source)
            throws RemoteException;
}
