package org.bukkit.command;

/**
 * Stand-in for Bukkit's plug-in command: a command that plugin.yml declares, run by the executor
 * set on it; when the executor returns false the sender gets the usage, as on a real server.
 */
public class PluginCommand extends Command {

	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String usage){
		this.usage = usage == null ? "/<command>" : usage;
	}

	public void setExecutor(CommandExecutor executor){
		this.executor = executor;
	}

	public void execute(CommandSender sender, String label, String[] args){
		if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage.replace("<command>", label));
		}
	}
}
