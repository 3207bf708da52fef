/*
 * Recognizes toric lens prescriptions (power, cylinder, axis) in a photo and counts matching
 * lenses from the product's table. onCreate loads each row's barcode, axis, power and cylinder
 * into lensList and puts an empty LensObject into lensByPower for each distinct power.
 * buildTextBoxes first settles a power sign from the recognized blocks, then keeps blocks whose
 * sampled pixel passes a fixed 0.3 red threshold and whose text yields toric values, splitting a
 * block into several boxes when it holds several lens texts. drawTextBoxes outlines the kept boxes
 * on a copy of the scaled bitmap, and updateLensQuantities finds the first row matching each box
 * and groups the matches in selectedLensByPower.
 */
package com.example.pandora.home.ui.new_order;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import com.example.pandora.baseclasses.Utils;
import com.example.pandora.baseclasses.models.ValidTextBox;
import com.example.pandora.new_order.LensObject;
import com.example.pandora.new_order.LensProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import unnamed.ProductDatabaseHelper;
import unnamed.ProductItem;
import unnamed.RecognitionResult;
import unnamed.SchemaUtil;
import unnamed.TextBlockBase;
import unnamed.ToricLensFilter;
import unnamed.TransformedShapeContent;

public class ToricAIRecognizingEmptyCells extends BaseRecognitionFragment {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds the table rows; the row objects themselves are what updateLensQuantities resets and
     * stores in selectedLensByPower.
     */
    public ArrayList<LensObject> lensList = new ArrayList<>();

    public ToricAIRecognizingEmptyCells() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // product.tableName is read below regardless of this check, so product must already be set
        // when there are no arguments.
        if (getArguments() != null) {
            sourceType = getArguments().getInt("param1");
            imageUri = getArguments().getString("param2");
            product = (ProductItem) getArguments().getSerializable("ARG_PRODUCT_Object");
        }
        String databaseName = "cdit_dm_pandoraglobal_read_only.sqlite";
        ProductDatabaseHelper dbHelper = new ProductDatabaseHelper(requireContext(), databaseName);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        lensList = new ArrayList<>();
        // DISTINCT over all columns drops only rows identical in every column.
        String sSql = SchemaUtil.buildQuery("SELECT DISTINCT * FROM ", product.tableName);

        ArrayList<LensObject> results = new ArrayList<>();

