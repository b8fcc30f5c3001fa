// Stand-in for Bukkit's Player: a sender who stands somewhere and hears sounds.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	Location getLocation();

	void playSound(Location location, Sound sound, float volume, float pitch);
}
