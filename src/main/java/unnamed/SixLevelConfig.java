/*
 * Shared ObjectEncoder whose static block runs once at class load. It nests SchemaUtil.recordField
 * and withIndex calls for Record, starting from FieldOptions(1, NumberFormat.DEFAULT) and adding
 * indexes 2 to 6, each with NumberFormat.DEFAULT, then passes the result to SchemaUtil.finish.
 */
package unnamed;

public final class SixLevelConfig implements ObjectEncoder {
   public static final SixLevelConfig INSTANCE = new SixLevelConfig();

   static {
      SchemaUtil.finish(SchemaUtil.recordField(Record.class, SchemaUtil.withIndex(SchemaUtil.recordField(Record.class, SchemaUtil.withIndex(SchemaUtil.recordField(Record.class, SchemaUtil.withIndex(SchemaUtil.recordField(Record.class, SchemaUtil.withIndex(SchemaUtil.recordField(Record.class, SchemaUtil.withIndex(SchemaUtil.recordField(Record.class, new FieldOptions(1, NumberFormat.DEFAULT)), 2, NumberFormat.DEFAULT)), 3, NumberFormat.DEFAULT)), 4, NumberFormat.DEFAULT)), 5, NumberFormat.DEFAULT)), 6, NumberFormat.DEFAULT)));
   }

   @Override
   public final void bind(Object value, Object context) {
      // The value goes through SchemaUtil.check before context is cast to BindContext.
      SchemaUtil.check(value);
      BindContext bindContext = (BindContext)context;
      throw null;
   }
}
