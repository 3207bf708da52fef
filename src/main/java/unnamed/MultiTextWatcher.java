/*
 * Routes text changes to the target object chosen by kind, casting target to the type that kind
 * expects. A mismatched pair fails with ClassCastException on the first event it handles.
 * onTextChanged does the work for kinds 0 and 1, and afterTextChanged handles kind 2 and the rest.
 * For kind 1 it rebuilds the fragment's filtered account list on each change and toggles the clear
 * button and empty message.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.example.pandora.api_consumption.commercial_account.CommercialAccount;
import com.example.pandora.home.ui.commercial_account.CommercialAccountFragment;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Text watcher whose behaviour depends on kind: 0 search view, 1 commercial account filter,
 * 2 clear text icon, other values text input layout.
 */
public final class MultiTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public MultiTextWatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
            // Kinds 0 and 1 do their work in onTextChanged, so nothing is left here.
            case 1:
                return;
            case 2:
                TextInputLayout layout = (TextInputLayout) obj;
                // When a suffix text is set, the end icon is left as it is.
                if (layout.getSuffixText() != null) {
                    return;
                }
                // The icon shows only with focus and some text. Typing a while focused shows it,
                // and deleting back to empty hides it.
                layout.setEndIconVisible(layout.hasFocus() && editable.length() > 0);
                return;
            default:
                TextInputLayout textInputLayout = (TextInputLayout) obj;
                // Redrawing the state updates the floating label for the new text; the counter and
                // placeholder follow the layout's own watcher on its edit text.
                textInputLayout.refreshDrawableState();
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                SearchView searchView = (SearchView) obj;
                // Re-applying the submit setting updates the submit, voice and close buttons for the
                // view's current text.
                searchView.setSubmitButtonEnabled(searchView.isSubmitButtonEnabled());
                break;
            case 1:
                // String.valueOf gives the text null for a null sequence, so the filter never
                // receives null.
                String string = String.valueOf(charSequence);
                CommercialAccountFragment commercialAccountFragment = (CommercialAccountFragment) obj;
                View view = commercialAccountFragment.emptyMessage;
                // These lateinit checks always throw when the view is unset, so the throw null
                // after each is never reached.
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("emptyMessage");
                    throw null;
                }
                view.setVisibility(View.GONE);
                // The list is cleared and refilled in place, so the fragment keeps the same list
                // object in the non-empty branch.
                commercialAccountFragment.filteredList.clear();
                if (string.length() > 0) {
                    View view2 = commercialAccountFragment.clearText;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clearText");
                        throw null;
                    }
                    view2.setVisibility(View.VISIBLE);
                    Iterator it = commercialAccountFragment.accountList.iterator();
                    while (it.hasNext()) {
                        CommercialAccount account = (CommercialAccount) it.next();
                        // An account is kept when its sold-to value contains the typed text.
                        if (account.getSold_to().toString().contains(string)) {
                            commercialAccountFragment.filteredList.add(account);
                        }
                    }
                    // Sorting runs only when at least two accounts match; the inner check repeats
                    // the outer one.
                    if (commercialAccountFragment.filteredList.size() > 1) {
                        ArrayList arrayList = commercialAccountFragment.filteredList;
                        ListComparator comparator = new ListComparator(3);
                        if (arrayList.size() > 1) {
                            Collections.sort(arrayList, comparator);
                        }
                    }
                    CommercialAccountAdapter adapter = commercialAccountFragment.mCommercialAccountAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCommercialAccountAdapter");
                        throw null;
                    }
                    // Non-empty text notifies the adapter directly, while empty text replaces the
                    // list and calls refreshAccounts instead.
                    adapter.notifyDataSetChanged();
                } else {
                    View view3 = commercialAccountFragment.clearText;
                    if (view3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clearText");
                        throw null;
                    }
                    view3.setVisibility(View.GONE);
                    // A fresh copy is made so that a later clear on filteredList leaves
                    // accountList untouched.
                    commercialAccountFragment.filteredList = new ArrayList<>(commercialAccountFragment.accountList);
                    commercialAccountFragment.refreshAccounts();
                }
                // After either branch, the empty message shows only when no account is left, for
                // example when the text matches no sold-to value.
                if (commercialAccountFragment.filteredList.size() > 0) {
                    View view4 = commercialAccountFragment.emptyMessage;
                    if (view4 != null) {
                        view4.setVisibility(View.GONE);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("emptyMessage");
                        throw null;
                    }
                }
                View view5 = commercialAccountFragment.emptyMessage;
                if (view5 != null) {
                    view5.setVisibility(View.VISIBLE);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("emptyMessage");
                    throw null;
                }
            // Any other kind ignores this callback; kind 2 and the rest act in afterTextChanged.
            default:
                break;
        }
    }
}
