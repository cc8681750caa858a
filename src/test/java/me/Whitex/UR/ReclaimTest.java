/*
 * Drives the reclaim command through StandInServer by typing join and command lines, then checks
 * the messages each sender received and ReclaimCommand's claim map. Before every test, start
 * deletes the saved config, empties the claims and the console log, and reloads the plug-in.
 */
package me.Whitex.UR;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ReclaimTest {
	
	/**
	 * The console sender is shared by every test, so start must clear its messages.
	 */
	private final List<String> console = Bukkit.getConsoleSender().messages;
	
	@BeforeEach
	void start() throws Exception {
		Files.deleteIfExists(Path.of("plugins/UR/config.yml"));
		ReclaimCommand.getReclaim().clear();
		StandInServer.load();
		console.clear();
	}

	/**
	 * The first word is the player's name, the word op after it makes an operator, and every other
	 * word is a permission.
	 */
	private Player join(String line) {
		StandInServer.run("join " + line);
		return Bukkit.getPlayer(line.split(" ")[0]);
	}

	@Test
	void claimRunsTheFirstHeldRankOnce() {
		Player steve = join("Steve ur.command.reclaim.rank5 ur.command.reclaim.rank2");
		Player alex = join("Alex");
		StandInServer.run("Steve reclaim");
		String announcement = "§aSteve reclaimed the perks of rank2!";
		// The rank's command goes to the console, which answers Unknown command because no give
		// command is registered. The announcement reaches every player and the console.
		assertEquals(List.of("Unknown command: give Steve diamond 2", announcement), console);
		assertEquals(List.of(announcement), alex.messages);
		assertTrue(ReclaimCommand.getReclaim().containsKey("Steve"));
		StandInServer.run("Steve reclaim");
		assertEquals(List.of(announcement, "§cYou already claimed your perks!"), steve.messages);
		assertEquals(2, console.size());
	}

	@Test
	void refusesOperatorsPlayersWithoutRankAndConsole() {
		Player admin = join("Admin op ur.command.reclaim.rank1");
		Player alex = join("Alex");
		StandInServer.run("Admin reclaim");
		StandInServer.run("Alex reclaim");
		// With no player name first, the line runs as the console, which gets no reply at all.
		StandInServer.run("reclaim");
		assertEquals(List.of("§cOperators cant use reclaim!"), admin.messages);
		assertEquals(List.of("§cYou dont have rank to use the reclaim command!"), alex.messages);
		assertEquals(List.of(), console);
		assertTrue(ReclaimCommand.getReclaim().isEmpty());
	}

	@Test
	void modifyResetsAClaim() {
		Player admin = join("Admin ur.command.reclaim.modify");
		join("Steve ur.command.reclaim.rank1");
		StandInServer.run("Steve reclaim");
		// Without a player name the executor fails, so the command's usage text is sent.
		StandInServer.run("Admin reclaim remove");
		StandInServer.run("Admin reclaim remove Steve");
		assertFalse(ReclaimCommand.getReclaim().containsKey("Steve"));
		StandInServer.run("Admin reclaim remove Nobody");
		assertEquals(List.of("§aSteve reclaimed the perks of rank1!", "Correct usage: /reclaim remove (player)",
				"§aReseted reclaim of §fSteve", "§cNo online player is named §fNobody"), admin.messages);
		StandInServer.run("Steve reclaim");
		assertTrue(ReclaimCommand.getReclaim().containsKey("Steve"));
	}
}
