/*
 * Event wrapper forwarding its payload and integer to EventWrapper.
 */
package pl.obsalix.news.list;

import app.navigation2.EventWrapper;

public final class ListPayloadEvent extends EventWrapper {
    public ListPayloadEvent(Object obj, int i10) {
        super(obj, i10);
    }
}
