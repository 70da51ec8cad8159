package app.tls;

import java.util.List;

import collections.ListFactoryKt;

import net.ralmero.Oid;
import net.ralmero.TlsException;

public final class HashAndSignAlgorithms {
    public static final List<HashAndSign> all;

    static {
        // Known pairs carry an OID: ECDSA first, then RSA from SHA512 down to SHA1.
        HashAndSign[] algorithms = new HashAndSign[6];
        algorithms[0] = new HashAndSign(HashAlgorithm.SHA384, SignatureAlgorithm.ECDSA, Oid.sha384withECDSA);
        algorithms[1] = new HashAndSign(HashAlgorithm.SHA256, SignatureAlgorithm.ECDSA, Oid.sha256withECDSA);

        algorithms[2] = new HashAndSign(HashAlgorithm.SHA512, SignatureAlgorithm.RSA, Oid.sha512withRSA);
        algorithms[3] = new HashAndSign(HashAlgorithm.SHA384, SignatureAlgorithm.RSA, Oid.sha384withRSA);
        algorithms[4] = new HashAndSign(HashAlgorithm.SHA256, SignatureAlgorithm.RSA, Oid.sha256withRSA);
        algorithms[5] = new HashAndSign(HashAlgorithm.SHA1, SignatureAlgorithm.RSA, Oid.sha1withRSA);
        all = ListFactoryKt.listOf(algorithms);
    }

    /**
     * Maps wire codes to an algorithm pair. A listed pair returns its shared instance. Any other
     * pair is built without an OID.
     */
    public static final HashAndSign fromCodes(HashAndSign.Companion companion, byte h, byte s) throws TlsException {
        // Code 0 fails with IllegalStateException, not TlsException.
        if (s == 0) {
            throw new IllegalStateException("Anonymous signature not allowed.");
        }

        // The first listed match wins.
        for (HashAndSign candidate : all) {
            if (candidate.hashAlgorithm.code == h && candidate.signAlgorithm.code == s) {
                return candidate;
            }
        }

        // Not a known pair: build one without an OID from the single codes.
        HashAlgorithm hash = null;
        for (HashAlgorithm value : HashAlgorithm.values()) {
            if (value.code == h) {
                hash = value;
                break;
            }
        }
        // An unknown hash code throws.
        if (hash == null) {
            throw new TlsException("Unknown hash algorithm: " + h, null, 2);
        }

        SignatureAlgorithm sign = null;
        for (SignatureAlgorithm value : SignatureAlgorithm.values()) {
            if (value.code == s) {
                sign = value;
                break;
            }
        }
        // An unknown signature code returns null rather than throwing, so callers must check.
        return sign != null ? new HashAndSign(hash, sign, null) : null;
    }
}
