/*
 * Singleton encoder whose class loading registers one MetricRecord descriptor carrying field
 * numbers 1 and 2, both in the default number format.
 */
package unnamed;

public final class ChainEncoderRegistry implements ValueEncoder {
    public static final ChainEncoderRegistry INSTANCE = new ChainEncoderRegistry();

    static {
        // Wrappers nest inside out: tag 1 is innermost and withTag adds tag 2 around it.
        EncodingHelpers.register(FieldDescriptors.withProperty(MetricRecord.class, FieldDescriptors.withTag(FieldDescriptors.withProperty(MetricRecord.class, new MetricFieldTag(1, NumberFormat.DEFAULT)), 2, NumberFormat.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        EncodingHelpers.consume(obj);
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
