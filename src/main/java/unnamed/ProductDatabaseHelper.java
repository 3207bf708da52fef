/*
 * Serves the app's product catalogue from SQLite. Before any query, the constructor makes sure a
 * read-only database bundled in the assets has been copied to app storage. The three product
 * queries read rows of the product table, turn each one into a ProductItem through readProductRow,
 * optionally filter by material group, and return the list sorted in ProductItem's natural order.
 * The context is held in a static field because the copy and row-reading helpers are static.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.pandora.baseclasses.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

public final class ProductDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Set by each constructor call and read by every static helper, so none of them may run before
     * a helper is constructed. A later construction replaces it.
     */
    public static Context appContext;

    public ProductDatabaseHelper(Context context, String name) {
        // 8 is the schema version, so opening a database stored with a lower version runs
        // onUpgrade. openDatabase runs here so the asset copy exists before any query opens a
        // database.
        super(context, name, null, 8);
        appContext = context;
        openDatabase();
    }

    public static void copyDatabaseFromAssets() throws IOException {
        InputStream input = appContext.getAssets().open("cdit_dm_pandoraglobal_read_only.sqlite");
        String outputPath = appContext.getApplicationInfo().dataDir + "/databases/cdit_dm_pandoraglobal_read_only.sqlite";
        // FileOutputStream does not create parent directories, so the databases directory is made
        // first when it is absent.
        File file = new File(appContext.getApplicationInfo().dataDir + "/databases/");
        if (!file.exists()) {
            file.mkdir();
        }
        OutputStream fileOutputStream = new FileOutputStream(outputPath);
        try {
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1 at end of stream, or 0. The finally
            // block closes both streams even when a read or write throws.
            while (true) {
                int read = input.read(buffer);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
        } finally {
            fileOutputStream.close();
            input.close();
        }
    }

    public static void openDatabase() {
        File databasePath = appContext.getDatabasePath("cdit_dm_pandoraglobal_read_only.sqlite");
        // The copy happens only when no file exists at that path, so an existing copy is not
        // refreshed here. onUpgrade deletes it to force a fresh copy.
        if (!databasePath.exists()) {
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                throw new RuntimeException("Error creating source database from Assets folder", e);
            }
        }
        // Opening and closing at once checks that the file opens as a database.
        // NO_LOCALIZED_COLLATORS skips locale collator setup, so the asset file needs no
        // android_metadata table.
        SQLiteDatabase.openDatabase(databasePath.getPath(), null, SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS).close();
    }

    public static void readProductIfListed(ArrayList<ProductItem> products, Cursor cursor, ArrayList<String> materialGroups) {
        // A null list means no filter. Otherwise column 8 must equal an entry exactly: a list
        // holding only "G1" keeps a row whose group is "G1" and skips one whose group is "G2".
        if (materialGroups == null || materialGroups.contains(cursor.getString(8))) {
            readProductRow(products, cursor);
        }
    }

    /**
     * Columns are read by position, so the product table must keep this order: 1 brand key, 2 and 3
     * sequences, 4 brand, 5 type, 6 resource key, 7 product, 8 material group, 9 lens table.
     */
    public static void readProductRow(ArrayList<ProductItem> products, Cursor cursor) {
        String materialGroup = cursor.getString(8);
        ProductItem productItem = new ProductItem();
        productItem.resourceKey = cursor.getString(6);
        cursor.getString(0);
        productItem.keyBrand = cursor.getString(1);
        productItem.brandSequence = cursor.getInt(2);
        productItem.productSequence = cursor.getInt(3);
        productItem.brand = cursor.getString(4);
        productItem.type = productItem.lensType = cursor.getString(5);
        productItem.product = cursor.getString(7);
        productItem.materialGroup = materialGroup;
        productItem.tableName = cursor.getString(9);
        cursor.getString(10);
        // Several fields are set in pairs, such as key and keyProduct, or the two sequence and
        // resource fields, so either name reads the same value.
        productItem.key = productItem.keyProduct = productItem.resourceKey;
        productItem.sequenceBrand = productItem.brandSequence;
        productItem.sequenceProduct = productItem.productSequence;
        // Both ids are looked up by the resourceKey name, once as a drawable and once as a string,
        // through the stored application context.
        productItem.imageResId = Utils.getResourcesID(productItem.resourceKey, "drawable", true, appContext);
        productItem.nameResId = Utils.getResourcesID(productItem.resourceKey, "string", false, appContext);
        productItem.imageRes = productItem.iconRes = productItem.imageResId;
        productItem.nameRes = productItem.titleRes = productItem.nameResId;
        // only products with both an image and a name resource are listed
        if (productItem.nameResId <= 0 || productItem.imageResId <= 0) {
            return;
        }
        products.add(productItem);
    }

    public final ArrayList<ProductItem> getAllProducts() {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        ArrayList<ProductItem> arrayList = new ArrayList<>();
        Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM product", null);
        // moveToFirst is false for an empty result, so an empty table gives an empty list. The
        // do-while reads the first row before it moves on.
        if (rawQuery != null && rawQuery.moveToFirst()) {
            rawQuery.moveToFirst();
            do {
                readProductRow(arrayList, rawQuery);
            } while (rawQuery.moveToNext());
        }
        // The database is closed together with the cursor. SQLiteOpenHelper opens it again on the
        // next getReadableDatabase call.
        if (rawQuery != null) {
            rawQuery.close();
            readableDatabase.close();
        }
        Collections.sort(arrayList);
        return arrayList;
    }

    /**
     * Does the same read as getAllProducts, but each row passes through readProductIfListed. A
     * null list therefore returns the same products as getAllProducts.
     */
    public final ArrayList<ProductItem> getFilteredProducts(ArrayList<String> materialGroups) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        ArrayList<ProductItem> products = new ArrayList<>();
        Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM product", null);
        if (rawQuery != null && rawQuery.moveToFirst()) {
            rawQuery.moveToFirst();
            do {
                readProductIfListed(products, rawQuery, materialGroups);
            } while (rawQuery.moveToNext());
        }
        if (rawQuery != null) {
            rawQuery.close();
            readableDatabase.close();
        }
        Collections.sort(products);
        return products;
    }

    public final ArrayList<ProductItem> getProductsByType(String type, ArrayList<String> materialGroups) {
        String query = "SELECT * FROM product where type = ?";
        SQLiteDatabase readableDatabase = getReadableDatabase();
        ArrayList<ProductItem> products = new ArrayList<>();
        // The type is bound to the placeholder rather than placed in the SQL text. String.valueOf
        // turns a null type into the text "null", which is then matched literally.
        Cursor rawQuery = readableDatabase.rawQuery(query, new String[]{String.valueOf(type)});
        if (rawQuery != null && rawQuery.moveToFirst()) {
            rawQuery.moveToFirst();
            do {
                readProductIfListed(products, rawQuery, materialGroups);
            } while (rawQuery.moveToNext());
        }
        if (rawQuery != null) {
            rawQuery.close();
            readableDatabase.close();
        }
        Collections.sort(products);
        return products;
    }

    @Override
    public final synchronized void close() {
        // Closes the readable database first, then lets SQLiteOpenHelper release its own state.
        // Being synchronized, this cannot overlap the helper's other synchronized methods.
        if (getReadableDatabase() != null) {
            getReadableDatabase().close();
            super.close();
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        // IF NOT EXISTS lets these statements run on a file that already has the tables. CART is
        // keyed by ean_upc, so it holds at most one row per code and stores every value, quantity
        // included, as text.
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS CART (ean_upc TEXT PRIMARY KEY, addition TEXT, axis TEXT, brand TEXT, cylinder TEXT, key_brand TEXT, key_product TEXT, power TEXT, product TEXT, qty TEXT, reference TEXT, sequence_brand TEXT, sequence_product TEXT, type TEXT, material_group TEXT)");
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS COUNTRY_PRODUCTS (id INTEGER PRIMARY KEY AUTOINCREMENT,sap_materialgroup TEXT, brand_name TEXT)");
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS COUNTRY_URLS (id INTEGER PRIMARY KEY AUTOINCREMENT,cs_email TEXT, contactus_url TEXT, limit_sku TEXT, home_url TEXT, countrycode TEXT, cs_phone TEXT, privacy_url TEXT, terms_and_condition TEXT, app_usage_data TEXT, faq TEXT, veevacode TEXT, language TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        // Only an upgrade from version 1 drops the older tables and the product table.
        if (oldVersion == 1) {
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS 'AOAHS'");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS 'AOAHS3'");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS 'AOHMS1HLM'");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS 'AOHTS'");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS 'DACS5'");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS 'DAPMS5HLM'");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS 'DAPTS5'");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS 'DAPMS5HLM'");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS 'DAPTS5'");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS 'DT1MS5HLM'");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS 'DT1S5'");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS 'DT1T5'");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS 'PR1S5'");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS 'PR1T5S'");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS 'T30S1'");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS 'T30T1'");
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS 'product'");
        }
        // Every upgrade, whatever the old version, empties the cart, deletes the stored asset copy
        // and copies it again through openDatabase.
        sQLiteDatabase.execSQL("delete from CART");
        appContext.deleteDatabase("cdit_dm_pandoraglobal_read_only.sqlite");
        openDatabase();
    }
}
