/*
 * Replaces configured swear words in chat with the ReplaceWith text while swearFilterOn is set;
 * players with the curse bypass permission and operators are skipped.
 */
package com.melmetor.blacklist.events;

import com.melmetor.blacklist.Blacklist;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
			List<String> words = plugin.getConfig().getStringList("SwearFilter");
			String msg = event.getMessage().toLowerCase();
			Player player = event.getPlayer();
			if (player.hasPermission("blacklist.bypass.curse") || player.isOp()) {
				return;
			} else {
				for (String s : words) {
					// Matching checks the lowercased original, but each replacement builds on the
					// current message, so every matched word is masked.
					if (msg.contains(s)) {
						// Quoting keeps the word and ReplaceWith literal, so regex symbols or $ in
						// config are not interpreted.
						String newMSG = event.getMessage()
								.replaceAll("(?iu)" + Pattern.quote(s), Matcher.quoteReplacement(plugin.getConfig().getString("ReplaceWith")));
						event.setMessage(newMSG);
					}
				}

			}

		}
	}
}
