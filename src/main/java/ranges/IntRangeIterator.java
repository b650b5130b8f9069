/*
 * Walks first, first+step and onward, and ends after returning the value equal to last. It starts
 * exhausted when the direction of step cannot reach last, e.g. first 3 and last 1 with step 1.
 */
package ranges;

import java.util.NoSuchElementException;

import iterators.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public final int last;
    public boolean hasMore;
    public final int step;
    public int next;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;

        boolean hasMore = false;
        if(step > 0) {
            if(first <= last) {
                hasMore = true;
            }
        } else if(first >= last) {
            hasMore = true;
        }

        this.hasMore = hasMore;
        this.next = hasMore ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return hasMore;
    }

    @Override
    public final int nextInt() {
        int next = this.next;

        // E.g. 1..3 with step 1 returns 1, 2 and 3; a further call throws NoSuchElementException.
        if(next == last) {
            if(!hasMore) {
                throw new NoSuchElementException();
            }

            hasMore = false;
        } else {
            this.next = next + step;
        }

        return next;
    }
}
