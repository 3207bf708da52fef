/*
 * A bare field holder with no methods; every field is public and keeps Java's default null or zero
 * until assigned.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

/**
 * A text element as the recognizer reports it: confidence, text, bounds, corner points,
 * language and the points of its symbols.
 */
public class PageData {
    public float scale;
    public String key;
    public Rect bounds;
    public List items;
    public String label;
    public List points;
}
