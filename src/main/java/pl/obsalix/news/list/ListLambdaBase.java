/*
 * Abstract EventWrapper subclass that forwards its payload and integer unchanged.
 */
package pl.obsalix.news.list;

import app.navigation2.EventWrapper;

public abstract class ListLambdaBase extends EventWrapper {
    public ListLambdaBase(Object obj, int i10) {
        super(obj, i10);
    }
}
