/*
 * Shared ObjectEncoder whose static block runs once at class load. It nests
 * SchemaBuilder.recordField and withIndex calls for Entity, starting from FieldSpec(1,
 * NumberFormat.DEFAULT) and adding indexes 2, 3 and 4, then passes the result to
 * SchemaUtil.finish.
 */
package unnamed;

public final class FourLevelConfig implements ObjectEncoder {
   public static final FourLevelConfig INSTANCE = new FourLevelConfig();

   static {
      SchemaUtil.finish(SchemaBuilder.recordField(Entity.class, SchemaBuilder.withIndex(SchemaBuilder.recordField(Entity.class, SchemaBuilder.withIndex(SchemaBuilder.recordField(Entity.class, SchemaBuilder.withIndex(SchemaBuilder.recordField(Entity.class, new FieldSpec(1, NumberFormat.DEFAULT)), 2, NumberFormat.DEFAULT)), 3, NumberFormat.DEFAULT)), 4, NumberFormat.DEFAULT)));
   }

   @Override
   public final void bind(Object value, Object context) {
      // The value goes through SchemaUtil.check before context is cast to BindContext.
      SchemaUtil.check(value);
      BindContext bindContext = (BindContext)context;
      throw null;
   }
}
