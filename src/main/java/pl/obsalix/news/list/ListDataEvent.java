/*
 * Event wrapper passing its payload and integer straight to EventWrapper.
 */
package pl.obsalix.news.list;

import app.navigation2.EventWrapper;

public final class ListDataEvent extends EventWrapper {
    public ListDataEvent(Object obj, int i10) {
        super(obj, i10);
    }
}
