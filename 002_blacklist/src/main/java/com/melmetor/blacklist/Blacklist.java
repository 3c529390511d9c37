/*
 * Acts as the plugin's entry point. On enable it writes the config, registers the block, chat,
 * prefixed chat and entity listeners and the blacklist and prefix command executors, and hands
 * each of them this instance.
 * Through that instance they share the filter flags, message prefixes and config. On disable it
 * copies the stored nicknames into the config and saves it.
 */
package com.melmetor.blacklist;

import com.melmetor.blacklist.commands.blacklist;
import com.melmetor.blacklist.commands.prefix;
import com.melmetor.blacklist.events.BlockEvent;
import com.melmetor.blacklist.events.ChatEvent;
import com.melmetor.blacklist.events.EntityEvents;
import com.melmetor.blacklist.events.PrefixedChat;

import java.util.HashMap;
import java.util.UUID;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Blacklist extends JavaPlugin {

	/**
	 * Runtime switches flipped by the blacklist command; they start true on every load and are
	 * never written to the config.
	 */
	public Boolean swearFilterOn = true;
	public Boolean blockFilterOn = true;

	Logger logger = this.getLogger();
	PluginDescriptionFile pdfFile = this.getDescription();
	PluginManager pm = this.getServer().getPluginManager();

	String prefixc = "[" + pdfFile.getName() + "] ";
	/**
	 * Coloured tag that starts almost every command reply; NP builds on it for permission
	 * failures.
	 */
	public String prefix = "[" + ChatColor.RED + this.getDescription().getName() + ChatColor.WHITE + "] ";
	public String NP = prefix + ChatColor.RED + " Invalid Permissions.";

	public String defaultPrefix;

	public HashMap<UUID, String> playerPrefixes = new HashMap<UUID, String>();
	
	/// ESSENTIALS SUPPORT \\\
	public boolean useEssentials = false;
	public HashMap<UUID, String> essentialsnickname = new HashMap<UUID, String>();
	
	public void onEnable() {
		logger.info("Version: " + pdfFile.getVersion() + " is Enabled.");
		registerConfig();
		registerEvents();
		registerCommands();
	}

	public void onDisable() {
		logger.info("Version: " + pdfFile.getVersion() + " is Disabled.");

		if (!essentialsnickname.isEmpty()) {
			for (UUID u : essentialsnickname.keySet()) {
				getConfig().set("prefix.nicks." + u.toString(), essentialsnickname.get(u));
			}
			saveConfig();
		}
	}

	public void registerConfig() {
		FileConfiguration config = this.getConfig();
		// With copyDefaults on, saveConfig writes any default keys that are missing from the
		// user's file, so the first start produces a complete config.
		config.options().copyDefaults(true);
		saveConfig();
		// Each group's members get the group's first prefix; everyone else gets the default group's.
		playerPrefixes.clear();
		for (String group : config.getConfigurationSection("prefix").getKeys(false)) {
			for (String member : config.getStringList("prefix." + group + ".members")) {
				playerPrefixes.put(UUID.fromString(member), config.getStringList("prefix." + group + ".prefix").get(0));
			}
		}
		defaultPrefix = config.getStringList("prefix.default.prefix").get(0);
	}

	public void registerEvents() {
		pm.registerEvents(new BlockEvent(this), this);
		pm.registerEvents(new ChatEvent(this), this);
		pm.registerEvents(new PrefixedChat(this), this);
		pm.registerEvents(new EntityEvents(this), this);
	}

	public void registerCommands() {
		getCommand("blacklist").setExecutor(new blacklist(this));
		getCommand("prefix").setExecutor(new prefix(this));
	}

}
