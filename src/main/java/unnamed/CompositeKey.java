/*
 * Immutable key built from a KeyBuilder's three fields, with equals and hashCode over the same
 * fields so that equal keys hash alike.
 */
package unnamed;

import java.util.Objects;
import java.util.Arrays;

public final class CompositeKey {
   public final KeyType first;
   public final Boolean second;
   public final KeyValue third;

   /**
    * The builder's fields must hold a KeyType, a Boolean and a KeyValue, or the casts throw
    * ClassCastException; null values pass.
    */
   public CompositeKey(KeyBuilder builder) {
      this.first = (KeyType)builder.first;
      this.second = (Boolean)builder.second;
      this.third = (KeyValue)builder.third;
   }

   /**
    * Two keys are equal when first, second and third all match, each compared through
    * Objects.equals.
    */
   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof CompositeKey)) {
         return false;
      } else {
         CompositeKey key = (CompositeKey)other;
         KeyType otherFirst = key.first;
         return Objects.equals(this.first, otherFirst) && Objects.equals((Object)null, (Object)null) && Objects.equals(this.second, key.second) && Objects.equals((Object)null, (Object)null) && Objects.equals(this.third, key.third);
      }
   }

   @Override
   public final int hashCode() {
      // Five slots with nulls at 1 and 3: each null adds 0 but still multiplies by 31, so the hash
      // differs from that of a three-element array of the same fields, while equals ignores those
      // slots.
      Object[] values = new Object[5];
      Boolean second = this.second;
      KeyValue third = this.third;
      values[0] = this.first;
      values[1] = null;
      values[2] = second;
      values[3] = null;
      values[4] = third;
      return Arrays.hashCode(values);
   }
}
