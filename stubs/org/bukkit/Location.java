package org.bukkit;

/** Stand-in for Bukkit's location: a point in a world. */
public class Location {

	private final double x, y, z;

	public Location(World world, double x, double y, double z){
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX(){
		return x;
	}

	public double getY(){
		return y;
	}

	public double getZ(){
		return z;
	}

	@Override
	public String toString(){
		// Bukkit's Location also prints its world, yaw and pitch.
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
