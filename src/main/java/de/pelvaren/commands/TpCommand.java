/*
 * Teleports players to other online players. With one argument the sender moves to the named
 * player; with two, the first named player moves to the second. Names are resolved with
 * Bukkit.getPlayer, and a failed lookup sends the configured not-exist message. Any other argument
 * count, missing permission or a non-player sender leads to a message only, and the method returns
 * true on every path.
 */
package de.pelvaren.commands;

import de.pelvaren.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class TpCommand implements CommandExecutor{

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player){
            Player p = (Player)sender;
                // Any one of these grants use: the wildcard node, the tp node or operator status.
                if(p.hasPermission("zessentials.*") || p.hasPermission("zessentials.tp") || p.isOp()){
                    if (args.length == 1) {
                        Player t = Bukkit.getPlayer(args[0]);
                        if (t != null) {
                            FileConfiguration config = Main.getPlugin().getConfig();
                            String TPMessage = config.getString("Messages.Teleport.Self_to_Others");
                            String Prefix = config.getString("Prefix");
                            // Teleporting to an entity uses that player's location at the moment
                            // of the call.
                            p.teleport(t);
                            p.sendMessage("§c" + Prefix + "§a " + TPMessage + "§6 " + t.getName());
                        } else {
                            FileConfiguration config = Main.getPlugin().getConfig();
                            String PlayerNotExist = config.getString("Messages.Player_not_exist");
                            p.sendMessage("§c" + PlayerNotExist);
                        }
                    } else if(args.length ==2) {
                        // The first name is resolved before the second, and both failures send the
                        // same text, so the message does not say which name was unknown.
                        Player t = Bukkit.getPlayer(args[0]);
                        if (t != null) {
                            Player t2 = Bukkit.getPlayer(args[1]);
                            if (t2 != null) {
                                FileConfiguration config = Main.getPlugin().getConfig();
                                String Prefix = config.getString("Prefix");
                                String TPOthers = config.getString("Messages.Teleport.Others_to_Others");
                                // The sender need not be either player. Only the sender receives
                                // the confirmation, which names both players in order.
                                t.teleport(t2);
                                p.sendMessage("§c" + Prefix + "§a " + TPOthers + "§6 " + t.getName() + "§a zu §6" + t2.getName());
                            } else {
                                FileConfiguration config = Main.getPlugin().getConfig();
                                String PlayerNotExist = config.getString("Messages.Player_not_exist");
                                p.sendMessage("§c" + PlayerNotExist);
                            }
                        } else {
                            FileConfiguration config = Main.getPlugin().getConfig();
                            String PlayerNotExist = config.getString("Messages.Player_not_exist");
                            p.sendMessage("§c" + PlayerNotExist);
                        }
                    }else {
                        FileConfiguration config = Main.getPlugin().getConfig();
                        String Args = config.getString("Messages.FalseArgsLength");
                        p.sendMessage("§c" + Args);
                    }
                }else {
                    FileConfiguration config = Main.getPlugin().getConfig();
                    String NP = config.getString("Messages.NoPermissions");
                    p.sendMessage("§c" + NP);
                }
        }else {
            sender.sendMessage("§4Der Sender muss ein Spieler sein!");
        }
        return true;
    }
}
