package app.ctx;

import android.app.Application;
import android.content.Context;

public class AppGlobals {
    public static Context context;
    public static Application yoga;
    public static String sessionKey = "";

    public static Context getContext() {
        return context;
    }


    public static Application getYoga() {
        return yoga;
    }

    public static Context get() {
        return context;
    }

    public static Application getApplication() {
        return yoga;
    }

    // Course files are decrypted with a key read from the app's assets.
    public static Context getCipherKey() {
        return context;
    }


}
