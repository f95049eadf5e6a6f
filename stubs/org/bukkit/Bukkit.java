package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;

/**
 * Stand-in for Bukkit's static entry point, not the real API: it hands on to the one stand-in
 * {@link Server} that is running.
 */
public final class Bukkit {

	static Server server;

	public static Server getServer(){
		return server;
	}

	public static Logger getLogger(){
		return Logger.getLogger("Minecraft");
	}

	public static PluginManager getPluginManager(){
		return server.getPluginManager();
	}
}
