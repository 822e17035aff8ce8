// Stand-in for the Bukkit API (not on Maven Central): only what RandomPunish calls.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {

	void sendMessage(String message);

	Server getServer();

	boolean hasPermission(String node);
}
