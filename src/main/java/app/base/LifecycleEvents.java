/*
 * Turns an Android Lifecycle into an RxLifecycle provider. The constructor registers as an
 * observer, and from then on each event goes through onStateChanged into a BehaviorSubject.
 * bindUntilEvent completes a stream on one named event. bindToLifecycle picks the ending event
 * from the latest event seen.
 */
package app.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The lifecycle events of an activity or fragment as an RxLifecycle provider: a stream bound with
 * it completes when the given event (or, for bindToLifecycle, the event that ends the current
 * state) comes.
 */
public class LifecycleEvents implements LifecycleProvider<Lifecycle.Event>, LifecycleEventObserver {
    /**
     * A BehaviorSubject replays the latest event, so a stream bound after ON_RESUME still learns
     * the current state.
     */
    private final BehaviorSubject<Lifecycle.Event> subject = BehaviorSubject.create();

    public LifecycleEvents(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        subject.onNext(event);
    }

    @Override
    public Observable<Lifecycle.Event> lifecycle() {
        // hide() returns a plain Observable, so callers cannot cast it back to the subject and
        // push events.
        return subject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(Lifecycle.Event event) {
        return RxLifecycle.bindUntilEvent(subject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // For example, bound after ON_START the stream ends at ON_STOP; bound after ON_PAUSE it
        // also ends at ON_STOP.
        return RxLifecycle.bind(subject, event -> {
            switch (event) {
                case ON_CREATE:
                    return Lifecycle.Event.ON_DESTROY;
                case ON_START:
                    return Lifecycle.Event.ON_STOP;
                case ON_RESUME:
                    return Lifecycle.Event.ON_PAUSE;
                case ON_PAUSE:
                    return Lifecycle.Event.ON_STOP;
                case ON_STOP:
                    return Lifecycle.Event.ON_DESTROY;
                // ON_DESTROY and ON_ANY have no later event to wait for, so they raise
                // OutsideLifecycleException.
                default:
                    throw new OutsideLifecycleException("Cannot bind to lifecycle after " + event);
            }
        });
    }
}
