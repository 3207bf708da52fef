/*
 * One shared INSTANCE is made at class load. A descriptor is then registered with SchemaUtil by
 * nesting the calls: withProperty on ProtoTag with tag 1, nextProperty with 2, withProperty,
 * nextProperty with 3, and a final withProperty. All three tags use NumberFormat.DEFAULT.
 */
package unnamed;

public final class ThreeTagEncoder implements ObjectEncoder {
    public static final ThreeTagEncoder INSTANCE;

    static {
        INSTANCE = new ThreeTagEncoder(); // Initialize static variable first.

        Class<ProtoTag> first = ProtoTag.class;
        Class<ProtoTag> second = ProtoTag.class;
        Class<ProtoTag> third = ProtoTag.class;
        NumberFormat mode = NumberFormat.DEFAULT;
        // Registration runs once per class load, after INSTANCE exists; all three classes passed
        // in are ProtoTag.
        SchemaUtil.register(
                SchemaUtil.withProperty(third,
                        SchemaUtil.nextProperty(
                                SchemaUtil.withProperty(second,
                                        SchemaUtil.nextProperty(
                                                SchemaUtil.withProperty(first, new ProtoTagValue(1, mode)),
                                                2, mode)),
                                3, mode)));
    }

    @Override
    public final void accept(Object bindee, Object incoming) {
        SchemaUtil.checkValue(bindee);
        EncoderContext context = (EncoderContext) incoming;
        throw null;
    }
}
