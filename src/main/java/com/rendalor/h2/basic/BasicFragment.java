/*
 * Tracks a one-shot loaded flag across resumes and fans refreshes out to the registered child
 * hosts. It also keeps one loading dialog per fragment and dismisses it when the view is
 * destroyed.
 */
package com.rendalor.h2.basic;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.rendalor.h2.widget.ChildFragmentHost;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseView;
import app.base.LifecycleEvents;
import app.loading.LoadingDialog;

/**
 * Base of the tab and page fragments: lazyLoadFirst runs once, the first time the fragment is
 * resumed (shown); refreshContent reloads it each later time, and is passed on to the child hosts.
 */
public class BasicFragment extends Fragment implements BaseView, ChildFragmentHost {
    private final LifecycleEvents lifecycleEvents = new LifecycleEvents(this);
    /**
     * Hosts are added but never removed. A host added twice is refreshed twice per refresh.
     */
    private final List<ChildFragmentHost> childHosts = new ArrayList<>();
    public LoadingDialog loadingDialog;
    /**
     * The loaded flag is not reset in onDestroyView. When the view is recreated on the same
     * instance, the next resume calls refreshContent instead of lazyLoadFirst.
     */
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
        } else {
            // A subclass that overrides refreshContent must call super, or the child hosts stop
            // being refreshed.
            refreshContent();
        }
    }

    public void lazyLoadFirst() {
    }

    @Override
    public void refreshContent() {
        for (ChildFragmentHost host : childHosts) {
            host.refreshContent();
        }
    }

    @Override
    public void addChildHost(ChildFragmentHost host) {
        childHosts.add(host);
    }

    /**
     * True while the given fragment is resumed and shown.
     */
    @Override
    public boolean dispatchFragmentKey(@NonNull Fragment fragment) {
        // Both checks are needed, because a fragment hidden by a transaction can still be resumed
        // while isVisible is false.
        return fragment.isResumed() && fragment.isVisible();
    }

    public LoadingDialog showLoadingDialog() {
        if (loadingDialog == null) {
            // requireContext throws when the fragment is not attached, so this method may only be
            // called between attach and detach.
            loadingDialog = new LoadingDialog(requireContext());
        }
        // Unlike the activity version, this does not check whether the host is finishing before
        // showing the dialog.
        loadingDialog.show();
        return loadingDialog;
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onDestroyView() {
        dismissLoadingDialog();
        super.onDestroyView();
    }
}
