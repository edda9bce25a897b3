// Stand-in for Bukkit's org.bukkit.entity.Player: a name, and whether the player is an operator.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final boolean op;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	/**
	 * Prints to standard output, where Bukkit sends a chat message.
	 */
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
