/*
 * Singleton ObjectEncoder whose class initialisation builds a five-field descriptor chain through
 * SchemaUtil; bind checks the source with SchemaUtil.checkCast and casts the target to Target.
 */
package unnamed;

public final class ReflectionConfig implements ObjectEncoder {

    public static final ReflectionConfig INSTANCE = new ReflectionConfig();

    // builds the descriptors for fields 1 to 5
    static {
        Class<FieldAnnotation> c = FieldAnnotation.class;
        Class<FieldAnnotation> c1 = FieldAnnotation.class;
        Class<FieldAnnotation> c2 = FieldAnnotation.class;
        Class<FieldAnnotation> c3 = FieldAnnotation.class;
        Class<FieldAnnotation> c4 = FieldAnnotation.class;
        NumberFormat e = NumberFormat.DEFAULT;
        // Read the nesting inside-out: FieldTag(1) is built first, then nextField gets 2, 3, 4 and
        // 5 in turn, with each result passed to attach with a FieldAnnotation class, all using
        // NumberFormat.DEFAULT.
        SchemaUtil.complete(SchemaUtil.attach(c4,
                SchemaUtil.nextField(SchemaUtil.attach(c3, SchemaUtil.nextField(SchemaUtil.attach(c2, SchemaUtil.nextField(SchemaUtil.attach(c1, SchemaUtil.nextField(SchemaUtil.attach(c, new FieldTag(1, e)), 2, e)), 3, e)), 4, e)),
                5, e)));
    }

    @Override
    public void bind(Object source, Object target) {
        SchemaUtil.checkCast(source);
        Target t = (Target) target;
        // binding this type always fails
        throw null;
    }
}
