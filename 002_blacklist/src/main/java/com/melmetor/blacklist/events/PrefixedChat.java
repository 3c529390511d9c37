/*
 * Rewrites each chat message's format so that a per-player colour prefix, taken from the plugin's
 * maps, comes before the sender's name or nickname.
 */
package com.melmetor.blacklist.events;

import com.melmetor.blacklist.Blacklist;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PrefixedChat implements Listener {
	
	Blacklist plugin;
	public PrefixedChat(Blacklist instance) {
	       this.plugin = instance;
	   }
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		// The format is passed through String.format, so literal '%' must be escaped
		String message = e.getMessage().replace("%", "%%");
		Player p = e.getPlayer();
		// Players with no stored prefix fall back to the plugin's default prefix.
		String prefix = plugin.playerPrefixes.get(p.getUniqueId());
		if (prefix == null) {
			prefix = plugin.defaultPrefix;
		}
		String coloredPrefix = ChatColor.translateAlternateColorCodes('&',
				prefix);
		// The stored nickname replaces the account name only when useEssentials is on, and the
		// return keeps the plain-name format below from overwriting it.
		if (plugin.essentialsnickname
				.containsKey(p.getUniqueId()) && plugin.useEssentials) {
			e.setFormat(coloredPrefix
					+ plugin.essentialsnickname
							.get(p.getUniqueId())
					+ ": " + ChatColor.RESET + message);
			return;
		}
		e.setFormat(coloredPrefix + " " + ChatColor.RESET
				+ p.getName() + ": " + ChatColor.RESET
				+ message);
	}
}
