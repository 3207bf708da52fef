/*
 * ObjectEncoder singleton whose static block uses TagChain to annotate a TagOptions with tag 1 as
 * a FieldTag, wrap it with tag 2 and annotate it again, then registers the result through
 * SchemaUtil.finish; encode checks its schema with SchemaUtil.check before casting target to
 * EncoderContext.
 */
package unnamed;

public final class SchemaInitializerC implements ObjectEncoder {

    public static final SchemaInitializerC INSTANCE = new SchemaInitializerC();

    // Builds the tag descriptors 1 and 2 and hands them to SchemaUtil
    static {
        SchemaUtil.finish(
                TagChain.annotate(
                        FieldTag.class,
                        TagChain.tag(
                                TagChain.annotate(
                                        FieldTag.class,
                                        new TagOptions(
                                                1,
                                                NumberFormat.DEFAULT)),
                                2,
                                NumberFormat.DEFAULT)));
    }

    @Override
    public final void encode(Object schema, Object target) {
        SchemaUtil.check(schema);
        EncoderContext builder = (EncoderContext) target;
        // Always fails with a NullPointerException
        throw null;
    }
}
