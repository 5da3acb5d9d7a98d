// Stand-in for Minecraft's net.minecraft.entity.Entity (see stubs/README): only what the mod calls.
// Movement collides with full-cube blocks as the game's does (Y first, then the larger of X/Z), without stepping.
// Saving writes position, motion, rotation, UUID and Forge's capabilities ("ForgeCaps"), then writeAdditional.
// Names to check against the real game (MCP names): lastTickPosY, collidedHorizontally, collidedVertically, getType,
// setEntityId, setUniqueId, setWorld, setRawPosition, setBoundingBox, setSneaking, setNoGravity, getDistanceSq,
// getTeam, getScoreboardName, getPermissionLevel, shouldReceiveErrors, writeWithoutTypeId, read.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.IPacket;
import net.minecraft.scoreboard.Team;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> implements ICommandSource {
    private static final AtomicInteger NEXT_ENTITY_ID = new AtomicInteger();
    private static final double EPSILON = 1.0E-7D;

    private final EntityType<?> type;
    private int entityId = NEXT_ENTITY_ID.incrementAndGet();
    protected UUID entityUniqueID = UUID.randomUUID();
    public World field_70170_p;
    protected final Random field_70146_Z = new Random();
    private double posX, posY, posZ;
    public double field_70142_S, lastTickPosY, field_70136_U;
    private Vec3d motion = Vec3d.ZERO;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    private AxisAlignedBB boundingBox;
    private final float width, height;
    public boolean field_70122_E;
    public boolean collidedHorizontally, collidedVertically;
    public boolean field_70128_L;
    public boolean field_70145_X;
    public boolean field_70158_ak;
    public boolean field_70160_al;
    public int field_70172_ad;
    public int field_70173_aa;
    protected boolean inWater;
    private boolean sprinting, sneaking, swimming, noGravity;

    public Entity(EntityType<?> entityTypeIn, World worldIn) {
        super(Entity.class);
        this.type = entityTypeIn;
        this.field_70170_p = worldIn;
        this.width = entityTypeIn.getWidth();
        this.height = entityTypeIn.getHeight();
        func_70107_b(0.0D, 0.0D, 0.0D);
        func_70088_a();
        // The game also posts Forge's EntityConstructing event before gathering capabilities and
        // sets up a synced data manager; this stub does neither.
        gatherCapabilities();
    }

    public EntityType<?> getType() {
        return type;
    }

    public int func_145782_y() {
        return entityId;
    }

    // The host gives a client copy the server entity's id.
    public void setEntityId(int id) {
        this.entityId = id;
    }

    public UUID func_110124_au() {
        return entityUniqueID;
    }

    public void setUniqueId(UUID uniqueIdIn) {
        this.entityUniqueID = uniqueIdIn;
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    public void setWorld(World worldIn) {
        this.field_70170_p = worldIn;
    }

    @Nullable
    public MinecraftServer func_184102_h() {
        return field_70170_p.getServer();
    }

    // ---- position, motion, box

    public double func_226277_ct_() {
        return posX;
    }

    public double func_226278_cu_() {
        return posY;
    }

    public double func_226281_cx_() {
        return posZ;
    }

    public double func_226280_cw_() {
        return posY + func_70047_e();
    }

    public Vec3d func_213303_ch() {
        return new Vec3d(posX, posY, posZ);
    }

    public BlockPos func_180425_c() {
        return new BlockPos(this);
    }

    public void setRawPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    // Sets the position and puts the box (the type's size) around it.
    public void func_70107_b(double x, double y, double z) {
        setRawPosition(x, y, z);
        float w = width / 2.0F;
        setBoundingBox(new AxisAlignedBB(x - w, y, z - w, x + w, y + height, z + w));
    }

    /**
     * Unlike the game's version, this stub does not clamp x and z to plus or minus 30,000,000
     * before setting the position.
     */
    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        field_70177_z = yaw % 360.0F;
        field_70125_A = MathHelper.clamp(pitch, -90.0F, 90.0F) % 360.0F;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        func_70107_b(x, y, z);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70142_S = x;
        lastTickPosY = y;
        field_70136_U = z;
        field_70177_z = yaw;
        field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    public Vec3d func_213322_ci() {
        return motion;
    }

    public void func_213317_d(Vec3d motionIn) {
        this.motion = motionIn;
    }

    public void func_213293_j(double x, double y, double z) {
        func_213317_d(new Vec3d(x, y, z));
    }

    protected static double func_213296_b(Vec3d vec) {
        return vec.field_72450_a * vec.field_72450_a + vec.field_72449_c * vec.field_72449_c;
    }

    public AxisAlignedBB func_174813_aQ() {
        return boundingBox;
    }

    public void setBoundingBox(AxisAlignedBB bb) {
        this.boundingBox = bb;
    }

    public float func_213311_cf() {
        return width;
    }

    public float func_213302_cg() {
        return height;
    }

    public float func_70047_e() {
        return height * 0.85F;
    }

    public double getDistanceSq(double x, double y, double z) {
        double dx = posX - x, dy = posY - y, dz = posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- flags

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public boolean func_70051_ag() {
        return sprinting;
    }

    public void func_70031_b(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean func_225608_bj_() {
        return sneaking;
    }

    public void setSneaking(boolean keyDownIn) {
        this.sneaking = keyDownIn;
    }

    public boolean func_203007_ba() {
        return swimming;
    }

    public boolean func_70090_H() {
        return inWater;
    }

    public boolean func_189652_ae() {
        return noGravity;
    }

    public void setNoGravity(boolean noGravityIn) {
        this.noGravity = noGravityIn;
    }

    public boolean func_175149_v() {
        return false;
    }

    public boolean func_70067_L() {
        return false;
    }

    // ---- ticking

    public void func_70071_h_() {
        func_70030_z();
    }

    public void func_70030_z() {
        field_70127_C = field_70125_A;
        field_70126_B = field_70177_z;
        inWater = false;
        AxisAlignedBB bb = boundingBox;
        // Any liquid material in the box counts as water here, lava included, with no check of the
        // fluid's surface height; the game counts only water. Fire, lava damage, portals and
        // falling out of the world, which the game's base tick handles, are not handled here.
        for (int x = MathHelper.floor(bb.minX); x < Math.ceil(bb.maxX); x++)
            for (int y = MathHelper.floor(bb.field_72338_b); y < Math.ceil(bb.field_72337_e); y++)
                for (int z = MathHelper.floor(bb.minZ); z < Math.ceil(bb.maxZ); z++)
                    if (field_70170_p.func_180495_p(new BlockPos(x, y, z)).func_185904_a().isLiquid()) inWater = true;
        swimming = sprinting && inWater;
    }

    // Moves by the vector, stopped by blocks; sets onGround and zeroes the motion along the blocked axes.
    public void func_213315_a(MoverType typeIn, Vec3d movement) {
        if (field_70145_X) {
            setBoundingBox(boundingBox.offset(movement.field_72450_a, movement.field_72448_b, movement.field_72449_c));
            resetPositionToBB();
            return;
        }
        // Unlike the game's move, this stub keeps no fall distance and deals no fall damage,
        // ignores collidable entities such as boats, makes no landing or walking calls to blocks,
        // applies no block speed factor and never backs a sneaking player off a ledge.
        Vec3d allowed = getAllowedMovement(movement);
        if (allowed.func_189985_c() > EPSILON) {
            setBoundingBox(boundingBox.offset(allowed.field_72450_a, allowed.field_72448_b, allowed.field_72449_c));
            resetPositionToBB();
        }
        collidedHorizontally = movement.field_72450_a != allowed.field_72450_a || movement.field_72449_c != allowed.field_72449_c;
        collidedVertically = movement.field_72448_b != allowed.field_72448_b;
        field_70122_E = collidedVertically && movement.field_72448_b < 0.0D;
        func_213293_j(movement.field_72450_a != allowed.field_72450_a ? 0.0D : motion.field_72450_a,
                collidedVertically ? 0.0D : motion.field_72448_b,
                movement.field_72449_c != allowed.field_72449_c ? 0.0D : motion.field_72449_c);
    }

    private void resetPositionToBB() {
        setRawPosition((boundingBox.minX + boundingBox.maxX) / 2.0D, boundingBox.field_72338_b, (boundingBox.minZ + boundingBox.maxZ) / 2.0D);
    }

    private Vec3d getAllowedMovement(Vec3d vec) {
        AxisAlignedBB bb = boundingBox;
        double x = vec.field_72450_a, y = vec.field_72448_b, z = vec.field_72449_c;
        AxisAlignedBB reach = bb.func_216361_a(vec);
        boolean zFirst = Math.abs(x) < Math.abs(z);
        if (y != 0.0D) {
            y = offset(reach, bb, Direction.Axis.Y, y);
            if (y != 0.0D) bb = bb.offset(0.0D, y, 0.0D);
        }
        if (zFirst && z != 0.0D) {
            z = offset(reach, bb, Direction.Axis.Z, z);
            if (z != 0.0D) bb = bb.offset(0.0D, 0.0D, z);
        }
        if (x != 0.0D) {
            x = offset(reach, bb, Direction.Axis.X, x);
            if (!zFirst && x != 0.0D) bb = bb.offset(x, 0.0D, 0.0D);
        }
        if (!zFirst && z != 0.0D) z = offset(reach, bb, Direction.Axis.Z, z);
        return new Vec3d(x, y, z);
    }

    // How far the box can go along the axis before touching a solid block within 'reach'.
    private double offset(AxisAlignedBB reach, AxisAlignedBB bb, Direction.Axis axis, double distance) {
        for (int bx = MathHelper.floor(reach.minX); bx < Math.ceil(reach.maxX); bx++)
            for (int by = MathHelper.floor(reach.field_72338_b); by < Math.ceil(reach.field_72337_e); by++)
                for (int bz = MathHelper.floor(reach.minZ); bz < Math.ceil(reach.maxZ); bz++) {
                    BlockPos p = new BlockPos(bx, by, bz);
                    if (!field_70170_p.func_180495_p(p).func_185904_a().blocksMovement()) continue;
                    AxisAlignedBB c = new AxisAlignedBB(p);
                    boolean ox = bb.minX < c.maxX - EPSILON && bb.maxX > c.minX + EPSILON;
                    boolean oy = bb.field_72338_b < c.field_72337_e - EPSILON && bb.field_72337_e > c.field_72338_b + EPSILON;
                    boolean oz = bb.minZ < c.maxZ - EPSILON && bb.maxZ > c.minZ + EPSILON;
                    double lo, hi, cLo, cHi;
                    if (axis == Direction.Axis.X && oy && oz) { lo = bb.minX; hi = bb.maxX; cLo = c.minX; cHi = c.maxX; }
                    else if (axis == Direction.Axis.Y && ox && oz) { lo = bb.field_72338_b; hi = bb.field_72337_e; cLo = c.field_72338_b; cHi = c.field_72337_e; }
                    else if (axis == Direction.Axis.Z && ox && oy) { lo = bb.minZ; hi = bb.maxZ; cLo = c.minZ; cHi = c.maxZ; }
                    else continue;
                    if (distance > 0.0D && hi <= cLo + EPSILON) distance = Math.min(distance, cLo - hi);
                    else if (distance < 0.0D && lo >= cHi - EPSILON) distance = Math.max(distance, cHi - lo);
                }
        return Math.abs(distance) < EPSILON ? 0.0D : distance;
    }

    // Pushes the entity toward the nearest open side (north, south, west, east or up) of the block it is in.
    protected void func_213282_i(double x, double y, double z) {
        BlockPos pos = new BlockPos(x, y, z);
        double[] inBlock = {x - pos.getX(), y - pos.getY(), z - pos.getZ()};
        Direction direction = Direction.UP;
        double best = Double.MAX_VALUE;
        for (Direction d : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST, Direction.UP}) {
            // The game treats a side as open unless its block has a full-cube collision shape;
            // this stub treats any block whose material blocks movement as closed, slabs included.
            if (field_70170_p.func_180495_p(pos.offset(d)).func_185904_a().blocksMovement()) continue;
            double fraction = inBlock[d.func_176740_k().ordinal()];
            double dist = d.getXOffset() + d.getYOffset() + d.getZOffset() > 0 ? 1.0D - fraction : fraction;
            if (dist < best) {
                best = dist;
                direction = d;
            }
        }
        float push = field_70146_Z.nextFloat() * 0.2F + 0.1F;
        float sign = direction.getXOffset() + direction.getYOffset() + direction.getZOffset();
        Vec3d slowed = func_213322_ci().func_186678_a(0.75D);
        switch (direction.func_176740_k()) {
            case X: func_213293_j(sign * push, slowed.field_72448_b, slowed.field_72449_c); break;
            case Y: func_213293_j(slowed.field_72450_a, sign * push, slowed.field_72449_c); break;
            default: func_213293_j(slowed.field_72450_a, slowed.field_72448_b, sign * push);
        }
    }

    // ---- interaction

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public void func_70100_b_(PlayerEntity entityIn) {
    }

    @Nullable
    public Team getTeam() {
        return field_70170_p.getScoreboard().getPlayersTeam(getScoreboardName());
    }

    public String getScoreboardName() {
        return entityUniqueID.toString();
    }

    public boolean func_184191_r(Entity entityIn) {
        Team team = getTeam();
        return team != null && team.isSameTeam(entityIn.getTeam());
    }

    /**
     * Unlike the game, this stub has no custom names, so an entity is always named by its type;
     * the game's display name also adds team formatting and a hover event.
     */
    public ITextComponent func_200200_C_() {
        return new TranslationTextComponent(type.getTranslationKey());
    }

    public ITextComponent func_145748_c_() {
        return func_200200_C_();
    }

    // ---- commands and chat

    @Override
    public void func_145747_a(ITextComponent component) {
    }

    public int getPermissionLevel() {
        return 0;
    }

    public CommandSource func_195051_bN() {
        return new CommandSource(this, func_213303_ch(), field_70170_p instanceof ServerWorld ? (ServerWorld) field_70170_p : null,
                getPermissionLevel(), func_200200_C_().getString(), func_145748_c_(), func_184102_h(), this);
    }

    @Override
    public boolean shouldReceiveErrors() {
        return true;
    }

    // ---- saving (position, motion, rotation, UUID, Forge capabilities, then the subclass's data)

    public CompoundNBT writeWithoutTypeId(CompoundNBT compound) {
        // The game stores Pos and Motion as lists of three doubles and yaw and pitch as a Rotation
        // list, and writes more tags (fire, air, fall distance, custom name, no-gravity and
        // others), so tags written here do not match a game-saved entity.
        CompoundNBT pos = new CompoundNBT();
        pos.putDouble("X", posX);
        pos.putDouble("Y", posY);
        pos.putDouble("Z", posZ);
        compound.func_218657_a("Pos", pos);
        CompoundNBT mot = new CompoundNBT();
        mot.putDouble("X", motion.field_72450_a);
        mot.putDouble("Y", motion.field_72448_b);
        mot.putDouble("Z", motion.field_72449_c);
        compound.func_218657_a("Motion", mot);
        compound.func_74776_a("Yaw", field_70177_z);
        compound.func_74776_a("Pitch", field_70125_A);
        compound.func_74757_a("OnGround", field_70122_E);
        compound.func_218657_a("UUID", NBTUtil.func_186862_a(entityUniqueID));
        CompoundNBT caps = serializeCaps();
        if (caps != null) compound.func_218657_a("ForgeCaps", caps);
        func_213281_b(compound);
        return compound;
    }

    public void read(CompoundNBT compound) {
        CompoundNBT pos = compound.func_74775_l("Pos"), mot = compound.func_74775_l("Motion");
        // The game zeroes any saved motion component above 10 in size; this stub restores it
        // unchanged.
        func_213293_j(mot.getDouble("X"), mot.getDouble("Y"), mot.getDouble("Z"));
        func_70012_b(pos.getDouble("X"), pos.getDouble("Y"), pos.getDouble("Z"), compound.func_74760_g("Yaw"), compound.func_74760_g("Pitch"));
        field_70122_E = compound.func_74767_n("OnGround");
        if (compound.func_74764_b("UUID")) entityUniqueID = NBTUtil.func_186860_b(compound.func_74775_l("UUID"));
        if (compound.func_74764_b("ForgeCaps")) deserializeCaps(compound.func_74775_l("ForgeCaps"));
        func_70037_a(compound);
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(CompoundNBT compound);

    protected abstract void func_213281_b(CompoundNBT compound);

    public abstract IPacket<?> func_213297_N();

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + func_200200_C_().getString() + "/" + entityId + ", " + posX + ", " + posY + ", " + posZ + "]";
    }
}
