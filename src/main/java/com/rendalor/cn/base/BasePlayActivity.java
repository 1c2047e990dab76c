/*
 * An activity base whose only addition is a static helper returning the player options
 * NoControllerVideoView supplies.
 */
package com.rendalor.cn.base;

import com.pili.pldroid.player.AVOptions;
import com.rendalor.h2.basic.BasicActivity;
import com.rendalor.h2.widget.NoControllerVideoView;

/**
 * Base of the video players.
 */
public class BasePlayActivity extends BasicActivity {

    public static AVOptions createAVOptions() {
        return NoControllerVideoView.getAVOptions();
    }
}
