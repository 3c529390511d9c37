package com.melmetor.blacklist.events;

import com.melmetor.blacklist.Blacklist;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvent implements Listener {
	Blacklist plugin;

	public ChatEvent(Blacklist pl) {
		plugin = pl;
	}

	// ChatEvent
	@EventHandler
	public void onCurseChat(AsyncPlayerChatEvent event) {
		if (plugin.swearFilterOn) {
			List<String> cfg = plugin.getConfig().getStringList("SwearFilter");
			String msg = event.getMessage().toLowerCase();
			Player player = event.getPlayer();
			if (player.hasPermission("blacklist.bypass.curse") || player.isOp()) {
				return;
			} else {
				for (String s : cfg) {
					if (msg.contains(s)) {
						String newMSG = event.getMessage().toLowerCase()
								.replace(s, plugin.getConfig().getString("ReplaceWith"));
						event.setMessage(newMSG);
					}
				}

			}

		}
	}
}
