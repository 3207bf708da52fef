/*
 * Home activity that hosts the bottom-navigation tabs and swaps the content screens. onCreate sets
 * up the shared view model, starts the country data load, and observes product keys, country-data
 * errors and the cart count through ActivityObserver. It also creates the cart badge and opens the
 * new-order tab. The cart count comes from summing quantities in the local SQLite CART table.
 * Lifecycle callbacks write pause and restart flags into the view model for fragments to read, and
 * onResume turns a stored country-data error into a dialog. The camera flow runs from permission
 * checks to capture, and the result opens the recognition screen that matches the selected
 * product's lens type.
 */
package com.example.pandora.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alcon.fitscan.R;
import com.example.pandora.api_consumption.RetrofitClientInstance;
import com.example.pandora.api_consumption.axon_api.pojo_classes.countrycode.CountryCodeResponse;
import com.example.pandora.api_consumption.axon_api.services.FitScanAPIServices;
import com.example.pandora.api_consumption.pojo_class.ECPUser;
import com.example.pandora.authentication.WebViewActivity;
import com.example.pandora.baseclasses.BaseActivity;
import com.example.pandora.baseclasses.BaseFragment;
import com.example.pandora.baseclasses.CheckPlayStoreAppVersion;
import com.example.pandora.baseclasses.OnCustomDialogClickListener;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.baseclasses.models.CustomDialogObject;
import com.example.pandora.baseclasses.models.HomeActivityViewModel;
import com.example.pandora.home.ui.commercial_account.CommercialAccountFragment;
import com.example.pandora.home.ui.manual_order.ManualOrderFragment;
import com.example.pandora.home.ui.new_order.MultifocalAIRecognitionFragment;
import com.example.pandora.home.ui.new_order.OrderAlertDialogNew;
import com.example.pandora.home.ui.new_order.SphericalAIRecognitionFragment;
import com.example.pandora.home.ui.new_order.ToricAIRecognizingEmptyCells;
import com.example.pandora.home.ui.profile.SelectAddressFragment;
import com.example.pandora.home.ui.select_brand.SelectBrandFragment;
import com.example.pandora.home.ui.shopping_cart.ShoppingCartFragment;
import com.example.pandora.home.ui.update_alcon_id.UpdateAlconIDFragment;
import com.example.pandora.new_order.LensObject;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.MultiRoleWrapper;
import unnamed.MultiTypeHolder;
import unnamed.ProductDatabaseHelper;
import unnamed.PostedTask;
import unnamed.HomeActivityHost;
import unnamed.RefreshCallback;
import unnamed.ClickHandler;
import unnamed.DispatchHandler;
import unnamed.CartDatabase;
import unnamed.ActivityObserver;
import unnamed.DialogAction;
import unnamed.ProfileUpdateCallback;
import unnamed.ProductItem;

public class PandoraHomeActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener, HomeActivityHost, OnCustomDialogClickListener {

    public BottomNavigationView bottomNav;
    public HomeActivityViewModel viewModel;
    public final static int INITIAL_INDEX = 0;
    /**
     * Has to be set before openAIRecognition runs, which reads its lensType and passes it on to
     * the recognition screen.
     */
    public ProductItem selectedProduct;

    public MenuItem clearCartItem;

    public BadgeDrawable cartBadge;
    /**
     * Written by launchCamera and read back in onActivityResult for request code 1, so it must
     * survive until the camera returns.
     */
    public File photoFile = null;

    /**
     * Created only when the launch intent carries FS_CHECK_UPDATE as true; otherwise it stays
     * null.
     */
    public CheckPlayStoreAppVersion appVersionChecker;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requireNonNull throws at once if the theme supplies no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();

        setContentView(R.layout.activity_pandora_home);

        Utils.setPhoneCountryCode();

        // The activity is the owner here; fragments pass requireActivity(), so both sides reach
        // the same model.
        viewModel = new MultiRoleWrapper((ViewModelStoreOwner) this).getOrCreateViewModel(HomeActivityViewModel.class);
        viewModel.getCountryData(this);

        viewModel.getCountryProductKeyLiveData().observe(this, new ActivityObserver(this, 0));

        viewModel.getCountryDataError().observe(this, new ActivityObserver(this, 1));

        bottomNav = findViewById(R.id.bottom_nav_view);
        bottomNav.setOnNavigationItemSelectedListener(this);

        /*--------------------------------- Cart badge-----------------------------------------*/

