/*
 * Adds craftable instruments and songs composed through chat. Four shaped recipes make items
 * tagged with an instrument type, and players build note lists by typing in chat. Playing a song
 * schedules one sound per note, then a world effect chosen by the instrument and the song's first
 * note. Commands start a composition, play a stored song with whatever instrument is held, or hand
 * out a songbook, and right-clicking a tagged item plays the player's earliest saved song. A
 * composition lives in two UUID-keyed maps until 'done' moves it into playerSongs, and chat
 * arrives off the main thread, so onChat checks only the concurrent map there and does the rest in
 * a main-thread task. Songs and queued books live in memory only.
 */
package com.dravinia.echosmith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.data.Ageable;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * EchoSmith: Musical crafting and songs that shape the world.
 *
 * Mechanics:
 * - Craft instruments (lute, horn, drum, flute)
 * - Compose songs by typing sequences of notes (A-G) in chat
 * - Perform songs to trigger effects:
 *     calm hostile mobs, put animals in love mode, speed crops, summon/clear storms.
 * - A written songbook is handed out via /echosmith book
 * - Composed songs are kept in memory only.
 */
public class EchoSmith extends JavaPlugin implements Listener {

    // ---- State ----
    private final Map<UUID, Map<String, List<String>>> playerSongs = new HashMap<>();
    /**
     * Maps a player to the song name being composed. A player's presence here is what makes onChat
     * swallow their chat messages.
     */
    private final Map<UUID, String> composing = new ConcurrentHashMap<>(); // read by async chat
    /**
     * Always put and removed together with composing. On 'done' this exact list becomes the saved
     * song, so a new composition gets a fresh list instead of clearing an old one.
     */
    private final Map<UUID, List<String>> currentComposition = new HashMap<>();
    /**
     * Holds lower-cased names, so the lookup on join ignores case. Being a set, queuing the same
     * name twice still yields one book.
     */
    private final Set<String> pendingBooks = new HashSet<>(); // queued book deliveries for offline players

    // ---- Config ----
    private int audibleRadius;
    /**
     * Enforced only while composing in onChat. Songs already saved keep their length even if the
     * value changes.
     */
    private int notesPerSong;
    private boolean affectWeather;
    private boolean affectCrops;
    private boolean affectMobs;
    /**
     * Scales audibleRadius into the effect reach in applySongEffects. With a radius of 20 and
     * strength 1.5 the reach is 30 blocks.
     */
    private double effectStrength;

    // ---- Keys ----
    private NamespacedKey instrumentKey;

    /**
     * Reads config values with built-in defaults, then registers listeners and recipes.
     * instrumentKey is created before registerRecipes because createInstrument stores each
     * instrument type under that key.
     */
    @Override
    public void onEnable() {
        DraviniaAdminNotice.register(this);
        // Writes the bundled config.yml only when none exists yet, so the getConfig call below
        // sees the server owner's edits.
        saveDefaultConfig();
        FileConfiguration config = getConfig();

        audibleRadius = config.getInt("audible-radius", 20);
        notesPerSong = config.getInt("notes-per-song", 8);
        affectWeather = config.getBoolean("effects.weather", true);
        affectCrops = config.getBoolean("effects.crops", true);
        affectMobs = config.getBoolean("effects.mobs", true);
        effectStrength = config.getDouble("effect-strength", 1.0);

        instrumentKey = new NamespacedKey(this, "instrument");

        // Registers this class's @EventHandler methods; without it, chat composing, join delivery
        // and right-click playing never run.
        Bukkit.getPluginManager().registerEvents(this, this);

        registerRecipes();

        getLogger().info("EchoSmith enabled - let the music play!");
    }

    @Override
    public void onDisable() {
        getLogger().info("EchoSmith disabled");
    }

    // ---- Recipes ----

