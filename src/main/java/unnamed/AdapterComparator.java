package unnamed;

/** The cart's order for spherical lenses: by power alone. See LensPowerComparator. */
public final class AdapterComparator extends LensPowerComparator {
    public AdapterComparator(int kind, Object adapter) {
        super(-1);
    }
}
