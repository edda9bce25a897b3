/*
 * Sets up the reporting plugin and tracks players. Enabling stores the config in a static field,
 * then opens the database and creates its tables before any command can query them. It then routes
 * four commands to one shared ReportCommands and registers this class for join and quit events,
 * and disabling closes the database. A join records the player in the database and passes an
 * operator to BroadcastUtils.registerOp, while every quit calls removeOp, operator or not.
 */
package me.selsavio.reporter;

import me.selsavio.reporter.commands.ReportCommands;
import me.selsavio.reporter.database.DataBaseConnector;
import me.selsavio.reporter.database.Queries;
import me.selsavio.reporter.database.TableCreator;
import me.selsavio.reporter.utils.BroadcastUtils;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ReportMain extends JavaPlugin implements Listener {
	public static FileConfiguration config;

	@Override
	public void onEnable() {
		config = getConfig();

		DataBaseConnector.connect();
		TableCreator.create();

		ReportCommands commands = new ReportCommands(this);
		// Each name must be declared under commands in plugin.yml, since getCommand gives null for
		// an undeclared one.
		for (String name : new String[] {"report", "reports", "unresolved", "resolve"}) {
			getCommand(name).setExecutor(commands);
		}

		Bukkit.getPluginManager().registerEvents(this, this);
	}

	@Override
	public void onDisable() {
		DataBaseConnector.disconnect();
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Queries.addPlayer(event.getPlayer());

		if (event.getPlayer().isOp()) {
			BroadcastUtils.registerOp(event.getPlayer());
		}
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		BroadcastUtils.removeOp(event.getPlayer());
	}
}
