// Stand-in for Minecraft's net.minecraft.entity.LivingEntity (see stubs/README): only what the mod calls.
// Health, damage with the game's hurt-resistance rule, death (Forge's LivingDeathEvent, then LivingDropsEvent),
// removal 20 ticks after death (players stay for the host to respawn), and falling with the game's gravity and drag.
// Equipment of non-players is kept per slot. Names to check against the real game: lastDamage, deathTime, dead,
// damageEntity, livingTick.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.fml.network.NetworkHooks;

public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private float health;
    protected float lastDamage;
    public int deathTime;
    protected boolean dead;
    public float field_70761_aq;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World worldIn) {
        super(type, worldIn);
        for (EquipmentSlotType slot : EquipmentSlotType.values()) equipment.put(slot, ItemStack.field_190927_a);
        this.health = func_110138_aP();
    }

    // ---- health and damage

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float healthIn) {
        this.health = Math.max(0.0F, Math.min(healthIn, func_110138_aP()));
    }

    /**
     * Fixed at 20 here; the game reads the max-health attribute, so modifiers and other base
     * values change it.
     */
    public float func_110138_aP() {
        return 20.0F;
    }

    /**
     * The game first posts Forge's LivingHealEvent, which can change the amount; this stub does
     * not.
     */
    public void func_70691_i(float healAmount) {
        if (func_110143_aJ() > 0.0F) func_70606_j(func_110143_aJ() + healAmount);
    }

    @Override
    public boolean func_70089_S() {
        return !field_70128_L && func_110143_aJ() > 0.0F;
    }

    // Server side only. Within the second half of the 20-tick resistance only a bigger hit counts, and only by the
    // amount it exceeds the last one.
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p.func_201670_d() || func_110143_aJ() <= 0.0F) return false;
        if (field_70172_ad > 10) {
            if (amount <= lastDamage) return false;
            damageEntity(source, amount - lastDamage);
            lastDamage = amount;
        } else {
            lastDamage = amount;
            field_70172_ad = 20;
            damageEntity(source, amount);
        }
        if (func_110143_aJ() <= 0.0F) func_70645_a(source);
        return true;
    }

    /**
     * The game also applies armor, potion effects and absorption and posts LivingHurtEvent and
     * LivingDamageEvent; here the full amount comes off health.
     */
    protected void damageEntity(DamageSource source, float amount) {
        func_70606_j(func_110143_aJ() - amount);
    }

    public void func_70645_a(DamageSource cause) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause))) return;
        if (field_70128_L || dead) return;
        dead = true;
        if (!field_70170_p.func_201670_d()) {
            // This stub rolls no loot table, special drops or experience, so only items a listener
            // adds are spawned; looting is always 0.
            ArrayList<ItemEntity> drops = new ArrayList<>();
            if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, cause, drops, 0, cause.func_76346_g() instanceof PlayerEntity))) {
                drops.forEach(field_70170_p::func_217376_c);
            }
        }
    }

    // ---- equipment

    public ItemStack func_184582_a(EquipmentSlotType slotIn) {
        return equipment.get(slotIn);
    }

    public void func_184201_a(EquipmentSlotType slotIn, ItemStack stack) {
        equipment.put(slotIn, stack);
    }

    public ItemStack func_184586_b(Hand hand) {
        return func_184582_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND);
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack);
    }

    public ItemStack func_184614_ca() {
        return func_184582_a(EquipmentSlotType.MAINHAND);
    }

    public ItemStack func_184592_cb() {
        return func_184582_a(EquipmentSlotType.OFFHAND);
    }

    public HandSide func_184591_cq() {
        return HandSide.RIGHT;
    }

    public boolean func_184613_cA() {
        return false;
    }

    @Override
    public boolean func_70067_L() {
        return !field_70128_L;
    }

    // ---- ticking

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        livingTick();
        field_70761_aq = field_70177_z;
    }

    @Override
    public void func_70030_z() {
        super.func_70030_z();
        if (field_70172_ad > 0) --field_70172_ad;
        if (func_110143_aJ() <= 0.0F && ++deathTime == 20 && !(this instanceof PlayerEntity)) func_70106_y();
    }

    // Moves by the motion, then applies gravity (0.08) and drag (0.98 up/down; 0.91 sideways, 0.546 on the ground).
    public void livingTick() {
        func_213315_a(MoverType.SELF, func_213322_ci());
        Vec3d motion = func_213322_ci();
        // 0.6 is the game's default slipperiness; the game reads the block underfoot, so ice and
        // slime act like stone here.
        double friction = field_70122_E ? 0.6F * 0.91F : 0.91F;
        func_213293_j(motion.field_72450_a * friction, (motion.field_72448_b - (func_189652_ae() ? 0.0D : 0.08D)) * 0.98F, motion.field_72449_c * friction);
    }

    // ---- saving and spawning

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_213281_b(CompoundNBT compound) {
        compound.func_74776_a("Health", func_110143_aJ());
    }

    @Override
    protected void func_70037_a(CompoundNBT compound) {
        if (compound.func_74764_b("Health")) func_70606_j(compound.func_74760_g("Health"));
    }

    // The game uses its own spawn packet for vanilla mobs; the stand-in uses Forge's, which any registered type can use.
    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
