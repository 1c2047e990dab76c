/*
 * Renders frames of an animated image into caller-supplied bitmaps through a Fresco
 * AnimatedImageCompositor, and reports frame and loop counts straight from the image. The
 * compositor asks the shared frameCache for earlier rendered bitmaps through compositorCallback,
 * and it drops intermediate results. setClipRect can replace both the image and the compositor, so
 * later drawFrame calls render the cropped image.
 */
package animated.frames;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.animated.impl.AnimatedImageCompositor;
import com.facebook.infer.annotation.Nullsafe;

import animated.AnimatedImage;
import graphics.cache.BitmapFrameCache;
import graphics.cache.BitmapFrameProvider;
import log.AppLog;

import javax.annotation.Nullable;

/**
 * This class encapsulates frame rendering for AnimatedDrawable.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class AnimatedDrawableBackend implements BitmapFrameProvider {

    public static final Class<?> TAG = AnimatedDrawableBackend.class;

    public final BitmapFrameCache frameCache;
    /**
     * A field initializer builds this, so it exists before the constructor body passes it to the
     * compositor. frameCache is read only when the compositor calls back, which is after
     * construction.
     */
    public final AnimatedImageCompositor.Callback compositorCallback =
            new AnimatedImageCompositor.Callback() {
                @Override
                public void onIntermediateResult(int frameNumber, Bitmap bitmap) {
                    // Intermediate results are not kept.
                }

                @Override
                @Nullable
                public CloseableReference<Bitmap> getCachedBitmap(int frameNumber) {
                    return frameCache.getLastFrame(frameNumber);
                }
            };

    public AnimatedImageCompositor compositor;
    public AnimatedImage animatedImage;

    public AnimatedDrawableBackend(
            BitmapFrameCache frameCache,
            AnimatedImage animatedImage) {
        this.frameCache = frameCache;
        this.animatedImage = animatedImage;
        this.compositor =
                new AnimatedImageCompositor(animatedImage, compositorCallback);
    }

    @Override
    public boolean drawFrame(int frameNumber, Bitmap outputBitmap) {
        // An IllegalStateException from the compositor is logged with the frame number and becomes
        // a false result. Any other exception reaches the caller.
        try {
            this.compositor.renderFrame(frameNumber, outputBitmap);
            return true;
        } catch (IllegalStateException e) {
            AppLog.errorFormatWithThrowable(
                    TAG,
                    e,
                    "Rendering of frame unsuccessful. Frame number: %d",
                    frameNumber);
            return false;
        }
    }

    @Override
    public int getFrameCount() {
        return animatedImage.getFrameCount();
    }

    @Override
    public int getLoopCount() {
        return animatedImage.getLoopCount();
    }

    @Override
    public void setClipRect(@Nullable Rect clipRect) {
        AnimatedImage image = this.animatedImage.cropTo(clipRect);
        // This is an identity check: the compositor is rebuilt only when cropTo returns a
        // different image object, so an unchanged crop keeps the current compositor.
        if (image != this.animatedImage) {
            this.animatedImage = image;
            this.compositor = new AnimatedImageCompositor(image, compositorCallback);
        }
    }
}
