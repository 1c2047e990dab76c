package app.startup;

import android.content.Context;

import modules.Module;

/**
 * Set-up of the live replay player, which needs none before use, so there is nothing to do.
 */
public class InitLive extends Module {

    public InitLive(String name) {
        super(name);
    }

    @Override
    public void init(Context context) {
    }
}
