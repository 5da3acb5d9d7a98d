/*
 * Builds the entity types for bullets, thrown grenades and dropped kits, then registers them with
 * a Forge registry in one call. Each type pairs a constructor reference with the MISC
 * classification and a hitbox size, and uses the same string for its builder id and its registry
 * name. Three grenade types share GrenadeEntity and differ only by their type object.
 */
package ixtevan.ava.entities;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraftforge.registries.IForgeRegistry;

import ixtevan.ava.entities.kits.AmmoKitEntity;
import ixtevan.ava.entities.kits.FirstAidKitEntity;
import ixtevan.ava.entities.shootables.BinocularRTBulletEntity;
import ixtevan.ava.entities.shootables.BulletEntity;
import ixtevan.ava.entities.throwables.GrenadeEntity;
import ixtevan.ava.entities.throwables.SmokeGrenadeEntity;

public class AVAEntities {

    /**
     * Bullets get a 0.1 by 0.1 hitbox; the builder is finished with its id, then given the name it
     * is registered under.
     */
    public static final EntityType<?> BULLET = EntityType.Builder.<BulletEntity>func_220322_a(BulletEntity::new, EntityClassification.MISC)
            .func_220321_a(0.1F, 0.1F).func_206830_a("bullet")
            .setRegistryName("bullet");

    /**
     * Shares the bullet's tiny hitbox but builds BinocularRTBulletEntity.
     */
    public static final EntityType<?> BINOCULAR_BULLET = EntityType.Builder.<BinocularRTBulletEntity>func_220322_a(BinocularRTBulletEntity::new, EntityClassification.MISC)
            .func_220321_a(0.1F, 0.1F).func_206830_a("binocular_bullet")
            .setRegistryName("binocular_bullet");


    /**
     * Grenades use a 0.3 by 0.3 hitbox; M67, MK3A2 and M116A1 all build GrenadeEntity, so only
     * their type objects tell them apart.
     */
    public static final EntityType<?> M67 = EntityType.Builder.<GrenadeEntity>func_220322_a(GrenadeEntity::new, EntityClassification.MISC)
            .func_220321_a(0.3F, 0.3F).func_206830_a("m67").setRegistryName("m67");

    public static final EntityType<?> MK3A2 = EntityType.Builder.<GrenadeEntity>func_220322_a(GrenadeEntity::new, EntityClassification.MISC)
            .func_220321_a(0.3F, 0.3F).func_206830_a("mk3a2").setRegistryName("mk3a2");

    public static final EntityType<?> M116A1 = EntityType.Builder.<GrenadeEntity>func_220322_a(GrenadeEntity::new, EntityClassification.MISC)
            .func_220321_a(0.3F, 0.3F).func_206830_a("m116a1").setRegistryName("m116a1");

    /**
     * The smoke grenade has the same hitbox but its own entity class.
     */
    public static final EntityType<?> M18 = EntityType.Builder.<SmokeGrenadeEntity>func_220322_a(SmokeGrenadeEntity::new, EntityClassification.MISC)
            .func_220321_a(0.3F, 0.3F).func_206830_a("m18").setRegistryName("m18");


    /**
     * Kits have the largest hitbox, 0.5 by 0.5.
     */
    public static final EntityType<?> AMMO_KIT = EntityType.Builder.<AmmoKitEntity>func_220322_a(AmmoKitEntity::new, EntityClassification.MISC)
            .func_220321_a(0.5F, 0.5F).func_206830_a("ammo_kit").setRegistryName("ammo_kit");

    public static final EntityType<?> FIRST_AID_KIT = EntityType.Builder.<FirstAidKitEntity>func_220322_a(FirstAidKitEntity::new, EntityClassification.MISC)
            .func_220321_a(0.5F, 0.5F).func_206830_a("first_aid_kit").setRegistryName("first_aid_kit");




    /**
     * Registers all eight types at once through a raw EntityType array.
     */
    public static void registerAll(IForgeRegistry<EntityType<?>> registry) {
        registry.registerAll(new EntityType[]{
                BULLET,
                BINOCULAR_BULLET,
                M67, MK3A2, M116A1, M18,
                AMMO_KIT, FIRST_AID_KIT
        });

    }

}
