/*
 * Fragment base holding subscriptions in an insertion-ordered, duplicate-free set.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class SubscriptionFragment extends Fragment {
    public final LinkedHashSet subscriptions = new LinkedHashSet();
}