    private void registerRecipes() {
        // One try block covers all four recipes, so an exception at any step skips the remaining
        // recipes and is only logged as a warning.
        try {
            // Lute: bow-based instrument of whispers
            ItemStack lute = createInstrument("lute", "Lute of Whispers", Material.BOW);
            ShapedRecipe luteRecipe = new ShapedRecipe(new NamespacedKey(this, "lute_recipe"), lute);
            // Each string is one crafting-grid row, with spaces as empty slots; this lute shape
            // needs four string and two oak planks.
            luteRecipe.shape(" SP", "SPS", " S ");
            luteRecipe.setIngredient('S', Material.STRING);
            luteRecipe.setIngredient('P', Material.OAK_PLANKS);
            Bukkit.addRecipe(luteRecipe);

            ItemStack horn = createInstrument("horn", "Horn of Storms", Material.GOAT_HORN);
            ShapedRecipe hornRecipe = new ShapedRecipe(new NamespacedKey(this, "horn_recipe"), horn);
            // Five gold ingots: a full top row, the centre, and the bottom-right corner.
            hornRecipe.shape("GGG", " G ", "  G");
            hornRecipe.setIngredient('G', Material.GOLD_INGOT);
            Bukkit.addRecipe(hornRecipe);

            ItemStack drum = createInstrument("drum", "Drum of Growth", Material.NOTE_BLOCK);
            ShapedRecipe drumRecipe = new ShapedRecipe(new NamespacedKey(this, "drum_recipe"), drum);
            // Eight leather in a ring around one oak log in the centre.
            drumRecipe.shape("LLL", "LWL", "LLL");
            drumRecipe.setIngredient('L', Material.LEATHER);
            drumRecipe.setIngredient('W', Material.OAK_LOG);
            Bukkit.addRecipe(drumRecipe);

            ItemStack flute = createInstrument("flute", "Flute of Charming", Material.BAMBOO);
            ShapedRecipe fluteRecipe = new ShapedRecipe(new NamespacedKey(this, "flute_recipe"), flute);
            // Three bamboo on a diagonal; the result is also a bamboo item, distinguished from
            // plain bamboo only by its tag.
            fluteRecipe.shape("B  ", " B ", "  B");
            fluteRecipe.setIngredient('B', Material.BAMBOO);
            Bukkit.addRecipe(fluteRecipe);
        } catch (Exception e) {
            getLogger().warning("Failed to register recipes: " + e.getMessage());
        }
    }

