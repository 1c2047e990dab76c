package app.startup;

import android.content.Context;

import app.util.UserManager;

import modules.Module;

/**
 * Puts the stored user, if any, into the session, so every request carries its uid and sid.
 */
public class InitDataSync extends Module {

    public InitDataSync(String name) {
        super(name);
    }

    @Override
    public void init(Context context) {
        UserManager.getCurrentUser();
    }
}
