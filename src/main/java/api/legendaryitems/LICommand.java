/*
 * Handles the li and legendaryitems commands, for players only. "get <item> [material]" puts a
 * registered item in the main hand, "help" prints usage and "list" prints the registry map. The
 * argument count picks the branch. Every path returns true, so the server never adds its own usage
 * text.
 */
package api.legendaryitems;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class LICommand implements CommandExecutor{
	
	

	@Override
	public boolean onCommand(CommandSender sender, Command commandInst, String label,
			String[] args) {
		
		if(sender instanceof Player){
			
			Player p = (Player) sender;
			
			// Two or three arguments. A first argument other than get gets no reply.
			if(args.length > 1 && args.length < 4){
				
				if(args[0].equalsIgnoreCase("get")){
					
					String targetItem = args[1];
					
					if(LegendaryItems.items.containsKey(targetItem)){
						
						Material standartMaterial = null;
						
						// The material argument is optional and may be left null for
						// RPGItem.getItem to settle. For example, "get sword diamond_sword" is
						// upper-cased to DIAMOND_SWORD before valueOf.
						if(args.length == 3){
							
							String material = args[2];
							
							try{
								
								standartMaterial = Material.valueOf(material.toUpperCase());
								
							}catch(IllegalArgumentException e){
								
								p.sendMessage(ChatColor.RED + "Typed material not exists. Check material name!");
								
								return true;
								
							}
							
							
						}
						
						
						RPGItem itemAsked = LegendaryItems.items.get(targetItem);
						ItemStack itemRequiredToGive = itemAsked.getItem(standartMaterial);
						
						// getItem returns null only when the item has no standard material and
						// none was typed.
						if(itemRequiredToGive != null){
							
							p.sendMessage(ChatColor.GREEN + "In you main hand the item has been given!");
							p.getInventory().setItemInMainHand(itemRequiredToGive);
							
						}else{
							
							p.sendMessage(ChatColor.RED + "Standart material no set in item. Set in code standart "
									+ "material or type: /li help for find, more info!");
							
						}
						
					}else{
						
						p.sendMessage(ChatColor.RED + "Typed item not have find in registration list. Check item name!");
						
					}
					
				}
				
			}else if(args.length == 1){
				
				// Any other single argument gets no reply.
				if(args[0].equalsIgnoreCase("help")){
					
					p.sendMessage("/li get <item> <material>");
					
				}else if(args[0].equalsIgnoreCase("list")){
					
					p.sendMessage(LegendaryItems.items.toString());
					
				}
				
				
				
			}else{
				
				// Reached with zero arguments or more than three.
				p.sendMessage(ChatColor.RED + "Wrong command usage!"); 
				
			}
			
			
			
			
		}else{
			
			sender.sendMessage(ChatColor.RED + "You can use command only in game!");
			
		}
		
		return true;
	}

}
