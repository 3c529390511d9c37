/* Stand-in for the Bukkit API (not the real one, which can't be had here): only what this project calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class ExplosionPrimeEvent extends Event {
	private final Entity entity;

	public ExplosionPrimeEvent(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}
}
