// Stand-in for Sensors Analytics' com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper (page-view auto-tracking): does nothing.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.os.Bundle;
import android.view.View;

public class FragmentTrackHelper {
    public static void onFragmentViewCreated(Object fragment, View view, Bundle state) {
    }

    /**
     * Unlike the real helper, resuming a fragment records no page view here.
     */
    public static void trackFragmentResume(Object fragment) {
    }

    public static void trackFragmentPause(Object fragment) {
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean visible) {
    }
}
