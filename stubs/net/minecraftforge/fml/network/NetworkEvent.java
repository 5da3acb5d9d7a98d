// Stand-in for Forge's net.minecraftforge.fml.network.NetworkEvent (see stubs/README.md): only its Context.
package net.minecraftforge.fml.network;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;

public class NetworkEvent {
    public static class Context {
        private final NetworkManager networkManager;
        private final NetworkDirection direction;
        private boolean packetHandled;

        public Context(NetworkManager networkManager, NetworkDirection direction) {
            this.networkManager = networkManager;
            this.direction = direction;
        }

        /** The sending player for a message to the server, else null. */
        @Nullable
        public ServerPlayerEntity getSender() {
            return direction == NetworkDirection.PLAY_TO_SERVER ? networkManager.getPlayer() : null;
        }

        /** The host runs the receiving side on its one thread, so the work runs now. */
        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            runnable.run();
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }

        public boolean getPacketHandled() {
            return packetHandled;
        }
    }
}
