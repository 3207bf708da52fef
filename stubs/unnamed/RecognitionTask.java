/*
 * Text recognition runs without ML Kit's model: recognize writes the bitmap to a temporary PNG,
 * runs Tesseract on it, reads its TSV rows and groups them in blocks into blocks and lines.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * ML Kit stand-in: the text recognition model and the calls made on it. ML Kit's on-device model
 * is not served by any registry; Tesseract (Debian's tesseract-ocr, English data, run through its
 * command line) reads the bitmap instead, and its TSV output gives the blocks, lines and boxes.
 */
public class RecognitionTask {

    /** Runs the call on the executor unless it was cancelled before it started. */
    public ResultTask submit(Executor executor, Callable<?> call, CancelToken token) {
        return ResultTask.call(executor, () -> {
            if (token != null && token.isCancellationRequested()) {
                throw new VisionException("The operation was cancelled.", 1);
            }
            return call.call();
        });
    }

    /** The text of the frame, in the frame's coordinates. */
    public RecognitionResult run(BitmapFrame frame) throws VisionException {
        return new RecognitionResult(recognize(frame.bitmap), new Matrix());
    }

    /** The text blocks the model finds in the bitmap, with their lines, in the bitmap's pixels. */
    public List<TextLineData> recognize(Bitmap bitmap) throws VisionException {
        File png = null;
        try {
            png = File.createTempFile("frame", ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Sauvola's local threshold keeps dark print on coloured labels readable.
            Process tesseract = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-c", "thresholding_method=2", "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            List<String[]> rows = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(tesseract.getInputStream(), StandardCharsets.UTF_8))) {
                for (String row = in.readLine(); row != null; row = in.readLine()) {
                    rows.add(row.split("\t", -1));
                }
            }
            if (tesseract.waitFor() != 0) {
                throw new IOException("tesseract exited with " + tesseract.exitValue());
            }
            return blocks(rows);
        } catch (IOException | InterruptedException e) {
            throw new VisionException("Failed to run text recognizer: " + e.getMessage(), 13);
        } finally {
            if (png != null) png.delete();
        }
    }

    /**
     * TSV rows: level (2 block, 4 line, 5 word), page, block, paragraph, line, word, left, top,
     * width, height, confidence, text. Lines without words and blocks without lines are left out.
     */
    private static List<TextLineData> blocks(List<String[]> rows) {
        List<TextLineData> blocks = new ArrayList<>();
        List<PageData> lines = new ArrayList<>();
        PageData line = null;
        int words = 0;
        for (String[] row : rows) {
            if (row.length < 12 || !row[0].matches("\\d")) continue;
            int level = Integer.parseInt(row[0]);
            if (level == 2 || level == 4) {
                addLine(lines, line, words);
                if (level == 2) addBlock(blocks, lines);
                line = new PageData();
                line.key = "";
                line.bounds = rect(row);
                line.label = "en";
                line.items = corners(line.bounds);
                // the corner points are what the result's matrix maps
                line.points = line.items;
                words = 0;
            } else if (level == 5 && !row[11].trim().isEmpty() && line != null) {
                line.key = line.key.isEmpty() ? row[11].trim() : line.key + " " + row[11].trim();
                // line.scale becomes the running mean of the word confidences over 100: words at
                // 90 and then 80 give 0.9 and then (0.9 × 1 + 0.8) / 2 = 0.85.
                line.scale = (line.scale * words + Float.parseFloat(row[10]) / 100f) / ++words;
            }
        }
        addLine(lines, line, words);
        addBlock(blocks, lines);
        return blocks;
    }

    private static void addLine(List<PageData> lines, PageData line, int words) {
        if (line != null && words > 0) lines.add(line);
    }

    private static void addBlock(List<TextLineData> blocks, List<PageData> lines) {
        if (lines.isEmpty()) return;
        Rect bounds = new Rect(lines.get(0).bounds);
        StringBuilder text = new StringBuilder();
        for (PageData line : lines) {
            bounds.union(line.bounds);
            text.append(text.length() == 0 ? "" : "\n").append(line.key);
        }
        blocks.add(new TextLineData(text.toString(), bounds, corners(bounds), "en", new ArrayList<>(lines)));
        lines.clear();
    }

    private static Rect rect(String[] row) {
        int left = Integer.parseInt(row[6]), top = Integer.parseInt(row[7]);
        return new Rect(left, top, left + Integer.parseInt(row[8]), top + Integer.parseInt(row[9]));
    }

    private static List<Point> corners(Rect r) {
        return new ArrayList<>(Arrays.asList(new Point(r.left, r.top), new Point(r.right, r.top),
                new Point(r.right, r.bottom), new Point(r.left, r.bottom)));
    }
}
