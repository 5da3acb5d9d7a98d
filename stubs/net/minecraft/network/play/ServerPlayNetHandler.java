// Stand-in for Minecraft's net.minecraft.network.play.ServerPlayNetHandler (see stubs/README.md).
// Names to check against the real game: the field player and sendPacket (MCP names); processTryUseItem (the real one
// takes a CPlayerTryUseItemPacket and goes through PlayerInteractionManager.processRightClick); processTryUseItemOnBlock
// (likewise CPlayerTryUseItemOnBlockPacket and PlayerInteractionManager.func_219441_a).
package net.minecraft.network.play;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.network.IPacket;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockRayTraceResult;

public class ServerPlayNetHandler {
    private final MinecraftServer server;
    private final NetworkManager netManager;
    public ServerPlayerEntity player;

    public ServerPlayNetHandler(MinecraftServer server, NetworkManager netManager, ServerPlayerEntity player) {
        this.server = server;
        this.netManager = netManager;
        this.player = player;
    }

    public void sendPacket(IPacket<?> packet) {
        netManager.sendPacket(packet);
    }

    /** The client used the item in its hand: the server player uses its own stack, the result replacing it. */
    public ActionResultType processTryUseItem(Hand hand) {
        // The game passes first for spectators and items on cooldown; this stub checks neither.
        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_190926_b()) return ActionResultType.PASS;
        ActionResult<ItemStack> result = stack.useItemRightClick(player.field_70170_p, player, hand);
        if (result.getResult() != stack) player.func_184611_a(hand, result.getResult());
        return result.getType();
    }

    /** The client clicked a block: the block's own action first; when it has none, the held item is used on it. */
    public ActionResultType processTryUseItemOnBlock(Hand hand, BlockRayTraceResult hit) {
        // The game skips the block's action for a sneaking player holding an item; this stub never
        // does.
        ActionResultType result = player.field_70170_p.func_180495_p(hit.func_216350_a()).func_227031_a_(player.field_70170_p, player, hand, hit);
        ItemStack stack = player.func_184586_b(hand);
        return result == ActionResultType.SUCCESS || stack.func_190926_b() ? result : stack.func_196084_a(new ItemUseContext(player, hand, hit));
    }

    public NetworkManager func_147298_b() {
        return netManager;
    }
}
