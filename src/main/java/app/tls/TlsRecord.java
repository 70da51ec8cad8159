package app.tls;

import io.ktor.network.tls.TLSVersion;
import io.ktor.utils.io.core.ByteReadPacket;

import kotlin.jvm.internal.Intrinsics;

/**
 * A TLS record of content type, version and packet, each required to be non-null.
 */
public final class TlsRecord {
    public final TlsContentType type;
    public final TLSVersion version;
    public final ByteReadPacket packet;

    // Bits of mask select the defaults; the version argument itself is not used.
    public TlsRecord(TlsContentType type, TLSVersion version, ByteReadPacket packet, int mask) {
        // Bit 1 gives Handshake, bit 2 gives TLS12 and bit 4 gives ByteReadPacket.Empty. Without bit 2 the
        // version is null and is rejected below.
        this((mask & 1) != 0 ? TlsContentType.Handshake : type,
                (mask & 2) != 0 ? TLSVersion.TLS12 : null,
                (mask & 4) != 0 ? ByteReadPacket.Companion.getEmpty() : packet);
    }

    public TlsRecord(TlsContentType type, TLSVersion version, ByteReadPacket packet) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(packet, "packet");
        this.type = type;
        this.version = version;
        this.packet = packet;
    }

    /**
     * Mask 7 takes all three defaults.
     */
    public TlsRecord() {
        this(null, null, null, 7);
    }
}
