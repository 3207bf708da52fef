/*
 * Touch listener that hands the tile's order type to the home activity when the finger lifts.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.home.ui.new_order.NewOrderFragment;

/**
 * A new-order tile: lifting the finger opens the product list for the order type (0 manual,
 * 1 camera, 2 gallery).
 */
public class FragmentTouchListener implements View.OnTouchListener {
    public final int orderType;
    /**
     * Declared as Object but cast to NewOrderFragment when used, and its hostActivity to
     * PandoraHomeActivity; anything else throws ClassCastException on the first lift.
     */
    public final Object fragment;

    public FragmentTouchListener(int orderType, Object fragment) {
        this.orderType = orderType;
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ((PandoraHomeActivity) ((NewOrderFragment) fragment).hostActivity).openSelectBrand(orderType);
        }
        // Returning true for every action consumes the whole gesture, so the tile's own click
        // handling never runs.
        return true;
    }
}
