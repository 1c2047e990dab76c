package com.rendalor.h2.basic;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;

import com.trello.rxlifecycle2.LifecycleProvider;

import app.base.BaseView;
import app.base.LifecycleEvents;

/**
 * Base of the dialog fragments: lazyLoadFirst (and with it onUserVisibleHintCreate) runs once,
 * the first time the dialog is shown.
 */
public class BasicDialogFragment extends DialogFragment implements BaseView {
    private final LifecycleEvents lifecycleEvents = new LifecycleEvents(this);
    private boolean loaded;

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        return lifecycleEvents;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            lazyLoadFirst();
        }
    }

    public void lazyLoadFirst() {
        onUserVisibleHintCreate();
    }

    public void onUserVisibleHintCreate() {
    }
}
