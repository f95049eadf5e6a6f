/*
 * Handles /mykiff: a player with kiff.mykiff gets a framed report of their own Actif flag and
 * KiffsRecus count. Both values are read from Kiff.yml as the other commands write them.
 */
package fr.obvaFen.KiffPeople;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class MyKiff  implements CommandExecutor {
	
	String name = "§6[KiffPeople] ";
	String erreur = "§6[KiffPeople]§4 ";
	String succes = "§6[KiffPeople]§2 ";

	 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		 
		File fichierConfig = new File("plugins/KiffPeople/Kiff.yml");
   		FileConfiguration config = YamlConfiguration.loadConfiguration(fichierConfig);
   		
   		// Console senders get an error and true, so no usage line follows.
   		if (!(sender instanceof Player)) {
   			sender.sendMessage(erreur + "Seul un joueur peut utiliser cette commande !");
   			return true;
   		}
   		Player p = (Player) sender;
   		String uuid = p.getUniqueId().toString();
   		// This is read before the label and permission check. A player who was never kiffed sees
   		// 0.
   		int kiffCompteur = config.getInt("config." + uuid + ".KiffsRecus");
   		  
		 // Without the permission, or with another alias, the method returns false and Bukkit
		 // prints the usage.
		 if (label.equalsIgnoreCase("mykiff") && p.hasPermission("kiff.mykiff") ) {
			
				
				p.sendMessage(name + "---------------------------");
				p.sendMessage(name + "---------------------------");
				
				p.sendMessage(succes + "Informations KiffPeople :");
				
				p.sendMessage(name + "---------------------------");
				
				// Prints the raw getBoolean result. A player with no Actif key sees false, which
				// matches how /kiff treats them.
				p.sendMessage(succes + "Kiffs activés : " + config.getBoolean("config." + uuid + ".Actif"));
				p.sendMessage(succes + "( true = Activés | false = Désactivés )");
				
				p.sendMessage(name + "---------------------------");
				
				p.sendMessage(succes + "Nombre de Kiffs recus : " + kiffCompteur);
				
				p.sendMessage(name + "---------------------------");
				p.sendMessage(name + "---------------------------");
				return true;

				
			}
		 
		return false;
}
}
