package unnamed;

/**
 * variant selects the behaviour, and captured is its operand: a collection, a prefix string or a
 * CharSequence.
 */
public final class TextLambda extends FunctionBase implements UnaryFunction {
    public final int variant;
    public final Object captured;

    public TextLambda(int i, Object obj) {
        super(1);
        this.variant = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The collection itself prints as a placeholder, which avoids endless recursion
                // when it contains itself.
                return obj == ((BaseCollection) this.captured) ? "(this Collection)" : String.valueOf(obj);
            case 1:
                String str = (String) obj;
                Checks.checkNotNullArg("line", str);
                StringBuilder sb = new StringBuilder();
                sb.append((String) this.captured);
                sb.append(str);
                return sb.toString();
            default:
                IntBounds range = (IntRangeValue) obj;
                Checks.checkNotNullArg("it", range);
                CharSequence charSequence = (CharSequence) this.captured;
                Checks.checkNotNullArg("<this>", charSequence);
                // last is inclusive and the subSequence end is exclusive. For example, range 2..4
                // yields characters 2, 3 and 4.
                return charSequence.subSequence(range.first, range.last + 1).toString();
        }
    }
}
