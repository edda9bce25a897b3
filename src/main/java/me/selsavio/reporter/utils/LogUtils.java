/*
 * Logs a warning prefixed with the caller's label, as in "[addPlayer] : message".
 */
package me.selsavio.reporter.utils;

import org.bukkit.Bukkit;

public class LogUtils {
	public static void warning(String createdIn, String message) {
		Bukkit.getLogger().warning(
			"[" + createdIn + "] : " + message
		);
	}
}
