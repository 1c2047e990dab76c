/*
 * Extracts a downloaded zip into a destination directory while reporting weighted progress, then
 * deletes the archive. upZipFile walks every file entry and rejects any whose path resolves
 * outside the destination. It rebuilds each entry's folders with re-encoded names through
 * getRealFileName and copies the bytes. Once all entries are written, it adds a sign file for
 * session packages only, removes the zip, forces progress to its full value and logs a timing
 * summary.
 */
package com.evvavo.http.utils;

import com.rendalor.plugin.droidassist.LogTransform;
import com.evvavo.http.callback.ProgressHandler;

import io.reactivex.annotations.NonNull;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipTool {

    /**
     * Type codes carried by ZipDirectory; writeSignFile and unzipUnavailable test them.
     */
    public static final int TYPE_SESSION_APK = 1;
    public static final int TYPE_MUSIC_ZIP = 2;
    public static final int TYPE_POSE_CHALLENGE_ZIP = 3;
    public static final int TYPE_BADGE_ZIP = 4;
    public static final int TYPE_NOW_MEDITATION_BACKGROUND_MUSIC_MP3 = 6;
    public static final int TYPE_IMAGE = 7;
    public static final String ACT_LIBRARY_FILE_NAME = "act_library.xml";
    public static final String CONFIGS_FILE_NAME = "configs.json";
    public static final String SIGN_FILE_NAME = "sign";
    public static final String ASSETS_DIR_NAME = "assets";

    /**
     * Maps a/b/c.txt to baseDir/a/b/c.txt, creating missing folders and re-encoding both the
     * folder part and the name; a name without a slash is placed directly under baseDir unchanged.
     */
    private static File getRealFileName(File baseDir, String absFileName) throws UnsupportedEncodingException {
        String[] dirs = absFileName.split("/");
        if (dirs.length > 1) {
            int index = absFileName.lastIndexOf("/");
            String newFileName = absFileName.substring(0, index);
            String fileName = absFileName.substring(index + 1);
            newFileName = transformFileName(newFileName);
            fileName = transformFileName(fileName);
            File parentFile = new File(baseDir.getAbsolutePath() + File.separator + newFileName);
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            return new File(parentFile, fileName);
        } else {
            return new File(baseDir, absFileName);
        }
    }

    public static class ZipDirectory {
        public int fileType;
        public File dir;

        public ZipDirectory(int fileType, File dir) {
            this.fileType = fileType;
            this.dir = dir;
        }

        public boolean unzipUnavailable() {
            return fileType == TYPE_NOW_MEDITATION_BACKGROUND_MUSIC_MP3 || fileType == TYPE_IMAGE;
        }
    }


    /**
     * count is the expected total of uncompressed bytes, and weight is the progress value reached
     * when count is done.
     */
    public static void upZipFile(@NonNull File zipFile, @NonNull ZipDirectory zipDirectory, ProgressHandler progressHandler, int weight, long count) throws IOException {
        StringBuilder buffer = new StringBuilder();
        // buffer collects the archive path, count, each entry's destination and whether it exists,
        // and the elapsed time for the final log.
        buffer.append(zipFile.getAbsolutePath() + "\n");
        buffer.append(count + "\n");
        long time = System.currentTimeMillis();
        ZipFile zip = new ZipFile(zipFile);
        long thisDownLoadCount = 0;
        try {
        Enumeration<?> entries = zip.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            if (entry.isDirectory()) {
                continue;
            }
            String zipEntryName = entry.getName();
            if (zipEntryName == null) continue;
            // Paths are checked both as given and after re-encoding; an entry like ../x aborts the
            // whole extraction with IOException, and files already written stay in place.
            if (!isInsideDir(zipDirectory.dir, new File(zipDirectory.dir, zipEntryName))) {
                zip.close();
                throw new IOException("Entry is outside of the target dir: " + zipEntryName);
            }
            File fileName = getRealFileName(zipDirectory.dir, zipEntryName);
            if (!isInsideDir(zipDirectory.dir, fileName)) {
                zip.close();
                throw new IOException("Entry is outside of the target dir: " + zipEntryName);
            }
            buffer.append(zipEntryName + "：" + fileName.getAbsolutePath());
            BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(fileName));
            BufferedInputStream is = null;
            try {
                is = new BufferedInputStream(zip.getInputStream(entry));
                int readLength;
                byte[] buf = new byte[1024 * 1024];
                // Only readLength bytes are written and counted, since a read may not fill the 1
                // MiB buffer.
                while ((readLength = is.read(buf)) != -1) {
                    thisDownLoadCount += readLength;
                    fos.write(buf, 0, readLength);
                    // Updates are sent only while the total is below count; the final call after
                    // extraction reports count itself.
                    if (thisDownLoadCount < count) updateProgress(progressHandler, weight, count, thisDownLoadCount);
                }
            } finally {
                RxUtil.closeQuietly(fos);
                RxUtil.closeQuietly(is);
            }
            buffer.append("--" + fileName.exists() + "\n");
        }
        } finally {
            zip.close();
        }
        zip.close();
        // These steps run only if every entry succeeded, so an extraction that throws leaves the
        // zip on disk.
        writeSignFile(zipDirectory);
        RxUtil.deleteFile(zipFile);
        updateProgress(progressHandler, weight, count, count);
        time = System.currentTimeMillis() - time;
        buffer.append("解压时间:" + time + "\n");
        LogTransform.d("com.evvavo.http.utils.ZipTool.upZipFile(java.io.File,com.evvavo.http.utils.ZipTool$ZipDirectory,com.evvavo.http.callback.ProgressHandler,int,long)",
                "ZipTool", buffer.toString());
    }

    /**
     * Canonical paths resolve .. and symbolic links; adding the separator keeps a sibling like
     * /data/app2 from matching base /data/app.
     */
    private static boolean isInsideDir(File baseDir, File file) throws IOException {
        String base = baseDir.getCanonicalPath();
        String path = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.equals(base) || path.startsWith(prefix);
    }

    private static void updateProgress(ProgressHandler progressHandler, int weight, long count,
                                       long thisDownLoadCount) {
        if (progressHandler == null) return;
        // The third value scales progress to weight: weight 50, count 200 and 100 bytes done give
        // 25, computed in long before the cast.
        progressHandler.updateProgress(count, thisDownLoadCount,
                (int) ((thisDownLoadCount * weight) / count));
    }

    private static void writeSignFile(@NonNull ZipDirectory zipDirectory) {
        // Only session packages get the marker, whose content is time= followed by the current
        // epoch milliseconds.
        if (zipDirectory.fileType != TYPE_SESSION_APK) return;
        File sign = new File(zipDirectory.dir, SIGN_FILE_NAME);
        String signValue = "time=" + System.currentTimeMillis();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(sign);
            fos.write(signValue.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            RxUtil.closeQuietly(fos);
        }
    }


    private static String transformFileName(String absFileName) throws UnsupportedEncodingException {
        // The string's ISO-8859-1 bytes are decoded as GB2312, so a Chinese name that was read as
        // Latin-1 becomes readable; characters outside Latin-1 turn into '?' first.
        return new String(absFileName.getBytes("8859_1"), "GB2312");//防止中文目录，乱码
    }

}
