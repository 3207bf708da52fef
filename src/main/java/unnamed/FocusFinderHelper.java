/*
 * Geometry helpers for moving focus between rectangles in the four View focus directions.
 * isOverlappingInDirection tests whether a rectangle shares the source's beam across the direction
 * of travel, and isInDirection tests whether it lies ahead. getGap and getCenterDistance measure
 * along and across that direction, and isBetterCandidate combines beam overlap and gap to rank two
 * candidates. Every method throws IllegalArgumentException for any other direction value.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public abstract class FocusFinderHelper {


    /**
     * rect1 can beat rect2 only when rect1 overlaps the source's beam and rect2 does not. After
     * that, rect1 wins if rect2 is not wholly past the source edge, if travel is horizontal, or if
     * rect1's gap is below rect2's far-edge distance.
     */
    public static boolean isBetterCandidate(int direction, Rect source, Rect rect1, Rect rect2) {
        // only rect1 may overlap the beam of source
        if(!isOverlappingInDirection(direction, source, rect1)
                || isOverlappingInDirection(direction, source, rect2)) {
            return false;
        }
        // rect1 wins unless rect2 lies fully beyond the source edge
        switch (direction) {
            case View.FOCUS_LEFT:
                if (source.left < rect2.right) {
                    return true;
                }
                break;
            case View.FOCUS_UP:
                if (source.top < rect2.bottom) {
                    return true;
                }
                break;
            case View.FOCUS_RIGHT:
                if (source.right > rect2.left) {
                    return true;
                }
                break;
            case View.FOCUS_DOWN:
                if (source.bottom > rect2.top) {
                    return true;
                }
                break;
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        //If the direction is horizontal (focus is moving left/right), rect1 wins
        if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
            return true;
        }
        int gap = getGap(direction, source, rect1);
        // distance from the source edge to the far edge of rect2
        int farEdgeDistance;
        switch (direction) {
            case View.FOCUS_LEFT:
                farEdgeDistance = source.left - rect2.left;
                break;
            case View.FOCUS_UP:
                farEdgeDistance = source.top - rect2.top;
                break;
            case View.FOCUS_RIGHT:
                farEdgeDistance = rect2.right - source.right;
                break;
            case View.FOCUS_DOWN:
                farEdgeDistance = rect2.bottom - source.bottom;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // Example for FOCUS_DOWN with source bottom 100: rect1 with top 150 has gap 50. rect2
        // spanning 120 to 300 gives 200, so rect1 wins, but rect2 spanning 120 to 130 gives 30 and
        // rect1 loses. The floor of 1 lets a touching rect1 (gap 0) win even when the far-edge
        // distance is 0 or less.
        return gap < Math.max(1, farEdgeDistance);
    }

    /**
     * The tests are inclusive, so edges that only touch count as overlap: for FOCUS_LEFT, a source
     * spanning y 0 to 100 overlaps a rect spanning y 100 to 200.
     */
    public static boolean isOverlappingInDirection(int direction, Rect source, Rect rect) {
        switch(direction) {
            case View.FOCUS_LEFT:
            case View.FOCUS_RIGHT:
                return rect.bottom >= source.top && rect.top <= source.bottom;
            case View.FOCUS_UP:
            case View.FOCUS_DOWN:
                return rect.right >= source.left && rect.left <= source.right;
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }


    /**
     * For FOCUS_LEFT, rect must start strictly left of the source and must either end before the
     * source's right edge or lie wholly to its left. With a source at x 100 to 200, a rect at 50
     * to 200 fails, while one at 50 to 150 passes.
     */
    public static boolean isInDirection(int direction, Rect source, Rect rect) {
        switch(direction) {
            case View.FOCUS_LEFT:
                return (source.right > rect.right || source.left >= rect.right) && source.left > rect.left;
            case View.FOCUS_RIGHT:
                return (source.left < rect.left || source.right <= rect.left) && source.right < rect.right;
            case View.FOCUS_UP:
                return (source.bottom > rect.bottom || source.top >= rect.bottom) && source.top > rect.top;
            case View.FOCUS_DOWN:
                return (source.top < rect.top || source.bottom <= rect.top) && source.bottom < rect.bottom;
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Distance along the direction from the source's leading edge to the rect's near edge, clamped
     * at 0: for FOCUS_LEFT, source left 100 with rect right 40 gives 60, and rect right 120 gives
     * 0.
     */
    public static int getGap(int direction, Rect source, Rect rect) {
        switch (direction) {
            case View.FOCUS_LEFT:
                return Math.max(0, source.left - rect.right);
            case View.FOCUS_RIGHT:
                return Math.max(0, rect.left - source.right);
            case View.FOCUS_UP:
                return Math.max(0, source.top - rect.bottom);
            case View.FOCUS_DOWN:
                return Math.max(0, rect.top - source.bottom);
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }


    /**
     * Distance between the two centres across the direction, using integer halving: for
     * FOCUS_LEFT, a source at top 0 with height 100 (centre 50) and a rect at top 30 with height
     * 41 (centre 50) give 0.
     */
    public static int getCenterDistance(int direction, Rect source, Rect rect) {
        switch (direction) {
            case View.FOCUS_LEFT:
            case View.FOCUS_RIGHT:
                return Math.abs((source.top + source.height() / 2) -
                        (rect.top + rect.height() / 2));
            case View.FOCUS_UP:
            case View.FOCUS_DOWN:
                return Math.abs((source.left + source.width() / 2) -
                        (rect.left + rect.width() / 2));
            default:
                throw new IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

}
