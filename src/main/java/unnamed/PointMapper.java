/*
 * Calls the callback on each point in list order; an element that is not a Point throws
 * ClassCastException.
 */
package unnamed;

import android.graphics.Point;

import java.util.List;

/**
 * Maps a list of points in place.
 */
public final class PointMapper {
    public static void mapPoints(List points, MatrixCallback mapping) {
        for (Object point : points) {
            mapping.map((Point) point);
        }
    }
}
