/*
 * Keeps one process-wide map from plugin name to plugin instance. The map is filled once, when
 * getInstance first loads the nested holder class. The holder's static block creates each class
 * listed in PluginRegistry.plugins with its no-argument constructor. A class that fails to
 * instantiate is only logged, so get returns null for that name.
 */
package anet.channel.plugin;

import anet.channel.util.ALog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Manages all plugins
 */
public final class PluginManager {


    private ConcurrentHashMap<String, Plugin> plugins = new ConcurrentHashMap<>();

    private PluginManager() {
    }

    public static PluginManager getInstance() {
        return Holder.INSTANCE;
    }

    public final <T extends Plugin> T get(String name) {
        // The cast is unchecked, so if the caller picks the wrong T, the ClassCastException
        // surfaces at the caller's assignment rather than here.
        return (T) plugins.get(name);
    }

    private static final class Holder {
        static PluginManager INSTANCE;

        static {
            INSTANCE = new PluginManager();
            // instantiate every registered plugin class
            for (Map.Entry<String, Class> entry : PluginRegistry.plugins.entrySet()) {
                try {
                    Plugin p = (Plugin) entry.getValue().newInstance();
                    INSTANCE.plugins.put(entry.getKey(), p);
                } catch (Exception e) {
                    ALog.e("instantiate plugin failed.", null, e);
                }
            }
        }
    }
}
