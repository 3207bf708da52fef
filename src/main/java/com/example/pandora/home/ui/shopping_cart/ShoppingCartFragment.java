/*
 * Shows the cart lenses grouped by product in an expandable list and keeps the list, the cart
 * table and the host's cart count in step. onViewCreated loads every product and calls reloadCart,
 * which clears lensesByProductKey and posts a ShipToTask. showCartItems queries the cart per
 * product and builds the adapter. Quantity changes from plus, minus or the reference sheet go
 * through updateLensQuantity, which rewrites the lens row and then either refreshes the adapter or
 * reloads everything when a group empties. cartDatabase lives from onCreateView to onDestroyView.
 */
package com.example.pandora.home.ui.shopping_cart;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.alcon.fitscan.R;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.home.BaseHomeFragment;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.new_order.LensObject;
import com.example.pandora.new_order.OnLensUpdated;
import com.example.pandora.new_order.ReferenceView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CartButtonListener;
import unnamed.CartDatabase;
import unnamed.ExpandableCartAdapter;
import unnamed.HomeActivityHost;
import unnamed.ProductDatabaseHelper;
import unnamed.ProductItem;
import unnamed.ProductKeyPredicate;
import unnamed.ResultCallback;
import unnamed.ShipToDialogCallback;
import unnamed.ShipToTask;

/**
 * Fragment showing the lenses in the shopping cart grouped by product
 */
public class ShoppingCartFragment extends BaseHomeFragment implements View.OnClickListener, OnLensUpdated {

    public AppCompatTextView addToCartText;


    public CartDatabase cartDatabase;
    public View emptyView;
    public ExpandableListView expandableList;
    public ExpandableCartAdapter cartAdapter;
    public Integer cachedCount;

    /**
     * Maps a product key to the list of cart lenses for that product; reloadCart clears it and
     * showCartItems refills it and hands it to the adapter.
     */
    public final HashMap /*<String, ArrayList<LensObject>>*/ lensesByProductKey = new HashMap<>();

    /**
     * Loads the cart lenses of each product and fills the list, or shows the empty view
     */
    public static void showCartItems(ShoppingCartFragment fragment, ArrayList<ProductItem> products) {
        // Runs one query per product against the CART table; only products with at least one lens
        // are kept, so productsInCart holds exactly the products that get a map entry.
        fragment.progressDialog.show();
        ArrayList<ProductItem> productsInCart = new ArrayList<>();
        int totalQty = 0;
        HashMap lensMap = fragment.lensesByProductKey;

        for (ProductItem productItem : products) {
            ArrayList<LensObject> lensList = new ArrayList<>();
            Cursor cursor = fragment.cartDatabase.database.rawQuery(
                    "SELECT * FROM CART where key_product = ?",
                    new String[]{String.valueOf(productItem.keyProduct)});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    lensList.add(CartDatabase.cursorToLens(cursor));
                }
                cursor.close();
            }

