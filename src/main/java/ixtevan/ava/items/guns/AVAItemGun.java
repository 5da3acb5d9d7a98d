/*
 * A gun item that keeps each stack's state in integer NBT tags made by initTags: rounds, fire and
 * run animation phases, shot cooldown, reload progress and an interact counter. The constructor
 * turns the raw numbers from the nested Properties builder into tick- and angle-scale values, and
 * links skin variants to a master gun. Each func_77663_a call advances those counters and finishes
 * a reload once it is due. fire checks firable, spawns a bullet, pushes spread, recoil and shake
 * into the player's IPlayerAction capability, spends a round and calls preReload when the gun is
 * empty. The stack's damage is kept equal to maxAmmo minus the "ammo" tag.
 */
package ixtevan.ava.items.guns;

import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.UseAction;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import ixtevan.ava.entities.shootables.BulletEntity;
import ixtevan.ava.items.miscs.IHasRecipe;
import ixtevan.ava.items.miscs.Recipe;
import ixtevan.ava.misc.AVAItemGroups;
import ixtevan.ava.misc.AVASounds;
import ixtevan.ava.misc.cap.IPlayerAction;
import ixtevan.ava.misc.cap.PlayerAction;
import ixtevan.ava.misc.renderers.ICustomBakedModelGetter;

public class AVAItemGun extends Item implements IHasRecipe{
	protected final int range;
	protected final float damage;
	protected final int ticksPerShot;
	protected final int maxAmmo;
	protected final Item magazineType;
	protected final float stability;
	protected final float accuracy;
	protected final int reloadTime;
	protected SoundEvent shootSound;
	protected SoundEvent reloadSound;
	protected SoundEvent scopeSound;
	protected int scopeType;
	protected final boolean auto;
	protected boolean hasCrosshair;
	protected final boolean requireAim;
	protected final boolean reloadInteractable;
	protected float mobility;
	protected float volume;
	protected float initialAccuracy;
	protected final boolean silenced;
	protected final int fireAnimation;
	protected final Recipe recipe;
	protected final int heldAnimation;
	protected final int runAnimation;
	protected final Properties gunProperties;
	
	/**
	 * Gun whose skin family this one belongs to; a gun built without skinned(...) is its own
	 * master, so isMaster is true for it.
	 */
	protected final AVAItemGun master;
	/**
	 * A master's list holds the master first, then every gun later built with skinned(master); a
	 * skin's own list stays empty.
	 */
	public ArrayList<AVAItemGun> subGuns = new ArrayList<AVAItemGun>();
	
	//skin system
	@OnlyIn(Dist.CLIENT)
	private ICustomBakedModelGetter bakedModelgetter;
	
	/**
	 * When the builder leaves recoilRefund at 0, this takes the converted stability, about 0.975
	 * with default properties.
	 */
	public final float recoilRefund;
	/**
	 * Fixed UUID, so the movement modifier built in getAttributeModifiers has the same identity on
	 * every call.
	 */
	protected static final UUID MOVEMENT_SPEED_MODIFIER = UUID.fromString("2A52D429-3349-462E-9191-78783205BFBE");
	
