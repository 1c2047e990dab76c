// Stand-in for PLDroidPlayer's video-view measuring helper (com.pili.pldroid.player.common): sizes a video view for a display aspect-ratio mode.
package com.pili.pldroid.player.common;

import android.view.View;

public class MeasureHelper {
    /** a by b: the measured view size; c by d: the video size shown in it. */
    public static class Result {
        public int a, b, c, d;
    }

    /**
     * Modes: 0 the video's own size (shrunk to fit), 1 fit inside the view, 2 fill the view
     * (cropping), 3 fit at 16:9, 4 fit at 4:3. The split arguments leave the size unchanged.
     */
    public static Result measure(int mode, int widthSpec, int heightSpec, int videoWidth, int videoHeight,
                                 int splitMode, int splitFirst, int splitSecond) {
        Result r = new Result();
        int w = View.getDefaultSize(videoWidth, widthSpec);
        int h = View.getDefaultSize(videoHeight, heightSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            float ratio = mode == 3 ? 16f / 9 : mode == 4 ? 4f / 3 : (float) videoWidth / videoHeight;
            if (mode == 0 && videoWidth <= w && videoHeight <= h) {
                w = videoWidth;
                h = videoHeight;
            } else if (mode == 2 ? w < h * ratio : w > h * ratio) {
                w = (int) (h * ratio);
            } else {
                h = (int) (w / ratio);
            }
        }
        r.a = w;
        r.b = h;
        r.c = videoWidth;
        r.d = videoHeight;
        return r;
    }
}
