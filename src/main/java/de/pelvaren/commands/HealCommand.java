/*
 * Restores health and food level to 20, either for the sender with no arguments or for a named
 * online player with one argument, then confirms using configured texts. Missing permission, two
 * or more arguments, an unknown name or a non-player sender each lead to a message only, and the
 * method always returns true.
 */
package de.pelvaren.commands;

import de.pelvaren.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class HealCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("zessentials.*") || p.hasPermission("zessentials.heal") || p.isOp()) {
                if (args.length == 0) {
                    FileConfiguration config = Main.getPlugin().getConfig();
                    String HM = config.getString("Messages.Heal.Heal");
                    String Prefix = config.getString("Prefix");
                    // Both values are set to the fixed 20; saturation and potion effects are not
                    // touched.
                    p.setHealth(20);
                    p.setFoodLevel(20);
                    p.sendMessage("§c" + Prefix + "§a " + HM);
                } else if (args.length == 1) {
                    // Bukkit.getPlayer returns null when no online player matches the name, which
                    // routes to the not-exist message.
                    Player t = Bukkit.getPlayer(args[0]);
                    if (t != null) {
                        FileConfiguration config = Main.getPlugin().getConfig();
                        String HO = config.getString("Messages.Heal.Others");
                        String Prefix = config.getString("Prefix");
                        t.setHealth(20);
                        t.setFoodLevel(20);
                        // Only the sender is notified, with the target's name appended; the healed
                        // player gets no message.
                        p.sendMessage("§c" + Prefix + "§a " + HO + "§6 " + t.getName());
                    } else {
                        FileConfiguration config = Main.getPlugin().getConfig();
                        String PlayerNotExist = config.getString("Messages.Player_not_exist");
                        p.sendMessage("§c" + PlayerNotExist);
                    }
                } else if (args.length >= 2) {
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
