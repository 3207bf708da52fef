/*
 * Text block that also holds a list of items tied to the same matrix. The first constructor builds
 * that list by passing the line's elements and a MultiRoleHandler of kind 21 holding the matrix to
 * ListTransforms.transform, while the second takes a list that is already built.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.AbstractList;
import java.util.List;

public final class TransformedShapeContent extends TextBlockBase {
    public final List transformedItems;

    public TransformedShapeContent(TextLineData lineData, Matrix matrix) {
        super(lineData.text, lineData.bounds, lineData.cornerPoints, lineData.language, matrix);
        MultiRoleHandler handler = new MultiRoleHandler(21, matrix);
        this.transformedItems = ListTransforms.transform(lineData.elements, handler);
    }

    public TransformedShapeContent(String text, Rect bounds, List points, String language, Matrix matrix, AbstractList items) {
        super(text, bounds, points, language, matrix);
        this.transformedItems = items;
    }
}
