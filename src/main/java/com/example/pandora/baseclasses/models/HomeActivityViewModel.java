/*
 * Backs the home screen with LiveDataHolder values for cart count, lens selections, order and
 * profile statuses, country URLs and products, and the territory list, plus plain fields for flags
 * such as pause and back handling. Country data flows one way: insertDataIntoCountryTable writes
 * an API response into local SQLite databases and then calls getCountryData. That method reads the
 * URL rows and product rows back, stores them in countryData and the key list, and sets a fresh
 * URLS object. updateTerritoryList fetches commercial accounts over Retrofit, and
 * getCommercialAccounts reads the first territory from the stored result.
 */
package com.example.pandora.baseclasses.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import com.example.pandora.api_consumption.RetrofitClientInstance;
import com.example.pandora.api_consumption.axon_api.pojo_classes.countrycode.CountryCodeResponse;
import com.example.pandora.api_consumption.axon_api.pojo_classes.countrycode.CountryURLs;
import com.example.pandora.api_consumption.axon_api.pojo_classes.countrycode.ProductResponse;
import com.example.pandora.api_consumption.commercial_account.CommercialAccount;
import com.example.pandora.api_consumption.commercial_account.TerritoryAPIServices;
import com.example.pandora.api_consumption.commercial_account.TerritoryList;
import com.example.pandora.baseclasses.URLS;
import com.example.pandora.baseclasses.Utils;
import com.example.pandora.new_order.LensObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.BaseViewModel;
import unnamed.CartDatabase;
import com.google.gson.JsonObject;
import unnamed.LiveDataHolder;
import unnamed.ProductDatabaseHelper;
import unnamed.ViewModelListener;

/**  Class used to manage several states of HomeActivity by making use of LiveData*/

public class HomeActivityViewModel extends BaseViewModel implements ViewModelListener {

  /**
   * Status codes for the submit and profile status holders; the constructor starts all three of
   * those holders at STATUS_IDLE.
   */
  public static final int STATUS_GENERIC_ERROR = 5;
  public static final int STATUS_IDLE = 0;
  public static final int IN_PROGRESS = 1;
  public static final int STATUS_SUCCESS = 2;
  public static final int STATUS_FAIL = 3;
  public static final int STATUS_TOKEN_EXPIRE = 4;
  public static final int STATUS_EMPTY_ADDRESS = 6;
  public static final int STATUS_NETWORK_ERROR = 5;
  private final LiveDataHolder mProfileData = new LiveDataHolder();
  private final LiveDataHolder submitOrderStatus = new LiveDataHolder();
  private final LiveDataHolder getProfileStatus = new LiveDataHolder();
  private final LiveDataHolder updateProfileStatus = new LiveDataHolder();
  private final LiveDataHolder<Integer> cartCount= new LiveDataHolder<>();
  private final LiveDataHolder<Boolean> isNewImage = new LiveDataHolder<>();
  private final LiveDataHolder<HashMap<Float, LensObject>> selectedLensPowersArray = new LiveDataHolder<>();
  /**
   * Seeded with an empty list before any database read, which getCountryProductKeyList hands back
   * until getCountryProducts or setCountryProductKeyList replaces it.
   */
  private final LiveDataHolder countryProductKeyList = new LiveDataHolder(new ArrayList<>());
  private final LiveDataHolder urls = new LiveDataHolder(new URLS());
  private CountryURLs countryData;
  private Bitmap mutableBitmap;
  private boolean isCountryDataLoading = false;
  private boolean isValidProfile = false;
  /**
   * -1 is the starting value, and nothing in this class changes it; the holder is only handed out
   * by getCountryDataError.
   */
  private final LiveDataHolder countryDataError = new LiveDataHolder(Integer.valueOf(-1));
  private final LiveDataHolder productListUpdated = new LiveDataHolder(Boolean.FALSE);
  private final LiveDataHolder territoryListMutableLiveData = new LiveDataHolder(new TerritoryList());
  private final LiveDataHolder isTerritoryListUpdating = new LiveDataHolder(Boolean.FALSE);
  /**
   * Seeded with null; this class only hands the holder out and never sets it.
   */
  private final LiveDataHolder selectedCommercialAccountMutableLiveData = new LiveDataHolder(null);
  private final LiveDataHolder isRestart = new LiveDataHolder(Boolean.FALSE);
  private boolean isInPause = false;
  private boolean isBackEnable = false;
  private int selectedBrand = 0;

