package listener;

/**
 * Marks the activity hosting the streamed session player (the play fragment and its controls take
 * their host as one).
 */
public interface SessionBackListener {
}
