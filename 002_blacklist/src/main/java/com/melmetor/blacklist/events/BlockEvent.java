/*
 * Cancels placing and breaking of any block whose numeric type id is in the config's BlockFilter
 * list, while the plugin's blockFilterOn flag is set; holders of the blocks bypass permission and
 * operators are exempt.
 */
package com.melmetor.blacklist.events;

import com.melmetor.blacklist.Blacklist;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockEvent implements Listener {
	/**
	 * Plugin instance giving the filter flag, config and message prefix.
	 */
	Blacklist plugin;

	public BlockEvent(Blacklist pl) {
		plugin = pl;
	}

	// BlockPlace
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event) {
		if (plugin.blockFilterOn) {
			Player player = event.getPlayer();
			if (player.hasPermission("blacklist.bypass.blocks") || player.isOp()) {
				return;
			} else {
				// BlockFilter is reread for each event, so a list of [7] cancels a non-exempt
				// player's placement of block id 7 and sends them the prefixed notice.
				if (plugin.getConfig().getIntegerList("BlockFilter").contains(event.getBlock().getTypeId())) {
					event.setCancelled(true);
					player.sendMessage(plugin.prefix + "You can't place banned blocks.");
				} else {
					plugin.getConfig().getIntegerList("BlockFilter").contains(event.getBlock().getTypeId());
				}
			}

		}
	}

	// BlockBreak
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		if (plugin.blockFilterOn) {
			Player player = event.getPlayer();
			if (player.hasPermission("blacklist.bypass.blocks") || player.isOp()) {
				return;
			} else {
				// Same id check as placing, so one list governs both actions.
				if (plugin.getConfig().getIntegerList("BlockFilter").contains(event.getBlock().getTypeId())) {
					event.setCancelled(true);
					player.sendMessage(plugin.prefix + "You can't break banned blocks.");
				} else {
					plugin.getConfig().getIntegerList("BlockFilter").contains(event.getBlock().getTypeId());
				}
			}

		}
	}

}
