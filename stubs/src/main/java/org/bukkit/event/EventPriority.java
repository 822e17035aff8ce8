// Stand-in for the Bukkit API (not on Maven Central): only what RandomPunish calls.
package org.bukkit.event;

public enum EventPriority {
	NORMAL, HIGHEST
}
