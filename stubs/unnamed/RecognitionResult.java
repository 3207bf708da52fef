package unnamed;

import android.graphics.Matrix;

import java.util.List;

/** ML Kit stand-in: the recognized text of an image, as text blocks mapped by the image's matrix. */
public final class RecognitionResult {
    public final List<TransformedShapeContent> textBlocks;

    public RecognitionResult(List<TextLineData> blocks, Matrix matrix) {
        this.textBlocks = ListTransforms.transform(blocks, new DispatchHandler(0, matrix));
    }
}