        cartBadge = bottomNav.getOrCreateBadge(R.id.navigation_my_cart);

        // These fixed offsets replace the ones of the badge style.
        cartBadge.setHorizontalOffset(0);

        // BadgeDrawable offsets are in pixels, so 15 is not scaled by screen density.
        cartBadge.setVerticalOffset(15);

        cartBadge.setBackgroundColor(ContextCompat.getColor(PandoraHomeActivity.this, R.color.colorSecondary));

        /*---------------------------------------------- Cart Badge ----------------------------*/
        selectNewOrderTab();

        // The observer is registered before the first count, so the badge picks up the initial
        // value.
        viewModel.getCartCount().observe(this, new ActivityObserver(this, 2));

        updateCartCount();

        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean(Utils.FS_CHECK_UPDATE)) {
            appVersionChecker = new CheckPlayStoreAppVersion(PandoraHomeActivity.this, getApplicationContext());
        }
    }

    /**
     * Reads every CART row into LensObject instances and sums their quantities. For example, rows
     * with quantities 2 and 3 give 5, and an empty table gives 0. The total is pushed to the view
     * model's cart count and also returned.
     */
    public final int updateCartCount() {
        int num_items = 0;
        SQLiteOpenHelper databaseHelper_pandora_dm = new ProductDatabaseHelper(PandoraHomeActivity.this, "cdit_dm_pandoraglobal.sqlite");
        SQLiteDatabase db_pandora_dm = databaseHelper_pandora_dm.getReadableDatabase();

        SQLiteOpenHelper databaseHelper_pandora_read_only = new ProductDatabaseHelper(PandoraHomeActivity.this, "cdit_dm_pandoraglobal_read_only.sqlite");
        SQLiteDatabase db_pandora_read_only = databaseHelper_pandora_read_only.getReadableDatabase();

        ArrayList<LensObject> cartItems = new ArrayList<>();
        Cursor cursor = db_pandora_dm.rawQuery("SELECT * FROM CART", null);
        // rawQuery may hand back null, so the loop runs only when there is a cursor.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                LensObject lens = CartDatabase.cursorToLens(cursor);
                cartItems.add(lens);
            }
            cursor.close();
        }

        if (cartItems.size() > 0) {
            for (LensObject lensObject : cartItems) {
                num_items += lensObject.getQty();
            }
        }
        viewModel.setCartCount(num_items);

        databaseHelper_pandora_dm.close();
        databaseHelper_pandora_read_only.close();
        db_pandora_dm.close();
        db_pandora_read_only.close();

        return num_items;
    }


    /**
     * Three cases. With no product keys loaded and no load running, it marks a load in progress,
     * marks the profile invalid, clears the error and refreshes the token with DispatchHandler.
     * With no keys but a load already running, it ends the load and records NO_SERVICE. With keys
     * already present, it refreshes the token with RefreshCallback and marks the profile valid at
     * once.
     */
    public final void loadCountryData() {
        if (viewModel.getCountryProductKeyList().size() == 0) {
            if (!viewModel.isCountryDataLoading()) {
                viewModel.setCountryDataLoading(true);
                viewModel.setValidProfile(false);
                // -1 stands for no error; showConnectionError only reacts to values above zero.
                viewModel.getCountryDataError().setValue(-1);
                try {
                    getOktaManagerObject().getSessionClient().refreshToken(new DispatchHandler(10, this));
                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            } else {
                viewModel.setCountryDataLoading(false);
                viewModel.setValidProfile(false);
                // Stored as a string resource id, which showConnectionError compares against
                // later.
                viewModel.getCountryDataError().setValue(R.string.NO_SERVICE);
            }
        } else {
            try {
                getOktaManagerObject().getSessionClient().refreshToken(new RefreshCallback(9, this));
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
            }
            viewModel.setValidProfile(true);
            viewModel.setCountryDataLoading(false);
            viewModel.getCountryDataError().setValue(-1);
            // The progress dialog is dismissed here without waiting for the token refresh to
            // finish.
            progressDialog.dismiss();
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_clear_cart, menu);
        clearCartItem = menu.findItem(R.id.clear_cart);
        clearCartItem.getActionView().setOnClickListener(new ClickHandler(2, this));
        // The clear-cart action is inflated hidden and has to be shown by other code.
        clearCartItem.setVisible(false);
        return true;
    }

    public final void clearCart() {
        SQLiteOpenHelper databaseHelper_pandora_dm = new ProductDatabaseHelper(PandoraHomeActivity.this, "cdit_dm_pandoraglobal.sqlite");
        SQLiteDatabase db_pandora_dm = databaseHelper_pandora_dm.getReadableDatabase();
        // Removes every CART row; the recount below then drives the badge to 0.
        db_pandora_dm.execSQL("delete from " + "CART");
        databaseHelper_pandora_dm.close();
        updateCartCount();
    }


    @Override
    public final void showOrderAlert(CustomDialogObject customDialogObject) {
        // Passing true to replaceFragment is shared with the other open methods here.
        replaceFragment(OrderAlertDialogNew.newInstance(customDialogObject), OrderAlertDialogNew.class.getName(), true);
    }

    public final void openCommercialAccount() {
        BaseFragment f = new CommercialAccountFragment();
        Bundle args = new Bundle();
        args.putString("param1", "PALETVA1");
        args.putString("param2", "");
        f.setArguments(args);
        replaceFragment(f, f.getClass().getName(), true);
    }

    public final void openSelectBrand(int orderType) {
        BaseFragment fragment = new SelectBrandFragment();
        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putInt("type", orderType);
        fragment.setArguments(fragmentBundle);
        replaceFragment(fragment, fragment.getClass().getName(), true);
    }

    public final void openManualOrder(ProductItem product, int type) {
        BaseFragment fragment = new ManualOrderFragment();
        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putSerializable("ARG_PRODUCT_Object", product);
        fragmentBundle.putInt("order_type", type);
        fragment.setArguments(fragmentBundle);
        replaceFragment(fragment, fragment.getClass().getName(), true);
    }

    /**
     * Called by BaseHomeFragment.checkTokenExpired when the access token is expired or cannot be
     * read.
     */
    public final void showTokenExpiredDialog() {
        showCustomDialog(
                new DialogAction(this, 5),
                getString(R.string.TOKEN_EXPIRED),
                getString(R.string.YES),
                getString(R.string.NO));
    }

    public final void openShoppingCart() {
        BaseFragment f = new ShoppingCartFragment();
        Bundle args = new Bundle();
        // The list screen gets a single column.
        args.putInt("column-count", 1);
        f.setArguments(args);
        replaceFragment(f, f.getClass().getName(), true);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Sets the restart flag that BaseHomeFragment observes and resets to false after handling
        // it.
        viewModel.onRestart(true);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Kept in the view model so other code can tell whether the activity is paused.
        viewModel.setInPause(true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (appVersionChecker != null) {
            appVersionChecker.unRegisterListener();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        viewModel.setInPause(false);
        // The stored error may be a resource id or -1, as written by loadCountryData or the
        // ActivityObserver callbacks.
        Integer errorCode = (Integer) viewModel.getCountryDataError().getValue();
        showConnectionError(errorCode);
    }

    public final void showConnectionError(Integer error) {
        // The non-short-circuit & evaluates all three tests. A dialog appears only for a positive
        // error while the profile is invalid and no load is running. For example, NO_SERVICE,
        // whose resource id is positive, set by the second branch of loadCountryData qualifies; -1
        // never does.
        if ((error > 0) & (!viewModel.isValidProfile()) & (!viewModel.isCountryDataLoading())) {
            try {
                // Error codes are string resource ids, so each id picks its own dialog. Any other
                // positive value shows nothing.
                if (R.string.NOT_ABLE_TO_CONNECT == error) {
                    showCustomDialog(
                            new DialogAction(this, 1),
                            getString(R.string.NOT_ABLE_TO_CONNECT),
                            getString(R.string.RETRY),
                            getString(R.string.SB_CONTACT_US)
                    );
                } else if (R.string.NO_SERVICE == error) {
                    showCustomDialog(
                            new DialogAction(this, 2),
                            getString(R.string.NO_SERVICE),
                            getString(R.string.OK),
                            null
                    );
                }
            } catch (Exception ignored) {
            }
        }
    }

    public final void proceedToSelectAddress() {
        SharedPreferences myPrefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        String shipTo = myPrefs.getString("asshiptodfg", "");
        String shippingAddress = myPrefs.getString("asshippingaddressdfg", "");
        String soldTo = myPrefs.getString("assoldtodfg", "");
        myPrefs.getString("asaddressidfg", "");
        // The address screen opens only when the stored sold-to, ship-to and shipping address
        // values are all non-empty.
        if (soldTo.length() > 0 && shipTo.length() > 0 && shippingAddress.length() > 0) {
            SelectAddressFragment fragment = new SelectAddressFragment();
            Bundle fragmentBundle = new Bundle();
            fragmentBundle.putString("param1", "");
            fragmentBundle.putString("param2", "");
            fragment.setArguments(fragmentBundle);
            replaceFragment(fragment, fragment.getClass().getName(), true);
        } else if (!Utils.isNetworkConnected(this)) {
            showCustomDialog(
                    new DialogAction(this, 0),
                    getString(R.string.NO_INTERNET_CONNECTION),
                    getString(R.string.OK),
                    null
            );
        } else {
            // Offline, a dialog is shown; online, the progress dialog appears first and
            // PostedTask(2) runs after the current message.
            Handler h = new Handler(Looper.myLooper());
            progressDialog.show();
            h.post(new PostedTask(2, this));
        }
    }

    /**
     * Copies the language from the country response into the shared profile. It then sends a
     * profile update for that email with the same language, and ProfileUpdateCallback receives the
     * response along with the activity, the response and the base URL.
     */
    public static void updateUserLanguage(PandoraHomeActivity activity, final CountryCodeResponse countryCodeResponse, String baseurl) {
        ECPUser.getInstance().getProfile().language = countryCodeResponse.country.profile.language;
        FitScanAPIServices muleSoftService = RetrofitClientInstance
                .getECPAddressesRetrofitInstance(baseurl,
                        "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")
                .create(FitScanAPIServices.class);

        muleSoftService
                .muleSoftUpdateUserData(ECPUser.getInstance().getProfile().email, "fitscan",
                        ECPUser.getInstance().getProfile().getUpdateProfileAPIObject(countryCodeResponse.country.profile.language))
                .enqueue(new ProfileUpdateCallback(activity, countryCodeResponse, baseurl));
    }

    /**
     * Static accessor that gives code holding the activity its progressDialog.
     */
    public static Dialog getProgressDialog(PandoraHomeActivity activity) {
        return activity.progressDialog;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void hideBottomNav() {
        // Visibility changes only when it differs from the current state.
        if (bottomNav.getVisibility() != View.GONE)
            bottomNav.setVisibility(View.GONE);
    }

    @Override
    public final void showBottomNav() {
        if (bottomNav.getVisibility() != View.VISIBLE)
            bottomNav.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBackPressed() {
        // When back is enabled, the current screen in base_container handles it, and that screen
        // must be a BaseHomeFragment. Otherwise the exit confirmation is shown.
        if (viewModel.isBackEnable()) {
            Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.base_container);
            ((BaseHomeFragment) navHostFragment).handleBackPress();
        } else {
            showCustomDialog(
                    new DialogAction(this, 4),
                    getString(R.string.exit_alert),
                    getString(R.string.YES),
                    getString(R.string.NO));
        }
    }

    /**
     * Goes straight to the platform's back handling, skipping the override above, for callers that
     * decide back should proceed.
     */
    public final void defaultBackPress() {
        super.onBackPressed();
    }

    /**
     * A tab tap runs the home shell's tab switching (MultiTypeHolder.onMenuItemSelected), which
     * leaves the tapped item selected.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // BottomNavigationView uses the returned value to decide whether the tapped item shows as
        // selected, and the helper's result is inverted before it is returned.
        return !new MultiTypeHolder(1, bottomNav).onMenuItemSelected(null, item);
    }

    public final void selectNewOrderTab() {
        bottomNav.findViewById(R.id.navigation_new_order).performClick();
    }

    @Override
    public final void launchCamera() {
        final String PERMISSION_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

        final String PERMISSION_IMAGES = Manifest.permission.READ_MEDIA_IMAGES;

        int permissionCheckCam = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // These start at 0, which equals PERMISSION_GRANTED, so the permission that is not checked
        // on this API level counts as granted.
        int permissionCheckStorage = 0;
        int permissionCheckImages = 0;

        // From API 33 (TIRAMISU), image reads need READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionCheckImages = ContextCompat.checkSelfPermission(this, PERMISSION_IMAGES);
        } else
            permissionCheckStorage = ContextCompat.checkSelfPermission(this, PERMISSION_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<String>();

        if (permissionCheckCam != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (permissionCheckImages != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(PERMISSION_IMAGES);
            }
        } else if (permissionCheckStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(PERMISSION_STORAGE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // Asks only for the missing permissions, with request code 1.
            // onRequestPermissionsResult checks again and calls this method once all are granted.
            ActivityCompat.requestPermissions(PandoraHomeActivity.this,
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    1);
        } else {
            // App-specific DCIM folder; mkdirs does nothing if the folder already exists.
            File photoDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
            photoDir.mkdirs();
            photoFile = new File(photoDir, "CameraContentDemo.jpeg");

            // A photo left from an earlier capture is deleted, so the camera writes a fresh file
            // at the same path.
            if (photoFile.exists()) {
                photoFile.delete();
            }

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // The authority, package name plus ".provider", must match a FileProvider declared for
            // the app, or getUriForFile throws.
            Uri photoUri = FileProvider.getUriForFile(
                    getApplicationContext(),
                    getApplicationContext().getPackageName() + ".provider",
                    photoFile
            );
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

            // Request code 1 sends the result to the photoFile branch of onActivityResult.
            startActivityForResult(takePictureIntent, 1);
        }

    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The current permission state is checked again and grantResults is not read. A denial
        // leaves the camera closed, and no message is shown.
        int permissionCheckCam = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // Android 13+ asks for the media images permission instead of storage access
        int permissionCheckStorage = ContextCompat.checkSelfPermission(this,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? Manifest.permission.READ_MEDIA_IMAGES
                        : Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permissionCheckCam == PackageManager.PERMISSION_GRANTED &&
                permissionCheckStorage == PackageManager.PERMISSION_GRANTED) {
            launchCamera();
        }
    }

    @Override
    public final void openAIRecognition(int criteria, String imageUri) {

        // "Spherical" and "Multifocal" get their own screens, and any other lens type opens the
        // toric screen. All three get the same criteria, URI and product arguments.
        if (selectedProduct.lensType.equals("Spherical")) {
            BaseFragment sphericalAiRecognitionFragment = new SphericalAIRecognitionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("param1", criteria);
            bundle.putString("param2", imageUri);
            bundle.putSerializable("ARG_PRODUCT_Object", selectedProduct);
            sphericalAiRecognitionFragment.setArguments(bundle);
            replaceFragment(sphericalAiRecognitionFragment, sphericalAiRecognitionFragment.getClass().getName(), true);
        } else if (selectedProduct.lensType.equals("Multifocal")) {
            BaseFragment multiFocalRecognitionFragment = new MultifocalAIRecognitionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("param1", criteria);
            bundle.putString("param2", imageUri);
            bundle.putSerializable("ARG_PRODUCT_Object", selectedProduct);
            multiFocalRecognitionFragment.setArguments(bundle);
            replaceFragment(multiFocalRecognitionFragment, multiFocalRecognitionFragment.getClass().getName(), true);
        } else {
            BaseFragment toricAiRecognitionFragment = new ToricAIRecognizingEmptyCells();
            Bundle bundle = new Bundle();
            bundle.putInt("param1", criteria);
            bundle.putString("param2", imageUri);
            bundle.putSerializable("ARG_PRODUCT_Object", selectedProduct);
            toricAiRecognitionFragment.setArguments(bundle);
            replaceFragment(toricAiRecognitionFragment, toricAiRecognitionFragment.getClass().getName(), true);
        }

    }

    @Override
    public final void openWebView(String url, String title) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // WebViewActivity reads the page and its heading from the "URL" and "TITLE" extras.
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        startActivity(intent);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {


        super.onActivityResult(requestCode, resultCode, data);

        // A result for request code 11 other than RESULT_OK calls checkUpdate again on the checker
        // created in onCreate.
        if (requestCode == 11 && resultCode != RESULT_OK) {
            appVersionChecker.checkUpdate();
        }
        if (resultCode == RESULT_OK) {
            // Request code 2 takes the image URI from the returned intent, and request code 1 uses
            // the file launchCamera told the camera to write. The code is passed on as the
            // recognition criteria.
            if (requestCode == 2) {
                Uri filePath = data.getData();
                openAIRecognition(2 ,filePath.toString());
            } else if (requestCode == 1)
            {
                openAIRecognition(1 ,Uri.fromFile(photoFile).toString());
            }
        }
    }

    @Override
    public final void onCancelButtonClicked(int frameIndex) {
        // Only frameIndex 1 acts. It finds the screen tagged "UpdateAlconIDFragment" and calls its
        // validateAndSubmit.
        if(frameIndex == 1)
        {
            UpdateAlconIDFragment fragment = (UpdateAlconIDFragment)(getSupportFragmentManager().findFragmentByTag("UpdateAlconIDFragment"));
            fragment.validateAndSubmit();
        }
    }



}
