/*
 * Keeps the six known hash and signature pairs, each with its OID, and maps a pair of wire codes
 * to a HashAndSign. fromCodes rejects signature code 0, then searches the known list, and
 * otherwise builds a pair without an OID from the separate enum codes. A pair that is built this
 * way never equals a listed one, because the OIDs differ.
 */
package app.tls;

import java.util.List;

import kotlin.collections.CollectionsKt;

import io.ktor.network.tls.OID;
import io.ktor.network.tls.TLSException;
import io.ktor.network.tls.extensions.HashAlgorithm;
import io.ktor.network.tls.extensions.SignatureAlgorithm;

public final class HashAndSignAlgorithms {
    public static final List<HashAndSign> all;

    static {
        // ECDSA pairs come first, then RSA from SHA512 down to SHA1, each group with the larger
        // hash first; the search below returns the first match in this order.
        HashAndSign[] algorithms = new HashAndSign[6];
        algorithms[0] = new HashAndSign(HashAlgorithm.SHA384, SignatureAlgorithm.ECDSA, OID.Companion.getECDSAwithSHA384Encryption());
        algorithms[1] = new HashAndSign(HashAlgorithm.SHA256, SignatureAlgorithm.ECDSA, OID.Companion.getECDSAwithSHA256Encryption());

        algorithms[2] = new HashAndSign(HashAlgorithm.SHA512, SignatureAlgorithm.RSA, OID.Companion.getRSAwithSHA512Encryption());
        algorithms[3] = new HashAndSign(HashAlgorithm.SHA384, SignatureAlgorithm.RSA, OID.Companion.getRSAwithSHA384Encryption());
        algorithms[4] = new HashAndSign(HashAlgorithm.SHA256, SignatureAlgorithm.RSA, OID.Companion.getRSAwithSHA256Encryption());
        algorithms[5] = new HashAndSign(HashAlgorithm.SHA1, SignatureAlgorithm.RSA, OID.Companion.getRSAwithSHA1Encryption());
        all = CollectionsKt.listOf(algorithms);
    }

    public static final HashAndSign fromCodes(HashAndSign.Companion companion, byte hashValue, byte signValue) throws TLSException {
        // Code 0 fails with IllegalStateException, not TLSException.
        if (signValue == 0) {
            throw new IllegalStateException("Anonymous signature not allowed.");
        }

        // A listed pair returns the shared instance with its OID, so callers get the same object
        // for the same codes.
        for (HashAndSign candidate : all) {
            if (candidate.hashAlgorithm.getCode() == hashValue && candidate.signAlgorithm.getCode() == signValue) {
                return candidate;
            }
        }

        // Not a known pair: build one without an OID from the single codes.
        HashAlgorithm hash = null;
        for (HashAlgorithm value : HashAlgorithm.values()) {
            if (value.getCode() == hashValue) {
                hash = value;
                break;
            }
        }
        // An unknown hash code throws TLSException, whatever the signature code is.
        if (hash == null) {
            throw new TLSException("Unknown hash algorithm: " + hashValue, null, 2);
        }

        SignatureAlgorithm sign = null;
        for (SignatureAlgorithm value : SignatureAlgorithm.values()) {
            if (value.getCode() == signValue) {
                sign = value;
                break;
            }
        }
        // A known hash and sign outside the list, such as SHA512 with ECDSA, gets a new pair with
        // a null OID, while an unknown signature code returns null instead of throwing.
        return sign != null ? new HashAndSign(hash, sign, null) : null;
    }
}