  /**
   * Constructor used to set default live data values for some requirements*/

  public HomeActivityViewModel() {
    // The lens map must exist before setSelectedLensPowersArray(LensObject, Float) runs, since
    // that overload writes into the current map rather than replacing it.
    selectedLensPowersArray.setValue(new HashMap<>());
    submitOrderStatus.setValue(STATUS_IDLE);
    getProfileStatus.setValue(STATUS_IDLE);
    updateProfileStatus.setValue(STATUS_IDLE);
    isNewImage.setValue(true);
    cartCount.setValue(0);
  }

  /**
   * Function used to get live data object*/

  public LiveDataHolder<Integer> getCartCount() {
    return cartCount;
  }

  /**
   * Returns the first territory's commercial accounts. Any exception, such as a null holder value
   * or a null or empty territories list, is swallowed and the empty list is returned instead. A
   * first territory whose commercial_accounts is null yields null.
   */
  public ArrayList<CommercialAccount> getCommercialAccounts() {
    ArrayList<CommercialAccount> commercialAccountList = new ArrayList();
    try {
      Objects.requireNonNull(this.territoryListMutableLiveData.getValue());
      commercialAccountList = ((TerritoryList) territoryListMutableLiveData.getValue()).territories.get(0).commercial_accounts;
    }
    catch(Exception e){

    }
    return commercialAccountList;
  }

  /**
   * Loads the country URLs and the country products from the database
   * @param context
   */
  public void getCountryData(Context context) {
    // URLs are loaded before products, and both read their tables from the same database file.
    getCountryURL(context);
    getCountryProducts(context);
  }

  /**
   * Returns the country URLs last loaded from the database*/

  public CountryURLs getCountryData() {
    return countryData;
  }

  public LiveDataHolder getCountryDataError() {
    return countryDataError;
  }

  /**
   * Casts the holder's value and returns whatever list was last set, which is the empty seed
   * before any load.
   */
  public ArrayList<String> getCountryProductKeyList() {
    return (ArrayList)this.countryProductKeyList.getValue();
  }

  public LiveDataHolder getCountryProductKeyLiveData() {
    return countryProductKeyList;
  }

