// Stand-in for Sensors Analytics' com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented (marks methods its build plugin instrumented).
package com.sensorsdata.analytics.android.sdk;

public @interface SensorsDataInstrumented {
}
