/*
 * Hosts a TextureView that shows decoded video, rotating it by displayOrientation and scaling its
 * picture according to a split mode. The outer frame measures and lays out the texture view at its
 * unrotated size, then rotates it about its top-left corner and translates it back into its own
 * bounds. The inner PLTextureView sizes itself through MeasureHelper from the video size and split
 * settings, derives a centred scale transform, and forwards surface lifecycle events to the
 * registered RenderCallback. The outer view keeps the SurfaceTexture it receives and releases it
 * when detached from the window.
 */
package com.rendalor.h2.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.pili.pldroid.player.common.MeasureHelper;

@TargetApi(16)
public class PLVideoTextureView extends PLFrameLayout {
    public SurfaceTexture surfaceTexture;
    public PLTextureView textureView;
    public View childView;
    public int displayOrientation = 0;
    /**
     * Split mode 6789 makes the inner view reset to an identity transform, so it is the default
     * until setSplitMode changes it.
     */
    public int splitMode = 6789;
    public int splitFirst = -1;
    public int splitSecond = -1;

    public final Matrix transformMatrix = new Matrix();
    /**
     * Both values at -1 mean no scaling, so onMeasure applies an identity matrix; any other pair
     * becomes a scale about the view centre.
     */
    public float scaleX = -1;
    public float scaleY = -1;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initView(Context context) {
        // Assigned before super.initView runs, so getRenderView already returns the texture view
        // during that call.
        textureView = new PLTextureView(context);
        super.initView(context);
    }

