/*
 * Runs downloads keyed by package name. addDownloadQueue builds a YogaHttp request, tracks it in
 * the requests map, stores the wrapper with state 2 and subscribes. The success or failure
 * callbacks then save state 6 or 4, drop the map entry and notify listeners, while cancellation
 * paths write state 5 through the DAO. Listeners live in a copy-on-write list, so they can be
 * added or removed during a notification.
 */
package download;

import androidx.annotation.NonNull;

import app.ctx.AppGlobals;

import app.download.dao.DownloadWrapperDao;

import app.util.FileUtils;

import app.util.NetworkUtils;

import app.util.PrefsStore;

import app.util3.BuglyUtil;

import com.rendalor.h2.database.YogaDatabase;
import com.rendalor.h2.model.DownloadWrapper;
import com.rendalor.plugin.droidassist.LogTransform;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.ResourceForbiddenException;
import com.evvavo.http.exception.StorageFullException;
import com.evvavo.http.exception.UnZipException;
import com.evvavo.http.request.DownloadRequest;
import com.evvavo.http.scheduler.RxScheduler;
import com.evvavo.http.utils.ZipTool;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import logger.FileLogger;

public class DownloadManager {
  public static DownloadManager instance;

  public final DownloadWrapperDao downloadDao = YogaDatabase.getInstance().getDownloadWrapperDao();
  /**
   * Active requests by package; an entry lives from addDownloadQueue until success, final failure,
   * cancelDownload or cancelAll removes it.
   */
  public final Map<String, DownloadRequest> requests = new HashMap<>();
  public final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();

  public static DownloadManager getInstance() {
    if (instance == null) {
      instance = new DownloadManager();
    }
    return instance;
  }

  public static File getSessionDir(String pkg) {
    return FileUtils.getAppDir(AppGlobals.getContext(), "session");
  }

  public static File getMusicDir() {
    return FileUtils.getAppDir(AppGlobals.getContext(), "music");
  }

  /**
   * Removing first keeps a listener registered at most once and moves it to the end of the
   * notification order.
   */
  public void addListener(DownloadListener listener) {
    this.listeners.remove(listener);
    this.listeners.add(listener);
  }

  public void removeListener(DownloadListener listener) {
    this.listeners.remove(listener);
  }

  /**
   * Checks run in order: unavailable reports error 3, completed without update just reports 100,
   * already downloading is left alone; otherwise it is queued.
   */
  public void resumeDownload(DownloadWrapper wrapper) {
    if (wrapper == null) {
      return;
    }
    //结果已经失效,报错
    if (wrapper.unAvailable()) {
      notifyError(wrapper, 3, 0);
      FileLogger.log(wrapper);
      return;
    }
    if (wrapper.completed() && !wrapper.needUpdate()) {
      notifyProgress(wrapper, 100);
      return;
    }
    if (wrapper.isDownloading()) {
      return;
    }
    // findWrapper returns null unless a request is tracked for this package, so the
    // cancel-and-mark branch needs a live map entry.
    DownloadWrapper record = findWrapper(wrapper.pkg);
    if (wrapper.equals(record)) {
      if (record.isDownloading()) {
        return;
      }
      cancelRequest(wrapper.pkg);
      updateState(wrapper.pkg);
    }
    addDownloadQueue(wrapper);
  }

  // Marks the stored record as cancelled (state 5).
  public final void updateState(String packageName) {
    downloadDao.updateStateByPkgs(5, packageName);
  }

  /**
   * Unlike cancelDownload this keeps the map entry, leaves the wrapper unchanged and notifies
   * nobody; callers pair it with updateState.
   */
  public final void cancelRequest(String packageName) {
    DownloadRequest request = requests.get(packageName);
    if (request == null) {
      return;
    }
    request.cancel();
  }

  /**
   * Does nothing when no request is tracked, so a download that already finished or failed is not
   * reset to state 5.
   */
  public void cancelDownload(@NonNull DownloadWrapper wrapper) {
    DownloadRequest request = requests.get(wrapper.pkg);
    if (request == null) {
      return;
    }
    request.cancel();
    wrapper.state = 5; // cancelled
    downloadDao.saveWrapper(wrapper);
    requests.remove(wrapper.pkg);
    notifyCancelled(wrapper);
  }

  /**
   * Each record persisted in state 2 has any tracked request cancelled and is marked 5; no new
   * request is started.
   */
  public void restartInterrupted() {
    // State 2: downloading
    List<DownloadWrapper> interruptedList = downloadDao.findByState(2);
    for (DownloadWrapper wrapper : interruptedList) {
      cancelRequest(wrapper.pkg);
      updateState(wrapper.pkg);
    }
  }

  public void cancelAll() {
    for (String pkg : requests.keySet()) {
      cancelRequest(pkg);
      updateState(pkg);
    }
    requests.clear();
  }

