package plugin;

import android.app.Application;

/**
 * Attaches the plugin runtime to the application. This build ships no plugins, so there is nothing
 * to attach.
 */
public final class PluginInitializer {

    public static final PluginInitializer instance = new PluginInitializer();

    private PluginInitializer() {
    }

    public void attach(Application application) {
    }
}
