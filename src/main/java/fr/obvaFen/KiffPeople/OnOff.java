/*
 * Handles /kiffon, the opposite of /kiffoff: the sending player's config.<uuid>.Actif becomes true
 * in Kiff.yml, letting /kiff reach them again. The file is reloaded on each call, so a change made
 * by another command is seen.
 */
package fr.obvaFen.KiffPeople;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class OnOff  implements CommandExecutor {
	
	String name = "§6[KiffPeople] ";
	String erreur = "§6[KiffPeople]§4 ";
	String succes = "§6[KiffPeople]§2 ";

	 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		 
		File fichierConfig = new File("plugins/KiffPeople/Kiff.yml");
   		FileConfiguration config = YamlConfiguration.loadConfiguration(fichierConfig);
   		
   		// Only a player can use this command; the console gets a message instead.
   		if (!(sender instanceof Player)) {
   			sender.sendMessage(erreur + "Seul un joueur peut utiliser cette commande !");
   			return true;
   		}
   		Player p = (Player) sender;
   		String uuid = p.getUniqueId().toString();
   		  
		 // Only the kiffon label acts, and no permission is checked; any other label returns
		 // false.
		 if (label.equalsIgnoreCase("kiffon")) {
			
				
					config.set("config." + uuid + ".Actif", true);
					// As in /kiffoff, the message comes before the save, so it appears even if
					// writing the file fails.
					p.sendMessage(succes + "Vous venez d'activer les Kiffs !");
					try{
					config.save(fichierConfig);
					}catch (IOException e){
					e.printStackTrace();
					}
					return true;
					
				    	 
			}
		 
		return false;
}
}
