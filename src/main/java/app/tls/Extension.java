package app.tls;

import io.Packet;

/**
 * One parsed extension: its type and its body as a packet.
 */
public final class Extension {
    public final ExtensionType type;
    public final Packet data;

    public Extension(ExtensionType type, int length, Packet packet) {
        this.type = type;
        this.data = packet;
    }
}
