/*
 * Describes one detected text box of a lens reading: its size, validity, raw text, and the power,
 * cylinder, axis and addition values parsed from it. setToricLensText and setMultifocalLensText
 * split the raw text into those values, and plain setters let callers fill them directly.
 */
package com.example.pandora.baseclasses.models;

public class ValidTextBox {

    private int height;
    private int width;
    private int axisValue;
    private String lensText;
    private boolean isValidBox;
    String powerDecimal;
    String cylinderDecimal;
    String mAddition;
    boolean autAdjust = true;
    private Object textBlock;

    public String getAddition() {
        return mAddition;
    }

    public int getAxisValue() {
        return axisValue;
    }

    public String getCylinderDecimal() {
        return cylinderDecimal;
    }

    public int getHeight() {
        return height;
    }

    public String getLensText() {
        return lensText;
    }

    public String getPowerDecimal() {
        return powerDecimal;
    }

    public Object getTextBlock() {
        return textBlock;
    }

    public int getWidth() {
        return width;
    }


    public boolean isAutAdjust() {
        return autAdjust;
    }

    public boolean isValidBox() {
        return isValidBox;
    }

    public void setAddition(String addition) {
        this.mAddition = addition;
    }

    public void setAutAdjust(boolean autAdjust) {
        this.autAdjust = autAdjust;
    }

    public void setAxisValue(int value) {
        this.axisValue = value;
    }

    public void setCylinderDecimal(String cylinderDecimal) {
        this.cylinderDecimal = cylinderDecimal;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMultifocalLensText(String multifocalLensText) {
        lensText = multifocalLensText;
        // Splits on single spaces, so "-2.00 +1.50" gives power "-2.00" and addition "+1.50". With
        // one token, the index 1 access throws, the catch swallows it, and power and addition keep
        // their earlier values. A null argument throws before the try.
        String[] res = lensText.split(" ");
        try {
            String powerDecimal = res[0];
            String additionDecimal = res[1];
            this.powerDecimal = powerDecimal;
            this.mAddition = additionDecimal;
        }
        catch (Exception e){
        }

    }

    public void setPowerDecimal(String powerDecimal) {
        this.powerDecimal = powerDecimal;
    }

    public void setTextBlock(Object textBlock) {
        this.textBlock = textBlock;
    }

    public void setToricLensText(String toricLensText) {
        lensText = toricLensText;
        try {
            // Expects a fixed layout: four characters of power, three of cylinder, then the axis.
            // For "-200075090" this gives power "-2.00", cylinder "0.75" and axis 90.
            String powerLens = toricLensText.substring(0, 4);
            // Text shorter than seven characters throws here, before anything is assigned. A
            // non-numeric axis throws only after power and cylinder are already updated, and
            // either failure is ignored.
            String axisValueString = toricLensText.substring(7);
            String cylinderLens = toricLensText.substring(4, 7);
            powerDecimal = powerLens.substring(0, 2) + "." + powerLens.substring(2, 4);
            cylinderDecimal = cylinderLens.charAt(0) + "." + cylinderLens.substring(1, 3);
            axisValue = Integer.parseInt(axisValueString);
        }
        catch (Exception e){
        }
    }

    public void setValidBox(boolean validBox) {
        isValidBox = validBox;
    }


    public void setWidth(int width) {
        this.width = width;
    }
}
