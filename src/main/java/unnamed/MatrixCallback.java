/*
 * Copies the point into a float pair, transforms it, and writes it back truncated toward zero: for
 * example 2.7 becomes 2 and -2.7 becomes -2.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Point;

/**
 * Maps a point through a matrix, in place. kind 1 is the only kind.
 */
public final class MatrixCallback {
    public final Matrix matrix;
    public final int kind;

    public MatrixCallback(Matrix matrix, int kind) {
        this.matrix = matrix;
        this.kind = kind;
    }

    public void map(Point point) {
        float[] xy = {point.x, point.y};
        matrix.mapPoints(xy);
        point.set((int) xy[0], (int) xy[1]);
    }
}
