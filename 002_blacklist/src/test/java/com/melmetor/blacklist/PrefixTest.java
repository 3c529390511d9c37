/*
 * Checks that /prefix create and add move a player between groups in the saved config, and that
 * chat lines carry the group prefix and the filtered message.
 */
package com.melmetor.blacklist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

class PrefixTest extends ServerTest {

	@Test
	void createAndAddMoveAPlayerBetweenGroups() throws Exception {
		// Alex goes from default to vip and back; the add naming nogroup fails and Bob, without
		// op, is refused, so Alex ends in default.
		String out = console("player Steve op", "/prefix create vip &6[VIP]", "/prefix add Alex default vip",
				"/prefix add Alex vip default", "/prefix add Alex default nogroup",
				"player Bob", "/prefix add Alex default vip");
		assertTrue(out.contains("to Steve: newGroup not found."), out);
		assertTrue(out.contains("to Bob: You don't have enough Permissions to do that."), out);
		FileConfiguration saved = saved();
		// Members are saved as UUID text, so the expected entry is Alex's UUID.
		String alex = Bukkit.getOfflinePlayer("Alex").getUniqueId().toString();
		assertEquals(List.of("&6[VIP]"), saved.getStringList("prefix.vip.prefix"));
		assertEquals(List.of(), saved.getStringList("prefix.vip.members"));
		assertEquals(List.of(alex), saved.getStringList("prefix.default.members"));
	}

	@Test
	void chatLinesCarryTheGroupPrefixAndTheFilteredMessage() throws Exception {
		String out = console("player Steve op", "/prefix create vip &6[VIP]", "/prefix add Alex default vip",
				"/blacklist word add darn", "player Alex", "chat hello", "player Bob", "chat darn it");
		// The newlines on both sides make the match cover the whole printed line.
		assertTrue(out.contains("\n[VIP] Alex: hello\n"), out);
		assertTrue(out.contains("\n[Member] Bob: **** it\n"), out);
	}
}
