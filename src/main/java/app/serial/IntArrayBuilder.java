/*
 * Collects decoded ints in a growable buffer that begins as an existing array, with that array's
 * length as the write position; build returns a copy trimmed to position.
 */
package app.serial;

import java.util.Arrays;

import kotlinx.serialization.internal.PrimitiveArrayBuilder;

public final class IntArrayBuilder extends PrimitiveArrayBuilder<int[]> {
    public int[] buffer;
    public int position;

    @Override
    public int[] build() {
        return Arrays.copyOf(buffer, position);
    }

    public IntArrayBuilder(int[] buffer) {
        this.buffer = buffer;
        position = buffer.length;
        // Reserves room for ten ints up front, so a three-element array grows straight to ten.
        ensureCapacity(10);
    }

    @Override
    public void ensureCapacity(int requiredCapacity) {
        int[] buffer = this.buffer;
        if (buffer.length < requiredCapacity) {
            // Grows to the larger of double the length and the request, e.g. length 10 asked for
            // 11 becomes 20.
            int doubled = buffer.length * 2;
            this.buffer = Arrays.copyOf(buffer, requiredCapacity < doubled ? doubled : requiredCapacity);
        }
    }

    @Override
    public int getPosition() {
        return position;
    }
}
