/*
 * Names the four TLS record content types, codes 20 to 23. The static initializer builds BY_CODE
 * once, so a received code maps back to a constant by array index. The companion object carries no
 * state.
 */
package app.tls;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum TlsContentType {
    ChangeCipherSpec(20),
    Alert(21),
    Handshake(22),
    ApplicationData(23);

    /**
     * Valid indexes run from 0 to 255; any other int throws ArrayIndexOutOfBoundsException rather
     * than returning null.
     */
    public static final TlsContentType[] BY_CODE;
    public static final TlsContentTypeCompanion Companion;
    public final int code;

    public static final class TlsContentTypeCompanion {
        public TlsContentTypeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public TlsContentTypeCompanion() {
        }
    }

    static {
        Companion = new TlsContentTypeCompanion(null);
        // Lookup table from record type code to constant, null where no constant matches.
        TlsContentType[] byCode = new TlsContentType[256];
        // For each of the 256 codes, a linear scan over the constants finds the match. Codes 20 to
        // 23 fill four slots, for example byCode[22] = Handshake, and the other 252 stay null.
        for (int typeCode = 0; typeCode < 256; typeCode++) {
            TlsContentType[] values = values();
            int length = values.length;
            int index = 0;
            TlsContentType tlsContentType;
            while (true) {
                if (index >= length) {
                    tlsContentType = null;
                    break;
                }
                tlsContentType = values[index];
                if (tlsContentType.code == typeCode) {
                    break;
                }
                index++;
            }
            byCode[typeCode] = tlsContentType;
        }
        BY_CODE = byCode;
    }

    TlsContentType(int code) {
        this.code = code;
    }
}
