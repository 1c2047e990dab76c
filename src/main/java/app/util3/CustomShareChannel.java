package app.util3;

import cn.sharesdk.framework.Platform;

/**
 * The "platform" that stands for signing in with a phone number.
 */
public class CustomShareChannel extends Platform {
    public static final String NAME = "Phone";

    @Override
    public String getName() {
        return NAME;
    }
}
