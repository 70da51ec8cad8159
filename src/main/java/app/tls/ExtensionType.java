/*
 * Names extension kinds with their short codes; the codes skip 6 to 9 and 12, so ordinal() cannot
 * stand in for code.
 */
package app.tls;

public enum ExtensionType {
    SERVER_NAME((short) 0),
    MAX_FRAGMENT_LENGTH((short) 1),
    CLIENT_CERTIFICATE_URL((short) 2),
    TRUSTED_CA_KEYS((short) 3),
    TRUNCATED_HMAC((short) 4),
    STATUS_REQUEST((short) 5),
    ELLIPTIC_CURVES((short) 10),
    EC_POINT_FORMAT((short) 11),
    SIGNATURE_ALGORITHMS((short) 13);

    public final short code;

    ExtensionType(short code) {
        this.code = code;
    }
}
