/*
 * Passes the bitmap held by a reference to a consumer, first marking it as having alpha when the
 * consumer asks for that.
 */
package bitmap.alpha;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

@Nullsafe(Nullsafe.Mode.LOCAL)
public final class BitmapUtil {

    public static boolean attachBitmap(
            @Nullable BitmapConsumer bitmapTextureView,
            @Nullable CloseableReference<Bitmap> bitmapRef) {
        // Returns false and does nothing when either argument is null. The reference is not closed
        // here, so the caller keeps owning it.
        if (bitmapTextureView == null || bitmapRef == null) {
            return false;
        }
        final Bitmap bmp = bitmapRef.get();
        if (bitmapTextureView.needsAlpha()) {
            bmp.setHasAlpha(true);
        }
        bitmapTextureView.accept(bmp);
        return true;
    }
}
