/* Stand-in for the Bukkit server API: the base of a plug-in that the server loads and enables. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	
	private File dataFolder;
	private FileConfiguration config;
	
	public final void init(File dataFolder) {
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	/**
	 * Unlike Bukkit, no defaults from the jar's config.yml back missing keys, and a failed read
	 * gives an empty config.
	 */
	public FileConfiguration getConfig() {
		if(config == null) {
			try(Reader reader = Files.newBufferedReader(new File(dataFolder, "config.yml").toPath())) {
				config = new FileConfiguration(new Yaml().load(reader));
			} catch (IOException e) {
				config = new FileConfiguration(null);
			}
		}
		return config;
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if(!file.exists()) {
			dataFolder.mkdirs();
			try(InputStream in = getClass().getResourceAsStream("/config.yml")) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public PluginCommand getCommand(String name) {
		return Bukkit.getPluginCommand(name);
	}
}
