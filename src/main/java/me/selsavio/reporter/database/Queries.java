/*
 * Static helpers run the plugin's SQL on the shared connection from DataBaseConnector, which must
 * already be connected and have the tables built by TableCreator. fileReport stores a report,
 * confirms it to the reporter with a configured message, logs it and relays it to registered
 * players through BroadcastUtils. resolveReport marks one report as resolved by id, and addPlayer
 * records a player's current name against their UUID. The two read methods return an open
 * ResultSet and pass SQLException to the caller.
 */
package me.selsavio.reporter.database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import me.selsavio.reporter.ReportMain;
import me.selsavio.reporter.utils.BroadcastUtils;
import me.selsavio.reporter.utils.LogUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Static class used to execute queries.
 */
public class Queries {

	public static void fileReport(Player player, String report, Player reported) {
		try {
			PreparedStatement stmt = DataBaseConnector.getConnection().prepareStatement("INSERT INTO reports (player_reporting_uuid, report, report_player_uuid, report_player_name) VALUES (?,?,?, ?)");
			stmt.setString(1, player.getUniqueId().toString());
			stmt.setString(2, report);

			// A null target means a report about no particular player, so both target columns are
			// stored as SQL NULL.
			if (reported == null) {
				stmt.setNull(3, Types.VARCHAR);
				stmt.setNull(4, Types.VARCHAR);
			} else {
				stmt.setString(3, reported.getUniqueId().toString());
				stmt.setString(4, reported.getName());
			}

			stmt.execute();

			// Reached only when the insert succeeds; an SQLException skips to the catch, which
			// sends the configured error message instead.
			player.sendMessage(ReportMain.config.getString("reporter.report.message"));

			StringBuilder sb = new StringBuilder();

			// With display names A and B and report "spam" this builds "A has submitted a report
			// on B for spam"; with no target, two spaces come before "for".
			sb.append(player.getDisplayName()).append(" has submitted a report ");

			if (reported != null) {
				sb.append("on ").append(reported.getDisplayName());
			}

			sb.append(" for ").append(report);


			Bukkit.getLogger().info(sb.toString());

			BroadcastUtils.broadCastMessage(sb.toString());
		} catch (SQLException ex) {
			LogUtils.warning("fileReport", ex.getMessage());

			player.sendMessage(ReportMain.config.getString("reporter.report.error"));
		}
	}

	public static ResultSet getReports (Player player) throws SQLException {
		return DataBaseConnector.getConnection().createStatement().executeQuery("select * from reports where player_reporting_uuid='" + player.getUniqueId().toString() + "'");
	}

	public static ResultSet getUnresolvedReports () throws SQLException {
		// The inner join drops any report whose reporter has no players_joined row, and resolved=0
		// matches the column default for new reports.
		return DataBaseConnector
			.getConnection()
			.createStatement()
			.executeQuery(
				"SELECT reporter.name as reporter, reports.* FROM reports AS reports " +
				" inner join players_joined as reporter on reporter.uuid=reports.player_reporting_uuid " +
				"WHERE resolved=0"
			);
	}

	public static void addPlayer(Player player) {
		try {
			// The subquery finds the existing id for this UUID; on a match the unique uuid
			// conflict replaces that row but keeps its id, refreshing the name and resetting
			// created_at, while with no match it yields NULL and a new id is assigned.
			PreparedStatement statement = DataBaseConnector
							.getConnection()
							.prepareStatement(
								"INSERT OR REPLACE INTO players_joined (id, uuid, name) VALUES ((SELECT id FROM players_joined WHERE uuid=?), ?, ?)"
							);

			statement.setString(1, player.getUniqueId().toString());
			statement.setString(2, player.getUniqueId().toString());
			statement.setString(3, player.getName());

			statement.execute();

			Bukkit.getLogger().info(String.format("Saved %s information to database.", player.getName()));

		} catch (SQLException ex) {
			LogUtils.warning("addPlayer", ex.getMessage());
		 	ex.printStackTrace();
		}
	}

	public static void resolveReport(CommandSender sender, int number) {
		try {
			PreparedStatement statement = DataBaseConnector.getConnection().prepareStatement("UPDATE reports SET resolved=1 WHERE id=?");
			statement.setInt(1, number);

			statement.execute();

			// An id that matches no report updates zero rows and still sends the success message.
			sender.sendMessage(ReportMain.config.getString("reporter.resolve.message"));
		} catch (SQLException ex) {
			sender.sendMessage(ReportMain.config.getString("reporter.resolve.error"));

			LogUtils.warning("resolveReport", ex.getMessage());
		 	ex.printStackTrace();
		}
	}
}
