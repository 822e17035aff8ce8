// Stand-in for the Bukkit API (not on Maven Central): only what RandomPunish calls.
package org.bukkit;

public enum Effect {
	GHAST_SHRIEK, BLAZE_SHOOT, DOOR_TOGGLE, EXTINGUISH
}
