/*
 * Shows the user's ship-to addresses in a list and submits the one they pick. When the view is
 * created it reads cached address fields from SharedPreferences. If the required fields are
 * present, it builds a one-entry ECPUser ship-to list and publishes it to userData. Otherwise it
 * shows the progress dialog and posts a SelectAddressRunnable to the main looper. The static
 * helpers take the fragment as an argument and share its fields: showShipToList fills the adapter,
 * onClick keeps at most one entry selected, and chooseShipTo submits the selected entry.
 * handleStateChange turns a STATE_ code into progress-dialog and alert actions, reading
 * errorMessage for the error case.
 */
package com.example.pandora.home.ui.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alcon.fitscan.R;
import com.example.pandora.api_consumption.axon_api.pojo_classes.ShipTo;
import com.example.pandora.api_consumption.pojo_class.ECPUser;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.baseclasses.models.CustomDialogObject;
import com.example.pandora.home.BaseHomeFragment;
import com.example.pandora.home.PandoraHomeActivity;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.ItemListAdapter;
import unnamed.LiveDataHolder;
import unnamed.ClickListener;
import unnamed.MultiRoleHandler;
import unnamed.ValueObserver;
import unnamed.SelectAddressRunnable;
import unnamed.ShipToTask;
import unnamed.ShipToDialogCallback;

public class SelectAddressFragment extends BaseHomeFragment implements View.OnClickListener {

    public final LiveDataHolder messageData = new LiveDataHolder();

