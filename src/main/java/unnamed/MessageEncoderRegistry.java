/*
 * Singleton encoder whose class loading registers one EventRecord descriptor carrying field
 * numbers 1 and 2, both in the default number format.
 */
package unnamed;

public final class MessageEncoderRegistry implements ValueEncoder {
    public static final MessageEncoderRegistry INSTANCE = new MessageEncoderRegistry();

    static {
        // Wrappers nest inside out: tag 1 is innermost and withTag adds tag 2 around it.
        EncodingHelpers.register(EncodingHelpers.withProperty(EventRecord.class, EncodingHelpers.withTag(EncodingHelpers.withProperty(EventRecord.class, new EventFieldTag(1, NumberFormat.DEFAULT)), 2, NumberFormat.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        EncodingHelpers.consume(obj);
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
