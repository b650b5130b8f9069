/*
 * Delivers a FontResult in one of two ways, chosen by caseIndex. Case 0 passes the result to the
 * held e_2 through n. Any other value treats the held object as a request key and notifies every
 * ResultCallback waiting on it in FontRequestLoader.pendingRequests.
 */
package fonts;

import java.util.ArrayList;

import callback.ResultCallback;

import containers.SimpleArrayMap;

import io.reactivex.internal.operators.single.e_2;

public final class FontResultConsumer implements ResultCallback {
    public final int caseIndex;
    public final Object dispose;

    public FontResultConsumer(Object obj, int i) {
        this.caseIndex = i;
        this.dispose = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                FontResult fontResult = (FontResult) obj;
                e_2 emitter = (e_2) this.dispose;
                // A null result is turned into a -3 result, so the emitter never receives null.
                if (fontResult == null) {
                    fontResult = new FontResult(-3);
                }
                emitter.n(fontResult);
                return;
            default:
                FontResult result = (FontResult) obj;
                String str = (String) this.dispose;
                Object lock = FontRequestLoader.lock;
                ArrayList arrayList;
                synchronized (lock) {
                    SimpleArrayMap simpleArrayMap = FontRequestLoader.pendingRequests;
                    arrayList = (ArrayList) simpleArrayMap.get(str);
                    // With no list for this key there is no one to notify.
                    if (arrayList == null) {
                        return;
                    }
                    // The list is removed while the lock is held, so each waiting list is taken
                    // and notified at most once.
                    simpleArrayMap.remove(str);
                }
                // Callbacks are notified outside the lock.
                for (int i = 0; i < arrayList.size(); i++) {
                    ((ResultCallback) arrayList.get(i)).accept(result);
                }
                return;
        }
    }
}
