// Bukkit API stand-in: may do anything.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {
	public void sendMessage(String message) {}
	public boolean hasPermission(String name) { return true; }
}
