package app.util3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.util.FileUtils;

/**
 * Image files: camera and crop targets, saving bitmaps, copying images to the gallery.
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static File createCameraFile(Context context) {
        return new File(FileUtils.getAppDir(context, "pictures"), "camera_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * The camera intent that writes the photo to the file, or null when no camera app is there.
     * The file is handed over through the app's FileProvider, as a file:// URI may not leave it.
     */
    public static Intent createCaptureIntent(File file, Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return null;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
        return intent;
    }

    /**
     * Where the crop of an album image goes.
     */
    public static File createAlbumCropFile(Context context, Uri source) {
        return new File(FileUtils.getAppDir(context, "pictures"), "crop_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Where the crop of a camera photo goes: beside the photo.
     */
    public static File toCameraCropFile(File cameraFile) {
        return new File(cameraFile.getParentFile(), "crop_" + cameraFile.getName());
    }

    /**
     * The bitmap drawn over white, e.g. for sharing images whose background is transparent.
     */
    public static Bitmap withWhiteBackground(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    /**
     * Writes the bitmap as a JPEG into the app's picture directory; null on failure.
     */
    public static File saveBitmapToFile(Context context, Bitmap bitmap) {
        File file = new File(FileUtils.getAppDir(context, "pictures"), "share_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies the image into the public picture album and has the media scanner add it.
     */
    public static void saveImageToGallery(Context context, File file) {
        File album = FileUtils.getPublicAlbumDir();
        if (album == null) {
            return;
        }
        File target = new File(album, file.getName());
        try {
            FileUtils.writeStreamToFile(new FileInputStream(file), target);
            MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
