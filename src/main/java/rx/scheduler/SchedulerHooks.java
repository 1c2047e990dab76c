/*
 * Creates and decorates MainScheduler instances, letting optional global hook functions replace
 * the default behaviour. initScheduler either calls the supplied Callable directly or hands it to
 * callableHook. decorateScheduler passes a scheduler through schedulerHook when one is set and
 * otherwise returns it unchanged. Each method reads the volatile hook field once into a local, so
 * a concurrent change cannot be seen as non-null and then used as null.
 */
package rx.scheduler;

import java.util.Objects;
import java.util.concurrent.Callable;

import reactive.MainScheduler;

import exceptions.ExceptionHelper;

import functions.ThrowingFunction;

/**
 * This class provides hooks to override {@link MainScheduler} instances.
 */
public final class SchedulerHooks {

    public static volatile ThrowingFunction<Callable<MainScheduler>, MainScheduler> callableHook;

    public static volatile ThrowingFunction<MainScheduler, MainScheduler> schedulerHook;

    /**
     * Any throwable goes to ExceptionHelper.propagate and its result is thrown. Because this
     * method declares no checked exceptions, that result must be unchecked.
     */
    public static <T, R> R applyHook(ThrowingFunction<T, R> f, T value) {
        try {
            return f.apply(value);
        } catch (Throwable ex) {
            throw ExceptionHelper.propagate(ex);
        }
    }

    public static MainScheduler applyCallableHook(
            ThrowingFunction<Callable<MainScheduler>, MainScheduler> f,
            Callable<MainScheduler> value) {
        MainScheduler scheduler = applyHook(f, value);
        return Objects.requireNonNull(scheduler, "Scheduler Callable returned null");
    }

    public static MainScheduler createScheduler(Callable<MainScheduler> defaultScheduler) {
        try {
            // A null result fails requireNonNull inside the try, so that NullPointerException also
            // passes through ExceptionHelper.propagate.
            MainScheduler scheduler = defaultScheduler.call();
            return Objects.requireNonNull(scheduler, "Scheduler Callable returned null");
        } catch (Throwable ex) {
            throw ExceptionHelper.propagate(ex);
        }
    }

    public static MainScheduler initScheduler(Callable<MainScheduler> s) {
        Objects.requireNonNull(s, "scheduler == null");
        ThrowingFunction<Callable<MainScheduler>, MainScheduler> f = callableHook;
        if (f == null) {
            return createScheduler(s);
        }
        return applyCallableHook(f, s);
    }

    public static MainScheduler decorateScheduler(MainScheduler s) {
        Objects.requireNonNull(s, "scheduler == null");
        ThrowingFunction<MainScheduler, MainScheduler> f = schedulerHook;
        if (f == null) {
            return s;
        }
        return applyHook(f, s);
    }
}
