package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Abstract draw operation that is applied with a matrix.
 */
public abstract class MatrixDrawOp {
  /**
   * Shared identity matrix.
   */
  public static final Matrix IDENTITY_MATRIX = new Matrix();

  /**
   * Draws this operation to the given {@link Canvas}.
   */
  public abstract void draw(Matrix matrix, DrawState state, int saveCount,
      Canvas canvas);
}
