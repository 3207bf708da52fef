/*
 * A plain bag of public fields filled by its callers. Only compareTo has logic, and it reads
 * brandSequence and productSequence alone, not the other sequence fields.
 */
package unnamed;

/**
 * One product row of the read-only product database. ProductDatabaseHelper fills it; the screens
 * read the same values under the names they use (key/keyProduct/tableName, imageRes/iconRes,
 * nameRes/titleRes, sequenceBrand/sequenceProduct, lensType). Sorted by brand, then product sequence.
 * Serializable: the screens hand it on in fragment arguments (ARG_PRODUCT_Object).
 */
public final class ProductItem implements Comparable<ProductItem>, java.io.Serializable {
    public String resourceKey, key, keyProduct, tableName, keyBrand;
    public String brand, product, materialGroup, type, lensType;
    public int brandSequence, productSequence, sequenceBrand, sequenceProduct;
    public int imageResId, imageRes, iconRes, nameResId, nameRes, titleRes;

    @Override
    public int compareTo(ProductItem other) {
        int byBrand = Integer.compare(brandSequence, other.brandSequence);
        // The brand decides first: brand sequences 1 and 2 give -1 whatever the products; with
        // equal brands, product 2 sorts before product 4.
        return byBrand != 0 ? byBrand : Integer.compare(productSequence, other.productSequence);
    }
}
