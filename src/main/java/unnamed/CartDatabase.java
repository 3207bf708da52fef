/*
 * Stores a lens shopping cart and country settings in SQLite through two helpers of the same
 * class, each opened on its own database file when the object is built. Cart rows are written by
 * saveCart, read back by getCartItems and removed by deleteCartItem, with cursorToLens turning
 * each row into a LensObject. mergeLensCursor uses the same row mapping on a caller's cursor and
 * folds a new order's quantity and customer reference into the result. Cart and country writes go
 * through database, and both handles stay open until close.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.example.pandora.api_consumption.axon_api.pojo_classes.countrycode.CountryURLs;
import com.example.pandora.new_order.LensObject;
import com.example.pandora.new_order.LensProperties;

import java.util.ArrayList;
import java.util.List;

public final class CartDatabase {
    public final SQLiteOpenHelper dbHelper, readOnlyDbHelper;
    public final SQLiteDatabase database, readOnlyDatabase;

    /**
     * Both handles are opened during construction, so each database file is created or upgraded on
     * the calling thread before any other method can run.
     */
    public CartDatabase(Context context, int cursorSize) {
        SQLiteOpenHelper helper = new ProductDatabaseHelper(context, "cdit_dm_pandoraglobal.sqlite");
        dbHelper = helper;
        database = helper.getReadableDatabase();

        SQLiteOpenHelper readOnlyHelper = new ProductDatabaseHelper(context, "cdit_dm_pandoraglobal_read_only.sqlite");
        readOnlyDbHelper = readOnlyHelper;
        readOnlyDatabase = readOnlyHelper.getReadableDatabase();

    }
   

    /**
     * Builds a fresh LensObject from each row the cursor yields, so the returned object carries
     * only the last row's values plus the merge; a null or empty cursor returns null. The cursor
     * is only advanced, not closed, so the caller still owns it.
     */
    public static LensObject mergeLensCursor(LensProperties lensProperties, Cursor cursor, int skuLimit) {
        LensObject lensObject = null;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                lensObject = cursorToLens(cursor);
                int qty = lensObject.getQty();
                int extra = lensProperties.getQty();
                qty = qty + extra;
                // Quantity is capped at the country's skuLimit and the excess goes to qtyIgnored.
                // For example, with a limit of 5, stored 3 plus new 4 gives 7, so qty is 5 and
                // ignored is 2. A sum of exactly the limit leaves qtyIgnored unset.
                /* Set product QTY */
                if (qty > skuLimit) {
                    extra = qty-skuLimit;
                    lensObject.setQty(skuLimit);
                    lensObject.setQtyIgnored(extra);
                } else {
                    lensObject.setQty(qty);
                }
                String reference = lensObject.getReference();
                // A customer reference that is blank after trim leaves the stored reference as it
                // is. Otherwise the new reference is appended after a " ," separator, so stored
                // "A" and new "B" become "A ,B", while an empty stored value is simply replaced.
                if(lensProperties.getCustomer_reference().trim().length()>0) {
                    /*the existing reference*/
                    if(reference.length()>0){
                        reference=reference+" ," +lensProperties.getCustomer_reference();
                    }else{
                        reference=lensProperties.getCustomer_reference();
                    }
                }
                lensObject.setReference(reference);
            }
        }
        return lensObject;
    }

    /**
     * Reads the row the cursor is already positioned on, without moving it, and looks each column
     * up by name; a missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
     */
    public static LensObject cursorToLens(Cursor cursor) {
        LensObject lensObject = new LensObject();
        lensObject.setAddition(cursor.getString(cursor.getColumnIndexOrThrow("addition")));
        lensObject.setAxis(cursor.getInt(cursor.getColumnIndexOrThrow("axis")));
        lensObject.setCylinder(cursor.getFloat(cursor.getColumnIndexOrThrow("cylinder")));
        lensObject.setEan_upc(cursor.getString(cursor.getColumnIndexOrThrow("ean_upc")));
        lensObject.setPowerValue(cursor.getFloat(cursor.getColumnIndexOrThrow("power")));
        lensObject.setQty(cursor.getInt(cursor.getColumnIndexOrThrow("qty")));
        lensObject.setReference(cursor.getString(cursor.getColumnIndexOrThrow("reference")));
        lensObject.setKey_brand(cursor.getString(cursor.getColumnIndexOrThrow("key_brand")));
        lensObject.setKey_product(cursor.getString(cursor.getColumnIndexOrThrow("key_product")));
        lensObject.setSequence_brand(cursor.getInt(cursor.getColumnIndexOrThrow("sequence_brand")));
        lensObject.setSequence_product(cursor.getInt(cursor.getColumnIndexOrThrow("sequence_product")));
        lensObject.setMaterialGroup(cursor.getString(cursor.getColumnIndexOrThrow("material_group")));
        lensObject.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
        return lensObject;
    }

    /**
     * A null or empty ean clears every CART row; otherwise only rows whose ean_upc equals it are
     * deleted, with the value passed as a bound argument.
     */
    public void deleteCartItem(String ean) {
        if (ean != null && !ean.isEmpty()) {
            database.delete("CART", "ean_upc = ?", new String[]{ean});
        } else
            database.execSQL("delete from " + "CART");
    }

    /**
     * Returns every CART row in query order and closes the cursor itself; an empty table yields an
     * empty list, never null.
     */
    public ArrayList<LensObject> getCartItems() {
        ArrayList<LensObject> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM " + "CART", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                LensObject lensObject = cursorToLens(cursor);
                list.add(lensObject);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Copies the CountryURLs fields one to one into a single new COUNTRY_URLS row.
     */
    public void insertCountryUrls(CountryURLs list) {
        ContentValues values = new ContentValues();
        values.put("cs_email", list.cs_email);
        values.put("contactus_url", list.contactus_url);
        values.put("countrycode", list.countrycode);
        values.put("language", list.language);
        values.put("faq", list.faq);
        values.put("app_usage_data", list.app_usage_data);
        values.put("home_url", list.home_url);
        values.put("limit_sku", list.limit_sku);
        values.put("cs_phone", list.cs_phone);
        values.put("terms_and_condition", list.terms_and_condition);
        values.put("privacy_url", list.privacy_url);
        values.put("veevacode", list.veevacode);
        database.insert("COUNTRY_URLS", null, values);
    }


    /**
     * Inserts a CART row for each lens whose getQty is above zero, storing getLensQty as the qty
     * column and the type in both the brand and type columns. A lens at zero or below is deleted
     * by its ean instead, and if that ean is null or empty the whole cart is cleared. The loop
     * runs over a copy of the list.
     */
    public void saveCart(ArrayList<LensObject> cartList) {
        ArrayList<LensObject> tempList = new ArrayList<>(cartList);
        for (LensObject lens : tempList) {
            if (lens.getQty() > 0) {
                ContentValues values = new ContentValues();
                values.put("addition", lens.getAddition());
                values.put("axis", lens.getAxis());
                values.put("cylinder", lens.getCylinder());
                values.put("ean_upc", lens.getEan_upc());
                values.put("power", lens.getPower());
                values.put("qty", lens.getLensQty());
                values.put("reference", lens.getReference());
                values.put("brand", lens.getType());
                values.put("key_brand", lens.getKey_brand());
                values.put("key_product", lens.getKey_product());
                values.put("sequence_brand", lens.getSequence_brand());
                values.put("material_group", lens.getMaterialGroup());
                values.put("sequence_product", lens.getSequence_product());
                values.put("type", lens.getType());
                database.insert("CART", null, values);
            } else
                deleteCartItem(lens.getEan_upc());
        }

    }

    /** Closes both helpers and with them the cart and product handles. */
    public void close() {
        dbHelper.close();
        readOnlyDbHelper.close();
    }
}
