/*
 * Lets crafting code read a Recipe from any item type that implements it, as Armours does.
 */
package ixtevan.ava.items.miscs;

/**
 * Items made at a table from their recipe.
 */
public interface IHasRecipe
{
	Recipe getRecipe();
}
