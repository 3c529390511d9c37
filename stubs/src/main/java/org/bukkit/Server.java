/*
 * Stand-in for the Minecraft server (not the real one, which can't be had here). It loads one
 * plug-in, enables it, plays the players' part from console lines and disables it on stop:
 *   player NAME [op] [PERMISSION ...]   NAME acts next, with just that op status and those permissions
 *   /LABEL ARGS...                      that player runs a command; "console /LABEL ARGS..." the console
 *   chat TEXT                           that player chats; prints the line as others see it
 *   place ID, break ID                  that player places or breaks a block of type ID
 *   prime tnt, prime creeper            an explosion primes
 *   stop, or the end of input           disables the plug-in and exits
 * Each message sent to a player or the console is printed with the receiver's name.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final File root;
	private final PrintStream out;
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			out.println("to CONSOLE: " + ChatColor.stripColor(message));
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	/** root is the working folder, which holds plugins/. */
	public Server(File root, PrintStream out) {
		this.root = root;
		this.out = out;
	}

	/** java -jar server.jar PLUGIN.jar, in the folder that is to hold plugins/. */
	public static void main(String[] args) throws Exception {
		new Server(new File("."), System.out).run(new File(args[0]), new InputStreamReader(System.in));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public void run(File plugin, Reader input) throws Exception {
		JavaPlugin main = JavaPlugin.load(this, plugin, new File(root, "plugins"));
		main.getDescription().getCommands().forEach((name, command) -> commands.put(name, new PluginCommand(String.valueOf(command.get("usage")))));
		main.onEnable();
		BufferedReader lines = new BufferedReader(input);
		Player player = null;
		String line;
		while ((line = lines.readLine()) != null && !line.equals("stop")) {
			String[] words = line.split(" ");
			switch (words[0]) {
			case "player" -> {
				boolean op = words.length > 2 && words[2].equals("op");
				player = new Player(words[1], op, new HashSet<>(Arrays.asList(words).subList(op ? 3 : 2, words.length)), out);
			}
			case "console" -> dispatch(console, line.substring("console ".length()));
			case "chat" -> {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line.substring("chat ".length()));
				pluginManager.callEvent(event);
				out.println(event.isCancelled() ? "chat cancelled" : ChatColor.stripColor(String.format(event.getFormat(), player.getName(), event.getMessage())));
			}
			case "place" -> report(line, new BlockPlaceEvent(player, new Block(Integer.parseInt(words[1]))));
			case "break" -> report(line, new BlockBreakEvent(player, new Block(Integer.parseInt(words[1]))));
			case "prime" -> report(line, new ExplosionPrimeEvent(words[1].equals("tnt") ? new TNTPrimed() {} : new Creeper() {}));
			default -> dispatch(player, line);
			}
		}
		main.onDisable();
	}

	private void report(String line, Event event) throws ReflectiveOperationException {
		pluginManager.callEvent(event);
		out.println(line + (event.isCancelled() ? ": cancelled" : ": allowed"));
	}

	/** Hands "/LABEL ARGS..." to the command's executor, and sends the usage when that returns false. */
	private void dispatch(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + line);
		} else if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
	}
}
