// Stand-in for Minecraft's net.minecraft.entity.player.PlayerEntity (see stubs/README): only what the mod calls.
// Made from a name and UUID instead of a GameProfile, and concrete. A tick posts Forge's PlayerTickEvent START, runs
// the living tick (each stack's inventoryTick, falling, then onCollideWithPlayer of the entities it touches), closes a
// container it can no longer use, then posts PlayerTickEvent END. Chat sent to the player is kept in a list.
// openContainer is null while no container is open (the game keeps the player's own inventory container there).
// Stand-in helper: getReceivedMessages. Names to check against the real game: closeScreen, getScoreboardName.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    @Nullable
    public Container field_71070_bA;
    private final String name;
    private final List<ITextComponent> receivedMessages = new ArrayList<>();

    public PlayerEntity(World worldIn, String name, UUID uuid) {
        super(EntityType.PLAYER, worldIn);
        this.name = name;
        setUniqueId(uuid);
    }

    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.func_70071_h_();
        if (!field_70170_p.func_201670_d() && field_71070_bA != null && !field_71070_bA.func_75145_c(this)) closeScreen();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public void livingTick() {
        field_71071_by.tick();
        super.livingTick();
        if (func_110143_aJ() > 0.0F && !func_175149_v()) {
            // The game uses the union with the mount's box when riding; this stub always grows the
            // player's own box.
            for (Entity entity : field_70170_p.func_72839_b(this, func_174813_aQ().grow(1.0D, 0.5D, 1.0D))) {
                if (!entity.field_70128_L) entity.func_70100_b_(this);
            }
        }
    }

    @Override
    public float func_70047_e() {
        // Fixed at standing height; the game lowers the eyes when crouching or swimming.
        return 1.62F;
    }

    // A creative player takes no damage.
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Unlike the game, creative mode blocks every source here, void damage included, and no
        // difficulty scaling is applied first.
        return !field_71075_bZ.field_75098_d && amount != 0.0F && super.func_70097_a(source, amount);
    }

    public boolean func_184812_l_() {
        return field_71075_bZ.field_75098_d;
    }

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slotIn) {
        switch (slotIn) {
            case MAINHAND: return field_71071_by.getCurrentItem();
            case OFFHAND: return field_71071_by.field_184439_c.get(0);
            default: return field_71071_by.field_70460_b.get(slotIn.getIndex());
        }
    }

    @Override
    public void func_184201_a(EquipmentSlotType slotIn, ItemStack stack) {
        switch (slotIn) {
            case MAINHAND: field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack); break;
            case OFFHAND: field_71071_by.field_184439_c.set(0, stack); break;
            default: field_71071_by.field_70460_b.set(slotIn.getIndex(), stack);
        }
    }

    // Opening a container is the server player's part.
    public OptionalInt func_213829_a(@Nullable INamedContainerProvider container) {
        return OptionalInt.empty();
    }

    public void closeScreen() {
        if (field_71070_bA != null) field_71070_bA.onContainerClosed(this);
        field_71070_bA = null;
    }

    @Override
    public ITextComponent func_200200_C_() {
        return new StringTextComponent(name);
    }

    @Override
    public String getScoreboardName() {
        return name;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        receivedMessages.add(component);
    }

    public List<ITextComponent> getReceivedMessages() {
        return receivedMessages;
    }
}
