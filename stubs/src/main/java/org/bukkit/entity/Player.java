/*
 * Stand-in for the Bukkit server API, which no registry here serves: only the members that
 * Z-Essentials calls. A real server brings the real class.
 */
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * An online player. Messages it receives and every change made to it are printed to the console,
 * messages without their § colour codes.
 */
public class Player implements CommandSender {

    private final String name;
    private final PrintStream out;
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean op;
    private boolean allowFlight;

    public Player(String name, Location location, PrintStream out) {
        this.name = name;
        this.location = location;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** Nothing grants nodes here, so only an operator has one. */
    public boolean hasPermission(String node) {
        return op;
    }

    public void sendMessage(String message) {
        out.println("[" + name + "] " + message.replaceAll("§.", ""));
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
        out.println("* " + name + " game mode -> " + gameMode);
    }

    public void setHealth(double health) {
        out.println("* " + name + " health -> " + health);
    }

    public void setFoodLevel(int food) {
        out.println("* " + name + " food -> " + food);
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
        out.println("* " + name + " allow flight -> " + allowFlight);
    }

    public void teleport(Player target) {
        teleport(target.getLocation());
    }

    public void teleport(Location location) {
        this.location = location;
        out.println("* " + name + " teleported -> " + location.getWorld().getName() + " " + location.getX() + " "
                + location.getY() + " " + location.getZ());
    }
}
