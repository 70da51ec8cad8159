/*
 * Gives each point format a one-byte id from 0 to 2, matching its ordinal.
 */
package app.tls;

public enum PointFormat {
    UNCOMPRESSED((byte) 0),
    ANSIX962_COMPRESSED_PRIME((byte) 1),
    ANSIX962_COMPRESSED_CHAR2((byte) 2);

    public final byte id;

    PointFormat(byte id) {
        this.id = id;
    }
}
