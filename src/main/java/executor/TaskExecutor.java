package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs work in the background or on the main thread.
 */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private static final MainThread MAIN_THREAD = new MainThread();
    private final ExecutorService background = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The main-thread scheduler, which can also schedule a task directly after a delay.
     */
    public static final class MainThread extends Scheduler {
        @Override
        public Worker createWorker() {
            return AndroidSchedulers.mainThread().createWorker();
        }

        public Disposable schedule(Runnable task, long delay, TimeUnit unit) {
            return scheduleDirect(task, delay, unit);
        }
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public static MainThread mainThread() {
        return MAIN_THREAD;
    }

    public static Scheduler ioScheduler() {
        return Schedulers.io();
    }

    public Scheduler.Worker worker() {
        return MAIN_THREAD.createWorker();
    }

    public void execute(Runnable task) {
        background.execute(task);
    }

    /**
     * Runs the task at once when called on the main thread, else posts it there.
     */
    public void executeOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public void runOnUiThread(Runnable task) {
        executeOnMainThread(task);
    }
}
