/*
 * Immutable holder pairing a value with a time and its unit, with value-based equality, hashing
 * and a readable string form.
 */
package app.rx;

import app.functions.ObjectHelper;

import java.util.concurrent.TimeUnit;

public final class Timed {

    public final Object value;
    public final long time;
    public final TimeUnit unit;

    public Timed(Object value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        // Only the unit is required; a null value is allowed, and hashCode counts it as 0.
        ObjectHelper.requireNonNull(unit, "unit is null");
        this.unit = unit;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Timed) {
            final Timed o = (Timed) other;
            return ObjectHelper.equal(value, o.value)
                    && time == o.time
                    && ObjectHelper.equal(unit, o.unit);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        int result = value != null ? value.hashCode() : 0;
        long timestamp = this.time;
        // Folds bits from position 31 upward into the low bits before narrowing to int, so times
        // beyond the int range still change the hash; for time 1 this adds 1.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 31));
        result = 31 * result + unit.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
