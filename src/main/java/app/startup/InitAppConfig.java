/*
 * A startup module; its init only starts the crash reporter through BuglyUtil with the context.
 */
package app.startup;

import android.content.Context;

import app.util3.BuglyUtil;

import modules.Module;

/**
 * Starts the crash reporter.
 */
public class InitAppConfig extends Module {

    public InitAppConfig(String name) {
        super(name);
    }

    @Override
    public void init(Context context) {
        BuglyUtil.initBugly(context);
    }
}
