/*
 * Lets a player with the cloudcmds.use permission change this CloudNet server's state or maximum
 * player count from chat. The permission is checked first, then the code branches on how many
 * arguments were given, then on the subcommand name. Each rejected input sends the player a
 * prefixed usage hint and a villager "no" sound, while help and successful changes play an orb
 * sound. Successful changes go through the CloudServer singleton: a setter call, then update().
 */
package de.solriren.cloudcmds.commands;

import de.dytanic.cloudnet.bukkitproxy.api.CloudServer;
import de.dytanic.cloudnet.servergroup.ServerState;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /cloudcmds for players only. The first argument picks the subcommand, matched
 * case-insensitively. Only a change of state or max players returns true.
 */
public class CMDcloudcmds implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Console and command-block senders fail the instanceof check and drop to the final return
		// false without any message.
		if(command.getName().equalsIgnoreCase("cloudcmds") && sender instanceof Player) {
			Player p = (Player)sender;
			if(!p.hasPermission("cloudcmds.use")) {
				p.sendMessage(getPrefix() + "§7Keine §cRechte§7!");
				p.playSound(p.getLocation() , Sound.VILLAGER_NO , 3F , 1);
				// In Bukkit, returning false also makes the server print the command's registered
				// usage text after this message.
				return false;
			}
			if(args.length == 0) {
				p.sendMessage(getPrefix() + "§7/cloudcmds §chelp");
				p.playSound(p.getLocation() , Sound.VILLAGER_NO , 3F , 1);
				return false;
			}
			// With one argument, a known subcommand name without its value gets that subcommand's
			// own usage line. Anything else gets the general help hint.
			if(args.length == 1) {
				if(args[0].equalsIgnoreCase("help")) {
					p.sendMessage(getPrefix() + "§8§m----------------------------------");
					p.sendMessage(getPrefix() + "§cHilfe§7:");
					p.sendMessage(getPrefix() + "§7/cloudcmds §csetstate <INGAME/LOBBY/OFFLINE/PREMIUM>");
					p.sendMessage(getPrefix() + "§7/cloudcmds §csetmaxplayers <ANZAHL>");
					p.sendMessage(getPrefix() + "§cMehr §7kommt bald...");
					p.sendMessage(getPrefix() + "§8§m----------------------------------");
					p.playSound(p.getLocation() , Sound.ORB_PICKUP , 3F , 2);
					return false;
				}
				if(args[0].equalsIgnoreCase("setstate")) {
					p.sendMessage(getPrefix() + "§7/cloudcmds §csetstate <INGAME/LOBBY/OFFLINE/PREMIUM>");
					p.playSound(p.getLocation() , Sound.VILLAGER_NO , 3F , 1);
					return false;
				}
				if(args[0].equalsIgnoreCase("setmaxplayers")) {
					p.sendMessage(getPrefix() + "§7/cloudcmds §csetmaxplayers <ANZAHL>");
					p.playSound(p.getLocation() , Sound.VILLAGER_NO , 3F , 1);
					return false;
				}
				p.sendMessage(getPrefix() + "§7/cloudcmds §chelp");
				p.playSound(p.getLocation() , Sound.VILLAGER_NO , 3F , 1);
				return false;
			}
			// With two arguments, args[1] holds the value for setstate or setmaxplayers. For
			// example, "setstate lobby" matches LOBBY because the comparison ignores case.
			if(args.length == 2) {
				if(args[0].equalsIgnoreCase("setstate")) {
					if(args[1].equalsIgnoreCase("LOBBY")) {
						p.sendMessage(getPrefix() + "§7Der Server ist nun im §aLobby§7-Modus!");
						p.playSound(p.getLocation() , Sound.ORB_PICKUP , 3F , 2);
						CloudServer cloudServer = CloudServer.getInstance();
						// Each state branch sets the state on the shared CloudServer instance
						// before calling update(), so update() runs after the new value is set.
						cloudServer.setServerState(ServerState.LOBBY);
						cloudServer.update();
						return true;
					}
					if(args[1].equalsIgnoreCase("INGAME")) {
						p.sendMessage(getPrefix() + "§7Der Server ist nun im §aIngame§7-Modus!");
						p.playSound(p.getLocation() , Sound.ORB_PICKUP , 3F , 2);
						CloudServer cloudServer = CloudServer.getInstance();
						cloudServer.setServerState(ServerState.INGAME);
						cloudServer.update();
						return true;
					}
					if(args[1].equalsIgnoreCase("OFFLINE")) {
						p.sendMessage(getPrefix() + "§7Der Server ist nun im §aOffline§7-Modus!");
						p.playSound(p.getLocation() , Sound.ORB_PICKUP , 3F , 2);
						CloudServer cloudServer = CloudServer.getInstance();
						cloudServer.setServerState(ServerState.OFFLINE);
						cloudServer.update();
						return true;
					}
					if(args[1].equalsIgnoreCase("PREMIUM")) {
						p.sendMessage(getPrefix() + "§7Der Server ist nun im §aPremium§7-Modus!");
						p.playSound(p.getLocation() , Sound.ORB_PICKUP , 3F , 2);
						CloudServer cloudServer = CloudServer.getInstance();
						cloudServer.setServerState(ServerState.PREMIUM);
						cloudServer.update();
						return true;
					}
					p.sendMessage(getPrefix() + "§7/cloudcmds §csetstate <INGAME/LOBBY/OFFLINE/PREMIUM>");
					p.playSound(p.getLocation() , Sound.VILLAGER_NO , 3F , 1);
					return false;
				}
				if(args[0].equalsIgnoreCase("setmaxplayers")) {
					int max = 0;
					try {
						// Integer.parseInt accepts an optional sign. For example, "20" yields 20,
						// while "abc", "2.5" or a value beyond the int range throws
						// NumberFormatException, which the catch below handles.
						max = Integer.parseInt(args[1]);
						p.sendMessage(getPrefix() + "§7Die maximale Spieler Anzahl wurde auf §a" + max + " §7gesetzt!");
						p.playSound(p.getLocation() , Sound.ORB_PICKUP , 3F , 2);
						CloudServer cloudServer = CloudServer.getInstance();
						cloudServer.setMaxPlayers(max);
						cloudServer.update();
						return true;
					}catch(NumberFormatException ex) {
						p.sendMessage(getPrefix() + "§7/cloudcmds §csetmaxplayers <ANZAHL>");
						p.playSound(p.getLocation() , Sound.VILLAGER_NO , 3F , 1);
					}
					// Reached only after the catch, when the value was not a valid int.
					return false;
				}
				p.sendMessage(getPrefix() + "§7/cloudcmds §chelp");
				p.playSound(p.getLocation() , Sound.VILLAGER_NO , 3F , 1);
				return false;
			}
			// Three or more arguments are not accepted for any subcommand. The player still gets
			// the usage line matching args[0].
			if(args[0].equalsIgnoreCase("setstate")) {
				p.sendMessage(getPrefix() + "§7/cloudcmds §csetstate <INGAME/LOBBY/OFFLINE/PREMIUM>");
				p.playSound(p.getLocation() , Sound.VILLAGER_NO , 3F , 1);
				return false;
			}
			if(args[0].equalsIgnoreCase("setmaxplayers")) {
				p.sendMessage(getPrefix() + "§7/cloudcmds §csetmaxplayers <ANZAHL>");
				p.playSound(p.getLocation() , Sound.VILLAGER_NO , 3F , 1);
				return false;
			}
			p.sendMessage(getPrefix() + "§7/cloudcmds §chelp");
			p.playSound(p.getLocation() , Sound.VILLAGER_NO , 3F , 1);
			return false;
		}
		return false;
	}
	
	/**
	 * Every chat line starts with this prefix. The § characters are Minecraft formatting codes,
	 * and the closing §r resets formatting so the message text that follows starts unstyled.
	 */
	public String getPrefix() {
		return "§d§lCloudCMDs §8» §r";
	}
}
