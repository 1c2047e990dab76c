/*
 * Downloads one URL into a directory and can resume a partial download. generateObservable
 * measures a temp file named by the MD5 of the file name and asks the server for the bytes after
 * it with a Range header. FileResultFunc appends the response body to that temp file, renames it
 * to the target name and unzips it if a ZipDirectory allows. Progress is posted to the
 * ProgressHandler on the main scheduler, split between a download share and an unzip share. cancel
 * works only after generateObservable has created mCall, and fileName must be set before that
 * call, because the names are fixed there.
 */
package com.evvavo.http.request;

import android.text.TextUtils;

import com.rendalor.plugin.droidassist.LogTransform;
import com.evvavo.http.callback.ProgressHandler;
import com.evvavo.http.exception.ResourceForbiddenException;
import com.evvavo.http.exception.StorageFullException;
import com.evvavo.http.exception.UnZipException;
import com.evvavo.http.net.URLCall;
import com.evvavo.http.net.URLResponseBody;
import com.evvavo.http.scheduler.RxScheduler;
import com.evvavo.http.utils.BufferedRandomAccessFile;
import com.evvavo.http.utils.HttpUtil;
import com.evvavo.http.utils.RxUtil;
import com.evvavo.http.utils.ZipTool;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.ProtocolException;
import java.net.SocketException;

import okhttp3.Request;

public class DownloadRequest {

    private static final String TAG = "DownloadRequest";

    /**
     * Emits only from cancel; takeUntil in generateObservable completes the download stream on its
     * first item.
     */
    private PublishSubject<File> mCancelSubject;

    private String mFileName;
    private String mUrl;
    private URLCall mCall;
    private ProgressHandler mProgressHandler;
    private ZipTool.ZipDirectory mZipDirectory;
    /**
     * Set at construction and reset inside apply so each stage is timed separately for the debug
     * log; the first stage includes any delay before subscription.
     */
    private long mStartTime = System.currentTimeMillis();
    /**
     * Written by cancel on the caller's thread and read on the thread running the download, hence
     * volatile.
     */
    private volatile boolean mCancelled;

    public DownloadRequest(String url) {
        mUrl = url;
        mCancelSubject = PublishSubject.create();
    }

    private String generateFileName() {
        if (TextUtils.isEmpty(mFileName)) {
            mFileName = mUrl.substring(mUrl.lastIndexOf("/"));
        }
        return mFileName;
    }

    private File generateFile(@NonNull File targetFileDirectory, @Nullable String name) {
        if (targetFileDirectory == null || targetFileDirectory.isFile()) {
            return null;
        }

        if (!targetFileDirectory.exists()) {
            boolean mkdirs = targetFileDirectory.mkdirs();
            if (!mkdirs) {
                return null;
            }
        }

        return new File(targetFileDirectory, name);
    }

    private long accessFileLength(File file) throws Exception {
        // Mode "rwd" creates the file if it is missing, so a fresh download reads length 0 and
        // leaves an empty temp file behind.
        RandomAccessFile accessFile = new RandomAccessFile(file, "rwd");
        long fileLength = accessFile.length();
        accessFile.close();
        return fileLength;
    }

    /**
     * Does nothing until generateObservable has built mCall. Emitting first ends the stream
     * through takeUntil; the read that closing the call then cuts ends in no file and no error.
     * Clearing the handler stops any progress posts already queued, since they re-check it for null.
     */
    public void cancel() {
        if (mCall == null) {
            return;
        } else {
            // The flag is set before the call is cancelled, so the read that the cancel interrupts
            // already sees it in apply and in onErrorResumeNext.
            mCancelled = true;
            mCancelSubject.onNext(new File(""));
            mProgressHandler = null;
            RxScheduler.ioDisk(() -> mCall.cancel());
        }
    }

