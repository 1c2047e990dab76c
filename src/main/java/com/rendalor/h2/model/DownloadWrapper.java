/*
 * Room entity for one downloadable resource package, keyed by pkg, holding its candidate URLs,
 * version code, progress and state. The URL helpers start from the first URL and can step through
 * the list one by one. The directory and file helpers place session, plan and
 * intelligence-schedule content under DownloadManager's session dir. completed and needUpdate
 * inspect that directory on disk, and isPause first refreshes state and progress from the
 * database.
 */
package com.rendalor.h2.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.rendalor.h2.database.YogaDatabase;
import com.evvavo.http.utils.ZipTool;

import download.DownloadFiles;
import download.DownloadManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import converter.StringListConverter;

import app.download.dao.DownloadWrapperDao;

import logger.FileLogger;

@Entity
public class DownloadWrapper implements Serializable {
    @Ignore
    public static final int SESSION = 1;
    @Ignore
    public static final int PLAN = 2;
    @Ignore
    public static final int INTELLIGENCE_SCHEDULE = 4;

    @NonNull
    @PrimaryKey
    public String pkg;
    /**
     * 下载的唯一标识 , 暂定 session id
     */
    public String resourceId;
    public int resourceType;
    public String resourceTitle;
    public String resourceObjId;
    public int vc;
    /**
     * The byte sizes are runtime values only; Room does not store them.
     */
    @Ignore
    public long currentSize;
    @Ignore
    public long totalSize;
    /**
     * Room cannot store a List column directly, so StringListConverter maps it to and from a
     * single value.
     */
    @TypeConverters(StringListConverter.class)
    public List<String> urls;
    public String downloadingUrl;//当前的下载地址

    public int progress;
    public long startTime = System.currentTimeMillis();

    /**
     * 下载状态，初始为 1；2 下载中，5 已暂停
     */
    public int state = 1;

    @NonNull
    public String getDownloadUrl() {
        // Picks the first URL only when none is chosen yet. With no URLs at all, it returns
        // downloadingUrl unchanged.
        if (TextUtils.isEmpty(downloadingUrl) && !getUrls().isEmpty()) {
            downloadingUrl = getUrls().get(0);
        }
        return downloadingUrl;
    }

    public boolean nextDownloadingUrl() {
        // With urls [a, b]: current a moves to b and returns true; current b gives next 2, which
        // is past the end, so the method returns false with nothing changed. A current URL not in
        // the list gives indexOf -1, so next is 0 and the first URL is chosen.
        int next = getUrls().indexOf(downloadingUrl) + 1;
        //防止 indexOf 失败， 尝试第一下
        if (next < 0 || next >= getUrls().size()) return false;

        downloadingUrl = getUrls().get(next);
        return true;
    }

    private List<String> getUrls() {
        // Creates and stores an empty list when missing, so the URL helpers never see null.
        if (urls == null) urls = new ArrayList<>();
        return urls;
    }

    /**
     * Removes null and empty entries in place and returns the same list object; null or empty
     * input comes back as is. The list must support Iterator.remove, otherwise the call throws
     * UnsupportedOperationException.
     */
    public static List<String> denoise(List<String> urls) {
        if (urls != null && !urls.isEmpty()) {
            Iterator<String> i = urls.iterator();
            while (i.hasNext()) {
                if (TextUtils.isEmpty(i.next())) i.remove();
            }
        }
        return urls;
    }

    public ZipTool.ZipDirectory getZipDirectory() {
        int zipType;
        File dir;
        // Session, plan and intelligence-schedule resources get zip type 1 with their session
        // directory. Any other type gets type 0 and a null directory, and the type is logged.
        switch (resourceType) {
            case SESSION:
            case PLAN:
            case INTELLIGENCE_SCHEDULE:
                zipType = 1;
                dir = getSessionDir();
                break;
            default:
                zipType = 0;
                dir = null;
                FileLogger.log("resourceType:" + resourceType);
        }
        return new ZipTool.ZipDirectory(zipType, dir);
    }

