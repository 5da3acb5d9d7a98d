// Stand-in for Minecraft's net.minecraft.entity.monster.ZombieEntity (see stubs/README): only what the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ZombieEntity extends MonsterEntity {
    public ZombieEntity(EntityType<? extends ZombieEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    public float func_70047_e() {
        // Fixed here; the game gives a baby zombie 0.93 instead of 1.74.
        return 1.74F;
    }
}
