/*
 * Sets up the blacklist plugin when the server enables it. It writes the default config to disk,
 * then registers three event listeners and the blacklist command executor, passing each one this
 * plugin instance. The two public filter flags and the chat prefix are shared state that the
 * command reads and changes through that instance. The field initializers call plugin methods, so
 * they run while the plugin object is being constructed.
 */
package com.melmetor.blacklist;

import com.melmetor.blacklist.commands.blacklist;
import com.melmetor.blacklist.events.BlockEvent;
import com.melmetor.blacklist.events.ChatEvent;
import com.melmetor.blacklist.events.EntityEvents;

import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Blacklist extends JavaPlugin {

	/**
	 * Both flags live only in memory. The command flips them without writing the config, so each
	 * new plugin instance starts with both set to true.
	 */
	public Boolean swearFilterOn = true;
	public Boolean blockFilterOn = true;

	Logger logger = this.getLogger();
	PluginDescriptionFile pdfFile = this.getDescription();
	PluginManager pm = this.getServer().getPluginManager();

	String prefixc = "[" + pdfFile.getName() + "] ";
	public String prefix= "[" + ChatColor.RED + this.getDescription().getName() + ChatColor.WHITE + "] ";


	@Override
	public void onEnable() {
		logger.info("Version: " + pdfFile.getVersion() + " is Enabled.");

		// Copying defaults and then saving fills in any keys missing from the config file on disk.
		this.getConfig().options().copyDefaults(true);
		saveConfig();
		registerEvents();
		registerCommands();
	}

	@Override
	public void onDisable() {
		logger.info("Version: " + pdfFile.getVersion() + " is Disabled.");
	}

	public void registerEvents(){
		pm.registerEvents(new BlockEvent(this), this);
		pm.registerEvents(new ChatEvent(this), this);
		pm.registerEvents(new EntityEvents(this), this);

	}

	public void registerCommands(){
		getCommand("blacklist").setExecutor(new blacklist(this));
	}

}
