/*
 * Lets the user pick lens powers for one product, set quantities per power, and then move the
 * selection into the cart database. onViewCreated loads the product's distinct powers from a
 * read-only SQLite file and splits them into positive and non-positive lists. It then shows either
 * the full list or the current selection through a ManualOrderLensAdapter. Selections live in the
 * shared view model as a map keyed by power value. Plus/minus taps go through changeLensQty and
 * edits from the ReferenceView sheet through onLensUpdated; both refresh the adapter row and the
 * add-to-cart badge. The add-to-cart click merges each selected entry with any matching cart row,
 * caps quantities at the country data's limit, saves, and then clears the selection.
 */
package com.example.pandora.home.ui.manual_order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alcon.fitscan.R;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.BaseHomeFragment;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.new_order.LensObject;
import com.example.pandora.new_order.LensProperties;
import com.example.pandora.new_order.OnLensUpdated;
import com.example.pandora.new_order.ReferenceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import unnamed.CartDatabase;
import unnamed.DialogAction;
import unnamed.HomeActivityHost;
import unnamed.LensPowerComparator;
import unnamed.ManualOrderLensAdapter;
import unnamed.ProductDatabaseHelper;
import unnamed.ProductItem;

/**
 * Serves as click listener for the layout's buttons and is handed to each adapter it builds, and
 * to the ReferenceView sheet as its OnLensUpdated target. The hosting activity must be both a
 * HomeActivityHost and a PandoraHomeActivity, since host is cast to each.
 */
public class ManualOrderFragment extends BaseHomeFragment implements View.OnClickListener, OnLensUpdated {

    /**
     * Matches the orderType value for which handleBackPress asks before leaving with unsaved
     * selections.
     */
    public static final int ORDER_TYPE_MANUAL = 0;

    /**
     * Set in onAttach and cleared in onDetach. The back, checkout, add-to-cart, resume and stop
     * paths cast it to PandoraHomeActivity, so they rely on the fragment being attached.
     */
    public HomeActivityHost host;
    /**
     * Read from the arguments in onCreate. onViewCreated and every list and cart path dereference
     * it, so the fragment must be created with it.
     */
    public ProductItem product;
    /**
     * Filled in onViewCreated from the product table and sorted in descending order.
     * positivePowers holds the values above zero, and negativePowers holds the rest, zero
     * included.
     */
    public ArrayList<Float> allPowers = new ArrayList<>();
    public ArrayList<Float> positivePowers = new ArrayList<>();
    public ArrayList<Float> negativePowers = new ArrayList<>();
    public RecyclerView recyclerView;
    public AppCompatButton allListButton;
    public AppCompatButton positiveListButton;
    public AppCompatButton negativeListButton;
    public AppCompatButton onlyChosenButton;
    public View lensListOptions;
    public AppCompatButton allPowersButton;
    public View emptyView;
    public View addToCartButton;
    /**
     * Rebuilt by showLensList. onClick reads its mode to skip rebuilding a list already shown, and
     * the quantity paths read its mode and showTotalQty.
     */
    public ManualOrderLensAdapter adapter;
    /**
     * Stays -1 until onCreate reads order_type from the arguments. Only ORDER_TYPE_MANUAL triggers
     * the unsaved-selection prompt in handleBackPress.
     */
    public int orderType = -1;
    public AppCompatTextView addToCartCountView;
    /**
     * Per-line quantity ceiling. It is 5 until onViewCreated replaces it with the country data's
     * limit_sku; changeLensQty and the cart merge both clamp against it.
     */
    public int skuLimit = 5;
    public AppCompatTextView cartCountView;
    /**
     * Latest value of the view model's cart count, kept by the observer in onViewCreated so
     * proceedToCheckout can tell an empty cart apart without a query.
     */
    public int cartItemCount;

    /**
     * Overrides the base class hook and answers false for this screen.
     */
    @Override
    public final boolean needsTokenCheck() {
        return false;
    }

    /**
     * Called from the header back button wired in onViewCreated. For a manual order with at least
     * one selected power, it sums getTotalQty over every selected entry into the alert text; for
     * example, powers holding 3 and 2 lenses give 5. Otherwise it falls through to the activity's
     * default back handling.
     */
    @Override
    public final void handleBackPress() {
        HashMap<Float, LensObject> pendingOrders = viewModel.getSelectedLensPowersArray().getValue();
        Objects.requireNonNull(pendingOrders);
        if ((pendingOrders.size() > 0) && orderType == ORDER_TYPE_MANUAL) {
            int pendingItems = 0;
            for (LensObject lensObject : new ArrayList<>(Objects.requireNonNull(viewModel.getSelectedLensPowersArray().getValue()).values())) {
                pendingItems += lensObject.getTotalQty();
            }
            showCustomAlert(new DialogAction(this, 6), String.format(getString(R.string.PENDING_PRODUCTS_ALERT), pendingItems), getString(R.string.YES), getString(R.string.NO), requireContext());
        } else {
            ((PandoraHomeActivity) host).defaultBackPress();
        }
    }

