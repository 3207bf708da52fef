/*
 * Only turns kind into LensPowerComparator's order: kind 2 gives 1, and any other kind gives 0.
 */
package unnamed;

/**
 * The cart's order for a product's lenses: kind 2 toric rows (power, cylinder, axis), any other
 * kind multifocal and the rest (power, addition). See LensPowerComparator.
 */
public final class LensComparator extends LensPowerComparator {
    public LensComparator(int kind) {
        super(kind == 2 ? 1 : 0);
    }
}
