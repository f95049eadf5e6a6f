package org.bukkit;

/** Stand-in for Bukkit 1.8's sounds: only those the plug-in plays. */
public enum Sound {
	NOTE_PLING, ARROW_HIT
}
