// Stand-in for Bukkit's Sound: only the sounds this plug-in plays.
package org.bukkit;

public enum Sound {
	VILLAGER_NO, ORB_PICKUP
}
