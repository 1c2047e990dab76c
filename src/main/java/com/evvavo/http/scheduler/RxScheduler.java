/*
 * Supplies transformers that subscribe an Observable on a background scheduler and deliver its
 * emissions on the Android main thread, optionally composing a lifecycle transformer after that.
 */
package com.evvavo.http.scheduler;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import rx.ComposeTransformer;

/**
 * Thread choices for requests: work on io (or the single disk thread), results on the main
 * thread, optionally bound to a lifecycle.
 */
public class RxScheduler {

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Disk work runs on one thread, in the order posted.
     */
    public static void ioDisk(Runnable runnable) {
        // Schedulers.single is the same thread that applyGlobalSchedulersDisk subscribes on, so
        // posted runnables and those streams run one after another.
        Schedulers.single().scheduleDirect(runnable);
    }

    public static <T> ComposeTransformer<T> applySchedulers() {
        return upstream -> upstream.subscribeOn(io()).observeOn(main());
    }

    public static <T> ComposeTransformer<T> applyGlobalSchedulers(LifecycleTransformer lifecycle) {
        return upstream -> bind(upstream.subscribeOn(io()).observeOn(main()), lifecycle);
    }

    public static <T> ComposeTransformer<T> applyGlobalSchedulers(LifecycleProvider provider) {
        // A null provider yields a transformer with no lifecycle binding.
        return applyGlobalSchedulers(provider == null ? null : provider.bindToLifecycle());
    }

    public static <T> ComposeTransformer<T> applyGlobalSchedulersDisk(LifecycleTransformer lifecycle) {
        return upstream -> bind(upstream.subscribeOn(Schedulers.single()).observeOn(main()), lifecycle);
    }

    private static <T> io.reactivex.Observable<T> bind(io.reactivex.Observable<T> upstream, LifecycleTransformer lifecycle) {
        // Composed after observeOn, so the lifecycle transformer sees main-thread emissions; a
        // null lifecycle leaves the stream unbound.
        return lifecycle == null ? upstream : upstream.compose(lifecycle);
    }
}
