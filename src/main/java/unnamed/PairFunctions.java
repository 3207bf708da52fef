/*
 * Four shared two-argument functions, chosen by kind and exposed as static constants. Each
 * invocation returns the first argument or null, depending on the kind.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PairFunctions extends FunctionBase implements Function2 {
    public static final PairFunctions IDENTITY;
    public static final PairFunctions CONSUME;
    public static final PairFunctions PASS_FIRST;
    public static final PairFunctions PASS_SECOND;
    public final int kind;

    static {
        PairFunctions p1 = new PairFunctions(0);
        PairFunctions p2 = new PairFunctions(1);
        PairFunctions p3 = new PairFunctions(2);
        PairFunctions p4 = new PairFunctions(3);
        IDENTITY = p1;
        CONSUME = p2;
        PASS_FIRST = p3;
        PASS_SECOND = p4;
    }

    public PairFunctions(int i) {
        super(2);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object value, Object element) {
        // This cast runs for every kind, so a second argument that is not a
        // CoroutineContext.Element throws ClassCastException even though no branch uses it.
        CoroutineContext.Element contextElement = (CoroutineContext.Element) element;
        switch (kind) {
            case 0:
                return value;
            case 1:
                // Kind 1 requires a non-null first argument and then always returns null.
                Intrinsics.checkNotNull(value);
                return null;
            case 2:
                // Kinds 2 and 3 return the first argument cast to ElementState, so any other type
                // throws ClassCastException; kind 0 returns it without a cast.
                return (ElementState) value;
            default:
                return (ElementState) value;
        }
    }
}
