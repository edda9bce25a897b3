// Stand-in for Bukkit's org.bukkit.plugin.java.JavaPlugin.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();

	public abstract void onEnable();

	public abstract void onDisable();

	public FileConfiguration getConfig() {
		return new FileConfiguration("config.yml");
	}

	public Command getCommand(String name) {
		boolean declared = new FileConfiguration("plugin.yml").getString("commands." + name) != null;
		return declared ? commands.computeIfAbsent(name, Command::new) : null;
	}
}
