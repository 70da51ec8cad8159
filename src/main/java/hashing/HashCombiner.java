/*
 * Static only; the private constructor blocks instances.
 */
package hashing;

/**
 * One step of a data-class hash: folds a nullable string's hash into the running hash.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(String value, int hash, int multiplier) {
        // Null adds zero: hash 1, null, multiplier 31 gives 31; overflow wraps.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
