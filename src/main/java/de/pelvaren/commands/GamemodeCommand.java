/*
 * Sets a game mode from a digit argument, for the sender with one argument or for a named online
 * player with two. The digits 0 to 3 map to survival, creative, adventure and spectator. The mode
 * digit always comes first and the target name second. Confirmation texts are read from the plugin
 * configuration under a self section and an others section, while unknown digits get a hard-coded
 * error text. Zero or three or more arguments, missing permission or a non-player sender produce
 * only a message, and true is returned on every path.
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

public class GamemodeCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("zessentials.*") || p.hasPermission("zessentials.gm") || p.isOp()) {
                // An argument list of just "1" switches the sender to creative and sends the
                // Gamemode1 text.
                if (args.length == 1) {
                    FileConfiguration config = Main.getPlugin().getConfig();
                    String Prefix = config.getString("Prefix");
                    String GM0M = config.getString("Messages.Gamemodes.Gamemode0");
                    String GM1M = config.getString("Messages.Gamemodes.Gamemode1");
                    String GM2M = config.getString("Messages.Gamemodes.Gamemode2");
                    String GM3M = config.getString("Messages.Gamemodes.Gamemode3");
                    // Matching uses exact string equality, so words such as "creative" or padded
                    // values like " 1" fall through to the error branch.
                    if (args[0].equals("0")) {
                        p.setGameMode(GameMode.SURVIVAL);
                        p.sendMessage("§c" + Prefix + "§a " + GM0M);
                    } else if (args[0].equals("1")) {
                        p.setGameMode(GameMode.CREATIVE);
                        p.sendMessage("§c" + Prefix + "§a " + GM1M);
                    } else if (args[0].equals("2")) {
                        p.setGameMode(GameMode.ADVENTURE);
                        p.sendMessage("§c" + Prefix + "§a " + GM2M);
                    } else if (args[0].equals("3")) {
                        p.setGameMode(GameMode.SPECTATOR);
                        p.sendMessage("§c" + Prefix + "§a " + GM3M);
                    } else {
                        // The error text is fixed in code, unlike the configured messages used
                        // elsewhere.
                        p.sendMessage("§4Fehler! §cDieser Spielmodus existiert nicht!");
                    }
                } else if (args.length == 2) {
                    // With two arguments the target comes from args[1], and args[0] stays the mode
                    // digit.
                    Player t = Bukkit.getPlayer(args[1]);
                    // The player lookup runs before the mode is checked, so a call with both an
                    // unknown name and an invalid digit reports only the missing player.
                    if (t != null) {
                        FileConfiguration config = Main.getPlugin().getConfig();
                        String Prefix = config.getString("Prefix");
                        String GM0MO = config.getString("Messages.Gamemodes.Others.Gamemode0");
                        String GM1MO = config.getString("Messages.Gamemodes.Others.Gamemode1");
                        String GM2MO = config.getString("Messages.Gamemodes.Others.Gamemode2");
                        String GM3MO = config.getString("Messages.Gamemodes.Others.Gamemode3");
                        if (args[0].equals("0")) {
                            t.setGameMode(GameMode.SURVIVAL);
                            // The confirmation goes to the sender and ends with the target's name;
                            // the target is not messaged.
                            p.sendMessage("§c" + Prefix + "§a " + GM0MO + "§6 " + t.getName());
                        } else if (args[0].equals("1")) {
                            t.setGameMode(GameMode.CREATIVE);
                            p.sendMessage("§c" + Prefix + "§a " + GM1MO + "§6 " + t.getName());
                        } else if (args[0].equals("2")) {
                            t.setGameMode(GameMode.ADVENTURE);
                            p.sendMessage("§c" + Prefix + "§a " + GM2MO + "§6 " + t.getName());
                        } else if (args[0].equals("3")) {
                            t.setGameMode(GameMode.SPECTATOR);
                            p.sendMessage("§c" + Prefix + "§a " + GM3MO + "§6 " + t.getName());
                        } else {
                            p.sendMessage("§4Fehler! §cDieser Spielmodus existiert nicht!");
                        }
                    } else {
                        FileConfiguration config = Main.getPlugin().getConfig();
                        String PlayerNotExist = config.getString("Messages.Player_not_exist");
                        p.sendMessage("§c" + PlayerNotExist);
                    }

                } else if (args.length >= 3) {
                    FileConfiguration config = Main.getPlugin().getConfig();
                    String Args = config.getString("Messages.FalseArgsLength");
                    p.sendMessage("§c" + Args);
                } else if (args.length == 0) {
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
            sender.sendMessage("§cDer Sender muss ein Spieler sein!");
        }
        return true;
    }
}
