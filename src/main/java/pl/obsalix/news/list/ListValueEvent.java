/*
 * Event wrapper that forwards its payload and integer to EventWrapper.
 */
package pl.obsalix.news.list;

import app.navigation2.EventWrapper;

public final class ListValueEvent extends EventWrapper {
    public ListValueEvent(Object obj, int i10) {
        super(obj, i10);
    }
}
