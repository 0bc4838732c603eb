// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	RED;

	public String toString() { return "\u00a7c"; }
	/**
	 * Replaces every code character, while Bukkit's method replaces it only before a valid color
	 * code.
	 */
	public static String translateAlternateColorCodes(char code, String text) { return text.replace(code, '\u00a7'); }
}
