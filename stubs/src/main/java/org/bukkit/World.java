/*
 * Stand-in for the Bukkit server API, which no registry here serves: only the members that
 * Z-Essentials calls. A real server brings the real class.
 */
package org.bukkit;

import java.io.PrintStream;

/** A world; changes to its time are printed to the console. */
public class World {

    private final String name;
    private final PrintStream out;

    public World(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public void setTime(long time) {
        out.println("* " + name + " time -> " + time);
    }
}
