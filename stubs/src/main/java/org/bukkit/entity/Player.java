/* Stand-in for the Bukkit API (not the real one, which can't be had here): only what this project calls. */
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player extends OfflinePlayer implements CommandSender {
	private final boolean op;
	private final Set<String> permissions;
	private final PrintStream out;

	public Player(String name, boolean op, Set<String> permissions, PrintStream out) {
		super(name);
		this.op = op;
		this.permissions = permissions;
		this.out = out;
	}

	public boolean isOp() {
		return op;
	}

	/** True for a granted node, and for every node while op, as for nodes no plug-in declares. */
	@Override
	public boolean hasPermission(String name) {
		return op || permissions.contains(name);
	}

	@Override
	public void sendMessage(String message) {
		out.println("to " + getName() + ": " + ChatColor.stripColor(message));
	}
}
