/*
 * Multifocal version of the recognition screen. On creation it loads each distinct power of the
 * product's table into lensByPower. After recognition, buildTextBoxes keeps text blocks whose
 * sampled corner pixel is red enough and whose text Utils accepts as multifocal values, and it
 * splits a block holding several values into laid-out parts. drawTextBoxes outlines the kept boxes
 * on a copy of the scaled bitmap stored in the view model. updateLensQuantities counts the boxes
 * against each lens's power and addition.
 */
package com.example.pandora.home.ui.new_order;

import android.content.Context;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import unnamed.ProductDatabaseHelper;
import unnamed.TransformedShapeContent;
import unnamed.RecognitionResult;
import unnamed.TextBlockBase;
import unnamed.ProductItem;
import unnamed.SchemaUtil;

public class MultifocalAIRecognitionFragment extends BaseRecognitionFragment {

    @Override
    public final void updateLensQuantities() {
        // Counting starts from scratch each time: quantities and addition maps are reset first, so
        // repeated taps do not add up.
        selectedLensByPower.clear();
        for (LensObject lo : lensByPower.values()) {
            lo.setQty(0);
            lo.setMultiFocalLens(new HashMap<>());
        }
        for (int index = 0; index < validTextBoxes.size(); index++) {
            // parseFloat throws NumberFormatException when the text is not a number.
            float powerFloat =
                    Float.parseFloat(validTextBoxes.get(index).getPowerDecimal());
            // Both zeros become 0.0, the catalogue's key for a plano power: the Float keys treat
            // 0.0 and -0.0 as different.
            if (powerFloat == 0) {
                powerFloat = 0.0f;
            }
            // A lens already selected in this pass is looked up first; selected lenses are the
            // same objects as in lensByPower, so both lookups find the same lens.
            LensObject lenObj = selectedLensByPower.get(powerFloat);
            if (lenObj == null) {
                lenObj = lensByPower.get(powerFloat);
            }
            if (lenObj != null) {
                String addition = validTextBoxes.get(index).getAddition();
                LensProperties prop =
                        lenObj.getMultiFocalLensProperty(addition);
                // An addition already on the lens gets one more; a new addition starts at 1, and
                // only then does addSelectedLens add one to the lens's own qty.
                if (prop != null) {
                    prop.updateQty(1);
                } else {
                    prop = new LensProperties();
                    prop.setQty(1);
                    prop.setAddition(addition);
                    lenObj.setMultiFocalLens(prop);
                    // The lens takes its type from the scanned product.
                    lenObj.setType(product.type);
                    addSelectedLens(lenObj);
                }
            }
        }
    }

