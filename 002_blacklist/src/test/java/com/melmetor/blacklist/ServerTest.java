package com.melmetor.blacklist;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plug-in built in target/classes in the stand-in server, as its console does. */
abstract class ServerTest {
	@TempDir
	File dir;

	/** Feeds the lines to the console and returns what it printed. */
	String console(String... lines) throws Exception {
		return console(new StringReader(String.join("\n", lines)));
	}

	/** The same, with another plug-in's listener, which gets each event before this plug-in's. */
	String console(Listener other, String... lines) throws Exception {
		return console(new StringReader(String.join("\n", lines)), other);
	}

	String console(Reader input, Listener... others) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server server = new Server(dir, new PrintStream(out, true, StandardCharsets.UTF_8));
		for (Listener other : others) {
			server.getPluginManager().registerEvents(other, null);
		}
		server.run(new File("target/classes"), input);
		return out.toString(StandardCharsets.UTF_8);
	}

	File configFile() {
		return new File(dir, "plugins/Blacklist/config.yml");
	}

	/** plugins/Blacklist/config.yml as it was saved. */
	FileConfiguration saved() {
		return new FileConfiguration(configFile(), null);
	}
}
