// Stand-in for the Tencent LiteAV player's com.tencent.rtmp.TXVodPlayConfig (MediaPlayer seeks are accurate already).
package com.tencent.rtmp;

public class TXVodPlayConfig {
    public void setEnableAccurateSeek(boolean accurate) {
    }
}
