/*
 * Sends chat text to one player or to the whole server after turning '&' colour codes into '§'
 * codes; notFound replies that a name matches no online player.
 */
package me.Whitex.UR;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import net.md_5.bungee.api.ChatColor;

public class Messager {
	
	public static void player(Player player, String message) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}

	public static void broadcast(String message) {
		Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', message));
	}

	public static void notFound(Player player, String name) {
		player(player, "&cNo online player is named &f" + name);
	}
}