            if (lensList.size() > 0) {
                productsInCart.add(productItem);
                lensMap.put(productItem.keyProduct, lensList);
                for (LensObject lensObject : lensList) {
                    // Sums quantities, not rows: a product with two lenses of qty 2 and 3 adds 5
                    // to the total.
                    totalQty += lensObject.getQty();
                }
            }
        }

        lensMap.size();
        if (lensMap.size() > 0) {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.expandableList.setVisibility(View.VISIBLE);
            // The country's limit_sku goes to the adapter, the same cap the plus button enforces
            // in onClick.
            fragment.cartAdapter = new ExpandableCartAdapter(fragment.requireContext(), lensMap, productsInCart,
                    fragment, fragment.viewModel.getCountryData().limit_sku);
            fragment.expandableList.setAdapter(fragment.cartAdapter);
            for (int i = 0; i < fragment.cartAdapter.getGroupCount(); i++) {
                fragment.expandableList.expandGroup(i);
            }
            fragment.deleteButton.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.expandableList.setVisibility(View.GONE);
            fragment.deleteButton.setVisibility(View.GONE);
        }

        // YOUR_CART is used as a format string whose only argument is the total quantity, for
        // example 5 for lenses of qty 2 and 3.
        fragment.headerTitle.setText(String.format(String.valueOf(fragment.getText(R.string.YOUR_CART)),
                Integer.valueOf(totalQty)));
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_shopping_cart_list, container, false);

        expandableList = view.findViewById(R.id.list);
        emptyView = view.findViewById(R.id.empty_view);
        view.findViewById(R.id.goToDashBoard).setOnClickListener(new CartButtonListener(this, 0));

        // Opened here and closed in onDestroyView.
        cartDatabase = new CartDatabase(requireContext(), 0);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        headerTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.select_brand_title_size));

        addToCartText = view.findViewById(R.id.add_to_cart_text);
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed.
        viewModel.getCartCount().observe(getViewLifecycleOwner(), new ResultCallback(6, this));

        viewModel.setBackEnable(true);

        addToCartText.setOnClickListener(new CartButtonListener(this, 1));

        deleteButton.setOnClickListener(new CartButtonListener(this, 2));

        backButton.setOnClickListener(new CartButtonListener(this, 3));

        // Loads every product from the read-only product database; reloadCart does no filtering
        // itself and passes this full list on to ShipToTask.
        reloadCart(new ProductDatabaseHelper(requireContext(), "cdit_dm_pandoraglobal_read_only.sqlite").getAllProducts());
    }

    @Override
    public boolean needsTokenCheck() {
        return false;
    }

    @Override
    public void handleBackPress() {
        ((PandoraHomeActivity) hostActivity).defaultBackPress();
    }

    @Override
    public void onLensUpdated(LensObject lensObject) {

        String keyProduct = lensObject.getKey_product();
        // Expects the lens's product key to already be a group in the adapter; every adapter lens
        // with the same cylinder, axis, addition and power takes the incoming quantity and
        // reference.
        for (LensObject cartLens : (ArrayList<LensObject>) cartAdapter.groupedItems.get(keyProduct)) {
            if (lensObject.getCylinder().equals(cartLens.getCylinder()) && lensObject.getAxis().equals(cartLens.getAxis())
                    && lensObject.getAddition().equals(cartLens.getAddition())
                    && lensObject.getPower().equals(cartLens.getPower())) {
                cartLens.setQty(lensObject.getQty());
                cartLens.setReference(lensObject.getReference());
            }
        }

        // The incoming lens, not the matched adapter copy, is what gets written back to the
        // database.
        updateLensQuantity(lensObject);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.lens_minus:
                LensObject lensObjectMinus = (LensObject) v.getTag();

                // A lens at qty 1 drops to 0 here, and updateLensQuantity then removes it from its
                // group.
                if (lensObjectMinus.getQty() > 0) {
                    lensObjectMinus.setQty(lensObjectMinus.getQty() - 1);

                    updateLensQuantity(lensObjectMinus);
                }
                break;

            case R.id.lens_plus:
                LensObject lensObjectPlus = (LensObject) v.getTag();

                // Capped by the country's limit_sku: with a limit of 10, a lens already at 10
                // stays unchanged and nothing is saved.
                if (lensObjectPlus.getQty() < viewModel.getCountryData().limit_sku) {
                    lensObjectPlus.setQty(lensObjectPlus.getQty() + 1);

                    updateLensQuantity(lensObjectPlus);
                }
                break;

            case R.id.reference_text:
                try {
                    LensObject lensObject = (LensObject) v.getTag();

                    // Checking the object from getInstance keeps a second tap from opening another
                    // sheet while one is already showing.
                    if (!ReferenceView.getInstance().isShowing())
                        ReferenceView.getInstance().showBottomSheetDialog(requireActivity(),
                                lensObject.getKey_product(), lensObject, this,
                                false, true, viewModel.getCountryData().limit_sku);

                } catch (CloneNotSupportedException e) {
                    // showBottomSheetDialog declares CloneNotSupportedException; it is only
                    // printed, and the tap has no other effect.
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    public void onResume() {
        // The bottom navigation is hidden while the cart is in front and shown again in onStop, so
        // the two calls must stay paired.
        super.onResume();
        ((PandoraHomeActivity) hostActivity).hideBottomNav();
    }


    @Override
    public void onStop() {
        super.onStop();
        ((PandoraHomeActivity) hostActivity).showBottomNav();
    }


    /**
     * Clears the cached cart lenses and reloads the cart list
     */
    public final void reloadCart(ArrayList<ProductItem> products) {

        // Cleared first so that lenses of products that have left the cart do not survive the
        // reload.
        lensesByProductKey.clear();

        // Posted to the current thread's looper, so the work runs in a later message rather than
        // inside onViewCreated or updateLensQuantity.
        new Handler(Looper.myLooper()).post(new ShipToTask(this, products, 1));

    }

    /**
     * Warns about cart products no longer available in the country, otherwise proceeds to address selection
     */
    public final void checkProductAvailability() {

        // Expects the country product key LiveData to hold a list; an empty list skips the check
        // and leaves the user on the cart.
        ArrayList<String> productSKUsByCountry = (ArrayList<String>) viewModel.getCountryProductKeyLiveData().getValue();

        if (productSKUsByCountry.size() > 0) {
            progressDialog.show();
            ArrayList<LensObject> notAvailableProduct = new ArrayList<>();
            ArrayList<String> getProductKeys = new ArrayList<>();
            ArrayList<LensObject> getProducts = cartDatabase.getCartItems();

            if (getProducts.size() > 0) {

                for (LensObject lensObject : getProducts) {
                    // Compares material groups and keeps one lens per group: lenses in groups A, A
                    // and B, none of them in the country list, yield the first A lens and the B
                    // lens.
                    if (!productSKUsByCountry.contains(lensObject.getMaterialGroup()) && !getProductKeys.contains(lensObject.getMaterialGroup())) {
                        getProductKeys.add(lensObject.getMaterialGroup());
                        notAvailableProduct.add(lensObject);
                    }
                }

                if (notAvailableProduct.size() > 0) {
                    // Products are named by the string resource found from each lens's product
                    // key; with two entries the text is the first name, a comma and a space, then
                    // the second name.
                    StringBuilder stringBuilder = new StringBuilder(getString(Utils.getResourcesID(
                            notAvailableProduct.get(0).getKey_product(),
                            "string", false,
                            requireActivity())));

                    String dialogMessage;

                    if (notAvailableProduct.size() == 1) {

                        dialogMessage = getString(R.string.PRODUCT_NO_LONGER_AVAILABLE, stringBuilder.toString());

                    } else {

                        for (int i = 1; i < notAvailableProduct.size(); i++) {
                            stringBuilder.append(", ").append(getString(Utils.getResourcesID(
                                    notAvailableProduct.get(i).getKey_product(),
                                    "string", false,
                                    requireActivity())));
                        }

                        dialogMessage = getString(R.string.PRODUCTS_NO_LONGER_AVAILABLE, stringBuilder.toString());
                    }

                    // Each branch dismisses the progress dialog before it moves on to the warning
                    // or to the address step.
                    progressDialog.dismiss();

                    showCustomDialog(new ShipToDialogCallback(this, notAvailableProduct, 1), dialogMessage, getString(R.string.OK), null);

                } else {
                    progressDialog.dismiss();

                    ((PandoraHomeActivity) hostActivity).proceedToSelectAddress();
                }

            } else {
                progressDialog.dismiss();
            }

        } else {
            progressDialog.dismiss();
        }
    }

    public final void updateLensQuantity(LensObject lensObjectPlus) {

        String keyProduct = lensObjectPlus.getKey_product();
        boolean isProductKeyRemove = false;

        // At zero or below, the lens leaves its adapter group; when the group empties, the product
        // key is dropped from groupedItems and from groups, and a full reload is requested.
        if (lensObjectPlus.getQty() <= 0) {
            HashMap lensMap = cartAdapter.groupedItems;
            ArrayList lensList = (ArrayList) lensMap.get(keyProduct);
            lensList.remove(lensObjectPlus);
            if (lensList.size() <= 0) {
                lensMap.remove(keyProduct);
                cartAdapter.groups.removeIf(new ProductKeyPredicate(keyProduct));
                isProductKeyRemove = true;
            }
        }

        // The row is replaced rather than edited: it is deleted by its EAN/UPC code and then saved
        // again from the lens object.
        cartDatabase.deleteCartItem(lensObjectPlus.getEan_upc());
        ArrayList<LensObject> lensObjectArrayList = new ArrayList<>();
        lensObjectArrayList.add(lensObjectPlus);

        cartDatabase.saveCart(lensObjectArrayList);

        ((PandoraHomeActivity) hostActivity).updateCartCount();

        // A removed group changes the group list the adapter was built from, so the cart is
        // rebuilt; otherwise a data-change notification is enough.
        if (isProductKeyRemove) {
            reloadCart(new ProductDatabaseHelper(requireContext(), "cdit_dm_pandoraglobal_read_only.sqlite").getAllProducts());
        } else {
            cartAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement HomeActivityHost; any other context fails here with a
        // ClassCastException.
        hostActivity = (HomeActivityHost) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (hostActivity != null) {
            hostActivity = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Closed before super, so the database is released together with the view; onCreateView
        // opens a new one if the view is created again.
        cartDatabase.close();
        super.onDestroyView();
    }
}
