package com.rendalor.cn.media.exo.demo.player;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.Map;

/**
 * Builds the ExoPlayer instances, data sources and media items the players use.
 */
public class DemoUtil {

    public static SimpleExoPlayer createPlayer(Context context) {
        return new SimpleExoPlayer.Builder(context).build();
    }

    /** Reads files and http(s) URLs. */
    public static DataSource.Factory getDataSourceFactory(Context context) {
        return new DefaultDataSourceFactory(context);
    }

    /** The headers are not sent: the player's default data source makes the requests. */
    public static MediaItem createMediaItem(Context context, Uri uri, Map<String, String> headers) {
        return MediaItem.fromUri(uri);
    }
}
