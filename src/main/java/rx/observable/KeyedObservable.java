/*
 * Observable carrying a fixed, possibly null key of type K alongside its emitted values.
 */
package rx.observable;

import io.reactivex.annotations.Nullable;

import stream.Observable;

public abstract class KeyedObservable<K, T> extends Observable<T> {

    public final K key;

    public KeyedObservable(@Nullable K key) {
        this.key = key;
    }
}
