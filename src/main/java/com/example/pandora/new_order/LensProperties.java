/*
 * One quantity entry of a lens, identified by addition for multifocal use or by cylinder and axis
 * for toric use, along with a customer reference and an EAN/UPC code. getDeepCloneObject, equals
 * and isDataUpdated all work over the same core fields. updateQty adjusts the quantity by a delta.
 */
package com.example.pandora.new_order;

public class LensProperties {
    private String customer_reference = "", addition = "", ean_upc = "";
    private int qty = 0, axis;
    private float cylinder;
    private boolean isUpdated;
    private String propertyId;

    /**
     * Copies the six content fields, while isUpdated and propertyId stay at their defaults in the
     * copy.
     */
    public LensProperties getDeepCloneObject() {
        LensProperties lensProperties = new LensProperties();

        lensProperties.customer_reference = this.customer_reference;
        lensProperties.qty = this.qty;
        lensProperties.addition = this.addition;
        lensProperties.axis = this.axis;
        lensProperties.ean_upc = this.ean_upc;
        lensProperties.cylinder = this.cylinder;
        return lensProperties;
    }

    /**
     * Compares the six content fields; the argument must be a LensProperties, because it is cast
     * without a type check.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        LensProperties that = (LensProperties) obj;
        boolean isEqual = false;
        if((this.customer_reference.equals(that.customer_reference)) &&
                (this.qty == that.qty) && (this.addition.equals(that.addition)) && (this.axis == that.axis) && (this.ean_upc.equals(that.ean_upc)) && (this.cylinder == that.cylinder)) {
            isEqual = true;
        }
        return isEqual;
    }

    /**
     * Returns true when customer reference, quantity, addition, axis and cylinder all match obj,
     * ignoring ean_upc; a true result therefore means these fields are unchanged.
     */
    public boolean isDataUpdated(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        LensProperties that = (LensProperties) obj;
        boolean isEqual = false;
        if((this.customer_reference.equals(that.customer_reference)) &&
                (this.qty == that.qty) &&
                (this.addition.equals(that.addition)) &&
                (this.axis == that.axis) &&
                (this.cylinder == that.cylinder)) {
            isEqual = true;
        }
        return isEqual;
    }

    public String getAddition() {
        return addition;
    }

    public int getAxis() {
        return axis;
    }

    public String getCustomer_reference() {
        return customer_reference;
    }

    public float getCylinder() {
        return cylinder;
    }

    public String getEan_upc() {
        return ean_upc;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public int getQty() {
        return qty;
    }

    public boolean isUpdated() {
        return isUpdated;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }

    public void setAxis(int axis) {
        this.axis = axis;
    }

    public void setCustomer_reference(String customer_reference) {
        this.customer_reference = customer_reference;
    }

    public void setCylinder(float cylinder) {
        this.cylinder = cylinder;
    }

    public void setEan_upc(String ean_upc) {
        this.ean_upc = ean_upc;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setUpdated(boolean updated) {
        isUpdated = updated;
    }

    /**
     * Adds a delta to qty, and a negative value lowers it; for example, 3 plus -1 gives 2.
     */
    public void updateQty(int qty) {
        this.qty += qty;
    }
}
