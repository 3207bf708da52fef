/*
 * Drives one bottom-sheet dialog for editing a lens order line: a quantity, an optional customer
 * reference and, for toric and multifocal lenses in choose view, the cylinder and axis or the LO,
 * MED or HI addition they belong to. Edits go to clonedObject, a deep copy, and in choose view
 * first to tempLensProperties, a working row for the current selection. isLensDataUpdated compares
 * these with the last saved state to drive the save button and the save-or-discard prompts. Saving
 * snapshots clonedObject into lensObject, and closing hands the result to the OnLensUpdated
 * callback. showBottomSheetDialog must run first, as it sets the context, views and state that
 * every other method reads.
 */
package com.example.pandora.new_order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alcon.fitscan.R;
import com.example.pandora.baseclasses.CustomDialogFragment;
import com.example.pandora.baseclasses.OnCustomDialogClickListener;
import com.example.pandora.baseclasses.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.core.content.ContextCompat;
import unnamed.ProductDatabaseHelper;

/**
 * A single shared instance holds every field, so each showBottomSheetDialog call overwrites the
 * state of the previous dialog rather than creating a separate one.
 */
public class ReferenceView implements View.OnClickListener {

    /**
     * Result codes of isLensDataUpdated.
     */
    private static final int SAVE_DISABLE = 0;
    /**
     * Nothing is pending: the save button is disabled and labelled as saved.
     */
    private static final int SAVED_DISABLE = 1;
    /**
     * The edited values differ from what is stored, so saving is possible and switching selection
     * or closing asks whether to save first.
     */
    private static final int SAVE_ENABLE = 2;
    /**
     * Choose view with no complete selection yet, such as no addition picked or a toric row still
     * missing its cylinder or axis.
     */
    private static final int NEW_REFERENCE_DIALOG = 3;
    /**
     * Spinner contents for the toric view; index 0 of each is always the choose placeholder, and
     * real values start at index 1.
     */
    ArrayList<String> cylinderList, axesList;
    ArrayAdapter cylinderAdapter, axesAdapter;
    AppCompatEditText referenceText;
    AppCompatTextView lensBrand, saveLens, lensCount, titleAxis, powerView;
    AppCompatImageView lensPlus, lensMinus;
    AppCompatSpinner cylinderSpinnerView, axesSpinnerView;
    AppCompatButton btnLO, btnMED, btnHI;
    /**
     * isSavedClickedAtLeastOneTime keeps the save button enabled until Save is pressed for the
     * current selection; mIsEditMode is set when the selected row already had a positive stored
     * quantity.
     */
    boolean isSavedClickedAtLeastOneTime, mIsCartView, mIsEditMode;
    String tableName;
    private AppCompatCheckBox checkBox;
    /**
     * Lower bound used for the quantity counter; plus is capped separately by maxValue.
     */
    private final int minValue = 0;
    private boolean isShowing = false;
    private boolean isChooseView;
    private LinearLayout referenceFooter;
    private FragmentActivity context;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Working row for the selected cylinder and axis or addition in choose view; it is null until
     * a selection is made and is reset to null on each new dialog.
     */
    private LensProperties tempLensProperties;
    /**
     * lensObject is the last saved snapshot and is replaced on every save, actualLensObject stays
     * the object passed in so a changed lensObject shows that a save happened, and clonedObject
     * holds the live edits.
     */
    private LensObject lensObject, clonedObject, actualLensObject;
    private PopupWindow popupWindow;
    private String mLocale = "EN";
    /**
     * Upper bound for the quantity; the plus button is disabled once the count reaches it.
     */
    private int maxValue = 0;
    private static ReferenceView referenceView;
    private OnLensUpdated onLensUpdated;

    private ReferenceView() {
    }

    public static ReferenceView getInstance() {
        if (referenceView == null) {
            referenceView = new ReferenceView();
        }
        return referenceView;
    }

    /**
     * Order matters here: maxValue, clonedObject and mIsCartView are assigned before
     * initReferenceView because that method reads all three to build the header, hint and power
     * text.
     */
    public void showBottomSheetDialog(FragmentActivity context, String tableName,
                                      LensObject lensObject, OnLensUpdated onLensUpdated, boolean isChooseView,
                                      boolean isCartView, int maxValue) throws CloneNotSupportedException {
        this.maxValue = maxValue;
        this.lensObject = lensObject;
        this.actualLensObject = lensObject;
        this.onLensUpdated = onLensUpdated;
        tempLensProperties = null;
        this.context = context;
        // The locale code is used later to convert the first cylinder entry before the axes query.
        mLocale = context.getString(R.string.APP_LANGUAGE_CODE);
        // All edits go to this deep copy, so discarding can restore from lensObject.
        clonedObject = lensObject.deepClone();
        this.isChooseView = isChooseView;
        mIsCartView = isCartView;
        isSavedClickedAtLeastOneTime = false;
        initReferenceView(context);
        // Reset after the views are built; only the last branch sets it from the incoming
        // quantity, while the toric and multifocal paths set it per selection in
        // createTempLensProperty and updateSelectedAxes.
        mIsEditMode = false;
        // Any type other than Toric or Multifocal takes the simple single-row setup.
        if (clonedObject.getType().equals("Toric")) {
            initToricReferenceViewSetup(context, tableName);
        } else if (clonedObject.getType().equals("Multifocal")) {
            initMultiFocalReferenceViewSetup();
        } else {
            mIsEditMode = lensObject.getQty() > 0;
            initSphericalReferenceViewSetup();
        }



        // Runs after the setups have filled the reference field, so an existing reference ticks
        // the checkbox and an empty one leaves the field disabled.
        updateReferenceUIState();
        showDialog();
    }

    /**
     * The single-row layout hides the selector body and shows quantity and reference straight from
     * clonedObject; Save starts enabled because isSavedClickedAtLeastOneTime is false.
     */
    private void initSphericalReferenceViewSetup() {
        lensBrand.setVisibility(View.GONE);
        bottomSheetDialog.findViewById(R.id.body).setVisibility(View.GONE);
        updateLensQuantityUI(clonedObject.getQty());
        updateReferenceUI(clonedObject.getReference());
        saveButtonEnabled();
    }

