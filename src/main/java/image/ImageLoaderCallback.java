package image;

import android.content.Context;

import java.io.File;

/**
 * What the app gives the image loader: where downloaded images go, its context, and how an image
 * file is saved to the gallery.
 */
public interface ImageLoaderCallback {
    void saveImage(Context context, File file);

    File getCacheDir();

    Context getContext();
}
