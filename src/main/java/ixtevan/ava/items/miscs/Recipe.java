/*
 * Defines a recipe's required ingredients and result, and performs the craft against a player's
 * inventory. The builder methods chain on one instance. canCraft compares the inventory with the
 * stored counts. craft then removes those counts slot by slot and gives the result, dropping it at
 * the player if the inventory cannot take it. Creative players pass the check and pay nothing.
 */
package ixtevan.ava.items.miscs;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ixtevan.ava.items.guns.AVAItemGun;

public class Recipe
{
	private HashMap<Item, Integer> itemCount = new HashMap<>();//要求某个物品需要多少个，比如设为5就代表着下限堆叠数是5
	/**
	 * Keeps ingredients in insertion order for iteration; addItem keeps this list and itemCount in
	 * step.
	 */
	private ArrayList<Item> ingredients = new ArrayList<>();
	private ArrayList<String> description = new ArrayList<>();
	private int resultCount = 1;
	
	public Recipe()
	{
		
	}
	
	public Recipe addItem(Item item)
	{
		addItem(item,1);
		return this;
	}
	
	public Recipe addItem(Item item, int count)
	{
		int limit = item.getItemStackLimit(new ItemStack(item));
		// Clamped to 0..stack limit: asking 80 of an item stacking to 64 stores 64, and a negative
		// count stores 0.
		count = Math.max(Math.min(count,limit),0);
		if(!ingredients.contains(item))
		{
			ingredients.add(item);
		}
		if(!itemCount.containsKey(item))
		{
			itemCount.put(item, count);
		}
		else
		{
			// Repeated adds sum and re-clamp, so adding 40 and then 40 of a 64-stack item gives
			// 64, not 80.
			itemCount.replace(item, Math.max(Math.min(itemCount.get(item)+count,limit),0));
		}
		return this;
	}
	
	public Recipe mergeIngredients(Recipe recipe)
	{
		for(Item ingredient : recipe.getIngredients())
		{
			addItem(ingredient,recipe.getCount(ingredient));
		}
		return this;
	}

	public boolean canCraft(PlayerEntity player)
	{
		if(player.func_184812_l_())
			return true;
		PlayerInventory inventory = player.field_71071_by;
		for(Item ingredient : ingredients)
		{
			// One ingredient short of its count fails the whole check; matching uses
			// getItemCount's identity-or-equal-tags rule.
			if(getItemCount(inventory, ingredient)<getCount(ingredient))
				return false;
		}
		return true;
	}

	public void craft(ServerPlayerEntity player, Item result)
	{
		PlayerInventory inventory = player.field_71071_by;
		// Ingredients are only taken from non-creative players, but the result is handed out
		// either way.
		if(!player.func_184812_l_())
		{
			for(Item ingredient : this.ingredients)
			{
				int count = getCount(ingredient);
				while (count>0)
				{
					// Slots are scanned in order. A stack covering the remainder is shrunk and the
					// scan stops; smaller stacks are emptied and their size subtracted. Needing 10
					// with stacks of 4 then 8 clears the 4 and leaves 2 of the 8.
					for(int slot=0;slot<inventory.func_70302_i_();slot++)
					{	
						ItemStack stack = inventory.func_70301_a(slot);
						if(stack.func_77973_b() == ingredient || !ingredient.getTags().isEmpty() && stack.func_77973_b().getTags().equals(ingredient.getTags()))
						{
							if(stack.func_190916_E() >= count)
							{
								stack.func_190918_g(count);
								count = 0;
								break;
							}
							else
							{
								count -= stack.func_190916_E();
								inventory.func_70304_b(slot);
							}
						}
					}
				}
			}
		}
		ItemStack stack = new ItemStack(result);
		stack.func_190920_e(this.getResultCount());
		// Gun results have their damage value set to the stack's maximum damage.
		if(stack.func_77973_b() instanceof AVAItemGun)
		{
			stack.func_196085_b(stack.func_77958_k());
		}
		// If the stack is not fully added to the inventory, it is spawned as an item entity at the
		// player's position.
		if(!inventory.func_70441_a(stack))
		{
			player.func_130014_f_().func_217376_c(new ItemEntity(player.func_130014_f_(), player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), stack));
		}
	}
	
	/**
	 * Sums stack sizes over every slot whose item is the same object or, when the ingredient has
	 * tags, has an equal tag collection.
	 */
	protected int getItemCount(PlayerInventory inventory , Item item)
	{
		int count = 0;
		for(int slot=0;slot<inventory.func_70302_i_();slot++)
		{	
			ItemStack stack = inventory.func_70301_a(slot);
			if(stack.func_77973_b() == item || !item.getTags().isEmpty() && stack.func_77973_b().getTags().equals(item.getTags()))
			{
				count+=stack.func_190916_E();
			}
		}
		return count;
	}
	
	/**
	 * Returns the live list, so changes made by callers alter this recipe.
	 */
	public ArrayList<Item> getIngredients()
	{
		return this.ingredients;
	}
	
	public int getCount(Item item)
	{
		return itemCount.getOrDefault(item, 0);
	}

	public Recipe setResultCount(int count)
	{
		this.resultCount = count;
		return this;
	}
	
	public int getResultCount()
	{
		return this.resultCount;
	}
	
	public Recipe addDescription(String text)
	{
		// Stored with this prefix already applied; copyOf copies entries as they are without
		// prefixing again.
		this.description.add("ava.gui.description."+text);
		return this;
	}

	public boolean hasDescription()
	{
		return !this.description.isEmpty();
	}

	public ArrayList<String> getDescription()
	{
		return this.description;
	}
	
	public Recipe copy()
	{
		return this.copyOf(this);
	}

	/**
	 * Rebuilt through addItem, so counts are clamped to the stack limit again. Descriptions are
	 * already prefixed and copied as they are. The new lists are separate from the source's.
	 */
	public static Recipe copyOf(Recipe recipe)
	{
		Recipe newRecipe = new Recipe();
		for(Item ingredient : recipe.getIngredients())
		{
			newRecipe.addItem(ingredient,recipe.getCount(ingredient));
		}
		if(recipe.hasDescription())
			for(String description : recipe.getDescription())
			{
				newRecipe.description.add(description);
			}
		newRecipe.setResultCount(recipe.getResultCount());
		return newRecipe;
	}

}
