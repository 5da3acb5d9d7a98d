/*
 * Armour that also carries a Recipe, exposed through IHasRecipe, along with the material enum that
 * gives both sides' standard sets the same stats.
 */
package ixtevan.ava.items.miscs;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;

/**
 * A piece of the mod's armour, made at the gun crafting table.
 */
public class Armours extends ArmorItem implements IHasRecipe
{
	/**
	 * Set once in the constructor and returned as is by getRecipe, with no copy and no null check.
	 */
	private final Recipe recipe;

	public Armours(IArmorMaterial material, EquipmentSlotType slot, Item.Properties properties, Recipe recipe)
	{
		super(material, slot, properties);
		this.recipe = recipe;
	}

	@Override
	public Recipe getRecipe()
	{
		return this.recipe;
	}

	/**
	 * Both sides' standard sets share one set of iron-like numbers. The name carries the "ava"
	 * domain, so the armour textures are looked up under ava:textures/models/armor/.
	 */
	public enum AVAArmourMaterial implements IArmorMaterial
	{
		/**
		 * The two constants differ only in their name string; all stats come from the shared
		 * static arrays.
		 */
		EU_STANDARD("ava:eu_standard"),
		NRF_STANDARD("ava:nrf_standard");

		// Indexed feet, legs, chest, head (see index).
		private static final int[] DURABILITY = new int[]{13, 15, 16, 11};
		private static final int[] REDUCTION = new int[]{2, 5, 6, 2};
		private final String name;

		AVAArmourMaterial(String name)
		{
			this.name = name;
		}

		/**
		 * Maps a slot to an array position. Any slot other than FEET, LEGS or CHEST, the hand
		 * slots included, falls to 3, the head entry.
		 */
		private static int index(EquipmentSlotType slot)
		{
			switch(slot)
			{
				case FEET: return 0;
				case LEGS: return 1;
				case CHEST: return 2;
				default: return 3;
			}
		}

		@Override
		public int func_200896_a(EquipmentSlotType slot)
		{
			// Durability is the slot's base value times 15. For example, the chest gives 16 * 15 =
			// 240 and the head 11 * 15 = 165.
			return DURABILITY[index(slot)] * 15;
		}

		@Override
		public int func_200902_b(EquipmentSlotType slot)
		{
			// Straight from the array with no scaling: 2 for the feet, 5 for the legs, 6 for the
			// chest and 2 for the head.
			return REDUCTION[index(slot)];
		}

		@Override
		public int func_200900_a()
		{
			return 9;
		}

		@Override
		public SoundEvent func_200899_b()
		{
			return SoundEvents.ITEM_ARMOR_EQUIP_IRON;
		}

		@Override
		public Ingredient func_200898_c()
		{
			return Ingredient.fromItems(Items.field_151042_j);
		}

		@Override
		public String func_200897_d()
		{
			return this.name;
		}

		@Override
		public float func_200901_e()
		{
			return 0.0F;
		}
	}
}
