/*
 * Reads a bundled asset into one string: readAsset opens it through the AssetManager given at
 * construction, decodes it as UTF-8 and closes the stream, returning null if the asset cannot be
 * opened.
 */
package app.asset;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

public final class AssetTextReader {
    public final AssetManager assets;

    public AssetTextReader(AssetManager assetManager) {
        Intrinsics.checkNotNullParameter(assetManager, "assetManager");
        this.assets = assetManager;
    }

    public final String readAsset(String fileName) throws IOException {
        InputStream inputStream = null;
        try {
            // Any IOException from open, such as an absent file, is swallowed here, so only
            // failures while reading the text propagate.
            inputStream = this.assets.open(fileName);
        } catch (IOException ignored) {
            // A missing asset yields null.
        }
        if (inputStream == null) {
            return null;
        }
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), ConstantsKt.DEFAULT_BUFFER_SIZE);
        String text;
        try {
            text = TextStreamsKt.readText(bufferedReader);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // Closes the reader before the original exception leaves; a failure in close is
                // attached to it as suppressed.
                CloseableKt.closeFinally(bufferedReader, e);
            }
        }
        CloseableKt.closeFinally(bufferedReader, null);
        return text;
    }
}
