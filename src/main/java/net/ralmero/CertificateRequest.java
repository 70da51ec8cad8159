package net.ralmero;

import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * Holds the CertificateRequest fields as given, with no copying and no null checks.
 */
public final class CertificateRequest {
    public final byte[] certificateTypes;
    public final wc.b_2[] signatureAlgorithms;
    public final Set<X500Principal> authorities;

    public CertificateRequest(byte[] certificateTypes, wc.b_2[] signatureAlgorithms, Set authorities) {
        this.certificateTypes = certificateTypes;
        this.signatureAlgorithms = signatureAlgorithms;
        this.authorities = authorities;
    }
}
