/*
 * Runs the plugin inside ExampleServer against a fresh reporter.db, with operator Admin and
 * players Alice and Bob joined once for the class, and checks what each typed line prints. Both
 * tests share that database and those players.
 */
package me.selsavio.reporter;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import me.selsavio.reporter.database.DataBaseConnector;

import org.bukkit.ExampleServer;
import org.junit.BeforeClass;
import org.junit.Test;

public class ReportMainTest {

	@BeforeClass
	public static void enable() throws Exception {
		// Removing the file from earlier runs keeps their reports out of the lists and makes the
		// ids start at 1.
		new File("reporter.db").delete();
		ExampleServer.enable();
		run("op Admin");
		run("join Alice");
		run("join Bob");
	}

	// what is sent while the input line runs
	private static String run(String line) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true));
		ExampleServer.handle(line);
		System.setOut(stdout);
		return out.toString();
	}

	// the only test that files reports, so that ids start at 1
	@Test
	public void reportsAreFiledListedResolvedAndToldToOperatorsOnline() throws Exception {
		assertEquals("[Alice] Report filed.\n[Admin] Alice has submitted a report on Bob for griefing my house\n",
			run("Alice /report bob griefing my house"));
		// No player named bo is online, so the whole text is the report and no name fills the
		// broadcast's gap.
		assertEquals("[Alice] Report filed.\n[Admin] Alice has submitted a report  for bo lags\n", run("Alice /report bo lags"));
		assertEquals("[Admin] #1 Alice on Bob: griefing my house (open)\n[Admin] #2 Alice: bo lags (open)\n", run("Admin /unresolved"));
		assertEquals("[Admin] Report resolved.\n", run("Admin /resolve 1"));
		assertEquals("[Alice] #1 on Bob: griefing my house (resolved)\n[Alice] #2: bo lags (open)\n", run("Alice /reports"));
		// With no player name first, the line runs as the console, whose messages carry no
		// bracketed name.
		assertEquals("#2 Alice: bo lags (open)\n", run("/unresolved"));
		assertEquals(true, DataBaseConnector.executeQuery("select * from reports").next());
		// With no operator online, filing prints only the confirmation.
		run("quit Admin");
		assertEquals("[Alice] Report filed.\n", run("Alice /report lag"));
	}

	@Test
	public void mistakesGetUsageOrRefusal() throws Exception {
		assertEquals("[Alice] Usage: /report [player] <report>\n", run("Alice /report Bob"));
		assertEquals("[Alice] Usage: /resolve <id>\n", run("Alice /resolve x"));
		assertEquals("Only players can use this command.\n", run("/report hi"));
	}
}
