// Stand-in for Minecraft's net.minecraft.item.ItemUseContext (see stubs/README.md): a player's held item used on a
// block. Names to check against the real game: func_195999_j getPlayer, func_195996_i getItem, func_195991_k getWorld,
// func_195995_a getPos, func_196000_l getFace.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class ItemUseContext {
    private final PlayerEntity player;
    private final ItemStack item;
    private final BlockRayTraceResult hit;

    public ItemUseContext(PlayerEntity player, Hand handIn, BlockRayTraceResult rayTraceResultIn) {
        this.player = player;
        this.item = player.func_184586_b(handIn);
        this.hit = rayTraceResultIn;
    }

    public PlayerEntity func_195999_j() {
        return player;
    }

    public ItemStack func_195996_i() {
        return item;
    }

    public World func_195991_k() {
        return player.field_70170_p;
    }

    public BlockPos func_195995_a() {
        return hit.func_216350_a();
    }

    public Direction func_196000_l() {
        return hit.func_216354_b();
    }
}
