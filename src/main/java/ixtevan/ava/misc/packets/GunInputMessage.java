/*
 * Packs one tick of held-gun input into four booleans: firing, fire, aim and reload. The server
 * handler runs the same run method as the client, on the sender. run always records the firing
 * state in the PlayerAction capability. Only when AVAEvent reports the player able does it toggle
 * aim, request a reload and fire, in that order, on the gun and stack AVAEvent returns.
 */
package ixtevan.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.network.NetworkEvent;

import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.misc.AVAEvent;
import ixtevan.ava.misc.cap.IPlayerAction;
import ixtevan.ava.misc.cap.PlayerAction;

/**
 * The held gun's input of one client tick: the attack key's state, a shot, an aim toggle and a reload. The client runs
 * it for its own view and sends it to the server, which runs the same on its player.
 */
public class GunInputMessage
{
    /**
     * firing is the attack key's held state; fire is a single shot in this tick.
     */
    private boolean firing;
    private boolean fire;
    private boolean aim;
    private boolean reload;

    public GunInputMessage(boolean firing, boolean fire, boolean aim, boolean reload)
    {
        this.firing = firing;
        this.fire = fire;
        this.aim = aim;
        this.reload = reload;
    }

    public static void encode(GunInputMessage msg, PacketBuffer packetBuffer)
    {
        // Four booleans in this order; decode reads them back in the same order, because Java
        // evaluates constructor arguments left to right.
        packetBuffer.writeBoolean(msg.firing).writeBoolean(msg.fire).writeBoolean(msg.aim).writeBoolean(msg.reload);
    }

    public static GunInputMessage decode(PacketBuffer packetBuffer)
    {
        return new GunInputMessage(packetBuffer.readBoolean(), packetBuffer.readBoolean(), packetBuffer.readBoolean(), packetBuffer.readBoolean());
    }

    public static void handle(GunInputMessage message, Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() ->
        {
            PlayerEntity player = ctx.get().getSender();
            // A null sender is skipped, so run always receives a real player.
            if (player != null) run(message, player);
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * The same on both sides: the gun's own methods decide whether it can fire or reload.
     */
    public static void run(GunInputMessage message, PlayerEntity player)
    {
        IPlayerAction capability = PlayerAction.getCap(player);
        // Stored before the availability check, so releasing the key is recorded even when no
        // usable gun is held.
        capability.setFiring(message.firing);
        if (!AVAEvent.isAvailable(player)) return;
        AVAItemGun gun = AVAEvent.getGun(player);
        ItemStack stack = AVAEvent.getHeldStack(player);
        if (message.aim)
        {
            // Flips the stored state rather than setting it, so two aim messages in a row leave
            // the player where they started.
            capability.setAiming(!capability.isAiming());
            // The scope sound plays on every toggle, both into and out of aim.
            player.field_70170_p.func_217384_a(null, player, gun.getScopeSound(), SoundCategory.PLAYERS, 1f, 1f);
        }
        // Reload is requested before fire, so in a tick carrying both, the gun's own fire method
        // sees the reload already begun.
        if (message.reload) gun.preReload(player, stack);
        if (message.fire) gun.fire(player.field_70170_p, player, stack);
    }
}
