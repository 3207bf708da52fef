/*
 * Holds one lens line of an order: identifiers, power, quantity and, depending on type,
 * LensProperties entries. Multifocal entries are keyed by addition, and toric entries are keyed by
 * cylinder and then axis. The setMultiFocalLens and setToricLens overloads that take a
 * LensProperties add, replace or remove single entries. getTotalQty sums those entries, or returns
 * qty for spherical lenses. Setting powerValue also rebuilds the power display string. deepClone,
 * the getDeepClone methods and equals use Gson JSON round trips, so the nested maps are copied and
 * compared by content.
 */
package com.example.pandora.new_order;

import com.example.pandora.baseclasses.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

import unnamed.SchemaUtil;

public class LensObject {

    /**
     * Orders lenses by powerValue, lowest first, through Float.compareTo; for example -1.25 comes
     * before 0.0, which comes before 0.5.
     */
    public static Comparator<LensObject> PowerComparator = (o1, o2) -> Float.valueOf(o1.powerValue).compareTo(o2.powerValue);
    private float id;
    private int qty = 0, qtyIgnored = 0, axis, sequence_brand, sequence_product;
    private float cylinder;
    /**
     * fitSetName has a non-empty default, and the other strings start empty except materialGroup,
     * which starts as null.
     */
    private String fitSetName = "Precision 1", addition = "", ean_upc = "", key_brand = "", key_product = "";
    private String power = "";
    private float powerValue = 0.0f;
    private String reference = "", type = "", materialGroup;

    /**
     * Keyed by the addition string of each entry, such as "LO" or "MED".
     */
    private HashMap<String, LensProperties> multiFocalLens = new HashMap<>();
    /**
     * The outer key is cylinder and the inner key is axis, so one cylinder can hold several axes.
     */
    private HashMap<Float, HashMap<Integer, LensProperties>> toricLens = new HashMap<>();

    public int getQty() {
        return this.qty;
    }

    public void setMultiFocalLens(HashMap<String, LensProperties> multiFocalLens) {
        this.multiFocalLens = multiFocalLens;
    }

    public void setToricLens(HashMap<Float, HashMap<Integer, LensProperties>> toricLens) {
        this.toricLens = toricLens;
    }

    /**
     * An entry with a matching addition is replaced when the new quantity is positive and removed
     * otherwise. A new addition is stored as a copy from getDeepCloneObject whatever its quantity,
     * while a replacement stores the given object itself.
     */
    public void setMultiFocalLens(LensProperties properties) {
        LensProperties object = multiFocalLens.get(properties.getAddition());
        if(object != null) {
            if(properties.getQty() > 0) { // Replace the stored property
                multiFocalLens.replace(properties.getAddition(), properties);
            } else { // Remove the property
                multiFocalLens.remove(properties.getAddition());
            }
        } else { // Add the object
            multiFocalLens.put(properties.getAddition(), properties.getDeepCloneObject());
        }
    }

    /**
     * Follows the same add, replace or remove rule as the multifocal overload, but two levels
     * deep. Removing the last axis of a cylinder also removes that cylinder, so no empty inner map
     * is left; for example, removing axis 90 from a cylinder that holds only 90 drops the cylinder
     * key. Objects are stored as given, not copied, and new entries are added even with a quantity
     * of zero.
     */
    public void setToricLens(LensProperties properties) {
        HashMap<Integer, LensProperties> objectHashMap = toricLens.get(properties.getCylinder());
        if(objectHashMap != null) {
            LensProperties object = objectHashMap.get(properties.getAxis());
            if(object != null) {
                if (properties.getQty() > 0) { // Replace the stored property
                    objectHashMap.replace(properties.getAxis(), properties);
                } else { // Remove the property
                    objectHashMap.remove(properties.getAxis());
                    if(objectHashMap.size() <= 0) {
                        toricLens.remove(properties.getCylinder());
                    }
                }
            } else { // Add the object to inner map
                objectHashMap.put(properties.getAxis(), properties);
            }
        } else { // Create a new axis map for this cylinder
            HashMap<Integer, LensProperties> lensesByAxis = new HashMap<>();
            lensesByAxis.put(properties.getAxis(), properties);
            toricLens.put(properties.getCylinder(), lensesByAxis);
        }
    }