    /**
     * Holds one of the STATE_ codes below. Unlike userData and messageData, it is observed with
     * the activity as lifecycle owner rather than the view lifecycle owner.
     */
    public final LiveDataHolder stateData = new LiveDataHolder();
    /**
     * Codes that handleStateChange switches on; a value outside this set matches no case and does
     * nothing.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_ORDER_SUCCESS = 2;
    private static final int STATE_ORDER_WRONG_ADDRESS = 3;
    private static final int STATE_TOKEN_EXPIRED = 4;
    private static final int STATE_ORDER_ERROR = 5;
    private static final int STATE_ORDER_NO_ADDRESS = 6;

    public RecyclerView recyclerView;
    public LiveDataHolder userData;
    /**
     * handleStateChange reads this for STATE_ORDER_ERROR, so it has to be set before that state is
     * posted, as chooseShipTo does when offline; if it is never set, the error dialog gets a null
     * sub-content.
     */
    public String errorMessage;
    /**
     * Stays null until showShipToList builds it. onClick notifies it after changing selection
     * flags.
     */
    public ItemListAdapter adapter;
    /**
     * Assigned only on the preferences path in onViewCreated, where it is the single, preselected
     * entry.
     */
    public ShipTo selectedShipTo;
    public AppCompatTextView wrongAddressView;
    public CustomDialogObject dialogObject;
    public SharedPreferences preferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_address, container, false);
    }

    @Override
    public final void onResume() {
        // The bottom navigation is hidden while this screen is resumed and shown again in onStop,
        // so the two calls stay paired.
        super.onResume();
        ((PandoraHomeActivity) hostActivity).hideBottomNav();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((PandoraHomeActivity) hostActivity).showBottomNav();
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        viewModel.setBackEnable(true);
        // Starting idle makes handleStateChange dismiss any progress dialog still showing.
        stateData.setValue(STATE_IDLE);
        wrongAddressView = v.findViewById(R.id.wrong_address);
        recyclerView = v.findViewById(R.id.list);

        AppCompatTextView headerTitle = v.findViewById(R.id.header_title);
        headerTitle.setText(R.string.SB_SELECT_ADDRESS);

        v.findViewById(R.id.submit_order).setOnClickListener(new ClickListener(this, 0));

        // A fresh holder with a null value is made on each view creation; showShipToList ignores a
        // null user, so nothing is listed until a user is published.
        userData = new LiveDataHolder(null);

        userData.observe(getViewLifecycleOwner(), new ValueObserver(this, 0));
        messageData.observe(getViewLifecycleOwner(), new ValueObserver(this, 1));

        // Because the owner is the activity, this observer is not removed when the fragment's view
        // is destroyed.
        stateData.observe(requireActivity(), new ValueObserver(this, 2));
        // The underline flag is OR-ed into the existing paint flags so the flags already set are
        // kept.
        wrongAddressView.setPaintFlags(wrongAddressView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        wrongAddressView.setOnClickListener(new ClickListener(this, 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        preferences = requireActivity().getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Each key defaults to an empty string, and an empty result is treated as absent in the
        // check below.
        String shipToString = preferences.getString("asshiptodfg", "");
        String shippingAddressString = preferences.getString("asshippingaddressdfg", "");
        String salesOrganizationString = preferences.getString("trycodesalesorganization", "");
        String soldtoString = preferences.getString("assoldtodfg", "");
        String emailString = preferences.getString("asaddressidfg", "");
        String countryCode = preferences.getString("asacountrycodefg", "");

        // Only ship-to, shipping address and sales organization must be non-empty. Sold-to, email
        // and country code are copied even when empty. For example, a stored ship-to with an empty
        // shipping address takes the else branch.
        if(shipToString.length() > 0 && shippingAddressString.length() > 0 && salesOrganizationString.length() > 0 ){

            selectedShipTo = new ShipTo();
            selectedShipTo.setShipTo(shipToString);
            selectedShipTo.setShippingAddress(shippingAddressString);
            selectedShipTo.setSalesOrganization(salesOrganizationString);
            selectedShipTo.setSelected(true);

            ArrayList<ShipTo> shipTos = new ArrayList<>();
            shipTos.add(selectedShipTo);

            // The shared ECPUser singleton has its ship-to list and three profile fields
            // overwritten, so later readers of the singleton see the cached address.
            ECPUser ecpUser = ECPUser.getInstance();
            ecpUser.setShipToList(shipTos);
            ecpUser.getProfile().sapId = soldtoString;
            ecpUser.getProfile().email = emailString;
            ecpUser.getProfile().country_code = countryCode;

            messageData.setValue(getString(R.string.CANT_SEE_CORRECT_ADDRESS));
            userData.setValue(ecpUser);

        }else {
            // The progress dialog is shown first. The posted runnable runs on a later pass of the
            // main loop, after onViewCreated has returned.
            progressDialog.show();
            new Handler(Looper.getMainLooper()).post(new SelectAddressRunnable(this, 1));
        }

    }



    @Override
    public final boolean needsTokenCheck() {
        return true;
    }

    @Override
    public final void handleBackPress() {
        ((PandoraHomeActivity) hostActivity).defaultBackPress();
    }

    @Override
    public final void onClick(View v){
        // requireNonNull makes a tap before any user is published fail with NullPointerException
        // rather than reading a null list.
        ECPUser ecpUser = (ECPUser) userData.getValue();
        Objects.requireNonNull(ecpUser);
        ArrayList<ShipTo> shipTos = ecpUser.getShipToList();

        // A one-entry list skips toggling entirely, so its preselected flag from showShipToList
        // can't be cleared by taps.
        if (shipTos != null && shipTos.size() > 1) {
            // The tapped view's tag must hold an Integer row position; any other tag type throws
            // ClassCastException here.
            int position = (int) v.getTag();

            // This acts like a radio group that can be emptied. The tapped row flips and every
            // other row is cleared. With three rows and row 1 selected, tapping row 1 leaves none
            // selected, so chooseShipTo then asks the user to select an address.
            for (int i = 0; i < shipTos.size(); i++) {
                if (i == position) {
                    shipTos.get(i).setSelected(!shipTos.get(position).isSelected());
                } else {
                    shipTos.get(i).setSelected(false);
                }
            }
            // A full refresh redraws every row, since any of them may have changed.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A null user is ignored, and the progress dialog stays up. Every entry is deselected before
     * the list is shown, except a lone entry, which taps can't select: it stays selected, so
     * chooseShipTo submits it. A null or empty list shows the wrong-address dialog instead.
     */
    public static void showShipToList(SelectAddressFragment fragment, ECPUser user) {
        if (user != null){
            if(fragment.progressDialog.isShowing()){
                fragment.progressDialog.dismiss();
            }
            if(user.getShipToList() != null && user.getShipToList().size() > 0){
                if (user.getShipToList() != null && user.getShipToList().size() > 0) {
                    for (int i = 0; i < user.getShipToList().size(); i++) {
                        user.getShipToList().get(i).setSelected(user.getShipToList().size() == 1);
                    }
                    fragment.adapter = new ItemListAdapter(user.getShipToList(), fragment, 0);
                    fragment.recyclerView.setAdapter(fragment.adapter);
                }
            }else{
                fragment.showWrongAddressDialog();
            }
        }

    }

    /**
     * Builds the wrong-address alert with back disabled and hands it to the host activity. The
     * dialog is kept in dialogObject, which the other alert builders overwrite.
     */
    public final void showWrongAddressDialog(){
        dialogObject = new CustomDialogObject();
        dialogObject.setBackEnable(false);
        dialogObject.setTitle(getString(R.string.WRONG_ADDRESS_TITLE));
        dialogObject.setTick(R.drawable.fitscan_fail);
        dialogObject.setImage(R.drawable.fit_scan_address_error);
        dialogObject.setButtonText("contact_us");
        dialogObject.setContent(getString(R.string.DIDNT_FIND_ADDRESS));
        dialogObject.setSubContent(getString(R.string.WRONG_ADDRESS_CONTACT));
        ((PandoraHomeActivity)hostActivity).showOrderAlert(dialogObject);
    }

    /**
     * Same layout as the wrong-address alert but with no content line, only a sub-content message.
     */
    public final void showNoAddressDialog(){
        dialogObject = new CustomDialogObject();
        dialogObject.setBackEnable(false);
        dialogObject.setTitle(getString(R.string.NO_ADDRESS_LINKED));
        dialogObject.setTick(R.drawable.fitscan_fail);
        dialogObject.setImage(R.drawable.fit_scan_address_error);
        dialogObject.setButtonText("contact_us");
        dialogObject.setSubContent(getString(R.string.NO_ADDRESS));
        ((PandoraHomeActivity)hostActivity).showOrderAlert(dialogObject);
    }

    /**
     * message is shown as it is passed in; it comes from errorMessage or from the no-connection
     * string.
     */
    public final void showErrorDialog(String message){
        dialogObject = new CustomDialogObject();
        dialogObject.setBackEnable(false);
        dialogObject.setTitle(getString(R.string.Error));
        dialogObject.setImage(R.drawable.fit_scan_error_generic);
        dialogObject.setButtonText("contact_us");
        dialogObject.setSubContent(message);
        ((PandoraHomeActivity)hostActivity).showOrderAlert(dialogObject);
    }

    /**
     * Offline, it dismisses progress and shows the no-connection error. Only when connected does
     * it ask the host activity's session client to refresh the token, passing a MultiRoleHandler
     * built with 12 and the fragment.
     */
    public static void refreshAuthToken(SelectAddressFragment fragment){
        if (!Utils.isNetworkConnected(fragment.requireActivity())) {
            fragment.progressDialog.dismiss();
            fragment.showErrorDialog(fragment.getString(R.string.NO_INTERNET_CONNECTION));
        } else {

            fragment.hostActivity.getOktaManagerObject().getSessionClient().refreshToken(new MultiRoleHandler(12, fragment));
        }

    }

    public final void saveSelectedAddress(ShipTo shipTo) {
        // Posting defers the save to a later pass of the main loop instead of running it inside
        // the caller.
        new Handler(Looper.getMainLooper()).post(new ShipToTask(this, shipTo, 0));
    }

    /**
     * The decision rests on the link's displayed text. If it equals WRONG_ADDRESS (ignoring case),
     * the wrong-address dialog is shown. Otherwise progress is shown and a SelectAddressRunnable
     * with 0 is posted.
     */
    public static void confirmAddress(SelectAddressFragment fragment) {
        String value = fragment.wrongAddressView.getText().toString();
        if (value.equalsIgnoreCase(fragment.getString(R.string.WRONG_ADDRESS))) {
            fragment.showWrongAddressDialog();
        } else {
            fragment.progressDialog.show();
            new Handler(Looper.getMainLooper()).post(new SelectAddressRunnable(fragment, 0));


        }
    }

    public static void chooseShipTo(SelectAddressFragment fragment) {
        // Offline is reported through errorMessage and stateData rather than directly, so
        // handleStateChange shows the dialog.
        if (!Utils.isNetworkConnected(fragment.requireActivity())) {
            fragment.errorMessage = fragment.getString(R.string.NO_INTERNET_CONNECTION);
            fragment.stateData.setValue(STATE_ORDER_ERROR);
        } else {
            ECPUser user = (ECPUser) fragment.userData.getValue();
            Objects.requireNonNull(user);
            // A null list does nothing at all: no progress dialog and no prompt.
            if (user.getShipToList() != null) {
                fragment.progressDialog.show();

                ShipTo shipTo = null;
                ArrayList<ShipTo> shipToList = ((ECPUser) fragment.userData.getValue()).getShipToList();
                // The first selected entry wins. onClick keeps at most one selected, and a
                // single-entry list arrives preselected.
                for (ShipTo temp : shipToList) {
                    if (temp.isSelected()) {
                        shipTo = temp;
                        break;
                    }
                }

                // Nothing selected: the progress just shown is dismissed and the user is told to
                // select an address.
                if ( shipTo == null) {
                    fragment.progressDialog.dismiss();
                    fragment.showCustomDialog(null, fragment.getString(R.string.SELECT_ADDRESS), fragment.getString(R.string.OK), null);
                } else if ( shipToList.size() == 1 ) {
                    Utils.updateSavedData( shipTo, fragment.requireActivity(), ECPUser.getInstance() );
                    fragment.saveSelectedAddress( shipTo );
                } else {
                    // With several entries, a confirmation dialog is shown and the chosen entry is
                    // passed along in the ShipToDialogCallback. Progress stays shown while the
                    // dialog is up.
                    fragment.showCustomDialog( new ShipToDialogCallback( fragment, shipTo, 0 ), fragment.getString( R.string.CONFIRM_SAVE_LOCAL_ADDRESS ), fragment.getString( R.string.YES ), fragment.getString( R.string.NO ) );
                }
            }
        }
    }

    public static void handleStateChange(SelectAddressFragment fragment, Integer state){
        try {
            // Switching on a null Integer throws NullPointerException on unboxing; the surrounding
            // catch absorbs it along with any other exception from the cases.
            switch (state){
                // On success, progress is dismissed and the cart is cleared before the
                // confirmation alert is built and shown.
                case STATE_ORDER_SUCCESS:
                    if(fragment.progressDialog.isShowing()){
                        fragment.progressDialog.dismiss();
                    }
                    ((PandoraHomeActivity)fragment.hostActivity).clearCart();

                    fragment.dialogObject = new CustomDialogObject();
                    fragment.dialogObject.setBackEnable(false);
                    fragment.dialogObject.setTitle(fragment.getString(R.string.CONFIRMATION));
                    fragment.dialogObject.setTick(R.drawable.fitscan_success);
                    fragment.dialogObject.setImage(R.drawable.fitscan_order_success);
                    fragment.dialogObject.setContent(fragment.getString(R.string.ORDER_RECEIVED));
                    fragment.dialogObject.setSubContent(fragment.getString(R.string.ORDER_ON_WAY));
                    fragment.dialogObject.setButtonText("new order");
                    ((PandoraHomeActivity)fragment.hostActivity).showOrderAlert(fragment.dialogObject);
                    break;

                // Loading only shows progress; every other case dismisses it first if it is
                // showing.
                case STATE_LOADING:
                    fragment.progressDialog.show();
                    break;

                case STATE_ORDER_WRONG_ADDRESS:
                    if(fragment.progressDialog.isShowing()){
                        fragment.progressDialog.dismiss();
                    }
                    fragment.showWrongAddressDialog();
                    break;
                case STATE_TOKEN_EXPIRED:
                    if(fragment.progressDialog.isShowing()){
                        fragment.progressDialog.dismiss();
                    }
                    ((PandoraHomeActivity)fragment.hostActivity).showTokenExpiredDialog();
                    break;
                case STATE_IDLE:
                    if(fragment.progressDialog.isShowing()){
                        fragment.progressDialog.dismiss();
                    }
                    break;
                case STATE_ORDER_ERROR:
                    if(fragment.progressDialog.isShowing()){
                        fragment.progressDialog.dismiss();
                    }
                    fragment.showErrorDialog(fragment.errorMessage);
                    break;
                case STATE_ORDER_NO_ADDRESS:
                    if(fragment.progressDialog.isShowing()){
                        fragment.progressDialog.dismiss();
                    }
                    fragment.showNoAddressDialog();
                    break;
            }
        }catch(Exception e){
            e.toString();
        }
    }

}
