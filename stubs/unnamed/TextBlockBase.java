package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.List;

/**
 * ML Kit stand-in: what recognized text blocks, lines and elements share: their text, their box
 * (mapped by the image's matrix when there is one), corner points and language.
 */
public abstract class TextBlockBase {
    public final String text;
    public final Rect boundingBox;
    public final List cornerPoints;
    public final String language;

    public TextBlockBase(String text, Rect boundingBox, List cornerPoints, String language, Matrix matrix) {
        if (matrix != null && boundingBox != null) {
            RectF box = new RectF(boundingBox);
            matrix.mapRect(box);
            box.round(boundingBox);
        }
        this.text = text;
        this.boundingBox = boundingBox;
        this.cornerPoints = cornerPoints;
        this.language = language;
    }

    public String getText() {
        return text;
    }
}
