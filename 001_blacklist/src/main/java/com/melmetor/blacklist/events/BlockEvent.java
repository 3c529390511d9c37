/*
 * Cancels placing or breaking a block whose numeric type id is in the config's BlockFilter integer
 * list, and tells the player why. Both handlers do nothing unless the plugin's blockFilterOn flag
 * is set. The list is looked up on every event rather than cached here.
 */
package com.melmetor.blacklist.events;

import com.melmetor.blacklist.Blacklist;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockEvent implements Listener {

	Blacklist plugin;

	public BlockEvent(Blacklist pl) {
		this.plugin = pl;
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event){
		if(plugin.blockFilterOn){
			Player player = event.getPlayer();
			// Players with blacklist.bypass.blocks, and ops, may place filtered blocks.
			if(!player.hasPermission("blacklist.bypass.blocks") && !player.isOp()){
				if(plugin.getConfig().getIntegerList("BlockFilter").contains(event.getBlock().getTypeId())){
					event.setCancelled(true);
					player.sendMessage(plugin.prefix+"You can't place banned blocks.");
				}else{
					plugin.getConfig().getIntegerList("BlockFilter").contains(event.getBlock().getTypeId());
				}
			}
		}
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent event){
		if(plugin.blockFilterOn){
			Player player = event.getPlayer();
			// Breaking has no bypass check, so the filter applies to ops too.
			if(plugin.getConfig().getIntegerList("BlockFilter").contains(event.getBlock().getTypeId())){
				event.setCancelled(true);
				player.sendMessage(plugin.prefix+"You can't break banned blocks.");
			}else{
				plugin.getConfig().getIntegerList("BlockFilter").contains(event.getBlock().getTypeId());
			}
		}
	}

}
