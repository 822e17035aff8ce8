/*
 * Handles a set of punishment commands, each aimed at one online player named in the first
 * argument. onCommand receives every command the plugin is registered for, resolves that name to
 * an online player, then picks a branch by matching the command name. Each branch first reports
 * when the target is not online, then checks a per-command permission on the sender, applies its
 * effect to the target's health, position, inventory, surroundings or chat, and reports back to
 * the sender. The enable and disable hooks only log, and no state is kept between calls.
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
import org.bukkit.plugin.java.JavaPlugin;

public class RandomPunish extends JavaPlugin {
	@Override
	public void onEnable(){
        this.getLogger().info(" - v3.0 enabled!");
    	}

		@Override
	public void onDisable(){
		this.getLogger().info(" - v3.0 disabled!");
	}
	
	/**
	 * Returns false only on missing or unparsable arguments or an unmatched command name, which
	 * makes Bukkit show the command's usage text; every other outcome, including refusals, returns
	 * true after messaging the sender.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args)  {
		// s and sender are the same object, and the branches use the two names interchangeably.
		CommandSender s = sender;
		// Every command needs a target player name
		if (args.length == 0) {
			// Even commands that need extra arguments stop here first, since args[0] is read
			// unconditionally below.
			return false;
		}
		// May be null when no online player matches, so every branch tests target before touching
		// it.
		Player target = sender.getServer().getPlayer(args[0]);

// Kill
    	if (cmd.getName().equalsIgnoreCase("kill")) {
    		// The online check runs before the permission check, here and in every branch, so a
    		// sender without the permission still gets "Player not online" for an absent name.
    		if(target == null){
    			sender.sendMessage(ChatColor.RED+"Player not online");
    			return true;
    		}
    		if (s.hasPermission("randompunish.kill")) {
    			target.setHealth(0);
    			sender.sendMessage(ChatColor.GREEN+"Killing "+target.getName());
    			return true;
    		} else {
    			s.sendMessage(ChatColor.RED+"Permission denied");
    			return true;
    		}
    } 
 
// Boom
    	if (cmd.getName().equalsIgnoreCase("boom")) {
    		// Passed to createExplosion below; the target's health is then set to zero whether or
    		// not the blast itself killed them.
    		float explosionPower = 4;
    		if(target == null){
    			sender.sendMessage(ChatColor.RED+"Player not online");
    			return true;
    		}
    		if(s.hasPermission("randompunish.boom")){
    			Location loc = target.getLocation();
    			target.getWorld().createExplosion(loc, explosionPower);
    			target.setHealth(0);
    			sender.sendMessage(ChatColor.GREEN+target.getName()+" blew up");
    			return true;
    		} else{
    			s.sendMessage(ChatColor.RED+"Permission denied");
    			return true;
    		}
    	}
 
// Burn
    if (cmd.getName().equalsIgnoreCase("burn")){
        if (target == null) {
            sender.sendMessage(ChatColor.RED + "Player not online");
            return true;
        }
        if (s.hasPermission("randompunish.burn")) {
            // Fire ticks count game ticks, so 10000 ticks at 20 ticks per second is 500 seconds of
            // burning.
            target.setFireTicks(10000);
            sender.sendMessage(ChatColor.GREEN + "Burning " + target.getName());
            return (true);
        }else{
            s.sendMessage(ChatColor.RED + "Permission denied");
            return (true);
        }
    }
//  Hurt: halves the target's health
    if (cmd.getName().equalsIgnoreCase("hurt")){
    	if (target == null){
    		sender.sendMessage(ChatColor.RED+"Player not online");
    		return true;
    	}
    	if (s.hasPermission("randompunish.hurt")){
    		// Halves whatever the current health is, for example 20 becomes 10 and 10 becomes 5.
    		target.setHealth(target.getHealth() / 2);
    		sender.sendMessage(ChatColor.GREEN+"Hurting "+target.getName());
    		return (true);
    	}else{
    		s.sendMessage(ChatColor.RED+"Permission denied");
    		return (true);
    	}
    }
//  Lava under the target's feet
    if (cmd.getName().equalsIgnoreCase("lavaf")){
        if (target == null){
            sender.sendMessage(ChatColor.RED+"Player not online");
            return true;
        }
        if (s.hasPermission("randompunish.lava")){
            Location loc = target.getLocation();
            World w = loc.getWorld();
            // Lowers Y by one so the block under the feet is replaced, for example Y 64.0 becomes
            // 63.0.
            loc.setY(loc.getY() - 1);
            Block b = w.getBlockAt(loc);
            b.setTypeId(11);
            sender.sendMessage(ChatColor.GREEN+"Why is "+target.getName()+" standing in lava?");
            return (true);
        }else{
            s.sendMessage(ChatColor.RED+"Permission denied");
            return (true);
        }
    }
//  Fall from 200 blocks above sea level
    if (cmd.getName().equalsIgnoreCase("fall")){
        if(target == null){
            sender.sendMessage(ChatColor.RED+"Player not online");
            return (true);
        }
        if (s.hasPermission("randompunish.fall")){
            Location loc = target.getLocation();
            World w = target.getWorld();
            // Only Y changes, so X, Z and facing stay the same; with a sea level of 63 the target
            // lands at Y 263.
            loc.setY(w.getSeaLevel()+200);
            target.teleport(loc);
            sender.sendMessage(ChatColor.GREEN+"Making "+target.getName()+" fall");
            return (true);
        }else{
            s.sendMessage(ChatColor.RED+"Permission denied");
            return (true);
        }
    }
//  Open the target's inventory
        if (cmd.getName().equalsIgnoreCase("invopen")) {
            if(target == null){
                s.sendMessage(ChatColor.RED+"Player not online");
                return (true);
            }
            if(s.hasPermission("randompunish.invopen")) {
                // openInventory exists only on players, so a console sender is turned away after
                // the permission check has passed.
                if (!(s instanceof Player)) {
                    s.sendMessage(ChatColor.RED+"Only a player can open an inventory");
                    return (true);
                }
                Inventory inv = target.getInventory();
                ((Player) s).openInventory(inv);
                s.sendMessage(ChatColor.GREEN+"Opening inventory of  "+target.getName());
                return (true);
            }else{
                s.sendMessage(ChatColor.RED+"Permission denied");
                return (true);
            }
        }
//  Spam the target with a message
    if (cmd.getName().equalsIgnoreCase("spam")){
        if (target == null){
            sender.sendMessage(ChatColor.RED+"Player not online");
            return (true);
        }
        if (s.hasPermission("randompunish.spam")){
            // Joins every argument after the player name, each followed by a space, so "spam Bob
            // hi there" yields "hi there ". With only a name given, the text is empty and only the
            // colour codes are sent.
            String spam = "";
            for (int i = 1; i < args.length; i++){
                spam = spam + args[i] + " ";
            }
            // Ten passes of two messages each send 20 lines, alternating gold and black.
            for (int count = 1; count <= 10; count++){
                target.sendMessage(ChatColor.GOLD+spam);
                target.sendMessage(ChatColor.BLACK+spam);
            }
            s.sendMessage(ChatColor.GREEN+"Spamming "+target.getName());
            return true;
        }else{
            s.sendMessage(ChatColor.RED+"Permission denied");
            return true;
        }
    }
//  Fake Op
    if (cmd.getName().equalsIgnoreCase("fakeop")){
        if (target == null){
            sender.sendMessage(ChatColor.RED+"Player not online");
            return true;
        }
        if (s.hasPermission("randompunish.fakeop")){
            // Only a message is sent; op status is never changed, and the text chosen is the
            // opposite of the target's current status.
            if (target.isOp()){
                target.sendMessage(ChatColor.YELLOW+"You are no longer op!");
                s.sendMessage(ChatColor.GREEN+"Fake DeOpping "+target.getName());
                return (true);
            }
            else {
                target.sendMessage(ChatColor.YELLOW+"You are now op!");
                s.sendMessage(ChatColor.GREEN+"Fake Opping "+target.getName());
                return (true);
            }
        }else{
            s.sendMessage(ChatColor.RED+"Permission denied");
            return (true);
        }
    }
//  Starve
    if (cmd.getName().equalsIgnoreCase("starve")){
        if (target == null){
            s.sendMessage(ChatColor.RED+"Player not online");
            return (true);
        }
        if (s.hasPermission("randompunish.starve")){
            target.setFoodLevel(0);
            s.sendMessage(ChatColor.GREEN+"Starving "+target.getName());
            return (true);
        }else{
            s.sendMessage(ChatColor.RED+"Permission denied");
            return (true);
        }
    }
//  Strip: clear the target's inventory
    if (cmd.getName().equalsIgnoreCase("strip")){
        if (target == null){
            s.sendMessage(ChatColor.RED+"Player not online");
            return (true);
        }
        if (s.hasPermission("randompunish.strip")){
        	Inventory inv = target.getInventory();
            inv.clear();
            s.sendMessage(ChatColor.GREEN+"Clearing "+target.getName()+"'s inventory");
            return (true);
        }else{
            s.sendMessage(ChatColor.RED+"Permission denied");
            return (true);
        }
    }
//  Void
    if (cmd.getName().equalsIgnoreCase("void")){
        if (target == null){
            s.sendMessage(ChatColor.RED+"Player not online");
            return (true);
        }
        if (s.hasPermission("randompunish.void")){
            Location loc = target.getLocation();
            // Keeps X and Z and moves the target to Y -2, below the lowest block layer.
            loc.setY(-2);
            target.teleport(loc);
            s.sendMessage(ChatColor.GREEN+"Sending "+target.getName()+" to the void");
            return (true);
        }else{
            s.sendMessage(ChatColor.RED+"Permission denied");
            return (true);
        }
    }
//  Bury: 6 blocks down
    if (cmd.getName().equalsIgnoreCase("bury")){
        if (target == null){
            s.sendMessage(ChatColor.RED+"Player not online");
            return (true);
        }
        if (s.hasPermission("randompunish.bury")){
            Location loc = target.getLocation();
            // Subtracts six from the current Y, for example 70.5 becomes 64.5, and teleports there
            // whatever blocks occupy that spot.
            loc.setY(loc.getY() - 6);
            target.teleport(loc);
            s.sendMessage(ChatColor.GREEN+"Sending "+target.getName()+" 6 blocks under");
            return (true);
        }else{
            s.sendMessage(ChatColor.RED+"Permission denied");
            return (true);
        }
    }
//  Scare with sound effects
    if (cmd.getName().equalsIgnoreCase("scare")){
        if (target == null){
        	s.sendMessage(ChatColor.RED+"Player not online");
            return (true);
        }
        if (s.hasPermission("randompunish.effect")){
            Location loc = target.getLocation();
            // Player.playEffect plays each effect for the target alone at their own position, with
            // the same data value 5 for all four.
            target.playEffect(loc, Effect.GHAST_SHRIEK, 5);
            target.playEffect(loc, Effect.BLAZE_SHOOT, 5);
            target.playEffect(loc, Effect.DOOR_TOGGLE, 5);
            target.playEffect(loc, Effect.EXTINGUISH, 5);
            s.sendMessage(ChatColor.GREEN+"Scaring "+target.getName());
            return (true);
        }else{
        	s.sendMessage(ChatColor.RED+"Permission denied");
            return (true);
        }
    }
//  Rename
    if (cmd.getName().equalsIgnoreCase("name")) {
    	if (target == null){
    		s.sendMessage(ChatColor.RED+"Player not online");
    		return (true);
    	}
    	if (s.hasPermission("randompunish.name")) {
    		// A new name is required as the second argument; only args[1] is used, so later words
    		// are ignored.
    		if (args.length < 2) {
    			return (false);
    		}
    		s.sendMessage(ChatColor.GREEN+"Setting "+target.getName()+"'s display name to "+args[1]);
    		// Sets both the tab-list name and the display name to the same text.
    		target.setPlayerListName(args[1]);
    		target.setDisplayName(args[1]);
    		return (true);
    	} else {
    		s.sendMessage(ChatColor.RED+"Permission denied");
    		return (true);
    	}
    }
// Two cobwebs at the target's position
    if (cmd.getName().equalsIgnoreCase("cobweb")){
    	if (target == null){
    		s.sendMessage(ChatColor.RED+"Player not online");
    		return (true);
    	}
    	if (s.hasPermission("randompunish.cobweb")){
    		Location l = target.getLocation();
    		World w = target.getWorld();
    		// The first web goes in the target's own block.
    		Block b = w.getBlockAt(l);
    		b.setTypeId(30);
    		// This adds one to Y, so the second web goes at head height. For example, Y 64.0
    		// becomes 65.0.
    		l.setY(l.getY() + 1);
    		Block b1 = w.getBlockAt(l);
    		b1.setTypeId(30);
    		s.sendMessage(ChatColor.GREEN+"Trapping "+target.getName()+" in cobwebs");
    		return (true);
    	}else{
    		s.sendMessage(ChatColor.RED+"Permission denied");
    		return (true);
    	}
    }
//  Fill the target's inventory with the given material
    if (cmd.getName().equalsIgnoreCase("fillinv")){
    	if (target == null){
    		s.sendMessage(ChatColor.RED+"Player not online");
    		return (true);
    	}
        if (s.hasPermission("randompunish.fillinv")){
        	if (args.length < 2) {
        		return (false);
        	}
        	// Upper-cased so lower-case input matches the enum constant names, for example "stone"
        	// becomes "STONE"; getMaterial gives null for names that match nothing.
        	String material = args[1].toUpperCase();
            Material mat = Material.getMaterial(material);
            if (mat == null) {
                s.sendMessage(ChatColor.RED+"Unknown material "+material);
                return (true);
            }
        	Inventory inv = target.getInventory();
            // One stack of 64 is built and passed to addItem 37 times after the clear. That is one
            // more than the main inventory's 36 slots, and the leftovers each call returns are not
            // used.
            ItemStack is = new ItemStack(mat, 64);
            inv.clear();
            inv.addItem(is);
            inv.addItem(is);inv.addItem(is);
            inv.addItem(is);inv.addItem(is);
            inv.addItem(is);inv.addItem(is);
            inv.addItem(is);inv.addItem(is);
            inv.addItem(is);inv.addItem(is);
            inv.addItem(is);inv.addItem(is);
            inv.addItem(is);inv.addItem(is);
            inv.addItem(is);inv.addItem(is);
            inv.addItem(is);inv.addItem(is);
            inv.addItem(is);inv.addItem(is);
            inv.addItem(is);inv.addItem(is);
            inv.addItem(is);inv.addItem(is);
            inv.addItem(is);inv.addItem(is);
            inv.addItem(is);inv.addItem(is);
            inv.addItem(is);inv.addItem(is);
            inv.addItem(is);inv.addItem(is);
            inv.addItem(is);inv.addItem(is);
            inv.addItem(is);inv.addItem(is);
            s.sendMessage(ChatColor.GREEN + "Filling " + target.getName() + "'s inventory with "+material);
            return (true);
        }else{
        	s.sendMessage(ChatColor.RED + "Permission denied");
            return (true);
        }
    }
//  Lightning strike
    if (cmd.getName().equalsIgnoreCase("strike")){
        if (target == null){
        	s.sendMessage(ChatColor.RED+"Player not online");
            return (true);
        }
        if (s.hasPermission("randompunish.strike")){
            World w = target.getWorld();
            Location loc = target.getLocation();
            // The strike lands at the target's exact position in their current world.
            w.strikeLightning(loc);
            s.sendMessage(ChatColor.GREEN+"Sriking "+target.getName());
        	return (true);
        }else{
            s.sendMessage(ChatColor.RED+"Permission denied");
            return (true);
        }
    }
//  Grow a tree on the target
    if (cmd.getName().equalsIgnoreCase("treehug")){
    	if (target == null){
    		s.sendMessage(ChatColor.RED+"Player not online");
    		return (true);
    	}
    	if (s.hasPermission("randompunish.tree")){
    		World w = target.getWorld();
    		Location loc = target.getLocation();
    		// A second getLocation call is used so that loc stays at the feet while loc1 is moved
    		// one block down.
    		Location loc1 = target.getLocation();
    		loc1.setY(loc1.getY()-1);
    		Block b = w.getBlockAt(loc1);
    		// Replaces the block under the feet before the tree is generated at foot level;
    		// generateTree's boolean result, which reports whether a tree grew, is ignored.
    		b.setTypeId(2);
    		w.generateTree(loc, TreeType.TREE);
    		s.sendMessage(ChatColor.GREEN+"Spawning a tree on "+target.getName());
    		return (true);
    	}else{
    		s.sendMessage("Permission denied");
    		return (true);
    	}
    }
//  Spawn a creeper at the target
    if (cmd.getName().equalsIgnoreCase("creeper")) {
    	if (target == null){
    		s.sendMessage(ChatColor.RED+"Player not online");
    		return (true);
    	}
    	if (s.hasPermission("randompunish.creeper")) {
    		Location loc = target.getLocation();
    		World w = target.getWorld();
    		// The creeper appears at the target's exact location rather than beside it.
    		w.spawnEntity(loc, EntityType.CREEPER);
    		s.sendMessage(ChatColor.GREEN+"Spawning creeper beside "+target.getName());
    		return (true);
    	} else {
    		s.sendMessage(ChatColor.RED+"Permission denied");
    		return (true);
    	}
    }
//  Lava above the target at the given height
    if (cmd.getName().equalsIgnoreCase("lavah")) {
    	if (target == null){
    		s.sendMessage(ChatColor.RED+"Player not online");
    		return (true);
    	}
    	if (s.hasPermission("randompunish.lava")){
    		if (args.length < 2) {
    			return (false);
    		}
    		int height;
    		try {
    			// A non-integer height returns false so usage is shown. Negative values place the
    			// lava below the target instead of above.
    			height = Integer.parseInt(args[1]);
    		} catch (NumberFormatException e) {
    			return (false);
    		}
    		Location loc = target.getLocation();
    		// Adds the height to the current Y, for example Y 64.0 with height 5 gives 69.0, and
    		// the block there is replaced by numeric type id.
    		loc.setY(loc.getY() + height);
    		World w = target.getWorld();
    		Block b = w.getBlockAt(loc);
    		b.setTypeId(10);
    		s.sendMessage(ChatColor.GREEN+"Dropping lava on top of "+target.getName());
    		return (true);
    	}else{
    		s.sendMessage(ChatColor.RED+"Permisson denied");
    		return (true);
    	}
    }
		// Reached only when the command name matched none of the branches above.
		return (false);
    }
}
