/*
 * Callable that loads a font through FontLoader.loadFont using the name, context, request and
 * timeout captured at construction, so the load can be submitted as a task and its result
 * collected through call().
 */
package unnamed;

import android.content.Context;

import androidx.core.provider.FontRequest;

import java.util.concurrent.Callable;

public final class FontFetchCallable implements Callable {
    public final int kind;
    public final String name;
    public final Context context;
    public final FontRequest options;
    public final int timeout;

    public FontFetchCallable(String name, Context context,
                      FontRequest options, int timeout, int kind) {
        this.kind = kind;
        this.name = name;
        this.context = context;
        this.options = options;
        this.timeout = timeout;
    }

    @Override
    public final Object call() {
        // Kind 0 lets errors propagate; other kinds report them as a failed result
        if (kind == 0) {
            return FontLoader.loadFont(this.name, this.context, this.options, this.timeout);
        }
        try {
            return FontLoader.loadFont(this.name, this.context, this.options, this.timeout);
        } catch (Throwable t) {
            // Every Throwable, Errors included, ends up here, so callers of these kinds get a
            // result object instead of an exception.
            return new FontResult(-3);
        }
    }
}
