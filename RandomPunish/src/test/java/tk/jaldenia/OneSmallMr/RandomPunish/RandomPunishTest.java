/*
 * Runs the plugin end to end through the stub Server. Each test gets a new buffer, server and
 * players from start, feeds console lines and checks either the text logged or the state of Bob's
 * player, world and inventory. run returns only the output its own lines produced, and count
 * tallies how often a literal line occurs in that text, so most checks do not depend on what
 * earlier lines logged.
 */
package tk.jaldenia.OneSmallMr.RandomPunish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

// RandomPunish as the server loads it from plugin.yml, driven by console lines: Alice is op, Bob is not.
public class RandomPunishTest {

	/**
	 * Collects everything the server and plugin log, as UTF-8 text with one line per message.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private Player alice, bob;

	@Before
	public void start() throws Exception {
		server = new Server(new PrintStream(out, true, "UTF-8"));
		server.start();
		// Bob's first join happens here, so warnsOnFirstJoinOnly finds his warning in the output
		// from setup.
		run("join Alice", "op Alice", "join Bob");
		alice = server.getPlayer("Alice");
		// The lowercase name still finds Bob because the server keys players by their lowercased
		// name.
		bob = server.getPlayer("bob");
	}

	private String run(String... lines) throws Exception {
		// The buffer length before the lines marks where their output starts; if 120 bytes were
		// logged before, the result is decoded from byte 120 on.
		int from = out.size();
		for(String line : lines){
			server.console(line);
		}
		return new String(out.toByteArray(), from, out.size() - from, "UTF-8");
	}

	private int blockId(int x, int y, int z){
		return bob.getWorld().getBlockAt(x, y, z).getTypeId();
	}

	private int amount(Material material){
		int n = 0;
		for(ItemStack is : bob.getInventory().getContents()){
			// Empty slots are null in the contents array, so they add nothing.
			n += is != null && is.getType() == material ? is.getAmount() : 0;
		}
		return n;
	}

	private int count(String text, String line){
		// The limit of -1 keeps trailing empty pieces, so n occurrences always give n + 1 pieces,
		// and quote makes brackets and parentheses literal; "a\nb\na\n" split on "a\n" gives "",
		// "b\n", "", so the count is 2.
		return text.split(java.util.regex.Pattern.quote(line), -1).length - 1;
	}

	@Test
	public void logsEnableAndDisable() throws Exception {
		// The enable line must come before anything else, including the joins run in start.
		assertTrue(out.toString("UTF-8").startsWith("[RandomPunish]  - v5.0 Enabled!\n"));
		server.stop();
		// stop calls the plugin's onDisable, whose line must be the last one logged.
		assertTrue(out.toString("UTF-8").endsWith("[RandomPunish]  - v5.0 Disabled!\n"));
	}

	@Test
	public void warnsOnFirstJoinOnly() throws Exception {
		assertTrue(out.toString("UTF-8").contains("[Bob] \u00A7bThis Server Uses RandomPunish, Beware...\n"));
		// The second join reuses the existing player, whose played-before flag the first join set
		// after its event, so no warning appears.
		assertFalse(run("join Bob").contains("Beware"));
	}

	@Test
	public void changesHealthFireFoodAndNames() throws Exception {
		assertTrue(run("Alice /hurt Bob").contains("[Alice] \u00A7aHurting Bob"));
		// Players start with 20 health in the stub, so hurting is asserted to leave half.
		assertEquals(10, bob.getHealth(), 0);
		run("Alice /burn Bob", "Alice /starve Bob", "Alice /name Bob Bobby");
		assertEquals(10000, bob.getFireTicks());
		assertEquals(0, bob.getFoodLevel());
		assertEquals("Bobby", bob.getDisplayName());
		assertEquals("Bobby", bob.getPlayerListName());
		run("Alice /kill Bob");
		assertEquals(0, bob.getHealth(), 0);
	}

	@Test
	public void fakeopOnlySendsAMessage() throws Exception {
		assertTrue(run("Alice /fakeop Bob").contains("[Bob] \u00A7eYou are now op!"));
		assertFalse(bob.isOp());
		assertTrue(run("Alice /fakeop Alice").contains("[Alice] \u00A7eYou are no longer op!"));
		assertTrue(alice.isOp());
	}

	@Test
	public void movesOnlyTheHeight() throws Exception {
		run("Alice /bury Bob");
		// Bob spawns at (0.5, 64, 0.5); these heights are checked in sequence on the same player.
		assertEquals(58, bob.getLocation().getY(), 0);
		run("Alice /void Bob");
		assertEquals(-2, bob.getLocation().getY(), 0);
		run("Alice /fall Bob");
		assertEquals(263, bob.getLocation().getY(), 0);
		assertEquals(0.5, bob.getLocation().getX(), 0);
		assertEquals(0.5, bob.getLocation().getZ(), 0);
	}

	@Test
	public void setsBlocksAroundTheTarget() throws Exception {
		run("Alice /lavaf Bob", "Alice /lavah Bob 3", "Alice /flood Bob");
		// The world floors 0.5 to 0, so Bob stands in block (0, 64, 0); the checks read the block
		// under him, three above and his own.
		assertEquals(11, blockId(0, 63, 0));
		assertEquals(10, blockId(0, 67, 0));
		assertEquals(8, blockId(0, 64, 0));
		assertEquals(64, bob.getLocation().getY(), 0);
		// Every setTypeId call logs one "set to id" line, so this asserts 27 calls.
		assertEquals(27, count(run("Alice /cobweb Bob"), "set to id 30"));
		assertEquals(30, blockId(0, 64, 0));
		assertEquals(30, blockId(2, 66, 2));
		assertTrue(run("Alice /treehug Bob").contains("Tree TREE grown at world (0.5, 64.0, 0.5)"));
		assertEquals(2, blockId(0, 63, 0));
	}

	@Test
	public void callsTheWorldAtTheTarget() throws Exception {
		String boom = run("Alice /boom Bob");
		assertTrue(boom.contains("Explosion of power 4.0 without fire at world (0.5, 64.0, 0.5)"));
		assertEquals(0, bob.getHealth(), 0);
		assertTrue(run("Alice /strike Bob").contains("Lightning strikes at world (0.5, 64.0, 0.5)"));
		assertTrue(run("Alice /creeper Bob").contains("CREEPER spawned at world (0.5, 64.0, 0.5)"));
		// Each playEffect logs one line with its data in parentheses and the player's name; four
		// are expected.
		assertEquals(4, count(run("Alice /scare Bob"), "(5) played to Bob"));
		bob.getInventory().addItem(new ItemStack(Material.BOW, 1));
		assertTrue(run("Alice /invopen Bob").contains("Alice opens an inventory holding [BOW x1]"));
	}

	@Test
	public void fillsStripsAndRemovesTools() throws Exception {
		bob.getInventory().addItem(new ItemStack(Material.BOW, 1));
		run("Alice /fillinv Bob gravel");
		assertEquals(0, amount(Material.BOW));
		// 36 slots of 64 each make 2304, so every slot, including the bow's, must hold gravel.
		assertEquals(36 * 64, amount(Material.GRAVEL));
		run("Alice /strip Bob");
		assertEquals(0, amount(Material.GRAVEL));
		bob.getInventory().addItem(new ItemStack(Material.WOOD_HOE, 1), new ItemStack(Material.DIAMOND_SWORD, 1),
				new ItemStack(Material.SHEARS, 1), new ItemStack(Material.BOW, 1), new ItemStack(Material.GRAVEL, 5));
		run("Alice /notools Bob");
		// Inventory.toString lists only non-null slots, so only the gravel stack may remain.
		assertEquals("[GRAVEL x5]", bob.getInventory().toString());
	}

	@Test
	public void spamsAsManyRoundsAsAsked() throws Exception {
		String spam = run("Alice /spam Bob 3 hi there");
		assertTrue(spam.contains("[Alice] \u00A7aSpamming Bob\n"));
		// Fewer than three copies right after run means the rounds continue after the command
		// returns.
		assertTrue(count(spam, "[Bob] \u00A70hi there \n") < 3);
		// Polls the whole buffer every 100 ms, at most 100 times, about ten seconds, until three
		// black copies have appeared.
		for(int wait = 0; wait < 100 && count(spam, "[Bob] \u00A70hi there \n") < 3; wait++){
			Thread.sleep(100);
			spam = out.toString("UTF-8");
		}
		// Each round is expected once in gold (§6) and once in black (§0), the codes the ChatColor
		// stub gives.
		assertEquals(3, count(spam, "[Bob] \u00A76hi there \n"));
		assertEquals(3, count(spam, "[Bob] \u00A70hi there \n"));
	}

	@Test
	public void answersErrors() throws Exception {
		// The whole output of the line is compared, so an error must be the only message sent.
		assertEquals("[Alice] \u00A7cError: Player not online\n", run("Alice /kill Carol"));
		assertEquals("[Bob] \u00A7cError: Permission denied\n", run("Bob /kill Alice"));
		// Bob's denied kill must leave Alice at the starting 20 health.
		assertEquals(20, alice.getHealth(), 0);
		// When onCommand returns false, the server sends the declared usage with <command>
		// replaced by the label.
		assertEquals("[Alice] /kill <player>\n", run("Alice /kill"));
		bob.getInventory().addItem(new ItemStack(Material.BOW, 1));
		assertEquals("[Alice] \u00A7cError: Unknown material NOTHING\n", run("Alice /fillinv Bob nothing"));
		// A failed fillinv must leave the inventory as it was.
		assertEquals(1, amount(Material.BOW));
		assertEquals("[Alice] /lavah <player> <height>\n", run("Alice /lavah Bob up"));
		assertEquals("[Alice] /spam <player> <times> <message>\n", run("Alice /spam Bob"));
	}

	@Test
	public void takesCommandsFromTheConsole() throws Exception {
		// Console messages print without a [NAME] prefix.
		assertEquals("\u00A7cError: Only a player can open an inventory\n", run("/invopen Bob"));
		assertEquals("\u00A7aKilling Bob\n", run("/kill Bob"));
		assertEquals(0, bob.getHealth(), 0);
	}
}
