/*
 * The kind fixed at construction picks one of four actions. Each action calls into the fragment or
 * its host activity, which must already be attached.
 */
package unnamed;

import android.view.View;

import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.home.ui.shopping_cart.ShoppingCartFragment;

/**
 * The shopping cart's buttons: 0 go to the new-order tab (empty cart), 1 checkout, 2 delete the
 * cart after the DELETE_CART question (as the toolbar's clear_cart), 3 back.
 */
public final class CartButtonListener implements View.OnClickListener {
    public final ShoppingCartFragment fragment;
    public final int kind;

    public CartButtonListener(ShoppingCartFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // The cast assumes the host activity is a PandoraHomeActivity.
            case 0:
                ((PandoraHomeActivity) fragment.hostActivity).selectNewOrderTab();
                return;
            case 1:
                fragment.checkProductAvailability();
                return;
            case 2:
                // A new ClickHandler of kind 2 built on the host activity runs the delete, so this
                // button and the toolbar item share one path.
                new ClickHandler(2, fragment.hostActivity).onClick(view);
                return;
            default:
                // Every kind other than 0, 1 and 2 goes back, not only 3.
                fragment.handleBackPress();
        }
    }
}
