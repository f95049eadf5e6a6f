package org.bukkit;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Minecraft world: it draws nothing, it prints each effect played and keeps it in
 * {@link #effects}.
 */
public class World {

	public final List<String> effects = new ArrayList<String>();

	public void playEffect(Location location, Effect effect, int data){
		String line = effect + " " + data + " at " + location;
		effects.add(line);
		System.out.println("world: " + line);
	}
}
