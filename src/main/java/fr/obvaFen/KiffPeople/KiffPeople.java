/*
 * Plugin entry point. On enable it logs, registers the first-join listener and binds the four
 * command executors; on disable it only logs.
 */
package fr.obvaFen.KiffPeople;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class KiffPeople extends JavaPlugin implements Listener {
	
	String nameplugin = "[KiffPeople] ";
	
	public void onEnable(){	
		Bukkit.getLogger().info(nameplugin + "Lancement du plugin effectue");
		
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new Connexion(), this);
		
		// getCommand returns null for a name not declared in plugin.yml, so each of these names
		// must be declared or enabling fails.
		this.getCommand("Kiff").setExecutor(new Kiff());
		
		this.getCommand("Kiffon").setExecutor(new OnOff());
		
		this.getCommand("Kiffoff").setExecutor(new KiffOff());
		
		this.getCommand("mykiff").setExecutor(new MyKiff());
		
	}
	
	public void onDisable(){
		Bukkit.getLogger().info(nameplugin + "Arret du plugin effectue");
		
	}
	

}
