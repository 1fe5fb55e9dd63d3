// Stand-in for a Minecraft server: loads plug-in jars, holds one world and the game clock, and takes console lines.
package standin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.Ageable;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements CommandSender {
    public final PluginManager pluginManager = new PluginManager();
    public final BukkitScheduler scheduler = new BukkitScheduler();
    public final World world = new World();
    public final List<ShapedRecipe> recipes = new ArrayList<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, JavaPlugin> commands = new HashMap<>();
    private final Path folder;
    private final PrintStream out;

    public StandInServer(Path folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(Path.of(""), System.out);
        for (String jar : args) server.load(Path.of(jar));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.run(line);
            } catch (RuntimeException e) {
                server.print("Error: " + e);
            }
        }
        server.stop();
    }

    /** Loads a plug-in, from its jar or its classes folder, as plugin.yml describes it, and enables it. */
    public void load(Path jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toUri().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        // Only the names under commands are registered here; unlike Bukkit, aliases in plugin.yml
        // are ignored.
        plugin.init(name, folder.resolve("plugins").resolve(name), loader);
        ((Map<?, ?>) description.getOrDefault("commands", Map.of())).keySet()
                .forEach(command -> commands.put(command.toString().toLowerCase(Locale.ROOT), plugin));
        plugins.add(plugin);
        plugin.onEnable();
    }

    /**
     * Plug-ins are disabled in load order here, whereas a Bukkit server disables them in reverse
     * order.
     */
    public void stop() { plugins.forEach(JavaPlugin::onDisable); }

    /** Takes one console line (the README lists them). */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "" -> { }
            case "join" -> {
                Player player = new Player(words[1], new Location(world, 0, 64, 0), words.length > 2 && words[2].equals("op"));
                world.getEntities().add(player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
            }
            // Quitting fires no PlayerQuitEvent here, unlike a Bukkit server.
            case "quit" -> {
                Player player = player(words[1]);
                player.setOnline(false);
                world.getEntities().remove(player);
            }
            case "chat" -> chat(player(words[1]), line.trim().split("\\s+", 3)[2]);
            case "craft" -> craft(player(words[1]), Arrays.stream(words[2].split(","))
                    .map(m -> m.equals("-") ? null : material(m)).toList());
            case "hold" -> player(words[1]).getInventory().setItemInMainHand(new ItemStack(material(words[2])));
            case "click" -> {
                Player player = player(words[1]);
                ItemStack item = player.getInventory().getItemInMainHand();
                if (!pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, item)).isCancelled() && item != null) {
                    print(player.getName() + " uses " + item);
                }
            }
            case "spawn" -> spawn(words);
            case "plant" -> world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]))
                    .setBlockData(new Ageable(Material.WHEAT, words.length > 4 ? Integer.parseInt(words[4]) : 0, 7));
            case "tick" -> scheduler.tick(Integer.parseInt(words[1]));
            case "look" -> print(world.toString());
            case "inv" -> print(player(words[1]).getInventory().toString());
            default -> command(this, line.trim());
        }
    }

    /**
     * AsyncPlayerChatEvent is fired on the calling thread here, whereas Bukkit fires it off the
     * main thread, and a slash line fires no PlayerCommandPreprocessEvent.
     */
    private void chat(Player player, String text) {
        if (text.startsWith("/")) {
            command(player, text.substring(1));
        } else if (!pluginManager.callEvent(new AsyncPlayerChatEvent(player, text)).isCancelled()) {
            print("<" + player.getName() + "> " + text);
        }
    }

    private void command(CommandSender sender, String text) {
        String[] words = text.split("\\s+");
        String name = words[0].toLowerCase(Locale.ROOT);
        JavaPlugin plugin = commands.get(name);
        if (plugin == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /**
     * Crafting fires no PrepareItemCraftEvent or CraftItemEvent here, and the result goes straight
     * into the main hand.
     */
    private void craft(Player player, List<Material> grid) {
        ShapedRecipe recipe = recipes.stream().filter(r -> r.matches(grid)).findFirst().orElse(null);
        if (recipe == null) {
            print("No recipe matches.");
        } else {
            player.getInventory().setItemInMainHand(recipe.getResult());
            print(player.getName() + " crafted " + recipe.getResult());
        }
    }

    private void spawn(String[] words) {
        Location at = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
        if (words[1].equals("zombie")) {
            Monster monster = new Monster(words[1], at);
            world.getPlayers().stream().min(Comparator.comparingDouble(p -> p.getLocation().distanceSquared(at))).ifPresent(monster::setTarget);
            world.getEntities().add(monster);
        } else {
            world.getEntities().add(new Animals(words[1], at));
        }
    }

    private Player player(String name) {
        Player player = Bukkit.getPlayerExact(name);
        if (player == null) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    private static Material material(String name) { return Material.valueOf(name.toUpperCase(Locale.ROOT)); }

    /** Prints a line of the server's output, with colour codes removed. */
    public void print(String line) { out.println(line.replaceAll("\u00a7.", "")); }

    public void tell(String name, String message) { print("[to " + name + "] " + message); }

    @Override
    public void sendMessage(String message) { tell(getName(), message); }

    @Override
    public String getName() { return "CONSOLE"; }
}
