/*
 * The kind fixed at construction picks the branch; any kind other than 0 is treated as the cart
 * count.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.alcon.fitscan.R;
import com.example.pandora.home.ui.select_brand.SelectBrandFragment;

/**
 * The product list's view-model observers. Kind 0: the product list was updated, so the current
 * brand filter is applied again. Kind 1: the cart count, shown beside the cart (hidden at 0).
 */
public final class BrandValueObserver implements Observer<Object> {
    public final SelectBrandFragment fragment;
    public final int kind;

    public BrandValueObserver(SelectBrandFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            // Only a true value triggers the filter; false or null leaves the list as it is.
            if (Boolean.TRUE.equals(value)) {
                int brand = fragment.viewModel.getSelectedBrand();
                // A selected brand of 0 means none has been chosen yet, so the "all" filter is
                // applied.
                fragment.filterByBrand(brand != 0 ? brand : R.id.brand_all);
            }
        } else {
            // The value must be an Integer; a null value throws when it is unboxed.
            int count = (Integer) value;
            fragment.cartCountView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            fragment.cartCountView.setText(String.valueOf(count));
        }
    }
}
