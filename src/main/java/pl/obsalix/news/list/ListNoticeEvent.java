/*
 * Event wrapper with one shared instance whose payload is Unit, for signals that carry no data.
 */
package pl.obsalix.news.list;

import app.navigation2.EventWrapper;

import kotlin.Unit;

public final class ListNoticeEvent extends EventWrapper {
    public static final ListNoticeEvent instance = new ListNoticeEvent(Unit.INSTANCE, 0);

    public ListNoticeEvent(Object obj, int i10) {
        super(obj, i10);
    }
}
