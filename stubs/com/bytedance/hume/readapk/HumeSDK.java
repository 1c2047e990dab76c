// Stand-in for ByteDance's com.bytedance.hume.readapk.HumeSDK (reads a sub-package channel written into the APK): there is no such APK here, so no channel.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return "";
    }
}
