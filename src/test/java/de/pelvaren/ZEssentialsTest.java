/*
 * Drives the plug-in end to end through an org.bukkit.Console and asserts on the lines it prints:
 * player messages without colour codes, and lines starting with "* " for state changes. Each test
 * gets its own instance and directory, so the first run call creates the server and enables the
 * plug-in, and later calls in that test share its state. Tests that need a second player mention
 * him first, as in "Bob: /day", so he is online. Config checks read config.yml back from disk with
 * SnakeYAML.
 */
package de.pelvaren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.pelvaren.main.Main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Console;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/** Runs the plug-in as the server loads it from plugin.yml, through console lines. */
class ZEssentialsTest {

    /**
     * JUnit injects a new temporary directory per test, and the console uses it as the server
     * root.
     */
    @TempDir
    File dir;

    /**
     * The console writes every line here, and run resets it first so it returns only its own
     * call's lines.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Console console;

    /** Runs the lines on the console, enabling the plug-in first, and returns what they printed. */
    private List<String> run(String... lines) throws Exception {
        // The console is created lazily, so a test can prepare config.yml before the plug-in is
        // enabled and reads it.
        if (console == null) {
            console = new Console(dir, new PrintStream(output, true, StandardCharsets.UTF_8));
        }
        output.reset();
        for (String line : lines) {
            console.run(line);
        }
        // Decodes with the same UTF-8 used by the PrintStream; no output gives an empty list.
        return output.toString(StandardCharsets.UTF_8).lines().toList();
    }

    private File configFile() {
        // Assumes the name in plugin.yml is Z-Essentials, since the console puts the data folder
        // at plugins/<name>.
        return new File(dir, "plugins/Z-Essentials/config.yml");
    }

    private Map<String, Object> savedConfig() throws Exception {
        // Reads the file rather than the plug-in's in-memory config, so only saved values count.
        return new Yaml().load(Files.readString(configFile().toPath()));
    }

    /**
     * Flattens nested sections into their leaf values, so {Messages: {NoPermissions: Nein!}}
     * yields [Nein!]; lists count as single leaves.
     */
    private static void collectValues(Object node, List<Object> values) {
        if (node instanceof Map) {
            ((Map<?, ?>) node).values().forEach(child -> collectValues(child, values));
        } else {
            values.add(node);
        }
    }

    @Test
    void enableWritesEveryMessageAndKeepsEditedOnes() throws Exception {
        configFile().getParentFile().mkdirs();
        // Bob is no operator, so /day is refused with NoPermissions, and the edited "Nein!" proves
        // enabling kept the existing value.
        Files.writeString(configFile().toPath(), "Messages:\n  NoPermissions: Nein!\n");
        assertEquals(List.of("[Bob] Nein!"), run("Bob: /day"));
        List<Object> values = new ArrayList<>();
        collectValues(savedConfig(), values);
        // Every public field of Main, read statically, must appear among the saved values, which
        // means each default was written to the file.
        for (Field field : Main.class.getFields()) {
            assertTrue(values.contains(field.get(null)), field.getName() + " = " + field.get(null));
        }
    }

    @Test
    void sethubStoresThePositionInConfigYml() throws Exception {
        assertEquals("[Alice] <<Z-Essentials>> Du hast den Lobbypunkt erfolgreich gesetzt!",
                run("op Alice", "move Alice 10 70 -5", "Alice: /sethub").get(1));
        // Yaw and pitch are 0.0 because move keeps the orientation from joining, and the numbers
        // must be saved as doubles to equal these Double values.
        assertEquals(Map.of("World", "world", "X", 10.0, "Y", 70.0, "Z", -5.0, "Yaw", 0.0, "Pitch", 0.0),
                savedConfig().get("Hub"));
    }

    @Test
    void hubTeleportsToTheStoredHubOrRefusesWithoutOne() throws Exception {
        assertEquals(List.of("[Alice] Fehler! Es wurde noch kein Lobbypunkt gesetzt!"), run("op Alice", "Alice: /hub"));
        // The hub is set at the joining spot 0 64 0; index 2 is the teleport of /hub, after the
        // sethub message and the move line.
        assertEquals("* Alice teleported -> world 0.0 64.0 0.0",
                run("Alice: /sethub", "move Alice 10 70 -5", "Alice: /hub").get(2));
    }

    @Test
    void gmSetsTheModeOfTheSenderOrANamedPlayer() throws Exception {
        // Output is discarded; this only brings Bob online.
        run("op Alice", "Bob: /day");
        assertEquals(List.of("* Alice game mode -> CREATIVE", "[Alice] <<Z-Essentials>> Du bist nun im Spielmodus 1!"),
                run("Alice: /gm 1"));
        // "bob" in lower case still finds Bob, because player lookup ignores case.
        assertEquals(List.of("* Bob game mode -> SPECTATOR",
                "[Alice] <<Z-Essentials>> Der Spieler ist nun im Gamemode 3: Bob"), run("Alice: /gm 3 bob"));
    }

