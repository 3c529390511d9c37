/* Stand-in for the Bukkit API (not the real one, which can't be had here): only what this project calls. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	// Set by load just before the main class is made, so that a plug-in's field initialisers can
	// already reach its server, description and data folder.
	private static Server nextServer;
	private static PluginDescriptionFile nextDescription;
	private static URLClassLoader nextLoader;
	private static File nextDataFolder;

	private final Server server = nextServer;
	private final PluginDescriptionFile description = nextDescription;
	private final URLClassLoader loader = nextLoader;
	private final File configFile = new File(nextDataFolder, "config.yml");
	private FileConfiguration config;

	/** Loads the plug-in jar (or class folder) in a class loader of its own and makes its main class. */
	public static JavaPlugin load(Server server, File file, File pluginsFolder) throws Exception {
		nextServer = server;
		nextLoader = new URLClassLoader(new URL[] { file.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		try (InputStream in = nextLoader.findResource("plugin.yml").openStream()) {
			nextDescription = new PluginDescriptionFile(in);
		}
		nextDataFolder = new File(pluginsFolder, nextDescription.getName());
		return (JavaPlugin) nextLoader.loadClass(nextDescription.getMain()).getDeclaredConstructor().newInstance();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Logger getLogger() {
		return Logger.getLogger(description.getName());
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return server;
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Rereads plugins/NAME/config.yml, with the jar's config.yml as its defaults. */
	public void reloadConfig() {
		config = new FileConfiguration(configFile, loader.findResource("config.yml"));
	}

	public void saveConfig() {
		getConfig().save();
	}
}
