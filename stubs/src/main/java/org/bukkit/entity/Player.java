/* Stand-in for the Bukkit server API: an online player. */
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	
	public Player(String name, boolean op, Collection<String> permissions) {
		super(name, op, permissions);
	}
}
