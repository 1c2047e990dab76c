/*
 * Exposes an animated image's width, height and per-frame duration through AnimatedFrameSource,
 * forwarding each call unchanged to the image fixed at construction.
 */
package animated.frames;

import com.facebook.infer.annotation.Nullsafe;

import animated.AnimatedImage;
import animation.AnimatedFrameSource;

/**
 * Information about an animated image's frames.
 */
@Nullsafe(Nullsafe.Mode.STRICT)
public class AnimatedFrameInfo implements AnimatedFrameSource {

    public final AnimatedImage animatedImage;

    public AnimatedFrameInfo(AnimatedImage animatedImage) {
        this.animatedImage = animatedImage;
    }

    @Override
    public int getWidth() {
        return animatedImage.getWidth();
    }

    @Override
    public int getHeight() {
        return animatedImage.getHeight();
    }

    @Override
    public int getFrameDurationMs(int frameNumber) {
        return animatedImage.getFrameDurationMs(frameNumber);
    }

}
