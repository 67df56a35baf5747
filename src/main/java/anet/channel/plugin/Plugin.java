package anet.channel.plugin;

/**
 * The type of every plugin that PluginManager creates from PluginRegistry.
 */
public interface Plugin {
}