    /**
     * The tag written here is the only thing onInteract and detectHeldInstrument check, while the
     * name and lore are cosmetic. If the item has no meta, it is returned untagged and never acts
     * as an instrument.
     */
    private ItemStack createInstrument(String type, String displayName, Material mat) {
        ItemStack item = new ItemStack(mat);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(ChatColor.GOLD + displayName);
            meta.setLore(Arrays.asList(
                    ChatColor.GRAY + "A magical " + type,
                    ChatColor.GRAY + "Right-click to perform"
            ));
            // The type string must match the cases in instrumentSound and applySongEffects
            // ("lute", "horn", "drum", "flute") for the matching sound and effect to apply.
            meta.getPersistentDataContainer().set(instrumentKey, PersistentDataType.STRING, type);
            item.setItemMeta(meta);
        }
        return item;
    }

    // ---- Commands ----

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!command.getName().equalsIgnoreCase("echosmith")) return false;

        if (args.length == 0) {
            sender.sendMessage(ChatColor.GOLD + "==== EchoSmith ====");
            sender.sendMessage(ChatColor.YELLOW + "/echosmith compose <songname>");
            sender.sendMessage(ChatColor.YELLOW + "/echosmith play <songname>");
            sender.sendMessage(ChatColor.YELLOW + "/echosmith book [player]");
            return true;
        }

        String sub = args[0].toLowerCase(Locale.ROOT);

        // Checked before the player-only guard, so the console can also hand out books.
        if (sub.equals("book")) {
            handleBook(sender, args);
            return true;
        }

        if (!(sender instanceof Player player)) {
            sender.sendMessage(ChatColor.RED + "Only players may compose or play songs.");
            return true;
        }

        if (sub.equals("compose")) {
            if (args.length < 2) {
                player.sendMessage(ChatColor.RED + "Usage: /echosmith compose <songname>");
                return true;
            }
            // Running compose again replaces the name and drops any unsaved notes. The name is not
            // checked against saved songs, so a later 'done' overwrites an existing song with that
            // name.
            composing.put(player.getUniqueId(), args[1]);
            currentComposition.put(player.getUniqueId(), new ArrayList<>());
            player.sendMessage(ChatColor.GREEN + "Composing '" + args[1] + "'. Type notes in chat (A-G). Type 'done' to save, 'cancel' to abort.");
            player.sendMessage(ChatColor.GRAY + "Max " + notesPerSong + " notes per song.");
        } else if (sub.equals("play")) {
            if (args.length < 2) {
                player.sendMessage(ChatColor.RED + "Usage: /echosmith play <songname>");
                return true;
            }
            // With no tagged item in the main hand this yields "lute", so playing from the command
            // with a bare hand gives the harp sound and the lute's mob-calming effect.
            String instrument = detectHeldInstrument(player);
            playSong(player, args[1], instrument);
        } else {
            player.sendMessage(ChatColor.RED + "Unknown subcommand.");
        }

        return true;
    }

    /**
     * The target is the named player, or the sender when no name is given. The console has no name
     * to fall back on, so it must name someone.
     */
    private void handleBook(CommandSender sender, String[] args) {
        String targetName;
        if (args.length >= 2) {
            targetName = args[1];
        } else {
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED + "Specify a player name.");
                return;
            }
            targetName = sender.getName();
        }

        // Matches only an online player's full name; anyone else is queued, even if the name was
        // mistyped.
        Player target = Bukkit.getPlayerExact(targetName);
        if (target != null) {
            giveBook(target);
            sender.sendMessage(ChatColor.GREEN + "Gave EchoSmith songbook to " + target.getName() + ".");
        } else {
            // Lower-cased so onPlayerJoin finds it whatever capitalization the player joins with.
            pendingBooks.add(targetName.toLowerCase(Locale.ROOT));
            sender.sendMessage(ChatColor.YELLOW + targetName + " is offline. Book queued for delivery on next join.");
        }
    }

    // ---- Events ----

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        String key = player.getName().toLowerCase(Locale.ROOT);
        // remove returns true only when the name was queued, so delivery consumes the entry and
        // each queued name gets one book.
        if (pendingBooks.remove(key)) {
            // Waits 20 ticks (about one second) after joining, then checks again that the player
            // is still online before giving the book.
            new BukkitRunnable() {
                @Override
                public void run() {
                    if (player.isOnline()) {
                        giveBook(player);
                    }
                }
            }.runTaskLater(this, 20L);
        }
    }

    /**
     * Runs on the async chat thread. It cancels the message so notes and keywords never reach
     * public chat, then handles the text in a main-thread task, because that is where the plain
     * HashMaps and player calls are used elsewhere.
     */
    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        UUID id = player.getUniqueId();
        if (!composing.containsKey(id)) return;

        event.setCancelled(true);
        String msg = event.getMessage().trim();

        Bukkit.getScheduler().runTask(this, () -> {
            // Checked again because the composition can end between scheduling and running, for
            // example when an earlier queued 'done' runs first.
            if (!composing.containsKey(id)) return;

            // After trimming, 'cancel' and 'done' match in any case, so "  DONE " saves the song.
            if (msg.equalsIgnoreCase("cancel")) {
                composing.remove(id);
                currentComposition.remove(id);
                player.sendMessage(ChatColor.RED + "Composition cancelled.");
                return;
            }

            if (msg.equalsIgnoreCase("done")) {
                // Both maps are cleared together, so the composing state stays paired.
                String name = composing.remove(id);
                List<String> notes = currentComposition.remove(id);
                // A 'done' with no notes discards the song; the composing state is already
                // cleared, so the player is back to normal chat.
                if (notes == null || notes.isEmpty()) {
                    player.sendMessage(ChatColor.RED + "Empty song discarded.");
                    return;
                }
                // The LinkedHashMap keeps songs in first-saved order for onInteract. Re-saving an
                // existing name replaces its notes but keeps its original position.
                playerSongs.computeIfAbsent(id, k -> new LinkedHashMap<>()).put(name, notes);
                player.sendMessage(ChatColor.GREEN + "Song '" + name + "' saved with " + notes.size() + " notes.");
                return;
            }

            List<String> notes = currentComposition.get(id);
            // Once the cap is reached (8 by default), further notes are refused, but 'done' and
            // 'cancel' still work because they are handled above.
            if (notes.size() >= notesPerSong) {
                player.sendMessage(ChatColor.RED + "Max notes reached. Type 'done' to save.");
                return;
            }

            String upper = msg.toUpperCase(Locale.ROOT);
            // Accepts only a single letter A to G in either case: "c" becomes "C", while "CD" or
            // "H" are rejected.
            if (upper.length() == 1 && upper.matches("[A-G]")) {
                notes.add(upper);
                player.sendMessage(ChatColor.AQUA + "Note " + upper + " added (" + notes.size() + "/" + notesPerSong + ")");
                // Player.playSound is heard only by the composer, unlike performances, which play
                // through the world to everyone nearby.
                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_HARP, 0.6f, noteToPitch(upper));
            } else {
                player.sendMessage(ChatColor.RED + "Use a single note A-G, or 'done'/'cancel'.");
            }
        });
    }

    /**
     * Acts only on right-clicks with an item carrying the instrument tag, and plays the player's
     * earliest saved song on that instrument.
     */
    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Action action = event.getAction();
        // Left-clicks and physical actions such as stepping on plates are ignored.
        if (action != Action.RIGHT_CLICK_AIR && action != Action.RIGHT_CLICK_BLOCK) return;

        ItemStack item = event.getItem();
        if (item == null) return;

        ItemMeta meta = item.getItemMeta();
        if (meta == null) return;

        String type = meta.getPersistentDataContainer().get(instrumentKey, PersistentDataType.STRING);
        // Untagged items, such as an ordinary bow or bamboo, keep their usual behaviour.
        if (type == null) return;

        event.setCancelled(true); // suppress the base item's normal use
        Player player = event.getPlayer();

        // Play the first saved song, or a hint
        Map<String, List<String>> songs = playerSongs.get(player.getUniqueId());
        if (songs != null && !songs.isEmpty()) {
            // The first key in insertion order, which is the earliest song saved.
            String first = songs.keySet().iterator().next();
            playSong(player, first, type);
        } else {
            player.sendMessage(ChatColor.YELLOW + "You know no songs. Use /echosmith compose <name>.");
        }
    }

    // ---- Player utilities ----

    private String detectHeldInstrument(Player player) {
        // Falls back to "lute" when the main-hand item carries no instrument tag.
        ItemStack item = player.getInventory().getItemInMainHand();
        if (item != null && item.hasItemMeta()) {
            String t = item.getItemMeta().getPersistentDataContainer().get(instrumentKey, PersistentDataType.STRING);
            if (t != null) return t;
        }
        return "lute";
    }

    /**
     * Schedules one task per note, 8 ticks apart, and the effect task 4 ticks after the last
     * note's slot. For 3 notes, the notes sound at ticks 0, 8 and 16, and the effects apply at 3 *
     * 8 + 4 = 28. Each task first checks that the player is still online.
     */
    private void playSong(Player player, String songName, String instrument) {
        Map<String, List<String>> songs = playerSongs.get(player.getUniqueId());
        if (songs == null || !songs.containsKey(songName)) {
            player.sendMessage(ChatColor.RED + "Song not found: " + songName);
            return;
        }

        List<String> notes = songs.get(songName);
        player.sendMessage(ChatColor.GOLD + "Performing '" + songName + "' on " + instrument + "...");

        for (int i = 0; i < notes.size(); i++) {
            final String note = notes.get(i);
            // The first note plays immediately (delay 0), and each later note waits 8 more ticks.
            final int delay = i * 8;
            new BukkitRunnable() {
                @Override
                public void run() {
                    if (player.isOnline()) {
                        // Location is read when each task runs, so the notes follow a player who
                        // moves during the song.
                        playNoteEffect(player, note, instrument);
                    }
                }
            }.runTaskLater(this, delay);
        }

        // Apply effect after song
        new BukkitRunnable() {
            @Override
            public void run() {
                if (player.isOnline()) {
                    // Effects centre on where the player stands when the song ends, not where it
                    // began.
                    applySongEffects(player, notes, instrument);
                }
            }
        }.runTaskLater(this, notes.size() * 8L + 4);
    }

    /**
     * Uses world-level sound so nearby players hear the performance, and spawns four note
     * particles about head height (1.7 above the feet) with a small horizontal spread.
     */
    private void playNoteEffect(Player player, String note, String instrument) {
        Sound sound = instrumentSound(instrument);
        player.getWorld().playSound(player.getLocation(), sound, 1.2f, noteToPitch(note));
        player.getWorld().spawnParticle(Particle.NOTE, player.getLocation().add(0, 1.7, 0), 4, 0.4, 0.2, 0.4, 0);
    }

    private Sound instrumentSound(String instrument) {
        // The lute and any unrecognized type fall to the harp sound.
        return switch (instrument) {
            case "horn" -> Sound.BLOCK_NOTE_BLOCK_DIDGERIDOO;
            case "drum" -> Sound.BLOCK_NOTE_BLOCK_BASEDRUM;
            case "flute" -> Sound.BLOCK_NOTE_BLOCK_FLUTE;
            default -> Sound.BLOCK_NOTE_BLOCK_HARP;
        };
    }

    private float noteToPitch(String note) {
        // Pitch rises from A to G; any other string gets 1.0, the same as E.
        return switch (note) {
            case "A" -> 0.5f;
            case "B" -> 0.6f;
            case "C" -> 0.75f;
            case "D" -> 0.85f;
            case "E" -> 1.0f;
            case "F" -> 1.2f;
            case "G" -> 1.5f;
            default -> 1.0f;
        };
    }

    // ---- Effects ----

    private void applySongEffects(Player player, List<String> notes, String instrument) {
        // Guards the notes.get(0) below; the effects depend only on the first note.
        if (notes.isEmpty()) return;

        Location loc = player.getLocation();
        String first = notes.get(0);
        // Scaled reach with a floor of 2 blocks. The defaults give 20 * 1.0 = 20, while strength
        // 0.05 gives 1, which is raised to 2.
        int radius = (int) Math.max(2, audibleRadius * effectStrength);

        // Calm monsters / charm animals
        if (affectMobs && (instrument.equals("lute") || instrument.equals("flute"))) {
            int charmed = 0;
            // Searches a box extending radius blocks from the player along each axis.
            for (Entity e : player.getWorld().getNearbyEntities(loc, radius, radius, radius)) {
                // Monsters drop their current target only when the song starts on C, E or G, with
                // either the lute or the flute.
                if (e instanceof Monster m) {
                    if (first.equals("C") || first.equals("E") || first.equals("G")) {
                        m.setTarget(null);
                        e.getWorld().spawnParticle(Particle.HEART, e.getLocation().add(0, 1, 0), 2);
                        charmed++;
                    }
                } else if (e instanceof Animals a && instrument.equals("flute")) {
                    // Animals react only to the flute with a song starting on D, F or A. They get
                    // 600 ticks (30 seconds) of love mode, so a flute song starting on A charms
                    // animals but not monsters.
                    if (first.equals("D") || first.equals("F") || first.equals("A")) {
                        a.setLoveModeTicks(600);
                        e.getWorld().spawnParticle(Particle.HEART, e.getLocation().add(0, 1, 0), 3);
                        charmed++;
                    }
                }
            }
            if (charmed > 0) {
                player.sendMessage(ChatColor.LIGHT_PURPLE + "" + charmed + " creature(s) heard your song.");
            }
        }

        // Weather
        if (affectWeather && instrument.equals("horn")) {
            // The horn's first note picks storm (A, B or D) or clear sky (any other note). Either
            // choice affects the whole world and lasts 6000 ticks.
            if (first.equals("A") || first.equals("B") || first.equals("D")) {
                player.getWorld().setStorm(true);
                player.getWorld().setWeatherDuration(6000);
                player.sendMessage(ChatColor.AQUA + "Storm clouds answer the horn.");
            } else {
                player.getWorld().setStorm(false);
                player.getWorld().setWeatherDuration(6000);
                player.sendMessage(ChatColor.YELLOW + "The skies clear at your call.");
            }
        }

        // Crop growth
        if (affectCrops && instrument.equals("drum")) {
            // Crop reach is a third of the effect radius, at least 2. The default radius of 20
            // gives 6, so a 13 by 13 by 5 box of 845 blocks around the player is checked.
            int r = Math.max(2, radius / 3);
            int grown = 0;
            for (int x = -r; x <= r; x++) {
                for (int z = -r; z <= r; z++) {
                    for (int y = -2; y <= 2; y++) {
                        Block b = loc.clone().add(x, y, z).getBlock();
                        // Any block whose data is Ageable counts, not only farm crops.
                        if (b.getBlockData() instanceof Ageable ag) {
                            if (ag.getAge() < ag.getMaximumAge()) {
                                // Each performance advances a block one stage at most, and never
                                // past its maximum age.
                                ag.setAge(Math.min(ag.getMaximumAge(), ag.getAge() + 1));
                                // The block data read above is a separate object, so the new age
                                // takes effect only when it is written back to the block.
                                b.setBlockData(ag);
                                grown++;
                            }
                        }
                    }
                }
            }
            if (grown > 0) {
                player.sendMessage(ChatColor.GREEN + "The rhythm coaxes " + grown + " plant(s) to grow.");
                player.getWorld().spawnParticle(Particle.HAPPY_VILLAGER, loc.clone().add(0, 1, 0), 15, 2.5, 1.0, 2.5);
            }
        }
    }

    // ---- Book ----

    private void giveBook(Player player) {
        // Builds a fresh four-page written book on each call, explaining the instruments, the
        // first-note rules and the commands, then adds it to the player's inventory.
        ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
        // A written book's meta is a BookMeta, so the cast holds for this material.
        BookMeta meta = (BookMeta) book.getItemMeta();
        if (meta != null) {
            meta.setTitle("EchoSmith Songbook");
            meta.setAuthor("EchoSmith");
            meta.addPage(ChatColor.GOLD + "EchoSmith\n\n" + ChatColor.BLACK +
                    "Music shapes the world. Craft an instrument, compose a tune, and the land will listen.");
            meta.addPage(ChatColor.DARK_PURPLE + "Instruments:\n" +
                    ChatColor.BLACK +
                    "- Lute: calms hostile mobs\n" +
                    "- Horn: shapes weather\n" +
                    "- Drum: hastens crops\n" +
                    "- Flute: charms animals");
            meta.addPage(ChatColor.DARK_AQUA + "Notes:\n" +
                    ChatColor.BLACK +
                    "Use A B C D E F G. The first note shapes the effect. " +
                    "Major notes (C,E,G) soothe; airy notes (A,B,D) summon storms; warm notes (D,F,A) charm beasts.");
            meta.addPage(ChatColor.DARK_GREEN + "Commands:\n" +
                    ChatColor.BLACK +
                    "/echosmith compose <name>\n" +
                    "/echosmith play <name>\n" +
                    "/echosmith book [player]\n\n" +
                    "Right-click a held instrument to perform your first song.");
            book.setItemMeta(meta);
        }
        player.getInventory().addItem(book);
        player.sendMessage(ChatColor.GOLD + "You received the EchoSmith Songbook.");
        player.playSound(player.getLocation(), Sound.ITEM_BOOK_PAGE_TURN, 1.0f, 1.0f);
    }
}
