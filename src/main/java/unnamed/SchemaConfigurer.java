/*
 * Exposes one shared encoder instance. Loading the class builds a schema through nested SchemaUtil
 * calls, starting from a FieldTagSpec for the first Record property and adding each further one
 * with nextField.
 */
package unnamed;

public final class SchemaConfigurer implements ObjectEncoder {

  public static final SchemaConfigurer INSTANCE = new SchemaConfigurer();

  static {
    Class<Record> firstType = Record.class;
    Class<Record> secondType = Record.class;
    Class<Record> thirdType = Record.class;
    Class<Record> fourthType = Record.class;
    Class<Record> fifthType = Record.class;
    NumberFormat encoding = NumberFormat.DEFAULT;
    // Five tagged properties, tags 1 to 5, all with the default encoding
    SchemaUtil.build(SchemaUtil.withProperty(fifthType,
        SchemaUtil.nextField(SchemaUtil.withProperty(fourthType, SchemaUtil.nextField(SchemaUtil.withProperty(thirdType,
            SchemaUtil.nextField(SchemaUtil.withProperty(secondType, SchemaUtil.nextField(
                SchemaUtil.withProperty(firstType, new FieldTagSpec(1, encoding)), 2, encoding)), 3, encoding)), 4, encoding)),
            5, encoding)));
  }

  @Override
  public final void encode(Object target, Object schema) {
    SchemaUtil.check(target);
    GlobalSchemaConfig config = (GlobalSchemaConfig) schema;
    throw null;
  }
}
