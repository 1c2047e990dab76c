package rx;

import io.reactivex.ObservableTransformer;

/**
 * The transformer RxScheduler hands out: threads, and a lifecycle binding where one is given.
 */
public interface ComposeTransformer<T> extends ObservableTransformer<T, T> {
}