    public Observable<File> generateObservable(@NonNull File targetFileDirectory) {
        String fileName = generateFileName();
        // The temp file sits in the same directory as the target, so the final rename stays within
        // one directory.
        File tempFile = generateFile(targetFileDirectory, HttpUtil.md5(fileName));
        File targetFile = generateFile(targetFileDirectory, fileName);
        if (tempFile == null) {
            return Observable.error(new IOException("can not generate target file directory = " + targetFileDirectory + " fileName = " + mFileName));
        }

        long downLoadedBytes;
        try {
            // The bytes already on disk become the resume offset for both the Range header and the
            // write position.
            downLoadedBytes = accessFileLength(tempFile);
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }

        // With 1000 bytes already saved, the header is "bytes=1000-", asking only for the rest of
        // the resource.
        Request request = new Request.Builder()
                .url(mUrl)
                .header("RANGE", "bytes=" + downLoadedBytes + "-")
                .get()
                .build();
        LogTransform.d("com.evvavo.http.request.DownloadRequest.generateObservable(java.io.File)", TAG, mUrl + "?" + request.headers());
        // mCall is stored on the instance, so cancel acts only on the call from the latest
        // generateObservable.
        mCall = new URLCall(request);
        ObservableTransformer<File, File> newObservableTransformer = observable -> observable.takeUntil(mCancelSubject);

        // Nothing runs until subscription; the call executes synchronously inside map on whatever
        // scheduler the subscriber uses. While mCancelled is set, any error becomes an empty
        // completion.
        return Observable.just(mUrl).map(url -> mCall.execute().body())
                .map(new FileResultFunc(tempFile, downLoadedBytes, targetFile))
                .onErrorResumeNext(e -> mCancelled ? Observable.empty() : Observable.error(e))
                .compose(newObservableTransformer);
    }

    private int securityProgress(int progress) {
        // Keeps every posted value at 99 or below, so 100 or 105 both become 99.
        return progress >= 100 ? 99 : progress;
    }

    public DownloadRequest zipDirectory(ZipTool.ZipDirectory zipDirectory) {
        mZipDirectory = zipDirectory;
        return this;
    }

    public DownloadRequest fileName(String fileName) {
        mFileName = fileName;
        return this;
    }

    public DownloadRequest progressHandler(ProgressHandler progressHandler) {
        mProgressHandler = progressHandler;
        return this;
    }

    public class FileResultFunc implements Function<URLResponseBody, File> {

        private File mTempFile;
        private long mLength;
        private long mContentLength;
        private File mTargetFile;
        private int mProgressMax;
        private long mProgressTime;

        /**
         * Without usable unzip, the download gets the whole 0 to 100 range. Otherwise larger files
         * leave more to unzip: a 40,000,000-byte total falls in the second band, so the download
         * maps to 0 to 90 and unzip gets the remaining 10.
         */
        private void calculateProgressMax() {
            if (mZipDirectory == null || mZipDirectory.unzipUnavailable()) {
                mProgressMax = 100;
                return;
            }
            if (mContentLength <= 31457280L) {
                mProgressMax = 95;
            } else if (mContentLength <= 62914560L) {
                mProgressMax = 90;
            } else if (mContentLength <= 94371840L) {
                mProgressMax = 85;
            } else {
                mProgressMax = 80;
            }
        }

        private void upZipFile() throws UnZipException {
            if (mZipDirectory == null || mZipDirectory.unzipUnavailable()) {
                return;
            }

            try {
                // Unzip receives the leftover share, for example 100 - 90 = 10, and reports
                // through mUnZipProgressHandler, which adds its value to mProgressMax.
                ZipTool.upZipFile(mTargetFile, mZipDirectory, mUnZipProgressHandler, 100 - mProgressMax, mContentLength);
            } catch (IOException e) {
                e.printStackTrace();
                throw new UnZipException(mUrl, e);
            }
        }

        private void updateProgress() {
            if (mProgressHandler == null) {
                return;
            }

            // mProgressTime is shared with the unzip handler, so download and unzip posts are
            // throttled together to one per 100 ms.
            if (System.currentTimeMillis() - mProgressTime < 100) { // 100ms返回一次进度q
                return;
            }

            mProgressTime = System.currentTimeMillis();
            RxScheduler.main().scheduleDirect(() -> {
                // The lambda reads mLength when it runs on the main thread, not when it is
                // scheduled. For example, 50 of 200 bytes with a max of 90 gives 50 * 90 / 200 =
                // 22.
                int progress = (int) (mLength * mProgressMax / mContentLength);
                if (mProgressHandler == null) {
                    return;
                }
                mProgressHandler.updateProgress(mContentLength, mLength, securityProgress(progress));
            });
        }

        private final ProgressHandler mUnZipProgressHandler = new ProgressHandler() {

            @Override
            public void updateProgress(long total, long current, int progress) {
                if (mProgressHandler == null) {
                    return;
                }

                if (System.currentTimeMillis() - mProgressTime < 100) { // 100ms返回一次进度q
                    return;
                }

                mProgressTime = System.currentTimeMillis();
                RxScheduler.main().scheduleDirect(() -> {
                    if (mProgressHandler == null) {
                        return;
                    }
                    // The unzip value is offset by the download share: a max of 90 plus 5 gives
                    // 95, capped at 99 by securityProgress.
                    mProgressHandler.updateProgress(mContentLength, mLength, securityProgress(mProgressMax + progress));
                });
            }
        };

