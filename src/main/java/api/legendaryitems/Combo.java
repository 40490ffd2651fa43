/*
 * Holds a named click sequence with a description. Execute does nothing here, so a subclass
 * overrides it to supply the action run when the sequence matches.
 */
package api.legendaryitems;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Combo {
	
	public String comboName;

	EnumClickType[] clicks;
	
	public String descCombo;
	
	public Combo(String comboNameInit, String descCombo, EnumClickType[] clicks){
		
		this.clicks = clicks;
		
		this.comboName = comboNameInit;
		
		this.descCombo = descCombo;
		
	}
	
	public void execute(Player player, Block block, ItemStack item){
		// add some actions for execute, please Override
		
	}
	
	

}