    public File getSessionDir() {
        // The resource gets its own folder named after resourceId inside the directory that
        // DownloadManager returns for that same id.
        return new File(DownloadManager.getSessionDir(resourceId) + File.separator + resourceId);
    }

    public File getSessionAssetsDir() {
        File f = getSessionDir();
        return new File(f + File.separator + "assets");
    }

    public String getFileName() {
        switch (resourceType) {
            case SESSION:
            case PLAN:
            case INTELLIGENCE_SCHEDULE:
                // For example, resourceId "305" with vc 3 gives "305_3.apk"; any other resource
                // type gives null.
                return resourceId + "_" + vc + ".apk";
        }
        return null;
    }

    public boolean unAvailable() {
        String url = null;
        // Only the first URL is validated: it must be non-empty, start with "http" and contain
        // "/". The assignment inside the expression runs only after the list is known to be
        // non-empty, thanks to short-circuit evaluation. An empty pkg or resourceType 0 also makes
        // the entry unusable.
        return TextUtils.isEmpty(pkg) || resourceType == 0 || getUrls().isEmpty()
                || TextUtils.isEmpty(url = getUrls().get(0)) || !url.startsWith("http") || !url.contains("/");
    }

    public boolean isPause() {
        // Runs a database query on each call and overwrites the in-memory state and progress with
        // the stored row when one exists, so this check has side effects. State 5 means paused.
        DownloadWrapperDao.StateProgress sp = YogaDatabase.getInstance().getDownloadWrapperDao().getStateProgress(pkg);
        if (null != sp) {
            state = sp.state;
            progress = sp.progress;
        }
        return state == 5;
    }

    public boolean isDownloading() {
        // Reads only the in-memory state, without the database refresh that isPause does.
        return state == 2;
    }

    /**
     * 确保 sessionDir、sign 与 assets 目录均存在
     */
    public boolean completed() {
        boolean ret;
        switch (resourceType) {
            case SESSION:
            case PLAN:
            case INTELLIGENCE_SCHEDULE:
                final File sessionDir = getSessionDir();
                final File sessionAssetsDir = getSessionAssetsDir();
                final File sign = new File(sessionDir, "sign");
                // All three must pass DownloadFiles.isNonEmpty: the session dir, its sign file and
                // its assets dir. Resource types outside the three handled kinds are always
                // reported complete.
                ret = DownloadFiles.isNonEmpty(sessionDir) && DownloadFiles.isNonEmpty(sign) && DownloadFiles.isNonEmpty(sessionAssetsDir);
                break;
            default:
                ret = true;
        }
        return ret;
    }

    public boolean needUpdate() {
        boolean update;
        switch (resourceType) {
            case SESSION:
            case PLAN:
            case INTELLIGENCE_SCHEDULE:
                // Needs a complete download whose stored config version is lower than vc. For
                // example, vc 5 against a stored 3 gives true, while an incomplete download gives
                // false whatever the versions.
                update = completed() && vc > DownloadFiles.readConfigVersion(getSessionAssetsDir());
                break;
            default:
                update = false;
        }
        return update;
    }

    public static boolean equals(DownloadWrapper a, DownloadWrapper b) {
        // Null-safe wrapper: two nulls are equal, and one null is never equal to a non-null
        // wrapper.
        return a == b || (a != null ? a.equals(b) : b == null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DownloadWrapper that = (DownloadWrapper) o;
        // Identity is pkg, vc and resourceId only; URLs, state and progress do not count. pkg is
        // expected to be non-null here, as its @NonNull annotation requires.
        return pkg.equals(that.pkg) && vc == that.vc && TextUtils.equals(resourceId, that.resourceId);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal wrappers always hash alike.
        int result = pkg.hashCode();
        result = 31 * result + vc;
        result = 31 * result + (resourceId != null ? resourceId.hashCode() : 0);
        return result;
    }
}
