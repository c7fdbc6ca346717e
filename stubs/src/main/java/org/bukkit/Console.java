/*
 * Stand-in for a Bukkit server and its console, which no registry here serves. It does the host's
 * part and no more: it loads the plug-in from its plugin.yml, enables it, and runs console lines.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Console lines: "Name: /cmd args" (the player Name, who joins on first mention, runs /cmd),
 * "/cmd args" (the console runs it), "op Name", "move Name x y z".
 */
public class Console {

    private final PrintStream out;
    private final World world;
    private final JavaPlugin plugin;

    /** Starts a new server with the world "world" and enables the plug-in, its data in workDir/plugins. */
    @SuppressWarnings("unchecked")
    public Console(File workDir, PrintStream out) throws Exception {
        this.out = out;
        Bukkit.players.clear();
        Bukkit.worlds.clear();
        world = new World("world", out);
        Bukkit.worlds.put(world.getName(), world);
        Map<String, Object> description;
        try (InputStream in = Console.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<String, Object> commands = (Map<String, Object>) description.get("commands");
        plugin.init(new File(workDir, "plugins/" + description.get("name")), commands.keySet());
        plugin.onEnable();
    }

    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].startsWith("/")) {
            dispatch(message -> out.println("[CONSOLE] " + message.replaceAll("§.", "")), words);
        } else if (words[0].equals("op") && words.length == 2) {
            player(words[1]).setOp(true);
        } else if (words[0].equals("move") && words.length == 5) {
            Player p = player(words[1]);
            Location at = p.getLocation();
            p.teleport(new Location(at.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                    Double.parseDouble(words[4]), at.getYaw(), at.getPitch()));
        } else if (words[0].endsWith(":") && words.length > 1 && words[1].startsWith("/")) {
            dispatch(player(words[0].substring(0, words[0].length() - 1)), Arrays.copyOfRange(words, 1, words.length));
        } else {
            out.println("Unknown line. Use: Name: /cmd args | /cmd args | op Name | move Name x y z");
        }
    }

    private void dispatch(CommandSender sender, String[] words) {
        String name = words[0].substring(1);
        PluginCommand command = plugin.getCommand(name);
        if (command == null) {
            out.println("Unknown command: /" + name);
        } else {
            command.execute(sender, name, Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** The online player of that name; one who is not online joins at 0 64 0 in "world". */
    private Player player(String name) {
        return Bukkit.players.computeIfAbsent(name.toLowerCase(Locale.ROOT),
                key -> new Player(name, new Location(world, 0, 64, 0, 0, 0), out));
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(new File("."), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                console.run(line);
            }
        }
    }
}
