/*
 * Animates falling confetti: each particle carries a small diamond bitmap and is drawn, then
 * advanced, once per frame. The constructor starts a thread that posts invalidate about every 17
 * ms until the view is detached, so onDraw keeps running on the UI thread. On the first layout
 * with a non-zero height, particles are spawned unless forever is set; in that case fillChips adds
 * them on demand. A particle leaving the bottom or the sides is reset to the top, or, in forever
 * mode, parked below the view or moved to a new column.
 */
package com.rendalor.cn.widget.victory;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

import com.rendalor.cn.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ChipView extends View implements Runnable {
    /**
     * Zero until the first layout with a non-zero height; spawned particles start at a y between 0
     * and this value.
     */
    public int chipHeight;
    public final List<ChipParticle> pieces = new ArrayList<>();
    public final Paint paint = new Paint();
    public final Matrix matrix = new Matrix();
    /**
     * Doubles the spawn count at first layout; it is read only in onLaidOut, so it must be set
     * before that layout.
     */
    public boolean boolLarge;
    /**
     * Written on the UI thread in onDetachedFromWindow and read by the animation thread, hence
     * volatile.
     */
    public volatile boolean stopped;
    public boolean forever;

    public ChipView(Context context) {
        this(context, null);
    }

    public ChipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ChipView, defStyleAttr, 0);
        forever = ta.getBoolean(R.styleable.ChipView_just_once, forever);
        ta.recycle();

        new Thread(this).start();

        // The listener is never removed, so it fires on every layout; the chipHeight check limits
        // spawning to the first pass with a non-zero height.
        getViewTreeObserver().addOnGlobalLayoutListener(this::onLaidOut);
    }

    private void onLaidOut() {
        if (chipHeight == 0) {
            chipHeight = getHeight();
            if (forever) {
                // do nothing
            } else {
                // The count is density times 10 or 20: at density 3.0 that gives 30 particles, or
                // 60 when boolLarge is set.
                spawnChips((int) (getResources().getDisplayMetrics().density * (boolLarge ? 20.0f : 10.0f)));
            }
        }
    }

    /**
     * Draws the particle in its current state and then advances it, so each move shows on the next
     * frame; the rotation is applied about the bitmap's top-left corner before the shift to (x,
     * y).
     */
    public final void drawChip(Canvas canvas, int index) {
        ChipParticle p = pieces.get(index);
        matrix.setTranslate(0.0f, 0.0f);
        matrix.postRotate(p.getRotation());
        matrix.postTranslate(p.getX(), p.getY());
        canvas.drawBitmap(p.getBitmap(), matrix, paint);
        p.setY(p.getY() + p.getFallSpeed());
        if (p.getY() > getHeight()) {
            if (forever) {
                // Parked at twice the height, the particle keeps falling and stays out of view;
                // reset instead puts it back at y 0.
                p.setY(getHeight() * 2);
            } else {
                p.reset();
            }
        }
        p.setX(p.getX() + p.getSwaySpeed());
        if (p.getX() < 0.0f || p.getX() > getWidth()) {
            if (forever) {
                p.setX(new Random().nextInt(getWidth()));
            } else {
                p.reset();
            }
        }
        p.setRotation(p.getRotation() + p.getSpinSpeed());
    }

    public void fillChips() {
        // At density 2.0 this adds 50 particles; each call adds more to the existing list.
        spawnChips((int) (getResources().getDisplayMetrics().density * 25.0f));
    }

    public void spawnChips(int count) {
        for (int i = 0; i < count; i++) {
            ChipParticle p = new ChipParticle(getContext());
            p.respawn(chipHeight);
            p.setRotation((float) Math.random() * 90.0f - 45.0f);
            p.setSpinSpeed(0.3f);
            pieces.add(p);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopped = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        for (int i = 0; i < pieces.size(); i++) {
            drawChip(canvas, i);
        }
        canvas.restore();
    }

    public void setLarge(boolean large) {
        this.boolLarge = large;
    }

    @Override
    public void run() {
        while (!stopped) {
            try {
                // The thread only posts the request, and invalidate runs on the UI thread; a 17 ms
                // sleep gives close to 59 frames per second.
                post(this::invalidate);
                //noinspection BusyWait
                Thread.sleep(17L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class ChipParticle {
        public final Bitmap bitmap;
        public final DisplayMetrics metrics;
        public float rotation;
        public float x;
        public float y;
        public float spinSpeed;
        public float swaySpeed;
        public float fallSpeed;

        public ChipParticle(Context context) {
            RectangleView view = new RectangleView(context);
            this.metrics = view.getResources().getDisplayMetrics();
            this.bitmap = view.toBitmap();
        }

        /**
         * x spans the full display width, not the view width. The sway speed has a magnitude in
         * [0.5, 1.5) and a random sign, and the fall speed is in [7, 12) pixels per frame.
         */
        public void respawn(int chipHeight) {
            setX((float) Math.random() * metrics.widthPixels);
            setY((float) (Math.random() * chipHeight));
            setSwaySpeed((new Random().nextFloat() + 0.5f) * (new Random().nextFloat() > 0.5f ? 1 : -1));
            setFallSpeed(new Random().nextFloat() * 5.0f + 7.0f);
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public float getRotation() {
            return rotation;
        }

        public float getSpinSpeed() {
            return spinSpeed;
        }

        public float getSwaySpeed() {
            return swaySpeed;
        }

        public float getFallSpeed() {
            return fallSpeed;
        }

        public void reset() {
            respawn(0);
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }

        public void setRotation(float rotation) {
            this.rotation = rotation;
        }

        public void setSpinSpeed(float spinSpeed) {
            this.spinSpeed = spinSpeed;
        }

        public void setSwaySpeed(float swaySpeed) {
            this.swaySpeed = swaySpeed;
        }

        public void setFallSpeed(float fallSpeed) {
            this.fallSpeed = fallSpeed;
        }
    }
}