    @Test
    void healRestoresANamedPlayer() throws Exception {
        run("op Alice", "Bob: /day");
        assertEquals(List.of("* Bob health -> 20.0", "* Bob food -> 20",
                "[Alice] <<Z-Essentials>> Du hast folgenden Spieler geheilt: Bob"), run("Alice: /heal Bob"));
    }

    @Test
    void daySetsTheWorldTimeTo1000() throws Exception {
        assertEquals(List.of("* world time -> 1000", "[Alice] <<Z-Essentials>> Du hast die Zeit auf Tag gestellt."),
                run("op Alice", "Alice: /day"));
    }

    @Test
    void nightSetsTheWorldTimeTo13000() throws Exception {
        assertEquals(List.of("* world time -> 13000", "[Alice] <<Z-Essentials>> Du hast die Zeit auf Nacht gestellt."),
                run("op Alice", "Alice: /night"));
    }

    @Test
    void flyTogglesFlightOfTheSenderOrANamedPlayerOutsideCreative() throws Exception {
        run("op Alice", "Bob: /day");
        assertEquals(List.of("* Alice allow flight -> true",
                "[Alice] <<Z-Essentials>> Du hast fliegen aktiviert! Du kannst nun fliegen."), run("Alice: /fly"));
        assertEquals(List.of("* Alice allow flight -> false",
                "[Alice] <<Z-Essentials>> Du hast fliegen deaktiviert! Du kannst nun nicht mehr fliegen."),
                run("Alice: /fly"));
        assertEquals(List.of("* Bob allow flight -> true", "[Alice] Du hast fliegen bei folgendem Spieler aktiviert: Bob"),
                run("Alice: /fly Bob"));
        assertEquals(List.of("* Bob allow flight -> false",
                "[Alice] Du hast fliegen bei folgendem Spieler deaktiviert: Bob"), run("Alice: /fly Bob"));
        // Puts both players in creative mode, after which fly refuses them both.
        run("Alice: /gm 1", "Alice: /gm 1 Bob");
        assertEquals(List.of("[Alice] Du bist im Creative Modus! Um Bugs zu verhindern, verlasse ihn bitte zuerst!"),
                run("Alice: /fly"));
        assertEquals(List.of("[Alice] Der Spieler ist im Creative Modus! Um Bugs zu verhindern, muss er ihn zuerst verlassen!"),
                run("Alice: /fly Bob"));
    }

    @Test
    void tpMovesTheSenderOrOnePlayerToAnother() throws Exception {
        // Each move also brings that player online at the given spot.
        run("op Alice", "move Bob 1 2 3", "move Carol 4 5 6");
        assertEquals(List.of("* Alice teleported -> world 1.0 2.0 3.0",
                "[Alice] <<Z-Essentials>> Du wurdest teleportiert zu: Bob"), run("Alice: /tp Bob"));
        assertEquals(List.of("* Bob teleported -> world 4.0 5.0 6.0",
                "[Alice] <<Z-Essentials>> Spieler zueinander Teleportiert: Bob zu Carol"), run("Alice: /tp Bob Carol"));
    }

    @Test
    void commandsRefuseTheConsoleUnpermittedPlayersWrongArgumentsUnknownPlayersAndModes() throws Exception {
        run("op Alice", "Bob: /day");
        // Each of the eight commands refuses the console, the non-operator Bob, and three
        // arguments.
        for (String command : List.of("sethub", "hub", "gm", "heal", "day", "night", "fly", "tp")) {
            assertEquals(List.of("[CONSOLE] Der Sender muss ein Spieler sein!"), run("/" + command), command);
            assertEquals(List.of("[Bob] Dazu hast du keine Berechtigung!"), run("Bob: /" + command), command);
            assertEquals(List.of("[Alice] Fehler! Zu viele oder zu wenige Argumente!"), run("Alice: /" + command + " a b c"),
                    command);
        }
        // These two commands also need at least one argument.
        for (String command : List.of("gm", "tp")) {
            assertEquals(List.of("[Alice] Fehler! Zu viele oder zu wenige Argumente!"), run("Alice: /" + command), command);
        }
        for (String command : List.of("gm 0 Nobody", "heal Nobody", "fly Nobody", "tp Nobody", "tp Nobody Bob", "tp Bob Nobody")) {
            assertEquals(List.of("[Alice] Genannte/r Spieler existiert nicht oder ist offline."), run("Alice: /" + command),
                    command);
        }
        // Modes run from 0 to 3, so 4 is refused with or without a target player.
        for (String command : List.of("gm 4", "gm 4 Bob")) {
            assertEquals(List.of("[Alice] Fehler! Dieser Spielmodus existiert nicht!"), run("Alice: /" + command), command);
        }
    }
}
