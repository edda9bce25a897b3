// Stand-in for Bukkit's org.bukkit.plugin.java.JavaPlugin.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private final FileConfiguration description = new FileConfiguration("plugin.yml");
	private final Map<String, Command> commands = new HashMap<>();

	public abstract void onEnable();

	public abstract void onDisable();

	/**
	 * A fresh copy each call; Bukkit caches one from the data folder.
	 */
	public FileConfiguration getConfig() {
		return new FileConfiguration("config.yml");
	}

	public Command getCommand(String name) {
		return description.getString("commands." + name) != null ? commands.computeIfAbsent(name, Command::new) : null;
	}
}
