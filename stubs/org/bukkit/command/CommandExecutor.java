package org.bukkit.command;

/** Stand-in for Bukkit's command executor: runs a command; false asks for its usage. */
public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