    private void initMultiFocalReferenceViewSetup() {
        bottomSheetDialog.findViewById(R.id.body).setVisibility(View.VISIBLE);
        bottomSheetDialog.findViewById(R.id.reference_view_body_toric).setVisibility(View.GONE);
        bottomSheetDialog.findViewById(R.id.reference_view_body_multifocal).setVisibility(View.VISIBLE);

        if (isChooseView) {
            bottomSheetDialog.findViewById(R.id.reference_view_body_multifocal).setVisibility(View.VISIBLE);
            lensBrand.setVisibility(View.GONE);

            btnLO = bottomSheetDialog.findViewById(R.id.lo);
            btnLO.setOnClickListener(this);
            btnMED = bottomSheetDialog.findViewById(R.id.med);
            btnMED.setOnClickListener(this);
            btnHI = bottomSheetDialog.findViewById(R.id.hi);
            btnHI.setOnClickListener(this);
            // The addition is cleared so that no button is highlighted until the user picks one.
            clonedObject.setAddition("");
            // 0 matches none of the button ids, so all three are drawn unselected, no working row
            // is created and the footer stays disabled.
            updateMultiFocal(0);

        } else {
            bottomSheetDialog.findViewById(R.id.body).setVisibility(View.GONE);
            // Outside choose view the addition is fixed, so it is shown as a label and only
            // quantity and reference are editable, taken from lensObject, which equals
            // clonedObject at this point.
            lensBrand.setVisibility(View.VISIBLE);
            lensBrand.setText(lensObject.getAddition().toUpperCase());
            updateLensQuantityUI(lensObject.getQty());
            updateReferenceUI(lensObject.getReference());
        }

    }

    /**
     * Builds the cylinder and axis spinners for a toric lens; the cylinder list is loaded from the
     * product table for this lens power, and the axes list is reloaded whenever a cylinder is
     * picked.
     */
    private void initToricReferenceViewSetup(FragmentActivity context, String tableName) {
        this.tableName = tableName;
        cylinderList = new ArrayList<>();
        axesList = new ArrayList<>();
        bottomSheetDialog.findViewById(R.id.body).setVisibility(View.VISIBLE);
        bottomSheetDialog.findViewById(R.id.reference_view_body_toric).setVisibility(View.VISIBLE);
        bottomSheetDialog.findViewById(R.id.reference_view_body_multifocal).setVisibility(View.GONE);
        cylinderSpinnerView = bottomSheetDialog.findViewById(R.id.cylinder);
        axesSpinnerView = bottomSheetDialog.findViewById(R.id.axes);
        titleAxis = bottomSheetDialog.findViewById(R.id.title_axis);
        cylinderAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_item, cylinderList);
        cylinderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cylinderSpinnerView.setAdapter(cylinderAdapter);

        axesAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, axesList);
        axesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        axesSpinnerView.setAdapter(axesAdapter);

        cylinderSpinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String value = cylinderList.get(position);
                // The listener also fires for programmatic setSelection calls, so it acts only
                // when the picked value differs from the working row's cylinder.
                if (tempLensProperties == null || !(tempLensProperties.getCylinder() + "").equals(value)) {
                    // With unsaved changes the user must first save or discard; the spinner has
                    // already moved and the dialog either moves it back or applies the new
                    // position.
                    if (isLensDataUpdated() == SAVE_ENABLE) {
                        showToricSpinnerChangedDialog(true, position);
                    } else {
                        if (position != 0) {
                            updateSelectedCylinder(position);
                        } else {
                            axesSpinnerView.setSelection(0);
                            getAxesList(cylinderList.get(0));
                            tempLensProperties = null;
                            updateToricFooterView();
                        }

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        axesSpinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String value = axesList.get(position);
                // Axis choices only matter once a cylinder has created a working row, and a value
                // equal to the row's axis is ignored so re-selection does not loop.
                if (tempLensProperties != null && !(tempLensProperties.getAxis() + "").equals(value))
                    onAxesSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The cylinder list is loaded first because the axes list is keyed by its first entry,
        // which getCylinderArray always sets to the choose placeholder.
        getCylinderArray();
        getAxesList(Utils.getDefaultStringFromLocaleString(cylinderList.get(0), mLocale));
        if (isChooseView) {
            bottomSheetDialog.findViewById(R.id.body).setVisibility(View.VISIBLE);
            lensBrand.setVisibility(View.GONE);
        } else {
            bottomSheetDialog.findViewById(R.id.body).setVisibility(View.GONE);
            lensBrand.setVisibility(View.VISIBLE);
            // Outside choose view the cylinder and axis are fixed and shown as a label, for
            // example -1.25 X 180.
            lensBrand.setText(lensObject.getCylinder() + " X " + lensObject.getAxis());
            updateLensQuantityUI(lensObject.getQty());
            updateReferenceUI(lensObject.getReference());
        }

    }

    /**
     * Same save-or-discard gate as for the cylinder spinner, applied to an axis change.
     */
    private void onAxesSelected(int position) {
        if (isLensDataUpdated() == SAVE_ENABLE)
            showToricSpinnerChangedDialog(false, position);
        else
            updateSelectedAxes(position);
    }

    // Returns SAVED_DISABLE, SAVE_ENABLE or NEW_REFERENCE_DIALOG depending on pending changes
    private int isLensDataUpdated() {
        // Spherical and Toric have their own checks; every other type is treated as multifocal.
        if (clonedObject.getType().equals("Spherical"))
            return isSphericalLensDataUpdated();
        else if (clonedObject.getType().equals("Toric"))
            return isToricLensDataUpdated();
        else
            return isMultifocalLensDataUpdated();
    }

    private int isMultifocalLensDataUpdated() {
        int newReference = 0;
        // The working row is compared with the stored row for the same addition. A fresh row in
        // edit mode with no quantity and no reference counts as unchanged, as does a row equal to
        // the stored one; anything else is pending.
        if (isChooseView && tempLensProperties != null) {
            LensProperties prevLensProperties =
                    clonedObject.getMultiFocalLensProperty(tempLensProperties.getAddition());
            if (mIsEditMode && prevLensProperties == null && tempLensProperties.getQty() <= 0 &&
                    tempLensProperties.getCustomer_reference().length() <= 0)
                newReference = SAVED_DISABLE;
            else if (tempLensProperties.equals(prevLensProperties))
                newReference = SAVED_DISABLE;
            else
                newReference = SAVE_ENABLE;
        } else if (isChooseView) {
            newReference = NEW_REFERENCE_DIALOG;
        } else if (lensObject.equals(clonedObject)) {
            newReference = SAVED_DISABLE;
        } else {
            newReference = SAVE_ENABLE;
        }

        return newReference;
    }

    /**
     * isLensDataUpdated calls this only for Spherical lenses, so the result comes from comparing
     * the saved lensObject with the edited clonedObject: equal gives SAVED_DISABLE, otherwise
     * SAVE_ENABLE.
     */
    private int isSphericalLensDataUpdated() {
        int newReference = 0;
        if (isChooseView && !clonedObject.getType().equals("Spherical") && tempLensProperties != null &&
                tempLensProperties.getCylinder() != 0 && tempLensProperties.getAxis() != 0) {
            LensProperties prevLensProperties = getLensProperties(tempLensProperties.getAddition(),
                    tempLensProperties.getAxis(), tempLensProperties.getCylinder());
            if (prevLensProperties == null && mIsEditMode)
                newReference = SAVED_DISABLE;
            else if (prevLensProperties != null && prevLensProperties.isDataUpdated(tempLensProperties))
                newReference = SAVED_DISABLE;
            else
                newReference = SAVE_ENABLE;
        } else if (isChooseView && !clonedObject.getType().equals("Spherical")) {
            newReference = NEW_REFERENCE_DIALOG;
        } else if (lensObject.equals(clonedObject)) {
            newReference = SAVED_DISABLE;
        } else {
            newReference = SAVE_ENABLE;
        }

        return newReference;
    }

    private int isToricLensDataUpdated() {
        int newReference = 0;

        // A working row counts only once both cylinder and axis are non-zero; it is then compared
        // with the stored row for that pair under the same rules as the multifocal check.
        if (isChooseView && tempLensProperties != null && tempLensProperties.getCylinder() != 0
                && tempLensProperties.getAxis() != 0) {
            LensProperties prevLensProperties = clonedObject.getToricLensProperty(
                    tempLensProperties.getCylinder(), tempLensProperties.getAxis());
            if (mIsEditMode && prevLensProperties == null && tempLensProperties.getQty() <= 0 &&
                    tempLensProperties.getCustomer_reference().length() <= 0)
                newReference = SAVED_DISABLE;
            else if (tempLensProperties.equals(prevLensProperties))
                newReference = SAVED_DISABLE;
            else
                newReference = SAVE_ENABLE;
        } else if (isChooseView) {
            newReference = NEW_REFERENCE_DIALOG;
        } else if (lensObject.equals(clonedObject)) {
            newReference = SAVED_DISABLE;
        } else {
            newReference = SAVE_ENABLE;
        }

        return newReference;
    }

    /**
     * Fills the cylinder spinner with the distinct cylinders stored for this lens power, highest
     * first, behind the choose placeholder.
     */
    private void getCylinderArray() {
        cylinderList.clear();
        String query = "SELECT DISTINCT cylinder FROM " + tableName + " DESC where power = ?";

        ProductDatabaseHelper mDatabaseHelper = new ProductDatabaseHelper(context, "cdit_dm_pandoraglobal_read_only.sqlite");
        SQLiteDatabase productDatabase = mDatabaseHelper.getReadableDatabase();

        ArrayList<Float> tempCylinder = new ArrayList<>();
        // The power is passed as a bound argument, while the table name is concatenated into the
        // query text.
        Cursor res = productDatabase.rawQuery(query, new String[]{String.valueOf(lensObject.getPower())});
        if (res != null) {
            while (res.moveToNext()) {
                tempCylinder.add(res.getFloat(res.getColumnIndexOrThrow("cylinder")));
            }
            res.close();
            productDatabase.close();
        }

        // The values are sorted as floats before they become strings and then reversed; for
        // example -1.75, +0.75 and -0.75 end up as +0.75, -0.75, -1.75.
        Collections.sort(tempCylinder);
        for (Float value : tempCylinder) {
            String string = getFloatString(value);
            cylinderList.add(string);
        }
        Collections.reverse(cylinderList);
        // The placeholder goes in at index 0 last, so it stays first whatever the database
        // returned.
        cylinderList.add(0, context.getString(R.string.SB_CHOOSE));
        cylinderAdapter.notifyDataSetChanged();
    }

    /**
     * Positive values get a leading plus sign and zero or negative values keep the Utils text as
     * it is; Float.parseFloat in updateSelectedCylinder accepts the plus sign when the string is
     * read back.
     */
    private String getFloatString(Float value) {
        String defaultString = Utils.getDefaultStringFromLocaleFloat(value);
        String cylinderString = defaultString;
        if (value > 0)
            cylinderString = "+" + defaultString;
        else
            cylinderString = "" + defaultString;
        return cylinderString;
    }

    /**
     * Rebuilds the axes spinner for the given cylinder text. The placeholder is always the first
     * entry, and no query runs when the cylinder itself is the placeholder, so the list then holds
     * only that entry.
     */
    private void getAxesList(String cylinder) {
        axesList.clear();
        axesList.add(context.getString(R.string.SB_CHOOSE));
        if (!cylinder.equals(context.getString(R.string.SB_CHOOSE))) {
            String query = "SELECT DISTINCT axis FROM " + tableName + " DESC" +
                    " WHERE power = ? AND " +
                    " cylinder = ?";

            ProductDatabaseHelper mDatabaseHelper = new ProductDatabaseHelper(context, "cdit_dm_pandoraglobal_read_only.sqlite");
            SQLiteDatabase productDatabase = mDatabaseHelper.getReadableDatabase();

            ArrayList<Integer> tempAxis = new ArrayList<>();
            Cursor res = productDatabase.rawQuery(query,
                    new String[]{String.valueOf(lensObject.getPower()), cylinder});
            if (res != null) {
                while (res.moveToNext()) {
                    tempAxis.add(res.getInt(res.getColumnIndexOrThrow("axis")));
                }
                res.close();
                productDatabase.close();
            }
            // Axes are sorted as integers before being turned into strings, so 90 comes before
            // 180, which a string sort would reverse.
            Collections.sort(tempAxis);
            for (Integer value : tempAxis) {
                String string = value.toString();
                axesList.add(string);
            }
        }
        axesAdapter.notifyDataSetChanged();
    }

    /**
     * Creates a new BottomSheetDialog on every call and wires up the shared footer: counter
     * buttons, reference field, checkbox, info popup and close button.
     */
    private void initReferenceView(FragmentActivity fragmentActivity) {
        bottomSheetDialog = new BottomSheetDialog(fragmentActivity);
        bottomSheetDialog.setContentView(R.layout.fragment_reference);
        lensBrand = bottomSheetDialog.findViewById(R.id.lens_brand);
        checkBox = bottomSheetDialog.findViewById(R.id.condition);
        AppCompatImageView popupInfoButton = bottomSheetDialog.findViewById(R.id.infoButton);
        // The sheet cannot be cancelled by back press or outside touch, so leaving always goes
        // through the close button and onCloseButtonClicked.
        bottomSheetDialog.setCancelable(false);
        referenceFooter = bottomSheetDialog.findViewById(R.id.reference_footer);
        powerView = bottomSheetDialog.findViewById(R.id.power);
        lensMinus = bottomSheetDialog.findViewById(R.id.lens_minus);
        lensPlus = bottomSheetDialog.findViewById(R.id.lens_plus);
        lensCount = bottomSheetDialog.findViewById(R.id.lens_count);
        referenceText = bottomSheetDialog.findViewById(R.id.reference_text);
        saveLens = bottomSheetDialog.findViewById(R.id.save_lens);
        String maxValueText = String.format(fragmentActivity.getString(R.string.SB_MAX_COUNT), maxValue);
        AppCompatTextView maxValueHintText = bottomSheetDialog.findViewById(R.id.maxValueHint);
        maxValueHintText.setText(maxValueText);
        popupInfoButton.setOnClickListener(v -> {
            // Any popup that is still open is dismissed first, so only one info popup shows at a
            // time.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            showPopupWindow(referenceText);
        });

        lensMinus.setOnClickListener(this);
        lensPlus.setOnClickListener(this);
        saveLens.setOnClickListener(this);


        // The selector body starts hidden; the toric and multifocal setups make it visible when
        // they need it.
        bottomSheetDialog.findViewById(R.id.body).setVisibility(View.GONE);
        bottomSheetDialog.findViewById(R.id.close).setOnClickListener(this);

        if (mIsCartView) {
            bottomSheetDialog.findViewById(R.id.brand_name).setVisibility(View.VISIBLE);
            // In the cart view the brand title is a string resource looked up by the product key
            // and rendered as compact HTML.
            String key_product = fragmentActivity.getString(Utils.
                    getResourcesID(lensObject.getKey_product(),
                            "string", false, fragmentActivity));
            ((AppCompatTextView)
                    bottomSheetDialog.findViewById(R.id.brand_name)).
                    setText(Html.fromHtml(key_product, Html.FROM_HTML_MODE_COMPACT));
        } else {
            bottomSheetDialog.findViewById(R.id.brand_name).setVisibility(View.GONE);
        }

        powerView.setText(clonedObject.getPower() + "");
        referenceText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is trimmed and written through at once, so the reference in the model
                // always matches the field, and the save button state is recomputed.
                updateLensPropertyReferenceText(s.toString().trim());
            }
        });

        // Unchecking the box clears the field, and through the text watcher that also clears the
        // stored reference.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> updateCheckBox(isChecked));
    }

    /**
     * With pending changes the user is asked to save or discard. Otherwise the dialog closes, and
     * the callback gets clonedObject only when a save has replaced lensObject since the dialog
     * opened.
     */
    private void onCloseButtonClicked() {
        if (isLensDataUpdated() == SAVE_ENABLE) {
            showEditDialog();
        } else {
            if (!actualLensObject.equals(lensObject)) {
                onLensUpdated.onLensUpdated(clonedObject);
            }
            dismissDialog();
        }
    }

    /**
     * Position 0 maps to cylinder 0, meaning no cylinder. A new cylinder starts a fresh working
     * row with axis 0, reloads the axes for it and resets the axis spinner to the placeholder.
     */
    private void updateSelectedCylinder(int position) {
        float cylinderValue = 0;
        if (position > 0)
            cylinderValue = Float.parseFloat(cylinderList.get(position));

        if (tempLensProperties == null || tempLensProperties.getCylinder() != cylinderValue) {
            // The new row has not been saved yet, so the save button goes back to its enabled
            // state.
            isSavedClickedAtLeastOneTime = false;
            createTempLensProperty("", 0, cylinderValue);
            getAxesList(cylinderList.get(position));
            axesSpinnerView.setSelection(0);
            updateToricFooterView();
        }
    }

    private void updateSelectedAxes(int position) {
        if (tempLensProperties != null) {
            mIsEditMode = false;
            // Nothing changes when the spinner position already matches the working row's axis,
            // found by its string form in axesList.
            if (axesList.indexOf(tempLensProperties.getAxis() + "") != position) {
                if (position > 0) {
                    isSavedClickedAtLeastOneTime = false;
                    tempLensProperties.setAxis(Integer.parseInt(axesList.get(position)));
                    // Picking an axis loads the stored quantity and reference for that cylinder
                    // and axis pair; a stored positive quantity marks edit mode, and an unknown
                    // pair starts at 0 with an empty reference.
                    LensProperties lp = clonedObject.
                            getToricLensProperty(tempLensProperties.getCylinder(),
                                    tempLensProperties.getAxis());
                    if (lp != null) {
                        if (lp.getQty() > 0)
                            mIsEditMode = true;
                        tempLensProperties.setQty(lp.getQty());
                        tempLensProperties.setCustomer_reference(lp.getCustomer_reference());
                    } else {
                        tempLensProperties.setQty(0);
                        tempLensProperties.setCustomer_reference("");
                    }
                } else {
                    // The placeholder clears the axis, and with it the quantity and reference,
                    // which leaves the footer disabled.
                    tempLensProperties.setAxis(0);
                    tempLensProperties.setQty(0);
                    tempLensProperties.setCustomer_reference("");
                }
            }
        }
        updateToricFooterView();
    }

    private void onPlusButtonClicked() {

        // The condition reduces to a non-spherical lens in choose view; there the working row's
        // quantity changes, otherwise clonedObject's. The count never goes above maxValue, so with
        // maxValue 6 a seventh press does nothing.
        if (!clonedObject.getType().equals("Spherical") &&
                (isChooseView || clonedObject.getType().equals("Spherical"))) {
            if (tempLensProperties.getQty() < maxValue) {
                tempLensProperties.setQty(tempLensProperties.getQty() + 1);
                updateLensQuantityUI(tempLensProperties.getQty());
            }
        } else {
            if (clonedObject.getQty() < maxValue) {
                clonedObject.setQty(clonedObject.getQty() + 1);
                updateLensQuantityUI(clonedObject.getQty());
            }
        }
        updateSaveButton();
    }

    private void onMinusButtonClicked() {
        // Same split as the plus button; the quantity never drops below 0.
        if (!clonedObject.getType().equals("Spherical") &&
                (isChooseView || clonedObject.getType().equals("Spherical"))) {
            if (tempLensProperties.getQty() > 0) {
                tempLensProperties.setQty(tempLensProperties.getQty() - 1);
                updateLensQuantityUI(tempLensProperties.getQty());
            }

        } else {
            if (clonedObject.getQty() > 0) {
                clonedObject.setQty(clonedObject.getQty() - 1);
                updateLensQuantityUI(clonedObject.getQty());
            }
        }
        updateSaveButton();

    }

    private void onSaveClicked() {
        isSavedClickedAtLeastOneTime = true;

        // Without a quantity, a reference text alone is not saved; the user is warned instead
        if ((clonedObject.getType().equals("Spherical") || !isChooseView) &&
                ((lensObject.getQty() <= 0 && clonedObject.getQty() <= 0 && !mIsEditMode) ||
                (lensObject.getQty() <= 0 && clonedObject.getQty() <= 0
                        && Objects.requireNonNull(referenceText.getText()).length() > 0) ||
                (lensObject.getQty() > 0 && clonedObject.getQty() <= 0
                        && Objects.requireNonNull(referenceText.getText()).length() > 0))) {
            // This warning applies to spherical lenses and to non-choose views. It shows when both
            // saved and edited quantities are 0 outside edit mode, when both are 0 but a reference
            // was typed, or when a saved quantity of, say, 2 was lowered to 0 while a reference
            // remains; nothing is saved in these cases.
            DialogFragment newFragment = CustomDialogFragment.newInstance(context.getString(R.string.EMPTY_QUANTITY),
                    context.getString(R.string.OK), null, new OnCustomDialogClickListener() {
                        @Override
                        public void onOkButtonClicked(int tag) {

                        }

                        @Override
                        public void onCancelButtonClicked(int tag) {

                        }
                    });
            FragmentManager fragmentManager = context.getSupportFragmentManager();
            newFragment.setCancelable(false);
            newFragment.show(fragmentManager, "fragment_edit_name");

        } else if (clonedObject.getType().equals("Spherical") || !isChooseView) {
            saveLensData();
        } else {

            // In choose view the working row is merged into clonedObject before the snapshot is
            // taken.
            if (tempLensProperties != null) {
                LensProperties lensProperties = tempLensProperties;
                LensProperties prevLensProperties;

                if (clonedObject.getType().equals("Multifocal"))
                    prevLensProperties = clonedObject.getMultiFocalLensProperty
                            (lensProperties.getAddition());
                else
                    prevLensProperties = clonedObject.getToricLensProperty(lensProperties
                            .getCylinder(), lensProperties.getAxis());

                // 2 is SAVE_ENABLE. The warning covers a stored row with pending changes, no
                // quantity and a reference; a row not yet stored with no quantity; and, outside
                // edit mode, a row with no quantity but a reference.
                if ((prevLensProperties != null && isToricLensDataUpdated() == 2 &&
                        lensProperties.getQty() <= 0 && lensProperties.getCustomer_reference().length() > 0)
                        || (prevLensProperties == null && lensProperties.getQty() <= 0) ||
                        (!mIsEditMode && lensProperties.getQty() <= 0 && lensProperties.getCustomer_reference().length() > 0)) {
                    DialogFragment newFragment = CustomDialogFragment.newInstance(context.getString(R.string.EMPTY_QUANTITY),
                            context.getString(R.string.OK), null, new OnCustomDialogClickListener() {
                                @Override
                                public void onOkButtonClicked(int tag) {

                                }

                                @Override
                                public void onCancelButtonClicked(int tag) {

                                }
                            });
                    FragmentManager fragmentManager = context.getSupportFragmentManager();
                    newFragment.setCancelable(false);
                    newFragment.show(fragmentManager, "fragment_edit_name");

                } else if (prevLensProperties == null) {
                    if (lensProperties.getQty() > 0) {
                        // New rows are stored as deep copies, so later edits to the working row do
                        // not reach clonedObject until the next save.
                        if (clonedObject.getType().equals("Multifocal"))
                            clonedObject.getMultiFocalLens().put(lensProperties.getAddition(),
                                    lensProperties.getDeepCloneObject());
                        else {
                            clonedObject.setToricLens(lensProperties.getDeepCloneObject());
                        }
                    }
                    saveLensData();
                } else {

                    // An existing row is updated in place when it still has a quantity, and
                    // removed from clonedObject when its quantity has dropped to 0.
                    if (lensProperties.getQty() > 0) {
                        if (clonedObject.getType().equals("Multifocal")) {
                            clonedObject.getMultiFocalLens().get(lensProperties.getAddition())
                                    .setQty(lensProperties.getQty());
                            clonedObject.getMultiFocalLens().get(lensProperties.getAddition())
                                    .setCustomer_reference(lensProperties.getCustomer_reference());
                        } else {
                            clonedObject.getToricLensProperty(lensProperties.getCylinder(),
                                    lensProperties.getAxis()).setQty(lensProperties.getQty());
                            clonedObject.getToricLensProperty(lensProperties.getCylinder(),
                                    lensProperties.getAxis()).setCustomer_reference(lensProperties.getCustomer_reference());
                        }
                        saveLensData();
                    } else {
                        if (clonedObject.getType().equals("Multifocal")) {
                            clonedObject.getMultiFocalLens().remove(lensProperties.getAddition());
                        } else {
                            // Toric rows are grouped by cylinder; removing the last axis under a
                            // cylinder also removes that cylinder's entry.
                            clonedObject.getToricLens().get(lensProperties.getCylinder()).remove(lensProperties.getAxis());
                            if (clonedObject.getToricLens().get(lensProperties.getCylinder()).size() <= 0)
                                clonedObject.getToricLens().remove(lensProperties.getCylinder());
                        }
                        saveLensData();
                    }


                }

            } else {
                // Choose view without a working row just snapshots the current copy.
                saveLensData();
            }
        }

    }

    /**
     * lensObject becomes a deep copy, so further edits to clonedObject do not change the saved
     * snapshot. If cloning fails, the trace is printed and lensObject keeps its previous value.
     */
    private void saveLensData() {
        try {
            lensObject = clonedObject.deepClone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateSaveButton();
    }

    /**
     * Yes runs the normal save path and leaves the sheet open; No drops unsaved edits, reports the
     * last saved snapshot only if a save has happened, and closes the sheet.
     */
    private void showEditDialog() {
        DialogFragment newFragment = CustomDialogFragment.newInstance(context.getString(R.string.PENDING_REF_SAVE),
                context.getString(R.string.YES_SAVE), context.getString(R.string.NO_DISCARD), new OnCustomDialogClickListener() {
                    @Override
                    public void onOkButtonClicked(int tag) {
                        onSaveClicked();
                    }

                    @Override
                    public void onCancelButtonClicked(int tag) {
                        if (!actualLensObject.equals(lensObject)) {
                            onLensUpdated.onLensUpdated(lensObject);
                        }
                        dismissDialog();
                    }
                });
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        newFragment.setCancelable(false);
        newFragment.show(fragmentManager, "fragment_edit_name");
    }

    @SuppressLint("InflateParams")
    private void showPopupWindow(final View view) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the popup takes its size from WRAP_CONTENT and is placed
        // near the reference field.
        View layout = inflater.inflate(R.layout.info_popup, null);
        AppCompatImageView closePopupBtn = layout.findViewById(R.id.closePopupBtn);
        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // The popup is centred horizontally, with its vertical offset taken from the anchor's y
        // position minus 20 pixels.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, (int) view.getY() - 20);
        closePopupBtn.setOnClickListener(v -> popupWindow.dismiss());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lens_plus:
                onPlusButtonClicked();
                break;
            case R.id.lens_minus:
                onMinusButtonClicked();
                break;
            case R.id.save_lens:
                onSaveClicked();
                break;
            case R.id.close:
                onCloseButtonClicked();
                break;
            case R.id.lo:
                // An addition button only acts when it differs from the current working row; with
                // pending changes the switch waits for the save-or-discard answer.
                if (tempLensProperties == null || !tempLensProperties.getAddition().equals("LO")) {
                    if (isLensDataUpdated() == SAVE_ENABLE) {
                        showAdditionChangedDialog(R.id.lo);
                    } else {
                        updateMultiFocal(R.id.lo);
                    }
                    saveButtonEnabled();
                }
                break;
            case R.id.med:
                if (tempLensProperties == null || !tempLensProperties.getAddition().equals("MED")) {
                    if (isLensDataUpdated() == SAVE_ENABLE) {
                        showAdditionChangedDialog(R.id.med);
                    } else {
                        updateMultiFocal(R.id.med);
                    }
                    saveButtonEnabled();
                }
                break;
            case R.id.hi:
                if (tempLensProperties == null || !tempLensProperties.getAddition().equals("HI")) {
                    if (isLensDataUpdated() == SAVE_ENABLE) {
                        showAdditionChangedDialog(R.id.hi);
                    } else {
                        updateMultiFocal(R.id.hi);
                    }
                    saveButtonEnabled();
                }
                break;
        }
    }

    /**
     * Yes saves the pending row and keeps the current addition selected; No restores every
     * multifocal row from the saved snapshot and then switches to the pressed addition.
     */
    private void showAdditionChangedDialog(int addition) {
        DialogFragment newFragment = CustomDialogFragment.newInstance(context.getString(R.string.PENDING_GROUP_REF_SAVE),
                context.getString(R.string.YES_SAVE), context.getString(R.string.NO_DISCARD), new OnCustomDialogClickListener() {
                    @Override
                    public void onOkButtonClicked(int tag) {
                        onSaveClicked();
                    }

                    @Override
                    public void onCancelButtonClicked(int tag) {
                        clonedObject.setMultiFocalLens(lensObject.getDeepCloneMultifocal());
                        updateMultiFocal(addition);
                    }
                });
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        newFragment.setCancelable(false);
        newFragment.show(fragmentManager, "fragment_edit_name");
    }

    /**
     * When this runs the spinner already shows the new position. Yes moves it back to the working
     * row's value before saving, and the listeners skip a value equal to the working row's. No
     * restores the toric rows from the saved snapshot and then applies the new position.
     */
    private void showToricSpinnerChangedDialog(boolean isCylinder, int position) {
        DialogFragment newFragment = CustomDialogFragment.newInstance(context.getString(R.string.PENDING_GROUP_REF_SAVE),
                context.getString(R.string.YES_SAVE), context.getString(R.string.NO_DISCARD), new OnCustomDialogClickListener() {
                    @Override
                    public void onOkButtonClicked(int tag) {
                        if (isCylinder) {
                            int cyl = cylinderList.indexOf(tempLensProperties.getCylinder() + "");
                            cylinderSpinnerView.setSelection(cyl);
                        } else {
                            int axes = axesList.indexOf(tempLensProperties.getAxis() + "");
                            axesSpinnerView.setSelection(axes);
                        }
                        onSaveClicked();
                    }

                    @Override
                    public void onCancelButtonClicked(int tag) {
                        clonedObject.setToricLens(lensObject.getDeepCloneToricLens());
                        if (isCylinder) {
                            updateSelectedCylinder(position);
                        } else {
                            updateSelectedAxes(position);
                        }
                    }
                });
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        newFragment.setCancelable(false);
        newFragment.show(fragmentManager, "fragment_edit_name");
    }

    /**
     * The icons are reset to enabled first. At or above maxValue plus is disabled and minus is
     * enabled above 0; at 0 or below minus is disabled and plus follows the footer's state.
     */
    private void updateLensQuantityUI(int value) {
        // "%1s" formats the count as plain text with a minimum width of one, so 3 shows as "3".
        String qtyText = String.format("%1s", value);
        lensCount.setText(qtyText);
        lensPlus.setImageResource(R.drawable.fit_scan_plus_enable);
        lensMinus.setImageResource(R.drawable.fit_scan_minus_enable);

        // The maxValue check runs first, so with maxValue 0 a count of 0 disables both buttons,
        // although the minus icon keeps its enabled image.
        if (value >= maxValue) {
            lensPlus.setEnabled(false);
            lensPlus.setImageResource(R.drawable.fit_scan_plus_disable);
            lensMinus.setEnabled(value > 0);

        } else if (value <= 0) {
            lensMinus.setEnabled(false);
            lensMinus.setImageResource(R.drawable.fit_scan_minus_disable);
            // At 0 the plus button follows the footer, so a disabled footer also blocks raising
            // the count.
            lensPlus.setEnabled(referenceFooter.isEnabled());

        } else {
            lensPlus.setEnabled(true);
            lensMinus.setEnabled(true);
        }
    }

    private void updateCheckBox(boolean isChecked) {
        if (isChecked)
            enableReferenceTextView();
        else
            disableReferenceTextView();
    }

    private void enableReferenceTextView() {
        referenceText.setEnabled(true);
        referenceText.setAlpha(1);
    }

    private void disableReferenceTextView() {
        referenceText.setEnabled(false);
        referenceText.setAlpha(0.5f);
        referenceText.setText("");
    }

    /**
     * Ties the checkbox to the field: any text ticks it and enables editing, empty text unticks it
     * and disables the field.
     */
    private void updateReferenceUIState() {
        String text = Objects.requireNonNull(referenceText.getText()).toString();
        if (text.length() > 0) {
            checkBox.setChecked(true);
            updateCheckBox(true);
        } else {
            checkBox.setChecked(false);
            updateCheckBox(false);
        }
    }

    /**
     * Fades the footer controls as one group; 0.5 marks them inactive and 1 restores them.
     */
    private void setAlpha(float alpha) {
        referenceFooter.setAlpha(alpha);
        referenceText.setAlpha(alpha);
        lensMinus.setAlpha(alpha);
        lensPlus.setAlpha(alpha);
        lensCount.setAlpha(alpha);
    }

    private void updateReferenceUI(String customer_reference) {
        referenceText.setText(customer_reference);
    }

    /**
     * The condition reduces to a spherical lens or a non-choose view, where the reference is
     * stored on clonedObject; otherwise it goes to the working row and is dropped when there is
     * none.
     */
    private void updateLensPropertyReferenceText(String value) {
        if (clonedObject.getType().equals("Spherical") ||
                (!isChooseView && !clonedObject.getType().equals("Spherical"))) {
            clonedObject.setReference(value);
        } else {
            if (tempLensProperties != null)
                tempLensProperties.setCustomer_reference(value);
        }
        updateSaveButton();
    }

    /**
     * Starts a new working row for the given key and resets edit mode. A stored row is copied
     * field by field, and edit mode is set if its quantity is positive; otherwise the row starts
     * with the given key and an empty reference.
     */
    private void createTempLensProperty(String addition, int axis, float cylinder) {
        mIsEditMode = false;
        tempLensProperties = new LensProperties();
        LensProperties oldLens = getLensProperties(addition, axis, cylinder);

        if (oldLens != null) {
            if (oldLens.getQty() > 0)
                mIsEditMode = true;
            tempLensProperties.setQty(oldLens.getQty());
            tempLensProperties.setAddition(oldLens.getAddition());
            tempLensProperties.setCustomer_reference(oldLens.getCustomer_reference());
            tempLensProperties.setAxis(oldLens.getAxis());
            tempLensProperties.setCylinder(oldLens.getCylinder());
        } else {
            tempLensProperties.setAddition(addition);
            tempLensProperties.setCustomer_reference("");
            tempLensProperties.setAxis(axis);
            tempLensProperties.setCylinder(cylinder);
        }
    }

    /**
     * Multifocal rows are keyed by addition alone; every other type looks them up by cylinder and
     * axis, so the unused arguments may hold any value.
     */
    private LensProperties getLensProperties(String addition, int axis, float cylinder) {
        if (clonedObject.getType().equals("Multifocal")) {
            return clonedObject.getMultiFocalLensProperty(addition);
        } else
            return clonedObject.getToricLensProperty(cylinder, axis);
    }

    private void updateReferenceView() {
        updateLensQuantityUI(tempLensProperties.getQty());
        updateReferenceUI(tempLensProperties.getCustomer_reference());
    }

    /**
     * All three buttons are reset to normal and then only the chosen one is highlighted; -1 is
     * passed for cylinder and axis because multifocal rows are found by addition alone.
     */
    private void updateMultiFocal(int addition) {
        btnLO.setBackgroundResource(R.drawable.manual_order_button_normal_bg);
        btnLO.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
        btnMED.setBackgroundResource(R.drawable.manual_order_button_normal_bg);
        btnMED.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
        btnHI.setBackgroundResource(R.drawable.manual_order_button_normal_bg);
        btnHI.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));

        if (addition == R.id.lo) {
            btnLO.setBackgroundResource(R.drawable.manual_order_button_bg);
            btnLO.setTextColor(ContextCompat.getColor(context, R.color.white));
            createTempLensProperty("LO", -1, -1);
        } else if (addition == R.id.med) {
            btnMED.setBackgroundResource(R.drawable.manual_order_button_bg);
            btnMED.setTextColor(ContextCompat.getColor(context, R.color.white));
            createTempLensProperty("MED", -1, -1);
        } else if (addition == R.id.hi) {
            btnHI.setBackgroundResource(R.drawable.manual_order_button_bg);
            btnHI.setTextColor(ContextCompat.getColor(context, R.color.white));
            createTempLensProperty("HI", -1, -1);
        }


        // 0 means no addition was picked, so there is no working row whose values could be shown.
        if (addition != 0) {
            updateReferenceView();
        }

        updateMultiFocalFooterView();
    }

    private void updateToricFooterView() {

        // The footer opens only when both a cylinder and an axis above 0 are chosen.
        boolean isFooterEnable = (tempLensProperties != null && tempLensProperties.getAxis() > 0 &&
                tempLensProperties.getCylinder() != 0);
        if (isFooterEnable) {
            referenceFooter.setEnabled(true);
            referenceText.setEnabled(true);
            lensMinus.setEnabled(true);
            lensPlus.setEnabled(true);
            setAlpha(1);
            titleAxis.setAlpha(1);
            axesSpinnerView.setAlpha(1);
            updateReferenceUI(tempLensProperties.getCustomer_reference());
            updateLensQuantityUI(tempLensProperties.getQty());
            updateSaveButton();
            saveLens.setEnabled(true);
        } else {
            // A chosen cylinder without an axis still enables the axis spinner, so the user can
            // finish the pair.
            if (tempLensProperties != null && tempLensProperties.getCylinder() != 0) {
                axesSpinnerView.setEnabled(true);
                axesSpinnerView.setAlpha(1);
                titleAxis.setAlpha(1);
            } else {
                axesSpinnerView.setEnabled(false);
                axesSpinnerView.setAlpha(0.5f);
                titleAxis.setAlpha(0.5f);
            }
            referenceFooter.setEnabled(false);
            referenceText.setEnabled(false);
            lensMinus.setEnabled(false);
            lensPlus.setEnabled(false);
            updateLensQuantityUI(0);
            setAlpha(0.5f);
            saveButtonDisabled(R.string.SAVE);
            // Clearing the field also clears the working row's reference through the text watcher
            // when a row exists.
            updateReferenceUI("");
            saveLens.setEnabled(false);
        }
        updateReferenceUIState();
    }

    /**
     * For multifocal lenses any working row is enough to open the footer, since the addition alone
     * identifies it.
     */
    private void updateMultiFocalFooterView() {
        if (tempLensProperties != null) {
            referenceFooter.setEnabled(true);
            referenceText.setEnabled(true);
            lensMinus.setEnabled(true);
            lensPlus.setEnabled(true);
            setAlpha(1);
            updateReferenceUI(tempLensProperties.getCustomer_reference());
            updateLensQuantityUI(tempLensProperties.getQty());
            updateSaveButton();
        } else {
            referenceFooter.setEnabled(false);
            referenceText.setEnabled(false);
            lensMinus.setEnabled(false);
            lensPlus.setEnabled(false);
            updateLensQuantityUI(0);
            setAlpha(0.5f);
            saveButtonDisabled(R.string.SAVE);
            updateReferenceUI("");
        }
        updateReferenceUIState();
    }

    /**
     * Save stays enabled while changes are pending or until Save has been pressed for the current
     * selection; after that it is disabled, labelled SAVE or SAVED depending on the result.
     */
    private void updateSaveButton() {
        int result = isLensDataUpdated();
        if (result == SAVE_ENABLE || !isSavedClickedAtLeastOneTime) {
            saveButtonEnabled();
        } else if (result == SAVE_DISABLE) {
            saveButtonDisabled(R.string.SAVE);
        } else {
            saveButtonDisabled();
        }
    }

    private void saveButtonEnabled() {
        saveLens.setBackgroundResource(R.drawable.button_submit_bg_secondry);
        saveLens.setTextColor(ContextCompat.getColor(context, R.color.white));
        saveLens.setText(context.getString(R.string.SAVE));
        saveLens.setEnabled(true);
    }

    /**
     * The no-argument version sets the SAVED label, so the label passed in is applied afterwards
     * to replace it.
     */
    private void saveButtonDisabled(int saveTxt) {
        saveButtonDisabled();
        saveLens.setText(context.getString(saveTxt));
    }

    private void saveButtonDisabled() {
        saveLens.setBackgroundResource(R.drawable.button_white_bg);
        saveLens.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
        saveLens.setEnabled(false);
        saveLens.setText(context.getString(R.string.SAVED));
    }

    public void showDialog() {
        // The flag is kept beside the dialog, so isShowing reports what these two methods last did
        // rather than asking the dialog.
        isShowing = true;
        bottomSheetDialog.show();
    }

    public void dismissDialog() {
        isShowing = false;
        bottomSheetDialog.dismiss();
    }

    public boolean isShowing() {
        return isShowing;
    }
}