        private FileResultFunc(File tempFile, long length, File targetFile) {
            mTempFile = tempFile;
            // mLength starts at the resume offset, so progress counts bytes already on disk.
            mLength = length;
            mTargetFile = targetFile;
        }


        @Override
        public File apply(@NonNull URLResponseBody urlResponseBody) throws Exception {
            int code = urlResponseBody.code();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("建立连接时间:")
                    .append(System.currentTimeMillis() - mStartTime)
                    .append("-->").append("url:").append(mUrl)
                    .append("-->").append("code:").append(code)
                    .append("\n");
            LogTransform.d("com.evvavo.http.request.DownloadRequest$FileResultFunc.apply(com.evvavo.http.net.URLResponseBody)",
                    TAG, stringBuilder.toString());
            boolean success = urlResponseBody.success(code);
            if (!success) {
                // On a failed status the partial file is removed, so the next attempt starts from
                // byte 0 instead of resuming.
                RxUtil.deleteFile(mTempFile);
                throw new ResourceForbiddenException();
            }

            mStartTime = System.currentTimeMillis();

            // The body length covers only the requested range, so the total is offset plus
            // remainder; for example, 1000 saved plus 9000 sent gives 10000.
            mContentLength = mLength + urlResponseBody.contentLength();
            long externalStorageDirectoryAvailableBytes = RxUtil.getExternalStorageDirectoryAvailableBytes();
            // The request fails when free space is at most five times the total, for example 50000
            // bytes free for a 10000-byte total; a reading of 0 or less skips the check.
            if (externalStorageDirectoryAvailableBytes > 0
                    && externalStorageDirectoryAvailableBytes <= mContentLength * 5) {
                // 存储空间不足
                throw new StorageFullException(mContentLength);
            }
            calculateProgressMax();
            stringBuilder.append("读取请求长度时间:").append(System.currentTimeMillis() - mStartTime).append("\n");
            mStartTime = System.currentTimeMillis();
            updateProgress();
            BufferedRandomAccessFile randomAccessFile = new BufferedRandomAccessFile(mTempFile, "rwd");
            // Writing starts after the existing bytes, matching the offset sent in the Range
            // header.
            randomAccessFile.seek(mLength);

            BufferedInputStream bufferedInputStream = new BufferedInputStream(urlResponseBody.byteStream());
            int length = 0;
            byte[] bytes = new byte[1024 * 1024];
            try {
                while ((length = bufferedInputStream.read(bytes)) != -1) {
                    mLength += length;
                    randomAccessFile.write(bytes, 0, length);
                    updateProgress();
                }
            } catch (SocketException e) {
                e.printStackTrace();
                throw e;
            } catch (ProtocolException e) {
                e.printStackTrace();
                throw new ProtocolException("url:" + mUrl + "-->mContentLength:" + mContentLength + "-->length:" + length);
            } finally {
                // Both streams are closed on every exit, including the rethrown exceptions, so the
                // temp file is released before any rename or retry.
                RxUtil.closeQuietly(randomAccessFile);
                RxUtil.closeQuietly(bufferedInputStream);
            }

            // A last post after the loop, still subject to the 100 ms throttle.
            updateProgress();
            // A cancelled read keeps the temp file, so the next attempt resumes from it.
            if (mCancelled) {
                throw new SocketException("cancelled");
            }
            // Any earlier target file is removed first, so the rename does not run into an
            // existing file.
            RxUtil.deleteFile(mTargetFile);
            boolean renameTo = mTempFile.renameTo(mTargetFile);
            if (!renameTo) {
                throw new IOException("mTempFile = " + mTempFile + " renameTo mTargetFile = " + mTargetFile + "fail");
            }
            stringBuilder.append("下载时间:").append(System.currentTimeMillis() - mStartTime);
            LogTransform.d("com.evvavo.http.request.DownloadRequest$FileResultFunc.apply(com.evvavo.http.net.URLResponseBody)",
                    TAG, stringBuilder.toString());
            // Unzipping runs only after the rename, so it reads the finished target file; an
            // IOException there surfaces as UnZipException.
            upZipFile();
            return mTargetFile;
        }
    }

}
