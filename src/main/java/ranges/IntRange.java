/*
 * Inclusive integer range over IntProgression, empty whenever first exceeds last. All empty ranges
 * are equal and hash to -1; otherwise equality and hash use only first and last, not step.
 */
package ranges;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public final boolean equals(Object other) {
        if(other instanceof IntRange) {
            if(isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            } else return first == ((IntRange) other).first && last == ((IntRange) other).last;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // E.g. 2..5 hashes to 31*2+5 = 67.
        return isEmpty() ? -1 : 31 * first + last;
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }
}
