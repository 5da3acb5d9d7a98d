/*
 * Sends a chosen item from client to server by its registry name, and crafts it there. Encode
 * writes the name as a string, and decode looks the item up again in Forge's item registry. The
 * handler, on the server thread, requires the sender's open container to be one of the two table
 * containers. It then requires madeAt to agree with that table, and finally requires the item's
 * Recipe to report canCraft before it calls craft.
 */
package ixtevan.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

import ixtevan.ava.blocks.colouring_table.GunColouringTableContainer;
import ixtevan.ava.blocks.crafting_table.GunCraftingTableContainer;
import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.miscs.IHasRecipe;
import ixtevan.ava.items.miscs.Recipe;

/**
 * Client to server: the item chosen on a table's screen, to be crafted from its recipe.
 */
public class CraftMessage
{
    /**
     * The item as the receiving side resolved it from the sent registry name.
     */
    private Item item;

    public CraftMessage(Item item)
    {
        this.item = item;
    }

    public static void encode(CraftMessage msg, PacketBuffer packetBuffer)
    {
        // Sends the full namespaced registry name, so the server resolves the same registered
        // item.
        packetBuffer.func_180714_a(msg.item.getRegistryName().toString());
    }

    public static CraftMessage decode(PacketBuffer packetBuffer)
    {
        return new CraftMessage(ForgeRegistries.ITEMS.getValue(new ResourceLocation(packetBuffer.func_218666_n())));
    }

    /**
     * Crafted only while the sender has open the container of the table that makes the item, and only when the
     * recipe is met.
     */
    public static void handle(CraftMessage message, Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() ->
        {
            ServerPlayerEntity player = ctx.get().getSender();
            // A null sender gives a null container, which fails both instanceof checks, so nothing
            // is crafted.
            Container open = player == null ? null : player.field_71070_bA;
            boolean colouring = open instanceof GunColouringTableContainer;
            if ((colouring || open instanceof GunCraftingTableContainer) && madeAt(message.item, colouring))
            {
                // The cast cannot fail here, because madeAt already required IHasRecipe.
                Recipe recipe = ((IHasRecipe) message.item).getRecipe();
                if (recipe.canCraft(player))
                    recipe.craft(player, message.item);
            }
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * The colouring table makes the skins, the crafting table every other item that has a recipe.
     */
    public static boolean madeAt(Item item, boolean colouring)
    {
        // Example: a recipe gun whose isMaster is false passes only when colouring is true. A
        // master gun, or any other IHasRecipe item, passes only when colouring is false. An item
        // without IHasRecipe never passes.
        return item instanceof IHasRecipe && colouring == (item instanceof AVAItemGun && !((AVAItemGun) item).isMaster());
    }
}
