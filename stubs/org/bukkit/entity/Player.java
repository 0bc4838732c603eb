// Bukkit API stand-in: prints what reaches it.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player implements Entity {
	private final String name;
	private final Location location;
	private Vector velocity;
	public Material mainHand = Material.AIR;
	public boolean op;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() { return name; }
	/**
	 * Every permission follows op alone here, while Bukkit also checks granted permissions and
	 * their defaults.
	 */
	public boolean hasPermission(String name) { return op; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println(name + " hears " + sound); }
	public PlayerInventory getInventory() { return () -> () -> mainHand; }
	public Location getLocation() { return location; }
	public Vector getVelocity() { return velocity; }

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
		System.out.println(name + " flies " + velocity);
	}
}
