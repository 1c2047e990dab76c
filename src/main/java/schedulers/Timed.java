/*
 * Immutable pairing of a value with a time and a TimeUnit, with equality and hashing based on all
 * three.
 */
package schedulers;

import io.reactivex.annotations.NonNull;

import java.util.concurrent.TimeUnit;

import functions.ObjectHelper;

/**
 * Timed holds a value together with a time and its unit.
 */
public final class Timed<T> {
    public final T value;

    /** 时间 */
    public final long time;

    /** 当前时间单位 */
    public final TimeUnit unit;

    /**
     * Only unit is null-checked; value is stored unchecked, and hashCode treats a null value as 0.
     */
    public Timed(@NonNull T value, long time,@NonNull TimeUnit unit) {
        this.value = value;
        this.time = time;
        this.unit = ObjectHelper.requireNonNull(unit, "unit is null");
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Timed) {
            Timed<?> v = (Timed<?>)o;
            return ObjectHelper.equals(value, v.value)
                    && time == v.time
                    && ObjectHelper.equals(unit, v.unit);

        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = value != null ? value.hashCode() : 0;
        long time = this.time;
        // Folds the long time into an int by XOR with its own shifted bits, then mixes in the
        // unit. For example, value hash 0 and time 5 give 5, and the result is 5 * 31 +
        // unit.hashCode().
        h = h * 31 + (int)(time ^ (time >>> 31));
        return h * 31 + unit.hashCode();

    }

    public long time() {
        return time;
    }
    @NonNull
    public T value() {
        return value;
    }

    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
