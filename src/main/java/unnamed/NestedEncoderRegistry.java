/*
 * Singleton encoder whose class loading registers one MetricRecord descriptor carrying field
 * numbers 1 through 4, all in the default number format.
 */
package unnamed;

public final class NestedEncoderRegistry implements ValueEncoder {
    public static final NestedEncoderRegistry INSTANCE = new NestedEncoderRegistry();

    static {
        // Wrappers nest inside out: tag 1 is built in the innermost call, and each withTag adds
        // the next number, ending with 4 outermost.
        EncodingHelpers.register(FieldDescriptors.withProperty(MetricRecord.class, FieldDescriptors.withTag(FieldDescriptors.withProperty(MetricRecord.class, FieldDescriptors.withTag(FieldDescriptors.withProperty(MetricRecord.class, FieldDescriptors.withTag(FieldDescriptors.withProperty(MetricRecord.class, new MetricFieldTag(1, NumberFormat.DEFAULT)), 2, NumberFormat.DEFAULT)), 3, NumberFormat.DEFAULT)), 4, NumberFormat.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        EncodingHelpers.consume(obj);
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
