/*
 * Loads the user-facing message texts for the plugin's commands from the plugin configuration when
 * the server enables the plugin, then binds eight chat commands to their executor objects. For
 * each message key that is missing, it writes a default German text into the configuration.
 * onEnable first stores the instance in a static field, because the getPlugin accessor it calls
 * next reads that field. It then runs one read-or-default block per message key, saves the
 * configuration after most of them, and registers the executors last. The message strings are
 * public static fields that hold bracketed placeholder text until onEnable has run.
 */
package de.pelvaren.main;

import de.pelvaren.commands.DayCommand;
import de.pelvaren.commands.FlyCommand;
import de.pelvaren.commands.GamemodeCommand;
import de.pelvaren.commands.HealCommand;
import de.pelvaren.commands.HubCommand;
import de.pelvaren.commands.NightCommand;
import de.pelvaren.commands.SethubCommand;
import de.pelvaren.commands.TpCommand;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's plugin loader creates this JavaPlugin subclass and calls onEnable when the plugin is
 * enabled, so all setup happens at enable time rather than in a constructor.
 */
public class Main extends JavaPlugin {

    /**
     * Assigned only in onEnable, so getPlugin returns null for any caller that runs before the
     * plugin is enabled.
     */
    private static Main plugin;

    /**
     * Each message field starts as its own name in brackets and is overwritten in onEnable with
     * the configured or default text. Prefix comes from the top-level key Prefix, and every other
     * field comes from a key under the Messages section.
     */
    public static String Prefix = "[Prefix]";
    public static String NoPermissions = "[NoPermissions]";
    public static String FalseArgsLength = "[FalseArgsLength]";
    public static String SetHubMessage  = "[SetHubMessage]";
    public static String Gamemode0Message = "[Gamemode0Message]";
    public static String Gamemode1Message = "[Gamemode1Message]";
    public static String Gamemode2Message = "[Gamemode2Message]";
    public static String Gamemode3Message = "[Gamemode3Message]";
    /**
     * The Others variants are separate keys under Messages.Gamemodes.Others, so the text for
     * changing another player's mode is configured apart from the text for one's own mode.
     */
    public static String Gamemode0Others = "[Gamemode0Others]";
    public static String Gamemode1Others = "[Gamemode1Others]";
    public static String Gamemode2Others = "[Gamemode2Others]";
    public static String Gamemode3Others = "[Gamemode3Others]";
    public static String HealMessage = "[HealMessage]";
    public static String HealOthers = "[HealOthers]";
    public static String DayMessage = "[DayMessage]";
    public static String NightMessage = "[NightMessage]";
    public static String FlyEnabled = "[FlyEnabled]";
    public static String FlyDisabled = "[FlyDisabled]";
    public static String FlyCreativeBlock = "[FlyCreativeBlock]";
    public static String FlyEnabledOthers = "[FlyEnabledOthers]";
    public static String FlyDisabledOthers = "[FlyDisabledOthers]";
    public static String FlyCreativeBlockOthers = "[FlyCreativeBlockOthers]";
    public static String TeleportMessage = "[TeleportMessage]";
    public static String TeleportMessageOthers = "[TeleportMessageOthers]";
    /**
     * This field is filled from Messages.Player_not_exist, whose spelling differs from the field
     * name, so renaming either one means updating the pairing in onEnable.
     */
    public static String PlayerNotExist = "[PlayerNotExist]";

