/*
 * Handles a player command that sets the time of the player's current world to 1000 ticks and
 * confirms with the configured prefix and day message. Non-player senders, players lacking
 * permission and calls with any arguments each get a message instead. Every path returns true, so
 * Bukkit never shows the command's usage text.
 */
package de.pelvaren.commands;

import de.pelvaren.main.Main;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class DayCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // Any one of these grants access: the wildcard node, the time node or operator status.
            if (p.hasPermission("zessentials.*") || p.hasPermission("zessentials.time") || p.isOp()) {
                if (args.length == 0) {
                    FileConfiguration config = Main.getPlugin().getConfig();
                    String DM = config.getString("Messages.Time.Day");
                    String Prefix = config.getString("Prefix");
                    World w = p.getWorld();
                    // Only the sender's own world changes; other worlds keep their time.
                    w.setTime(1000L);
                    p.sendMessage("§c" + Prefix + "§a " + DM);
                } else if (args.length >= 1) {
                    FileConfiguration config = Main.getPlugin().getConfig();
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
        return true;
    }
}
