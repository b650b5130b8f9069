/*
 * Event wrapper with a shared instance carrying Unit, used where no payload data is needed.
 */
package pl.obsalix.news.list;

import app.navigation2.EventWrapper;

import kotlin.Unit;

public final class ListSignalEvent extends EventWrapper {
    public static final ListSignalEvent instance = new ListSignalEvent(Unit.INSTANCE, 0);

    public ListSignalEvent(Object obj, int i10) {
        super(obj, i10);
    }
}
