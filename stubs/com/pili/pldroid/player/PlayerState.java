// Stand-in for PLDroidPlayer's com.pili.pldroid.player.PlayerState.
package com.pili.pldroid.player;

public enum PlayerState {
    IDLE, PREPARING, PREPARED, PLAYING, PAUSED, COMPLETED, ERROR, RECONNECTING, DESTROYED
}
