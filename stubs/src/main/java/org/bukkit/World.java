// Stand-in for the Bukkit API (not on Maven Central): only what RandomPunish calls.
// Blocks are kept as ids; explosions, lightning, trees and entities are not simulated, only logged.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;

public class World {

	private final String name;
	private final Logger log;
	private final Map<String, Integer> ids = new HashMap<String, Integer>();

	public World(String name, Logger log){
		this.name = name;
		this.log = log;
	}

	public String getName(){
		return name;
	}

	public int getSeaLevel(){
		return 63;
	}

	public Block getBlockAt(Location loc){
		return getBlockAt((int) Math.floor(loc.getX()), (int) Math.floor(loc.getY()), (int) Math.floor(loc.getZ()));
	}

	public Block getBlockAt(int x, int y, int z){
		return new Block(this, x, y, z);
	}

	public int getBlockTypeIdAt(int x, int y, int z){
		Integer id = ids.get(x + "," + y + "," + z);
		// Any block never set reads as 0 in this stub, whereas a Bukkit world returns the block
		// actually generated or placed there.
		return id == null ? 0 : id;
	}

	public void setBlockTypeIdAt(int x, int y, int z, int id){
		ids.put(x + "," + y + "," + z, id);
		log.info("Block " + name + " (" + x + ", " + y + ", " + z + ") set to id " + id);
	}

	public void createExplosion(Location loc, float power, boolean setFire){
		log.info("Explosion of power " + power + (setFire ? " with" : " without") + " fire at " + loc);
	}

	public void createExplosion(Location loc, float power){
		createExplosion(loc, power, false);
	}

	public void strikeLightning(Location loc){
		log.info("Lightning strikes at " + loc);
	}

	public void generateTree(Location loc, TreeType type){
		log.info("Tree " + type + " grown at " + loc);
	}

	public void spawnEntity(Location loc, EntityType type){
		log.info(type + " spawned at " + loc);
	}
}
