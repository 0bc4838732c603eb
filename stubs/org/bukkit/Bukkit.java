// Bukkit API stand-in.
package org.bukkit;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	/**
	 * Unlike Bukkit, this returns nothing and leaves out the console.
	 */
	public static void broadcastMessage(String message) { server.getOnlinePlayers().forEach(player -> player.sendMessage(message)); }
}