	public AVAItemGun(Properties gunProperties, Recipe recipe) {
		super(new Item.Properties().func_200917_a(1).func_200916_a(AVAItemGroups.MAIN).func_200918_c(gunProperties.maxAmmo));
		this.gunProperties = gunProperties;
		this.magazineType = gunProperties.magazineType;
		this.maxAmmo = gunProperties.maxAmmo;
		// Integer division: the default 70 gives 3, and any raw range below 19 gives 0.
		this.range = gunProperties.range/19;
		this.damage = gunProperties.damage/5;
		// Raw speed becomes ticks between shots: the default 7.5 gives round(2.67) = 3.
		this.ticksPerShot = Math.round(20/gunProperties.speed);
		// A higher raw stability gives a smaller value: the default 50 gives 25 / 25.64 ≈ 0.975,
		// which scales recoil, shake and the spread cap.
		this.stability = 25/(gunProperties.stability/1.95f);
		// A higher raw accuracy gives less spread: the default 50 gives (100 − 43.48) / 175 ≈
		// 0.323.
		this.accuracy = (100 - gunProperties.accuracy/1.15f)/175;
		// Seconds become ticks, so the default 1 gives 20.
		this.reloadTime = Math.round(gunProperties.reloadTime*20);
		this.shootSound = gunProperties.shootSound;
		this.reloadSound = gunProperties.reloadSound;
		this.scopeSound = gunProperties.scopeSound;
		this.scopeType = gunProperties.scopeType;
		this.auto = gunProperties.auto;
		this.hasCrosshair = gunProperties.hasCrosshair;
		this.requireAim = gunProperties.requireAim;
		// Registers every getter that was added through addProperty, such as the "run" and "fire"
		// getters.
		for(ResourceLocation loc : gunProperties.properties.keySet()) {
			this.func_185043_a(loc, gunProperties.properties.get(loc));
		}
		this.reloadInteractable = gunProperties.reloadInteractable;
		this.mobility = gunProperties.mobility;
		this.volume = gunProperties.volume;
		this.heldAnimation = gunProperties.heldAnimation;
		this.runAnimation = gunProperties.runAnimation;
		// -1 means unset, so first-shot spread reuses the converted accuracy; any other value goes
		// through the same formula.
		this.initialAccuracy = gunProperties.initialAccuracy == -1? this.accuracy:(100 - gunProperties.initialAccuracy/1.15f)/175;
		this.silenced = gunProperties.silenced;
		// -1 makes the fire phase last as long as the cooldown between shots.
		this.fireAnimation = gunProperties.fireAnimation == -1? this.ticksPerShot:gunProperties.fireAnimation;
		this.recipe = recipe;
		// Each gun is built with either a master given by skinned(...), which then lists it, or no
		// master, in which case it is its own master and the first entry of its own list.
		if(gunProperties.master != null) {
			this.master = gunProperties.master;
			gunProperties.master.subGuns.add(this);
		}
		else {
			this.master = this;
			this.subGuns.add(this);
		}
		
		this.recoilRefund = gunProperties.recoilRefund == 0? this.stability : gunProperties.recoilRefund;
	}
	

	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
		// Returns before touching any tags unless the holder is a PlayerEntity and func_70089_S()
		// holds.
		if(entityIn instanceof PlayerEntity == false || entityIn.func_70089_S() == false) return;
		
		PlayerEntity player = (PlayerEntity)entityIn;
		CompoundNBT compound = initTags(stack);
		IPlayerAction capability =  PlayerAction.getCap(player);
		//keep the item damage in sync with the stored ammo
		if(compound.func_74762_e("ammo") != stack.func_77958_k() - this.getDamage(stack)) {
			stack.func_196085_b(this.maxAmmo - compound.func_74762_e("ammo"));
		}
		// The cooldown set by fire counts down once per call, and firable needs it at zero, so the
		// default 3 blocks firing for three calls.
		if(compound.func_74762_e("ticks")>0) compound.func_74768_a("ticks", compound.func_74762_e("ticks")-1);
		// Moving off the gun clears the reload, fire and run phases, so a reload never completes
		// on an unselected gun.
		if(!isSelected) {
			compound.func_74768_a("reload", 0);
			compound.func_74768_a("fire", 0);
			compound.func_74768_a("run", 0);
		}
		else if(player.func_70051_ag() && player.field_70122_E && !player.func_225608_bj_() && compound.func_74762_e("run")==0 && compound.func_74762_e("reload")==0 && !capability.isFiring()) {
			compound.func_74768_a("run", 1);
		}
		else if((!player.func_70051_ag() || !player.field_70122_E || player.func_225608_bj_() || compound.func_74762_e("reload")!=0 || capability.isFiring()) && compound.func_74762_e("run") != 0){
			compound.func_74768_a("run", 0);
		}
		//advance the run animation, looping after 12 ticks
		if(compound.func_74762_e("run")>0) {
			// run cycles 1 to 12 and then back to 1; regularRunAnimation maps phases 1–3, 4–6, 7–9
			// and 10–12 to poses 1, 2, 3 and 2.
			if(compound.func_74762_e("run")>=12) {
				compound.func_74768_a("run", 1);
			}
			else compound.func_74768_a("run", compound.func_74762_e("run")+1);
		}
		
