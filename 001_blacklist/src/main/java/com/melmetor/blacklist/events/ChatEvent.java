/*
 * While swearFilterOn is set, rewrites chat from players who lack blacklist.bypass.curse and are
 * not ops. Each SwearFilter entry found in the message is replaced with the configured ReplaceWith
 * text, and the player is warned.
 */
package com.melmetor.blacklist.events;

import com.melmetor.blacklist.Blacklist;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvent implements Listener {

	Blacklist plugin;

	public ChatEvent(Blacklist pl){
		this.plugin = pl;
	}

	@EventHandler
	public void onCurseChat(AsyncPlayerChatEvent event){
		if(plugin.swearFilterOn){
			List<String> words = plugin.getConfig().getStringList("SwearFilter");
			String msg = event.getMessage();
			Player player = event.getPlayer();
			if(!player.hasPermission("blacklist.bypass.curse") && !player.isOp()){
				for(String s : words){
					// This is a case-sensitive substring test, so a listed word also matches
					// inside longer words. One warning is sent for each matching entry.
					if(msg.contains(s)){
						String newMSG = event.getMessage().replace(s, plugin.getConfig().getString("ReplaceWith"));
						event.setMessage(newMSG);
						player.sendMessage(plugin.prefix+" It is advised that you do not curse.");
					}
				}
			}
		}
	}

}
