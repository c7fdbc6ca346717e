/*
 * Handles the hub command by teleporting the sender to the position saved under Hub in the plugin
 * config. The sender must be a player, have one of the hub permissions or be an operator, and give
 * no arguments. Each failed check, and a missing saved hub, produces a message instead.
 */
package de.pelvaren.commands;

import de.pelvaren.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Teleports the sender to the hub that the sethub command stored in the plugin config. Takes no
 * arguments.
 */
public class HubCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // Any one of the wildcard node, the hub node or operator status lets the player
            // through.
            if (p.hasPermission("zessentials.*") || p.hasPermission("zessentials.hub") || p.isOp()) {
                if (args.length == 0) {
                    FileConfiguration config = Main.getPlugin().getConfig();
                    // Hub.World is written only by the sethub command, so without it no hub exists.
                    String world = config.getString("Hub.World");
                    if (world != null) {
                        // Coordinates are read as doubles and yaw and pitch are narrowed to float
                        // to fit the Location constructor, while the stored world name is resolved
                        // through Bukkit.
                        Location loc = new Location(Bukkit.getWorld(world), config.getDouble("Hub.X"),
                                config.getDouble("Hub.Y"), config.getDouble("Hub.Z"),
                                (float) config.getDouble("Hub.Yaw"), (float) config.getDouble("Hub.Pitch"));
                        p.teleport(loc);
                    } else {
                        p.sendMessage("§4Fehler! §cEs wurde noch kein Lobbypunkt gesetzt!");
                    }
                } else if (args.length >= 1) {
                    FileConfiguration config = Main.getPlugin().getConfig();
                    // Refusal texts come from the config, so an edited message is shown as edited,
                    // with a red colour code added in front.
                    String Args = config.getString("Messages.FalseArgsLength");
                    p.sendMessage("§c" + Args);
                }
            } else {
                FileConfiguration config = Main.getPlugin().getConfig();
                String NP = config.getString("Messages.NoPermissions");
                p.sendMessage("§c" + NP);
            }
        } else {
            sender.sendMessage("§4Der Sender muss ein Spieler sein!");
        }
        // Every branch returns true, because each refusal already sends its own message.
        return true;
    }
}
