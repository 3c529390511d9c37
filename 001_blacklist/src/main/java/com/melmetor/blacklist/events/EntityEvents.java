/*
 * Cancels the explosion of primed TNT or a creeper before it goes off, but only when the BlockTnt
 * config value is true. That value is read again on each prime event, so other entities and a
 * false flag let explosions proceed.
 */
package com.melmetor.blacklist.events;

import com.melmetor.blacklist.Blacklist;

import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ExplosionPrimeEvent;

public class EntityEvents implements Listener{

	Blacklist plugin;

	public EntityEvents(Blacklist pl){
		plugin = pl;
	}

	@EventHandler
	public void onExplosionPrime(ExplosionPrimeEvent event){
		// Only primed TNT and creepers are stopped, and only while BlockTnt is true.
		if(plugin.getConfig().getBoolean("BlockTnt")){
			Entity entity = event.getEntity();
			if(entity instanceof TNTPrimed){
				event.setCancelled(true);
			}
			if(entity instanceof Creeper){
				event.setCancelled(true);
			}
		}
	}
}
