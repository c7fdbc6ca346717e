/*
 * Toggles whether a player may fly: the sender with no arguments, or a named online player with
 * one argument. Each path reads its message texts from the plugin configuration at call time, so
 * changes to the loaded config apply on the next call. Players in creative mode are left
 * unchanged, and the sender gets a blocking message instead. Two or more arguments, missing
 * permission or a non-player sender yield a message only, and true is always returned.
 */
package de.pelvaren.commands;

import de.pelvaren.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class FlyCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("zessentials.*") || p.hasPermission("zessentials.fly") || p.isOp()) {
                if (args.length == 0) {
                    FileConfiguration config = Main.getPlugin().getConfig();
                    String FlyEnabled = config.getString("Messages.Fly.Enabled");
                    String FlyDisabled = config.getString("Messages.Fly.Disabled");
                    String FlyCreativeBlock = config.getString("Messages.Fly.CreativeBlock");
                    String Prefix = config.getString("Prefix");
                    // The toggle runs only outside creative mode; in creative the flight flag is
                    // neither read nor written.
                    if (p.getGameMode() != GameMode.CREATIVE) {
                        // Flips the current flag: false becomes true with the enabled message, and
                        // true becomes false with the disabled message. The second branch covers
                        // every remaining case.
                        if (p.getAllowFlight() == false) {
                            p.setAllowFlight(true);
                            p.sendMessage("§c" + Prefix + "§a " + FlyEnabled);
                        } else if (p.getAllowFlight() == true) {
                            p.setAllowFlight(false);
                            p.sendMessage("§c" + Prefix + "§a " + FlyDisabled);
                        }
                    } else {
                        p.sendMessage("§c" + FlyCreativeBlock);
                    }
                } else if (args.length == 1) {
                    // Bukkit.getPlayer looks up an online player by name and returns null when
                    // none matches, which leads to the not-exist message.
                    Player t = Bukkit.getPlayer(args[0]);
                    if (t != null) {
                        FileConfiguration config = Main.getPlugin().getConfig();
                        String FlyEnabledOthers = config.getString("Messages.Fly.Others.Enabled");
                        String FlyDisabledOthers = config.getString("Messages.Fly.Others.Disabled");
                        String FlyCreativeBlockOthers = config.getString("Messages.Fly.Others.CreativeBlock");
                        if (t.getGameMode() != GameMode.CREATIVE) {
                            if (t.getAllowFlight() == false) {
                                t.setAllowFlight(true);
                                // Only the sender is told, with the target's name appended; the
                                // target player receives no message about the change.
                                p.sendMessage("§a" + FlyEnabledOthers + "§6 " + t.getName());
                            } else if (t.getAllowFlight() == true) {
                                t.setAllowFlight(false);
                                p.sendMessage("§a" + FlyDisabledOthers + "§6 " + t.getName());
                            }
                        } else {
                            p.sendMessage("§c" + FlyCreativeBlockOthers);
                        }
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
