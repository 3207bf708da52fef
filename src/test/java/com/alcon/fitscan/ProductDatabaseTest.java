/*
 * Copies the bundled read-only product database from the assets into the app's database path and
 * opens it read-only. It then checks the schema version, the seven product rows and a set of
 * lookups that the ordering screens depend on. For each product row, the key in column 6 must name
 * a string resource, a drawable resource and a table holding power rows. The count helper reads
 * the shared db field, so it works only once the database is opened.
 */
package com.alcon.fitscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductDatabaseTest {

    private static final String NAME = "cdit_dm_pandoraglobal_read_only.sqlite";

    private SQLiteDatabase db;

    /**
     * Returns how many rows the query yields, with args bound to its ? placeholders.
     * try-with-resources closes the cursor even when the count throws.
     */
    private int count(String sql, String... args) {
        try (Cursor cursor = db.rawQuery(sql, args)) {
            return cursor.getCount();
        }
    }

    @Test
    public void theAssetAnswersTheProductQueries() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath(NAME);
        // The parent folder may not exist yet in a fresh sandbox. Files.copy with no options also
        // throws if the target file already exists.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(NAME)) {
            Files.copy(in, file.toPath());
        }
        db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // getVersion reads SQLite's user_version header value, so the asset must have been built
        // with version 8.
        assertEquals(8, db.getVersion());

        try (Cursor product = db.rawQuery("SELECT * FROM product", null)) {
            assertEquals(7, product.getCount());
            while (product.moveToNext()) {
                String key = product.getString(6);
                // getIdentifier returns 0 when no resource of that name and type exists, so every
                // product key must also be a string and a drawable name.
                assertNotEquals(key, 0, context.getResources().getIdentifier(key, "string", context.getPackageName()));
                assertNotEquals(key, 0, context.getResources().getIdentifier(key, "drawable", context.getPackageName()));
                // The key is used as a table name. A table with no power rows gives 0 and fails; a
                // missing table makes rawQuery throw.
                assertNotEquals(key, 0, count("SELECT DISTINCT power FROM " + key + " DESC"));
            }
        }
        // Two of the seven products have type exactly 'Toric'.
        assertEquals(2, count("SELECT * FROM product where type = ?", "Toric"));
        // Five of the seven are not Multifocal, which leaves two Multifocal products.
        assertEquals(5, count("SELECT * FROM product where type != 'Multifocal'"));
        // Power and cylinder are bound as text such as "-2.00", so they must match the stored form
        // of the table's values.
        assertEquals(3, count("SELECT DISTINCT cylinder FROM tor_daily DESC where power = ?", "-2.00"));
        assertEquals(3, count("SELECT DISTINCT axis FROM tor_monthly DESC WHERE power = ? AND cylinder = ?", "-2.00", "-1.25"));
        assertEquals(1, count("SELECT * FROM tor_daily WHERE axis = ? AND cylinder = ? AND power = ?", "90", "-1.25", "-2.00"));
        assertEquals(1, count("SELECT * FROM mf_daily WHERE addition = ? AND power = ?", "MED", "+1.50"));
        assertEquals(1, count("SELECT * FROM sph_monthly WHERE power = ?", "-0.75"));
    }
}
