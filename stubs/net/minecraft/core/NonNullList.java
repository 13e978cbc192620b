// Stand-in.
package net.minecraft.core;

import java.util.*;

/**
 * Accepts nulls, unlike the game's list.
 */
public class NonNullList<E> extends ArrayList<E> {
	private final E empty;

	private NonNullList(int size, E empty) { super(Collections.nCopies(size, empty)); this.empty = empty; }
	public static <E> NonNullList<E> m_122780_(int size, E empty) { return new NonNullList<>(size, empty); }
	public void clear() { Collections.fill(this, empty); }
}
