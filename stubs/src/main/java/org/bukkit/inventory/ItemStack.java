// Stand-in for the Bukkit API (not on Maven Central): only what RandomPunish calls.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {

	private final Material type;
	private int amount;

	public ItemStack(Material type, int amount){
		if(type == null){
			throw new IllegalArgumentException("Material cannot be null");
		}
		this.type = type;
		this.amount = amount;
	}

	public Material getType(){
		return type;
	}

	public int getAmount(){
		return amount;
	}

	public void setAmount(int amount){
		this.amount = amount;
	}

	@Override
	public String toString(){
		return type + " x" + amount;
	}
}
