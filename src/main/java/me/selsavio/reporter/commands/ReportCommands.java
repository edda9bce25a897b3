/*
 * Runs the report, reports, unresolved and resolve commands in one executor that branches on the
 * command name. A bad or missing id gets the resolve usage line. An SQLException is logged as a
 * warning under the command name rather than sent to the sender.
 */
package me.selsavio.reporter.commands;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;

import me.selsavio.reporter.database.Queries;
import me.selsavio.reporter.utils.CommandExecuter;
import me.selsavio.reporter.utils.LogUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ReportCommands extends CommandExecuter {

	public ReportCommands(JavaPlugin plugin) {
		super(plugin);
	}

	@Override
	public void execute(CommandSender commandSender, Command command, String[] args) {
		String name = command.getName();

		try {
			if (name.equals("resolve")) {
				// With no argument the empty string is parsed, which throws NumberFormatException
				// and so also gets the usage line.
				Queries.resolveReport(commandSender, Integer.parseInt(args.length > 0 ? args[0] : ""));
			} else if (name.equals("unresolved")) {
				list(commandSender, Queries.getUnresolvedReports(), true);
			} else if (!isPlayer) {
				commandSender.sendMessage("Only players can use this command.");
			} else if (name.equals("reports")) {
				list(commandSender, Queries.getReports((Player) commandSender), false);
			} else {
				report((Player) commandSender, args);
			}
		} catch (NumberFormatException ex) {
			commandSender.sendMessage("Usage: /resolve <id>");
		} catch (SQLException ex) {
			LogUtils.warning(name, ex.getMessage());
		}
	}

	private static void report(Player player, String[] args) {
		// the first word names the reported player when that player is online
		Player reported = args.length > 0 ? Bukkit.getPlayerExact(args[0]) : null;
		// With Bob online, "bob griefing my house" gives Bob and "griefing my house"; with no
		// player "bo", all of "bo lags" is the text. "Bob" alone leaves an empty range and so the
		// usage line.
		String report = String.join(" ", Arrays.copyOfRange(args, reported == null ? 0 : 1, args.length));

		if (report.isEmpty()) {
			player.sendMessage("Usage: /report [player] <report>");
		} else {
			Queries.fileReport(player, report, reported);
		}
	}

	// one line a report; only the unresolved reports' query has the reporter's name
	private static void list(CommandSender commandSender, ResultSet reports, boolean withReporter) throws SQLException {
		// The resource block closes the result set even when a read throws.
		try (ResultSet report = reports) {
			while (report.next()) {
				String reported = report.getString("report_player_name");

				commandSender.sendMessage("#" + report.getInt("id") + (withReporter ? " " + report.getString("reporter") : "")
					+ (reported == null ? "" : " on " + reported) + ": " + report.getString("report")
					+ (report.getInt("resolved") == 1 ? " (resolved)" : " (open)"));
			}
		}
	}
}
