// Stand-in for the Minecraft server, not part of Bukkit: runs the plugin for lines typed in (see README).
package org.bukkit;

import java.util.Arrays;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleServer {
	private static JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		enable();
		for (Scanner input = new Scanner(System.in); input.hasNextLine();) {
			handle(input.nextLine().trim());
		}
		plugin.onDisable();
	}

	public static void handle(String line) throws ReflectiveOperationException {
		String[] words = line.split(" +", 2);
		String rest = words.length > 1 ? words[1] : "";
		Player player = Bukkit.getPlayerExact(words[0]);
		if (words[0].matches("join|op")) {
			join(rest, words[0].equals("op"));
		} else if (words[0].equals("quit")) {
			quit(rest);
		} else if (player != null) {
			dispatch(player, rest);
		} else {
			dispatch(message -> System.out.println(message), line); // the console
		}
	}

	public static void enable() throws ReflectiveOperationException {
		String main = new FileConfiguration("plugin.yml").getString("main");
		plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static void join(String name, boolean op) throws ReflectiveOperationException {
		Player player = new Player(name, op);
		Bukkit.players.put(name.toLowerCase(), player);
		Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
	}

	public static void quit(String name) throws ReflectiveOperationException {
		Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(Bukkit.getPlayerExact(name)));
		Bukkit.players.remove(name.toLowerCase());
	}

	public static void dispatch(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" +");
		// Names match as typed and aliases are not looked up, whereas a Bukkit server lowercases
		// the name and also finds aliases.
		Command command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
