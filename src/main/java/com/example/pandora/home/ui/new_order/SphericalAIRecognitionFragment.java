/*
 * Recognizes spherical lens power values in a photo and turns them into lens quantities. onCreate
 * reads the source type, image URI and product from the arguments, then queries the product's
 * table in a bundled SQLite database and keys each row by power in lensByPower. buildTextBoxes
 * keeps recognized text blocks that hold one transformed item, pass the spherical value check, are
 * at least 40 px wide and whose sampled pixel passes the red threshold. drawTextBoxes outlines the
 * kept boxes on a copy of the scaled bitmap, and updateLensQuantities maps each kept box's text
 * back to a lens by power through the fields shared with BaseRecognitionFragment.
 */
package com.example.pandora.home.ui.new_order;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import com.example.pandora.baseclasses.Utils;
import com.example.pandora.baseclasses.models.ValidTextBox;
import com.example.pandora.new_order.LensObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ProductDatabaseHelper;
import unnamed.ProductItem;
import unnamed.RecognitionResult;
import unnamed.SchemaUtil;
import unnamed.TransformedShapeContent;

public class SphericalAIRecognitionFragment extends BaseRecognitionFragment {
    public SphericalAIRecognitionFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // product.tableName is read below whatever this check finds, so product must already be
        // set when there are no arguments.
        if (getArguments() != null) {
            sourceType = getArguments().getInt("param1");
            imageUri = getArguments().getString("param2");
            product = (ProductItem) getArguments().getSerializable("ARG_PRODUCT_Object");
        }
        String databaseName = "cdit_dm_pandoraglobal_read_only.sqlite";
        ProductDatabaseHelper dbHelper = new ProductDatabaseHelper(requireContext(), databaseName);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sSql = SchemaUtil.buildQuery("SELECT * FROM ", product.tableName);
        ArrayList<LensObject> results = new ArrayList<>();