  /**
   * Function called to get user's country based products
   * @param context
   */
  public void getCountryProducts(Context context) {

    // Both helpers are opened, but only the first one's database is queried below; the second is
    // closed at once.
    ProductDatabaseHelper productDatabaseHelper = new ProductDatabaseHelper(context, "cdit_dm_pandoraglobal.sqlite");
    productDatabaseHelper.getReadableDatabase();
    ProductDatabaseHelper countryDatabaseHelper = new ProductDatabaseHelper(context, "cdit_dm_pandoraglobal_read_only.sqlite");
    countryDatabaseHelper.getReadableDatabase();
    countryDatabaseHelper.close();

    SQLiteDatabase sqldatabase = productDatabaseHelper.getReadableDatabase();
    // Columns are read by position: 0 is id, 1 is sap_materialgroup and 2 is brand_name. A change
    // in the table's column order changes what lands in each field.
    Cursor cursor = sqldatabase.rawQuery("SELECT * FROM COUNTRY_PRODUCTS", null);
    ArrayList<ProductResponse> countryProductsList = new ArrayList();
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        cursor.moveToFirst();
        do {
          ProductResponse productObj = new ProductResponse();
          productObj.id = cursor.getInt(0);
          productObj.brand_name = cursor.getString(2);
          productObj.sap_materialgroup = cursor.getString(1);
          countryProductsList.add(productObj);
        } while(cursor.moveToNext());
      }
      cursor.close();
      sqldatabase.close();
    }

    // Keeps only the sap_materialgroup values, in row order and with duplicates. An empty table
    // sets an empty list, replacing any earlier keys.
    ArrayList<String> allProductKeysList = new ArrayList();
    int size = countryProductsList.size();
    if (size > 0) {
      for( int i = 0; i < size; ++i) {
        allProductKeysList.add((countryProductsList.get(i)).sap_materialgroup);
      }
    }
    countryProductKeyList.setValue(allProductKeysList);
  }

  /**
   * Function called to pass user own country URLs to URL class
   * @param context
   */
  public void getCountryURL(Context context) {
    ProductDatabaseHelper productDatabaseHelper = new ProductDatabaseHelper(context, "cdit_dm_pandoraglobal.sqlite");
    productDatabaseHelper.getReadableDatabase();
    ProductDatabaseHelper countryDatabaseHelper = new ProductDatabaseHelper(context, "cdit_dm_pandoraglobal_read_only.sqlite");
    countryDatabaseHelper.getReadableDatabase();
    countryDatabaseHelper.close();
    SQLiteDatabase sqldatabase = productDatabaseHelper.getReadableDatabase();
    // Every row overwrites countryURLs, so only the last row's values survive. An empty table
    // leaves a default-constructed CountryURLs in countryData.
    Cursor c = sqldatabase.rawQuery("SELECT * FROM COUNTRY_URLS", null);
    CountryURLs countryURLs = new CountryURLs();
    if (c != null) {
      if (c.moveToFirst()) {
        c.moveToFirst();
        do {
          countryURLs = new CountryURLs();
          countryURLs.cs_email = c.getString(1);
          countryURLs.contactus_url = c.getString(2);
          countryURLs.limit_sku = c.getInt(3);
          countryURLs.home_url = c.getString(4);
          countryURLs.countrycode = c.getString(5);
          // Language comes from column 12, while the other fields map columns 1 to 11.
          countryURLs.language = c.getString(12);
          countryURLs.cs_phone = c.getString(6);
          countryURLs.privacy_url = c.getString(7);
          countryURLs.terms_and_condition = c.getString(8);
          countryURLs.app_usage_data = c.getString(9);
          countryURLs.faq = c.getString(10);
          countryURLs.veevacode = c.getString(11);
        } while (c.moveToNext());
      }
      c.close();
      sqldatabase.close();
    }
    countryData = countryURLs;
    // A new URLS is built and set on each load rather than the held one being updated, so the
    // holder's value is a different object after every call.
    URLS countryUrls = new URLS();
    countryUrls.updateCountryURLs(countryData);
    setUrls(countryUrls);
  }

  public LiveDataHolder<Boolean> getIsNewImage() {
    return isNewImage;
  }

  public LiveDataHolder getIsTerritoryListUpdating() {
    return isTerritoryListUpdating;
  }

  public Bitmap getMutableBitmap() {
    return mutableBitmap;
  }

  public LiveDataHolder getProductListUpdated() {
    return productListUpdated;
  }

  public LiveDataHolder getProfileData() {
    return mProfileData;
  }

  public LiveDataHolder onRestart() {
    return isRestart;
  }

  /**
   * Overloaded with the no-argument onRestart: this one sets the restart flag, and that one
   * returns its holder.
   */
  public void onRestart(Boolean restart) {
    isRestart.setValue(restart);
  }

  public int getSelectedBrand() {
    return selectedBrand;
  }

  public LiveDataHolder getSelectedCommercialAccountMutableLiveData() {
    return selectedCommercialAccountMutableLiveData;
  }

  public LiveDataHolder<HashMap<Float, LensObject>> getSelectedLensPowersArray() {
    return selectedLensPowersArray;
  }

  public LiveDataHolder getSubmitOrderStatus() {
    return submitOrderStatus;
  }

  public LiveDataHolder getTerritoryList() {
    return territoryListMutableLiveData;
  }

  public LiveDataHolder getUrls() {
    return urls;
  }

  /**
   * Function called to insert user's country related data to database
   * @param countryCodeResponse
   * @param context
   */
  public void insertDataIntoCountryTable(CountryCodeResponse countryCodeResponse, Context context) {
    ProductDatabaseHelper productDatabaseHelper = new ProductDatabaseHelper(context, "cdit_dm_pandoraglobal.sqlite");
    SQLiteDatabase db = productDatabaseHelper.getReadableDatabase();
    ProductDatabaseHelper countryDatabaseHelper = new ProductDatabaseHelper(context, "cdit_dm_pandoraglobal_read_only.sqlite");
    countryDatabaseHelper.getReadableDatabase();
    CartDatabase cartDatabase = new CartDatabase(context, 2);
    // countryCodeResponse.countrydata and its product list must be non-null or this loop throws.
    // Each product becomes a row with only brand_name and sap_materialgroup, added to what
    // COUNTRY_PRODUCTS already holds, since nothing is deleted here.
    for (ProductResponse productObj : countryCodeResponse.countrydata.product) {
      ContentValues values = new ContentValues();
      values.put("brand_name", productObj.brand_name);
      values.put("sap_materialgroup", productObj.sap_materialgroup);
      db.insert("COUNTRY_PRODUCTS", null, values);
    }
    // The country URLs are written through CartDatabase, not through db.
    cartDatabase.insertCountryUrls(countryCodeResponse.countrydata);
    db.close();
    countryDatabaseHelper.close();
    cartDatabase.close();
    // The reload runs after all handles are closed, so countryData, the product keys and the URLS
    // holder reflect the rows just written.
    getCountryData(context);
  }

  public boolean isBackEnable() {
    return isBackEnable;
  }

  public boolean isCountryDataLoading() {
    return isCountryDataLoading;
  }

  public boolean isInPause() {
    return isInPause;
  }

  public boolean isValidProfile() {
    return isValidProfile;
  }

  /**
   * Same effect as setSelectedBrand; both write selectedBrand.
   */
  public void selectedBrand(int brand) {
    selectedBrand = brand;
  }

  public void setBackEnable(boolean backEnable) {
    isBackEnable = backEnable;
  }

  public void setCartCount(int cartCount) {
    this.cartCount.setValue(cartCount);
  }

  public void setCountryDataLoading(boolean countryDataLoading) {
    isCountryDataLoading = countryDataLoading;
  }

  public void setCountryProductKeyList(ArrayList<String> countryProductKeyList) {
    this.countryProductKeyList.setValue(countryProductKeyList);
  }

  public void setInPause(boolean pause) {
    isInPause = pause;
  }

  public void setIsNewImage(Boolean isNewImage) {
    this.isNewImage.setValue(isNewImage);
  }

  public void setMutableBitmap(Bitmap mutableBitmap) {
    this.mutableBitmap = mutableBitmap;
  }

  public void setSelectedBrand(int selectedBrand) {
    this.selectedBrand = selectedBrand;
  }

  public void setSelectedLensPowersArray(HashMap<Float, LensObject> selectedLensArray) {
    selectedLensPowersArray.setValue(selectedLensArray);
  }

  /**
   * Writes into the map already held instead of setting a new one, so the holder keeps the same
   * map object. A key already present is replaced and a new key is added. If the current map was
   * set to null through the other overload, this throws.
   */
  public void setSelectedLensPowersArray(LensObject selectedLensPowers, Float key) {
    if (getSelectedLensPowersArray().getValue().containsKey(key)) {
      getSelectedLensPowersArray().getValue().replace(key, selectedLensPowers);
    } else {
      getSelectedLensPowersArray().getValue().put(key, selectedLensPowers);
    }
  }

  public void setUrls(URLS URL) {
    urls.setValue(URL);
  }

  public void setValidProfile(boolean validProfile) {
    isValidProfile = validProfile;
  }

  /**
   * Fetches the territory list with the commercial accounts of the given user
   * @param userId
   */

  public void updateTerritoryList(String userId) {
    // Set before the request so callers can see that a fetch is running; both callbacks clear it.
    isTerritoryListUpdating.setValue(Boolean.TRUE);
    JsonObject jsonObject = new JsonObject();
    // The request body is a JSON object with a single userid property.
    jsonObject.addProperty("userid", userId);

    RetrofitClientInstance.getTerritoryInstance(Utils.TERRITORY_CLIENT_ID, Utils.TERRITORY_CLIENT_SECRET).
            create(TerritoryAPIServices.class).
            getCommercialAccounts(jsonObject).
            enqueue(new Callback<TerritoryList>() {
              @Override
              public void onFailure(Call<TerritoryList> call, Throwable error) {
                // On failure the previously stored territory list is kept.
                isTerritoryListUpdating.setValue(Boolean.FALSE);
              }

              @Override
              public void onResponse(Call<TerritoryList> call, Response<TerritoryList> response) {
                isTerritoryListUpdating.setValue(Boolean.FALSE);
                // An unsuccessful HTTP status also keeps the previous list; only a successful
                // response replaces it, with its body as given.
                if (response.isSuccessful()) {
                  territoryListMutableLiveData.setValue(response.body());
                }


              }
            });
  }

}
