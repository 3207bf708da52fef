/*
 * Keeps one shared value encoder. When the class loads, it builds a field-tag descriptor nested
 * three levels deep and passes it to SchemaUtil.retain.
 */
package unnamed;

public final class ConfigRegistrar implements ValueEncoder {
    public static final ConfigRegistrar INSTANCE = new ConfigRegistrar();

    static {
        NumberFormat encoding = NumberFormat.DEFAULT;
        // The innermost tag is 1. It is wrapped as tag 2, then as tag 3, and every level uses the
        // default number format.
        SchemaUtil.retain(DescriptorHelper.annotate(FieldTag.class, DescriptorHelper.tagged(DescriptorHelper.annotate(FieldTag.class, DescriptorHelper.tagged(DescriptorHelper.annotate(FieldTag.class, new FieldTagValue(1, encoding)), 2, encoding)), 3, encoding)));
    }

    @Override
    public final void accept(Object value, Object writer) {
        SchemaUtil.checkValue(value);
        Target obj = (Target) writer;
        throw null;
    }
}
