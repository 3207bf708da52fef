/*
 * Gives a view a context that carries its materialThemeOverlay, read from the view's attributes
 * and default style. When a new wrapper is made, the view's own theme is applied again on top of
 * the overlay so explicitly set theme attributes still win; otherwise the incoming context is
 * returned unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class MaterialThemeUtils {

    public static final int[] THEME_ATTRS =
            new int[]{android.R.attr.theme, com.alcon.fitscan.R.attr.theme};
    public static final int[] THEME_OVERLAY_ATTRS =
            new int[]{com.alcon.fitscan.R.attr.materialThemeOverlay};

    /**
     * Wraps the context only when materialThemeOverlay is set and the context is not already a
     * ContextThemeWrapper with that same overlay. This prevents stacking one overlay twice.
     */
    public static Context wrapThemeOverlay(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray overlay = context.obtainStyledAttributes(attrs, THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int themeResId = overlay.getResourceId(0, 0);
        overlay.recycle();

        boolean selected = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == themeResId;
        if (themeResId != 0 && !selected) {

            ContextThemeWrapper themeContext = new ContextThemeWrapper(context, themeResId);
            TypedArray a = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int materialThemeResId = a.getResourceId(0, 0);
            int legacyThemeResId = a.getResourceId(1, 0);
            a.recycle();
            // The android:theme value at index 0 takes precedence, and the app theme attribute is
            // used only when it is unset; when both are 0 the wrapper carries the overlay alone.
            int resolvedThemeResId = materialThemeResId != 0 ? materialThemeResId : legacyThemeResId;
            if (resolvedThemeResId != 0) {
                // Passing true lets these values replace ones the overlay already set.
                themeContext.getTheme().applyStyle(resolvedThemeResId, true);
            }
            return themeContext;
        } else {
            return context;
        }
    }

}
