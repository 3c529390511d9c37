/*
 * Runs the blacklist plug-in through scripted console lines and checks what it printed and what it
 * saved in plugins/Blacklist/config.yml. Each console call starts the server afresh on the test's
 * temporary folder, so calls within one test share the config file, while separate tests each get
 * their own. In a script, a player line sets who acts next, with what op status and permissions,
 * and the lines after it act as that player. lines keeps just the output of interest, in printed
 * order, so each list assertion checks both content and order.
 */
package com.melmetor.blacklist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.SequenceInputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.Test;

class BlacklistTest extends ServerTest {

	/** Another plug-in's listener that cancels every event, as a protected region does. */
	public static class Protection implements Listener {
		/**
		 * Because it takes Event, this handler matches every event type, and being registered
		 * through console(Listener, ...) it runs before the plug-in's handlers, so the plug-in
		 * sees those events already cancelled.
		 */
		@EventHandler
		public void cancel(Event event) {
			event.setCancelled(true);
		}
	}

	/** The printed lines that start with one of the words. */
	static List<String> lines(String out, String... starts) {
		// Keeps lines in printed order, each at most once even if it matches several starts; with
		// starts place and break, "place 7: cancelled" stays and "to Alex: ..." goes.
		return out.lines().filter(line -> List.of(starts).stream().anyMatch(line::startsWith)).toList();
	}

	@Test
	void helpPageForOpsAndRefusalWithoutPermission() throws Exception {
		// Alex replaces Steve as the acting player with no op and no permissions, so the same
		// command gives Steve the help page and Alex the refusal.
		String out = console("player Steve op", "/blacklist", "player Alex", "/blacklist");
		assertTrue(out.contains("to Steve: /blacklist word list | Lists the current blocked words."), out);
		assertTrue(out.contains("to Alex: [Blacklist]  Invalid Permissions."), out);
	}

	@Test
	void consoleIsRefused() throws Exception {
		// The console holds every permission, so this refusal shows the command turns away a
		// sender that is not a player.
		assertTrue(console("console /blacklist").contains("to CONSOLE: [Blacklist] This is a Player only command!"));
	}

	@Test
	void reloadSeesAnEditMadeOnDisk() throws Exception {
		// The server reads this part only once it has done the lines before it, so the edit
		// falls between the plug-in's start and the reload.
		ByteArrayInputStream afterEdit = new ByteArrayInputStream("/blacklist reload\n/blacklist word list\n".getBytes()) {
			@Override
			public synchronized int read(byte[] bytes, int offset, int length) {
				try {
					// pos counts the bytes already taken from this stream, so the file is written
					// on the first read only.
					if (pos == 0) {
						// The edit leaves heck as the only banned word, so a list showing just
						// heck proves reload read the disk rather than keeping the words loaded at
						// start.
						Files.writeString(configFile().toPath(), "SwearFilter:\n- heck\n");
					}
				} catch (IOException e) {
					// ByteArrayInputStream.read(byte[], int, int) declares no IOException, so a
					// write failure has to leave as an unchecked one.
					throw new UncheckedIOException(e);
				}
				return super.read(bytes, offset, length);
			}
		};
		String out = console(new InputStreamReader(new SequenceInputStream(new ByteArrayInputStream("player Steve op\n".getBytes()), afterEdit)));
		assertEquals(List.of("to Steve: [Blacklist] Config reloaded successfully.", "to Steve: - heck"), lines(out, "to Steve: [Blacklist] Config", "to Steve: -"));
	}

	@Test
	void wordAddListRemoveOffAndOn() throws Exception {
		// Each failing step repeats the one before it, a second add of darn, remove of damn and
		// on, so each duplicate or missing case gets its own message.
		String out = console("player Steve op", "/blacklist word add darn", "/blacklist word add darn", "/blacklist word list",
				"/blacklist word remove damn", "/blacklist word remove damn",
				"/blacklist word off", "/blacklist word on", "/blacklist word on");
		// damn is never added here, so it comes from the word list the plug-in starts with.
		assertEquals(List.of("to Steve: [Blacklist] darn added.", "to Steve: [Blacklist] darn is already banned",
				"to Steve: [Blacklist] List of banned words:", "to Steve: - damn", "to Steve: - darn",
				"to Steve: [Blacklist] damn removed.", "to Steve: [Blacklist] damn is not banned.",
				"to Steve: [Blacklist] SwearFilter Disabled.", "to Steve: [Blacklist] SwearFilter Enabled.",
				"to Steve: [Blacklist] SwearFilter is already Enabled."), lines(out, "to Steve: [", "to Steve: -"));
		assertEquals(List.of("darn"), saved().getStringList("SwearFilter"));
	}

