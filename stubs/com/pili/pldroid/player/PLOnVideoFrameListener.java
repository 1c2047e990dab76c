// Stand-in for PLDroidPlayer's com.pili.pldroid.player.PLOnVideoFrameListener.
package com.pili.pldroid.player;

public interface PLOnVideoFrameListener {
    void onVideoFrameAvailable(byte[] data, int size, int width, int height, int format, long ts);
}
