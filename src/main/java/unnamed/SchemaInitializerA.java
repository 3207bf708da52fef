/*
 * ObjectEncoder singleton whose class initialization builds one schema and registers it through
 * SchemaUtil.finish, and whose encode runs the schema argument through SchemaUtil.check before
 * casting target to EncoderContext. The static block runs once, during class initialization, after
 * INSTANCE has been assigned since it appears later in the source.
 */
package unnamed;

public final class SchemaInitializerA implements ObjectEncoder {

    public static final SchemaInitializerA INSTANCE = new SchemaInitializerA();

    // Builds the tag descriptors 1 to 5 and hands them to SchemaUtil
    static {
        // The schema is built inside out: a FieldOptions with tag 1 and the default number format
        // is annotated as a ProtoTag, then each SchemaUtil.tag call adds the next tag, 2 up to 5,
        // and its result is annotated again, so finish receives the outermost layer carrying tag
        // 5.
        SchemaUtil.finish(
                SchemaUtil.annotate(
                        ProtoTag.class,
                        SchemaUtil.tag(
                                SchemaUtil.annotate(
                                        ProtoTag.class,
                                        SchemaUtil.tag(
                                                SchemaUtil.annotate(
                                                        ProtoTag.class,
                                                        SchemaUtil.tag(
                                                                SchemaUtil.annotate(
                                                                        ProtoTag.class,
                                                                        SchemaUtil.tag(
                                                                                SchemaUtil.annotate(
                                                                                        ProtoTag.class,
                                                                                        new FieldOptions(
                                                                                                1,
                                                                                                NumberFormat.DEFAULT)),
                                                                                2,
                                                                                NumberFormat.DEFAULT)),
                                                                3,
                                                                NumberFormat.DEFAULT)),
                                                4,
                                                NumberFormat.DEFAULT)),
                                5,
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
