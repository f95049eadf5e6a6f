/*
 * Marks first-time players as accepting kiffs. On join, a player with no earlier visit gets
 * config.<uuid>.Actif set to true in plugins/KiffPeople/Kiff.yml, which the kiff commands read
 * back, and is then sent a greeting.
 */
package fr.obvaFen.KiffPeople;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Connexion implements Listener {

	@EventHandler
	public void con(PlayerJoinEvent e){
		Player p = e.getPlayer();
		String uuid = p.getUniqueId().toString();
		String name = "§6[KiffPeople]";
		String succes = name + "§2 ";
		
		// Only first joins write the flag. A returning player who never used /kiffon has no Actif
		// key, and getBoolean reads that as false.
		if (!(p.hasPlayedBefore())) {
			File fichierConfig = new File("plugins/KiffPeople/Kiff.yml");
			FileConfiguration config = YamlConfiguration.loadConfiguration(fichierConfig);
			
			config.set("config." + uuid + ".Actif", true);
			try{
			config.save(fichierConfig);
			}catch (IOException e1){
			e1.printStackTrace();
			}
			
			p.sendMessage("");
			p.sendMessage(succes + "Les kiffs ont été activés par défaut ! Pour plus d'aide tapez §c/help KiffPeople");
			p.sendMessage("");
		}
		
		
		
	}
}
