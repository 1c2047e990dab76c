package factory;

import android.content.Context;

import com.rendalor.cn.media.MediaPlayer2;

/**
 * Creates the player backend of a given type; null for a type it does not make.
 */
public interface PlayerFactory {
    MediaPlayer2 createPlayer(int playerType, Context context, String traceId, PlayerConfig playerConfig);
}
