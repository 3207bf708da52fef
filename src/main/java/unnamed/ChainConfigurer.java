/*
 * Registers one schema when the class loads, built by nesting five Link steps numbered 1 to 5,
 * each using the default number format. The shared INSTANCE is the encoder that event callers use.
 */
package unnamed;

public final class ChainConfigurer implements ObjectEncoder {
    public static final ChainConfigurer INSTANCE = new ChainConfigurer();
    static {
        Class<Link> classA = Link.class;
        Class<Link> classB = Link.class;
        Class<Link> classC = Link.class;
        Class<Link> classD = Link.class;
        Class<Link> classE = Link.class;
        // The innermost start pairs classA with step 1, and each outer ChainBuilder.with wraps it
        // with the next number, so the outermost start, on classE, carries step 5.
        SchemaUtil.register(ChainBuilder.start(classE, ChainBuilder.with(ChainBuilder.start(classD, ChainBuilder.with(ChainBuilder.start(classC, ChainBuilder.with(ChainBuilder.start(classB, ChainBuilder.with(ChainBuilder.start(classA, new Step(1, NumberFormat.DEFAULT)), 2, NumberFormat.DEFAULT)), 3, NumberFormat.DEFAULT)), 4, NumberFormat.DEFAULT)), 5, NumberFormat.DEFAULT)));
    }

    @Override
    public final void handleEvent(Object obj, Object obj2) {
        SchemaUtil.checkNotNull(obj);
        Target target = (Target) obj2;
        throw null;
    }
}
