/*
 * Lets each player claim one set of rank rewards, once per entry in a shared in-memory map. A
 * player with no arguments claims through the first of ten configured ranks whose permission they
 * hold. That rank's configured commands run from the console, a broadcast is sent, and the
 * player's name is recorded. Holders of the modify permission can delete a player's record with
 * "remove" so that player can claim again.
 */
package me.Whitex.UR;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ReclaimCommand implements CommandExecutor{
	
	/**
	 * Keyed by exact player name, not UUID. Every value stored is true, so only key presence
	 * matters. Static, so every executor instance shares it.
	 */
	private static Map<String, Boolean> reclaim = new HashMap<>();
	
	/**
	 * Exposes the live map itself, so callers can read or change claim state directly.
	 */
	public static Map<String, Boolean> getReclaim() {
		return reclaim;
	}

	/**
	 * Senders that are not players are ignored. The method ends in true on every path, so Bukkit
	 * never prints the command's usage text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] argument) {
		if(sender instanceof Player) {
			Player player = (Player) sender;	
			FileConfiguration file = ReclaimPlugin.getPlugin().getConfig();
			if(argument.length == 0) {
				// These messages only explain a refusal. The same two conditions are checked again
				// below to guard the actual claim.
				if(reclaim.containsKey(player.getName())) {
					Messager.player(player, "&cYou already claimed your perks!");
				} else {
					if(player.isOp()) {
						Messager.player(player, "&cOperators cant use reclaim!");
					}
				}
				if(!reclaim.containsKey(player.getName()) && !player.isOp()) {
					// Ranks are tried in order from 1 to 10 and the first permission held wins.
					// For example, with rank-1.name "vip" and rank-2.name "mvp", a player holding
					// both permissions gets only the vip rewards.
					if(player.hasPermission("ur.command.reclaim." + file.getString("rank-1.name"))) {
						for(String commands : file.getStringList("rank-1.commands")) {
							// Each configured line runs as the console, with every "%player%"
							// replaced by the player's name. This lets it run commands the player
							// could not run themselves.
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), commands.replaceAll("%player%", player.getName()));
						}
						// The message text is read from the key "announement" exactly as spelled
						// here. Its %player% and %rank% placeholders are filled in before the
						// broadcast.
						Messager.broadcast(file.getString("announement").replaceAll("%player%", player.getName()).
								replaceAll("%rank%", file.getString("rank-1.name")));
						// The player is marked only after a rank matched and its commands ran. A
						// player with no matching rank can therefore retry later.
						reclaim.put(player.getName(), true);
					} else if (player.hasPermission("ur.command.reclaim." + file.getString("rank-2.name"))) {
						for(String commands : file.getStringList("rank-2.commands")) {
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), commands.replaceAll("%player%", player.getName()));
						}
						Messager.broadcast(file.getString("announement").replaceAll("%player%", player.getName()).
								replaceAll("%rank%", file.getString("rank-2.name")));
						reclaim.put(player.getName(), true);
					} else if (player.hasPermission("ur.command.reclaim." + file.getString("rank-3.name"))) {
						for(String commands : file.getStringList("rank-3.commands")) {
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), commands.replaceAll("%player%", player.getName()));
						}
						Messager.broadcast(file.getString("announement").replaceAll("%player%", player.getName()).
								replaceAll("%rank%", file.getString("rank-3.name")));
						reclaim.put(player.getName(), true);
					} else if (player.hasPermission("ur.command.reclaim." + file.getString("rank-4.name"))) {
						for(String commands : file.getStringList("rank-4.commands")) {
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), commands.replaceAll("%player%", player.getName()));
						}
						Messager.broadcast(file.getString("announement").replaceAll("%player%", player.getName()).
								replaceAll("%rank%", file.getString("rank-4.name")));
						reclaim.put(player.getName(), true);
					} else if (player.hasPermission("ur.command.reclaim." + file.getString("rank-5.name"))) {
						for(String commands : file.getStringList("rank-5.commands")) {
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), commands.replaceAll("%player%", player.getName()));
						}
						Messager.broadcast(file.getString("announement").replaceAll("%player%", player.getName()).
								replaceAll("%rank%", file.getString("rank-5.name")));
						reclaim.put(player.getName(), true);
					} else if (player.hasPermission("ur.command.reclaim." + file.getString("rank-6.name"))) {
						for(String commands : file.getStringList("rank-6.commands")) {
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), commands.replaceAll("%player%", player.getName()));
						}
						Messager.broadcast(file.getString("announement").replaceAll("%player%", player.getName()).
								replaceAll("%rank%", file.getString("rank-6.name")));
						reclaim.put(player.getName(), true);
					} else if (player.hasPermission("ur.command.reclaim." + file.getString("rank-7.name"))) {
						for(String commands : file.getStringList("rank-7.commands")) {
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), commands.replaceAll("%player%", player.getName()));
						}
						Messager.broadcast(file.getString("announement").replaceAll("%player%", player.getName()).
								replaceAll("%rank%", file.getString("rank-7.name")));
						reclaim.put(player.getName(), true);
					} else if (player.hasPermission("ur.command.reclaim." + file.getString("rank-8.name"))) {
						for(String commands : file.getStringList("rank-8.commands")) {
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), commands.replaceAll("%player%", player.getName()));
						}
						Messager.broadcast(file.getString("announement").replaceAll("%player%", player.getName()).
								replaceAll("%rank%", file.getString("rank-8.name")));
						reclaim.put(player.getName(), true);
					} else if (player.hasPermission("ur.command.reclaim." + file.getString("rank-9.name"))) {
						for(String commands : file.getStringList("rank-9.commands")) {
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), commands.replaceAll("%player%", player.getName()));
						}
						Messager.broadcast(file.getString("announement").replaceAll("%player%", player.getName()).
								replaceAll("%rank%", file.getString("rank-9.name")));
						reclaim.put(player.getName(), true);
					} else if (player.hasPermission("ur.command.reclaim." + file.getString("rank-10.name"))) {
						for(String commands : file.getStringList("rank-10.commands")) {
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), commands.replaceAll("%player%", player.getName()));
						}
						Messager.broadcast(file.getString("announement").replaceAll("%player%", player.getName()).
								replaceAll("%rank%", file.getString("rank-10.name")));
						reclaim.put(player.getName(), true);
					} else {
						Messager.player(player, "&cYou dont have rank to use the reclaim command!");
					}
				}
			}
			// This check runs after the claim branch and does not depend on it, so a modifier who
			// sends no arguments may also claim.
			if(player.hasPermission("ur.command.reclaim.modify")) {
				// A lone "remove" only prints the usage text. Any other single argument is
				// ignored.
				if(argument.length == 1) {
					if(argument[0].equalsIgnoreCase("remove")) {
						Messager.player(player, "Correct usage: /" + label + " remove (player)");
					}
				} if(argument.length == 2) {
					try {
						// Only finds players who are online. For anyone else the result is null,
						// and target.getName() below then throws the NullPointerException that is
						// caught further down.
						Player target = Bukkit.getPlayer(argument[1]);
						if(argument[0].equalsIgnoreCase("remove")) {
							// Deleting the entry lets that player use the no-argument claim again.
							// With two arguments whose first is not "remove", nothing happens and
							// no message is sent.
							reclaim.remove(target.getName(), true);
							reclaim.remove(target.getName());
							Messager.player(player, "&aReseted reclaim of &f" + target.getName());
						} 
					} catch (NullPointerException e) {
						// an offline or unknown target leaves target null
						Messager.notFound(player,  argument[1]);
					}
				}
			}
		}
		return true;
	}
}
