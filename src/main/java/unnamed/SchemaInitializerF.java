package unnamed;

public final class SchemaInitializerF implements ObjectEncoder {

    public static final SchemaInitializerF INSTANCE = new SchemaInitializerF();

    // Builds the tag descriptor 1 and hands it to SchemaUtil
    static {
        // This runs once at class load and hands the single descriptor 1 to finish.
        SchemaUtil.finish(
                TagChain.annotate(
                        FieldTag.class,
                        new TagOptions(
                                1,
                                NumberFormat.DEFAULT)));
    }

    @Override
    public final void encode(Object schema, Object target) {
        // schema goes to check before target is cast. A non-EncoderContext target throws
        // ClassCastException.
        SchemaUtil.check(schema);
        EncoderContext builder = (EncoderContext) target;
        // Always fails with a NullPointerException
        throw null;
    }
}
