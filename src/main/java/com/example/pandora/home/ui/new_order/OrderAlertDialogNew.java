/*
 * Shows an order result message as a full fragment, built from a CustomDialogObject carried in the
 * fragment arguments. newInstance stores the object under a bundle key, onCreate reads it back,
 * and onViewCreated fills the title, an optional tick image, the main image, two text lines and
 * one action button from it. The button's label and the position given to its DialogClickListener
 * are picked from the object's button text. While the message is shown, back is turned off through
 * the shared view model and the submit-order status is set to 0.
 */
package com.example.pandora.home.ui.new_order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alcon.fitscan.R;
import com.example.pandora.baseclasses.models.CustomDialogObject;
import com.example.pandora.home.BaseHomeFragment;
import com.example.pandora.home.PandoraHomeActivity;

import unnamed.DialogClickListener;

public class OrderAlertDialogNew extends BaseHomeFragment {
    /**
     * Base for the button positions: 0 for new order, 1 for OK, 2 for contact us.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * Read from the arguments in onCreate; onViewCreated uses it without a null check, so the
     * fragment must be created through newInstance.
     */
    public CustomDialogObject dialogObject;

    /**
     * Public so the system can recreate the fragment; create instances with newInstance so the
     * dialog object always travels in the arguments.
     */
    public OrderAlertDialogNew() {
    }

    /**
     * The key must match the one read back in onCreate.
     */
    public static OrderAlertDialogNew newInstance(CustomDialogObject dialogObject) {
        OrderAlertDialogNew fragment = new OrderAlertDialogNew();
        Bundle args = new Bundle();
        args.putSerializable("ARG_DIALOG_OBJECT", dialogObject);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final boolean needsTokenCheck() {
        return false;
    }

    /**
     * The cast requires the host activity to be a PandoraHomeActivity.
     */
    @Override
    public final void handleBackPress() {
        ((PandoraHomeActivity) this.hostActivity).defaultBackPress();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dialogObject = (CustomDialogObject) getArguments().getSerializable("ARG_DIALOG_OBJECT");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_dialog_new, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.setBackEnable(false);

        AppCompatTextView textView = view.findViewById(R.id.custom_dialog_title);
        textView.setText(dialogObject.getTitle());

        // A tick of 0 means there is no tick resource; the view is set to GONE so it takes no
        // layout space.
        if (dialogObject.getTick() != 0) {
            ((AppCompatImageView) view.findViewById(R.id.custom_dialog_tick)).setImageResource(dialogObject.getTick());
        } else {
            view.findViewById(R.id.custom_dialog_tick).setVisibility(View.GONE);
        }

        ((AppCompatImageView) view.findViewById(R.id.custom_dialog_image)).setImageResource(dialogObject.getImage());

        textView = view.findViewById(R.id.custom_dialog_text_1);
        textView.setText(dialogObject.getContent());

        textView = view.findViewById(R.id.custom_dialog_text_2);
        textView.setText(dialogObject.getSubContent());

        textView = view.findViewById(R.id.ok);
        // Matching is by substring and in this order, so text holding both "new order" and "OK"
        // gets the new-order action, and text matching neither falls through to contact us, shown
        // in capitals.
        if (dialogObject.getButtonText().contains("new order")) {
            textView.setText(R.string.SB_NEW_ORDER);
            textView.setOnClickListener(new DialogClickListener(this, DEFAULT_POSITION));
        } else if (dialogObject.getButtonText().contains("OK")) {
            textView.setText(R.string.OK);
            textView.setOnClickListener(new DialogClickListener(this, DEFAULT_POSITION + 1));
        } else {
            textView.setAllCaps(true);
            textView.setText(R.string.SB_CONTACT_US);
            textView.setOnClickListener(new DialogClickListener(this, DEFAULT_POSITION + 2));
        }

        // Runs after the views are filled, setting the shared submit-order status to 0.
        viewModel.getSubmitOrderStatus().setValue(0);
    }
}
