/*
 * Shows a one-time colored warning to each player joining the server for the first time.
 */
package tk.jaldenia.OneSmallMr.RandomPunish;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class EventClass implements Listener {

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerJoin(PlayerJoinEvent evt)
	{
		Player p = evt.getPlayer();
		// hasPlayedBefore is false only on a player's first join, so later joins send nothing.
		if(!p.hasPlayedBefore())
			p.sendMessage(ChatColor.AQUA + "This Server Uses RandomPunish, Beware...");
	}
}
