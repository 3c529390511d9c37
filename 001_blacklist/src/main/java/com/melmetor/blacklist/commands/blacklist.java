/*
 * Handles /blacklist, and only for players. It dispatches on the number of arguments: none shows
 * the first help page, one shows page 2, reloads the config or prints a missing-argument hint, two
 * lists entries, toggles a filter or prints usage, and three adds or removes an entry. Each
 * keyword is gated by its own permission, and server operators pass every check. Words are stored
 * as strings under SwearFilter and block IDs as integers under BlockFilter, and every edit is
 * saved right away. Returning false makes Bukkit also send the command's usage text.
 */
package com.melmetor.blacklist.commands;

import com.melmetor.blacklist.Blacklist;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class blacklist implements CommandExecutor {

    private Blacklist plugin;

    public blacklist(Blacklist pl) {
        plugin = pl;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label,
            String[] args) {

        // Console and command blocks are turned away here, and returning true stops Bukkit from
        // adding the usage text.
        if (!(sender instanceof Player)) {
            sender.sendMessage(plugin.prefix + "This is a Player only command!");
            return true;
        }

        Player player = (Player) sender;


        // Without help permission none of the later length checks can match an empty array, so
        // control reaches the final return false.
        if (args.length == 0) {
        	// Operators see the help page even without the help permission node.
        	if (player.hasPermission("blacklist.help") || player.isOp()) {
                player.sendMessage("____---- " + ChatColor.RED + plugin.getDescription().getName() + ChatColor.WHITE + " ----____");
                player.sendMessage("/blacklist | Displays Blacklist Info.");
                player.sendMessage("/blacklist reload | Reloads the config.");
                player.sendMessage("/blacklist word list | Lists the current blocked words.");
                player.sendMessage("/blacklist block list | Lits the current blocked words.");
                player.sendMessage("/blacklist word off | Turns off SwearFilter.");
                player.sendMessage("/blacklist word on | Turns off SwearFilter.");
                player.sendMessage("____---- /blacklist 2 | For more. ----____");
                return true;

        	} else {
                sender.sendMessage(plugin.prefix + ChatColor.RED + "No permission.");
            }
        }

        // With one argument the help page 2 only answers "2". Any other word, or a sender without
        // help permission, falls through to the keyword checks below.
        if (args.length == 1) {

        	if (player.hasPermission("blacklist.help") || player.isOp()) {
        	    if (args[0].equalsIgnoreCase("2")) {
                    player.sendMessage("____---- " + ChatColor.RED + plugin.getDescription().getName() + " 2" + ChatColor.WHITE + " ----____");
                    player.sendMessage("/blacklist block off | Turns off BlockFilter.");
                    player.sendMessage("/blacklist block on | Turns off BlockFilter.");

                    player.sendMessage("/blacklist word add <word> | Adds a word to the SwearFilter.");
                    player.sendMessage("/blacklist word remove <word> | Removes a word from the SwearFilter.");

                    player.sendMessage("/blacklist block add <blockID> | Adds a block to the BlockFilter.");
                    player.sendMessage("/blacklist block remove <blockID> | Removes a block from the BlockFilter.");

                    player.sendMessage("____---- " + ChatColor.RED + plugin.getDescription().getName() + " Created by PluginAuthor" + " ----____");
                    return true;
        		}

            }

            // Each permission block answers only its own keyword.
            if (player.hasPermission("blacklist.reload") || player.isOp()) {
        	    if (args[0].equalsIgnoreCase("reload")) {
                    plugin.reloadConfig();
                    // Calling getConfig after reloadConfig returns the freshly loaded file; its
                    // result is not kept here.
                    plugin.getConfig();
                    player.sendMessage(plugin.prefix + "Config reloaded successfully.");
                    return true;
                }
            }
            if (player.hasPermission("blacklist.words") || player.isOp()) {
                if (args[0].equalsIgnoreCase("word")) {
                    player.sendMessage(plugin.prefix + "/blacklist word | Missing Arguments");
                    player.sendMessage(plugin.prefix + "Possible Aruments: <add> <remove> <on> <off> <list>");
                    return true;
                }
            }
            if (player.hasPermission("blacklist.blocks") || player.isOp()) {
                if (args[0].equalsIgnoreCase("block")) {
                    player.sendMessage(plugin.prefix + "/blacklist block | Missing Arguments");
                    player.sendMessage(plugin.prefix + "Possible Aruments: <add> <remove> <on> <off> <list>");
                    return true;
                }
            }
            // Reached by an unknown keyword, or by a known keyword whose permission the player
            // lacks.
            player.sendMessage(plugin.prefix + "Invalid Arguments, Try: (reload, word, block).");
            return false;

        }

        // A player without word permission gets "No permission." here and is not returned. Since
        // args[0] is "word", the block checks below do not match either, so control ends at the
        // final return false. For example, "/blacklist word list" without permission gives the
        // message followed by the usage text.
        if (args.length == 2) {
            if (args[0].equalsIgnoreCase("word") && !player.hasPermission("blacklist.words") && !player.isOp()) {
                sender.sendMessage(plugin.prefix + ChatColor.RED + "No permission.");
            } else if (args[0].equalsIgnoreCase("word")) {
                // Only "list" ignores case. "add", "remove", "on" and "off" must be lowercase, so
                // "/blacklist word ON" reaches the invalid-arguments reply.
                if (args[1].equalsIgnoreCase("list")) {
                    player.sendMessage(plugin.prefix + "List of banned words:");
                    for (String w : plugin.getConfig().getStringList("SwearFilter")) {
                        player.sendMessage(ChatColor.AQUA + "- " + w);

                    }
                    return true;
                } else if (args[1].equals("add")) {
                	player.sendMessage(plugin.prefix + "Missing Arguments.");
                	player.sendMessage(plugin.prefix + "Usage: /blacklist word add <word>");
                	return true;
                }else if (args[1].equals("remove")) {
                	player.sendMessage(plugin.prefix + "Missing Arguments.");
                	player.sendMessage(plugin.prefix + "Usage: /blacklist word remove <word>");
                	return true;
                }else if (args[1].equals("on")) {
                	// Asking to enable a filter that is already on returns false, which also sends
                	// the usage text after the notice.
                	if (plugin.swearFilterOn == false) {
                		plugin.swearFilterOn = true;
                		player.sendMessage(plugin.prefix + "SwearFilter Enabled.");
                		return true;
                	} else {
                		player.sendMessage(plugin.prefix + "SwearFilter is already Enabled.");
                		return false;
                	}
                } else if (args[1].equals("off")) {
                	if (plugin.swearFilterOn == true) {
                		plugin.swearFilterOn = false;
                		player.sendMessage(plugin.prefix + "SwearFilter Disabled.");
                		return true;
                	} else {
                		player.sendMessage(plugin.prefix + "SwearFilter is already Disabled.");
                		return false;
                	}

                } else {
                	player.sendMessage(plugin.prefix + "Invalid Arguments, Try: (list, add, remove, on, off).");
                	return false;
                }
            }
            // This mirrors the word branch, using the blocks permission and the BlockFilter key.
            if (args[0].equalsIgnoreCase("block") && !player.hasPermission("blacklist.blocks") && !player.isOp()) {
                sender.sendMessage(plugin.prefix + ChatColor.RED + "No permission.");
            } else if (args[0].equalsIgnoreCase("block")) {
                if (args[1].equalsIgnoreCase("list")) {
                    player.sendMessage(plugin.prefix + "List of banned blocks:");
                    for (String block : plugin.getConfig().getStringList("BlockFilter")) {
                        player.sendMessage(ChatColor.AQUA + "- " + block);
                    }
                    return true;
                } else if (args[1].equals("add")) {
                	player.sendMessage(plugin.prefix + "Missing Arguments.");
                	player.sendMessage(plugin.prefix + "Usage: /blacklist block add <blockID>");
                	return true;
                }else if (args[1].equals("remove")) {
                	player.sendMessage(plugin.prefix + "Missing Arguments.");
                	player.sendMessage(plugin.prefix + "Usage: /blacklist block remove <blockID>");
                	return true;
                }else if (args[1].equals("on")) {
                	// Changes blockFilterOn on the shared plugin instance, which the listeners
                	// were given at registration.
                	if (plugin.blockFilterOn == false) {
                		plugin.blockFilterOn = true;
                		player.sendMessage(plugin.prefix + "BlockFilter Enabled.");
                		return true;
                	} else {
                		player.sendMessage(plugin.prefix + "BlockFilter is already Enabled.");
                		return false;
                	}
                } else if (args[1].equals("off")) {
                	if (plugin.blockFilterOn == true) {
                		plugin.blockFilterOn = false;
                		player.sendMessage(plugin.prefix + "BlockFilter Disabled.");
                		return true;
                	} else {
                		player.sendMessage(plugin.prefix + "BlockFilter is already Disabled.");
                		return false;
                	}

                } else {
                	player.sendMessage(plugin.prefix + "Invalid Arguments, Try: (list, add, remove, on, off).");
                	return false;
                }
            }
        }

        // Only "add" and "remove" are handled with three arguments. Any other second word skips
        // both branches and reaches the final return false.
        if (args.length == 3) {
            if (args[0].equalsIgnoreCase("word") && !player.hasPermission("blacklist.words") && !player.isOp()) {
                sender.sendMessage(plugin.prefix + ChatColor.RED + "No permission.");
            } else if (args[0].equalsIgnoreCase("word")) {
                if (args[1].equalsIgnoreCase("add")) {
                    // The list read from the config is changed and then set back and saved, so the
                    // new word is written to disk at once. The contains check is case-sensitive,
                    // so "Bad" and "bad" are stored as separate entries.
                    List<String> list = plugin.getConfig().getStringList("SwearFilter");
                    if (list.contains(args[2])) {
                        player.sendMessage(plugin.prefix + args[2] + " is already banned");
                    } else {
                        list.add(args[2]);
                        plugin.getConfig().set("SwearFilter", list);
                        plugin.saveConfig();
                        player.sendMessage(plugin.prefix + args[2] + " added.");
                    }
                    return true;
                }
                if (args[1].equalsIgnoreCase("remove")) {
                    List<String> list = plugin.getConfig().getStringList("SwearFilter");
                    if (!list.contains(args[2])) {
                        player.sendMessage(plugin.prefix + args[2] + " is not banned.");
                    } else {
                        // Removes only the first matching entry, and the match must be exact.
                        list.remove(args[2]);
                        plugin.getConfig().set("SwearFilter", list);
                        plugin.saveConfig();
                        player.sendMessage(plugin.prefix + args[2] + " removed.");
                    }
                    return true;
                }
            }
            if (args[0].equalsIgnoreCase("block") && !player.hasPermission("blacklist.blocks") && !player.isOp()) {
                sender.sendMessage(plugin.prefix + ChatColor.RED + "No permission.");
            } else if (args[0].equalsIgnoreCase("block")) {
                if (args[1].equalsIgnoreCase("add")) {
                    try {
                    	if (args.length > 2) {

                            // The ID is parsed before anything is added. Input such as "abc"
                            // throws NumberFormatException, which is caught below, so the stored
                            // list stays unchanged and the command still returns true.
                            List<Integer> list = plugin.getConfig().getIntegerList("BlockFilter");
                            if (list.contains(Integer.parseInt(args[2]))) {
                                player.sendMessage(plugin.prefix + Integer.parseInt(args[2]) + " is already banned");
                            } else {
                                list.add(Integer.parseInt(args[2]));
                                plugin.getConfig().set("BlockFilter", list);
                                plugin.saveConfig();
                                player.sendMessage(plugin.prefix + Integer.parseInt(args[2]) + " added.");
                            }
                    	} else{
                       	 	player.sendMessage("Too Few Aruments");
                       }
                    } catch (NumberFormatException ex) {
                        player.sendMessage(plugin.prefix + "Incorrect Value.");
                    }
                    return true;
                }
                if (args[1].equalsIgnoreCase("remove")) {
                	if (args.length > 2) {
                        try {
                        	List<Integer> list = plugin.getConfig().getIntegerList("BlockFilter");

                            if (list.contains(Integer.parseInt(args[2]))) {
                                // Boxing the argument picks List.remove(Object), which removes by
                                // value. With a plain int, remove(int) would treat the number as
                                // an index. For example, removing 5 from [1, 5] leaves [1], where
                                // an index of 5 would be out of range.
                                list.remove(new Integer(args[2]));
                                plugin.getConfig().set("BlockFilter", list);
                                plugin.saveConfig();
                                player.sendMessage(plugin.prefix + Integer.parseInt(args[2]) + " removed.");
                            } else {
                                player.sendMessage(plugin.prefix + Integer.parseInt(args[2]) + " not banned.");
                            }
                            return true;
                        } catch (NumberFormatException ex) {
                            player.sendMessage(plugin.prefix + "The value you specified was incorrect.");
                            return true;
                        }
                	} else {
                      	 player.sendMessage(plugin.prefix + "Too few arguments.");
                      	 return true;

                	}
                }
            }
        }

        // Reached when no branch returned. This covers four or more arguments, the no-permission
        // paths for word and block, and a first argument that is neither "word" nor "block".
        return false;
    }
}
