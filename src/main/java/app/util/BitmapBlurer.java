package app.util;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap for blurred backgrounds.
 */
public final class BitmapBlurer {

    private BitmapBlurer() {
    }

    /**
     * Scales the bitmap by scale (1 keeps its size), then box-blurs it with the given radius in
     * pixels, once across and once down. Returns a new bitmap; the source is left as it is.
     */
    public static Bitmap scaleAndBlur(Bitmap source, float scale, int radius) {
        int w = Math.max(1, Math.round(source.getWidth() * scale));
        int h = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap bitmap = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] blurred = new int[w * h];
        blur(pixels, blurred, w, h, radius, 1, w);
        blur(blurred, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each pixel with its neighbours up to radius away along one direction: lines runs
     * across the other direction, step moves along a line and lineStep to the next line.
     */
    private static void blur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            long[] sum = new long[4];
            // the window starts as [0, radius] and slides one pixel per step
            for (int j = 0; j <= Math.min(radius, length - 1); j++) add(sum, in[base + j * step], 1);
            for (int i = 0; i < length; i++) {
                int n = Math.min(length - 1, i + radius) - Math.max(0, i - radius) + 1;
                out[base + i * step] = (int) (sum[0] / n) << 24 | (int) (sum[1] / n) << 16 | (int) (sum[2] / n) << 8 | (int) (sum[3] / n);
                if (i + radius + 1 < length) add(sum, in[base + (i + radius + 1) * step], 1);
                if (i - radius >= 0) add(sum, in[base + (i - radius) * step], -1);
            }
        }
    }

    private static void add(long[] sum, int color, int sign) {
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * ((color >> 16) & 0xff);
        sum[2] += sign * ((color >> 8) & 0xff);
        sum[3] += sign * (color & 0xff);
    }
}
