// Stand-in for PLDroidPlayer's com.pili.pldroid.player.PLOnSeekCompleteListener.
package com.pili.pldroid.player;

public interface PLOnSeekCompleteListener {
    void onSeekComplete();
}
