package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.android.material.shadow.ShadowRenderer;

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
  public abstract void draw(Matrix matrix, ShadowRenderer state, int saveCount,
      Canvas canvas);
}
