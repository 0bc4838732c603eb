// Bukkit API stand-in.
package org.bukkit.util;

public class Vector {
	private final double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Returns a new vector, while Bukkit's multiply changes this one in place.
	 */
	public Vector multiply(int m) { return new Vector(x * m, y * m, z * m); }
	public double getX() { return x; }
	public double getZ() { return z; }
	public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
