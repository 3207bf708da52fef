/*
 * Base for Date conversions tied to a target Class; DEFAULT is built for java.util.Date.
 */
package unnamed;

import java.util.Date;

public abstract class DateAdapter {
   public static final DefaultDateAdapter DEFAULT = new DefaultDateAdapter(Date.class);
   public final Class type;

   public DateAdapter(Class type) {
      this.type = type;
   }

   public abstract Date convert(Date date);
}
