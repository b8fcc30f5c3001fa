// Stand-in for the Minecraft server that hosts the plug-in: it enables the class that
// plugin.yml names, hands each line of standard input to its command and prints what a
// player gets. A line starting with "/" is typed by a player who holds the permissions
// given as arguments, any other line at the console. At the end of input it disables the plug-in.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	public static void main(String[] permissions) throws Exception {
		Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.description = description;
		plugin.onEnable();
		Player player = new Player() {
			public void sendMessage(String message) {
				System.out.println(message);
			}

			public boolean hasPermission(String name) {
				return Arrays.asList(permissions).contains(name);
			}

			public Location getLocation() {
				return new Location();
			}

			public void playSound(Location location, Sound sound, float volume, float pitch) {
				System.out.println("[Sound] " + sound);
			}
		};
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				System.out.println("[Console] " + message);
			}

			public boolean hasPermission(String name) {
				return true;
			}
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			boolean typedByPlayer = line.startsWith("/");
			String[] words = line.substring(typedByPlayer ? 1 : 0).trim().split(" +");
			PluginCommand command = plugin.getCommand(words[0]);
			if (command == null) {
				System.out.println("Unbekannter Befehl: " + words[0]);
			} else {
				command.execute(typedByPlayer ? player : console, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		plugin.onDisable();
	}
}
