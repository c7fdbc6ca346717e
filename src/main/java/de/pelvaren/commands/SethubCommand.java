/*
 * Records the sender's current position as the hub and confirms with the configured message. It
 * writes the world name, coordinates, yaw and pitch into the plugin configuration and saves it to
 * disk. Any argument, missing permission or a non-player sender yields a message instead.
 */
package de.pelvaren.commands;

import de.pelvaren.main.Main;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class SethubCommand implements CommandExecutor{

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player){
            Player p = (Player)sender;
            if(p.hasPermission("zessentials.*") || p.hasPermission("zessentials.sethub") || p.isOp()) {
                if (args.length == 0) {
                    FileConfiguration config = Main.getPlugin().getConfig();
                    Location loc = p.getLocation();
                    // The world is stored by its name, not as an object, and each call overwrites
                    // all six Hub keys.
                    config.set("Hub.World", loc.getWorld().getName());
                    config.set("Hub.X", loc.getX());
                    config.set("Hub.Y", loc.getY());
                    config.set("Hub.Z", loc.getZ());
                    config.set("Hub.Yaw", loc.getYaw());
                    config.set("Hub.Pitch", loc.getPitch());
                    // Saving after all six set calls writes them to the config file in one step.
                    // Without it, the values would exist only in memory until some other save.
                    Main.getPlugin().saveConfig();
                    String SHM = config.getString("Messages.SetHub");
                    String Prefix = config.getString("Prefix");
                    p.sendMessage("§c" + Prefix + "§a " + SHM);
                } else if (args.length >= 1) {
                    FileConfiguration config = Main.getPlugin().getConfig();
                    String Args = config.getString("Messages.FalseArgsLength");
                    p.sendMessage("§c" + Args);
                }
            }else {
                FileConfiguration config = Main.getPlugin().getConfig();
                String NP = config.getString("Messages.NoPermissions");
                p.sendMessage("§c" + NP);
            }
        } else {
            sender.sendMessage("§4Der Sender muss ein Spieler sein!");
        }
        return true;
    }
}
