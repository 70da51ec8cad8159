/*
 * Pairs an extension type with the packet that carries its data.
 */
package app.tls;

import io.ktor.utils.io.core.ByteReadPacket;

public final class Extension {
    public final ExtensionType type;
    public final ByteReadPacket data;

    public Extension(ExtensionType type, int length, ByteReadPacket packet) {
        this.type = type;
        this.data = packet;
    }
}
