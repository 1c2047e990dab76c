// Stand-in for PLDroidPlayer's com.pili.pldroid.player.AVOptions (decoder and buffering settings; the MediaPlayer-backed stand-in takes its own defaults).
package com.pili.pldroid.player;

public class AVOptions {
    public void setInteger(String key, int value) {
    }
}
