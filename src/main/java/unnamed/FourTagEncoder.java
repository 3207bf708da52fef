/*
 * Registers a schema of four ProtoTag properties, tagged 1 to 4, once when the class loads, and
 * exposes one shared encoder instance.
 */
package unnamed;

public final class FourTagEncoder implements ObjectEncoder {
    public static final FourTagEncoder INSTANCE;

    static {
        INSTANCE = new FourTagEncoder(); // Initialize static variable first.

        // All four slots use the same ProtoTag type; the separate locals only mark each one's
        // position in the chain.
        Class<ProtoTag> first = ProtoTag.class;
        Class<ProtoTag> second = ProtoTag.class;
        Class<ProtoTag> third = ProtoTag.class;
        Class<ProtoTag> fourth = ProtoTag.class;
        // Every property shares this format. To give one tag a different integer encoding, pass a
        // different format at that tag's nextProperty call, or at the innermost ProtoTagValue for
        // tag 1.
        NumberFormat mode = NumberFormat.DEFAULT;
        // Registers four ProtoTag properties numbered 1 to 4, all in NumberFormat.DEFAULT. Each
        // withProperty wraps the chain built so far, so property 1 sits innermost and 4 outermost.
        SchemaUtil.register(
                SchemaUtil.withProperty(fourth,
                        SchemaUtil.nextProperty(
                                SchemaUtil.withProperty(third,
                                        SchemaUtil.nextProperty(
                                                SchemaUtil.withProperty(second,
                                                        SchemaUtil.nextProperty(
                                                                SchemaUtil.withProperty(first, new ProtoTagValue(1, mode)),
                                                                2, mode)),
                                                3, mode)),
                                4, mode)));
    }

    @Override
    public final void accept(Object bindee, Object incoming) {
        SchemaUtil.checkValue(bindee);
        EncoderContext context = (EncoderContext) incoming;
        throw null;
    }
}
