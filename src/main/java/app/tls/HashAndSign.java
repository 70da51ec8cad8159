/*
 * Pairs a hash algorithm with a signature algorithm and an optional OID, and derives a display
 * name from the two algorithm names. Equality and hashing use the two algorithms and the OID, but
 * not the name, which follows from the algorithms.
 */
package app.tls;

import java.util.Objects;

import io.ktor.network.tls.OID;
import io.ktor.network.tls.extensions.HashAlgorithm;
import io.ktor.network.tls.extensions.SignatureAlgorithm;

public final class HashAndSign {
    public static final Companion Companion = new Companion();
    public final HashAlgorithm hashAlgorithm;
    public final SignatureAlgorithm signAlgorithm;
    public final OID oid;
    public final String name;

    public HashAndSign(HashAlgorithm hashAlgorithm, SignatureAlgorithm signAlgorithm, OID oid) {
        this.hashAlgorithm = hashAlgorithm;
        this.signAlgorithm = signAlgorithm;
        this.oid = oid;
        // SHA256 with ECDSA, for example, gives the name "SHA256withECDSA".
        name = hashAlgorithm.name() + "with" + signAlgorithm.name();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HashAndSign)) {
            return false;
        }
        HashAndSign that = (HashAndSign) other;
        // Enum constants compare by identity; only the OID, which may be null, needs
        // Objects.equals.
        if (hashAlgorithm != that.hashAlgorithm) {
            return false;
        }
        if (signAlgorithm != that.signAlgorithm) {
            return false;
        }
        if (!Objects.equals(oid, that.oid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = hashAlgorithm.hashCode() * 31;
        result = (signAlgorithm.hashCode() + result) * 31;
        // A null OID adds 0, so a pair without one hashes as (hash * 31 + sign) * 31.
        return result + (oid == null ? 0 : oid.hashCode());
    }

    @Override
    public String toString() {
        return "HashAndSign(hash=" + hashAlgorithm + ", sign=" + signAlgorithm + ", oid=" + oid + ")";
    }

    /**
     * Holds nothing; fromCodes takes it as its first parameter.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
