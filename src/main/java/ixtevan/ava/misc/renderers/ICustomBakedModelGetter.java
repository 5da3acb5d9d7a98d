/*
 * One abstract method maps a baked model to a replacement built on it, so a lambda or a
 * one-argument constructor can fill it.
 */
package ixtevan.ava.misc.renderers;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Wraps a gun's baked model in its model class; the model classes' constructors fit it
 * (XModel::new).
 */
@OnlyIn(Dist.CLIENT)
public interface ICustomBakedModelGetter {
    IBakedModel getBakedModel(IBakedModel origin);
}
