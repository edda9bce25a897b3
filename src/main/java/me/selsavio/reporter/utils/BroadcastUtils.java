/*
 * Sends messages to a static list of registered players; registering a player twice makes them
 * receive each message twice.
 */
package me.selsavio.reporter.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class BroadcastUtils {
	private static List<Player> ops = new ArrayList<Player>();

	public static void registerOp(Player player) {
		ops.add(player);
	}

	public static void removeOp(Player player) {
		ops.remove(player);
	}

	public static void broadCastMessage(String message) {
		for(Player p : ops) {
			p.sendMessage(message);
		}
	}
}
