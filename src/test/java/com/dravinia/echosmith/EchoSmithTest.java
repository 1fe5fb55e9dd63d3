package com.dravinia.echosmith;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Drives EchoSmith on the stand-in server, which loads it from plugin.yml and enables it. */
class EchoSmithTest {
    private static final String LUTE = "craft Alice -,STRING,OAK_PLANKS,STRING,OAK_PLANKS,STRING,-,STRING,-";
    private static final String HORN = "craft Alice GOLD_INGOT,GOLD_INGOT,GOLD_INGOT,-,GOLD_INGOT,-,-,-,GOLD_INGOT";
    private static final String DRUM = "craft Alice LEATHER,LEATHER,LEATHER,LEATHER,OAK_LOG,LEATHER,LEATHER,LEATHER,LEATHER";
    private static final String FLUTE = "craft Alice BAMBOO,-,-,-,BAMBOO,-,-,-,BAMBOO";

    @TempDir
    Path dir;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer server;

    @BeforeEach
    void start() throws Exception {
        server = new StandInServer(dir, new PrintStream(out, true));
        server.load(Path.of("target/classes"));
    }

    private String run(String... lines) {
        out.reset();
        for (String line : lines) server.run(line);
        return out.toString();
    }

    /** Alice composes a one-note song and plays it; chat is handled on the next tick, the effect after 12. */
    private String perform(String name, String note) {
        return run("chat Alice /echosmith compose " + name, "chat Alice " + note, "chat Alice done", "tick 1",
                "chat Alice /echosmith play " + name, "tick 12", "look");
    }

    @Test
    void enableWritesTheSettingsAndEditedOnesTakeEffectAtTheNextStart() throws Exception {
        assertTrue(out.toString().contains("[INFO] [EchoSmith] EchoSmith enabled - let the music play!"));
        Path config = dir.resolve("plugins/EchoSmith/config.yml");
        Files.writeString(config, Files.readString(config).replace("notes-per-song: 8", "notes-per-song: 1").replace("weather: true", "weather: false"));
        out.reset();
        server.stop();
        assertTrue(out.toString().contains("[INFO] [EchoSmith] EchoSmith disabled"));
        start();
        String composed = run("join Alice", HORN, "chat Alice /echosmith compose storm", "chat Alice A", "chat Alice B", "tick 1");
        assertTrue(composed.contains("Max 1 notes per song.") && composed.contains("Max notes reached. Type 'done' to save."));
        assertTrue(perform("storm", "A").contains("weather clear 0"));
    }

    @Test
    void onlyOperatorsWhoJoinGetTheAdminNotice() {
        String joined = run("join Admin op", "join Alice");
        assertTrue(joined.contains("[to Admin] EchoSmith is running. Composed songs and queued songbooks are kept in memory only"));
        assertFalse(joined.contains("[to Alice]"));
    }

    @Test
    void theFourRecipesMakeTaggedInstruments() {
        String crafted = run("join Alice", LUTE, HORN, DRUM, FLUTE);
        for (String made : new String[] {"BOW 'Lute of Whispers' lore [A magical lute", "GOAT_HORN 'Horn of Storms' lore [A magical horn",
                "NOTE_BLOCK 'Drum of Growth' lore [A magical drum", "BAMBOO 'Flute of Charming' lore [A magical flute"}) {
            assertTrue(crafted.contains(made + ", Right-click to perform] tags {echosmith:instrument=" + made.substring(made.lastIndexOf(' ') + 1)), made);
        }
    }

    @Test
    void echosmithAloneListsTheCommands() {
        assertEquals("[to Alice] ==== EchoSmith ====\n[to Alice] /echosmith compose <songname>\n"
                + "[to Alice] /echosmith play <songname>\n[to Alice] /echosmith book [player]\n", run("join Alice", "chat Alice /echosmith"));
    }

    @Test
    void composingTakesNotesFromChatWithoutShowingThem() {
        String composed = run("join Alice", "chat Alice hi", "chat Alice /echosmith compose", "chat Alice /echosmith compose tune",
                "chat Alice c", "chat Alice H", "chat Alice done", "tick 1", "chat Alice /echosmith compose empty", "chat Alice done",
                "tick 1", "chat Alice /echosmith compose gone", "chat Alice cancel", "tick 1");
        for (String reply : new String[] {"<Alice> hi", "Usage: /echosmith compose <songname>", "Note C added (1/8)",
                "[sound to Alice] BLOCK_NOTE_BLOCK_HARP pitch 0.75", "Use a single note A-G", "Song 'tune' saved with 1 notes.",
                "Empty song discarded.", "Composition cancelled."}) {
            assertTrue(composed.contains(reply), reply);
        }
        assertEquals(1, composed.split("<Alice>").length - 1);
    }

