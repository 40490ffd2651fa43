/*
 * Plugin entry point. On enable it checks the NBT library, stores the singleton, registers the
 * listener and both command names, reads config flags and may load example items. The static items
 * map is the registry that the command, the listener and RPGItem all share.
 */
package api.legendaryitems;

import io.github.mrblobman.nbt.TagFactory;

import java.util.HashMap;

import me.talraren.itemexample.Items;

import org.bukkit.plugin.java.JavaPlugin;

public class LegendaryItems extends JavaPlugin{
	
	public static final HashMap<String, RPGItem> items = new HashMap<String,RPGItem>();
	
	private static LegendaryItems instance;
	
	public static boolean DEBUG = false;
	
	//load all item registration
	public void onEnable(){
		
		// If TagFactory is unavailable, the plugin disables itself before anything is registered.
		try {

	        //Make sure TagFactory is available
	        TagFactory.get();

	    } catch (UnsupportedOperationException ex) {

	        getLogger().severe(ex.getMessage());

	        setEnabled(false);

	        return;

	    }
		
		// Set before the example items load, because RPGItem's constructor registers itself
		// through getInstance.
		instance = this;
		
		this.getServer().getPluginManager().registerEvents(new PlayerListener(), this);
		
		getCommand("li").setExecutor(new LICommand());
		
		getCommand("legendaryitems").setExecutor(new LICommand());
		
		saveDefaultConfig();
		
		DEBUG = getConfig().getBoolean("DEBUG_MODE");
		
		boolean loadExample = !getConfig().getBoolean("DISABLE_EXAMPLE");
		
		if(loadExample){
			
			new Items().load();
			
		}
		
		
		
	}
	
	
	
	/**
	 * A later put with the same key replaces the earlier item.
	 */
	public void registerItem(String key, RPGItem item){
		
		items.put(key, item);
		
	}
	
	public static LegendaryItems getInstance(){
		
		return instance;
		
	}
	

}
