package app.startup;

import android.content.Context;

import com.rendalor.h2.ui.sign.LoginDisposeInterface;

import modules.Module;

/**
 * Starts the carrier one-tap sign-in SDK, which pre-fetches the number for guests.
 */
public class InitLogin extends Module {

    public InitLogin(String name) {
        super(name);
    }

    @Override
    public void init(Context context) {
        LoginDisposeInterface.initSdk(context);
    }
}
