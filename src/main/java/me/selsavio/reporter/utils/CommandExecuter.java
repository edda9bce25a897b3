/*
 * Bukkit calls onCommand, which records whether the sender is a player and passes sender, command
 * and arguments to the subclass's execute.
 */
package me.selsavio.reporter.utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class CommandExecuter implements CommandExecutor {

	private JavaPlugin plugin;
	
	/**
	 * Overwritten on each onCommand call before execute runs, so it only reflects the latest
	 * sender.
	 */
	protected boolean isPlayer;

	public CommandExecuter(JavaPlugin plugin) {
		this.plugin = plugin;
	}

	protected JavaPlugin getPlugin() {
		return plugin;
	}

	@Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		if(commandSender instanceof Player) {
			isPlayer = true;
		}
		else {
			isPlayer = false;
		}
		this.execute(commandSender, command, args);
		// Always true, so Bukkit never shows the command's usage message, whatever execute did.
		return true;
    }
	
	public abstract void execute(CommandSender commandSender, Command command, String[] args);
	      	

}
