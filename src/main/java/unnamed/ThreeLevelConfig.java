/*
 * Shared ObjectEncoder whose static block runs once at class load, nesting
 * SchemaBuilder.recordField and withIndex calls for Entity from FieldSpec(1, NumberFormat.DEFAULT)
 * through indexes 2 and 3, then passing the result to SchemaUtil.finish.
 */
package unnamed;

public final class ThreeLevelConfig implements ObjectEncoder {
   public static final ThreeLevelConfig INSTANCE = new ThreeLevelConfig();

   static {
      SchemaUtil.finish(SchemaBuilder.recordField(Entity.class, SchemaBuilder.withIndex(SchemaBuilder.recordField(Entity.class, SchemaBuilder.withIndex(SchemaBuilder.recordField(Entity.class, new FieldSpec(1, NumberFormat.DEFAULT)), 2, NumberFormat.DEFAULT)), 3, NumberFormat.DEFAULT)));
   }

   @Override
   public final void bind(Object value, Object context) {
      SchemaUtil.check(value);
      BindContext bindContext = (BindContext)context;
      throw null;
   }
}
