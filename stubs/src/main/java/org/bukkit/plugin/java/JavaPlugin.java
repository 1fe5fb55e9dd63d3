// Stand-in for the Bukkit API: the base of a plug-in, set up by the stand-in server that loads it.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private String name;
    private Path configFile;
    private URLClassLoader jar;
    private Logger logger;
    private FileConfiguration config;

    /** Called by the server before onEnable: the name from plugin.yml, the data folder and the jar's class loader. */
    public final void init(String name, Path dataFolder, URLClassLoader jar) {
        this.name = name;
        this.configFile = dataFolder.resolve("config.yml");
        this.jar = jar;
        this.logger = new Logger(name, null) {
            @Override
            public void log(LogRecord record) {
                Bukkit.getServer().print("[" + record.getLevel() + "] [" + name + "] " + record.getMessage());
            }
        };
    }

    public void onEnable() { }

    public void onDisable() { }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

    public String getName() { return name; }

    public Logger getLogger() { return logger; }

    public void saveDefaultConfig() {
        if (Files.exists(configFile)) return;
        URL resource = jar.findResource("config.yml");
        if (resource == null) throw new IllegalArgumentException("The embedded resource 'config.yml' cannot be found in " + name);
        try (InputStream in = resource.openStream()) {
            Files.createDirectories(configFile.getParent());
            Files.copy(in, configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            try (Reader in = Files.exists(configFile) ? Files.newBufferedReader(configFile) : Reader.nullReader()) {
                Map<?, ?> root = new Yaml().load(in);
                config = new FileConfiguration(root == null ? Map.of() : root);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }
}
