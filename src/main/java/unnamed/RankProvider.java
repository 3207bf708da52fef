/*
 * Two independent reads of one font object, holding no state.
 */
package unnamed;

/**
 * Reads the weight and the italic flag of a font, to pick the closest match.
 */
public interface RankProvider {
    int getRank(Object font);

    boolean isEnabled(Object font);
}
