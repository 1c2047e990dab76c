/*
 * Fills the one i_2 object given to the constructor from request callbacks. Each callback stores
 * clock.now() and the request id, and every callback except k also stores the prefetch flag.
 */
package app.image.perf;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.infer.annotation.Nullsafe;

import x4.i_2;

/**
 * Records request timings and request details into the perf data.
 */
@Nullsafe(Nullsafe.Mode.STRICT)
public class ImageRequestListener extends h6.a_2 {

    public final q4.b_2 clock;

    /**
     * Shared with whoever built this listener and overwritten by each callback; the throwable
     * passed to i is not stored.
     */
    public final i_2 imagePerfData;

    public ImageRequestListener(
            q4.b_2 clock,
            i_2 imagePerfData) {
        this.clock = clock;
        this.imagePerfData = imagePerfData;
    }

    @Override
    public void a(
            ImageRequest imageRequest,
            Object callerContextObject,
            String requestId,
            boolean isPrefetch) {
        imagePerfData.s(clock.now());
        imagePerfData.q(imageRequest);
        imagePerfData.d(callerContextObject);
        imagePerfData.x(requestId);
        imagePerfData.w(isPrefetch);
    }

    @Override
    public void c(
            ImageRequest imageRequest, String requestId, boolean isPrefetch) {
        // The time goes through r here and in i and k, but through s in a.
        imagePerfData.r(clock.now());
        imagePerfData.q(imageRequest);
        imagePerfData.x(requestId);
        imagePerfData.w(isPrefetch);
    }

    @Override
    public void i(
            ImageRequest imageRequest,
            String requestId,
            Throwable throwable,
            boolean isPrefetch) {
        imagePerfData.r(clock.now());
        imagePerfData.q(imageRequest);
        imagePerfData.x(requestId);
        imagePerfData.w(isPrefetch);
    }

    @Override
    public void k(String requestId) {
        imagePerfData.r(clock.now());
        imagePerfData.x(requestId);
    }
}