    /**
     * Positive values get a "+" prefix through SchemaUtil.concat, while zero and negative values
     * keep the text from Utils unchanged.
     */
    private void setPower(Float powerValue) { // Set power data
        String value = Utils.getDefaultStringFromLocaleFloat(powerValue);
        if (powerValue > 0) {
            this.power = SchemaUtil.concat("+", value);
        } else {
            this.power = String.valueOf("" + value);
        }
    }

    /**
     * Scalar and string fields are copied by assignment, and each map is rebuilt by serializing it
     * to JSON and parsing it back, so the clone's maps hold new LensProperties objects.
     */
    public LensObject deepClone() {
        LensObject object = new LensObject();
        object.qty = qty;
        object.id = id;
        object.fitSetName = fitSetName;
        object.addition = addition;
        object.axis = axis;
        object.cylinder = cylinder;
        object.ean_upc = ean_upc;
        object.key_brand = key_brand;
        object.key_product = key_product;
        object.power = power;
        object.powerValue = powerValue;
        object.reference = reference;
        object.sequence_brand = sequence_brand;
        object.sequence_product = sequence_product;
        object.materialGroup = materialGroup;
        object.type = type;
        // Multi focal lens
        Gson copier = new Gson();
        object.multiFocalLens = (HashMap) copier.fromJson(copier.toJson(multiFocalLens),
                TypeToken.get(new TypeToken<HashMap<String, LensProperties>>(){}.getType()));

        // Toric Lens
        object.toricLens = (HashMap) copier.fromJson(copier.toJson(toricLens),
                TypeToken.get(new TypeToken<HashMap<Float, HashMap<Integer, LensProperties>>>(){}.getType()));

        return object;
    }

    /**
     * Equality covers id, qty, addition, axis, cylinder, reference and the JSON text of both maps;
     * power, type, fitSetName, materialGroup and the brand and product keys are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        LensObject that = (LensObject) obj;
        boolean isEqual = false;
        Gson copier = new Gson();
        String toricLens_1 = copier.toJson(that.multiFocalLens);
        String toricLens_2 = copier.toJson(multiFocalLens);
        String toricLens_Copy_1 = copier.toJson(toricLens);
        String that_toricLens_Copy_1 = copier.toJson(that.toricLens);

        if ((this.id == that.id) && (this.qty == that.qty) && (
                this.addition.equals(that.addition)) && (this.axis == that.axis) &&
                (this.cylinder == that.cylinder) && (this.reference.equals(that.reference)) &&
                (toricLens_2.equals(toricLens_1)) && (toricLens_Copy_1.equals(that_toricLens_Copy_1))) {
            isEqual = true;
        }
        return isEqual;
    }


    public String getAddition() {
        return addition;
    }

    /**
     * Maps "LO" to 1, "MED" to 2 and every other value, including the empty default, to 3.
     */
    public Integer getAdditionValue() {
        if (addition.equals("LO"))
            return 1;
        else if (addition.equals("MED"))
            return 2;
        else
            return 3;
    }

    public Integer getAxis() {
        return axis;
    }

    public Float getCylinder() { return cylinder; }

    /**
     * Returns a JSON round-trip copy, so callers can change it without affecting this object's
     * map.
     */
    public HashMap<String, LensProperties> getDeepCloneMultifocal() {
        // Multi focal lens
        Gson copier = new Gson();
        return (HashMap) copier.fromJson(copier.toJson(multiFocalLens),
                TypeToken.get(new TypeToken<HashMap<String, LensProperties>>(){}.getType()));
    }

    public HashMap<Float, HashMap<Integer, LensProperties>> getDeepCloneToricLens() {
        Gson copier = new Gson();
        return (HashMap) copier.fromJson(copier.toJson(toricLens),
                TypeToken.get(new TypeToken<HashMap<Float, HashMap<Integer, LensProperties>>>(){}.getType()));
    }

