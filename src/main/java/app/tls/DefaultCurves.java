/*
 * Lists the default named curves, secp256r1 then secp384r1, as a read-only Kotlin List.
 */
package app.tls;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DefaultCurves {
    public static final List<NamedCurve> curves = CollectionsKt.listOf(
            new NamedCurve[]{NamedCurve.secp256r1, NamedCurve.secp384r1});
}
