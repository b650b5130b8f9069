/*
 * A shared sequence with no elements: iterating yields the shared EmptyIterator, and drop returns
 * the same instance for any n, without checking n.
 */
package app.sequence;

import java.util.Iterator;

import iteration.EmptyIterator;

public final class EmptySequence implements Sequence, DroppableSequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public Sequence drop(int n) {
        return INSTANCE;
    }
}
