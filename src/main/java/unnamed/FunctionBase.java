/*
 * Base for function objects that stores their arity and renders them as text through their first
 * generic interface.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public abstract class FunctionBase implements Serializable {
    private final int arity;

    public FunctionBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return this.arity;
    }

    public String toString() {
        ReflectionSupport.INSTANCE.getClass();
        // A class that implements no interface throws ArrayIndexOutOfBoundsException here. The 21
        // characters removed are exactly the kotlin.jvm.functions. prefix, so
        // kotlin.jvm.functions.Function2<…> becomes Function2<…>.
        String rendered = getClass().getGenericInterfaces()[0].toString();
        if (rendered.startsWith("kotlin.jvm.functions.")) {
            rendered = rendered.substring(21);
        }
        Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
        return rendered;
    }
}
