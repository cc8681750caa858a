/* Stand-in server: loads the plug-in from its plugin.yml as a real server would, then runs typed lines. */
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	
	public static void main(String[] args) throws Exception {
		load();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			run(in.nextLine().trim());
		}
	}

	public static void load() throws Exception {
		// Reads plugin.yml from the classpath; a real server reads it from each jar in its plugins
		// folder.
		Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		for(Object name : declared.keySet()) {
			Object usage = declared.get(name) instanceof Map ? ((Map<?, ?>) declared.get(name)).get("usage") : null;
			Bukkit.commands.put((String) name, new PluginCommand(usage == null ? "/" + name : usage.toString()));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File("plugins", (String) description.get("name")));
		plugin.onEnable();
	}

	public static void run(String line) {
		List<String> words = new ArrayList<>(Arrays.asList(line.split(" ")));
		if(words.get(0).equals("join") && words.size() > 1) {
			words.remove(0);
			String name = words.remove(0);
			// Players come only from typed join lines, not connecting clients.
			Bukkit.players.put(name, new Player(name, words.remove("op"), words));
		} else if(Bukkit.players.containsKey(words.get(0)) && words.size() > 1) {
			Bukkit.dispatchCommand(Bukkit.players.get(words.get(0)), line.substring(words.get(0).length() + 1));
		} else if(!line.isEmpty()) {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line);
		}
	}
}
