// Stand-in for Bukkit's org.bukkit.Bukkit: the members that Reporter calls.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	static final Map<String, Player> players = new HashMap<>();
	private static final PluginManager pluginManager = new PluginManager();

	public static Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	public static Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}
}
