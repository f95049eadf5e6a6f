package fr.obvaFen.KiffPeople;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point that wires the join listener and the four command executors.
 */
public class KiffPeople extends JavaPlugin implements Listener {
	
	String nameplugin = "[KiffPeople] ";
	
	public void onEnable(){	
		Bukkit.getLogger().info(nameplugin + "Lancement du plugin effectue");
		
		PluginManager pm = Bukkit.getPluginManager();
		
		Listener connexion = new Connexion();
		
		pm.registerEvents(connexion, this);
		
		CommandExecutor Kiff1 = new Kiff();
		// getCommand looks up names declared by the plugin; a name that is not declared there
		// returns null and enabling fails.
		this.getCommand("Kiff").setExecutor(Kiff1);
		
		CommandExecutor OnOff1 = new OnOff();
		this.getCommand("Kiffon").setExecutor(OnOff1);
		
		CommandExecutor KiffOff1 = new KiffOff();
		this.getCommand("Kiffoff").setExecutor(KiffOff1);
		
		CommandExecutor MyKiff1 = new MyKiff();
		this.getCommand("mykiff").setExecutor(MyKiff1);
		
	}
	
	public void onDisable(){
		Bukkit.getLogger().info(nameplugin + "Arret du plugin effectue");
		
	}
	

}
