// Stand-in for Bukkit's JavaPlugin: a plug-in with the commands that its plugin.yml declares.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
	/** plugin.yml, set by the server that loads the plug-in. */
	Map<String, ?> description;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginCommand getCommand(String name) {
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		return declared != null && declared.containsKey(name) ? commands.computeIfAbsent(name, PluginCommand::new) : null;
	}
}
