package app.ctx;

import android.content.Context;

import com.rendalor.cn.Yoga;

public class AppGlobals {
    public static Context context;
    public static Yoga yoga;
    public static String sessionKey = "";

    public static Context getContext() {
        return context;
    }


    public static Yoga getYoga() {
        return yoga;
    }


}
