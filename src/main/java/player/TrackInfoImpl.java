/*
 * Turns a player's current track groups into an array of TrackInfo, one entry per group, each
 * describing its group by the group's first Format.
 */
package player;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import track.TrackInfo;

public class TrackInfoImpl implements TrackInfo {
    public Format format;

    public TrackInfoImpl(TrackGroup group) {
        // An empty group leaves format null; otherwise only the first of the group's formats is
        // kept.
        if (group.length == 0) {
            return;
        }
        format = group.getFormat(0);
    }

    public static TrackInfo[] fromPlayer(SimpleExoPlayer player) {
        return fromGroups(player.getCurrentTrackGroups());
    }

    public static TrackInfo[] fromGroups(TrackGroupArray groups) {
        // Null input gives null and zero groups an empty array; entries keep the groups' order.
        if (groups == null) {
            return null;
        }
        int groupCount = groups.length;
        TrackInfoImpl[] arr = new TrackInfoImpl[groupCount];
        for (int i = 0; i < groupCount; i ++) {
            arr[i] = new TrackInfoImpl(groups.get(i));
        }
        return arr;
    }
}
