package app.tls;

import java.util.List;

import collections.ListFactoryKt;

public final class ECPointFormats {
    /**
     * All three formats in a fixed order, uncompressed first.
     */
    public static final List<PointFormat> formats = ListFactoryKt.listOf(new PointFormat[]{
            PointFormat.UNCOMPRESSED,
            PointFormat.ANSIX962_COMPRESSED_PRIME,
            PointFormat.ANSIX962_COMPRESSED_CHAR2
    });
}
