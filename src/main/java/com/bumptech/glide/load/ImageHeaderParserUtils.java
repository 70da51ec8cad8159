package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/** A utility class for {@link com.bumptech.glide.load.ImageHeaderParser}s. */
public final class ImageHeaderParserUtils {
    /** Returns the orientation for the given {@code InputStream}, or {@code -1} if no parser finds one. */
    public static int getOrientation(
            List<ImageHeaderParser> parsers, final InputStream is,
            ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }

        // Each parser must be rewound to the start, so streams without mark/reset support are
        // wrapped in a pooled buffered stream.
        final InputStream toUse = is.markSupported()
                ? is : new RecyclableBufferedInputStream(is, byteArrayPool);

        // Mark the beginning of the stream so it can be reset to it after each parser.
        toUse.mark(5 * 1024 * 1024);

        // Parsers are tried in list order and the first result other than -1 wins. An empty list
        // returns -1.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int result;
            try {
                result = parser.getOrientation(toUse, byteArrayPool);
            } finally {
                // Runs in finally so the stream is rewound even when a parser throws. The
                // exception still propagates.
                toUse.reset();
            }
            if (result != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return result;
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final InputStream is,
                                    ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        final InputStream toUse = is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);

        // Mark the beginning of the stream so it can be reset to it after each parser.
        toUse.mark(5 * 1024 * 1024);

        // Same order and rewind rules as getOrientation. The first type other than UNKNOWN wins.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = parser.getType(toUse);
            } finally {
                toUse.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
