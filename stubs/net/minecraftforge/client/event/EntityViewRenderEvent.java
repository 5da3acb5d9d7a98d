// Stand-in for Forge's net.minecraftforge.client.event.EntityViewRenderEvent (see stubs/README.md): only what the mod
// calls. The game renderer and camera arguments of the real constructors are left out.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class EntityViewRenderEvent extends Event {
    private final double renderPartialTicks;

    public EntityViewRenderEvent(double renderPartialTicks) {
        this.renderPartialTicks = renderPartialTicks;
    }

    public double getRenderPartialTicks() {
        return renderPartialTicks;
    }

    public static class FogColors extends EntityViewRenderEvent {
        private float red, green, blue;

        public FogColors(float partialTicks, float red, float green, float blue) {
            super(partialTicks);
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        public float getRed() {
            return red;
        }

        public float getGreen() {
            return green;
        }

        public float getBlue() {
            return blue;
        }

        public void setRed(float red) {
            this.red = red;
        }

        public void setGreen(float green) {
            this.green = green;
        }

        public void setBlue(float blue) {
            this.blue = blue;
        }
    }

    public static class FOVModifier extends EntityViewRenderEvent {
        private double fov;

        public FOVModifier(double renderPartialTicks, double fov) {
            super(renderPartialTicks);
            this.fov = fov;
        }

        public double getFOV() {
            return fov;
        }

        public void setFOV(double fov) {
            this.fov = fov;
        }
    }
}
