/*
 * Compares by array contents, so two different arrays with the same bytes are equal and hash
 * alike, as hash-set lookups need.
 */
package unnamed;

import java.util.Arrays;

/**
 * A signing certificate, equal to another with the same bytes (the store signature check of
 * MultiRoleHandler.findMatchingSignature).
 */
public class KnownSignature {
    private final byte[] bytes;

    public KnownSignature(byte[] bytes) {
        // The array is kept as given, so changing it later changes both equality and hash.
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KnownSignature && Arrays.equals(bytes, ((KnownSignature) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
