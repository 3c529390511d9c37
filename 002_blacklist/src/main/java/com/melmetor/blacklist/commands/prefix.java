/*
 * Handles a prefix-group command that edits groups stored in the config under prefix.<group>.
 * create appends a prefix string to that group's prefix list. add moves a player's UUID, looked up
 * from the given name, from one group's members list to another's. Each edit reads a copy of a
 * list from the config, changes it, sets it back and saves, so the file follows every successful
 * call.
 */
package com.melmetor.blacklist.commands;

import com.melmetor.blacklist.Blacklist;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class prefix implements CommandExecutor {
	
	Blacklist plugin;
	
	public prefix(Blacklist pl){
		plugin = pl;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(args.length==0){
			sender.sendMessage(ChatColor.GREEN + "- /prefix add | Adds a user to a group.");
			return true;
		}
		if (args[0].equalsIgnoreCase("create")){
			if(args.length<3){
				sender.sendMessage("/prefix create !<groupName> !<groupPrefix>");
				return true;
			}
			String group = args[1];
			String groupPrefix = args[2];
			// The prefix is stored as a list, so creating the same group twice appends a second
			// entry rather than replacing the first.
			List<String> list = plugin.getConfig().getStringList("prefix." + group + ".prefix");
			list.add(groupPrefix);
			plugin.getConfig().set("prefix." + group + ".prefix", list);
			plugin.saveConfig();
			return true;
		}
		
		if(args[0].equalsIgnoreCase("add")){
			// Each missing argument gets its own usage line; the ! marks the parts that are still
			// needed.
			if(args.length==1){
				sender.sendMessage("/prefix add !<username> !<currentGroup> !<newGroup>");
				return true;
			}
			if(args.length==2){
				sender.sendMessage("/prefix add <username> !<currentGroup> !<newGroup>");
				return true;
			}
			if(args.length == 3){
				sender.sendMessage("/prefix add <username> <currentGroup> !<newGroup>");
				return true;
			}
			if(!sender.hasPermission("blacklist.prefix.add")){
				sender.sendMessage(ChatColor.RED + "You don't have enough Permissions to do that.");
				return true;
			}
			
			// Rereads the file before checking group names so that edits made on disk are seen;
			// any unsaved in-memory changes are dropped.
			plugin.reloadConfig();
			
			String username = args[1];
			String currentGroup = args[2];
			String newGroup = args[3];
			OfflinePlayer player = Bukkit.getOfflinePlayer(username);
			
			if(player == null){
				sender.sendMessage("Player not found.");
				return true;
			}
			// contains checks the key prefix.<group> itself, so a group exists once create has
			// written anything under it.
			if(!plugin.getConfig().contains("prefix." + newGroup)){
				sender.sendMessage("newGroup not found.");
				return true;
			}
			if(!plugin.getConfig().contains("prefix." + currentGroup)){
				sender.sendMessage("currentGroup not found.");
				return true;
			}
			List<String> list = plugin.getConfig().getStringList("prefix." + newGroup + ".members");
			List<String> oldlist = plugin.getConfig().getStringList("prefix." + currentGroup + ".members");

			if(list.contains(player.getUniqueId().toString())){
				sender.sendMessage("you are already in that group");
				return true;
			}
			if(plugin.getConfig().getStringList("prefix" + currentGroup + ".members").contains(player.getUniqueId().toString())){
				plugin.getConfig().getStringList("prefix." + currentGroup + ".members").remove(player.getUniqueId().toString());
				return true;
			}else{
				// The player is added to the new group and removed from the old one before a
				// single save, so the file records the whole move at once.
				list.add(player.getUniqueId().toString());
				oldlist.remove(player.getUniqueId().toString());

				plugin.getConfig().set("prefix." + newGroup + ".members", list);
				plugin.getConfig().set("prefix." + currentGroup + ".members", oldlist);
				plugin.saveConfig();
				// registerConfig saves again with copyDefaults on, which also writes back any
				// missing default keys.
				plugin.registerConfig();
				
				sender.sendMessage("Added");
			}
			return true;
		}
		return false;
	}
	
	
}
