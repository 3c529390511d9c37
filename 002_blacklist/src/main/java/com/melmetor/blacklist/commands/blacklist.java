/*
 * Handles /blacklist for players only, routing first on the number of arguments and then on their
 * text. It can show two help pages, reload the config, flip the plugin's shared swear and block
 * filter flags, or list, add and remove entries in the SwearFilter and BlockFilter config lists.
 * Every branch checks its own permission node first and replies using the plugin's prefix or its
 * NP message. List edits are saved to the config file at once, while the flags live only in memory
 * on the plugin. A false return lets Bukkit also show the command's usage text.
 */
package com.melmetor.blacklist.commands;

import com.melmetor.blacklist.Blacklist;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class blacklist implements CommandExecutor{
	
	/**
	 * Shared plugin instance that supplies prefix, NP, the filter flags and the config.
	 */
	private Blacklist plugin;
	
	public blacklist(Blacklist pl){
		plugin = pl;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only players get past here, which is what makes the cast below valid.
		if(!(sender instanceof Player)){
			sender.sendMessage(plugin.prefix + "This is a Player only command!");
			return true;
		}
		
		Player player = (Player)sender;
		
		if(args.length == 0){
			// Help page one accepts blacklist.help or operator status, while the reload, word and
			// block branches check only their own permission node.
			if(!player.hasPermission("blacklist.help") && !player.isOp()){
				player.sendMessage(plugin.NP);
				return false;
			}
			
			player.sendMessage("____---- " + ChatColor.RED + plugin.getDescription().getName() + ChatColor.WHITE + " ----____");
	        player.sendMessage("/blacklist | Displays Blacklist Info.");
	        player.sendMessage("/blacklist reload | Reloads the config.");
	        player.sendMessage("/blacklist word list | Lists the current blocked words.");
	        player.sendMessage("/blacklist block list | Lits the current blocked words.");
	        player.sendMessage("/blacklist word off | Turns off SwearFilter.");
	        player.sendMessage("/blacklist word on | Turns off SwearFilter.");
	        player.sendMessage("____---- /blacklist 2 | For more. ----____");
	        return true;
			
		}
		// One argument means help page 2, reload, or a bare word/block that only lists the
		// arguments it still needs.
		if(args.length == 1){
			if(args[0].equalsIgnoreCase("2")){
			    if(!player.hasPermission("blacklist.help") && !player.isOp()){
				player.sendMessage(plugin.NP);
				return false;
			    }
			    player.sendMessage("____---- " + ChatColor.RED + plugin.getDescription().getName() + " 2"+ ChatColor.WHITE + " ----____");
			    player.sendMessage("/blacklist block off | Turns off BlockFilter.");
			    player.sendMessage("/blacklist block on | Turns off BlockFilter.");
			    player.sendMessage("/blacklist word add <word> | Adds a word to the SwearFilter."); 
			    player.sendMessage("/blacklist word remove <word> | Removes a word from the SwearFilter.");
			    player.sendMessage("/blacklist block add <blockID> | Adds a block to the BlockFilter.");
			    player.sendMessage("/blacklist block remove <blockID> | Removes a block from the BlockFilter.");
			    player.sendMessage("____---- " + ChatColor.RED + plugin.getDescription().getName() + " Created by Alex Example" + " ----____");
			    return true;
			}else if(args[0].equalsIgnoreCase("reload")){
				if(player.hasPermission("blacklist.reload")){
					// reloadConfig rereads the file from disk and drops in-memory config edits
					// that were not saved; the filter flags are unaffected because they are not
					// stored there.
					plugin.reloadConfig();
					plugin.getConfig();
					player.sendMessage(plugin.prefix + "Config reloaded successfully.");
					return true;
				}else{
					player.sendMessage(plugin.NP);
					return false;
				}
			}else if(args[0].equalsIgnoreCase("word")){
				if(player.hasPermission("blacklist.words")){
					player.sendMessage(plugin.prefix + "/blacklist word | Missing Arguments");
					player.sendMessage(plugin.prefix + "Possible Aruments: <add> <remove> <on> <off> <list>");
					return true;
				}else{
					player.sendMessage(plugin.NP);
					return false;
				}
			}else if(args[0].equalsIgnoreCase("block")){
				if(player.hasPermission("blacklist.blocks")){
					player.sendMessage(plugin.prefix + "/blacklist block | Missing Arguments");
					player.sendMessage(plugin.prefix + "Possible Aruments: <add> <remove> <on> <off> <list>");
					return true;
				}else{
					player.sendMessage(plugin.NP);
					return false;
				}
			}else{
				player.sendMessage(plugin.prefix + "Invalid Arguments, Try: " + "(reload, word, block).");
				return false;
			}
		}
		// Two arguments: list a filter, toggle its flag, or print usage for add and remove, which
		// need a third argument.
		if(args.length == 2){
			if(args[0].equalsIgnoreCase("word")){
				if(args[1].equalsIgnoreCase("list")){
					if(player.hasPermission("blacklist.words")){
						player.sendMessage(plugin.prefix + "List of banned words:");
				        // getStringList returns an empty list when the SwearFilter key is absent,
				        // so the reply is then just the header line.
				        List<String> words = plugin.getConfig().getStringList("SwearFilter");
				        for (String w : words) {
				            player.sendMessage(ChatColor.AQUA + "- " + w);
				        }
				        return true;
					}else{
						sender.sendMessage(plugin.NP);
						return false;
					}
				}else if(args[1].equals("add")){
					if(player.hasPermission("blacklist.words")){
						player.sendMessage(plugin.prefix + "Missing Arguments.");
						player.sendMessage(plugin.prefix + "Usage: /blacklist word add <word>");
						return true;
					}else{
						player.sendMessage(plugin.NP);
						return false;
					}
				}else if(args[1].equals("remove")){
					if(player.hasPermission("blacklist.words")){
						player.sendMessage(plugin.prefix + "Missing Arguments.");
						player.sendMessage(plugin.prefix + "Usage: /blacklist word remove <word>");
						return true;
					}else{
						player.sendMessage(plugin.NP);
						return false;
					}
				}else if(args[1].equals("on")){
					if(player.hasPermission("blacklist.words")){
						// Enabling a filter that is already on returns false, so Bukkit prints the
						// usage text after the 'already Enabled' notice.
						if(!plugin.swearFilterOn){
							plugin.swearFilterOn = true;
							player.sendMessage(plugin.prefix + "SwearFilter Enabled.");
							return true;
						}else{
							player.sendMessage(plugin.prefix + "SwearFilter is already Enabled." );
							return false;
						}
					}else{
						player.sendMessage(plugin.NP);
						return false;
					}
				}else if(args[1].equals("off")){
					if(player.hasPermission("blacklist.words")){
						if(plugin.swearFilterOn){
							plugin.swearFilterOn = false;
							player.sendMessage(plugin.prefix + "SwearFilter Disabled.");
							return true;
						}else{
							player.sendMessage(plugin.prefix + "SwearFilter is already Disabled.");
							return false;
						}
					}else{
						player.sendMessage(plugin.NP);
						return false;
					}
				}else{
					player.sendMessage(plugin.prefix + "Invalid Arguments, Try: " + "(list, add, remove, on, off).");
					return false;
				}
			}else if(args[0].equalsIgnoreCase("block")){
				if(args[1].equalsIgnoreCase("list")){
					if(player.hasPermission("blacklist.blocks")){
						player.sendMessage(plugin.prefix + "List of banned blocks:");
				        // BlockFilter holds numeric block IDs; getStringList turns each number
				        // into text for display.
				        List<String> blocks = plugin.getConfig().getStringList("BlockFilter");
				        for (String block : blocks) {
				            player.sendMessage(ChatColor.AQUA + "- " + block);
				        }
				        return true;
					}else{
						player.sendMessage(plugin.NP);
						return false;
					}
				}else if(args[1].equals("add")){
					if(player.hasPermission("blacklist.blocks")){
						player.sendMessage(plugin.prefix + "Missing Arguments.");
						player.sendMessage(plugin.prefix + "Usage: /blacklist block add <blockID>");
						return true;
					}else{
						player.sendMessage(plugin.NP);
						return false;
					}
				}else if(args[1].equals("remove")){
					if(player.hasPermission("blacklist.blocks")){
						player.sendMessage(plugin.prefix + "Missing Arguments.");
						player.sendMessage(plugin.prefix + "Usage: /blacklist block remove <blockID>");
						return true;
					}else{
						player.sendMessage(plugin.NP);
						return false;
					}
				}else if(args[1].equals("on")){
					if(player.hasPermission("blacklist.blocks")){
						if(!plugin.blockFilterOn){
							plugin.blockFilterOn = true;
							player.sendMessage(plugin.prefix + "BlockFilter Enabled.");
							return true;
						}else{
							player.sendMessage(plugin.prefix + "BlockFilter is already Enabled." );
							return false;
						}
					}else{
						player.sendMessage(plugin.NP);
						return false;
					}
				}else if(args[1].equals("off")){
					if(player.hasPermission("blacklist.blocks")){
						if(plugin.blockFilterOn){
							plugin.blockFilterOn = false;
							player.sendMessage(plugin.prefix + "BlockFilter Disabled.");
							return true;
						}else{
							player.sendMessage(plugin.prefix + "BlockFilter is already Disabled.");
							return false;
						}
					}else{
						player.sendMessage(plugin.NP);
						return false;
					}
				}else{
					player.sendMessage(plugin.prefix + "Invalid Arguments, Try: " + "(list, add, remove, on, off).");
					return false;
				}
			}
		}
		// Three arguments: add or remove one entry. Each change reads a copy of the list from the
		// config, edits it, sets it back under the same key and saves, so the file changes
		// immediately.
		if(args.length == 3){
			if(args[0].equalsIgnoreCase("word")){
				if(args[1].equalsIgnoreCase("add")){
					if(!player.hasPermission("blacklist.words")){
						player.sendMessage(plugin.NP);
						return false;
					}else{
				        List<String> list = plugin.getConfig().getStringList("SwearFilter");
				        // Words are compared case-sensitively, so Foo and foo can both be stored
				        // as separate entries.
				        if (!list.contains(args[2])) {
				            list.add(args[2]);
				            plugin.getConfig().set("SwearFilter", list);
				            plugin.saveConfig();
				            player.sendMessage(plugin.prefix + args[2] + " added.");
				        } else {
				            player.sendMessage(plugin.prefix + args[2] + " is already banned");
				        }
					}
					return true;
				}
				if(args[1].equalsIgnoreCase("remove")){
					if(!player.hasPermission("blacklist.words")){
						player.sendMessage(plugin.NP);
						return false;
					}else{
				        List<String> list = plugin.getConfig().getStringList("SwearFilter");
				         if (!list.contains(args[2])) {
				                player.sendMessage(plugin.prefix + args[2] + " is not banned.");
				            } else {
				            	// remove(Object) drops only the first equal entry; because add
				            	// refuses duplicates, that entry is the only one.
				            	list.remove(args[2]);
				                plugin.getConfig().set("SwearFilter", list);
				                plugin.saveConfig();
					            player.sendMessage(plugin.prefix + args[2] + " removed.");
				            }
					}
					return true;
				}
			}
			if(args[0].equalsIgnoreCase("block")){
				if(args[1].equalsIgnoreCase("add")){
					if(player.hasPermission("blacklist.blocks")){
						if (args.length > 2) {
	                        try {
	                            // getIntegerList yields Integer values, so contains and add below
	                            // compare and store block IDs by numeric value.
	                            List<Integer> list = plugin.getConfig().getIntegerList("BlockFilter");
	                            // parseInt throws NumberFormatException for text such as stone or
	                            // for numbers outside the int range. The catch turns that into an
	                            // 'Incorrect Value.' reply before the list is changed.
	                            if (!list.contains(Integer.parseInt(args[2]))) {
	                                list.add(Integer.parseInt(args[2]));
	                                plugin.getConfig().set("BlockFilter", list);
	                                plugin.saveConfig();
	    				            player.sendMessage(plugin.prefix + Integer.parseInt(args[2]) + " added.");
	                            } else {
	    				            player.sendMessage(plugin.prefix + Integer.parseInt(args[2]) + " is already banned");
	                            }
	                        } catch(NumberFormatException ex) {
	                            player.sendMessage(plugin.prefix + "Incorrect Value.");
	                        }
						// A successful change and a bad number both return true, so Bukkit shows
						// no usage text for either.
						return true;
						} else {
							player.sendMessage("Too Few Aruments");
							return true;
						}
					}else{
						player.sendMessage(plugin.NP);
						return false;
					}
				}
				if(args[1].equalsIgnoreCase("remove")){
					if(player.hasPermission("blacklist.blocks")){
						if (args.length > 2) {
	                        try {
	                            List<Integer> list = plugin.getConfig().getIntegerList("BlockFilter");
	                            if (list.contains(Integer.parseInt(args[2]))){
	                                // Boxing to Integer selects List.remove(Object). The bare int
	                                // from parseInt would call remove(int index) and delete by
	                                // position, so removing 3 would drop the fourth entry instead.
	                                list.remove(new Integer(args[2]));//remove value
	                                plugin.getConfig().set("BlockFilter", list);
	                                plugin.saveConfig();
			    				    player.sendMessage(plugin.prefix + Integer.parseInt(args[2]) + " removed.");
	                            } else {
	    				            player.sendMessage(plugin.prefix + Integer.parseInt(args[2]) + " not banned.");
	                            }
	                        } catch(NumberFormatException ex) {
	                            player.sendMessage(plugin.prefix + "The value you specified was incorrect.");
	                        }
						return true;
						} else  {
							player.sendMessage(plugin.prefix + "Too few arguments.");
							return true;
						}
					}else{
						player.sendMessage(plugin.NP);
						return false;
					}
				}
			}
		}
		// Reached by every path without an earlier return; false makes Bukkit also print the usage
		// text.
		return false;
	}
}
