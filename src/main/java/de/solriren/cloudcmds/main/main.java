/*
 * Plugin entry point: it logs enable and disable to standard output and, on enable, attaches the
 * cloudcmds command executor.
 */
package de.solriren.cloudcmds.main;

import de.solriren.cloudcmds.commands.CMDcloudcmds;

import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	
	@Override
	public void onEnable() {
		System.out.println("[CloudCMDs] Plugin aktiviert!");
		getCommand("cloudcmds").setExecutor(new CMDcloudcmds());
	}
	
	@Override
	public void onDisable() {
		System.out.println("[CloudCMDs] Plugin deaktiviert!");
	}
}
