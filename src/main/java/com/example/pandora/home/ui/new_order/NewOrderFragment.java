/*
 * Start screen of a new order. It resets the shared order state in the view model, shows whichever
 * commercial account is selected, and wires the camera, gallery, manual order and sold-to controls
 * to listeners built around this fragment.
 */
package com.example.pandora.home.ui.new_order;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.alcon.fitscan.R;
import com.example.pandora.api_consumption.commercial_account.CommercialAccount;
import com.example.pandora.home.BaseHomeFragment;
import com.example.pandora.home.PandoraHomeActivity;

import unnamed.FragmentTouchListener;
import unnamed.ViewTouchListener;
import unnamed.ClickHandler;

public class NewOrderFragment extends BaseHomeFragment {

    public static final int DEFAULT_MODE = 0;

    /**
     * Draws the view into a new ARGB bitmap of its current size; the view must be laid out first,
     * because a zero width or height makes createBitmap throw.
     */
    public static Bitmap captureView(View v) {
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(returnedBitmap));
        return returnedBitmap;
    }

    @Override
    public final boolean needsTokenCheck() {
        return false;
    }

    @Override
    public final void handleBackPress() {
        ((PandoraHomeActivity) hostActivity).defaultBackPress();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Returns the inflated layout; the controls are wired in onViewCreated.
        return inflater.inflate(R.layout.fragment_new_order, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatTextView soldToView = view.findViewById(R.id.sales_rep_sold_to);
        AppCompatTextView accountNameView = view.findViewById(R.id.sales_rep_account_name);
        AppCompatTextView accountAddressView = view.findViewById(R.id.sales_rep_account_address);
        // These resets make each visit start a fresh scan: isNewImage true lets the scan screen
        // count lenses again, and a null bitmap makes it load and recognize its image again.
        viewModel.setSelectedBrand(0);
        viewModel.setIsNewImage(true);
        viewModel.setBackEnable(false);
        viewModel.setMutableBitmap(null);
        // The account chosen on the commercial account screen; none until the sales rep chooses one.
        viewModel.getSelectedCommercialAccountMutableLiveData().observe(getViewLifecycleOwner(), selected -> {
            if (selected == null) return;
            CommercialAccount account = (CommercialAccount) selected;
            soldToView.setText(account.getSold_to());
            accountNameView.setText(account.getSold_to_account_name());
            accountAddressView.setText(account.getSoldToFullAddress());
        });

                // Camera and gallery start on touch rather than click, and the gallery and manual
                // listeners also receive the root view.
                view.findViewById(R.id.camera_order).setOnTouchListener(new FragmentTouchListener(1, this));

                //pick an image from the gallery
                view.findViewById(R.id.gallery_order).setOnTouchListener(new ViewTouchListener(this, view, 0));

                //manual order entry
                view.findViewById(R.id.manual_order).setOnTouchListener(new ViewTouchListener(this, view, 1));
                // Tapping the sold-to text is handled by the click handler built around this
                // fragment.
                view.findViewById(R.id.sales_rep_sold_to).setOnClickListener(new ClickHandler(4, this));
    }
}