        Cursor cursor = db.rawQuery(sSql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                LensObject lens = new LensObject();
                lens.setEan_upc(cursor.getString(cursor.getColumnIndexOrThrow("ean_upc")));
                lens.setAxis(cursor.getInt(cursor.getColumnIndexOrThrow("axis")));
                lens.setPowerValue(cursor.getFloat(cursor.getColumnIndexOrThrow("power")));
                lens.setCylinder(cursor.getFloat(cursor.getColumnIndexOrThrow("cylinder")));
                results.add(lens);
            }
            cursor.close();
            db.close();
        }
        lensList = results;

        // lensByPower receives a fresh empty LensObject per distinct power, not the row itself;
        // containsKey keeps the first placeholder when powers repeat.
        if (lensList.size() > 0) {
            for (LensObject l : lensList) {
                if (!lensByPower.containsKey(l.getPowerValue())) {
                    LensObject lensObject = new LensObject();
                    lensByPower.put(l.getPowerValue(), lensObject);
                }
            }
        }
    }

    /**
     * Recounts the selected toric lenses (power, cylinder and axis) from the valid text boxes
     */
    @Override
    public final void updateLensQuantities() {

        // Starts the selection empty so each call recounts from scratch.
        selectedLensByPower.clear();


        // reset the lens quantities of the table rows, which are what gets selected, to zero
        for (LensObject lensObject : lensList) {
            // Each row gets a new empty toric map, so a row stored as a group on an earlier call
            // does not carry old children.
            lensObject.setQty(0);
            lensObject.setToricLens(new HashMap<Float, HashMap<Integer, LensProperties>>());
        }


        for (int i = 0; i < validTextBoxes.size(); i++) {
            // The cylinder text is negated, e.g. "0.75" becomes -0.75f; non-numeric text throws
            // NumberFormatException.
            float power = Float.parseFloat(validTextBoxes.get(i).getPowerDecimal());
            float cylinder = -Float.parseFloat(validTextBoxes.get(i).getCylinderDecimal());
            int axis = validTextBoxes.get(i).getAxisValue();

            // The filter acts as the stream predicate; only the first matching row in table order
            // is used.
            ToricLensFilter filter = new ToricLensFilter(power, cylinder, axis);
            List<LensObject> list = lensList.stream()
                    .filter(filter).collect(Collectors.toList());
            LensObject l = list.isEmpty() ? null : list.get(0);

            if (l != null) {
                // The type is set on the matched row even when it is skipped below.
                l.setType(product.type);
                // Rows with a null or empty barcode are never counted.
                if (l.getEan_upc() == null || l.getEan_upc().isEmpty()) {
                    continue;
                }
                // The first box for a power stores its matched row as that power's group with one
                // child; later boxes of the same power look up a child by the row's cylinder and
                // axis on that group, adding 1 to its quantity or adding a new child with quantity
                // 1.
                if (selectedLensByPower.containsKey(l.getPowerValue())) {
                    // add a child to toric lens sub map
                    LensProperties lens = Objects.requireNonNull(selectedLensByPower.get
                            (l.getPowerValue())).getToricLensProperty(l.getCylinder(), l.getAxis());
                    if (lens != null) {
                        lens.setQty(lens.getQty() + 1);
                    } else {
                        lens = new LensProperties();
                        lens.setQty(1);
                        lens.setCylinder(l.getCylinder());
                        lens.setEan_upc(l.getEan_upc());
                        lens.setAxis(l.getAxis());
                        Objects.requireNonNull(selectedLensByPower.get(l.getPowerValue())).setToricLens(lens);
                    }
                } else {
                    LensProperties lens = new LensProperties();
                    lens.setQty(1);
                    lens.setCylinder(l.getCylinder());
                    lens.setEan_upc(l.getEan_upc());
                    lens.setAxis(l.getAxis());
                    l.setToricLens(lens);
                    selectedLensByPower.put(l.getPowerValue(), l);
                }
            }
        }
    }

    // collects the valid text boxes from the recognized text blocks
    @Override
    public final void buildTextBoxes(Bitmap inputBitmap, RecognitionResult rec) {

        // Fixed at 0.3 on every call, overriding any earlier value of the field.
        confidenceThreshold = 0.300F;

        // Cleared first, so the sign helper below starts from an empty list.
        validTextBoxes.clear();

        // Each block's result overwrites powerSign until one contains "+", so without a "+" the
        // last block's sign is used, and "-" only when there are no blocks.
        String powerSign = "-";
        for (TransformedShapeContent block : rec.textBlocks) {
            powerSign = Utils.getToricPowerSign(block.getText(), validTextBoxes);
            if (powerSign.contains("+")) {
                break;
            }
        }

        for (TransformedShapeContent block : rec.textBlocks) {
            // Any exception, such as a null box or a pixel outside the bitmap, skips only that
            // block.
            try {
                Rect box = (Rect) block.boundingBox;
                // The pixel is read from scaledBitmap, so the box must lie within it or the block
                // is skipped.
                int pixel = scaledBitmap.
                        getPixel(Objects.requireNonNull(box)
                                .left + 5, box.top);
                float red = Color.red(pixel) / 255f;
                float blue = Color.blue(pixel) / 255f;
                float green = Color.green(pixel) / 255f;

                if (red > confidenceThreshold) {
                    ArrayList<String> resultList;
                    // here we need to validate the result
                    if (powerSign.contains("+")) {
                        resultList = Utils.isValidToricSetValue(block.getText(), validTextBoxes);
                    } else {
                        resultList = Utils.isValidNegativeToricSetValue(block.getText(), validTextBoxes);
                    }
                    if (resultList.size() > 0) {
                        this.addToricBoxes(block, resultList);
                        continue;
                    }
                    resultList = Utils.getAllFormattedStrings(block.getText(), validTextBoxes);
                    if (resultList.size() > 0) {
                        this.addToricBoxes(block, resultList);
                    }
                }
            } catch (Exception ex) {
                ex.toString();
            }
        }
    }

    // This method draws boxes around the text blocks on the image
    @Override
    public final void drawTextBoxes(ArrayList<ValidTextBox> validTextBoxes) {

        viewModel.setMutableBitmap
                (scaledBitmap.
                        copy(Bitmap.Config.ARGB_8888, true));

        Canvas tempCanvas = new Canvas(viewModel.getMutableBitmap());

        tempCanvas.drawColor(Color.TRANSPARENT);
        // inflate the boxes
        for (ValidTextBox box : validTextBoxes) {
            if (box.isValidBox() && (box.getTextBlock() instanceof TransformedShapeContent)) {
                Rect rect = (Rect) ((TransformedShapeContent) box.getTextBlock()).boundingBox;
                // The left and Right changes are constant
                float left_coef = 0.01f;
                float top_coef;
                Rect newsize = new Rect();
                // The vertical fraction is chosen by the box's top; 850, 1350, 1750 and 2692
                // exactly match no range and fall to 0.525%.
                int i = rect.top;
                if (i < 850) {
                    top_coef = 0.041249998f;
                } else if (i > 850 && i < 1350) {
                    top_coef = 0.03f;
                } else if (i > 1350 && i < 1750) {
                    top_coef = 0.0112499995f;
                } else if (i > 1750 && i < 2692) {
                    top_coef = 0.009374999f;
                } else {
                    top_coef = 0.00525f;
                }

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

    /**
     * Adds valid text boxes for the given block; when the block holds several lens texts,
     * its width is divided evenly among them.
     *
     * @param block         the current TextBlock
     * @param lensTextArray the lens texts found in the block
     */
    public final void addToricBoxes(TransformedShapeContent block, ArrayList<String> lensTextArray) {
        // A block with one lens text keeps its own block and bounding box.
        if (lensTextArray.size() == 1) {
            ValidTextBox validTextBox = new ValidTextBox();
            validTextBox.setTextBlock(block);
            validTextBox.setToricLensText(lensTextArray.get(0));
            validTextBox.setValidBox(true);
            validTextBox.setWidth(((Rect) Objects.requireNonNull(block.boundingBox)).width());
            validTextBox.setHeight(((Rect) block.boundingBox).height());
            validTextBoxes.add(validTextBox);
        } else {
            Rect originalBox = (Rect) block.boundingBox;
            // Integer division drops the remainder, e.g. width 301 with three texts gives 100 each
            // and the last box ends 1 px short.
            int width = Objects.requireNonNull(originalBox).width() / lensTextArray.size();
            for (int i = 0; i < lensTextArray.size(); i++) {
                // Each part gets a new block holding only its lens text, a fresh Rect filled
                // below, empty lists, an empty string and an identity Matrix.
                TextBlockBase multiLens = new TransformedShapeContent(
                        lensTextArray.get(i), new Rect(),
                        new ArrayList(), "", new Matrix(),
                        new ArrayList<>());
                // Sub-box i spans one width from originalBox.left + i * width. With left 0 and
                // width 100, the boxes are 0-100, 100-200 and 200-300.
                ValidTextBox validTextBox = new ValidTextBox();

                ((Rect) Objects.requireNonNull(multiLens.boundingBox)).left
                        = originalBox.left + i * width;
                ((Rect) multiLens.boundingBox).top = originalBox.top;
                ((Rect) multiLens.boundingBox).right
                        = originalBox.left + width + i * width;
                ((Rect) multiLens.boundingBox).bottom = originalBox.bottom;
                validTextBox.setTextBlock(multiLens);
                validTextBox.setToricLensText(lensTextArray.get(i));
                validTextBox.setValidBox(true);
                // Each part's width is the shared slice, while its height stays that of the
                // original box.
                validTextBox.setWidth(width);
                validTextBox.setHeight(originalBox.height());
                validTextBoxes.add(validTextBox);
            }
        }
    }
}
