package org.bukkit.command;

/** Stand-in for Bukkit's command sender: whoever types a command. */
public interface CommandSender {

	void sendMessage(String message);
}
