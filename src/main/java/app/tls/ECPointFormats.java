/*
 * Lists all three point formats in id order 0, 1, 2 as a read-only Kotlin List, uncompressed
 * first.
 */
package app.tls;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ECPointFormats {
    public static final List<PointFormat> formats = CollectionsKt.listOf(new PointFormat[]{
            PointFormat.UNCOMPRESSED,
            PointFormat.ANSIX962_COMPRESSED_PRIME,
            PointFormat.ANSIX962_COMPRESSED_CHAR2
    });
}
