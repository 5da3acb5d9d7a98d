/*
 * A thin AVAItemGun subclass, used here for the P226, the MK20 and the SR-25 family.
 */
package ixtevan.ava.items.guns;

import ixtevan.ava.items.miscs.Recipe;

/**
 * Semi-automatic gun: one shot per trigger press, since its properties are made manual().
 */
public class AVASingle extends AVAItemGun {
    public AVASingle(AVAItemGun.Properties gunProperties, Recipe recipe) {
        super(gunProperties.manual(), recipe);
    }
}
