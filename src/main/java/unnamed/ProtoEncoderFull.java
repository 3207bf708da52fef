/*
 * Singleton encoder whose static setup describes field tags 1 to 3, each with the default number
 * format, and hands that description to SchemaUtil.retain. encode checks the value's type, then
 * casts the target to Target.
 */
package unnamed;

public final class ProtoEncoderFull implements ObjectEncoder {
    public static final ProtoEncoderFull INSTANCE;

    static {
        Class<FieldTag> cls = FieldTag.class;
        INSTANCE = new ProtoEncoderFull();
        SchemaUtil.retain(PropertyMaps.withProperty(cls, PropertyMaps.nextProperty(PropertyMaps.withProperty(cls, PropertyMaps.nextProperty(PropertyMaps.withProperty(cls, new FieldTagSpec(1, NumberFormat.DEFAULT)), 2, NumberFormat.DEFAULT)), 3, NumberFormat.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        SchemaUtil.verifyType(obj);
        Target target = (Target) obj2;
        throw null;
    }
}
