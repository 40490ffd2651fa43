/*
 * Describes a legendary item: its name, lore, registry key, combo length, default material and
 * combos. Constructing one registers it in the plugin's map under its key, so the plugin instance
 * must already exist. getItem builds a stack with this name and lore and writes the key as regKey,
 * which the listener uses to find the item again. getByClicks finds the combo for a finished click
 * sequence.
 */
package api.legendaryitems;

import io.github.mrblobman.nbt.NBTCompoundTag;
import io.github.mrblobman.nbt.TagFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RPGItem {
	
	private String displayName;
	
	private String[] lore;
	
	private String key;
	
	/**
	 * The number of clicks collected before a combo is looked up.
	 */
	public int maxCombo = 0;
	
	private Material standartMaterial;
	
	private List<Combo> combos;
	
	public RPGItem(String itemName, String[] loreArray, String keyForRegistartion, int maxComboForItem, Material mat){
		
		displayName = itemName;
		
		lore = loreArray;
		
		key = keyForRegistartion;
		
		maxCombo = maxComboForItem;
		
		standartMaterial = mat;
		
		// Registers before combos is created, so the registry briefly holds an item whose combo
		// list is still null.
		LegendaryItems.getInstance().registerItem(key, this);
		
		combos = new ArrayList<>();
		
		
		
	}
	
	public ItemStack getItem(Material material){
		
		// A standard material set on the item wins over the argument. The argument matters only
		// when the standard material is null or AIR.
		if(standartMaterial != null && standartMaterial != Material.AIR){
			
			material = standartMaterial;
			
		}
		
		if(material == null){
			
			return null;
			
		}
		
		ItemStack itemStack = new ItemStack(material);
		
		ItemMeta meta = itemStack.getItemMeta();
		
		meta.setDisplayName(displayName);
		
		meta.setLore(Arrays.asList(lore));
		
		List<String> list = meta.getLore();
		
		// After the base lore comes a blank line, then one "name - description" line per combo, in
		// the order the combos were added.
		list.add("");
		
		for(Combo combo : combos){
			
			list.add(combo.comboName + " - " + combo.descCombo);
			
		}
		
		meta.setLore(list);
		
		itemStack.setItemMeta(meta);
		
		TagFactory tagFactory = TagFactory.get();
		NBTCompoundTag compoundTag = tagFactory.getItemIODelegate().read(itemStack);
		
		compoundTag.putString("regKey",  key);
		
		tagFactory.getItemIODelegate().write(itemStack, compoundTag);
		
		
		return itemStack;
	}
	
	/**
	 * Applies the name, lore and key in place to the given stack and returns that same stack. No
	 * combo lines are added here.
	 */
	public ItemStack getItem(ItemStack itemStack){
		
		ItemMeta meta = itemStack.getItemMeta();
		
		meta.setDisplayName(displayName);
		
		meta.setLore(Arrays.asList(lore));
		
		itemStack.setItemMeta(meta);
		
		TagFactory tagFactory = TagFactory.get();
		NBTCompoundTag compoundTag = tagFactory.getItemIODelegate().read(itemStack);
		
		compoundTag.putString("regKey",  key);
		
		tagFactory.getItemIODelegate().write(itemStack, compoundTag);
		
		
		return itemStack;
		
	}
	
	
	
	/**
	 * Returns this so that calls can be chained.
	 */
	public RPGItem addCombo(Combo combo){
		
		combos.add(combo);
		
		return this;
		
	}
	
	
	/**
	 * Compares the concatenated enum names of both arrays. The first combo in added order with an
	 * equal string wins, and null means no match.
	 */
	public Combo getByClicks(EnumClickType[] clicks){
		
		for(Combo combo : combos){
			
			EnumClickType[] comboClicks = combo.clicks;
			
			String comboOrder = "";
			
			String clickedOrder = "";
			
			for(int i = 0; i < comboClicks.length; i++){
				
				EnumClickType click = comboClicks[i];
				
				comboOrder = comboOrder.concat(click.toString());
				
			}
			
			for(int i = 0; i < clicks.length;i++){
				
				EnumClickType click = clicks[i];
				
				clickedOrder = clickedOrder.concat(click.toString());
				
			}
			
			if(comboOrder.equals(clickedOrder)){
				
				return combo;
				
			}
			
		}
		
		return null;
		
	}

}
