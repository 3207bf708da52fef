/*
 * One Function1 class serves three string lambdas, chosen by variant, and each one reads the
 * captured object.
 */
package unnamed;

import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class TextLambda extends FunctionBase implements Function1 {
    public final int variant;
    public final Object captured;

    public TextLambda(int variant, Object captured) {
        super(1);
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Variant 0 renders one collection element. It prints "(this Collection)" when the
                // element is the captured collection itself, which keeps a self-containing
                // collection from recursing.
                return obj == ((AbstractCollection) this.captured) ? "(this Collection)" : String.valueOf(obj);
            case 1:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "line");
                StringBuilder sb = new StringBuilder();
                sb.append((String) this.captured);
                // Variant 1 puts the captured string in front of each line: prefix "> " and line
                // "a" give "> a".
                sb.append(str);
                return sb.toString();
            default:
                IntRange range = (IntRange) obj;
                Intrinsics.checkNotNullParameter(range, "it");
                CharSequence charSequence = (CharSequence) this.captured;
                Intrinsics.checkNotNullParameter(charSequence, "<this>");
                // Any other variant takes an inclusive IntRange, hence the +1 for the exclusive
                // end: the range 1..3 on "abcde" gives "bcd".
                return charSequence.subSequence(range.getFirst(), range.getLast() + 1).toString();
        }
    }
}
