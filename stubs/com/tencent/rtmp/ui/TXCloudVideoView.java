// Stand-in for the Tencent LiteAV player's com.tencent.rtmp.ui.TXCloudVideoView: the frame a TXVodPlayer renders into.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Drops the render view the player added. */
    public void onDestroy() {
        removeAllViews();
    }
}
