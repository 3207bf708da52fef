/*
 * Coroutine context key that pairs a base key with a function.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class KeyWrapper implements CoroutineContext.Key {
    public final Function1 scope;
    public final CoroutineContext.Key baseKey;

    public KeyWrapper(CoroutineContext.Key key, Function1 scope) {
        Intrinsics.checkNotNullParameter(key, "baseKey");
        this.scope = scope;
        // A key that is already a KeyWrapper gives up its own base key, so nested wrappers all
        // share the innermost key.
        this.baseKey = key instanceof KeyWrapper ? ((KeyWrapper) key).baseKey : key;
    }
}
