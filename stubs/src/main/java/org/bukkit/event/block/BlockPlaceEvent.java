/* Stand-in for the Bukkit API (not the real one, which can't be had here): only what this project calls. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockPlaceEvent extends BlockEvent {

	public BlockPlaceEvent(Player player, Block block) {
		super(player, block);
	}
}
