/*
 * Stand-in for the Bukkit server API, which no registry here serves: only the members that
 * Z-Essentials calls. A real server brings the real class.
 */
package org.bukkit;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.entity.Player;

/** The server's online players, keyed by lower-case name, and its worlds; the Console fills both. */
public final class Bukkit {

    static final Map<String, Player> players = new HashMap<>();
    static final Map<String, World> worlds = new HashMap<>();

    private Bukkit() {
    }

    /** The online player of that name, ignoring case, else null. */
    public static Player getPlayer(String name) {
        return players.get(name.toLowerCase(Locale.ROOT));
    }

    public static World getWorld(String name) {
        return worlds.get(name);
    }
}
