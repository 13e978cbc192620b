// Stand-in.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
	public int m_123341_() { return x; }
	public int m_123342_() { return y; }
	public int m_123343_() { return z; }
	public BlockPos m_7494_() { return relative(Direction.UP); }
	public BlockPos m_7495_() { return relative(Direction.DOWN); }
	public BlockPos relative(Direction d) { return new BlockPos(x + d.step[0], y + d.step[1], z + d.step[2]); }
}