	@Test
	void blockAddListRemoveOffAndOn() throws Exception {
		// stone is not a number and is refused; 7 is never added here, so it comes from the
		// starting list, ahead of the added 46.
		String out = console("player Steve op", "/blacklist block add 46", "/blacklist block add stone", "/blacklist block list",
				"/blacklist block remove 7", "/blacklist block remove 7", "/blacklist block off", "/blacklist block on");
		assertEquals(List.of("to Steve: [Blacklist] 46 added.", "to Steve: [Blacklist] Incorrect Value.",
				"to Steve: [Blacklist] List of banned blocks:", "to Steve: - 7", "to Steve: - 46",
				"to Steve: [Blacklist] 7 removed.", "to Steve: [Blacklist] 7 not banned.",
				"to Steve: [Blacklist] BlockFilter Disabled.", "to Steve: [Blacklist] BlockFilter Enabled."), lines(out, "to Steve: "));
		assertEquals(List.of(46), saved().getIntegerList("BlockFilter"));
	}

	@Test
	void chatFilterSparesOpsBypassAndTheFilterOff() throws Exception {
		// Alex, with no op and no bypass, gets the word masked; op Steve and Bob with
		// blacklist.bypass.curse do not; once Steve turns the word filter off, Alex's message
		// passes unchanged too.
		String out = console("player Alex", "chat a damn day", "player Steve op", "chat a damn day",
				"player Bob blacklist.bypass.curse", "chat a damn day",
				"player Steve op", "/blacklist word off", "player Alex", "chat a damn day");
		assertEquals(List.of("[Member] Alex: a **** day", "[Member] Steve: a damn day", "[Member] Bob: a damn day",
				"[Member] Alex: a damn day"), lines(out, "[Member]"));
	}

	@Test
	void blockFilterSparesBypassAndTheFilterOff() throws Exception {
		// Only Alex is stopped; Bob with blacklist.bypass.blocks, and Alex after op Steve turns
		// the block filter off, both place and break block 7.
		String out = console("player Alex", "place 7", "break 7", "player Bob blacklist.bypass.blocks", "place 7", "break 7",
				"player Steve op", "/blacklist block off", "player Alex", "place 7", "break 7");
		assertEquals(List.of("to Alex: [Blacklist] You can't place banned blocks.", "place 7: cancelled",
				"to Alex: [Blacklist] You can't break banned blocks.", "break 7: cancelled",
				"place 7: allowed", "break 7: allowed", "place 7: allowed", "break 7: allowed"), lines(out, "to Alex", "place", "break"));
		// Neither an unlisted block nor a bypass undoes another plug-in's cancel.
		assertEquals(List.of("place 1: cancelled", "break 1: cancelled", "place 1: cancelled", "break 1: cancelled"),
				lines(console(new Protection(), "player Alex", "place 1", "break 1", "player Steve op", "place 1", "break 1"), "place", "break"));
	}

	@Test
	void explosionGuardFollowsBlockTnt() throws Exception {
		assertEquals(List.of("prime tnt: cancelled", "prime creeper: cancelled"), lines(console("prime tnt", "prime creeper"), "prime"));
		// The next run on the same folder reads BlockTnt false from this file.
		Files.writeString(configFile().toPath(), "BlockTnt: false\n");
		assertEquals(List.of("prime tnt: allowed", "prime creeper: allowed"), lines(console("prime tnt", "prime creeper"), "prime"));
		// BlockTnt is still false in the file, so this cancel comes from Protection, and the
		// plug-in keeps it.
		assertEquals(List.of("prime tnt: cancelled"), lines(console(new Protection(), "prime tnt"), "prime"));
	}
}
