/*
 * Keeps one lazily created instance that owns a single SQLite connection and the server logger,
 * and its static methods all reach them through that instance. connect must run before execute,
 * executeQuery or getConnection give usable results; until then they log a warning and do nothing
 * or return null. SQL errors are logged as warnings, not thrown, so callers cannot tell a failed
 * statement from a successful one.
 */
package me.selsavio.reporter.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Logger;

import org.bukkit.Bukkit;

/**
 * A singleton class used to connect establish a connection to the database and execute statements or queries.
 */
public class DataBaseConnector {
	private static DataBaseConnector _instance = null;

	private Connection connection;

	private Logger logger;

	private DataBaseConnector () {
	}

	/**
	 * Creates the instance on first use and attaches the server logger, so every later call shares
	 * the same connection field.
	 */
	private static DataBaseConnector getInstance () {
		if (_instance == null) {
			_instance = new DataBaseConnector();
			_instance.logger = Bukkit.getLogger();
		}

		return _instance;
	}

	public static void connect () {
		try {
			// The relative file name is resolved against the server process's working directory.
			getInstance().connection = DriverManager.getConnection("jdbc:sqlite:reporter.db");
		} catch (SQLException ex) {
			getInstance().logger.warning(ex.getMessage());
		} finally {
			// if connection was not stablished.
			if (getInstance().connection == null) {
				// Runs after either outcome; a failed getConnection leaves the field unchanged, so
				// on a first connect it stays null and this message follows the exception text.
				getInstance().logger.warning("Error could not connect to the sqlite server.");
			} else {
				getInstance().logger.info("Set up the connection to the database.");
			}
		}
	}

	public static void execute (String statement) {
		// if there is a connection with the database
		if (getInstance().connection != null) {
			try {
				Statement stmt = getInstance().connection.createStatement();
				stmt.execute(statement);
			} catch (SQLException ex) {
				getInstance().logger.warning(ex.getMessage());
			}
		} else {
			// throw error saying the connection has not been made yet.
			getInstance().logger.warning("Tried to execute a statement before the connection was made.");
		}
	}

	/**
	 * Returns null both when no connection exists and when the query throws, so callers must check
	 * for null before reading rows.
	 */
	public static ResultSet executeQuery (String statement) {
		if (getInstance().connection != null) {
			try {
				Statement stmt = getInstance().connection.createStatement();
				return stmt.executeQuery(statement);
			} catch (SQLException ex) {
				getInstance().logger.warning(ex.getMessage());
			}
		} else {
			getInstance().logger.warning("Tried to execute a statement before the connection was made.");
		}

		return null;
	}

	/**
	 * Is null until connect succeeds; the methods in Queries call this result directly.
	 */
	public static Connection getConnection () {
		return getInstance().connection;
	}

	/**
	 * Closes the connection but leaves the field set, so later calls reach the driver rather than
	 * the not-connected branch.
	 */
	public static void disconnect() {
		if (getInstance().connection != null) {
			try {
				getInstance().connection.close();
			} catch (SQLException ex) {
				getInstance().logger.warning(ex.getMessage());
			}
		}
	}
}
