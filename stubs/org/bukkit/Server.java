// Stand-in for the Bukkit server, with a console.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final List<Player> players = new ArrayList<>();
	private Listener listener;

	/**
	 * Takes the first listed player whose name starts with the text, ignoring case. Bukkit prefers
	 * an exact name, then the closest prefix.
	 */
	public Player getPlayer(String name) {
		return players.stream().filter(player -> player.getName().regionMatches(true, 0, name, 0, name.length())).findFirst().orElse(null);
	}

	public List<Player> getOnlinePlayers() { return players; }
	public Server getPluginManager() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }

	/**
	 * Bukkit's Server has no main method. This one loads the plugin named in plugin.yml and runs
	 * console lines until "stop".
	 */
	public static void main(String... names) throws Exception {
		Server server = Bukkit.server = new Server();
		for (String name : names) {
			// Players face +Z and +X by turns.
			int turn = server.players.size() % 2;
			server.players.add(new Player(name, () -> new Vector(turn, 0, 1 - turn)));
		}
		Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
		plugin.init(description.get("name"));
		plugin.onEnable();
		Scanner console = new Scanner(System.in);
		for (String line; console.hasNextLine() && !(line = console.nextLine()).equals("stop");) {
			String[] words = line.split(" ");
			if (words[0].equals("op")) {
				server.getPlayer(words[1]).op = true;
			} else if (words[0].equals("give")) {
				server.getPlayer(words[1]).mainHand = Material.valueOf(words[2]);
			} else if (line.contains(" hits ")) {
				for (Method method : server.listener.getClass().getMethods()) {
					if (method.isAnnotationPresent(EventHandler.class)) {
						method.invoke(server.listener, new EntityDamageByEntityEvent(server.getPlayer(words[0]), server.getPlayer(words[2])));
					}
				}
			} else {
				String[] parts = line.split(" /", 2), command = parts[parts.length - 1].split(" ");
				plugin.onCommand(parts.length > 1 ? server.getPlayer(parts[0]) : new ConsoleCommandSender(), () -> command[0], command[0], Arrays.copyOfRange(command, 1, command.length));
			}
		}
		plugin.onDisable();
	}
}
