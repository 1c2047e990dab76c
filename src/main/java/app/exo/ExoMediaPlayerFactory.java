/*
 * Builds a media player for a requested type: only type 2 yields an ExoMediaPlayer, built from the
 * given context, and any other type returns null.
 */
package app.exo;

import android.content.Context;

import com.rendalor.cn.media.MediaPlayer2;

import factory.PlayerConfig;
import factory.PlayerFactory;

public class ExoMediaPlayerFactory implements PlayerFactory {
    @Override
    public MediaPlayer2 createPlayer(int playerType, Context context, String traceId, PlayerConfig playerConfig) {
        switch (playerType) {
            // 2 selects the ExoPlayer backend
            case 2:
                return new ExoMediaPlayer(context);
        }
        return null;
    }
}
