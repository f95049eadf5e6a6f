package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server, not a real one: it loads the plug-in that plugin.yml names,
 * keeps its players in one world, and its console reads the lines {@code join NAME},
 * {@code quit NAME}, {@code deny NAME PERMISSION} and {@code NAME /LABEL ARGS...}.
 */
public class Server {

	public final World world = new World();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Set<String> defaults = new HashSet<String>();
	private final PluginManager pluginManager = new PluginManager();
	private final JavaPlugin plugin;

	/** Loads plugin.yml from the classpath, creates the main class it names and enables it. */
	@SuppressWarnings("unchecked")
	public Server() throws Exception{
		Bukkit.server = this;
		Map<String, Object> description;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
			commands.put(command.getKey().toLowerCase(), new PluginCommand((String) command.getValue().get("usage")));
		}
		declared = (Map<String, Map<String, Object>>) description.get("permissions");
		for (Map.Entry<String, Map<String, Object>> permission : declared.entrySet()) {
			if (Boolean.TRUE.equals(permission.getValue().get("default"))) {
				defaults.add(permission.getKey());
			}
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name){
		return commands.get(name.toLowerCase());
	}

	/** The online player of that name, case ignored, else null. */
	public Player getPlayer(String name){
		// Exact names only, case ignored; Bukkit's getPlayer also matches a name prefix.
		Player player = players.get(name.toLowerCase());
		return player != null && player.isOnline() ? player : null;
	}

	/** Runs one console line. */
	public void run(String line) throws Exception{
		String[] words = line.trim().split(" +");
		Player known = words.length > 1 ? players.get(words[1].toLowerCase()) : null;
		if (words.length == 2 && words[0].equals("join")) {
			if (known == null) {
				known = new Player(words[1], world, new Location(world, 10 * players.size(), 64, 0), new HashSet<String>(defaults));
				players.put(words[1].toLowerCase(), known);
			} else {
				known.playedBefore = true;
				known.online = true;
			}
			pluginManager.callEvent(new PlayerJoinEvent(known));
		} else if (words.length == 2 && words[0].equals("quit") && known != null) {
			known.online = false;
		} else if (words.length == 3 && words[0].equals("deny") && known != null) {
			known.permissions.remove(words[2]);
		} else if (words.length > 1 && words[1].startsWith("/") && getPlayer(words[0]) != null
				&& getPluginCommand(words[1].substring(1)) != null) {
			String label = words[1].substring(1);
			getPluginCommand(label).execute(getPlayer(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
		} else {
			System.out.println("? " + line);
		}
	}

	public void stop(){
		plugin.onDisable();
	}

	/** The console: starts the server, runs each line of the input, then stops it. */
	public static void main(String[] args) throws Exception{
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.trim().isEmpty()) {
				server.run(line);
			}
		}
		server.stop();
	}
}
