package callback;

import com.evvavo.http.callback.CallBack;
import com.evvavo.http.exception.ApiException;

import app.callback.HttpObserver;
import io.reactivex.disposables.Disposable;

/**
 * A CallBack whose hooks do nothing, so callers override only what they need. A failure that is
 * no server answer reaches onFail too, with the same user-facing message HttpObserver gives.
 */
public abstract class HttpCallback<T> extends CallBack<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(T model) {
    }

    @Override
    public T onManual(String json) {
        return null;
    }

    @Override
    public void onSave(T data) {
    }

    @Override
    public T onMerage(T data) {
        return data;
    }

    @Override
    public void onFail(ApiException e) {
    }

    @Override
    public void onError(ApiException e) {
        e.setMessage(HttpObserver.transformThrowable(e.getThrowable(), e.getRequest(), e.getResponseString()));
        onFail(e);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void doOnSubscribe(Disposable d) {
    }
}
