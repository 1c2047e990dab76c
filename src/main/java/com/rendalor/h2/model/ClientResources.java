/*
 * Holds the URLs of two downloadable config resources, persisted through DataStoreHelper under the
 * class name, and fetches them into the app's config directory. get returns the saved copy or a
 * built-in default; fetchDecoded then copies a bundled asset and starts both downloads, and
 * download retries failed transfers while the network is up. Files that already exist with content
 * are not fetched again.
 */
package com.rendalor.h2.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evvavo.http.YogaHttp;
import com.evvavo.http.scheduler.RxScheduler;

import download.DownloadFiles;

import app.callback.FileObserver;

import app.ctx.AppGlobals;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import app.util.FileUtils;

import app.util.NetworkUtils;

import logger.FileLogger;

import app.util3.DataStoreHelper;

public class ClientResources implements Serializable {
    private static final long serialVersionUID = 6832514416089206334L;

    public String city_list_index_json;
    public String infinite_wisdom_mp3;

    /**
     * 下载支持重试
     */
    private static void download(String url, File dir, String name,
                                 int[] tries, boolean force, DownloadListener listener) {
        // Skips the work when the URL is empty, the directory is null, or, unless force is set,
        // the file already exists with content.
        if (TextUtils.isEmpty(url)) return;
        if (dir == null) return;
        File file = new File(dir, name);
        if (!force && file.exists() && file.length() > 0) return;
        YogaHttp.download(url)
                .fileName(name)
                .generateObservable(dir)
                .compose(RxScheduler.applySchedulers())
                .subscribe(new FileObserver() {

                    @Override
                    public void onNext(File file) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                        FileLogger.log(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (NetworkUtils.isNetworkConnected()) {
                            // tries is a one-element array shared by every recursive call, so all
                            // retries draw on one counter; starting at 5 allows up to six
                            // attempts. With no network the listener fails at once without
                            // retrying.
                            if (tries[0] > 0) {
                                tries[0]--;
                                download(url, dir, name, tries, force, listener);
                            } else {
                                if (listener != null) {
                                    listener.onFail();
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.onFail();
                            }
                        }
                    }
                });
    }

    private static void copyAssetsToTargetDir(File targetDir,
                                              String target,
                                              String fromAssets) {
        // Copies the asset only when the target is missing or empty; an IOException is printed and
        // not rethrown.
        if (targetDir == null) return;
        File file = new File(targetDir, target);
        if (DownloadFiles.isNonEmpty(file)) return;
        try {
            FileUtils.writeStreamToFile(AppGlobals.getYoga()
                    .getAssets()
                    .open(fromAssets), file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    private static ClientResources createDefault() {
        // Used when nothing has been saved, so get never returns null.
        final ClientResources ret = new ClientResources();
        ret.city_list_index_json = "https://cdn.example/appFile/city_list_index.json";
        ret.infinite_wisdom_mp3 = "https://cdn.example/appFile/infinite%20wisdom.mp3";
        return ret;
    }

    @NonNull
    public static ClientResources get() {
        final ClientResources ret = DataStoreHelper.getInstance()
                .getObject(
                        ClientResources.class.getName(),
                        ClientResources.class);
        return ret == null ? createDefault() : ret;
    }

    public void fetchDecoded() {
        // Copies the bundled short clip first, then starts both downloads with force off, so files
        // already present are kept; each download gets its own retry counter of 5 and no listener.
        copyAssetsToTargetDir(FileUtils.getAppDir(AppGlobals.getYoga(), "config"),
                "infinite_wisdom_short.mp3", "infinite_wisdom_short.mp3");
        File dir;
        dir = FileUtils.getAppDir(AppGlobals.getYoga(), "config");
        download(city_list_index_json, dir, "city_list.json",
                new int[]{5}, false, null);
        download(infinite_wisdom_mp3, dir, "infinite_wisdom.mp3",
                new int[]{5}, false, null);
    }

    /**
     * Stores under the same key that get reads.
     */
    public static void save(@NonNull ClientResources resources) {
        DataStoreHelper
                .getInstance()
                .putObject(
                        ClientResources.class.getName(),
                        resources
                );
    }

    /**
     * onFail fires when retries are used up or the network is down; onSuccess fires from onNext of
     * a completed transfer.
     */
    public interface DownloadListener {

        void onSuccess();

        void onFail();
    }
}
