/*
 * Defines a reusable Combo subclass that passes its name, description and click sequence straight
 * to Combo, and whose execute sends the player a fixed message, ignoring the block and item.
 */
package me.talraren.itemexample;

import api.legendaryitems.Combo;
import api.legendaryitems.EnumClickType;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class LLLCombo extends Combo {

    public LLLCombo(String name, String description, EnumClickType[] clicks) {
        super(name, description, clicks);
    }

    @Override
    public void execute(Player player, Block block, ItemStack itemStack) {
        player.sendMessage("WOW!!! What it is? It is LLL combo!");
    }
}
