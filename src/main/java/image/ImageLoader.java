/*
 * Wraps Fresco for the app. init stores the app's ImageLoaderCallback, initPipeline builds the
 * pipeline from that callback's context and cache directory, and trimMemory drops the memory
 * caches. Every method that loads into a view ends in the private show, which builds one image
 * request per call and swaps it into the view's controller; the many methods with the same
 * signature are plain aliases. Bitmap and file fetches go straight to the pipeline, and
 * downloadImage writes the encoded bytes into a cache file named after the URL.
 */
package image;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.UriUtil;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.rendalor.cn.lite.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows images in SimpleDraweeViews through Fresco, and fetches images as files or bitmaps.
 * Fresco runs without native code (Java memory chunks and transcoder).
 */
public final class ImageLoader {
    /**
     * Set by init and read by initPipeline and writeToFile. initPipeline needs init to have run
     * first. writeToFile falls back to the context's cache directory when this is null or gives no
     * directory.
     */
    private static ImageLoaderCallback callback;

    /** Result of a download to a file; implement the pair you need. */
    public interface ImageLoadCallback {
        /**
         * The defaults chain together: onSuccess calls onDownloaded and onFailure calls onFailed.
         * An implementer therefore overrides either the first pair or the second; overriding
         * neither means every result is ignored.
         */
        default void onSuccess(File file) {
            onDownloaded(file);
        }

        default void onFailure() {
            onFailed();
        }

        default void onDownloaded(File file) {
        }

        default void onFailed() {
        }
    }

    public interface DownloadListener {
        void onComplete(File file);

        void onError();
    }

    public interface LoadCallback {
        void onLoadFailed();

        void onLoadSuccess(Bitmap bitmap);
    }

    private ImageLoader() {
    }

    public static void init(ImageLoaderCallback imageLoaderCallback) {
        callback = imageLoaderCallback;
    }

