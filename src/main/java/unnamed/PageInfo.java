/*
 * Adds no state or behaviour: the constructor hands text, bounds, corner points, language and
 * matrix unchanged to TextBlockBase.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.List;

/**
 * A recognized text element, its geometry in the coordinates that the matrix maps to.
 */
public final class PageInfo extends TextBlockBase {
    public PageInfo(String text, Rect bounds, List cornerPoints, String language, Matrix matrix) {
        super(text, bounds, cornerPoints, language, matrix);
    }
}
