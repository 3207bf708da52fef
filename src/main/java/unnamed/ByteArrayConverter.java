/*
 * apply only casts the value to byte[], returning the same array and failing on any other type;
 * create wraps the Set that the context resolves for BoundType in a MultiTypeHolder.
 */
package unnamed;

import java.util.Set;

public final class ByteArrayConverter implements Converter, ValueFactory {
   public static final ByteArrayConverter INSTANCE = new ByteArrayConverter();
   public static final ByteArrayConverter ALT_INSTANCE = new ByteArrayConverter();

   @Override
   public final Object apply(Object value) {
      return (byte[])value;
   }

   @Override
   public final Object create(ResolverContext context) {
      Set bound = context.resolve(BoundType.class);
      return new MultiTypeHolder(bound);
   }
}
