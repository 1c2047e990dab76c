// Stand-in for Sensors Analytics' com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper (click auto-tracking): does nothing.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

public class SensorsDataAutoTrackHelper {
    /**
     * The real helper records a click event; this body records nothing.
     */
    public static void trackViewOnClick(View view) {
    }

    public static void trackMenuItem(Object host, MenuItem item) {
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
    }
}
