package app.startup;

import android.content.Context;

import app.util.ShareSdkUtil;

import modules.Module;

/**
 * Starts the share and third-party sign-in SDK.
 */
public class InitOther extends Module {

    public InitOther(String name) {
        super(name);
    }

    @Override
    public void init(Context context) {
        ShareSdkUtil.initShareSdk(context);
    }
}
