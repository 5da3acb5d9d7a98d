// Stand-in for Minecraft's net.minecraft.inventory.EquipmentSlotType (see stubs/README): only what the mod calls.
// Names to check against the real game: getIndex.
package net.minecraft.inventory;

/**
 * No slot group here; the game also tells hand slots from armour slots by a group.
 */
public enum EquipmentSlotType {
    MAINHAND(0), OFFHAND(1), FEET(0), LEGS(1), CHEST(2), HEAD(3);

    private final int index;

    EquipmentSlotType(int index) {
        this.index = index;
    }

    // The index within its group: hands 0-1, armour 0 (feet) to 3 (head).
    public int getIndex() {
        return index;
    }
}
