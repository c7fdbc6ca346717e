/*
 * Handles a player command that sets the time of the player's current world to 13000 ticks, then
 * sends the configured prefix and night message. Non-player senders, players without permission
 * and calls with one or more arguments each get a message and no change. The method returns true
 * on every path, so Bukkit never prints the usage text.
 */
package de.pelvaren.commands;

import de.pelvaren.main.Main;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class NightCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // This uses the same time permission node as the day command, so one grant covers
            // both.
            if (p.hasPermission("zessentials.*") || p.hasPermission("zessentials.time") || p.isOp()) {
                if (args.length == 0) {
                    FileConfiguration config = Main.getPlugin().getConfig();
                    String NM = config.getString("Messages.Time.Night");
                    String Prefix = config.getString("Prefix");
                    World w = p.getWorld();
                    w.setTime(13000L);
                    p.sendMessage("§c" + Prefix + "§a " + NM);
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
