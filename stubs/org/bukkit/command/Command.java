package org.bukkit.command;

/** Stand-in for Bukkit's command; the plug-in only passes it on. */
public class Command {
}
