/*
 * Lists products from a local SQLite database, filtered by the country product keys held in
 * viewModel. Four buttons switch between all, spherical, toric and multifocal products. Each
 * switch resets every button's style, highlights the chosen one and installs a new adapter. The
 * int "type" argument changes the header text and whether "all" leaves out multifocal products. It
 * also decides what a product tap does: 2 opens an image chooser, 1 launches the camera, and any
 * other value opens the manual order. The last chosen filter is stored in viewModel and reapplied
 * when the view is created again.
 */
package com.example.pandora.home.ui.select_brand;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alcon.fitscan.R;
import com.example.pandora.home.BaseHomeFragment;
import com.example.pandora.home.PandoraHomeActivity;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.DialogAction;
import unnamed.ProductDatabaseHelper;
import unnamed.ItemListAdapter;
import unnamed.ProductItem;
import unnamed.BrandValueObserver;

public class SelectBrandFragment extends BaseHomeFragment implements View.OnClickListener {

    public RecyclerView productList;

    /**
     * Bundle.getInt returns 0 when the "type" key is missing, so a missing key behaves like the
     * default.
     */
    public int type = DEFAULT_TYPE;
    public ArrayList<ProductItem> products = new ArrayList<>();
    public AppCompatButton brandAllButton;
    public AppCompatButton brandSphericalButton;
    public AppCompatButton brandToricButton;
    public AppCompatButton brandMultifocalButton;
    public AppCompatTextView cartCountView;
    /**
     * It is created in onCreateView, so it exists before onViewCreated and filterByBrand query it.
     */
    public ProductDatabaseHelper productDatabase;
    private static final int DEFAULT_TYPE=0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg=getArguments();
        if(arg!=null){
            type = arg.getInt("type");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_select_brand_list, container, false);
        View cart=v.findViewById(R.id.cart);
        cart.setOnClickListener(this);
        // The helper is built over a bundled database file opened by name.
        productDatabase=new ProductDatabaseHelper(requireContext(), "cdit_dm_pandoraglobal_read_only.sqlite");
        return v;
    }

    @Override
    public final void onResume() {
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
        viewModel.setMutableBitmap(null);
        productList = v.findViewById(R.id.list);
        if (productList != null) {
            productList.setLayoutManager(new LinearLayoutManager(requireContext()));

            // This first list is replaced at the end of onViewCreated, when filterByBrand installs
            // its own adapter.
            products = productDatabase.getFilteredProducts(viewModel.getCountryProductKeyList());
            ItemListAdapter adapter = new ItemListAdapter(products, this, 1);
            productList.setAdapter(adapter);
        }

        cartCountView = v.findViewById(R.id.cart_count);
        viewModel.getProductListUpdated().observe(getViewLifecycleOwner(), new BrandValueObserver(this, 0));
        viewModel.getCartCount().observe(getViewLifecycleOwner(), new BrandValueObserver(this, 1));

        viewModel.setBackEnable(true);

        // Type 0 shows the manual-selection header. Types 1, 2 and any other value show the
        // product-selection header.
        if(type == 0){
            headerTitle.setText(R.string.SELECT_MANUALLY);
        }else {
            headerTitle.setText(R.string.SELECT_PRODUCT);
        }

        // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        headerTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.select_brand_title_size));
        brandAllButton = v.findViewById(R.id.brand_all);
        brandSphericalButton=v.findViewById(R.id.brand_spherical);
        brandToricButton = v.findViewById(R.id.brand_toric);
        brandMultifocalButton = v.findViewById(R.id.brand_multifocal);
        brandAllButton.setOnClickListener(this);
        brandSphericalButton.setOnClickListener(this);
        brandToricButton.setOnClickListener(this);
        brandMultifocalButton.setOnClickListener(this);

        // The stored brand is a button view id saved by onClick; 0 means none was chosen, and then
        // the "all" filter is applied.
        if(viewModel.getSelectedBrand() != 0){

            filterByBrand(viewModel.getSelectedBrand());
        }else {

            filterByBrand(R.id.brand_all);
        }
    }

    @Override
    public final boolean needsTokenCheck() {
        return false;
    }

    @Override
    public final void handleBackPress() {
        ((PandoraHomeActivity) hostActivity).defaultBackPress();
    }

    /**
     * brandType is a view id. Any id other than brand_all, brand_spherical or brand_toric falls
     * through to the multifocal branch.
     */
    public final void filterByBrand(int brandType){

        // All four buttons are reset to the normal style first, so only the branch taken below
        // highlights one.
        brandAllButton.setBackgroundResource(R.drawable.manual_order_button_normal_bg);
        brandAllButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.colorSecondary));

        brandSphericalButton.setBackgroundResource(R.drawable.manual_order_button_normal_bg);
        brandSphericalButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.colorSecondary));

        brandToricButton.setBackgroundResource(R.drawable.manual_order_button_normal_bg);
        brandToricButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.colorSecondary));

        brandMultifocalButton.setBackgroundResource(R.drawable.manual_order_button_normal_bg);
        brandMultifocalButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.colorSecondary));

        if(brandType == R.id.brand_all){

            // Type 0 lists every country-filtered product. Other types use a query that skips rows
            // whose type is Multifocal.
            if (type == 0) {
                products = productDatabase.getFilteredProducts(viewModel.getCountryProductKeyList());
            } else {
                // Every product except multifocal ones
                ArrayList<String> countryProductKeyList = viewModel.getCountryProductKeyList();
                SQLiteDatabase readableDatabase = productDatabase.getReadableDatabase();
                ArrayList list = new ArrayList<>();
                Cursor cursor = readableDatabase.rawQuery("SELECT * FROM product where type != 'Multifocal'", null);
                // An empty result skips the loop and leaves the list empty, which then shows no
                // products.
                if (cursor != null && cursor.moveToFirst()) {
                    cursor.moveToFirst();
                    do {
                        // Each row is handed to readProductIfListed together with the list to fill
                        // and the country key list.
                        ProductDatabaseHelper.readProductIfListed(list, cursor, countryProductKeyList);
                    } while (cursor.moveToNext());
                    cursor.close();
                    readableDatabase.close();
                }
                // The rows are sorted by the elements' natural ordering before being shown.
                Collections.sort(list);
                products = list;
            }

            brandAllButton.setBackgroundResource(R.drawable.manual_order_button_bg);
            brandAllButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.white));
        }else if(brandType == R.id.brand_spherical){
            products = productDatabase.getProductsByType("Spherical", viewModel.getCountryProductKeyList());
            brandSphericalButton.setBackgroundResource(R.drawable.manual_order_button_bg);
            brandSphericalButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.white));
        }else if(brandType == R.id.brand_toric){
           products = productDatabase.getProductsByType("Toric", viewModel.getCountryProductKeyList());

            brandToricButton.setBackgroundResource(R.drawable.manual_order_button_bg);
            brandToricButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.white));
        }else{
            products = productDatabase.getProductsByType("Multifocal", viewModel.getCountryProductKeyList());
            brandMultifocalButton.setBackgroundResource(R.drawable.manual_order_button_bg);
            brandMultifocalButton.setTextColor(ContextCompat.getColor(requireContext(),R.color.white));
        }

        // A new adapter is built on every filter change instead of updating the old one.
        ItemListAdapter adapter= new ItemListAdapter(products, this, 1);
        productList.setAdapter(adapter);
    }

    @Override
    public final void onClick(View v){
        int id = v.getId();
        if (id == R.id.cart) {
            // The cart count is unboxed here, so it must hold a non-null value when the cart is
            // tapped.
            if(viewModel.getCartCount().getValue() > 0){
                ((PandoraHomeActivity)hostActivity).openShoppingCart();
            }else{
                showCustomDialog(new DialogAction(3,this),getString(R.string.EMPTY_CART), getString(R.string.OK), null);
            }

        } else if (id == R.id.root_view) {
            // A product row's tag must hold its ProductItem; the host activity keeps it as
            // selectedProduct for the image and camera paths.
            ProductItem item = (ProductItem) v.getTag();
            if (type == 2) {
                PandoraHomeActivity homeActivity=((PandoraHomeActivity)hostActivity);

                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                homeActivity.selectedProduct = item;
                // Request code 2 lets the host activity recognise the result of this image picker.
                homeActivity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);

            } else if (type == 1) {
                PandoraHomeActivity homeActivity=((PandoraHomeActivity)hostActivity);
                homeActivity.selectedProduct = item;
                homeActivity.launchCamera();

            } else {
                ((PandoraHomeActivity)hostActivity).openManualOrder(item, 0);
            }

        } else {
            // Any other clicked view is treated as a brand button. Its id is stored in viewModel
            // before filtering, so the filter is restored on the next view creation.
            viewModel.selectedBrand(v.getId());
            filterByBrand(v.getId());
        }
    }
}
