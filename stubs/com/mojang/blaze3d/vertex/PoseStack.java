// Stand-in: a plain pose of translation and scale, with no rotation.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class PoseStack {
	private final Deque<double[]> poses = new ArrayDeque<>(List.of(new double[]{0, 0, 0, 1, 1, 1}));

	public void m_85836_() { poses.push(pose()); }
	public void m_85849_() { poses.pop(); }
	/** Translation x, y, z, then scale x, y, z. */
	public double[] pose() { return poses.peek().clone(); }
	public void m_85837_(double x, double y, double z) { move(0, x, y, z); }
	public void m_85841_(float x, float y, float z) { move(3, x, y, z); }

	private void move(int at, double... by) {
		double[] p = poses.peek();
		for (int i = 0; i < 3; i++) p[at + i] = at == 0 ? p[i] + p[i + 3] * by[i] : p[at + i] * by[i];
	}
}
