/*
 * Registers the join listener on enable and answers a set of player-punishing commands through one
 * onCommand method. Each command resolves its first argument to an online player and checks a
 * permission. It then changes that player's health, hunger, position, inventory or names, alters
 * blocks or spawns things around them, or sends them effects and messages. Replies to the sender
 * are built from the three color helpers at the end. No state is kept between commands, and the
 * only work still running after a command returns is the message thread started by spam.
 */
package tk.jaldenia.OneSmallMr.RandomPunish;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class RandomPunish extends JavaPlugin {

	@Override
	public void onEnable()
	{
		// Enabling only logs and registers the EventClass listener, created once here for the
		// plugin's lifetime; without the registration its join handler would never run.
		getLogger().info(" - v5.0 Enabled!");
		
		//Load Events
		PluginManager pm = getServer().getPluginManager();	
		
		//Events
		pm.registerEvents(new EventClass(), this);
	}
	
	@Override
	public void onDisable()
	{
		getLogger().info(" - v5.0 Disabled!");
	}
	
	//COMMANDS//
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		
		// Every command handled here takes the target player's name as its first argument; with no
		// arguments at all, returning false lets Bukkit print the command's usage.
		CommandSender s = sender;
		if(args.length == 0){
			return false;
		}
		// The lookup runs before the command is matched, so each branch first reports an offline
		// or unknown name and only then checks the sender's permission.
		Player target = s.getServer().getPlayer(args[0]);
		
		// Branches are chosen by the command's registered name, ignoring case; a name matched by
		// no branch falls through to the final return false.
		if(cmd.getName().equalsIgnoreCase("kill")){
			
			if(target == null){
				sender.sendMessage(playerError());
				return true;
			}			
			if (s.hasPermission("randompunish.kill")) {
				target.setHealth(0);
				sender.sendMessage(good() + "Killing " + target.getName());
				return true;
			} 
			
			else {
				s.sendMessage(permissionError());
				return true;
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("boom")){
			
			float explosionPower = 4f;
			
			if(target == null){
				sender.sendMessage(playerError());
				return true;
			}			
			if (s.hasPermission("randompunish.boom")) {
				// The third argument false keeps the blast from starting fires; health is then set
				// to 0 so the target dies whatever damage the explosion did.
				target.getWorld().createExplosion(target.getLocation(), explosionPower, false);
				target.setHealth(0);
				sender.sendMessage(good() + target.getName() + " blew up");
				return true;
			} 
			
			else {
				s.sendMessage(permissionError());
				return true;
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("burn")){
			
			if(target == null){
				sender.sendMessage(playerError());
				return true;
			}			
			if (s.hasPermission("randompunish.burn")) {
				// The fire lasts 10000 ticks, about 500 seconds at 20 ticks per second, unless it
				// is put out.
				target.setFireTicks(10000);
				sender.sendMessage(good() + "Burning " + target.getName());
				return true;
			} else {
				s.sendMessage(permissionError());
				return true;
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("hurt")){
			
			if(target == null){
				sender.sendMessage(playerError());
				return true;
			}			
			if (s.hasPermission("randompunish.hurt")) {
				// Halves current health, for example 20 becomes 10 and 1 becomes 0.5.
				target.setHealth(target.getHealth() / 2);
				sender.sendMessage(good() + "Hurting " + target.getName());
				return true;
			} 
			
			else {
				s.sendMessage(permissionError());
				return true;
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("lavaf")){
			
			if(target == null){
				sender.sendMessage(playerError());
				return true;
			}			
			// Shares the randompunish.lava permission with lavah, so one grant enables both
			// commands.
			if (s.hasPermission("randompunish.lava")) {
				Location loc = target.getLocation();
				World w = loc.getWorld();
				// Lowering Y by one selects the block under the target's feet, whose type is then
				// replaced by numeric ID.
				loc.setY(loc.getY() - 1);
				Block b = w.getBlockAt(loc);
				b.setTypeId(11);
				sender.sendMessage(good() + "Why is " + target.getName() + " standing in lava?");
				return true;
			}
			
			else {
				s.sendMessage(permissionError());
				return true;
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("fall")){
			
			if(target == null){
				sender.sendMessage(playerError());
				return true;
			}			
			if (s.hasPermission("randompunish.fall")) {
				Location loc = target.getLocation();
				World w = target.getWorld();
				// Only Y changes, keeping X, Z and facing; with a sea level of 63 the target is
				// placed at 263.
				loc.setY(w.getSeaLevel() + 200);
				target.teleport(loc);
				sender.sendMessage(good() + "Making " + target.getName() + " fall");
				return true;
			} 
			
			else {
				s.sendMessage(permissionError());
				return true;
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("invopen")){
			
			if(target == null){
				s.sendMessage(playerError());
				return true;
			}			
			if (s.hasPermission("randompunish.invopen")) {
				// The target's inventory opens in the sender's own view, so the console and other
				// non-player senders are refused, though only after the permission check.
				if(!(s instanceof Player)){
					s.sendMessage(ChatColor.RED + "Error: Only a player can open an inventory");
					return true;
				}
				Inventory inv = target.getInventory();
				((Player) s).openInventory(inv);
				s.sendMessage(good() + "Opening inventory of  " + target.getName());
				return true;
			} 
			
			else {
				s.sendMessage(permissionError());
				return true;
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("spam")){
			
			if(target == null){
				sender.sendMessage(playerError());
				return true;
			}			
			if (s.hasPermission("randompunish.spam")) {
				
				String spam = "";
				
				// A count is required as the second argument; a missing or non-numeric count
				// returns false so the usage is shown.
				if(args.length < 2){
					return false;
				}
				int times;
				try {
					times = Integer.parseInt(args[1]);
				} catch (NumberFormatException e) {
					return false;
				}
				
				// Words from the third argument on are joined, each followed by a space, so "Bob 3
				// hi there" gives "hi there "; with no words the message is empty.
				for(int i = 2; i<args.length; i++){
					spam = spam + args[i] + " ";
				}
				
				// The rounds run on a thread of their own, so the server does not wait a second for each
				final String message = spam;
				new Thread(() -> {
					// Each round sends the text in gold, waits a second, then sends it in black,
					// so a count of 3 gives six messages over about three seconds; a count of zero
					// or less sends nothing yet the sender still gets the success reply.
					for(int count = 1; count<=times ; count++) {
						target.sendMessage(ChatColor.GOLD + message);
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						target.sendMessage(ChatColor.BLACK + message);
					}
				}).start();
				sender.sendMessage(good() + "Spamming " + target.getName());
				return true;
			} 
			
			else {
				s.sendMessage(permissionError());
				return true;
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("fakeop")){
			
			if(target == null){
				sender.sendMessage(playerError());
				return true;
			}			
			if (s.hasPermission("randompunish.fakeop")) {
				// No op status is changed; only the wording sent to the target depends on whether
				// they really are op.
				if(target.isOp()){
					target.sendMessage(ChatColor.YELLOW + "You are no longer op!");
					s.sendMessage(good() + "Fake DeOpping " + target.getName());
					return true;
				} else {
					target.sendMessage(ChatColor.YELLOW + "You are now op!");
					s.sendMessage(good() + "Fake Opping " + target.getName());
					return true;
				}
			} 
			
			else {
				s.sendMessage(permissionError());
				return true;
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("starve")){
			
			if(target == null){
				s.sendMessage(playerError());
				return true;
			}			
			if (s.hasPermission("randompunish.starve")) {
				target.setFoodLevel(0);
				s.sendMessage(good() + "Starving " + target.getName());
				return true;
			}
			
			else {
				s.sendMessage(permissionError());
				return true;
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("strip")){
			
			if(target == null){
				s.sendMessage(playerError());
				return true;
			}			
			if (s.hasPermission("randompunish.strip")) {
				Inventory inv = target.getInventory();
				inv.clear();
				s.sendMessage(good() + "Clearing " + target.getName() + "'s inventory");
				return true;
			} 
			
			else {
				s.sendMessage(permissionError());
				return true;
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("void")){

			if(target == null){
				s.sendMessage(playerError());
				return true;
			}			
			if (s.hasPermission("randompunish.void")) {
				Location loc = target.getLocation();
				// Keeps X and Z and moves the target straight to Y -2.
				loc.setY(-2);
				target.teleport(loc);
				s.sendMessage(good() + "Sending " + target.getName() + " to the void");
				return true;
			} 

			else {
				s.sendMessage(permissionError());
				return true;
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("bury")){

			if(target == null){
				s.sendMessage(playerError());
				return true;
			}			
			if (s.hasPermission("randompunish.bury")) {

				Location loc = target.getLocation();
				// Moves the target six blocks straight down, for example from Y 70 to 64, without
				// changing the blocks there.
				loc.setY(loc.getY() - 6);
				target.teleport(loc);
				s.sendMessage(good() + "Sending " + target.getName() + " 6 blocks under");
				return true;
			} 

			else {
				s.sendMessage(permissionError());
				return true;
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("scare")){

			if(target == null){
				s.sendMessage(playerError());
				return true;
			}			
			// Checks randompunish.effect rather than a permission named after the command.
			if (s.hasPermission("randompunish.effect")) {

				Location loc = target.getLocation();
				// Player.playEffect sends each effect only to the target, all at their position
				// with data value 5.
				target.playEffect(loc, Effect.GHAST_SHRIEK, 5);
				target.playEffect(loc, Effect.BLAZE_SHOOT, 5);
				target.playEffect(loc, Effect.DOOR_TOGGLE, 5);
				target.playEffect(loc, Effect.EXTINGUISH, 5);
				s.sendMessage(good() + "Scaring " + target.getName());
				return true;
			} 

			else {
				s.sendMessage(permissionError());
				return true;
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("name")){

			if(target == null){
				s.sendMessage(playerError());
				return true;
			}			
			if (s.hasPermission("randompunish.name")) {
				
				// Only the second argument is used, so the new name is a single word; getName
				// still returns the real name, which the reply below uses.
				if(args.length < 2){
					return false;
				}
				target.setPlayerListName(args[1]);
				target.setDisplayName(args[1]);
				s.sendMessage(good() + "Setting " + target.getName() + "'s display name to " + args[1]);
				return true;
			} 

			else {
				s.sendMessage(permissionError());
				return true;
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("cobweb")){

			if(target == null){
				s.sendMessage(playerError());
				return true;
			}			
			if (s.hasPermission("randompunish.cobweb")) {
				
				Location l = target.getLocation();
				World w = target.getWorld();
				Block b = w.getBlockAt(l);

				// Fill a 3x3x3 cube starting at the player's block
				for(int z = 0; z<3; z++){
					for(int x = 0; x<3; x++){
						for(int y = 0; y<3; y++){
							// Offsets run only toward +x, +y and +z, so the 27 blocks have the
							// target's feet block at one corner, not the center; each is set by
							// numeric ID.
							b.getRelative(x, y, z).setTypeId(30);
						}
					}
				}
				s.sendMessage(good() + "Trapping " + target.getName() + " in cobwebs");
				return true;
			} 

			else {
				s.sendMessage(permissionError());
				return true;
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("fillinv")){

			if(target == null){
				s.sendMessage(playerError());
				return true;
			}			
			if (s.hasPermission("randompunish.fillinv")) {
				
				if(args.length < 2){
					return false;
				}
				// The name is upper-cased before lookup, so "stone" and "STONE" match the same
				// material; an unknown name gets an error reply instead of the usage text.
				String material = args[1].toUpperCase();	
				Material mat = Material.getMaterial(material);
				if(mat == null){
					s.sendMessage(ChatColor.RED + "Error: Unknown material " + material);
					return true;
				}
				
				Inventory inv = target.getInventory();
				
				ItemStack is = new ItemStack(mat, 64);
				
				// The inventory is emptied first, then 40 stacks of 64 are offered, up to 2560
				// items; whatever does not fit is returned by addItem, and that result is ignored,
				// so the extra items are simply not given.
				inv.clear();
				for(int i = 0; i<40; i++){
					inv.addItem(is);
				}
				s.sendMessage(good() + "Filling " + target.getName() + "'s inventory with " + material);
				return true;
			} 

			else {
				s.sendMessage(permissionError());
				return true;
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("strike")){

			if(target == null){
				s.sendMessage(playerError());
				return true;
			}			
			if (s.hasPermission("randompunish.strike")) {
				
				//Lightning
				World w = target.getWorld();
				Location loc = target.getLocation();
				// strikeLightning, unlike the effect-only variant, is a real strike that can
				// damage the target.
				w.strikeLightning(loc);	
				
				s.sendMessage(good() + "Sriking " + target.getName());
				return true;
			} 

			else {
				s.sendMessage(permissionError());
				return true;
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("treehug")){

			if(target == null){
				s.sendMessage(playerError());
				return true;
			}			
			if (s.hasPermission("randompunish.tree")) {
				
				//Tree fall on player				
				World w = target.getWorld();
				Location loc = target.getLocation();
				Location loc1 = target.getLocation();
				loc1.setY(loc1.getY() - 1);
				Block b = w.getBlockAt(loc1);
				// The block under the feet is replaced by ID before the tree is generated at the
				// feet; generateTree's boolean result is not checked, so success is reported even
				// if no tree grows.
				b.setTypeId(2);
				w.generateTree(loc, TreeType.TREE);
				
				s.sendMessage(good() + "Spawning a tree on " + target.getName());
				return true;
			} 

			else {
				s.sendMessage(permissionError());
				return true;
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("creeper")){

			if(target == null){
				s.sendMessage(playerError());
				return true;
			}			
			if (s.hasPermission("randompunish.creeper")) {
				
				//Creeper Spawn		
				Location loc = target.getLocation();
				World w = target.getWorld();
				// The creeper spawns at exactly the target's position.
				w.spawnEntity(loc, EntityType.CREEPER);
				
				s.sendMessage(good() + "Spawning creeper beside " + target.getName());
				return true;
			} 

			else {
				s.sendMessage(permissionError());
				return true;
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("lavah")){

			if(target == null){
				s.sendMessage(playerError());
				return true;
			}			
			if (s.hasPermission("randompunish.lava")) {
								
				if(args.length < 2){
					return false;
				}
				int height;
				try {
					// Height is relative to the target's Y, so Y 64 with height 5 changes the
					// block at 69, and negative values reach below the feet; a missing or
					// non-numeric height returns false.
					height = Integer.parseInt(args[1]);
				} catch (NumberFormatException e) {
					return false;
				}
				Location loc = target.getLocation();	
				loc.setY(loc.getY() + height);
				World w = target.getWorld();
				Block b = w.getBlockAt(loc);
				b.setTypeId(10);
								
				s.sendMessage(good() + "Dropping lava on top of " + target.getName());
				return true;
			} 

			else {
				s.sendMessage(permissionError());
				return true;
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("flood")){

			if(target == null){
				s.sendMessage(playerError());
				return true;
			}			
			if (s.hasPermission("randompunish.flood")) {
								
				//Flood
				Location loc = target.getLocation();
				World w = target.getWorld();
				Block b = w.getBlockAt(loc);
				// Only the single block at the feet is replaced by ID; surrounding blocks are
				// untouched.
				b.setTypeId(8);
				
				s.sendMessage(good() + "Flooding " + target.getName());
				return true;
			} 

			else {
				s.sendMessage(permissionError());
				return true;
			}
		}
		
		else if(cmd.getName().equalsIgnoreCase("notools")){

			if(target == null){
				s.sendMessage(playerError());
				return true;
			}			
			if (s.hasPermission("randompunish.notools")) {	
				
				Inventory inv = target.getInventory();

				// remove(Material) takes every stack of that material, so a player holding several
				// swords loses them all; materials not in this list stay in the inventory.
				if(inv.contains(Material.WOOD_SWORD)){
					inv.remove(Material.WOOD_SWORD);
				}
				if(inv.contains(Material.WOOD_AXE)){
					inv.remove(Material.WOOD_AXE);
				}
				if(inv.contains(Material.WOOD_PICKAXE)){
					inv.remove(Material.WOOD_PICKAXE);
				}
				if(inv.contains(Material.WOOD_SPADE)){
					inv.remove(Material.WOOD_SPADE);
				}
				if(inv.contains(Material.WOOD_HOE)){
					inv.remove(Material.WOOD_HOE);
				}
				if(inv.contains(Material.STONE_SWORD)){
					inv.remove(Material.STONE_SWORD);
				}
				if(inv.contains(Material.STONE_AXE)){
					inv.remove(Material.STONE_AXE);
				}
				if(inv.contains(Material.STONE_SPADE)){
					inv.remove(Material.STONE_SPADE);
				}
				if(inv.contains(Material.STONE_PICKAXE)){
					inv.remove(Material.STONE_PICKAXE);
				}
				if(inv.contains(Material.STONE_HOE)){
					inv.remove(Material.STONE_HOE);
				}
				if(inv.contains(Material.IRON_SWORD)){
					inv.remove(Material.IRON_SWORD);
				}
				if(inv.contains(Material.IRON_AXE)){
					inv.remove(Material.IRON_AXE);
				}
				if(inv.contains(Material.IRON_PICKAXE)){
					inv.remove(Material.IRON_PICKAXE);
				}
				if(inv.contains(Material.IRON_SPADE)){
					inv.remove(Material.IRON_SPADE);
				}
				if(inv.contains(Material.IRON_HOE)){
					inv.remove(Material.IRON_HOE);
				}
				if(inv.contains(Material.DIAMOND_SWORD)){
					inv.remove(Material.DIAMOND_SWORD);
				}
				if(inv.contains(Material.DIAMOND_AXE)){
					inv.remove(Material.DIAMOND_AXE);
				}
				if(inv.contains(Material.DIAMOND_SPADE)){
					inv.remove(Material.DIAMOND_SPADE);
				}
				if(inv.contains(Material.DIAMOND_PICKAXE)){
					inv.remove(Material.DIAMOND_PICKAXE);
				}
				if(inv.contains(Material.DIAMOND_HOE)){
					inv.remove(Material.DIAMOND_HOE);
				}
				if(inv.contains(Material.GOLD_SWORD)){
					inv.remove(Material.GOLD_SWORD);
				}
				if(inv.contains(Material.GOLD_AXE)){
					inv.remove(Material.GOLD_AXE);
				}
				if(inv.contains(Material.GOLD_PICKAXE)){
					inv.remove(Material.GOLD_PICKAXE);
				}
				if(inv.contains(Material.GOLD_SPADE)){
					inv.remove(Material.GOLD_SPADE);
				}
				if(inv.contains(Material.GOLD_HOE)){
					inv.remove(Material.GOLD_HOE);
				}
				if(inv.contains(Material.SHEARS)){
					inv.remove(Material.SHEARS);
				}
				if(inv.contains(Material.BOW)){
					inv.remove(Material.BOW);
				}

				
				s.sendMessage(good() + "Removing " + target.getName() + "'s tools");
				return true;
			} 

			else {
				s.sendMessage(permissionError());
				return true;
			}
		}
		
		// Reached only when no branch matches the command name; false makes Bukkit show the usage
		// text.
		return false; 
	}
	
	/**
	 * Reply for a first argument that matched no online player.
	 */
	private String playerError(){
		return ChatColor.RED + "Error: Player not online";
	}
	
	private String permissionError(){
		return ChatColor.RED + "Error: Permission denied";
	}
	
	/**
	 * Returns a color rather than a string; it becomes text when concatenated with the message
	 * that follows.
	 */
	private ChatColor good(){
		return ChatColor.GREEN;
	}
}
