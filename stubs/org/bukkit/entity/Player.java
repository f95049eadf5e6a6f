package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for a player on the stand-in server: what reaches them (messages, sounds) is printed
 * with their name and kept in {@link #received}.
 */
public class Player implements CommandSender {

	public final List<String> received = new ArrayList<String>();
	public final Set<String> permissions;
	public boolean online = true;
	public boolean playedBefore;
	private final String name;
	private final World world;
	private final Location location;

	public Player(String name, World world, Location location, Set<String> permissions){
		this.name = name;
		this.world = world;
		this.location = location;
		this.permissions = permissions;
	}

	private void receive(String line){
		received.add(line);
		System.out.println(name + ": " + line);
	}

	public void sendMessage(String message){
		receive(message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch){
		receive("(sound) " + sound + " at " + location);
	}

	/**
	 * Always gives the offline-mode UUID derived from the name, whereas an online-mode Bukkit
	 * server gives the account's own UUID.
	 */
	public UUID getUniqueId(){
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public boolean hasPlayedBefore(){
		return playedBefore;
	}

	public boolean hasPermission(String permission){
		return permissions.contains(permission);
	}

	public boolean isOnline(){
		return online;
	}

	public String getDisplayName(){
		return name;
	}

	public String getPlayerListName(){
		return name;
	}

	public World getWorld(){
		return world;
	}

	public Location getLocation(){
		return location;
	}
}