    public String getEan_upc() {
        return ean_upc;
    }

    public String getFitSetName() {
        return fitSetName;
    }

    public float getId() { return id; }

    public String getKey_brand() {
        return key_brand;
    }

    public String getKey_product() {
        return key_product;
    }

    /**
     * Returns qty, the same value as getQty, not the summed total from getTotalQty.
     */
    public int getLensQty() {
        return qty;
    }

    public String getMaterialGroup() {
        return materialGroup;
    }

    /**
     * Returns the live map, not a copy, so changes made through it change this object.
     */
    public HashMap<String, LensProperties> getMultiFocalLens() {
        return multiFocalLens;
    }

    public LensProperties getMultiFocalLensProperty(String key) {
        return multiFocalLens.get(key);
    }

    public String getPower() { return power; }

    public Float getPowerValue() { return powerValue; }

    public int getQtyIgnored() {
        return qtyIgnored;
    }

    /**
     * Trims surrounding whitespace when read, while the stored value and equals use the untrimmed
     * text.
     */
    public String getReference() { return this.reference.trim(); }

    public int getSequence_brand() {
        return sequence_brand;
    }

    public int getSequence_product() {
        return sequence_product;
    }

    /**
     * Returns the live nested map, unlike getDeepCloneToricLens.
     */
    public HashMap<Float, HashMap<Integer, LensProperties>> getToricLens() {
        return toricLens;
    }

    /**
     * Returns null when cylinder is 0, when axis is not positive, or when no entry exists for that
     * cylinder and axis.
     */
    public LensProperties getToricLensProperty(float cylinder, int axis) {
        if(cylinder != 0 && axis > 0) {
            HashMap<Integer, LensProperties> properties = toricLens.get(cylinder);
            if (properties != null) {
                return properties.get(axis);
            }
        }
        return null;
    }

    /**
     * Type "Spherical" returns qty, "Multifocal" sums the multifocal entries, and any other type,
     * including the empty default, sums every toric entry. Example: one cylinder holding axis 90
     * at qty 2 and axis 180 at qty 1 gives 3.
     */
    public int getTotalQty() {
        if(type.equals("Spherical")) {
            return qty;
        } else if(type.equals("Multifocal")) {
            int count = 0;
            ArrayList<LensProperties> temp = new ArrayList<>(multiFocalLens.values());
            for (LensProperties data : temp) {
                count += data.getQty();
            }
            return count;
        } else {
            int count = 0;
            for(HashMap<Integer, LensProperties> values : toricLens.values()) {
                ArrayList<LensProperties> temp = new ArrayList<>(values.values());
                for (LensProperties data : temp) {
                    count += data.getQty();
                }
            }
            return count;
        }
    }

    public String getType() {
        return this.type;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }

    public void setAxis(int axis) {
        this.axis = axis;
    }

    public void setCylinder(float cylinder) {
        this.cylinder = cylinder;
    }

    public void setEan_upc(String ean_upc) {
        this.ean_upc = ean_upc;
    }

    public void setFitSetName(String fitSetName) {
        this.fitSetName = fitSetName;
    }

    public void setId(float id) {
        this.id = id;
    }

    public void setKey_brand(String key_brand) {
        this.key_brand = key_brand;
    }

    public void setKey_product(String key_product) {
        this.key_product = key_product;
    }

    public void setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
    }

    /**
     * Keeps power in step with powerValue; a null argument throws when it is unboxed into the
     * float field.
     */
    public void setPowerValue(Float powerValue) {
        this.powerValue = powerValue;
        this.setPower(powerValue);
    }

    public void setQty(int qty) { this.qty = qty; }

    public void setQtyIgnored(int qtyIgnored) {
        this.qtyIgnored = qtyIgnored;
    }

    public void setReference(String reference) { this.reference = reference; }

    public void setSequence_brand(int sequence_brand) {
        this.sequence_brand = sequence_brand;
    }

    public void setSequence_product(int sequence_product) {
        this.sequence_product = sequence_product;
    }

    public void setType(String type) {
        this.type = type;
    }
}
