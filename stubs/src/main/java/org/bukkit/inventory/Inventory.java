// Stand-in for the Bukkit API (not on Maven Central): only what RandomPunish calls.
// A player's inventory: 36 slots of at most 64 items each.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;

public class Inventory {

	private final ItemStack[] slots = new ItemStack[36];

	// Fills what room there is; what does not fit is dropped. The given stacks are not changed.
	public void addItem(ItemStack... items){
		for(ItemStack item : items){
			int left = item.getAmount();
			for(int i = 0; i < slots.length && left > 0; i++){
				if(slots[i] == null){
					slots[i] = new ItemStack(item.getType(), 0);
				}
				if(slots[i].getType() == item.getType()){
					// Every material stacks to 64 here; Bukkit uses each material's own limit,
					// which is 1 for tools and bows.
					int moved = Math.min(left, 64 - slots[i].getAmount());
					slots[i].setAmount(slots[i].getAmount() + moved);
					left -= moved;
				}
			}
		}
	}

	public boolean contains(Material material){
		for(ItemStack slot : slots){
			if(slot != null && slot.getType() == material){
				return true;
			}
		}
		return false;
	}

	public void remove(Material material){
		for(int i = 0; i < slots.length; i++){
			if(slots[i] != null && slots[i].getType() == material){
				slots[i] = null;
			}
		}
	}

	public void clear(){
		Arrays.fill(slots, null);
	}

	public ItemStack[] getContents(){
		return slots.clone();
	}

	@Override
	public String toString(){
		List<ItemStack> stacks = new ArrayList<ItemStack>();
		for(ItemStack slot : slots){
			if(slot != null){
				stacks.add(slot);
			}
		}
		return stacks.toString();
	}
}