    /**
     * Reads the callback set by init, so init must run first or this throws on the null callback.
     * Downsampling lets the ResizeOptions passed by loadResizedImage shrink the decode itself, not
     * just scale the finished bitmap.
     */
    public static void initPipeline() {
        Context context = callback.getContext();
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context)
                .setDownsampleEnabled(true)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER);
        File cacheDir = callback.getCacheDir();
        if (cacheDir != null) {
            // Fresco's main disk cache moves only when the callback gives a directory; with null,
            // Fresco keeps its default location.
            builder.setMainDiskCacheConfig(DiskCacheConfig.newBuilder(context).setBaseDirectoryPath(cacheDir).build());
        }
        builder.experiment().setNativeCodeDisabled(true);
        Fresco.initialize(context, builder.build(), null, false);
    }

    public static void trimMemory(int level) {
        // Clears only from TRIM_MEMORY_BACKGROUND (40) upward, and only once Fresco exists. Level
        // 20, the UI-hidden level, keeps the caches.
        if (Fresco.hasBeenInitialized() && level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }

    /**
     * A null view is ignored. A null uri gives a null request, so the view shows just its
     * placeholder; this is how loadPlaceholder clears the image. Passing the old controller lets
     * Fresco reuse it rather than build a fresh one for each load.
     */
    private static void show(SimpleDraweeView view, Uri uri, ResizeOptions resize) {
        if (view == null) {
            return;
        }
        ImageRequest request = uri == null ? null
                : ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(resize).build();
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(view.getController())
                .build());
    }

    private static Uri parse(String url) {
        // Null and empty strings both become null, so they clear the view instead of failing a
        // request.
        return TextUtils.isEmpty(url) ? null : Uri.parse(url);
    }

    public static void load(SimpleDraweeView view, String url) {
        show(view, parse(url), null);
    }

    public static void loadUrl(SimpleDraweeView view, String url) {
        load(view, url);
    }

    public static void loadImage(SimpleDraweeView view, String url) {
        load(view, url);
    }

    public static void displayImage(SimpleDraweeView view, String url) {
        load(view, url);
    }

    public static void show(SimpleDraweeView view, String url) {
        load(view, url);
    }

    /**
     * The placeholder is set on the view's hierarchy, so it stays for later loads into the same
     * view until something replaces it.
     */
    public static void load(SimpleDraweeView view, String url, Drawable placeholder) {
        if (view != null) {
            view.getHierarchy().setPlaceholderImage(placeholder);
        }
        load(view, url);
    }

    public static void loadImage(SimpleDraweeView view, String url, Drawable placeholder) {
        load(view, url, placeholder);
    }

    public static void loadWithPlaceholder(SimpleDraweeView view, String url, Drawable placeholder) {
        load(view, url, placeholder);
    }

    public static void loadImageWithPlaceholder(SimpleDraweeView view, String url, Drawable placeholder) {
        load(view, url, placeholder);
    }

    public static void load(SimpleDraweeView view, String url, float width, float height, Drawable placeholder) {
        if (view != null) {
            view.getHierarchy().setPlaceholderImage(placeholder);
        }
        // The float size is truncated, so 120.7 by 80.2 asks for 120 by 80.
        loadResizedImage(view, url, (int) width, (int) height);
    }

    public static void loadResizedImage(SimpleDraweeView view, String url, int width, int height) {
        // Resizing applies only when both sides are positive; 0 by 200 loads at full size.
        show(view, parse(url), width > 0 && height > 0 ? new ResizeOptions(width, height) : null);
    }

    public static void showResized(SimpleDraweeView view, String url, int width, int height) {
        loadResizedImage(view, url, width, height);
    }

    public static void load(SimpleDraweeView view, int resId) {
        show(view, UriUtil.getUriForResourceId(resId), null);
    }

    public static void loadResource(SimpleDraweeView view, int resId) {
        load(view, resId);
    }

    public static void loadRes(SimpleDraweeView view, int resId) {
        load(view, resId);
    }

    public static void loadFile(SimpleDraweeView view, File file) {
        // A null file clears the image, like an empty URL does.
        show(view, file == null ? null : Uri.fromFile(file), null);
    }

    /** Shows the avatar at url, or the default avatar while it loads or when it fails. */
    public static void loadAvatar(SimpleDraweeView view, String url) {
        if (view != null) {
            view.getHierarchy().setPlaceholderImage(R.drawable.icon_user_default);
            view.getHierarchy().setFailureImage(R.drawable.icon_user_default);
        }
        load(view, url);
    }

    public static void setPlaceholder(SimpleDraweeView view, int resId) {
        if (view != null) {
            view.getHierarchy().setPlaceholderImage(resId);
        }
    }

    /** Shows only the placeholder: the image is cleared. */
    public static void loadPlaceholder(SimpleDraweeView view, int resId) {
        setPlaceholder(view, resId);
        show(view, null, null);
    }

    public static void setBorder(SimpleDraweeView view, int radius, int color, int width) {
        // Replaces any rounding the view's hierarchy had with corners of the given radius and a
        // border of the given color and width.
        RoundingParams rounding = RoundingParams.fromCornersRadius(radius);
        rounding.setBorder(color, width);
        view.getHierarchy().setRoundingParams(rounding);
    }

    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap decodeFile(String path) {
        return decodeBitmap(path);
    }

    /** Decodes the image at url; the bitmap is valid only during onLoadSuccess. */
    public static void loadBitmap(Context context, String url, LoadCallback loadCallback) {
        // CallerThreadExecutor runs the callback on whatever thread the pipeline delivers the
        // result on, which may be a background thread, so callers that touch views must switch
        // threads themselves.
        DataSource<CloseableReference<CloseableImage>> source = Fresco.getImagePipeline()
                .fetchDecodedImage(ImageRequest.fromUri(url), context);
        source.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                loadCallback.onLoadSuccess(bitmap);
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                loadCallback.onLoadFailed();
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * Fetches the image at url into a file of the image cache directory; the callback runs on a
     * background thread.
     */
    public static void downloadImage(Context context, String url, ImageLoadCallback loadCallback) {
        // An empty url fails at once, on the caller's thread, without touching the pipeline.
        if (TextUtils.isEmpty(url)) {
            if (loadCallback != null) {
                loadCallback.onFailure();
            }
            return;
        }
        DataSource<CloseableReference<PooledByteBuffer>> source = Fresco.getImagePipeline()
                .fetchEncodedImage(ImageRequest.fromUri(url), context);
        source.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                // Intermediate results are skipped; only the final result is written to a file.
                if (!dataSource.isFinished()) {
                    return;
                }
                CloseableReference<PooledByteBuffer> ref = dataSource.getResult();
                File file = null;
                if (ref != null) {
                    try {
                        file = writeToFile(context, url, ref.get());
                    } finally {
                        // Closing in finally returns the pooled buffer even when writing throws.
                        CloseableReference.closeSafely(ref);
                    }
                }
                // A null result and a failed write both end in onFailure, so onSuccess only ever
                // gets a file whose copy loop finished.
                if (loadCallback != null) {
                    if (file != null) {
                        loadCallback.onSuccess(file);
                    } else {
                        loadCallback.onFailure();
                    }
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                if (loadCallback != null) {
                    loadCallback.onFailure();
                }
            }
        }, CallerThreadExecutor.getInstance());
    }

    public static void load(Context context, String url, ImageLoadCallback loadCallback) {
        downloadImage(context, url, loadCallback);
    }

    public static void preload(Context context, String url, ImageLoadCallback loadCallback) {
        downloadImage(context, url, loadCallback);
    }

    public static void downloadFile(Context context, String url, DownloadListener listener) {
        // A null listener passes a null callback, so the download still runs but nobody is told
        // the outcome.
        downloadImage(context, url, listener == null ? null : new ImageLoadCallback() {
            @Override
            public void onSuccess(File file) {
                listener.onComplete(file);
            }

            @Override
            public void onFailure() {
                listener.onError();
            }
        });
    }

    private static File writeToFile(Context context, String url, PooledByteBuffer buffer) {
        // The callback's directory is used when it is set; otherwise the context's own cache
        // directory is.
        File dir = callback != null && callback.getCacheDir() != null ? callback.getCacheDir() : context.getCacheDir();
        // The name depends only on the URL, so fetching the same URL again overwrites the same
        // file. For example, a URL of length 30 whose hashCode is 255 lands in ff_30; negative
        // hash codes print as eight hex digits.
        File file = new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
        try (InputStream in = new PooledByteBufferInputStream(buffer); OutputStream out = new FileOutputStream(file)) {
            byte[] bytes = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which stops the 8 KB copy loop.
            while ((n = in.read(bytes)) > 0) {
                out.write(bytes, 0, n);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
