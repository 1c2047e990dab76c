/*
 * Helpers for I/O around the HTTP client: quiet closing, free space on external storage, file and
 * directory deletion, and an RxJava transformer that moves upstream work to the io scheduler and
 * delivers results on the Android main thread.
 */
package com.evvavo.http.utils;

import android.os.Environment;
import android.os.StatFs;

import com.evvavo.http.callback.CallBack;
import com.evvavo.http.scheduler.RxScheduler;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class RxUtil {

    /**
     * Null is ignored and any Throwable from close is printed, so closing in a finally block never
     * replaces an exception already thrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static long getExternalStorageDirectoryAvailableBytes() {
        File filePath = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(filePath.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Both values are long, so the product is taken in long; e.g. 1000 free blocks of 4096
        // bytes gives 4,096,000.
        return availableBlocks * blockSize;
    }

    private static void deleteDir(File dir) {
        if (dir == null) return;
        if (!dir.exists()) return;
        // Path passed as a separate argument so spaces in it are not split
        String[] command = {"rm", "-r", dir.getAbsolutePath()};
        Runtime runtime = Runtime.getRuntime();
        try {
            // exec does not wait for rm to finish, so the directory may still exist when this
            // method returns.
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteFile(File file) {
        if (file == null) return;
        if (!file.exists()) return;
        if (file.isDirectory()) {
            deleteDir(file);
        } else {
            file.delete();
        }
    }


    public static <T> ObservableTransformer<T, T> _io_main(@NonNull final CallBack<T> callBack) {
        return
                upstream -> upstream
                        .subscribeOn(RxScheduler.io())
                        .unsubscribeOn(RxScheduler.io())
                        .map(t -> {
                            // onMerage runs before observeOn, on the io scheduler; a null callBack
                            // passes items through unchanged.
                            if (callBack != null) {
                                return callBack.onMerage(t);
                            }
                            return t;
                        }).observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            // doOnSubscribe sits downstream of subscribeOn, so it runs on the
                            // subscribing thread.
                            if (callBack != null) {
                                callBack.doOnSubscribe(disposable);
                            }
                        })
                        .doFinally(() -> {
                        });
    }
}
