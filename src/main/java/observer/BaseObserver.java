package observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's observers; subclasses handle the items, the error and the end.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }
}
