/*
 * Defines what a presenter needs from its screen. Every RxLifecycle method is forwarded to the
 * provider from getLifecycleProvider, so an implementer supplies only that provider, a context and
 * startActivity. The transformer aliases all bind until ON_DESTROY, which postWithLoading uses so
 * that a request ends with the screen. Loading calls pass through showLoading into setLoading.
 */
package app.base;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

/**
 * The view side of a presenter: its lifecycle (streams bound to it end with the screen), loading
 * state and context.
 */
public interface BaseView extends LifecycleProvider<Lifecycle.Event> {

    LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

    Context getContext();

    void startActivity(Intent intent);

    default LifecycleProvider<Lifecycle.Event> lifecycleProvider() {
        return getLifecycleProvider();
    }

    @Override
    default Observable<Lifecycle.Event> lifecycle() {
        return getLifecycleProvider().lifecycle();
    }

    @Override
    default <T> LifecycleTransformer<T> bindUntilEvent(Lifecycle.Event event) {
        return getLifecycleProvider().bindUntilEvent(event);
    }

    @Override
    default <T> LifecycleTransformer<T> bindToLifecycle() {
        return getLifecycleProvider().bindToLifecycle();
    }

    /**
     * The other two transformer aliases resolve here, so all three end a stream at ON_DESTROY.
     */
    default <T> LifecycleTransformer<T> bindUntilDestroy() {
        return bindUntilEvent(Lifecycle.Event.ON_DESTROY);
    }

    default <T> LifecycleTransformer<T> getLifecycleTransformer() {
        return bindUntilDestroy();
    }

    default <T> LifecycleTransformer<T> lifecycleTransformer() {
        return bindUntilDestroy();
    }

    /**
     * Empty by default, so a view without a spinner can ignore loading calls.
     */
    default void setLoading(boolean loading) {
    }

    default void showLoading(boolean loading) {
        setLoading(loading);
    }
}
