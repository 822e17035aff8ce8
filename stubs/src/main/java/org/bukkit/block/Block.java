// Stand-in for the Bukkit API (not on Maven Central): only what RandomPunish calls.
package org.bukkit.block;

import org.bukkit.World;

public class Block {

	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Block getRelative(int modX, int modY, int modZ){
		return world.getBlockAt(x + modX, y + modY, z + modZ);
	}

	public int getTypeId(){
		return world.getBlockTypeIdAt(x, y, z);
	}

	public boolean setTypeId(int type){
		world.setBlockTypeIdAt(x, y, z, type);
		return true;
	}
}
