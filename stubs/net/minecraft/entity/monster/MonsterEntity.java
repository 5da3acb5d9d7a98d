// Stand-in for Minecraft's net.minecraft.entity.monster.MonsterEntity (see stubs/README): only what the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

/**
 * The game's constructor also sets the experience value to 5; this stub does not.
 */
public abstract class MonsterEntity extends MobEntity {
    protected MonsterEntity(EntityType<? extends MonsterEntity> type, World worldIn) {
        super(type, worldIn);
    }
}
