// Stand-in.
package net.minecraft.core;

public enum Direction {
	DOWN(1, -1), UP(1, 1), NORTH(2, -1), SOUTH(2, 1), WEST(0, -1), EAST(0, 1);
	/** The axis (x 0, y 1, z 2) and the sign along it. */
	public final int axis, sign;
	final int[] step = new int[3];
	Direction(int axis, int sign) { this.axis = axis; this.sign = sign; step[axis] = sign; }
	public Direction opposite() { return values()[ordinal() ^ 1]; }
}
