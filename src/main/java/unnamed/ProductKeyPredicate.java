/*
 * Calls equals on the product's own key, so a product with a null key throws, and an object that
 * is not a ProductItem throws ClassCastException.
 */
package unnamed;

import java.util.function.Predicate;

/** Matches the product whose key is the given one (removeIf drops a product left with no lens). */
public final class ProductKeyPredicate implements Predicate<Object> {
    public final String key;

    public ProductKeyPredicate(String key) {
        this.key = key;
    }

    @Override
    public boolean test(Object product) {
        return ((ProductItem) product).key.equals(key);
    }
}
