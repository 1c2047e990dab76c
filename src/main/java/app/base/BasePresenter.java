package app.base;

/**
 * Holds the view a presenter reports to.
 */
public class BasePresenter<V> {
    public V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getAttachedView() {
        return view;
    }
}
