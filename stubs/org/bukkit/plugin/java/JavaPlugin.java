// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.logging.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private FileConfiguration config;
	private final Logger logger = new Logger(null, null) {
		public void log(LogRecord record) { System.out.println(record.getMessage()); }
	};

	public void init(String name) throws IOException {
		config = new FileConfiguration(new File("plugins/" + name, "config.yml"), getClass().getResourceAsStream("/config.yml"));
	}

	public Logger getLogger() { return logger; }
	public Server getServer() { return Bukkit.getServer(); }
	public FileConfiguration getConfig() { return config; }

	public void saveConfig() {
		try {
			config.save();
		} catch (IOException e) {
			// Bukkit's saveConfig logs this failure instead of throwing.
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Bukkit gives these three methods defaults, while here each plugin must override them.
	 */
	public abstract void onEnable();
	public abstract void onDisable();
	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
