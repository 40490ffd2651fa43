// Stand-in for a Bukkit server: loads one plug-in as a real server does, with one player, driven by lines of input.
package standin;

import io.github.mrblobman.nbt.TagFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {

	private final PluginManager pluginManager = new PluginManager();

	private final BukkitScheduler scheduler = new BukkitScheduler();

	private final PrintStream out;

	private final JavaPlugin plugin;

	private final Player player;

	private ItemStack dropped;

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File(args[0]), new File("plugins"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.input(line);
		}
	}

	public StandInServer(File pluginJar, File pluginsFolder, PrintStream out) throws Exception {
		this.out = out;
		Bukkit.setServer(this);
		URLClassLoader loader = new URLClassLoader(new URL[] {pluginJar.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		// Only the keys under commands become commands, unlike Bukkit, which also registers the
		// aliases declared in plugin.yml.
		plugin.init(this, name, new File(pluginsFolder, name), ((Map<String, Object>) description.get("commands")).keySet());
		plugin.onEnable();
		player = new Player("Player", out);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	public void input(String line) {
		String[] words = line.trim().split(" ");
		ItemStack hand = player.getInventory().getItemInMainHand();
		switch (words[0]) {
		case "left":
		case "right":
			boolean onBlock = words.length > 1 && words[1].equals("block");
			Action action = Action.valueOf(words[0].toUpperCase() + (onBlock ? "_CLICK_BLOCK" : "_CLICK_AIR"));
			pluginManager.callEvent(new PlayerInteractEvent(player, action, hand, onBlock ? new Block() : null));
			break;
		case "step":
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.PHYSICAL, hand, new Block()));
			break;
		case "drop":
			player.getInventory().setItemInMainHand(null);
			dropped = hand;
			pluginManager.callEvent(new PlayerDropItemEvent(new Item(hand)));
			break;
		case "pickup":
			if (dropped != null) {
				player.getInventory().setItemInMainHand(dropped);
				dropped = null;
			}
			break;
		case "join":
			pluginManager.callEvent(new PlayerJoinEvent(player));
			break;
		case "death":
			pluginManager.callEvent(new PlayerDeathEvent(player));
			break;
		case "wait":
			scheduler.passTicks(Integer.parseInt(words[1]));
			break;
		case "hand":
			out.println(hand == null ? "empty" : hand.getType() + " " + hand.getItemMeta() + " " + TagFactory.get().getItemIODelegate().read(hand));
			break;
		default:
			if (line.startsWith("/")) {
				command(player, line.substring(1));
			} else {
				command(message -> out.println("[Console] " + message), line);
			}
		}
	}

	private void command(CommandSender sender, String line) {
		String[] words = line.split(" ");
		// The label is matched case-sensitively, where Bukkit lower-cases it first.
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null || !plugin.isEnabled()) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			// The executor's result is ignored; Bukkit sends the command's usage message when it
			// returns false.
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException ex) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			Logger.getLogger("Server").log(Level.SEVERE, "Exception executing command '" + words[0] + "'", ex);
		}
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}
