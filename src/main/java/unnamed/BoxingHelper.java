/*
 * A stateless object with no members; INSTANCE is created once when the class loads.
 */
package unnamed;

/**
 * WorkManager's helper for boxing primitive arrays; DispatchHandler.copyConvertedEntries boxes
 * them inline beside it.
 */
public final class BoxingHelper {
    public static final BoxingHelper INSTANCE = new BoxingHelper();
}