    /**
     * Every block follows one pattern. getString yields null when the path is absent, so the
     * default is set in memory and read back into the field; otherwise the stored value is kept.
     * Example: on a first start with no config file, Prefix is null and becomes
     * "<<Z-Essentials>>". After an admin edits that key, the else branch picks up the edited text
     * on the next enable.
     */
    public void onEnable() {

        // Must stay first, because the next line reaches the configuration through getPlugin,
        // which would still return null and fail on getConfig if this assignment came later.
        plugin = this;
        // Every block below reuses this one FileConfiguration object, so the set calls and the
        // later saveConfig calls act on the same in-memory tree.
        FileConfiguration config = getPlugin().getConfig();

        // No save follows this block directly; its default reaches disk through the saveConfig
        // after the NoPermissions block.
        if (config.getString("Prefix") == null) {
            config.set("Prefix", "<<Z-Essentials>>");
            Prefix = config.getString("Prefix");
        } else {
            Prefix = config.getString("Prefix");
        }

        if (config.getString("Messages.NoPermissions") == null) {
            config.set("Messages.NoPermissions", "Dazu hast du keine Berechtigung!");
            NoPermissions = config.getString("Messages.NoPermissions");
        } else {
            NoPermissions = config.getString("Messages.NoPermissions");
        }
        // saveConfig writes the whole in-memory configuration to config.yml in the plugin data
        // folder, so it persists every default set so far, not just the one above.
        this.getPlugin().saveConfig();

        if (config.getString("Messages.FalseArgsLength") == null) {
            config.set("Messages.FalseArgsLength", "Fehler! Zu viele oder zu wenige Argumente!");
            FalseArgsLength = config.getString("Messages.FalseArgsLength");
        } else {
            FalseArgsLength = config.getString("Messages.FalseArgsLength");
        }
        this.getPlugin().saveConfig();

        // Dotted paths become nested sections on save. This key sits directly under Messages,
        // while the gamemode keys below nest two or three levels deep, e.g.
        // Messages.Gamemodes.Others.Gamemode0.
        if (config.getString("Messages.Player_not_exist") == null) {
            config.set("Messages.Player_not_exist", "Genannte/r Spieler existiert nicht oder ist offline.");
            PlayerNotExist = config.getString("Messages.Player_not_exist");
        } else {
            PlayerNotExist = config.getString("Messages.Player_not_exist");
        }
        this.getPlugin().saveConfig();

        if (config.getString("Messages.SetHub") == null) {
            config.set("Messages.SetHub", "Du hast den Lobbypunkt erfolgreich gesetzt!");
            SetHubMessage  = config.getString("Messages.SetHub");
        } else {
            SetHubMessage = config.getString("Messages.SetHub");
        }
        this.getPlugin().saveConfig();

        if (config.getString("Messages.Gamemodes.Gamemode0") == null) {
            config.set("Messages.Gamemodes.Gamemode0", "Du bist nun im Spielmodus 0!");
            Gamemode0Message = config.getString("Messages.Gamemodes.Gamemode0");
        } else {
            Gamemode0Message = config.getString("Messages.Gamemodes.Gamemode0");
        }
        this.getPlugin().saveConfig();

        if (config.getString("Messages.Gamemodes.Gamemode1") == null) {
            config.set("Messages.Gamemodes.Gamemode1", "Du bist nun im Spielmodus 1!");
            Gamemode1Message = config.getString("Messages.Gamemodes.Gamemode1");
        } else {
            Gamemode1Message = config.getString("Messages.Gamemodes.Gamemode1");
        }
        this.getPlugin().saveConfig();

        if (config.getString("Messages.Gamemodes.Gamemode2") == null) {
            config.set("Messages.Gamemodes.Gamemode2", "Du bist nun im Spielmodus 2!");
            Gamemode2Message = config.getString("Messages.Gamemodes.Gamemode2");
        } else {
            Gamemode2Message = config.getString("Messages.Gamemodes.Gamemode2");
        }
        this.getPlugin().saveConfig();

        if (config.getString("Messages.Gamemodes.Gamemode3") == null) {
            config.set("Messages.Gamemodes.Gamemode3", "Du bist nun im Spielmodus 3!");
            Gamemode3Message = config.getString("Messages.Gamemodes.Gamemode3");
        } else {
            Gamemode3Message = config.getString("Messages.Gamemodes.Gamemode3");
        }
        this.getPlugin().saveConfig();

        if (config.getString("Messages.Gamemodes.Others.Gamemode0") == null) {
            config.set("Messages.Gamemodes.Others.Gamemode0", "Der Spieler ist nun im Gamemode 0:");
            Gamemode0Others = config.getString("Messages.Gamemodes.Others.Gamemode0");
        } else {
            Gamemode0Others = config.getString("Messages.Gamemodes.Others.Gamemode0");
        }
        this.getPlugin().saveConfig();

        if (config.getString("Messages.Gamemodes.Others.Gamemode1") == null) {
            config.set("Messages.Gamemodes.Others.Gamemode1", "Der Spieler ist nun im Gamemode 1:");
            Gamemode1Others = config.getString("Messages.Gamemodes.Others.Gamemode1");
        } else {
            Gamemode1Others = config.getString("Messages.Gamemodes.Others.Gamemode1");
        }
        this.getPlugin().saveConfig();

        if (config.getString("Messages.Gamemodes.Others.Gamemode2") == null) {
            config.set("Messages.Gamemodes.Others.Gamemode2", "Der Spieler ist nun im Gamemode 2:");
            Gamemode2Others = config.getString("Messages.Gamemodes.Others.Gamemode2");
        } else {
            Gamemode2Others = config.getString("Messages.Gamemodes.Others.Gamemode2");
        }
        this.getPlugin().saveConfig();

        if (config.getString("Messages.Gamemodes.Others.Gamemode3") == null) {
            config.set("Messages.Gamemodes.Others.Gamemode3", "Der Spieler ist nun im Gamemode 3:");
            Gamemode3Others = config.getString("Messages.Gamemodes.Others.Gamemode3");
        } else {
            Gamemode3Others = config.getString("Messages.Gamemodes.Others.Gamemode3");
        }
        this.getPlugin().saveConfig();

        // Heal keys sit under Messages.Heal, so the self message lives at Messages.Heal.Heal
        // rather than directly at Messages.Heal.
        if (config.getString("Messages.Heal.Heal") == null) {
            config.set("Messages.Heal.Heal", "Du wurdest geheilt!");
            HealMessage = config.getString("Messages.Heal.Heal");
        } else {
            HealMessage = config.getString("Messages.Heal.Heal");
        }
        this.getPlugin().saveConfig();

        if (config.getString("Messages.Heal.Others") == null) {
            config.set("Messages.Heal.Others", "Du hast folgenden Spieler geheilt:");
            HealOthers = config.getString("Messages.Heal.Others");
        } else {
            HealOthers = config.getString("Messages.Heal.Others");
        }
        this.getPlugin().saveConfig();

        // Day and Night share the Messages.Time section, each with a single key and no separate
        // Others variant.
        if (config.getString("Messages.Time.Day") == null) {
            config.set("Messages.Time.Day", "Du hast die Zeit auf Tag gestellt.");
            DayMessage = config.getString("Messages.Time.Day");
        } else {
            DayMessage = config.getString("Messages.Time.Day");
        }
        this.getPlugin().saveConfig();

        if (config.getString("Messages.Time.Night") == null) {
            config.set("Messages.Time.Night", "Du hast die Zeit auf Nacht gestellt.");
            NightMessage = config.getString("Messages.Time.Night");
        } else {
            NightMessage = config.getString("Messages.Time.Night");
        }
        this.getPlugin().saveConfig();

        // Fly uses six keys under Messages.Fly. The three Others keys are nested one level deeper
        // at Messages.Fly.Others and are filled into their own fields.
        if (config.getString("Messages.Fly.Enabled") == null) {
            config.set("Messages.Fly.Enabled", "Du hast fliegen aktiviert! Du kannst nun fliegen.");
            FlyEnabled = config.getString("Messages.Fly.Enabled");
        } else {
            FlyEnabled = config.getString("Messages.Fly.Enabled");
        }
        this.getPlugin().saveConfig();

        if (config.getString("Messages.Fly.Disabled") == null) {
            config.set("Messages.Fly.Disabled", "Du hast fliegen deaktiviert! Du kannst nun nicht mehr fliegen.");
            FlyDisabled = config.getString("Messages.Fly.Disabled");
        } else {
            FlyDisabled = config.getString("Messages.Fly.Disabled");
        }
        this.getPlugin().saveConfig();

        if (config.getString("Messages.Fly.CreativeBlock") == null) {
            config.set("Messages.Fly.CreativeBlock", "Du bist im Creative Modus! Um Bugs zu verhindern, verlasse ihn bitte zuerst!");
            FlyCreativeBlock = config.getString("Messages.Fly.CreativeBlock");
        } else {
            FlyCreativeBlock = config.getString("Messages.Fly.CreativeBlock");
        }
        this.getPlugin().saveConfig();

        if (config.getString("Messages.Fly.Others.Enabled") == null) {
            config.set("Messages.Fly.Others.Enabled", "Du hast fliegen bei folgendem Spieler aktiviert:");
            FlyEnabledOthers = config.getString("Messages.Fly.Others.Enabled");
        } else {
            FlyEnabledOthers = config.getString("Messages.Fly.Others.Enabled");
        }
        this.getPlugin().saveConfig();

        if (config.getString("Messages.Fly.Others.Disabled") == null) {
            config.set("Messages.Fly.Others.Disabled", "Du hast fliegen bei folgendem Spieler deaktiviert:");
            FlyDisabledOthers = config.getString("Messages.Fly.Others.Disabled");
        } else {
            FlyDisabledOthers = config.getString("Messages.Fly.Others.Disabled");
        }
        this.getPlugin().saveConfig();

        if (config.getString("Messages.Fly.Others.CreativeBlock") == null) {
            config.set("Messages.Fly.Others.CreativeBlock", "Der Spieler ist im Creative Modus! Um Bugs zu verhindern, muss er ihn zuerst verlassen!");
            FlyCreativeBlockOthers = config.getString("Messages.Fly.Others.CreativeBlock");
        } else {
            FlyCreativeBlockOthers = config.getString("Messages.Fly.Others.CreativeBlock");
        }
        this.getPlugin().saveConfig();

        // These keys contain underscores instead of dots, so Self_to_Others and Others_to_Others
        // are single keys under Messages.Teleport rather than further nested sections.
        if (config.getString("Messages.Teleport.Self_to_Others") == null) {
            config.set("Messages.Teleport.Self_to_Others", "Du wurdest teleportiert zu:");
            TeleportMessage = config.getString("Messages.Teleport.Self_to_Others");
        } else {
            TeleportMessage = config.getString("Messages.Teleport.Self_to_Others");
        }
        this.getPlugin().saveConfig();

        if (config.getString("Messages.Teleport.Others_to_Others") == null) {
            config.set("Messages.Teleport.Others_to_Others", "Spieler zueinander Teleportiert:");
            TeleportMessageOthers = config.getString("Messages.Teleport.Others_to_Others");
        } else {
            TeleportMessageOthers = config.getString("Messages.Teleport.Others_to_Others");
        }
        this.getPlugin().saveConfig();


        this.getPlugin().saveConfig();
        // Reaching this line means every message block above ran without throwing, since any
        // exception would have ended onEnable before it.
        System.out.println("Z-Essentials wurde aktiviert!");

        // getCommand looks the name up among the commands declared in the plugin's plugin.yml and
        // returns null for an undeclared name. Each of these eight names must therefore be
        // declared there, or setExecutor throws and the remaining registrations are skipped.
        this.getCommand("sethub").setExecutor(new SethubCommand());
        this.getCommand("hub").setExecutor(new HubCommand());
        this.getCommand("gm").setExecutor(new GamemodeCommand());
        this.getCommand("heal").setExecutor(new HealCommand());
        this.getCommand("day").setExecutor(new DayCommand());
        this.getCommand("night").setExecutor(new NightCommand());
        this.getCommand("fly").setExecutor(new FlyCommand());
        // Registration comes after all message blocks, so by the time these commands can be
        // invoked, the static message fields hold configured or default text rather than
        // placeholders.
        this.getCommand("tp").setExecutor(new TpCommand());
    }

    /**
     * Returns the instance stored at the start of onEnable, and null before the plugin is enabled;
     * onEnable itself relies on it right after the assignment.
     */
    public static Main getPlugin() {
        return plugin;
    }
}
