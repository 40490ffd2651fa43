/*
 * Turns left and right clicks made with a registered item into combos. Each click on an item whose
 * NBT carries regKey appends the click name to the item's "li" list. When the list reaches the
 * item's maxCombo length, executeCombo matches it against the RPGItem's combos and removes it. A
 * delayed task, whose id is kept in the item's "task" tag, removes the list if no click follows
 * within 30 ticks, and each new click cancels the previous task. The join, death and drop handlers
 * strip leftover "li" lists from items.
 */
package api.legendaryitems;

import io.github.mrblobman.nbt.NBTCompoundTag;
import io.github.mrblobman.nbt.NBTListTag;
import io.github.mrblobman.nbt.TagFactory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerListener implements Listener{
	
	/**
	 * Twenty ticks after a join, removes any "li" list from every lored item in the inventory, so
	 * an unfinished sequence is not carried on.
	 */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event){
		
		Bukkit.getScheduler().runTaskLater(LegendaryItems.getInstance(), new Runnable() {
			
			@Override
			public void run() {
				
				Player player = event.getPlayer();
				
				for(ItemStack itemStack : player.getInventory()){
					
					if(itemStack != null && itemStack.getType() != Material.AIR){
						
						if(itemStack.hasItemMeta()){
							
							ItemMeta itemMeta = itemStack.getItemMeta();
							
							if(itemMeta.hasLore()){
								
								TagFactory tagFactory = TagFactory.get();
								
								NBTCompoundTag compoundTag = tagFactory.getItemIODelegate().read(itemStack);
								
								if(compoundTag.hasKey("li")){
									
									compoundTag.remove("li");
									
									tagFactory.getItemIODelegate().write(itemStack, compoundTag);
									
								}
								
								
							}
							
							
							
						}
						
					}
					
				}
				
			}
			
		}, 20L);
		
		
		
	}

	/**
	 * The same clean-up as on join, run 20 ticks after death on whatever is still in the player's
	 * inventory.
	 */
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event){
		
		Bukkit.getScheduler().runTaskLater(LegendaryItems.getInstance(), new Runnable() {
			
			@Override
			public void run() {
				
				Player player = event.getEntity();
				
				for(ItemStack itemStack : player.getInventory()){
					
					if(itemStack != null && itemStack.getType() != Material.AIR){
						
						if(itemStack.hasItemMeta()){
							
							ItemMeta itemMeta = itemStack.getItemMeta();
							
							if(itemMeta.hasLore()){
								
								TagFactory tagFactory = TagFactory.get();
								
								NBTCompoundTag compoundTag = tagFactory.getItemIODelegate().read(itemStack);
								
								if(compoundTag.hasKey("li")){
									
									compoundTag.remove("li");
									
									tagFactory.getItemIODelegate().write(itemStack, compoundTag);
									
								}
								
								
							}
							
							
						}
						
					}
					
				}
				
			}
			
		}, 20L);
		
	}
	
	
	/**
	 * Only items carrying both regKey and an "li" list are changed. Their list is removed and any
	 * stored timeout task is cancelled, so the task cannot touch the dropped stack later.
	 */
	@EventHandler
	public void onPlayerDrop(PlayerDropItemEvent event){
		
		ItemStack itemStack = event.getItemDrop().getItemStack();
		
		if(itemStack != null){
			
			if(itemStack.hasItemMeta()){
				
				ItemMeta itemMeta = itemStack.getItemMeta();
				
				if(itemMeta.hasLore()){
					
					TagFactory tagFactory = TagFactory.get();
					
					NBTCompoundTag compoundTag = tagFactory.getItemIODelegate().read(itemStack);
					
					if(compoundTag.hasKey("regKey")){
						
						if(compoundTag.hasKey("li")){
							
							compoundTag.remove("li");
							
							if(compoundTag.hasKey("task")){
								
								int taskId = compoundTag.getInt("task");
								
								Bukkit.getScheduler().cancelTask(taskId);
								
								compoundTag.remove("task");
								
							}
							
							tagFactory.getItemIODelegate().write(itemStack, compoundTag);
							
							
							
						}
						
						
					}
					
				}
				
				
			}
			
			
		}
		
	}
	
	
	/**
	 * Physical and other actions leave type null, and they return early, as does a click with an
	 * empty hand.
	 */
	@EventHandler
	public void onItemInteract(PlayerInteractEvent event){
		
		Player player = event.getPlayer();
		ItemStack itemStack = event.getItem();
		Block blockClicked = event.getClickedBlock();
		
		Action action = event.getAction();
		
		EnumClickType type = null;
		
		if(action.equals(Action.LEFT_CLICK_AIR) || action.equals(Action.LEFT_CLICK_BLOCK)){
			
			type = EnumClickType.LEFT_CLICK;
			
		}else if(action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)){
			
			type = EnumClickType.RIGHT_CLICK;
			
		}
		
		if(itemStack == null || type == null){
			
			return;
			
		}
		
		if(itemStack.hasItemMeta()){
			
			ItemMeta itemMeta = itemStack.getItemMeta();
			
			
			
			if(itemMeta.hasLore()){
				
				TagFactory tagFactory = TagFactory.get();
				
				NBTCompoundTag compoundTag = tagFactory.getItemIODelegate().read(itemStack);
				
				
				
				if(compoundTag.hasKey("regKey")){
					
					String key = compoundTag.getString("regKey");
					
					// strip reset formatting codes from the stored key
					key = key.replace("§r", "");
					
					if(LegendaryItems.items.containsKey(key)){
						
						RPGItem rpgItem = LegendaryItems.items.get(key);
						
						int maxCombo = rpgItem.maxCombo;
						
						// Cancelling the previous timeout before scheduling a new one restarts the
						// 30-tick window on every click.
						if(compoundTag.hasKey("task")){
							
							int taskId = compoundTag.getInt("task");
							
							Bukkit.getScheduler().cancelTask(taskId);
							
							compoundTag.remove("task");
							
						}
						
						// clears the pending click sequence if no further click follows in time
						int taskID = Bukkit.getScheduler().runTaskLater(LegendaryItems.getInstance(), new Runnable() {
							
							@Override
							public void run() {
								
								TagFactory tagFactory = TagFactory.get();
								
								// Rereads the tag from the captured stack when the task fires, so
								// it sees every click written after scheduling.
								NBTCompoundTag compoundTag = tagFactory.getItemIODelegate().read(itemStack);
								
								compoundTag.remove("li");
								
								tagFactory.getItemIODelegate().write(itemStack, compoundTag);
								
							}
							
						}, 30L).getTaskId();
						
						// The new task id is stored on the item so that the next click or a drop
						// can cancel it.
						compoundTag.putInt("task", taskID);
						
						player.playSound(player.getLocation(), Sound.BLOCK_LEVER_CLICK, 1, 1);
						
						// The first click starts a list of one and is not checked. Later clicks
						// append and may complete a combo: with maxCombo 3, the clicks LEFT,
						// RIGHT, LEFT give sizes 1, 2 and 3, and at 3 executeCombo runs and
						// removes the list.
						if(compoundTag.hasKey("li")){
							
							NBTListTag listTag = compoundTag.getList("li");
							
							listTag.add(tagFactory.newStringTag(type.toString()));
							
							compoundTag.putList("li", listTag);
							
							compoundTag = executeCombo(compoundTag, maxCombo, rpgItem, player, blockClicked, itemStack);
							
							
						}else{
							
							NBTListTag listTag = tagFactory.newListTag();
							
							listTag.add(tagFactory.newStringTag(type.toString()));
							
							compoundTag.putList("li", listTag);
							
							
						}
						
						
						// Changes made to compoundTag reach the item only through this write.
						tagFactory.getItemIODelegate().write(itemStack, compoundTag);
						
						
					}
					
					
				}
				
				
			}
			
		}
		
		
		
	}
	
	
	
	/**
	 * Acts only when the list length equals maxCombo exactly. It then runs the matching combo, or
	 * sends an error with an anvil sound, and in both cases removes the list so the next click
	 * starts fresh. It returns the same tag for the caller to write.
	 */
	private NBTCompoundTag executeCombo(NBTCompoundTag compoundTag, int maxCombo, RPGItem rpgItem, Player player, Block blockClick, ItemStack itemStack){
		
		NBTListTag listTag = compoundTag.getList("li");
		
		if(listTag.size() == maxCombo){
			
			List<EnumClickType> list = makeClicksByKeys(listTag);
			
			Combo combo = rpgItem.getByClicks(list.toArray(new EnumClickType[0]));
			
			if(combo != null){
				
				combo.execute(player, blockClick, itemStack);
				
				player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
				
				
			}else{
				
				player.sendMessage(ChatColor.RED + "Such combo not exists!");
				player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1, 1);
			}
			
			
			
			compoundTag.remove("li");
			
			return compoundTag;
			
			
			
		}
		
		
		
		return compoundTag;
	}
	
	
	/**
	 * Converts the stored string tags back to click types in click order. Double quotes in each
	 * tag's text form are stripped before valueOf, which throws on an unknown name.
	 */
	private List<EnumClickType> makeClicksByKeys(NBTListTag listTag){
		
		List<EnumClickType> list = new ArrayList<>();
		
		for(int i = 0; i < listTag.size();i++){
			
			String clickName = listTag.get(i).toString();
			
			clickName = clickName.replace("\"", "");
			
			EnumClickType click = EnumClickType.valueOf(clickName);
			
			list.add(click);
			
		}
		
		return list;
		
	}

}
