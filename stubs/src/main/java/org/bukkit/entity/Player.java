// Stand-in for the Bukkit API (not on Maven Central): only what RandomPunish calls.
// A joined player: messages print as [NAME] text; effects and opened inventories are only logged.
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {

	private final Server server;
	private final String name;
	private final Inventory inventory = new Inventory();
	private Location location;
	private double health = 20;
	private int foodLevel = 20;
	private int fireTicks;
	private String displayName, playerListName;
	private boolean op, playedBefore;

	public Player(Server server, String name, Location spawn){
		this.server = server;
		this.name = name;
		this.displayName = name;
		this.playerListName = name;
		teleport(spawn);
	}

	public String getName(){
		return name;
	}

	public Server getServer(){
		return server;
	}

	public void sendMessage(String message){
		server.getLogger().info("[" + name + "] " + message);
	}

	public boolean hasPlayedBefore(){
		return playedBefore;
	}

	/**
	 * Bukkit's Player has no such setter; the stub server calls it after the join event, so
	 * handlers see false only on a first join.
	 */
	public void setPlayedBefore(boolean playedBefore){
		this.playedBefore = playedBefore;
	}

	public boolean isOp(){
		return op;
	}

	public void setOp(boolean op){
		this.op = op;
	}

	// No plugin.yml declares these nodes, so as in Bukkit they default to operators only.
	public boolean hasPermission(String node){
		return op;
	}

	public double getHealth(){
		return health;
	}

	/**
	 * Any value is stored here, while Bukkit throws IllegalArgumentException for health below zero
	 * or above the maximum.
	 */
	public void setHealth(double health){
		this.health = health;
	}

	public int getFoodLevel(){
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel){
		this.foodLevel = foodLevel;
	}

	public int getFireTicks(){
		return fireTicks;
	}

	public void setFireTicks(int fireTicks){
		this.fireTicks = fireTicks;
	}

	// A copy: changing it does not move the player.
	public Location getLocation(){
		return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
	}

	public World getWorld(){
		return location.getWorld();
	}

	public boolean teleport(Location loc){
		location = new Location(loc.getWorld(), loc.getX(), loc.getY(), loc.getZ());
		return true;
	}

	public Inventory getInventory(){
		return inventory;
	}

	public void openInventory(Inventory inv){
		server.getLogger().info(name + " opens an inventory holding " + inv);
	}

	public void playEffect(Location loc, Effect effect, int data){
		server.getLogger().info("Effect " + effect + " (" + data + ") played to " + name + " at " + loc);
	}

	public String getDisplayName(){
		return displayName;
	}

	public void setDisplayName(String displayName){
		this.displayName = displayName;
	}

	public String getPlayerListName(){
		return playerListName;
	}

	public void setPlayerListName(String playerListName){
		this.playerListName = playerListName;
	}
}
