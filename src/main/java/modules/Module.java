package modules;

import android.content.Context;

/**
 * One piece of start-up work that ModuleManager runs, known by its name.
 */
public abstract class Module {

    private final String mName;

    public Module(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public abstract void init(Context context);
}
