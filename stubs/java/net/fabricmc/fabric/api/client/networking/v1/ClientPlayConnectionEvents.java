// Stand-in for Fabric API's ClientPlayConnectionEvents: fired by the stand-in client when it leaves.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public final class ClientPlayConnectionEvents {
    public static final Event<Disconnect> DISCONNECT = new Event<>(listeners -> (handler, client) ->
            listeners.forEach(listener -> listener.onPlayDisconnect(handler, client)));

    public interface Disconnect {
        void onPlayDisconnect(Object handler, class_310 client);
    }
}
