/*
 * Static helpers for app file storage. They pick an app-private directory (external files dir
 * first, internal files dir as the fallback) or a DCIM album subfolder, copy an asset into the
 * private video directory, read and write files through streams, delete trees, and check existence
 * and size. Most errors are caught and printed, and callers see failure only as a null return;
 * copy and delete report nothing. The stream helpers close their streams through closeQuietly,
 * including the input stream that a caller passes to writeStreamToFile.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.common.extensions.FileUtilsKt;
import app.ctx.AppGlobals;
import logger.FileLogger;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    /**
     * 关闭IO
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//end closeQuietly

    /**
     * 复制assets中的资源到app的video目录
     */
    public static void copyAssetToVideoDir(String name) {
        try {
            // The assets come from AppGlobals.getYoga(), so without it, or without a name, there
            // is nothing to copy.
            if (null == AppGlobals.getYoga() || TextUtils.isEmpty(name)) {
                return;
            }
            File pathDir = getAppDir(AppGlobals.getContext(), "video");
            if (pathDir == null) {
                return;
            }
            File destFile = new File(pathDir, name);
            // An existing regular file is kept, so each asset is copied at most once per
            // destination; a directory with that name falls through, and opening the output stream
            // throws into the outer catch.
            if (destFile.exists() && destFile.isFile()) {
                return;
            }
            InputStream in = null;
            FileOutputStream out = null;
            // Becomes true only after every byte is written and both streams are closed; the
            // finally block uses it to remove a partly written file.
            boolean copied = false;
            try {
                in = AppGlobals.getYoga().getAssets().open(name);
                out = new FileOutputStream(destFile);
                byte buffer[] = new byte[1024];
                int c;
                while ((c = in.read(buffer)) != -1) {
                    out.write(buffer, 0, c);
                }
                out.flush();
                // A failure while closing here skips copied = true; the later closeQuietly calls
                // repeat the close on streams that are already closed.
                in.close();
                out.close();
                copied = true;
            } finally {
                closeQuietly(in);
                closeQuietly(out);
                // out is null when opening the asset or the output file failed, and then nothing
                // is deleted.
                if (!copied && out != null) {
                    destFile.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 递归删除文件夹内容
     */
    public static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory == null) {
            return;
        }

        if (!fileOrDirectory.exists()) {
            return;
        }

        if (fileOrDirectory.isDirectory()) {
            File[] subFiles = fileOrDirectory.listFiles();
            // listFiles returns null on an I/O error; in that case, or for an empty directory, the
            // directory is deleted directly.
            if (subFiles == null || subFiles.length == 0) {
                fileOrDirectory.delete();
                return;
            }
            for (File child : subFiles) {
                deleteRecursively(child);
            }
            // Children go first because File.delete removes only empty directories; delete results
            // are ignored, so a failure leaves part of the tree in place.
            fileOrDirectory.delete();
        } else {

            fileOrDirectory.delete();
        }
    }

    /**
     * 系统相册目录
     *
     * @return 相册目录
     */
    public static File getPublicAlbumDir() {
        try {
            File file = getExternalPublicDir(Environment.DIRECTORY_DCIM);
            if (file == null) {
                return null;
            }
            File albumDir = new File(file, "示例应用");
            // mkdirs returns false when the folder already exists, hence the existence check; if
            // both fail, the DCIM root below is returned instead.
            if (albumDir.mkdirs() || (albumDir.exists() && albumDir.isDirectory())) {
                FileLogger.logPath(albumDir.getAbsolutePath());
                return albumDir;
            }
            FileLogger.logPath(file.getAbsolutePath());
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取app私有目录
     *
     * @param context 上下文
     * @return app私有目录
     */
    public static File getAppDir(@NonNull Context context, @NonNull String childDir) {
        // Example: when getExternalFilesDir yields null or throws, a child of
        // context.getFilesDir() is used instead.
        File file = getExternalDir(context, childDir);
        if (file != null) {
            return file;
        } else {
            return getInternalDir(context, childDir);
        }
    }

    /**
     * 获取app私有目录
     *
     * @param context 上下文
     * @return app私有目录
     */
    public static File getExternalDir(@NonNull Context context, @NonNull String childDir) {
        try {
            // Returns null when shared storage is unavailable; otherwise the directory exists on
            // return.
            return context.getExternalFilesDir(childDir);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取app私有目录
     *
     * @param context 上下文
     * @return app私有目录
     */
    public static File getInternalDir(@NonNull Context context, @NonNull String childDir) {
        try {
            File file = context.getFilesDir();
            if (file == null) {
                return null;
            }
            File childFile = new File(file, childDir);
            // Same pattern as the album folder: when the child folder cannot be made, the bare
            // files dir is returned.
            if (childFile.mkdirs() || (childFile.exists() && childFile.isDirectory())) {
                FileLogger.logPath(childFile.getAbsolutePath());
                return childFile;
            }
            FileLogger.logPath(file.getAbsolutePath());
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 读取文件内容
     *
     * @param file 文件
     */
    public static String readFileToString(File file) {
        InputStream stream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            stream = new FileInputStream(file);
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buff = new byte[80 * 1024];
            int rc;
            while ((rc = stream.read(buff)) != -1) {
                byteArrayOutputStream.write(buff, 0, rc);
            }
            // Decodes with the platform default charset; any failure, including a missing or null
            // file, returns null.
            return byteArrayOutputStream.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(stream);
            closeQuietly(byteArrayOutputStream);
        }
    }

    /**
     * 将流写入文件
     *
     * @param inputStream 输入流
     * @param file        文件
     * @return 文件File
     */
    public static File writeStreamToFile(InputStream inputStream, File file) {
        // A null file returns null before anything is opened.
        if (file == null) {
            return null;
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);

            int byteCount;
            // A 1 MB buffer is allocated for each call.
            byte[] data = new byte[1024 * 1024];
            while ((byteCount = inputStream.read(data)) != -1) {
                fileOutputStream.write(data, 0, byteCount);
            }
            fileOutputStream.flush();
            FileLogger.logPath(file.getAbsolutePath());
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The caller's input stream is closed here on every path past the null check, so it
            // cannot be reused afterwards.
            closeQuietly(inputStream);
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * 文件是否存在
     *
     * @param file 文件
     * @return 是否存在
     */
    public static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * 文件是否存在
     *
     * @param path 文件路径
     * @return 是否存在
     */
    public static boolean pathExists(String path) {
        // new File(null) throws NullPointerException, so path must be non-null.
        return fileExists(new File(path));
    }

    /**
     * Bytes of a file, or of all files under a directory.
     */
    public static long getFileLength(File file) {
        return FileUtilsKt.getTotalSize(file);
    }

    public static File getExternalPublicDir(String directoryName) {
        // The directory may not exist yet; the mkdirs call in getPublicAlbumDir creates it
        // together with the album subfolder.
        return Environment.getExternalStoragePublicDirectory(directoryName);

    }
}