    @Override
    public final void buildTextBoxes(Bitmap imageBitmap, RecognitionResult text) {
        // The list is cleared because it holds boxes from earlier scans; the validator also
        // receives it with each block's text.
        validTextBoxes.clear();
        TextBlockBase textBlock;
        Rect boundingRect;
        int widthInc, heightInc;
        Iterator<?> textBlockIterator = Collections.unmodifiableList(text.textBlocks).iterator();
        while (textBlockIterator.hasNext()) {
            textBlock = (TransformedShapeContent) textBlockIterator.next();
            // Any failure on one block, such as a missing box, a pixel outside the bitmap or a
            // failed cast, drops only that block, and the loop goes on.
            try {
                boundingRect = (Rect) textBlock.boundingBox;
                float pxCR = 5;
                // Samples the pixel 5 px right of the box's top-left corner; if that point falls
                // outside the bitmap, getPixel throws and the block is dropped.
                int color = imageBitmap.getPixel(Objects.requireNonNull(boundingRect).left + (int) pxCR,
                        boundingRect.top);
                int red = Color.red(color);
                int blue = Color.blue(color);
                int green = Color.green(color);
                float confidenceR = red / 255f;
                // if the red component of the color is above the threshold
                if (confidenceR > confidenceThreshold) {
                    ArrayList<String> composedValues = Utils.isValidMultifocalSetValue(textBlock.getText(), validTextBoxes);
                    if (composedValues.size() > 0) {
                        // A single value keeps the recognizer's own box.
                        if (composedValues.size() == 1) {
                            ValidTextBox validTextBox = new ValidTextBox();
                            validTextBox.setTextBlock(textBlock);
                            validTextBox.setMultifocalLensText(composedValues.get(0));
                            validTextBox.setValidBox(true);
                            validTextBox.setWidth(boundingRect.width());
                            validTextBox.setHeight(boundingRect.height());
                            validTextBoxes.add(validTextBox);
                        } else {
                            // Several values in one block: a box up to 102 px tall is taken as one
                            // line and split by width, and a taller box as stacked lines split by
                            // height. For example, a 300 by 90 box with 3 values gives widthInc
                            // 100, and a 200 by 306 box gives heightInc 102.
                            int equalHeight = 102;
                            widthInc = 0;
                            heightInc = 0;
                            if (boundingRect.height() <= equalHeight) {
                                widthInc = boundingRect.width() / composedValues.size();
                            } else {
                                heightInc = boundingRect.height() / composedValues.size();
                            }
                            for (int ix = 0; ix < composedValues.size(); ix++) {
                                // Each part gets a new block with an empty rect that carries only
                                // its text; the code below sets the rect's size.
                                TransformedShapeContent item = new TransformedShapeContent(composedValues.get(ix),
                                        new Rect(),
                                        new ArrayList<>(),
                                        "",
                                        new Matrix(),
                                        new ArrayList<>());
                                ValidTextBox validTextBox = new ValidTextBox();
                                // Parts are marked not to auto adjust, so drawTextBoxes draws them
                                // without padding.
                                validTextBox.setAutAdjust(false);
                                if (widthInc > 0) {
                                    // Parts go left to right with a gap of 15% of the part width,
                                    // and the first starts one gap left of the block. For example,
                                    // with left 1000 and widthInc 100 the gap is 15 and the parts
                                    // span 985 to 1085, 1100 to 1200 and 1215 to 1315.
                                    int adj = (int) (widthInc * 0.15);
                                    if (ix > 0) {
                                        ValidTextBox prevBlock =
                                                validTextBoxes.get(validTextBoxes.size() - 1);
                                        // The previous list entry is this block's previous part,
                                        // because parts are appended in order inside this loop.
                                        TextBlockBase prevTextBc = (TransformedShapeContent) prevBlock.getTextBlock();
                                        Objects.requireNonNull((Rect) item.boundingBox).left = Objects.requireNonNull((Rect) prevTextBc.boundingBox).left + Objects.requireNonNull((Rect) prevTextBc.boundingBox).width() + adj;
                                    } else {
                                        Objects.requireNonNull((Rect) item.boundingBox).left = Objects.requireNonNull(boundingRect).left - adj;
                                    }
                                    ((Rect) item.boundingBox).right = ((Rect) item.boundingBox).left + widthInc;
                                    ((Rect) item.boundingBox).top = Objects.requireNonNull(boundingRect).top;
                                    ((Rect) item.boundingBox).bottom = boundingRect.bottom;
                                } else {
                                    // Parts stack downward, each a fixed 102 px tall with gaps of
                                    // 15% of heightInc. For example, with top 500 and heightInc
                                    // 102 the parts span 485 to 587, 602 to 704 and 719 to 821.
                                    int adj = (int) (heightInc * .15);
                                    if (ix > 0) {
                                        ValidTextBox prevBlock =
                                                validTextBoxes.get(validTextBoxes.size() - 1);
                                        TextBlockBase prevTextBc = (TransformedShapeContent) prevBlock.getTextBlock();
                                        Objects.requireNonNull((Rect) item.boundingBox).top = Objects.requireNonNull((Rect) prevTextBc.boundingBox).top + Objects.requireNonNull((Rect) prevTextBc.boundingBox).height() + adj;
                                    } else {
                                        Objects.requireNonNull((Rect) item.boundingBox).top = boundingRect.top - adj;
                                    }
                                    Objects.requireNonNull((Rect) item.boundingBox).left = boundingRect.left;
                                    ((Rect) item.boundingBox).right = boundingRect.right;
                                    ((Rect) item.boundingBox).bottom = ((Rect) item.boundingBox).top + equalHeight;
                                }
                                // The box's size is taken from the rect laid out above.
                                validTextBox.setWidth(((Rect) item.boundingBox).width());
                                validTextBox.setHeight(((Rect) item.boundingBox).height());
                                validTextBox.setTextBlock(item);
                                validTextBox.setMultifocalLensText(composedValues.get(ix));
                                validTextBox.setValidBox(true);
                                validTextBoxes.add(validTextBox);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The product must come from the arguments, because the query below reads its table name.
        if (getArguments() != null) {
            sourceType = getArguments().getInt("param1");
            imageUri = getArguments().getString("param2");
            product = (ProductItem) getArguments().getSerializable("ARG_PRODUCT_Object");
        }
        // Load all the Power Values
        Context context = requireContext();
        SQLiteDatabase mDatabase;
        // Opens the bundled product database for reading; each distinct power becomes one
        // LensObject.
        mDatabase = new ProductDatabaseHelper(context, "cdit_dm_pandoraglobal_read_only.sqlite").getReadableDatabase();
        ArrayList<LensObject> lensQty = new ArrayList<>();
        String query = SchemaUtil.concat("SELECT DISTINCT power FROM ", product.tableName);
        ArrayList<LensObject> lensList = new ArrayList<>();
        Cursor cursor = mDatabase.rawQuery(query, null);
        if (cursor != null) {
            int index = 0;
            while (cursor.moveToNext()) {
                LensObject lens = new LensObject();
                index += 1;
                // ean_upc gets a counter starting at 1, so addSelectedLens, which skips empty
                // values, accepts every catalogue lens.
                lens.setEan_upc(index + "");
                lens.setPowerValue(cursor.getFloat(cursor.getColumnIndexOrThrow("power")));
                lensList.add(lens);
            }
            cursor.close();
            mDatabase.close();
        }
        if (lensList.size() > 0) {
            for (LensObject lens : lensList) {
                // DISTINCT keeps the powers unique, so each key maps to one lens.
                lensByPower.put(lens.getPowerValue(), lens);
            }
        }
    }

    @Override
    public final void drawTextBoxes(ArrayList<ValidTextBox> textBlocks) {
        // Draws on a mutable ARGB copy so scaledBitmap keeps no outlines; the copy stays in the
        // view model, and onViewCreated shows it instead of recognizing again.
        viewModel.setMutableBitmap(Objects.requireNonNull(scaledBitmap).copy(Bitmap.Config.ARGB_8888,
                true));
        Canvas drawingCanvas = new Canvas(viewModel.getMutableBitmap());
        // With the default blend mode, a transparent fill leaves the photo unchanged.
        drawingCanvas.drawColor(Color.TRANSPARENT);
        Rect boundingRect;
        for (ValidTextBox tb : textBlocks) {
            if (tb.isValidBox()) {
                if (tb.getTextBlock() instanceof TransformedShapeContent) {
                    // Copies the rect so padding does not change the block's own box.
                    boundingRect = new Rect((Rect) ((TransformedShapeContent) tb.getTextBlock()).boundingBox);
                    float padding = 0.04f;
                    // Boxes flagged for auto adjust grow by a fraction of their own coordinates,
                    // and the fraction gets smaller lower in the image. For example, left 1000,
                    // top 500, right 1200 and bottom 560 become 960, 480, 1248 and 582.
                    if (tb.isAutAdjust()) {
                        if (boundingRect.top < 600) {
                            padding = 0.04f;
                        } else if (boundingRect.top < 2000) {
                            padding = 0.03f;
                        } else if (boundingRect.top < 3000) {
                            padding = 0.024f;
                        } else {
                            // Boxes whose top is at 3000 or more get no horizontal padding.
                            padding = 0.0f;
                        }
                        float vpad = 0.04f;
                        if (boundingRect.top < 800) {
                            vpad = 0.04f;
                        } else if (boundingRect.top < 1500) {
                            vpad = 0.02f;
                        } else {
                            vpad = 0.007f;
                        }
                        boundingRect.left = (int) (boundingRect.left -
                                (boundingRect.left * padding));
                        boundingRect.top = (int) (boundingRect.top -
                                (boundingRect.top * vpad));
                        boundingRect.right = (int) (boundingRect.right +
                                (boundingRect.right * padding));
                        boundingRect.bottom = (int) (boundingRect.bottom + (
                                boundingRect.bottom * vpad));
                    }
                    drawingCanvas.drawRect(boundingRect, strokePaint);
                }
            }
        }
        // Shown once all boxes are drawn; with no boxes the view shows the clean copy.
        BitmapDrawable drawable = new BitmapDrawable(getResources(), viewModel.getMutableBitmap());
        selectedImageView.setImageDrawable(drawable);
    }
}
