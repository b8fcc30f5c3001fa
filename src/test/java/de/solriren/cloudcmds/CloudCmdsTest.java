package de.solriren.cloudcmds;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.plugin.java.StandInServer;
import org.junit.Before;
import org.junit.Test;

/** Drives the plug-in through the stand-in server, which loads it from plugin.yml. */
public class CloudCmdsTest {
	/**
	 * P is the prefix before every chat message; NO and OK are the lines the player stub prints
	 * for the failure and success sounds.
	 */
	private static final String P = "§d§lCloudCMDs §8» §r", NO = "[Sound] VILLAGER_NO\n", OK = "[Sound] ORB_PICKUP\n";
	private static final String HELP = P + "§7/cloudcmds §chelp\n" + NO;
	private static final String STATE = P + "§7/cloudcmds §csetstate <INGAME/LOBBY/OFFLINE/PREMIUM>\n";
	private static final String MAX = P + "§7/cloudcmds §csetmaxplayers <ANZAHL>\n";

	/** Types the lines as a player with the given permissions; returns what is printed between enable and disable. */
	private static String run(String lines, String... permissions) throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard input and output are swapped so that main reads these lines and its printing is
		// captured.
		System.setIn(new ByteArrayInputStream(lines.getBytes(StandardCharsets.UTF_8)));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			StandInServer.main(permissions);
		} finally {
			// Restoring in finally keeps later tests on the real streams even when the plug-in
			// throws.
			System.setIn(in);
			System.setOut(out);
		}
		String text = printed.toString("UTF-8"), enabled = "[CloudCMDs] Plugin aktiviert!\n", disabled = "[CloudCMDs] Plugin deaktiviert!\n";
		assertEquals(enabled, text.substring(0, enabled.length()));
		assertEquals(disabled, text.substring(text.length() - disabled.length()));
		// The enable and disable messages are checked above and cut off here, so callers compare
		// only command answers.
		return text.substring(enabled.length(), text.length() - disabled.length());
	}

	/**
	 * Expected answer to a successful setmaxplayers, whose cloud update also reports the current
	 * state, e.g. maxPlayersSet(7, "PREMIUM") after setstate premium.
	 */
	private static String maxPlayersSet(int max, String state) {
		return P + "§7Die maximale Spieler Anzahl wurde auf §a" + max + " §7gesetzt!\n" + OK + "[CloudServer] update: " + state + ", max players " + max + "\n";
	}

	@Before
	public void startInTheLobby() throws Exception {
		// The output is discarded; this run only resets the shared CloudServer to LOBBY and 20.
		run("/cloudcmds setstate lobby\n/cloudcmds setmaxplayers 20\n", "cloudcmds.use");
	}

	@Test
	public void enablesAnswersAndDisables() throws Exception {
		assertEquals(HELP, run("/cloudcmds\n", "cloudcmds.use"));
	}

	@Test
	public void helpAndUsageLines() throws Exception {
		String line = P + "§8§m----------------------------------\n";
		// Subcommands match regardless of case; an unknown one, or help with extra words, gets the
		// short help line, while a known one with the wrong argument count gets its own usage
		// line.
		assertEquals(line + P + "§cHilfe§7:\n" + STATE + MAX + P + "§cMehr §7kommt bald...\n" + line + OK
				+ HELP + HELP + STATE + NO + MAX + NO + HELP,
				run("/cloudcmds HELP\n/cloudcmds foo\n/cloudcmds foo 1\n/cloudcmds setstate a b\n/cloudcmds setmaxplayers 1 2\n/cloudcmds help x y\n", "cloudcmds.use"));
	}

	@Test
	public void setstateReachesTheCloud() throws Exception {
		String expected = "";
		for (String mode : new String[] {"Lobby", "Ingame", "Offline", "Premium"}) {
			expected += P + "§7Der Server ist nun im §a" + mode + "§7-Modus!\n" + OK + "[CloudServer] update: " + mode.toUpperCase() + ", max players 20\n";
		}
		// Failed setstate calls leave PREMIUM in place, as the final update shows.
		assertEquals(expected + STATE + NO + STATE + NO + maxPlayersSet(7, "PREMIUM"), run("/cloudcmds setstate lobby\n/cloudcmds SETSTATE Ingame\n"
				+ "/cloudcmds setstate OFFLINE\n/cloudcmds setstate premium\n/cloudcmds setstate\n/cloudcmds setstate nothing\n/cloudcmds setmaxplayers 7\n", "cloudcmds.use"));
	}

	@Test
	public void setmaxplayersReachesTheCloud() throws Exception {
		// "zehn" is rejected with the usage line, but -3 is passed to the cloud unchanged.
		assertEquals(MAX + NO + MAX + NO + maxPlayersSet(-3, "LOBBY"),
				run("/cloudcmds setmaxplayers\n/cloudcmds setmaxplayers zehn\n/cloudcmds setmaxplayers -3\n", "cloudcmds.use"));
	}

	@Test
	public void onlyPlayersWithThePermissionAreAnswered() throws Exception {
		// Only the player-typed line is answered; the two console lines are expected to print
		// nothing.
		assertEquals(P + "§7Keine §cRechte§7!\n" + NO, run("/cloudcmds setstate ingame\ncloudcmds setstate ingame\ncloudcmds help\n", "other.permission"));
		// The update still shows LOBBY, so the denied setstate changed nothing.
		assertEquals(maxPlayersSet(5, "LOBBY"), run("/cloudcmds setmaxplayers 5\n", "cloudcmds.use"));
	}
}
