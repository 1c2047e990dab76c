/*
 * A startup module whose init starts the analytics SDK through AnalyticsUtil with the given
 * context.
 */
package app.startup;

import android.content.Context;

import app.util3.AnalyticsUtil;

import modules.Module;

/**
 * Starts the analytics SDK.
 */
public class InitAnalytics extends Module {

    public InitAnalytics(String name) {
        super(name);
    }

    @Override
    public void init(Context context) {
        AnalyticsUtil.initSensorsData(context);
    }
}
