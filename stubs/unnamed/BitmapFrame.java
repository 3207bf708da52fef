package unnamed;

import android.graphics.Bitmap;

/** ML Kit stand-in: an input image made from a bitmap, upright. */
public final class BitmapFrame {
    public final Bitmap bitmap;
    public final int width;
    public final int height;

    public BitmapFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }
}
