/*
 * Filters another sequence lazily: nothing is evaluated until iteration. Each iterator() call
 * starts a fresh FilteringIterator over a new source iterator, which runs the predicate again.
 */
package app.sequence;

import java.util.Iterator;

import app.functions.Callback2;

public final class FilteringSequence implements Sequence {
    public final Sequence source;
    public final boolean sendWhen;
    public final Callback2 predicate;

    public FilteringSequence(Sequence source, boolean sendWhen, Callback2 predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilteringIterator(this);
    }
}