    public final void releaseSurfaceTexture() {
        // The destroyed callback returns false, so the SurfaceTexture is not released for us; this
        // is where it is freed, at most once because the field is cleared.
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Only the first child is rotated; the pivot of 0,0 makes it turn about its top-left
        // corner, which the translations in onMeasure depend on.
        childView = getChildAt(0);
        if (childView != null) {
            childView.setPivotX(0);
            childView.setPivotY(0);
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseSurfaceTexture();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (childView == null) {
            super.onLayout(changed, l, t, r, b);
            return;
        }

        int w = r - l;
        int h = b - t;

        switch (displayOrientation) {
            case 0:
            case 180:
                // The child is laid out at its unrotated size: for 90 and 270 its width is this
                // view's height, and the rotation then makes it fill the frame.
                childView.layout(0, 0, w, h);
                break;
            case 90:
            case 270:
                childView.layout(0, 0, h, w);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (childView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int measureWidth = 0;
        int measureHeight = 0;

        switch (displayOrientation) {
            case 0:
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                measureWidth = childView.getMeasuredWidth();
                measureHeight = childView.getMeasuredHeight();
                break;
            case 90:
                // For quarter turns the specs are swapped before measuring the child and its
                // result is swapped back, so this view reports the rotated size.
                measureChild(childView, heightMeasureSpec, widthMeasureSpec);
                measureWidth = childView.getMeasuredHeight();
                measureHeight = childView.getMeasuredWidth();
                break;
            case 180:
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                measureWidth = childView.getMeasuredWidth();
                measureHeight = childView.getMeasuredHeight();
                break;
            case 270:
                measureChild(childView, heightMeasureSpec, widthMeasureSpec);
                measureWidth = childView.getMeasuredHeight();
                measureHeight = childView.getMeasuredWidth();
                break;
            // Any other orientation leaves the measured size at 0x0 and the translation as it was.
            default:
                break;
        }

        setMeasuredDimension(measureWidth, measureHeight);

        switch (displayOrientation) {
            case 0:
                childView.setTranslationX(0);
                childView.setTranslationY(0);
                break;
            // Example: at 90 this view is 1080x1920 and the child 1920x1080; rotating by -90 about
            // 0,0 puts the child at y from -1920 to 0, so translating by 1920 brings it back to 0
            // to 1920.
            case 90:
                childView.setTranslationX(0);
                childView.setTranslationY(measureHeight);
                break;
            case 180:
                childView.setTranslationX(measureWidth);
                childView.setTranslationY(measureHeight);
                break;
            case 270:
                childView.setTranslationX(measureWidth);
                childView.setTranslationY(0);
                break;
            default:
                break;
        }
        childView.setRotation(-displayOrientation);
    }

    @Override
    public RenderView getRenderView() {
        return textureView;
    }

    public void setSplitMode(int splitMode, int splitFirst, int splitSecond) {
        this.splitMode = splitMode;
        this.splitFirst = splitFirst;
        this.splitSecond = splitSecond;
    }

    public int getDisplayOrientation() {
        return displayOrientation;
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public void setMirror(boolean isMirror) {
        // Flips the whole frame horizontally through the View scale, independent of the texture
        // transform matrix.
        setScaleX(isMirror ? -1 : 1);
    }

    public class PLTextureView extends TextureView implements RenderView {
        public RenderCallback renderCallback;
        public int videoWidth = 0;
        public int videoHeight = 0;

        public PLTextureView(Context context) {
            super(context);
            // Field initializers run before the constructor body, so the listener is already built
            // when it is registered here.
            setSurfaceTextureListener(surfaceTextureListener);
        }

        public final SurfaceTextureListener surfaceTextureListener = new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                // Kept on the outer view so releaseSurfaceTexture can free it later.
                surfaceTexture = texture;
                if (renderCallback != null) {
                    // Each callback wraps the texture in a new Surface and hands that object to
                    // the callback.
                    renderCallback.onSurfaceCreated(new Surface(texture), width, height);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                if (renderCallback != null) {
                    renderCallback.onSurfaceChanged(new Surface(texture), width, height);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (renderCallback != null) {
                    renderCallback.onSurfaceDestroyed(new Surface(texture));
                }
                // Returning false tells TextureView not to release the texture itself; the outer
                // view does that on detach.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {

            }
        };

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The result's a and b become this view's measured width and height; with c and d they
            // feed the scale below.
            MeasureHelper.Result measureResult = MeasureHelper.measure(getDisplayAspectRatio(),
                    widthMeasureSpec, heightMeasureSpec,
                    videoWidth, videoHeight,
                    splitMode, splitFirst, splitSecond);

            // If any result value is zero the transform is left untouched, which also avoids
            // dividing by zero.
            if (measureResult.a != 0 && measureResult.b != 0
                    && measureResult.c != 0 && measureResult.d != 0) {

                // other split modes keep the previous scale
                switch (splitMode) {
                    case 4567:
                        // Example: a=1000, b=1000, c=500, d=1000 gives scaleX 0.5; 0.5*500=250 is
                        // at most 1000, so the branch switches to scaleX 1 and scaleY
                        // (1000/1000)*(1000/500)=2.
                        scaleX = (measureResult.c / (float) measureResult.a)
                                * (measureResult.b / (float) measureResult.d);
                        scaleY = 1;
                        if ((int)(scaleX * measureResult.c) <= measureResult.a) {
                            scaleX = 1;
                            scaleY = (measureResult.d / (float) measureResult.b)
                                    * (measureResult.a / (float) measureResult.c);
                        }
                        break;
                    case 5678:
                        scaleX = 1;
                        // Mirrors mode 4567 with the axes in the other order: Y is tried first and
                        // X is used only if the scaled d does not exceed b.
                        scaleY = (measureResult.d / (float) measureResult.b)
                                * (measureResult.a / (float) measureResult.c);
                        if ((int)(scaleY * measureResult.d) <= measureResult.b) {
                            scaleX = (measureResult.c / (float) measureResult.a)
                                    * (measureResult.b / (float) measureResult.d);
                            scaleY = 1;
                        }
                        break;
                    case 6789:
                        scaleX = -1;
                        scaleY = -1;
                        break;
                    default:
                        break;
                }

                if (scaleX == -1 && scaleY == -1) {
                    transformMatrix.setScale(1, 1);
                } else {
                    // The scale is centred on the middle of the measured size, so the picture
                    // grows or shrinks evenly on both sides.
                    transformMatrix.setScale(scaleX, scaleY, measureResult.a / 2f, measureResult.b / 2f);
                }
                setTransform(transformMatrix);

                setMeasuredDimension(measureResult.a, measureResult.b);
            } else {
                setMeasuredDimension(measureResult.a, measureResult.b);
            }
        }

        @Override
        public void setVideoSize(int videoWidth, int videoHeight) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            // Triggers a new measure pass so the size and transform are recomputed for the new
            // video dimensions.
            requestLayout();
        }

        @Override
        public void setRenderCallback(RenderCallback renderCallback) {
            this.renderCallback = renderCallback;
        }
    }
}
