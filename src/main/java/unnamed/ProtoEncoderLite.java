/*
 * Singleton encoder whose static setup describes only field tags 1 and 2, both with the default
 * number format. encode checks the value's type, then casts the target to Target.
 */
package unnamed;

public final class ProtoEncoderLite implements ObjectEncoder {
    public static final ProtoEncoderLite INSTANCE;

    static {
        Class<FieldTag> cls = FieldTag.class;
        INSTANCE = new ProtoEncoderLite();
        SchemaUtil.retain(PropertyMaps.withProperty(cls, PropertyMaps.nextProperty(PropertyMaps.withProperty(cls, new FieldTagSpec(1, NumberFormat.DEFAULT)), 2, NumberFormat.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        SchemaUtil.verifyType(obj);
        Target target = (Target) obj2;
        throw null;
    }
}
