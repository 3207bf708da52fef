/*
 * Both constructor arguments are ignored; the superclass always receives -1.
 */
package unnamed;

/** The cart's order for spherical lenses: by power alone. See LensPowerComparator. */
public final class SphericalLensComparator extends LensPowerComparator {
    public SphericalLensComparator(int kind, Object adapter) {
        super(-1);
    }
}