    @Test
    void playingPerformsANoteEveryEightTicksThenTheEffect() {
        run("join Alice", "spawn zombie 5 64 0", "chat Alice /echosmith compose tune", "chat Alice C", "chat Alice G", "chat Alice done", "tick 1");
        String first = run("chat Alice /echosmith play tune", "tick 7");
        assertTrue(first.endsWith("Performing 'tune' on lute...\n[sound] BLOCK_NOTE_BLOCK_HARP pitch 0.75 at 0.0 64.0 0.0\n"
                + "[particle] NOTE x4 at 0.0 65.7 0.0\n"));
        assertTrue(run("tick 1").contains("[sound] BLOCK_NOTE_BLOCK_HARP pitch 1.5"));
        assertTrue(run("tick 11").isEmpty());
        assertTrue(run("tick 1").contains("1 creature(s) heard your song."));
        assertTrue(run("chat Alice /echosmith play nothing").contains("Song not found: nothing"));
        assertTrue(run("echosmith play tune").contains("[to CONSOLE] Only players may compose or play songs."));
    }

    @Test
    void rightClickingATaggedInstrumentPerformsTheFirstComposedSong() {
        assertTrue(run("join Alice", "hold Alice BOW", "click Alice").contains("Alice uses BOW"));
        String noSongs = run(LUTE, "click Alice");
        assertTrue(noSongs.contains("You know no songs.") && !noSongs.contains("uses"));
        perform("b", "C");
        perform("a", "D");
        perform("b", "E");
        assertTrue(run("click Alice").contains("Performing 'b' on lute..."));
    }

    @Test
    void luteAndFluteCalmMonstersAndTheFluteCharmsAnimalsInTheRadius() {
        run("join Alice", "spawn zombie 5 64 0", "spawn zombie 21 64 0", "spawn cow 3 64 0", LUTE);
        perform("warm", "D");
        assertTrue(perform("soothe", "C").endsWith("zombie at 5.0 64.0 0.0 target none\nzombie at 21.0 64.0 0.0 target Alice\ncow at 3.0 64.0 0.0 love 0\n"));
        run(FLUTE);
        String charmed = perform("warm", "D");
        assertTrue(charmed.contains("1 creature(s) heard your song.") && charmed.contains("cow at 3.0 64.0 0.0 love 600"));
    }

    @Test
    void theHornCallsAStormOrClearSkies() {
        run("join Alice", HORN);
        assertTrue(perform("storm", "B").contains("Storm clouds answer the horn.\nweather storm 6000"));
        assertTrue(perform("clear", "E").contains("The skies clear at your call.\nweather clear 6000"));
    }

    @Test
    void theDrumGrowsEachCropInRangeByOneStage() {
        run("join Alice", DRUM, "plant 0 61 0", "plant 0 63 1 7", "plant 6 62 -6", "plant 7 64 0");
        assertTrue(perform("beat", "A").contains("coaxes 1 plant(s) to grow.\n[particle] HAPPY_VILLAGER x15 at 0.0 65.0 0.0\nweather clear 0\n"
                + "Alice at 0.0 64.0 0.0\nblock 0 61 0 WHEAT age 0/7\nblock 0 63 1 WHEAT age 7/7\nblock 6 62 -6 WHEAT age 1/7\nblock 7 64 0 WHEAT age 0/7"));
    }

    @Test
    void theSongbookGoesToOnlinePlayersAndOnceToQueuedOnesAfterTheyJoin() {
        String given = run("join Alice", "chat Alice /echosmith book", "echosmith book", "echosmith book Bob", "echosmith book bob",
                "join Bob", "tick 19");
        assertTrue(given.contains("[to Alice] You received the EchoSmith Songbook.") && given.contains("[to CONSOLE] Specify a player name."));
        assertTrue(given.contains("[to CONSOLE] Bob is offline. Book queued") && !given.contains("[to Bob]"));
        String later = run("tick 1", "inv Bob");
        assertEquals(1, later.split("You received").length - 1);
        assertTrue(later.contains("items: [WRITTEN_BOOK 'EchoSmith Songbook' by EchoSmith, 4 pages: [EchoSmith"));
        assertFalse(run("quit Bob", "join Bob", "tick 20").contains("You received"));
    }

    @Test
    void anUnknownSubcommandIsSaidToBeUnknown() {
        assertTrue(run("join Alice", "chat Alice /echosmith dance").contains("[to Alice] Unknown subcommand."));
    }
}
