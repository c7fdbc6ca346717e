/*
 * Stand-in for the Bukkit server API, which no registry here serves: only the members that
 * Z-Essentials calls. A real server brings the real class.
 */
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
