/*
 * Enables the plug-in: stores itself for getPlugin, writes the default config if missing, and
 * binds the reclaim command to ReclaimCommand.
 */
package me.Whitex.UR;

import org.bukkit.plugin.java.JavaPlugin;

public class ReclaimPlugin extends JavaPlugin{
	
	private static ReclaimPlugin plugin;
	
	public static ReclaimPlugin getPlugin() {
		return plugin;
	}

	@Override
	public void onEnable() {
		plugin = this;
		saveDefaultConfig();
		getCommand("reclaim").setExecutor(new ReclaimCommand());
	}
}
