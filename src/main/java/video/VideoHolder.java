package video;

/**
 * A list row that plays video, as HomeVideoScrollHelper drives it once scrolling stops.
 */
public interface VideoHolder {
    boolean isPlaying();

    int getVideoPosition();

    void play();

    void deactivate();

    void pause();

    void resume();

    void release();

    void stop();
}
