package track;

/**
 * One track group of a prepared player (see player.TrackInfoImpl).
 */
public interface TrackInfo {
}
