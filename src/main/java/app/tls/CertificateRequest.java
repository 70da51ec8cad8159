/*
 * Carries the contents of a TLS certificate request: accepted certificate type codes, hash and
 * signature pairs, and issuer names. The constructor stores the given references unchecked.
 */
package app.tls;

import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateRequest {
    public final byte[] certificateTypes;
    public final HashAndSign[] signatureAlgorithms;
    public final Set<X500Principal> authorities;

    public CertificateRequest(byte[] certificateTypes, HashAndSign[] signatureAlgorithms, Set authorities) {
        this.certificateTypes = certificateTypes;
        this.signatureAlgorithms = signatureAlgorithms;
        this.authorities = authorities;
    }
}
