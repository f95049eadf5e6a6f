package org.bukkit;

/** Stand-in for Bukkit's effects: only those the plug-in plays. */
public enum Effect {
	HEART
}
