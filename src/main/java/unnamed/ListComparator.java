/*
 * Compares sold-to values as strings, so the order is lexicographic: for example "100" sorts
 * before "99".
 */
package unnamed;

import com.example.pandora.api_consumption.commercial_account.CommercialAccount;

import java.util.Comparator;

/** Kind 3: commercial accounts in order of their sold-to number, the key the search matches. */
public final class ListComparator implements Comparator<Object> {
    public final int kind;

    public ListComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // String.valueOf turns an object-typed null sold-to into the text "null" instead of
        // throwing.
        return String.valueOf(((CommercialAccount) first).getSold_to())
                .compareTo(String.valueOf(((CommercialAccount) second).getSold_to()));
    }
}
