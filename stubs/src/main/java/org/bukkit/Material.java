// Stand-in for the Bukkit API (not on Maven Central): only what RandomPunish calls.
package org.bukkit;

public enum Material {
	WOOD_SWORD, WOOD_AXE, WOOD_PICKAXE, WOOD_SPADE, WOOD_HOE,
	STONE_SWORD, STONE_AXE, STONE_PICKAXE, STONE_SPADE, STONE_HOE,
	IRON_SWORD, IRON_AXE, IRON_PICKAXE, IRON_SPADE, IRON_HOE,
	DIAMOND_SWORD, DIAMOND_AXE, DIAMOND_PICKAXE, DIAMOND_SPADE, DIAMOND_HOE,
	GOLD_SWORD, GOLD_AXE, GOLD_PICKAXE, GOLD_SPADE, GOLD_HOE,
	SHEARS, BOW, GRAVEL;

	public static Material getMaterial(String name){
		for(Material m : values()){
			if(m.name().equals(name)){
				return m;
			}
		}
		return null;
	}
}
