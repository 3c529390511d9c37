package com.melmetor.blacklist;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BlacklistTest extends ServerTest {

	@Test
	void helpPageForOpsAndRefusalWithoutPermission() throws Exception {
		String out = console("player Steve op", "/blacklist", "player Alex", "/blacklist");
		assertTrue(out.contains("to Steve: /blacklist word list | Lists the current blocked words."), out);
		assertTrue(out.contains("to Alex: [Blacklist]  Invalid Permissions."), out);
	}
}
