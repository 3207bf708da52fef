/*
 * The constructor compiles the regex once, so an invalid pattern fails right there with
 * PatternSyntaxException, and toString gives back the source pattern string.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * Serializable holder of a compiled {@link Pattern}.
 */
public final class SerializablePattern implements Serializable {
    public final Pattern nativePattern;

    public SerializablePattern(String pattern) {
        nativePattern = Pattern.compile(pattern);
    }

    @Override
    public final String toString() {
        return nativePattern.toString();
    }
}
