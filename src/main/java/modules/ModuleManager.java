package modules;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Runs the start-up modules, and knows the session player screen that is open, from its register
 * to its unregister.
 */
public class ModuleManager {
    private static WeakReference<Activity> player;
    private static ModuleManager instance;

    private final Context context;
    private final Set<String> names = new HashSet<>();
    private final List<Module> added = new ArrayList<>();
    private final List<Module> ready = new ArrayList<>();

    private ModuleManager(Context context) {
        this.context = context;
    }

    public static synchronized ModuleManager getInstance(Context context) {
        if (instance == null) {
            instance = new ModuleManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * A module whose name was added before is left out, so each module runs once per process.
     */
    public ModuleManager addModule(Module module) {
        if (names.add(module.getName())) {
            added.add(module);
        }
        return this;
    }

    /**
     * Takes the modules added so far as the ones the next start runs.
     */
    public ModuleManager prepare() {
        ready.addAll(added);
        added.clear();
        return this;
    }

    /**
     * Runs each prepared module's init on this thread, in the order added, so their set-up (HTTP
     * among it) is done before any request that follows.
     */
    public void start() {
        for (Module module : ready) {
            module.init(context);
        }
        ready.clear();
    }

    public static void register(Activity activity) {
        player = new WeakReference<>(activity);
    }

    public static void unregister() {
        player = null;
    }
}
