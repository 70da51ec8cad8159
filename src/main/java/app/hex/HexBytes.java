/*
 * Turns a hex string into bytes, two characters per byte, and offers a helper that joins two byte
 * arrays at a chosen offset.
 */
package app.hex;

import java.util.Arrays;

public final class HexBytes {
    public static final Companion Companion = new Companion();
    public final byte[] bytes;

    public HexBytes(String string) {
        int len = string.length();

        byte[] data = new byte[len / 2];

        for (int i = 0; i < len; i += 2) {
            // Each pair gives one byte: the first digit is shifted into the high nibble, e.g. "a3"
            // gives 10 << 4 = 160 plus 3 = 163, stored as byte -93; the length must be even, or
            // charAt(i + 1) throws.
            int high = Character.digit(string.charAt(i), 16) << 4;
            data[i / 2] = (byte) (Character.digit(string.charAt(i + 1), 16) + high);
        }
        bytes = data;
    }

    public static final class Companion {
        private Companion() {
        }

        // A start of -1 appends the other bytes after the whole array.
        public final byte[] concat(byte[] bytes, byte[] others, int start) {
            if (start == -1) {
                start = bytes.length;
            }
            // Arrays.copyOf truncates or zero-pads to start + others.length, so a start inside the
            // array overwrites its tail: 4 bytes, 2 others and start 1 give b0, o0, o1.
            byte[] result = Arrays.copyOf(bytes, others.length + start);
            System.arraycopy(others, 0, result, start, others.length);
            return result;
        }
    }
}
