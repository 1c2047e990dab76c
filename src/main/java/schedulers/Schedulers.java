/*
 * Holds the app's shared MainScheduler instances for new-thread, single, io, computation and main
 * work. Each of the first four is built by passing RxHelper a Callable whose call returns a nested
 * holder's INSTANCE, and the JVM creates that instance on the holder class's first use. The
 * accessors return the stored field through the matching RxHelper.wrap method, except main, which
 * returns its field directly. Computation has no accessor and is read through its field.
 */
package schedulers;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import plugins.RxHelper;

import reactive.MainScheduler;

public final class Schedulers {

    @NonNull
    public final static MainScheduler newThread = RxHelper.createNewThread(new NewThreadSupplier());

    public static final class NewThreadSupplier implements Callable<MainScheduler> {
        @Override
        public MainScheduler call() throws Exception {
            return NewThreadHolder.INSTANCE;
        }
    }

    public static final class NewThreadHolder {
        public static final MainScheduler INSTANCE = new io.reactivex.internal.schedulers.b_2();
    }

    @NonNull
    public final static MainScheduler single = RxHelper.createSingle(new SingleSupplier());

    public static final class SingleSupplier implements Callable<MainScheduler> {
        @Override
        public MainScheduler call() throws Exception {
            return SingleHolder.INSTANCE;
        }
    }

    public static final class SingleHolder {
        public static final MainScheduler INSTANCE = new schedulerimpl.SingleScheduler();
    }

    @NonNull
    public final static MainScheduler io = RxHelper.createIo(new IoSupplier());

    public static final class IoSupplier implements Callable<MainScheduler> {
        @Override
        public MainScheduler call() throws Exception {
            return IoHolder.INSTANCE;
        }
    }

    public static final class IoHolder {
        public static final MainScheduler INSTANCE = new schedulerimpl.IoScheduler();
    }

    @NonNull
    public final static MainScheduler computation = RxHelper.createComputation(new ComputationSupplier());

    public static final class ComputationSupplier implements Callable<MainScheduler> {
        @Override
        public MainScheduler call() throws Exception {
            return ComputationHolder.INSTANCE;
        }
    }

    public static final class ComputationHolder {
        public static final MainScheduler INSTANCE = new schedulerimpl.ComputationScheduler();
    }

    /**
     * Taken directly from AndroidSchedulers.mainThread, with no supplier or RxHelper step.
     */
    @NonNull
    public final static MainScheduler main = schedulerimpl.AndroidSchedulers.mainThread();

    @NonNull
    public static MainScheduler main() {
        return main;
    }

    @NonNull
    public static MainScheduler single() {
        return RxHelper.wrapSingle(single);
    }

    /**
     * Wraps the given executor in a new scheduler.
     */
    @NonNull
    public static MainScheduler fromExecutor(@NonNull Executor executor) {
        // Not cached: each call builds a separate scheduler over the given executor.
        return new ExecutorScheduler(executor, false);
    }

    @NonNull
    public static MainScheduler io() {
        return RxHelper.wrapIo(io);
    }

    @NonNull
    public static MainScheduler newThread() {
        return RxHelper.wrapNewThread(newThread);
    }
}
