/*
 * Stand-in for the Bukkit server API, which no registry here serves: only the members that
 * Z-Essentials calls. A real server brings the real class.
 */
package org.bukkit.command;

/** A command declared in plugin.yml; the server runs it through the executor the plug-in bound. */
public class PluginCommand extends Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}
