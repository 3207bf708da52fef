package unnamed;

import android.graphics.Rect;

import java.util.List;

/**
 * ML Kit stand-in: a text block as the recognition model hands it over: its text, box, corner
 * points and language, and its lines (elements).
 */
public final class TextLineData {
    public final String text;
    public final Rect bounds;
    public final List cornerPoints;
    public final String language;
    public final List elements;

    public TextLineData(String text, Rect bounds, List cornerPoints, String language, List elements) {
        this.text = text;
        this.bounds = bounds;
        this.cornerPoints = cornerPoints;
        this.language = language;
        this.elements = elements;
    }
}