  public void notifyProgress(@NonNull final DownloadWrapper wrapper, int progress) {
    for (DownloadListener listener : listeners) {
      listener.onDownloadProgress(wrapper, progress);
    }
  }

  public void notifyCancelled(@NonNull final DownloadWrapper wrapper) {
    for (final DownloadListener listener : listeners) {
      listener.onDownloadCancelled(wrapper);
    }
  }

  public void notifyError(@NonNull final DownloadWrapper downloadWrapper, final int errorType, final long size) {
    for (final DownloadListener listener : listeners) {
      listener.onDownloadError(downloadWrapper, errorType, size);
    }
  }

  public DownloadWrapper findWrapper(String pkg) {
    DownloadRequest request = requests.get(pkg);
    if (request == null) {
      return null;
    }
    return downloadDao.findByPkg(pkg);
  }

  public final void addDownloadQueue(@NonNull final DownloadWrapper wrapper) {
    PrefsStore.putBoolean("download_connectivity_is_wifi", NetworkUtils.isWifiConnected());
      //获取下载地址
      String url = wrapper.getDownloadUrl();
      LogTransform.d("com.rendalor.h2.components.download.DownloadManager.addDownloadQueue(com.rendalor.h2.model.DownloadWrapper)",
              "DownloadManager", "addDownloadQueue:" + url);
      ZipTool.ZipDirectory zipDir = wrapper.getZipDirectory();

      DownloadRequest request = YogaHttp.download(url)
              .fileName(wrapper.getFileName())
              .zipDirectory(zipDir)
              .progressHandler((totalSize, currentSize, progress) ->
                      updateProgress(wrapper, totalSize, currentSize, progress));

      // State 2 and the map entry are set before subscribing, so findWrapper sees the package as
      // tracked even before the first progress callback.
      wrapper.state = 2; // downloading
      requests.put(wrapper.pkg, request);
      downloadDao.insert(wrapper);

      request.generateObservable(zipDir.dir)
              .compose(RxScheduler.applySchedulers())
              .subscribe(file -> onDownloadSuccess(wrapper, file),
                      throwable -> onDownloadFailure(wrapper, throwable))
              .isDisposed();
  }

  /**
   * Called by the request's progress handler; the wrapper is changed in place but only saved later
   * on success, failure or cancel.
   */
  private void updateProgress(DownloadWrapper wrapper, long totalSize, long currentSize, int progress) {
    wrapper.totalSize = totalSize;
    wrapper.currentSize = currentSize;
    wrapper.progress = progress;
    notifyProgress(wrapper, progress);
  }

  private void onDownloadSuccess(DownloadWrapper wrapper, File destDir) throws Exception {
    wrapper.state = 6; // completed
    requests.remove(wrapper.pkg);
    downloadDao.saveWrapper(wrapper);
    notifyProgress(wrapper, 100);
  }

  private void onDownloadFailure(DownloadWrapper wrapper, Throwable ex) throws Exception {
    ex.printStackTrace();
    BuglyUtil.reportCaughtThrowable(ex);
    //更新请求地址
    if (ex instanceof ResourceForbiddenException) {
      // A forbidden resource moves to the next URL and requeues the same wrapper, replacing its
      // map entry; only when no URL remains does it fail with type 1.
      boolean nextUrl = wrapper.nextDownloadingUrl();
      if (nextUrl) {
        addDownloadQueue(wrapper);
      } else {
        wrapper.state = 4; // failed
        requests.remove(wrapper.pkg);
        downloadDao.saveWrapper(wrapper);
        notifyError(wrapper, 1, 0);
      }
      return;
    }
    wrapper.state = 4; // failed
    requests.remove(wrapper.pkg);
    downloadDao.saveWrapper(wrapper);
    // Error type goes from most specific: storage full gives 5 with the exception's size, unzip
    // failure 6, no network 2, anything else 1.
    int errorType = 1;
    long size = 0;
    if (ex instanceof StorageFullException) {
      errorType = 5;
      size = ((StorageFullException) ex).getSize();
    } else if (ex instanceof UnZipException) {
      errorType = 6;
    } else {
      if (!NetworkUtils.isNetworkConnected()) {
        errorType = 2;
      }
    }
    notifyError(wrapper, errorType, size);
  }

  /**
   * Valid only when the pkg directory under the session dir, its sign file and its assets path all
   * have content; an empty directory still passes.
   */
  public static boolean isSessionValid(String pkg) {
    File sessionDir = getSessionDir(pkg);
    File resoucesDir = new File(sessionDir + File.separator + pkg);
    File sessionFile = new File(resoucesDir + File.separator + "assets");
    File signFile = new File(resoucesDir, "sign");
    return DownloadFiles.isNonEmpty(resoucesDir)
        && DownloadFiles.isNonEmpty(signFile)
        && DownloadFiles.isNonEmpty(sessionFile);
  }
}
