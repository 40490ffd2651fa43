/*
 * Builds three RPGItem definitions when load() is called, each from a display name, two text
 * lines, a key string, the number 3 and a material. Behaviour comes from Combo objects, each
 * pairing a name, a description and an ordered click sequence with an execute method that messages
 * the player. Combos are supplied either as anonymous subclasses or as the named LLLCombo class.
 */
package me.talraren.itemexample;

import api.legendaryitems.Combo;
import api.legendaryitems.EnumClickType;
import api.legendaryitems.RPGItem;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Items {

    public void load() {

        RPGItem example = new RPGItem("Example",new String[]{"First line","Second line"},"example",3, Material.DIAMOND_AXE);
        // Each addCombo call is made on the value returned by the previous one; the clicks array
        // lists the sequence in order, here three left clicks, matching the letters in the combo
        // name.
        example.addCombo(new Combo(ChatColor.RESET+"LLL Combo", "It is LLL combo!", new EnumClickType[]{EnumClickType.LEFT_CLICK,EnumClickType.LEFT_CLICK,EnumClickType.LEFT_CLICK}) {
            @Override
            public void execute(Player player, Block block,ItemStack itemStack) {
                player.sendMessage("LLL Combo");
            }
        }).addCombo(new Combo(ChatColor.RESET+"LRL Combo", "It is LRL combo!", new EnumClickType[]{EnumClickType.LEFT_CLICK,EnumClickType.RIGHT_CLICK,EnumClickType.LEFT_CLICK}) {
            @Override
            public void execute(Player player, Block block,ItemStack itemStack) {
                player.sendMessage("LRL Combo");
            }
        }).addCombo(new Combo(ChatColor.RESET+"RLL Combo", "It is RLL combo!", new EnumClickType[]{EnumClickType.RIGHT_CLICK,EnumClickType.LEFT_CLICK,EnumClickType.LEFT_CLICK}) {
            @Override
            public void execute(Player player, Block block,ItemStack itemStack) {
                player.sendMessage("RLL Combo");
            }
        });

        // The second item has its own key string and uses the named LLLCombo class rather than an
        // anonymous subclass.
        RPGItem example2 = new RPGItem("Example",new String[]{"Example","Second line"},"exampleMat",3, Material.AIR);
        example2.addCombo(new LLLCombo(ChatColor.RESET+"LLL Combo", "It is LLL combo!", new EnumClickType[]{EnumClickType.LEFT_CLICK,EnumClickType.LEFT_CLICK,EnumClickType.LEFT_CLICK}));

        // The constructed object is not stored, so only what the constructor itself does takes
        // effect.
        new RPGItem("Example",new String[]{"Example","Second line"},"exampleMat2",3, null);

    }

}
