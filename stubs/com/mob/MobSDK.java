// Stand-in for MobTech's com.mob.MobSDK (ShareSDK set-up): nothing to set up; the consent result is taken without a server.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context, String appKey, String appSecret, String fileProvider) {
    }

    public static void setAppName(String name) {
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) callback.onComplete(null);
    }
}
