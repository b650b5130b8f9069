/*
 * Event wrapper exposing one shared instance whose payload is Unit, for data-free signals.
 */
package pl.obsalix.news.list;

import app.navigation2.EventWrapper;

import kotlin.Unit;

public final class ListTriggerEvent extends EventWrapper {
    public static final ListTriggerEvent instance = new ListTriggerEvent(Unit.INSTANCE, 0);

    public ListTriggerEvent(Object obj, int i10) {
        super(obj, i10);
    }
}
