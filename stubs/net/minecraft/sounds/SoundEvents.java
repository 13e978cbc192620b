// Stand-in.
package net.minecraft.sounds;

public final class SoundEvents {
	public static final SoundEvent f_11774_ = new SoundEvent("block.bubble_column.upwards_ambient");
	public static final SoundEvent f_11784_ = new SoundEvent("block.campfire.crackle");
	public static final SoundEvent f_11942_ = new SoundEvent("item.flintandsteel.use");
	public static final SoundEvent f_12457_ = new SoundEvent("block.sweet_berry_bush.pick_berries");
}
