// Example for the stand-in host: loads the mod, then uses its leaves, a hanging bloom and the diffuser once each.
package example;

import com.daldador.foragersinsight.core.ForagersInsight;
import com.daldador.foragersinsight.core.registry.*;
import com.daldador.foragersinsight.common.block.entity.DiffuserBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;

public final class ForagersInsightExample {
	public static void main(String[] args) {
		FMLModContainer.load(ForagersInsight.class);
		ServerLevel level = new ServerLevel(new RandomSource(1));
		ServerPlayer player = new ServerPlayer();
		BlockPos leaves = new BlockPos(0, 5, 0), bloom = leaves.m_7495_(), at = new BlockPos(3, 1, 0);
		level.m_7731_(leaves, FIBlocks.BLOSSOMING_LILAC_LEAVES.get().m_49966_(), 3);
		while (level.m_46859_(bloom)) level.randomTick(leaves);
		level.m_8055_(bloom).m_60734_().m_6227_(level.m_8055_(bloom), level, bloom, player, InteractionHand.MAIN_HAND, new BlockHitResult());
		System.out.println("Lilac leaves grew a bloom; picked, it dropped " + level.popped.get(0).m_41613_() + " lilac bloom");
		level.m_7731_(at.m_7495_(), Blocks.STONE.m_49966_(), 3);
		FIItems.DIFFUSER.get().place(new BlockPlaceContext(level, player, new ItemStack(FIItems.DIFFUSER.get()), at));
		DiffuserBlockEntity diffuser = (DiffuserBlockEntity) level.m_7702_(at);
		diffuser.m_6836_(0, new ItemStack(FIItems.LILAC_BLOOM.get(), 3));
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42409_));
		level.m_8055_(at).m_60734_().m_6227_(level.m_8055_(at), level, at, player, InteractionHand.MAIN_HAND, new BlockHitResult());
		System.out.println("A diffuser lit on three lilac blooms gives off " + diffuser.getActiveScent().orElseThrow() + "; " + player.triggered);
	}
}
