/*
 * Collects decoded shorts in a growable buffer seeded with an existing array, whose length becomes
 * the first write index; build copies out only the filled part.
 */
package app.serial;

import java.util.Arrays;

import kotlinx.serialization.internal.PrimitiveArrayBuilder;

public final class ShortArrayBuilder extends PrimitiveArrayBuilder<short[]> {
    public short[] buffer;
    public int position;

    @Override
    public short[] build() {
        return Arrays.copyOf(buffer, position);
    }

    public ShortArrayBuilder(short[] buffer) {
        this.buffer = buffer;
        position = buffer.length;
        // Asks for ten slots at once, so an empty or short array grows straight to ten.
        ensureCapacity(10);
    }

    @Override
    public void ensureCapacity(int requiredCapacity) {
        short[] buffer = this.buffer;
        if (buffer.length < requiredCapacity) {
            // Takes the larger of twice the current length and the request, e.g. 12 asked for 13
            // becomes 24.
            int doubled = buffer.length * 2;
            this.buffer = Arrays.copyOf(buffer, requiredCapacity < doubled ? doubled : requiredCapacity);
        }
    }

    @Override
    public int getPosition() {
        return position;
    }
}
