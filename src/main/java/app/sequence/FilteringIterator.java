/*
 * Lazily iterates either a FilteringSequence or a PredicateSequence over the source's iterator,
 * chosen by mode. hasNext and next look one element ahead into nextValue and track it with state,
 * so repeated hasNext calls consume nothing. next hands the element out and resets state to -1 so
 * the following call fetches again.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.Marker;

public final class FilteringIterator implements Iterator, Marker {
    public final Iterator iterator;
    // 0: filters a FilteringSequence, 1: takes from a PredicateSequence while the predicate holds
    public final int mode;
    public Object nextValue;
    // -1: not computed yet, 0: exhausted, 1: nextValue is ready
    public int state;
    public final Sequence source;

    public FilteringIterator(FilteringSequence source) {
        this.mode = 0;
        this.source = source;
        this.iterator = source.source.iterator();
        this.state = -1;
    }

    public FilteringIterator(PredicateSequence source) {
        this.mode = 1;
        this.source = source;
        this.iterator = ((Sequence) source.sequence).iterator();
        this.state = -1;
    }

    /**
     * Skips elements until the predicate result equals sendWhen, so sendWhen false keeps the
     * elements the predicate rejects. With source 1,2,3,4, an is-even predicate and sendWhen true,
     * this yields 2, then 4, then sets state 0.
     */
    public void advanceFiltered() {
        FilteringSequence filterSequence = (FilteringSequence) source;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            boolean predicateResult = (Boolean) filterSequence.predicate.invoke(element);
            if (predicateResult == filterSequence.sendWhen) {
                nextValue = element;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    /**
     * Tests only the very next element. The first one that fails the predicate sets state 0, and
     * since state 0 is never reset, iteration ends there for good. With source 1,2,3,4 and
     * predicate x < 3 it yields 1 and 2, and 4 is never tested.
     */
    public void advanceFilteredAlt() {
        if (iterator.hasNext()) {
            Object element = iterator.next();
            PredicateSequence predicateSequence = (PredicateSequence) source;
            boolean predicateResult = (Boolean) predicateSequence.predicate.invoke(element);
            if (predicateResult) {
                nextValue = element;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    @Override
    public boolean hasNext() {
        if (mode == 0) {
            if (state == -1) {
                advanceFiltered();
            }
            return state == 1;
        } else {
            if (state == -1) {
                advanceFilteredAlt();
            }
            return state == 1;
        }
    }

    @Override
    public Object next() {
        if (mode == 0) {
            if (state == -1) {
                advanceFiltered();
            }
            if (state == 0) {
                throw new NoSuchElementException();
            }
            Object tmp = nextValue;
            // Clears the slot so the iterator does not keep the handed-out element reachable.
            nextValue = null;
            state = -1;
            return tmp;
        } else {
            if (state == -1) {
                advanceFilteredAlt();
            }
            if (state == 0) {
                throw new NoSuchElementException();
            }
            Object tmp = nextValue;
            nextValue = null;
            state = -1;
            return tmp;
        }
    }

    @Override
    public void remove() {
        if (mode == 0) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        } else {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
