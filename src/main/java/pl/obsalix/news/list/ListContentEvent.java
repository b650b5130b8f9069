/*
 * Event wrapper that hands its payload and integer to EventWrapper.
 */
package pl.obsalix.news.list;

import app.navigation2.EventWrapper;

public final class ListContentEvent extends EventWrapper {
    public ListContentEvent(Object obj, int i10) {
        super(obj, i10);
    }
}
