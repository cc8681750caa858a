/* Stand-in for the Bukkit server API: the server's players and commands. */
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;

public final class Bukkit {
	
	static final Map<String, Player> players = new LinkedHashMap<>();
	static final Map<String, PluginCommand> commands = new HashMap<>();
	private static final CommandSender console = new CommandSender("CONSOLE", true, List.of());

	/**
	 * Matches names exactly here; Bukkit also takes a case-insensitive name prefix.
	 */
	public static Player getPlayer(String name) {
		return players.get(name);
	}

	public static PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if(command == null) {
			sender.sendMessage("Unknown command: " + line);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/**
	 * Returns void here; Bukkit returns the number of recipients.
	 */
	public static void broadcastMessage(String message) {
		for(Player player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}
}