        Cursor cursor = db.rawQuery(sSql, null);
        // The cursor and database are closed only inside this branch.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                LensObject p = new LensObject();
                p.setType("Spherical");
                p.setEan_upc(cursor.getString(cursor.getColumnIndexOrThrow("ean_upc")));
                p.setPowerValue(cursor.getFloat(cursor.getColumnIndexOrThrow("power")));
                results.add(p);
            }
            cursor.close();
            db.close();
        }
        // A later row with the same power replaces an earlier one in lensByPower, so one lens per
        // power remains.
        if (results.size() > 0) {
            for (LensObject l : results) {
                lensByPower.put(l.getPowerValue(), l);
            }
        }
    }

    /**
     * Recounts the selected spherical lenses from the valid text boxes
     */
    @Override
    public final void updateLensQuantities() {
        // Clearing the selection and zeroing every quantity makes each call recount from scratch
        // instead of adding to earlier totals.
        selectedLensByPower.clear();
        // reset the lens quantities to zero
        for (LensObject lensObject : lensByPower.values()) {
            lensObject.setQty(0);
        }
        // increment the quantity
        for (int i = 0; i < validTextBoxes.size(); i++) {
            // The box text with spaces removed is parsed as a float key, e.g. "- 2.50" becomes
            // -2.5f, which must equal a stored power exactly; non-numeric text throws
            // NumberFormatException.
            LensObject tmpLens = lensByPower.get(
                    Float.parseFloat(((TransformedShapeContent) validTextBoxes.get(i).getTextBlock())
                            .getText().replace(" ", "")));
            if (tmpLens != null && !tmpLens.getEan_upc().isEmpty())
                addSelectedLens(tmpLens);
        }
    }

    // collects the valid text boxes from the recognized text blocks
    @Override
    public final void buildTextBoxes(Bitmap inputBitmap, RecognitionResult rec) {
        // Boxes are appended to validTextBoxes; this method does not clear it first.
        for (TransformedShapeContent block : rec.textBlocks) {
            List<?> trans;
            // The item list is read under the block's lock, and its size is checked after the lock
            // is released.
            synchronized (block) {
                trans = block.transformedItems;
            }
            if (trans.size() == 1) {
                if (Utils.isValidSphericalSetValue(block.getText())) {

                    Rect box = (Rect) block.boundingBox;
                    // Blocks narrower than 40 px are skipped before any pixel is sampled.
                    if (Objects.requireNonNull(box).width() < 40) {
                        continue;
                    }
                    // One pixel 5 px right of the box's top-left corner is sampled; its red
                    // channel scaled to 0-1 is compared with confidenceThreshold, e.g. red 200
                    // gives 0.784.
                    int pixel = inputBitmap.getPixel(
                            box.left + 5, box.top);
                    float red = Color.red(pixel) / 255f;
                    float blue = Color.blue(pixel) / 255f;
                    float green = Color.green(pixel) / 255f;
                    if (red > confidenceThreshold) {
                        ValidTextBox validTextBox = new ValidTextBox();
                        validTextBox.setTextBlock(block);
                        validTextBox.setValidBox(true);
                        validTextBox.setWidth(box.width());
                        validTextBox.setHeight(box.height());
                        validTextBoxes.add(validTextBox);
                    }
                }
            }
        }
    }

    // This method draws boxes around the text blocks on the image
    @Override
    public final void drawTextBoxes(ArrayList<ValidTextBox> validTextBoxes) {

        // Boxes go on a mutable ARGB_8888 copy kept in the view model, so scaledBitmap itself is
        // not drawn on.
        viewModel.setMutableBitmap(
                scaledBitmap.
                        copy(Bitmap.Config.ARGB_8888, true));

        Canvas tempCanvas = new Canvas(viewModel.getMutableBitmap());

        tempCanvas.drawColor(Color.TRANSPARENT);
        // inflate the boxes
        for (ValidTextBox box : validTextBoxes) {
            if (box.isValidBox() && (box.getTextBlock() instanceof TransformedShapeContent)) {
                String tlb = ((TransformedShapeContent) box.getTextBlock()).getText();
                Rect rect = (Rect) ((TransformedShapeContent) box.getTextBlock()).boundingBox;
                Rect newsize = new Rect();
                float left_coef;
                float top_coef;
                // The growth fraction is chosen by the box's left edge; the exact values 700,
                // 1100, 1500 and 1900 match no range and fall to 3%. E.g. left 600, right 800:
                // coefficient 0.12, so new left 528 and new right 896.
                int i = rect.left;
                if (i < 700) {
                    left_coef = 0.12f;
                } else if (i > 700 && i < 1100) {
                    left_coef = 0.074999996f;
                } else if (i > 1100 && i < 1500) {
                    left_coef = 0.06f;
                } else if (i > 1500 && i < 1900) {
                    left_coef = 0.044999998f;
                } else {
                    left_coef = 0.03f;
                }
                // The vertical fraction is chosen by the box's top; 850, 1350, 1750 and 2692
                // exactly fall to 0.7%. E.g. top 1000, bottom 1100: coefficient 0.028, new top
                // 972, new bottom 1130 after the int cast drops 0.8.
                int top = rect.top;
                if (top < 850) {
                    top_coef = 0.035f;
                } else if (top > 850 && top < 1350) {
                    top_coef = 0.028f;
                } else if (top > 1350 && top < 1750) {
                    top_coef = (float) (0.007f * 1.75);
                } else if (top > 1750 && top < 2692) {
                    top_coef = (float) (0.007f * 1.25);
                } else
                    top_coef = 0.007f;

                // Each edge moves by the fraction of its own coordinate, so right and bottom move
                // farther out than left and top.
                newsize.left = (int) (rect.left - rect.left * left_coef);
                newsize.top = (int) (rect.top - rect.top * top_coef);
                newsize.right = (int) (rect.right + rect.right * left_coef);
                newsize.bottom = (int) (rect.bottom + rect.bottom * top_coef);

                tempCanvas.drawRect(newsize, strokePaint);
            }
        }
        BitmapDrawable copiedDrawable = new BitmapDrawable(getResources(),
                viewModel.getMutableBitmap());

        // The outlined copy replaces whatever selectedImageView showed.
        selectedImageView.setImageDrawable(copiedDrawable);
    }

}