		// fire sets this phase to 1. With fireAnimation 3 it goes 1 → 2 → 3, and the call that
		// reaches 3 resets it to 0.
		if(compound.func_74762_e("fire")>0) {
			compound.func_74768_a("fire", compound.func_74762_e("fire")+1);
			if(compound.func_74762_e("fire")>=this.fireAnimation) {
				compound.func_74768_a("fire", 0);
			}
		}
		
		// While interact is positive, each call holds reload at zero and raises interact, which
		// resets once it reaches 2.
		if(compound.func_74762_e("interact")>0) {
			compound.func_74768_a("reload", 0);
			compound.func_74768_a("interact", compound.func_74762_e("interact")+1);
			if(compound.func_74762_e("interact")>=2) {
				compound.func_74768_a("interact", 0);
			}
		}
		
		// preReload sets reload to 1. With a reloadTime of 20, the call that raises it to 20 runs
		// reload.
		if(compound.func_74762_e("reload")>0){
			compound.func_74768_a("reload", compound.func_74762_e("reload")+1);
			if(compound.func_74762_e("reload")>=reloadTime) {
				reload(compound, player, stack);
			}
		}
		
		stack.func_77982_d(compound);
	}
	
	protected void reload(CompoundNBT compound, PlayerEntity player, ItemStack stack) {
		// Loops one magazine at a time until the gun is full or no magazine is left, or, for
		// reload-interactable guns, until an interact is pending. The field_75098_d flag lets the
		// loop fill the gun without a magazine.
		while((this.getSlotForMagazine(player) != -1 || player.field_71075_bZ.field_75098_d) && compound.func_74762_e("ammo")<this.maxAmmo && (!reloadInteractable || compound.func_74762_e("interact")==0)) {	
			
			int slot = this.getSlotForMagazine(player);
			// need is the number of missing rounds, read from the stack damage that the end of
			// each pass rewrites, so the next pass sees the new count.
			int need = stack.func_77952_i();
			int have = this.maxAmmo - need;
			int amount = need;
			
			// A magazine's rounds are maxAmmo minus its damage. Example with maxAmmo 30 and 10
			// rounds loaded, so need = 20: a magazine at damage 5 holds 25 rounds, gives 20 and is
			// left at damage 25. A magazine at damage 15 holds 15 rounds, which are all loaded,
			// giving 25 rounds, and the loop goes on to the next magazine.
			if(!player.field_71075_bZ.field_75098_d) {
				if(slot == -1) break;
				ItemStack mag = player.field_71071_by.func_70301_a(slot);
				amount = maxAmmo - mag.func_77952_i();
				if(amount > need) {
					mag.func_196085_b(mag.func_77952_i() + need);
					amount = need;
				}
				else mag.func_190918_g(1);
			}
			
			compound.func_74768_a("ammo", amount + have);
			stack.func_196085_b(this.maxAmmo - (amount + have));
		}
		
		// Cleared even when the loop stops early, so a partial reload ends instead of staying in
		// progress.
		compound.func_74768_a("reload", 0);
	}
	
	public void fire(World world, PlayerEntity player, ItemStack stack) {
		if(!this.firable(player, stack)) return;
		
		world.func_217384_a(null, player, getShootSound(), SoundCategory.PLAYERS, getVolume(), 1f);
		
		CompoundNBT compound = initTags(stack);
		// firable lets reload-interactable guns shoot during a reload, and the shot cancels that
		// reload.
		if(reloadInteractable) compound.func_74768_a("reload", 0);
		IPlayerAction capability = PlayerAction.getCap(player);

		float multiplier = this.getMultiplier(player);
		// modify is true, so the new spread is stored in the capability and the next shot builds
		// on it.
		float spread = this.spread(capability, player, multiplier, true);
		
		// The bullet is spawned only where func_201670_d() is false; recoil, shake and the tag
		// changes below run on both sides.
		if(!world.func_201670_d()) {
			this.summonBullet(world, player, spread);
		}
		
		
		// Recoil must come before shake, because shake reads the recoil value updated here.
		this.recoil(capability, player, multiplier);
		this.shake(capability, player, multiplier);
		
		compound.func_74768_a("ticks", ticksPerShot);
		compound.func_74768_a("fire", 1);
		
		//occasionally alert nearby monsters to the shooter
		if(!player.field_71075_bZ.field_75098_d && field_77697_d.nextInt(this.silenced?100:35) == 0){
			List<MonsterEntity> monsters = world.func_225317_b(MonsterEntity.class,player.func_174813_aQ().func_186662_g(25));
			for(MonsterEntity monster : monsters) {
				monster.func_70624_b(player);
			}
		}
		
		// The ammo tag and the damage change together, so the sync check in func_77663_a finds
		// nothing to correct.
		if(!player.field_71075_bZ.field_75098_d) {
			compound.func_74768_a("ammo", compound.func_74762_e("ammo")-1);
			stack.func_196085_b(stack.func_77952_i()+1);
		}
		
		// An empty magazine starts a reload at once, if a magazine or the flag allows one.
		if(compound.func_74762_e("ammo")==0 && this.reloadable(player, stack)) {
			preReload(player, stack);
		}
	}
	
	//larger while airborne, smaller while sneaking
	public float getMultiplier(PlayerEntity player) {
		// The factors multiply, so airborne and sneaking at once give 1.95 × 0.55 ≈ 1.07.
		float multiplier = 1;
		if(!player.field_70122_E) multiplier *= 1.95;
	    if(player.func_225608_bj_()) multiplier *= 0.55;
		return multiplier;
	}
	
	protected void summonBullet(World world,PlayerEntity player, float spread) {
		// Range and damage passed here are the converted values, for example 3 and 1 with
		// defaults.
		BulletEntity bullet = new BulletEntity(world, player, this, range, damage, spread);
		world.func_217376_c(bullet);
	}
	
	public void preReload(PlayerEntity player, ItemStack stack) {
		// The reloadable check makes a call while already reloading, or while full, do nothing. A
		// call that does start a reload also ends the fire phase and turns aiming off.
		CompoundNBT compound = initTags(stack);
		if(this.reloadable(player, stack)) {
			player.func_130014_f_().func_217384_a(null, player, getReloadSound(), SoundCategory.PLAYERS, getVolume(), 1f);
			compound.func_74768_a("reload", 1);
			compound.func_74768_a("fire", 0);
			IPlayerAction capability = PlayerAction.getCap(player);
			if(capability.isAiming()) capability.setAiming(false);
		}
	}
	
	public float spread(IPlayerAction capability,PlayerEntity player, float multiplier, boolean modify) {
		// With defaults, the first hip shot from zero spread gives 0.081 plus the initial term
		// 0.161, a total of about 0.242.
		float spread = capability.getSpread() + (this.accuracy*multiplier*0.25f);
		if(capability.getSpread() == 0 && !this.requireAim) {
			spread += this.initialAccuracy * multiplier*0.5f;
		}
		// Guns that require aim get 5 × multiplier while not aiming. While aiming they get the
		// plain accuracy on the ground, or accuracy × multiplier × 5 when airborne. Other guns
		// keep the accumulated spread, capped at stability × 2.25, about 2.19 with defaults.
		spread =  this.requireAim && !capability.isAiming()? 5*multiplier : (this.requireAim? (player.field_70122_E? this.accuracy : (this.accuracy*multiplier*5)) : Math.min(spread, this.stability*2.25f));
		if(modify) {
			capability.setSpread(spread);
		}
		return spread;
	}
	
	public void recoil(IPlayerAction capability,PlayerEntity player, float multiplier) {
		// With defaults and multiplier 1, the first shot gives pitch −0.975 and recoil 0.975. The
		// second gives −0.975 × 0.975 × 0.85 ≈ −0.81, taking recoil to about 1.78.
		float pitch = -1*capability.getRecoil()*this.stability*0.85f;
		if(capability.getRecoil() == 0) pitch -= this.stability;
		pitch *= multiplier;
		float recoil = capability.getRecoil()+ Math.abs(pitch);
		// Recoil is capped at 20, and the pitch shrinks so that only the remaining headroom is
		// applied.
		if(recoil>20) {
			recoil = 20;
			pitch = (recoil - capability.getRecoil())*-1;
		}
		capability.setRecoil(recoil);
		player.field_70125_A += pitch;
	}
	
	/**
	 * Sideways kick only starts once recoil reaches 7.5. Its direction is random, and the total is
	 * clamped to ±4 on its own side.
	 */
	public void shake(IPlayerAction capability,PlayerEntity player, float multiplier) {
		if(capability.getRecoil() >= 7.5) {
			// With the default stability, each kick is below 0.975 × 4.5 ≈ 4.39 before the
			// multiplier.
			float yaw = field_77697_d.nextFloat()*this.stability*4.5f;
			yaw *= multiplier;
			yaw *= field_77697_d.nextBoolean()? 1:-1;
			float shake = capability.getShake() + yaw;
			if(Math.abs(shake) > 4) {
				if(shake>0) shake = 4;
				else shake = -4;
				yaw = shake - capability.getShake();
			}
			capability.setShake(shake);
			player.field_70177_z += yaw;
		}
	}
	
	public boolean firable(PlayerEntity player, ItemStack stack) {
		CompoundNBT compound = initTags(stack);
		// A gun can fire when it has rounds (or the flag is set), is not reloading (or is
		// reload-interactable), and its cooldown has reached zero.
		return (compound.func_74762_e("ammo")>0 || player.field_71075_bZ.field_75098_d) && (compound.func_74762_e("reload")==0 || reloadInteractable) && compound.func_74762_e("ticks")==0;
	}
	
	public boolean reloadable(PlayerEntity player, ItemStack stack) {
		CompoundNBT compound = initTags(stack);
		// The same gate reload and preReload use: a magazine or the flag, no reload already
		// running, room for at least one round, and no pending interact on reload-interactable
		// guns.
		return (this.getSlotForMagazine(player) != -1 || player.field_71075_bZ.field_75098_d) && compound.func_74762_e("reload")==0 && compound.func_74762_e("ammo") < this.maxAmmo && (!reloadInteractable || compound.func_74762_e("interact")==0);
	}
	
	protected int getSlotForMagazine(PlayerEntity player) {
		// Returns the first inventory slot whose item is magazineType, even if that magazine is
		// already fully spent.
		for(int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
			if(player.field_71071_by.func_70301_a(i).func_77973_b() == this.magazineType) {				
				return i;
			}
		}
		return -1;
	}
	
	public CompoundNBT initTags(ItemStack stack) {
		CompoundNBT compound;
		// A stack that already has a tag gets it back unchanged; only a stack with no tag gets the
		// six zeroed keys.
		if(stack.func_77942_o()) {
			compound = stack.func_77978_p();
		}
		else {
			compound = new CompoundNBT();
			compound.func_74768_a("ammo",0);
			compound.func_74768_a("fire", 0);
			compound.func_74768_a("interact",0);
			compound.func_74768_a("run", 0);
			compound.func_74768_a("ticks",0);
			compound.func_74768_a("reload", 0);
			stack.func_77982_d(compound);
		}
		return compound;
	}
	 
	 public int func_77626_a(ItemStack stack) {
		 return 72000;
	 }
	 
	 public UseAction func_77661_b(ItemStack stack) {
		 return UseAction.NONE;
	 }
	 
	//to disable swinging
	 public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
		 return true;
	 }
	 
	//to disable attacking entities
	 public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity entity) {
		 return true;
	 }
	 
	 public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		 // Only a change of item triggers it, so the tag and damage updates made on every call
		 // never restart the equip animation.
		 return oldStack.func_77973_b() != newStack.func_77973_b();
	 }
	 
	 //modified attack speed and movement speed
	@Override
	public Multimap<String, AttributeModifier> getAttributeModifiers(EquipmentSlotType slot, ItemStack stack) {
		Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(slot, stack);
		if (slot == EquipmentSlotType.MAINHAND) {
	      // Adds Integer.MAX_VALUE as a flat amount to the attribute named by field_188790_f.
	      multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", Integer.MAX_VALUE, AttributeModifier.Operation.ADDITION));
	      // The default mobility 1 gives (−100 + 1) / 600 = −0.165; a mobility of 100 gives 0.
	      multimap.put(SharedMonsterAttributes.field_111263_d.func_111108_a(), new AttributeModifier(MOVEMENT_SPEED_MODIFIER, "Speed modifier", (-100+this.mobility)/600.0, AttributeModifier.Operation.ADDITION));
		}
		return multimap;
	}
	 
	public float getAccuracy(boolean modified) {
		// true returns the converted value and false returns the raw builder value; the getters
		// for stability, damage, range and attack speed below follow the same rule.
		return modified ? this.accuracy:this.gunProperties.getAccuracy();
	}
	
	public float getStability(boolean modified) {
		return modified ? this.stability:this.gunProperties.getStability();
	}
	
	public SoundEvent getShootSound() {
		return this.shootSound;
	}
	
	public SoundEvent getReloadSound() {
		return this.reloadSound;
	}
	
	public SoundEvent getScopeSound() {
		return this.scopeSound;
	}
	
	public int getScopeType() {
		return this.scopeType;
	}
	
	public boolean isAuto() {
		return this.auto;
	}
	
	public boolean hasCrosshair() {
		return this.hasCrosshair;
	}
	
	public float getVolume() {
		return this.volume;
	}
	
	public boolean isReloadInteractable() {
		return reloadInteractable;
	}
	
	public int getMaxAmmo() {
		return this.maxAmmo;
	}
	public float getInitialAccuracy() {
		return this.initialAccuracy;
	}
	
	public float getDamage(boolean modified) {
		return modified ? this.damage:this.gunProperties.getDamage();
	}
	
	public int getRange(boolean modified) {
		return modified ? this.range:this.gunProperties.getRange();
	}
	
	public float getAttackSpeed(boolean modified) {
		// true returns ticks between shots (3 by default); false returns the raw speed (7.5).
		return modified ? ticksPerShot: this.gunProperties.getSpeed();
	}
	
	public int getHeldAnimation() {
		return this.heldAnimation;
	}
	
	public int getRunAnimation() {
		return this.runAnimation;
	}
	
	public Item getMagazineType() {
		return this.magazineType;
	}
	
	public ArrayList<AVAItemGun> getSubGuns(){
		return this.subGuns;
	}
	
	public AVAItemGun getMaster() {
		return this.master;
	}
	
	public boolean isMaster() {
		return this == master;
	}
	
	@Override
	public Recipe getRecipe() {
	    return this.recipe;
	}
	
	@OnlyIn(Dist.CLIENT)
	public IBakedModel getCustomModel(IBakedModel originalBakedModel) {
		// Returns null until setCustomModel supplies a getter.
		return bakedModelgetter == null?null:this.bakedModelgetter.getBakedModel(originalBakedModel);
	}
	
	@OnlyIn(Dist.CLIENT)
	public void setCustomModel(ICustomBakedModelGetter getter) {
		bakedModelgetter = getter;
	}
	
	
	public boolean func_195938_a(BlockState state, World worldIn, BlockPos pos, PlayerEntity player) {
		return false;
	}
	
	public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
		ItemStack stack = new ItemStack(this);
		// Damage is set to func_77958_k(), which the sync rule reads as zero rounds, so a listed
		// stack starts empty.
		stack.func_196085_b(stack.func_77958_k());
		if(this.func_194125_a(group)) {
			items.add(stack);
		}
	}

	/**
	 * Fluent builder holding raw, unconverted values; the gun constructor reads its fields
	 * directly.
	 */
	public static class Properties{
		private Item magazineType = Items.field_151126_ay;
		private int maxAmmo = 30;
		private int range = 70;
		private float damage = 5;
		private float speed = 7.5f;
		private float stability = 50;
		private float accuracy = 50;
		private float reloadTime = 1;
		private SoundEvent shootSound = SoundEvents.field_187660_W;
		private SoundEvent reloadSound = SoundEvents.field_187692_g;
		private SoundEvent scopeSound = AVASounds.DEFAULT_AIM;
		private int scopeType = 0;
		private boolean auto = true;
		private boolean hasCrosshair = true;
		private boolean requireAim = false;
		private final Map<ResourceLocation, IItemPropertyGetter> properties = Maps.newHashMap();
		private boolean reloadInteractable = false;
		private float mobility = 1;
		private float volume = 0.75f;
		/**
		 * -1 for fireAnimation and initialAccuracy, and 0 for recoilRefund, mean "derive from
		 * other values" in the constructor.
		 */
		private int fireAnimation = -1;
		private int heldAnimation = 1;
		private int runAnimation = 1;
		private float initialAccuracy = -1;
		private boolean silenced = false;
		private AVAItemGun master = null;
		private float recoilRefund = 0; 
		
		public Properties magazineType(Item magazineType) {
			this.magazineType = magazineType;
			return this;
		}
		
		public Properties maxAmmo(int amount){
			this.maxAmmo = amount;
			return this;
		}
		
		public Properties range(int range){
			this.range = range;
			return this;
		}
		
		public Properties damage(float damage){
			this.damage = damage;
			return this;
		}
		
		public Properties speed(float speed) {
			this.speed = speed;
			return this;
		}
		
		public Properties stability(float stability){
			this.stability = stability;
			return this;
		}
		
		public Properties accuracy(float accuracy){
			this.accuracy = accuracy;
			return this;
		}
		
		public Properties reloadTime(float time){
			this.reloadTime = time;
			return this;
		}

		public Properties shootSound(SoundEvent sound) {
			this.shootSound = sound;
			return this;
		}
		
		public Properties reloadSound(SoundEvent sound) {
			this.reloadSound = sound;
			return this;
		}
		
		public Properties scopeSound(SoundEvent sound) {
			this.scopeSound = sound;
			return this;
		}
		
		public Properties scopeType(int type) {
			this.scopeType = type;
			return this;
		}
		
		public Properties manual() {
			this.auto = false;
			return this;
		}
		
		public Properties noCrosshair() {
			this.hasCrosshair = false;
			return this;
		}
		
		public Properties requireAim() {
			this.requireAim = true;
			return this;
		}
		
		public Properties addProperty(String name,IItemPropertyGetter getter) {
			// Every name is placed in the "ava" namespace.
			this.properties.put(new ResourceLocation("ava", name), getter);
			return this;
		}
		
		public Properties reloadInteractable() {
			this.reloadInteractable = true;
			return this;
		}
		
		public Properties mobility(float mobility) {
			this.mobility = mobility;
			return this;
		}
		
		public Properties volume(float volume) {
			this.volume = volume;
			return this;
		}
		
		public Properties initialAccuracy(float accuracy) {
			this.initialAccuracy = accuracy;
			return this;
		}
		
		public Properties silenced() {
			this.silenced = true;
			return this;
		}
		
		public Properties fireAnimationTime(int ticks) {
			this.fireAnimation = ticks;
			return this;
		}
		
		public Properties heldAnimation(int value) {
			this.heldAnimation = value;
			return this;
		}
		
		public Properties runAnimation(int value) {
			this.runAnimation = value;
			return this;
		}
		
		public Properties regularRunAnimation() {
			this.addProperty("run", (stack, world, entity) -> {
				// The cast assumes this getter is only registered on AVAItemGun items, which
				// addProperty guarantees when used through this builder.
				int phase = ((AVAItemGun)stack.func_77973_b()).initTags(stack).func_74762_e("run");
				if(entity == null || phase == 0) return 0;
				else return phase <= 3?1:(phase <= 6?2:(phase <= 9?3:(phase <= 12?2:0)));
			});
			return this;
		}
		
		public Properties skinned(AVAItemGun master) {
			this.master = master;
			return this;
		}
		
		public Properties regularFireAnimation() {
			this.addProperty("fire", (stack, world, entity) -> {
				int phase = ((AVAItemGun)stack.func_77973_b()).initTags(stack).func_74762_e("fire");
				if(entity == null || world == null || phase == 0) return 0;
				else return world.field_73012_v.nextInt(2)+1;
			});
			return this;
		}
		
		public Properties recoilRefund(float value) {
			this.recoilRefund = value;
			return this;
		}
		
		/**
		 * These raw getters back the gun's getX(false) methods.
		 */
		public int getMaxAmmo() {
			return this.maxAmmo;
		}
		
		public int getRange() {
			return this.range;
		}
		
		public float getDamage() {
			return this.damage;
		}
		
		public float getStability() {
			return this.stability;
		}
		
		public float getAccuracy() {
			return this.accuracy;
		}
		
		public float getSpeed() {
			return this.speed;
		}
	}
}
