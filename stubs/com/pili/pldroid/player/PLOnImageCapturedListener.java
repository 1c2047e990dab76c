// Stand-in for PLDroidPlayer's com.pili.pldroid.player.PLOnImageCapturedListener.
package com.pili.pldroid.player;

public interface PLOnImageCapturedListener {
    void onImageCaptured(byte[] data);
}
