/*
 * Handles /kiff <player>. It checks the sender, the kiff.kiff permission and the target, then, if
 * the target's config.<uuid>.Actif is true, shows hearts and sounds at the target, messages both
 * players and adds one to the target's KiffsRecus. The YAML file is reloaded on every call and
 * saved after the change, so state is shared with the other commands through disk. Returning false
 * makes Bukkit print the command usage.
 */
package fr.obvaFen.KiffPeople;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Kiff  implements CommandExecutor {
	
	String name = "§6[KiffPeople] ";
	String erreur = "§6[KiffPeople]§4 ";
	String succes = "§6[KiffPeople]§2 ";

	 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		 
		// The path is relative to the server's working directory. It is the same file that every
		// command and the join listener use.
		File fichierConfig = new File("plugins/KiffPeople/Kiff.yml");
   		FileConfiguration config = YamlConfiguration.loadConfiguration(fichierConfig);
   		
   		// Only a player can kiff; the console gets a message instead.
   		if (!(sender instanceof Player)) {
   			sender.sendMessage(erreur + "Seul un joueur peut utiliser cette commande !");
   			return true;
   		}
   		Player p = (Player) sender;
   		 
		 // label is the alias typed, so another alias or a missing permission skips everything and
		 // returns false.
		 if (label.equalsIgnoreCase("kiff") && (p.hasPermission("kiff.kiff"))) {
			 			if (args.length == 0) {
			 				return false;
			 			}
			 			Player p2 = Bukkit.getServer().getPlayer(args[0]);
			 			// no such player online
			 			if (p2 == null) {
			 				return false;
			 			}
			 			String p2n =  p2.getDisplayName();
			// Names under three characters end with false even when a player was found.
			if (args[0].length() >= 3) {
				String uuid = p2.getUniqueId().toString();

				if (p2.isOnline()) {

					// A missing Actif key reads as false, so a player never switched on refuses
					// kiffs.
					if (config.getBoolean("config." + uuid + ".Actif")) {

						// Matching list names mean the sender targeted himself; this path sends
						// the error and ends with false.
						if (p.getPlayerListName().equals(p2.getPlayerListName())) {
							p.sendMessage(erreur + "Désolé ! Vous ne pouvez pas vous Kiffer !");
						} else {
							
							double locx = p2.getLocation().getX();
							double locy = p2.getLocation().getY();
							double locz = p2.getLocation().getZ();
							
							
							// Effects are placed three blocks above the target's position, in the
							// target's world.
							Location newloc = new Location(p2.getWorld(), locx, locy + 3, locz);
							
														
							p.sendMessage(succes + "Vous venez de Kiffer " + p2n + " !");
							
							p2.getWorld().playEffect(newloc, Effect.HEART, 3);
							p2.getWorld().playEffect(newloc, Effect.HEART, 2);
							p2.getWorld().playEffect(newloc, Effect.HEART, 1);
							p2.getWorld().playEffect(newloc, Effect.HEART, 3);
							p2.getWorld().playEffect(newloc, Effect.HEART, 2);
							p2.getWorld().playEffect(newloc, Effect.HEART, 1);
							p2.getWorld().playEffect(newloc, Effect.HEART, 3);
							p2.getWorld().playEffect(newloc, Effect.HEART, 2);
							
							p2.sendMessage(succes + "Vous venez d'être Kiffé par " + p.getDisplayName() + " §2!");
							
							p2.playSound(newloc, Sound.NOTE_PLING, 2, 2);
							
																					
							// A missing count reads as 0, so the first kiff stores 1.
							int kiffCompteur = config.getInt("config." + uuid + ".KiffsRecus");
							config.set("config." + uuid + ".KiffsRecus", kiffCompteur + 1);
							
							// If saving fails, the trace is printed and the increment is lost,
							// since the next call reloads the file.
							try{
							config.save(fichierConfig);
							}catch (IOException e){
							e.printStackTrace();
							}
					
							// The value read before the increment is compared, so 19 fires when
							// the stored count becomes 20, and 49 when it becomes 50.
							if(kiffCompteur == 19){
								
								p2.playSound(newloc, Sound.ARROW_HIT, 1, 1);
								p2.playSound(newloc, Sound.ARROW_HIT, 1, 1);
								p2.playSound(newloc, Sound.ARROW_HIT, 1, 1);
								p2.playSound(newloc, Sound.ARROW_HIT, 1, 1);
								p2.playSound(newloc, Sound.ARROW_HIT, 1, 1);
								p2.playSound(newloc, Sound.ARROW_HIT, 1, 1);
								p2.playSound(newloc, Sound.ARROW_HIT, 1, 1);
								p2.playSound(newloc, Sound.ARROW_HIT, 1, 1);
								p2.playSound(newloc, Sound.ARROW_HIT, 1, 1);
								p2.playSound(newloc, Sound.ARROW_HIT, 1, 1);
								
							}else if(kiffCompteur == 49){
							
								p2.playSound(newloc, Sound.ARROW_HIT, 1, 1);
								p2.playSound(newloc, Sound.ARROW_HIT, 1, 1);
								p2.playSound(newloc, Sound.ARROW_HIT, 1, 1);
								p2.playSound(newloc, Sound.ARROW_HIT, 1, 1);
								p2.playSound(newloc, Sound.ARROW_HIT, 1, 1);
								p2.playSound(newloc, Sound.ARROW_HIT, 1, 1);
								p2.playSound(newloc, Sound.ARROW_HIT, 1, 1);
								p2.playSound(newloc, Sound.ARROW_HIT, 1, 1);
								p2.playSound(newloc, Sound.ARROW_HIT, 1, 1);
								p2.playSound(newloc, Sound.ARROW_HIT, 1, 1);
								
								}
							
							return true;
				}
			}else if(!(config.getBoolean(uuid))){
				p.sendMessage(erreur + "Ce joueur ne souhaite pas recevoir de Kiffs !");
				}
				
			}
		}
		 
		 
		 }
		 
		return false;
		 
}
}
