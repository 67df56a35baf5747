package anet.channel.plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plugin name to plugin class. Callers list their plugins here before the first
 * PluginManager.getInstance(), which creates each one once.
 */
public final class PluginRegistry {

    public static final Map<String, Class> plugins = new ConcurrentHashMap<>();

    private PluginRegistry() {
    }
}
