package callback;

/**
 * Told when the user ticks or unticks a collected item in select mode.
 */
public interface CollectListener {
    void onSelectionChanged();
}
