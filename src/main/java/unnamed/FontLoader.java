/*
 * Runs a blocking font fetch and turns its outcome into a FontResult: either a typeface with
 * result 0, or one of FontRequestCallback's failure reasons.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/**
 * Loads a font from a font provider.
 */
public final class FontLoader {
    /**
     * Fetches the fonts the request names and builds a typeface of the given style from them.
     */
    public static FontResult loadFont(String name, Context context, FontRequest request, int style) {
        FontsContractCompat.FontFamilyResult family;
        try {
            // A null cancellation signal means this fetch cannot be cancelled once started.
            family = FontsContractCompat.fetchFonts(context, null, request);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing provider package becomes its own failure reason instead of an exception
            // for the caller.
            return new FontResult(FontsContractCompat.FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND);
        }
        if (family.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            // Any status other than OK becomes WRONG_CERTIFICATES on a certificate mismatch, and
            // the generic load error otherwise.
            return new FontResult(family.getStatusCode() == FontsContractCompat.FontFamilyResult.STATUS_WRONG_CERTIFICATES
                    ? FontsContractCompat.FontRequestCallback.FAIL_REASON_WRONG_CERTIFICATES
                    : FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
        Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, family.getFonts(), style);
        // A null typeface after an OK fetch is also reported as a load error, so a result never
        // holds a null typeface with result 0.
        return typeface != null ? new FontResult(typeface, 0)
                : new FontResult(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
    }
}
