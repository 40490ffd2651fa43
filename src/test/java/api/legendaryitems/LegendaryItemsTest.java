/*
 * Drives the plug-in through a StandInServer holding one player and compares what player and
 * console print. start() builds a fresh server with a temporary plugins folder for each test, and
 * input() clears the shared buffer before feeding its lines, so each call returns only that
 * batch's output. The tests cover the /li commands, three-click combos, expiry and clearing of
 * pending clicks, and items registered through RPGItem and Combo.
 */
package api.legendaryitems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.github.mrblobman.nbt.TagFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

public class LegendaryItemsTest {
	
	/**
	 * Output of one click with the item held: the stub Player prints each played sound as a
	 * message.
	 */
	private static final String CLICK = "[Player] sound BLOCK_LEVER_CLICK\n";
	
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	
	private StandInServer server;
	
	@Before
	public void start() throws Exception {
		
		server = new StandInServer(new File("target/classes"), plugins.getRoot(), new PrintStream(output, true, "UTF-8"));
		
	}
	
	private String input(String... lines) throws Exception {
		
		output.reset();
		
		for(String line : lines){
			
			server.input(line);
			
		}
		
		return output.toString("UTF-8");
		
	}
	
	/**
	 * A finished combo prints five lines: three clicks, the combo's message and the orb-pickup
	 * sound.
	 */
	private static String combo(String message){
		
		return CLICK + CLICK + CLICK + "[Player] " + message + "\n[Player] sound ENTITY_EXPERIENCE_ORB_PICKUP\n";
		
	}
	
	@Test
	public void commands() throws Exception {
		
		assertTrue(new File(plugins.getRoot(), "LegendaryItems/config.yml").isFile());
		// Both command labels print the same usage line.
		assertEquals("[Player] /li get <item> <material>\n[Player] /li get <item> <material>\n", input("/li help", "/legendaryitems help"));
		String list = input("/li list");
		assertTrue(list, list.contains("example=") && list.contains("exampleMat=") && list.contains("exampleMat2="));
		assertEquals("[Player] \u00a7aIn you main hand the item has been given!\nDIAMOND_AXE \"Example\" [First line, Second line, , "
				+ "\u00a7rLLL Combo - It is LLL combo!, \u00a7rLRL Combo - It is LRL combo!, \u00a7rRLL Combo - It is RLL combo!] {regKey:\"example\"}\n",
				input("/li get example", "hand"));
		assertTrue(input("/li get example stone", "hand").contains("\nDIAMOND_AXE "));
		assertTrue(input("/li get exampleMat stone", "hand").contains("\nSTONE \"Example\" [Example, Second line, , \u00a7rLLL Combo - It is LLL combo!] {regKey:\"exampleMat\"}"));
		assertTrue(input("/li get exampleMat").startsWith("[Player] \u00a7cStandart material no set in item."));
		assertEquals("[Player] \u00a7cTyped item not have find in registration list. Check item name!\n", input("/li get nosuch"));
		// A bare /li is wrong usage; without the slash the line goes to the console sender, which
		// the command refuses.
		assertEquals("[Player] \u00a7cWrong command usage!\n[Console] \u00a7cYou can use command only in game!\n", input("/li", "li help"));
		
	}
	
	@Test
	public void threeClicksRunTheComboWhoseOrderMatches() throws Exception {
		
		input("/li get example");
		// A PHYSICAL action prints nothing and, since three lefts next give the LLL combo, does
		// not count as a click.
		assertEquals("", input("step"));
		assertEquals(combo("LLL Combo"), input("left", "left", "left"));
		assertEquals(combo("LRL Combo"), input("left", "right block", "left"));
		assertEquals(combo("RLL Combo"), input("right", "left block", "left"));
		assertEquals(CLICK + CLICK + CLICK + "[Player] \u00a7cSuch combo not exists!\n[Player] sound BLOCK_ANVIL_PLACE\n", input("right", "right", "right"));
		input("/li get exampleMat stone");
		// The same three lefts give another message with exampleMat in hand, so combos belong to
		// the held item.
		assertEquals(combo("WOW!!! What it is? It is LLL combo!"), input("left", "left", "left"));
		
	}
	
	@Test
	public void pendingClicksExpire() throws Exception {
		
		input("wait 20", "/li get example", "left", "left", "wait 31");
		// The two earlier lefts expired during the 31 ticks, so this left only starts a new
		// sequence.
		assertEquals(CLICK, input("left"));
		// The combo's first click was printed by the call above, so it is cut from the expected
		// text.
		assertEquals(combo("LLL Combo").substring(CLICK.length()), input("left", "left"));
		
	}
	
	@Test
	public void dropRejoinAndDeathClearPendingClicks() throws Exception {
		
		input("/li get example");
		
		for(String[] clear : new String[][]{{"drop", "pickup"}, {"join", "wait 20"}, {"death", "wait 20"}}){
			
			input("left", "left");
			input(clear);
			// With the two lefts cleared, one more left only clicks; the 31-tick wait then lets it
			// expire before the next round.
			assertEquals(clear[0], CLICK, input("left", "wait 31"));
			
		}
		
	}
	
	@Test
	public void otherPluginsRegisterItemsWithCombos() throws Exception {
		
		RPGItem item = new RPGItem("Frost Blade", new String[]{"Cold"}, "frostBlade", 2, Material.STICK);
		item.addCombo(new Combo("Freeze", "Two right clicks", new EnumClickType[]{EnumClickType.RIGHT_CLICK, EnumClickType.RIGHT_CLICK}) {
			@Override
			public void execute(Player player, Block block, ItemStack itemStack) {
				player.sendMessage("Frozen!");
			}
		});
		// endsWith skips the /li get output; the second right completes the two-click combo.
		assertTrue(input("/li get frostBlade", "right", "right").endsWith(CLICK + CLICK + "[Player] Frozen!\n[Player] sound ENTITY_EXPERIENCE_ORB_PICKUP\n"));
		
		ItemStack stack = new ItemStack(Material.BOW);
		item.getItem(stack);
		// getItem works on a stack of another material, and the lore it writes holds only the
		// given line, with no combo lines.
		assertEquals("\"Frost Blade\" [Cold]", stack.getItemMeta().toString());
		// The regKey string tag ties the stack to the item registered as frostBlade.
		assertEquals("frostBlade", TagFactory.get().getItemIODelegate().read(stack).getString("regKey"));
		
	}
	
}
