package rx.observable;

import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.SchedulerSupport;
import io.reactivex.internal.operators.observable.ObservableRefCount;

import stream.Observable;

import disposable.Disposable;

import function.Consumer;

import plugin.RxHelper;

/**
 * Base class for observables that are connected to their source on demand
 * through {@link #connect}.
 */
public abstract class ConnectableObservable<T> extends Observable<T> {

    /**
     * The consumer is given the connection's Disposable, so the caller can break the connection
     * later.
     */
    public abstract void connect(@NonNull Consumer<? super Disposable> connection);

    /**
     * Returns an observable sequence that stays connected to this observable as long
     * as there is at least one subscription to this observable.
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.NONE)
    @NonNull
    public Observable<T> refCount() {
        // Each call wraps a new ObservableRefCount over this same source.
        return RxHelper.wrap(new ObservableRefCount<T>(this));
    }
}
