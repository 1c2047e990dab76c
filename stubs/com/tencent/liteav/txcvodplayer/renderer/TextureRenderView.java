// Stand-in for the Tencent LiteAV player's com.tencent.liteav.txcvodplayer.renderer.TextureRenderView: the texture the player draws video into.
package com.tencent.liteav.txcvodplayer.renderer;

import android.content.Context;
import android.view.TextureView;

public class TextureRenderView extends TextureView {
    public TextureRenderView(Context context) {
        super(context);
    }
}