    /**
     * Applies an edit made in the ReferenceView sheet. An existing entry under the edited power is
     * patched in its nested toric or multifocal properties, or replaced or removed as a whole; an
     * unseen power is inserted. The adapter row and the badge are refreshed last.
     */
    @Override
    public final void onLensUpdated(LensObject object) {
        LensObject temp = viewModel.getSelectedLensPowersArray().getValue().get(object.getPowerValue());
        if (temp != null) {
            // In the only-chosen list each toric or multifocal row stands for one cylinder/axis or
            // one addition under a power. So only that nested LensProperties is updated, not the
            // whole power entry.
            if (adapter.mode == 4 && !object.getType().equals("Spherical")) {
                if (object.getType().equals("Toric")) {
                    // Looks up the properties by cylinder, then by axis. A missing level throws
                    // NullPointerException through requireNonNull.
                    LensProperties updatedPower = Objects.requireNonNull(Objects.requireNonNull(temp.getToricLens().get(object.getCylinder())).get(object.getAxis()));
                    updatedPower.setQty(object.getQty());
                    updatedPower.setCustomer_reference(object.getReference());
                    Objects.requireNonNull(viewModel.getSelectedLensPowersArray().getValue().get(temp.getPowerValue())).setToricLens(updatedPower);
                    LensObject selectedLens = viewModel.getSelectedLensPowersArray().getValue().get(temp.getPowerValue());
                    Objects.requireNonNull(selectedLens);
                    // After setToricLens, a power whose toric map has no entries left is dropped
                    // from the selection.
                    if (selectedLens.getToricLens().size() <= 0) {
                        viewModel.getSelectedLensPowersArray().getValue().remove(temp.getPowerValue());
                    }
                } else if (object.getType().equals("Multifocal")) {
                    LensProperties updatedPower = Objects.requireNonNull(temp.getMultiFocalLens().get(object.getAddition()));
                    updatedPower.setQty(object.getQty());
                    updatedPower.setCustomer_reference(object.getReference());
                    Objects.requireNonNull(viewModel.getSelectedLensPowersArray().getValue().get(temp.getPowerValue())).setMultiFocalLens(updatedPower);
                    LensObject selectedLens = viewModel.getSelectedLensPowersArray().getValue().get(temp.getPowerValue());
                    Objects.requireNonNull(selectedLens);
                    if (selectedLens.getMultiFocalLens().size() <= 0) {
                        viewModel.getSelectedLensPowersArray().getValue().remove(temp.getPowerValue());
                    }
                }
                // When the last selection is gone in the only-chosen list, the list and the
                // add-to-cart button are hidden and the empty view is shown.
                if ((viewModel.getSelectedLensPowersArray().getValue().size() <= 0) && adapter.mode == 4) {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    addToCartButton.setVisibility(View.GONE);
                }
            } else {
                // In the full lists, or for spherical lenses, the edited object replaces the
                // stored entry while its total quantity is above zero; at zero the power is
                // removed.
                if (object.getTotalQty() > 0) {
                    viewModel.getSelectedLensPowersArray().getValue().replace(object.getPowerValue(), object);
                } else {
                    viewModel.getSelectedLensPowersArray().getValue().remove(object.getPowerValue());
                    if ((viewModel.getSelectedLensPowersArray().getValue().size() <= 0) && adapter.mode == 4) {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        addToCartButton.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // A power not yet selected is inserted as the edited object itself.
            viewModel.getSelectedLensPowersArray().getValue().put(object.getPowerValue(), object);
        }
        // updateLens refreshes the matching row, and the badge is then recomputed from the whole
        // map.
        adapter.updateLens(object);
        updateCartCount();
        System.gc();
    }

    /**
     * Runs from the cart icon. Lenses that are selected but not yet added take priority: any
     * positive total opens a confirmation carrying that count. With nothing pending, the cart
     * opens only if the observed cart count is above zero; otherwise an empty-cart dialog is
     * shown.
     */
    public final void proceedToCheckout() {
        long pendingItems = 0;
        for (final LensObject lensObject : new ArrayList<>(Objects.requireNonNull(viewModel.getSelectedLensPowersArray().getValue()).values())) {
            pendingItems += lensObject.getTotalQty();
        }
        if (pendingItems > 0) {
            showCustomAlert(new DialogAction(this, 1), String.format(getString(R.string.PENDING_PRODUCTS_ALERT), pendingItems), getString(R.string.YES), getString(R.string.NO), requireContext());
        } else {
            if (cartItemCount > 0) {
                ((PandoraHomeActivity) host).openShoppingCart();
            } else {
                showCustomDialog(new DialogAction(this, 2), getString(R.string.EMPTY_CART), getString(R.string.OK), null);
            }
        }
    }

    /**
     * Highlights the all-powers tab, shows the all/positive/negative option row, and loads the
     * full descending list with type 1.
     */
    public final void showAllPowers() {
        onlyChosenButton.setBackgroundResource(R.drawable.manual_order_button_normal_bg);
        onlyChosenButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSecondary));
        allPowersButton.setBackgroundResource(R.drawable.manual_order_button_bg);
        allPowersButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        lensListOptions.setVisibility(View.VISIBLE);
        showLensList(1);
    }

    /**
     * Highlights the only-chosen tab, hides the all/positive/negative option row, and loads the
     * selection list with type 4.
     */
    public final void showOnlyChosen() {
        allPowersButton.setBackgroundResource(R.drawable.manual_order_button_normal_bg);
        allPowersButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSecondary));
        onlyChosenButton.setBackgroundResource(R.drawable.manual_order_button_bg);
        onlyChosenButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        lensListOptions.setVisibility(View.GONE);
        showLensList(4);
    }

    /**
     * Handles plus and minus taps, with qty as a delta of +1 or -1; results out of range are
     * dropped without feedback. There are three cases: a whole power entry (spherical products, or
     * any product when adapter.showTotalQty is set), one toric cylinder/axis row, or one
     * multifocal addition row. An unselected power is created only by a positive delta.
     */
    public final void changeLensQty(int qty, LensObject temp) {
        LensObject power = viewModel.getSelectedLensPowersArray().getValue().get(temp.getPowerValue());
        if (power != null) {
            power.setId(temp.getId());
            // Both conditions pass when showTotalQty is true, so the whole-entry count is used
            // even for toric and multifocal products.
            if (adapter.showTotalQty || !temp.getType().equals("Multifocal")) {
                if (adapter.showTotalQty || !temp.getType().equals("Toric")) {
                    int exQty = power.getQty() + qty;
                    // Accepts results from 0 to skuLimit. With a limit of 5, a count of 5 plus 1
                    // gives 6 and nothing changes, while 1 minus 1 gives 0 and removes the power.
                    if (exQty >= 0 && exQty <= skuLimit) {
                        power.setQty(exQty);
                        if (power.getQty() > 0) {
                            // Copies the new count onto the entry stored under the power's own
                            // value before the row is refreshed.
                            LensObject selectedPower = viewModel.getSelectedLensPowersArray().getValue().get(power.getPowerValue());
                            Objects.requireNonNull(selectedPower);
                            selectedPower.setQty(power.getQty());
                            adapter.updateLens(power);
                        } else {
                            viewModel.getSelectedLensPowersArray().getValue().remove(power.getPowerValue());
                            adapter.updateLens(power);
                            if ((viewModel.getSelectedLensPowersArray().getValue().size() <= 0) && adapter.mode == 4) {
                                recyclerView.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                                addToCartButton.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // Nested toric lookup, cylinder map first and then axis. A missing cylinder
                    // throws; a missing axis skips the update entirely.
                    LensProperties lensProperties = Objects.requireNonNull(power.getToricLens().get(temp.getCylinder())).get(temp.getAxis());
                    if (lensProperties != null) {
                        int exQty = lensProperties.getQty() + qty;
                        // A row keeps at least 1 through this branch. Reaching exactly 0 takes the
                        // removal branch, and below 0 or above the limit nothing changes, though
                        // the row is still refreshed.
                        if (exQty >= 1 && exQty <= skuLimit) {
                            lensProperties.setQty(exQty);
                            temp.setQty(exQty);
                            power = viewModel.getSelectedLensPowersArray().getValue().get(power.getPowerValue());
                            Objects.requireNonNull(power).getToricLens().get(temp.getCylinder()).get(temp.getAxis()).setQty(lensProperties.getQty());
                        } else if (exQty == 0) {
                            // At zero, temp is zeroed too so its row redraws with 0, and
                            // setToricLens receives the zeroed properties. The power goes when its
                            // toric map ends up empty.
                            temp.setQty(0);
                            lensProperties.setQty(exQty);
                            viewModel.getSelectedLensPowersArray().getValue().get(power.getPowerValue()).setToricLens(lensProperties);
                            LensObject selectedLens = viewModel.getSelectedLensPowersArray().getValue().get(power.getPowerValue());
                            Objects.requireNonNull(selectedLens);
                            if (selectedLens.getToricLens().size() <= 0) {
                                viewModel.getSelectedLensPowersArray().getValue().remove(power.getPowerValue());
                            }
                            if ((viewModel.getSelectedLensPowersArray().getValue().size() <= 0) && adapter.mode == 4) {
                                recyclerView.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                                addToCartButton.setVisibility(View.GONE);
                            }
                        }
                        adapter.updateLens(temp);
                    }
                }
            } else {
                // Multifocal rows are keyed by addition and follow the same rules as toric rows: 1
                // to skuLimit updates, exactly 0 removes, anything else is ignored.
                LensProperties lensProperties = power.getMultiFocalLens().get(temp.getAddition());
                if (lensProperties != null) {
                    int exQty = lensProperties.getQty() + qty;
                    if (exQty >= 1 && exQty <= skuLimit) {
                        lensProperties.setQty(exQty);
                        temp.setQty(exQty);
                        power = viewModel.getSelectedLensPowersArray().getValue().get(power.getPowerValue());
                        Objects.requireNonNull(power).getMultiFocalLens().get(temp.getAddition()).setQty(lensProperties.getQty());
                    } else if (exQty == 0) {
                        temp.setQty(0);
                        lensProperties.setQty(exQty);
                        Objects.requireNonNull(Objects.requireNonNull(viewModel.getSelectedLensPowersArray().getValue()).get(power.getPowerValue())).setMultiFocalLens(lensProperties);
                        LensObject selectedLens = viewModel.getSelectedLensPowersArray().getValue().get(power.getPowerValue());
                        Objects.requireNonNull(selectedLens);
                        if (selectedLens.getMultiFocalLens().size() <= 0) {
                            viewModel.getSelectedLensPowersArray().getValue().remove(power.getPowerValue());
                        }
                        if ((viewModel.getSelectedLensPowersArray().getValue().size() <= 0) && adapter.mode == 4) {
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                            addToCartButton.setVisibility(View.GONE);
                        }
                    }
                    adapter.updateLens(temp);
                }
            }
        } else {
            // A first plus on an unselected power creates an entry of product.type with quantity
            // 1; a minus there changes nothing.
            if (qty > 0) {
                LensObject selectedLensPower = new LensObject();
                selectedLensPower.setId(temp.getId());
                selectedLensPower.setPowerValue(temp.getPowerValue());
                selectedLensPower.setType(product.type);
                selectedLensPower.setQty(1);
                viewModel.getSelectedLensPowersArray().getValue().put(selectedLensPower.getPowerValue(), selectedLensPower);
                adapter.updateLens(selectedLensPower);
            }
        }
        // The badge is recomputed on every tap, including ignored ones.
        updateCartCount();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the activity does not implement HomeActivityHost.
        host = (HomeActivityHost) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; the child views are looked up in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_manual_order, container, false);
    }

    /**
     * Drops the host reference, so the methods that cast host must not run after this.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        if (host != null) {
            host = null;
        }
    }

    /**
     * Marked for API 24 because of Html.FROM_HTML_MODE_LEGACY. Wires views and listeners and loads
     * the powers. It then opens the selection list if the view model already holds selections, and
     * the full list otherwise.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cartCountView = view.findViewById(R.id.cart_count);
        // Set before any list is built, since the adapters receive the limit and the quantity
        // paths compare against it.
        skuLimit = viewModel.getCountryData().limit_sku;
        // The observer is bound to the view lifecycle. cartItemCount mirrors each value for
        // proceedToCheckout, and the cart icon badge hides at zero.
        viewModel.getCartCount().observe(getViewLifecycleOwner(), cartCount -> {
            cartItemCount = cartCount;
            if (cartCount > 0) {
                cartCountView.setVisibility(View.VISIBLE);
                cartCountView.setText(String.format("%d", cartCount));
            } else {
                cartCountView.setVisibility(View.GONE);
            }
        });
        AppCompatImageView headerIcon = view.findViewById(R.id.lens_icon);
        TextView headerTitle = view.findViewById(R.id.header_title);
        backButton = view.findViewById(R.id.back_button);
        if (backButton != null) {
            backButton.setOnClickListener(v -> {
                handleBackPress();
            });
        }
        // The title resource is wrapped in HTML tags and parsed, so markup inside the string is
        // rendered.
        headerTitle.setText(Html.fromHtml("<HTML>" + getString(product.titleRes) + "</HTML>", Html.FROM_HTML_MODE_LEGACY));
        headerIcon.setImageResource(product.iconRes);
        viewModel.setBackEnable(true);

        allListButton = view.findViewById(R.id.all_list);
        positiveListButton = view.findViewById(R.id.positive_list);
        negativeListButton = view.findViewById(R.id.negative_list);
        onlyChosenButton =  view.findViewById(R.id.only_chosen);
        lensListOptions = view.findViewById(R.id.lens_list_options);
        allPowersButton = view.findViewById(R.id.all_powers);
        emptyView = view.findViewById(R.id.empty_view);
        addToCartCountView = view.findViewById(R.id.add_to_cart_count);
        allListButton.setOnClickListener(this);
        positiveListButton.setOnClickListener(this);
        negativeListButton.setOnClickListener(this);
        onlyChosenButton.setOnClickListener(this);
        allPowersButton.setOnClickListener(this);
        addToCartButton = view.findViewById(R.id.add_to_cart);
        addToCartButton.setOnClickListener(this);
        // The cart icon is wired only here; its click goes to proceedToCheckout.
        view.findViewById(R.id.cart).setOnClickListener(this);
        recyclerView = view.findViewById(R.id.list);

        if (recyclerView != null) {
            Context context = recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        // progressDialog comes from the base class and is closed here if it is still showing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Reset on every view creation so a recreated view does not append to the previous lists.
        allPowers = new ArrayList<>();
        positivePowers = new ArrayList<>();
        negativePowers = new ArrayList<>();

        try {
            Context context = requireContext();
            final String databaseName = "cdit_dm_pandoraglobal_read_only.sqlite";
            ProductDatabaseHelper helper = new ProductDatabaseHelper(context, databaseName);
            SQLiteDatabase database = helper.getReadableDatabase();
            // The table name is product.keyProduct, concatenated into the SQL because SQLite
            // cannot bind identifiers as parameters.
            String selectQuery = "SELECT DISTINCT power FROM " + product.keyProduct + " DESC";
            ArrayList<Float> list = new ArrayList<>();
            Cursor cursor = database.rawQuery(selectQuery, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(cursor.getFloat(cursor.getColumnIndexOrThrow("power")));
                }
                cursor.close();
                database.close();
            }
            allPowers = list;
            if (allPowers.size() > 0) {
                // Values above zero go to positivePowers; zero and below go to negativePowers.
                for (Float power : allPowers) {
                    if (power > 0) {
                        positivePowers.add(power);
                    } else {
                        negativePowers.add(power);
                    }
                }
                // Sorting and then reversing yields descending order; for example, [-1.0, 2.0,
                // 0.0] becomes [2.0, 0.0, -1.0].
                Collections.sort(allPowers);
                Collections.reverse(allPowers);
                Collections.sort(positivePowers);
                Collections.reverse(positivePowers);
                Collections.sort(negativePowers);
                Collections.reverse(negativePowers);
            }
        } catch (Exception e) {
            // A failure is printed and not rethrown. An empty allPowers then makes the full list
            // show the empty view.
            e.printStackTrace();
        }

        // The selection map must already exist in the view model; a null value throws here.
        Objects.requireNonNull(viewModel.getSelectedLensPowersArray().getValue());
        if (viewModel.getSelectedLensPowersArray().getValue().size() > 0) {
            showOnlyChosen();
        } else {
            showAllPowers();
        }
        // Shows the add-to-cart badge for selections already held by the view model.
        updateCartCount();
    }

    /**
     * Updates the add-to-cart badge, not the cart icon. It sums getTotalQty over every selected
     * entry (for example, 2 + 3 gives 5) and shows that number, or hides the badge at 0.
     */
    @SuppressLint("SetTextI18n")
    public final void updateCartCount() {
        int addedItems = 0;
        for (LensObject lensObject : new ArrayList<>(Objects.requireNonNull(viewModel.getSelectedLensPowersArray().getValue()).values())) {
            addedItems += lensObject.getTotalQty();
        }
        if (addedItems > 0) {
            addToCartCountView.setVisibility(View.VISIBLE);
            addToCartCountView.setText(String.format("%d", addedItems));
        } else {
            addToCartCountView.setVisibility(View.GONE);
        }
    }

    // type: 1 all powers, 2 positive powers, 3 negative powers, otherwise only the chosen lenses
    public final void showLensList(int type) {
        // Every list tab is first reset to the normal style, then only the requested one is
        // highlighted. The only-chosen tab is highlighted in the last branch.
        allListButton.setBackgroundResource(R.drawable.manual_order_button_normal_bg);
        allListButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSecondary));
        positiveListButton.setBackgroundResource(R.drawable.manual_order_button_normal_bg);
        positiveListButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSecondary));
        negativeListButton.setBackgroundResource(R.drawable.manual_order_button_normal_bg);
        negativeListButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSecondary));
        if (type == 1) {
            // Non-spherical products pass true for the cylinder/addition flag; the same test is
            // repeated in the positive and negative branches.
            boolean cylinderAddition = !product.type.equalsIgnoreCase("Spherical");
            allListButton.setBackgroundResource(R.drawable.manual_order_button_bg);
            allListButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            if (allPowers.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                addToCartButton.setVisibility(View.VISIBLE);
                adapter = new ManualOrderLensAdapter(allPowers, viewModel.getSelectedLensPowersArray().getValue(), this, cylinderAddition, type, viewModel.getCountryData().limit_sku);
                recyclerView.setAdapter(adapter);
                // In descending order the positive powers come first, so this scrolls to the
                // smallest positive power. For [+2.0, +1.0, 0.0, -1.0] it targets index 1.
                recyclerView.scrollToPosition(positivePowers.size() - 1);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                addToCartButton.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            boolean cylinderAddition = !product.type.equalsIgnoreCase("Spherical");
            positiveListButton.setBackgroundResource(R.drawable.manual_order_button_bg);
            positiveListButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            if (positivePowers.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                addToCartButton.setVisibility(View.VISIBLE);
                adapter = new ManualOrderLensAdapter(positivePowers, viewModel.getSelectedLensPowersArray().getValue(), this, cylinderAddition, type, viewModel.getCountryData().limit_sku);
                recyclerView.setAdapter(adapter);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                addToCartButton.setVisibility(View.GONE);
            }
        } else if (type == 3) {
            boolean cylinderAddition = !product.type.equalsIgnoreCase("Spherical");
            negativeListButton.setBackgroundResource(R.drawable.manual_order_button_bg);
            negativeListButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            if (negativePowers.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                addToCartButton.setVisibility(View.VISIBLE);
                adapter = new ManualOrderLensAdapter(negativePowers, viewModel.getSelectedLensPowersArray().getValue(), this, cylinderAddition, type, viewModel.getCountryData().limit_sku);
                recyclerView.setAdapter(adapter);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                addToCartButton.setVisibility(View.GONE);
            }
        } else {
            // Type 4 and any value other than 1, 2 or 3 land here and show only the selected
            // lenses.
            onlyChosenButton.setBackgroundResource(R.drawable.manual_order_button_bg);
            onlyChosenButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            if (Objects.requireNonNull(viewModel.getSelectedLensPowersArray().getValue()).size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                addToCartButton.setVisibility(View.VISIBLE);
                // Multifocal selections are flattened into one row per power and addition. Each
                // row is a deep clone of its power entry with the addition map cleared and that
                // addition's quantity, reference and addition copied on, so a power with two
                // additions yields two rows.
                if (product.type.equals("Multifocal")) {
                    ArrayList<LensObject> powers = new ArrayList<>();
                    HashMap<Float, LensObject> selectedLenses = viewModel.getSelectedLensPowersArray().getValue();
                    Objects.requireNonNull(selectedLenses);
                    for (LensObject lensObject : selectedLenses.values()) {
                        for (LensProperties properties : lensObject.getMultiFocalLens().values()) {
                            try {
                                LensObject lensPower = lensObject.deepClone();
                                lensPower.getMultiFocalLens().clear();
                                lensPower.setQty(properties.getQty());
                                lensPower.setReference(properties.getCustomer_reference());
                                lensPower.setAddition(properties.getAddition());
                                powers.add(lensPower);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Ordered by LensPowerComparator(0) and reversed. Ids are then set to the row
                    // positions 0..n-1 in that final order.
                    powers.sort(new LensPowerComparator(0));
                    Collections.reverse(powers);
                    for (int i = 0; i < powers.size(); i++) {
                        powers.get(i).setId(i);
                    }
                    adapter = new ManualOrderLensAdapter(powers, this, type, skuLimit);
                } else if (product.type.equals("Toric")) {
                    ArrayList<LensObject> powers = new ArrayList<>();
                    HashMap<Float, LensObject> selectedLenses = viewModel.getSelectedLensPowersArray().getValue();
                    Objects.requireNonNull(selectedLenses);
                    for (LensObject lensObject : selectedLenses.values()) {
                        for (HashMap<Integer, LensProperties> properties : lensObject.getToricLens().values()) {
                            for (LensProperties power : properties.values()) {
                                try {
                                    LensObject lensPower = lensObject.deepClone();
                                    lensPower.getToricLens().clear();
                                    lensPower.setQty(power.getQty());
                                    lensPower.setReference(power.getCustomer_reference());
                                    lensPower.setAxis(power.getAxis());
                                    lensPower.setCylinder(power.getCylinder());
                                    powers.add(lensPower);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    powers.sort(new LensPowerComparator(1));
                    Collections.reverse(powers);
                    for (int i = 0; i < powers.size(); i++) {
                        powers.get(i).setId(i);
                    }
                    adapter = new ManualOrderLensAdapter(powers, this, type, skuLimit);
                } else {
                    // Spherical selections list the selected power keys in descending order,
                    // without the cylinder/addition flag.
                    ArrayList<Float> powers = new ArrayList<>(Objects.requireNonNull(viewModel.getSelectedLensPowersArray().getValue()).keySet());
                    Collections.sort(powers);
                    Collections.reverse(powers);
                    adapter = new ManualOrderLensAdapter(powers, viewModel.getSelectedLensPowersArray().getValue(), this, false, type, viewModel.getCountryData().limit_sku);
                }
                recyclerView.setAdapter(adapter);
            } else {
                // With nothing selected, an adapter over an empty list is still stored in the
                // field but not attached, and the empty view is shown.
                ArrayList<Float> purchaseLensesPowers = new ArrayList<>();
                adapter = new ManualOrderLensAdapter(purchaseLensesPowers, viewModel.getSelectedLensPowersArray().getValue(), this, false, type, viewModel.getCountryData().limit_sku);
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                addToCartButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Dispatches clicks from the layout and from the adapter's rows by view id. The tab cases
     * compare adapter.mode with the type each would build and do nothing when it already matches.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.cart:
                proceedToCheckout();
                break;
            case R.id.all_list:
                if (adapter.mode != 1) {
                    showLensList(1);
                }
                break;
            case R.id.positive_list:
                if (adapter.mode != 2) {
                    showLensList(2);
                }
                break;
            case R.id.negative_list:
                if (adapter.mode != 3) {
                    showLensList(3);
                }
                break;
            case R.id.only_chosen:
                if (adapter.mode != 4) {
                    showOnlyChosen();
                }
                break;
            case R.id.all_powers:
                if (adapter.mode != 1) {
                    showAllPowers();
                }
                break;
            case R.id.reference_view:
                try{
                    // Row views carry their LensObject as the tag. Its type is overwritten with
                    // the product's before the sheet opens.
                    LensObject lensObject = (LensObject) v.getTag();
                    lensObject.setType(product.type);
                        // ReferenceView is a single shared instance, so a tap while its sheet is
                        // showing is ignored. Edits come back through onLensUpdated, since this
                        // fragment is passed as the listener.
                        if (!ReferenceView.getInstance().isShowing()){
                            ReferenceView.getInstance().showBottomSheetDialog(
                                    requireActivity(),
                                    product.keyProduct,
                                    lensObject,
                                    this,
                                    adapter.showTotalQty,
                                    false,
                                    viewModel.getCountryData().limit_sku);
                        }
                }catch(CloneNotSupportedException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.lens_plus:
                // Plus and minus pass the row's tag to changeLensQty with a delta of one.
                LensObject plusTag = (LensObject) v.getTag();
                changeLensQty(+1, plusTag);
                break;
            case R.id.lens_minus:
                LensObject minusTag = (LensObject) v.getTag();
                changeLensQty(-1, minusTag);
                break;
            case R.id.add_to_cart: {
                // database is queried for CART rows and readOnlyDatabase for the product table.
                // Both are reached through this one CartDatabase, which is closed at the end of
                // the case.
                Context context = requireContext();
                CartDatabase cartDatabase = new CartDatabase(context, 0);
                HashMap<Float, LensObject> selectedLenses = viewModel.getSelectedLensPowersArray().getValue();
                Objects.requireNonNull(selectedLenses);
                ArrayList<LensObject> lensesList = new ArrayList<>(selectedLenses.values());
                ArrayList<LensObject> adjustedLensesList = new ArrayList<>();
                // Lenses already in the cart are merged; new ones get their EAN from the product table
                if (product.type.equals("Toric")) {
                    // Each toric selection is expanded per cylinder and axis, so one power can add
                    // several cart lines.
                    for (LensObject lensObject : lensesList) {
                        ArrayList<LensObject> lenses = new ArrayList<>();
                        for (HashMap<Integer, LensProperties> cylinderLenses : new ArrayList<>(lensObject.getToricLens().values())) {
                            ArrayList<LensProperties> propertiesList = new ArrayList<>(cylinderLenses.values());
                            if (propertiesList.size() > 0) {
                                for (LensProperties properties : propertiesList) {
                                    // A matching cart row for the same product, axis, cylinder,
                                    // type and power is deleted by its EAN below. Whatever
                                    // mergeLensCursor returned is then written again by saveCart.
                                    String cartQuery = "SELECT * FROM CART where key_product = ? AND axis = ? AND cylinder = ? AND type = ? AND power = ?";
                                    // Every argument, the power included, is bound as a string.
                                    String[] cartArgs = new String[]{String.valueOf(product.keyProduct), String.valueOf(properties.getAxis()),
                                            String.valueOf(properties.getCylinder()), String.valueOf(lensObject.getType()),
                                            String.valueOf(lensObject.getPower())};
                                    LensObject cartLens = CartDatabase.mergeLensCursor(properties,
                                            cartDatabase.database.rawQuery(cartQuery, cartArgs), skuLimit);
                                    // With no mergeable row, a new cart line is built from the
                                    // product fields and the selected properties.
                                    if (cartLens == null) {
                                        cartLens = new LensObject();
                                        cartLens.setQty(properties.getQty());
                                        cartLens.setReference(properties.getCustomer_reference());
                                        cartLens.setAxis(properties.getAxis());
                                        cartLens.setCylinder(properties.getCylinder());
                                        cartLens.setPowerValue(lensObject.getPowerValue());
                                        cartLens.setKey_brand(product.keyBrand);
                                        cartLens.setKey_product(product.keyProduct);
                                        cartLens.setSequence_brand(product.sequenceBrand);
                                        cartLens.setSequence_product(product.sequenceProduct);
                                        cartLens.setMaterialGroup(product.materialGroup);
                                        cartLens.setType(product.type);
                                        String productQuery = "SELECT * FROM " + product.keyProduct + " WHERE axis = ? AND cylinder = ? AND power = ?";
                                        String[] productArgs = new String[]{String.valueOf(cartLens.getAxis()),
                                                String.valueOf(cartLens.getCylinder()), String.valueOf(cartLens.getPower())};
                                        String ean = "";
                                        // If several product rows match, the last one's ean_upc is
                                        // kept.
                                        try (Cursor cursor = cartDatabase.readOnlyDatabase.rawQuery(productQuery, productArgs)) {
                                            if (cursor != null) {
                                                while (cursor.moveToNext()) {
                                                    ean = cursor.getString(cursor.getColumnIndexOrThrow("ean_upc"));
                                                }
                                            }
                                        }
                                        cartLens.setEan_upc(ean);
                                    } else {
                                        cartDatabase.deleteCartItem(cartLens.getEan_upc());
                                    }
                                    lenses.add(cartLens);
                                }
                            }
                        }
                        adjustedLensesList.addAll(lenses);
                    }
                } else if (product.type.equals("Multifocal")) {
                    for (LensObject lensObject : lensesList) {
                        ArrayList<LensObject> lenses = new ArrayList<>();
                        ArrayList<LensProperties> propertiesList = new ArrayList<>(lensObject.getMultiFocalLens().values());
                        if (propertiesList.size() > 0) {
                            for (LensProperties properties : propertiesList) {
                                // Additions that are empty strings are skipped and add nothing to
                                // the cart.
                                if (properties.getAddition().length() > 0) {
                                    String cartQuery = "SELECT * FROM CART where key_product = ? AND addition = ? AND type = ? AND power = ?";
                                    String[] cartArgs = new String[]{String.valueOf(product.keyProduct), String.valueOf(properties.getAddition()),
                                            String.valueOf(lensObject.getType()), String.valueOf(lensObject.getPower())};
                                    LensObject cartLens = CartDatabase.mergeLensCursor(properties,
                                            cartDatabase.database.rawQuery(cartQuery, cartArgs), skuLimit);
                                    if (cartLens == null) {
                                        cartLens = new LensObject();
                                        cartLens.setQty(properties.getQty());
                                        cartLens.setAddition(properties.getAddition());
                                        cartLens.setReference(properties.getCustomer_reference());
                                        cartLens.setPowerValue(lensObject.getPowerValue());
                                        cartLens.setKey_brand(product.keyBrand);
                                        cartLens.setKey_product(product.keyProduct);
                                        cartLens.setSequence_brand(product.sequenceBrand);
                                        cartLens.setSequence_product(product.sequenceProduct);
                                        cartLens.setMaterialGroup(product.materialGroup);
                                        cartLens.setType(product.type);
                                        String productQuery = "SELECT * FROM " + product.keyProduct + " WHERE addition = ? AND power = ?";
                                        // The addition is upper-cased for the product table lookup
                                        // but bound as stored for the CART lookup above.
                                        String[] productArgs = new String[]{cartLens.getAddition().toUpperCase(),
                                                String.valueOf(cartLens.getPower())};
                                        String ean = "";
                                        try (Cursor cursor = cartDatabase.readOnlyDatabase.rawQuery(productQuery, productArgs)) {
                                            if (cursor != null) {
                                                while (cursor.moveToNext()) {
                                                    ean = cursor.getString(cursor.getColumnIndexOrThrow("ean_upc"));
                                                }
                                            }
                                        }
                                        cartLens.setEan_upc(ean);
                                    } else {
                                        cartDatabase.deleteCartItem(cartLens.getEan_upc());
                                    }
                                    lenses.add(cartLens);
                                }
                            }
                        }
                        adjustedLensesList.addAll(lenses);
                    }
                } else {
                    // Spherical products merge one cart line per selected power.
                    ArrayList<LensObject> lenses = new ArrayList<>();
                    for (LensObject lensObject : lensesList) {
                        String cartQuery = "SELECT * FROM CART where type = ? AND key_product = ? AND power = ?";
                        String[] cartArgs = new String[]{String.valueOf(product.type), String.valueOf(product.keyProduct),
                                String.valueOf(lensObject.getPower())};
                        Cursor cursor = cartDatabase.database.rawQuery(cartQuery, cartArgs);
                        LensObject cartLens = null;
                        if (cursor != null) {
                            // If several CART rows match, each is merged in turn, but only the
                            // last one remains as cartLens.
                            while (cursor.moveToNext()) {
                                cartLens = CartDatabase.cursorToLens(cursor);
                                int cartQty = cartLens.getQty();
                                int totalQty = lensObject.getQty() + cartQty;
                                // Quantities above the country's limit are capped and the rest is
                                // reported as ignored
                                if (totalQty > skuLimit) {
                                    // For example, with a limit of 5, 3 already in the cart plus 4
                                    // selected gives 7, stored as 5 with 2 reported as ignored.
                                    cartLens.setQty(skuLimit);
                                    totalQty -= skuLimit;
                                    cartLens.setQtyIgnored(totalQty);
                                } else {
                                    cartLens.setQty(totalQty);
                                }
                                // References are joined with " ,", so "A" plus "B" gives "A ,B". A
                                // blank new reference leaves the old one unchanged, and an empty
                                // old one is simply replaced.
                                String reference = cartLens.getReference();
                                if (lensObject.getReference().trim().length() > 0) {
                                    if (reference.length() > 0) {
                                        reference = reference + " ," + lensObject.getReference();
                                    } else {
                                        reference = lensObject.getReference();
                                    }
                                }
                                cartLens.setReference(reference);
                            }
                            cursor.close();
                        }
                        // With no cart row, a new line takes the selected quantity uncapped, with
                        // the EAN from the product table and the product's brand, sequence and
                        // material fields.
                        if (cartLens == null) {
                            cartLens = new LensObject();
                            cartLens.setQty(lensObject.getQty());
                            cartLens.setReference(lensObject.getReference());
                            cartLens.setPowerValue(lensObject.getPowerValue());
                            String productQuery = "SELECT * FROM " + product.keyProduct + " WHERE power = ?";
                            String[] productArgs = new String[]{String.valueOf(lensObject.getPower())};
                            Cursor productCursor = cartDatabase.readOnlyDatabase.rawQuery(productQuery, productArgs);
                            String ean = "";
                            if (productCursor != null) {
                                while (productCursor.moveToNext()) {
                                    ean = productCursor.getString(productCursor.getColumnIndexOrThrow("ean_upc"));
                                }
                                productCursor.close();
                            }
                            cartLens.setEan_upc(ean);
                            cartLens.setKey_brand(product.keyBrand);
                            cartLens.setKey_product(product.keyProduct);
                            cartLens.setSequence_brand(product.sequenceBrand);
                            cartLens.setSequence_product(product.sequenceProduct);
                            cartLens.setMaterialGroup(product.materialGroup);
                            cartLens.setType(product.type);
                        } else {
                            cartDatabase.deleteCartItem(cartLens.getEan_upc());
                        }
                        lenses.add(cartLens);
                    }
                    adjustedLensesList.addAll(lenses);
                }
                // Nothing is saved or cleared when no cart lines were produced, for example when
                // every multifocal addition was an empty string.
                if (adjustedLensesList.size() > 0) {
                    cartDatabase.saveCart(adjustedLensesList);
                    // qtyIgnored is the amount cut off by the cap across all lines. Any non-zero
                    // total switches the dialog to the adjusted-to-maximum message.
                    int qtyIgnored = 0;
                    for(LensObject lensObject : adjustedLensesList){
                        qtyIgnored += lensObject.getQtyIgnored();
                    }
                    // The count shown is the add-to-cart badge text, read before the badge is
                    // reset below.
                    String dialogMessage = String.format(getString(R.string.PRODUCTS_ADD_ALERT), addToCartCountView.getText().toString());
                    if (qtyIgnored > 0) {
                        int selectedQuantity = Integer.parseInt(addToCartCountView.getText().toString());
                        dialogMessage = getString(R.string.PRODUCTS_ADD_ALERT_WITH_ADJESTED_QTY_TO_MAX);
                    }
                    showCustomDialog(new DialogAction(this, 3), dialogMessage, getString(R.string.ADD_MORE), getString(R.string.Go_TO_CART));
                    // The adapter's data is emptied as well: singleLenses when present, otherwise
                    // lensMap, plus powerValues in the only-chosen list. The rows then vanish once
                    // notifyDataSetChanged runs.
                    if (adapter.singleLenses != null) {
                        adapter.singleLenses.clear();
                    } else {
                        if (adapter.mode == 4) {
                            adapter.powerValues.clear();
                        }
                        adapter.lensMap.clear();
                    }
                    // The shared selection is cleared only after saving, then both the fragment
                    // badge and the activity cart count are refreshed.
                    viewModel.getSelectedLensPowersArray().getValue().clear();
                    updateCartCount();
                    ((PandoraHomeActivity) host).updateCartCount();
                    adapter.notifyDataSetChanged();
                }
                // Runs on every add-to-cart click, whether or not anything was saved.
                cartDatabase.close();
                viewModel.setIsNewImage(true);
                break;
            }
            case R.id.submit_order:
                // Submitting needs a network connection. With one, a non-empty selection asks for
                // confirmation and an empty one shows the empty-cart dialog.
                if (!Utils.isNetworkConnected(requireActivity())) {
                    showCustomDialog(new DialogAction(this, 0), getString(R.string.NO_INTERNET_CONNECTION), getString(R.string.OK), null);
                } else {
                    if (viewModel.getSelectedLensPowersArray().getValue().size() > 0) {
                        showCustomDialog(new DialogAction(this, 5), getString(R.string.CONFIRM_SUBMIT_ORDER), getString(R.string.YES), getString(R.string.NO));
                    } else {
                        showCustomDialog(new DialogAction(this, 4), getString(R.string.EMPTY_CART), getString(R.string.OK), null);
                    }
                }
                break;
        }
    }

    /**
     * Reads the order type and the serialized product from the arguments. Without arguments both
     * keep their defaults, -1 and null.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderType = getArguments().getInt("order_type");
            product = (ProductItem) getArguments().getSerializable("ARG_PRODUCT_Object");
        }
    }

    /**
     * Hides the activity's bottom navigation while this screen is resumed; onStop shows it again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ((PandoraHomeActivity) host).hideBottomNav();
    }

    /**
     * Restores the bottom navigation hidden in onResume.
     */
    @Override
    public final void onStop() {
        super.onStop();
        ((PandoraHomeActivity) host).showBottomNav();
    }
}
