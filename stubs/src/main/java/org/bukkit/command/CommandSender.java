/* Stand-in for the Bukkit server API: one who sends commands and receives messages. */
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CommandSender {
	
	private final String name;
	private final boolean op;
	private final Collection<String> permissions;
	/**
	 * Bukkit has no such field; it keeps each message this sender receives.
	 */
	public final List<String> messages = new ArrayList<>();
	
	public CommandSender(String name, boolean op, Collection<String> permissions) {
		this.name = name;
		this.op = op;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}
}
