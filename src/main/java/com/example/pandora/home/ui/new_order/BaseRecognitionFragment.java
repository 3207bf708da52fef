/*
 * Shows a photo the user picked or took, stretches it to a fixed 2944 by 3925 size and runs
 * on-device text recognition on it. Photos enter through onViewCreated or onActivityResult, and
 * both go through loadScaledBitmap and then recognizeText. The recognition task reports on the
 * main thread to listeners built around this fragment and the bitmap. Subclasses supply the hooks
 * that build and draw text boxes and count lenses per power. When the user taps process, the
 * counted selection goes into the shared view model and the manual order screen opens with the
 * product and source type.
 */
package com.example.pandora.home.ui.new_order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.alcon.fitscan.R;
import com.example.pandora.baseclasses.models.ValidTextBox;
import com.example.pandora.home.BaseHomeFragment;
import com.example.pandora.home.PandoraHomeActivity;
import com.example.pandora.new_order.LensObject;
import com.google.mlkit.vision.text.internal.TextRecognizerImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import unnamed.BarcodeModuleManager;
import unnamed.BitmapFrame;
import unnamed.BitmapSuccessListener;
import unnamed.ComponentRegistry;
import unnamed.DialogAction;
import unnamed.FailureListenerEntry;
import unnamed.FragmentDialogAction;
import unnamed.HomeActivityHost;
import unnamed.ImageFormatType;
import unnamed.ImageInfo;
import unnamed.ImageInfoBuilder;
import unnamed.ImageSourceType;
import unnamed.LogEvent;
import unnamed.LogEventBuilder;
import unnamed.LogEventTask;
import unnamed.LoggerCache;
import unnamed.LoggerConfig;
import unnamed.LoggerRegistry;
import unnamed.LoggingExecutor;
import unnamed.MainThreadExecutor;
import unnamed.ProductItem;
import unnamed.RecognitionCallable;
import unnamed.RecognitionResult;
import unnamed.RecognitionTask;
import unnamed.RecognizerConfig;
import unnamed.RecognizerLogger;
import unnamed.RecognizerLoggers;
import unnamed.RecognizerProvider;
import unnamed.ResultCallback;
import unnamed.ResultTask;
import unnamed.ServiceHolder;
import unnamed.UiExecutors;
import unnamed.VersionResolver;
import unnamed.VisionEventType;
import unnamed.VisionException;

public abstract class BaseRecognitionFragment extends BaseHomeFragment implements View.OnClickListener {

    public static final int DEFAULT_MODE = 0;

    /**
     * The value 2 gives the rescan button the gallery icon and any other value gives it the camera
     * icon; it is also passed on to openManualOrder.
     */
    public int sourceType;
    /**
     * Camera output file; onActivityResult reads the photo from it for every request code except
     * 12.
     */
    public File imageFile;
    /**
     * String form of the photo's URI, which loadScaledBitmap parses, so it must be set before that
     * call.
     */
    public String imageUri;
    /**
     * The subclass compares this with the red fraction of a pixel near a box's corner; 0.40 means
     * red must exceed 102 of 255, since 102/255 is exactly 0.4.
     */
    public float confidenceThreshold = 0.40f;
    /**
     * Recognized box coordinates are in this pixel space, and the subclass's fixed pixel limits on
     * box height and top offset are measured against it.
     */
    public final int targetWidth = 2944;
    public final int targetHeight = 3925;
    /**
     * Set by loadScaledBitmap; the subclass copies it when drawing boxes, so it must exist before
     * drawTextBoxes runs.
     */
    public Bitmap scaledBitmap;
    /**
     * Set in onAttach and cleared in onDetach.
     */
    public HomeActivityHost host;
    public AppCompatImageView selectedImageView;
    public View  processingView;
    public AppCompatImageView reScanView;
    /**
     * Built in onCreateView before the view exists; used by the subclass to outline boxes.
     */
    public Paint strokePaint;
    /**
     * Filled by buildTextBoxes and read by updateLensQuantities; the list lives across scans, and
     * the subclass clears it at the start of each build.
     */
    public ArrayList<ValidTextBox> validTextBoxes = new ArrayList<>();
    public ProductItem product;

    /**
     * All catalogue lenses keyed by power; the selected map holds only lenses that got counted,
     * and onClick publishes it.
     */
    public final HashMap<Float, LensObject> lensByPower = new HashMap<>();
    public final HashMap<Float, LensObject> selectedLensByPower = new HashMap<>();

    @Override
    public final boolean needsTokenCheck() {
        return false;
    }

    @Override
    public final void handleBackPress() {
        // Asks for confirmation before leaving the scanned image; the dialog action decides what
        // each answer does.
        String message = getString(R.string.PICK_ANOTHER_IMAGE);
        showCustomDialog(new FragmentDialogAction(this, 0), message, getString(R.string.YES), getString(R.string.NO));
    }

    /**
     * Must rebuild selectedLensByPower from validTextBoxes; onClick calls it just before
     * publishing the selection.
     */
    public abstract void updateLensQuantities();

    /**
     * The bitmap is read back from the view's drawable, so the view must exist and setImageURI
     * must yield a BitmapDrawable. On any exception, including an unparsable or unreadable URI,
     * recognition does not start and the dialog of a failed recognition is shown.
     */
    public final void loadScaledBitmap() {
        try {
            Bitmap bitmap;
            Uri uri = Uri.parse(imageUri);
            selectedImageView.setImageURI(uri);
            selectedImageView.invalidate();
            bitmap = ((BitmapDrawable) selectedImageView.getDrawable()).getBitmap();
            // Calculate scale and create scaled bitmap
            int targetW = targetWidth;
            int targetH = targetHeight;
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            // Width and height are scaled separately, so aspect ratio is not kept: a 1000 by 1000
            // photo gets scales 2.944 and 3.925 and comes out 2944 by 3925.
            float scaleWidth = ((float) targetW) / width;
            float scaleHeight = ((float) targetH) / height;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            // Passing false turns off bitmap filtering for the resize.
            scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
            if (scaledBitmap != null)
                recognizeText(scaledBitmap);
        } catch (Exception io) {
            showCustomDialog(new DialogAction(this, 2), getString(R.string.NO_LENS_FOUND), getString(R.string.OK), null);
        }
    }

    public final void recognizeText(Bitmap imageBitmap) {
        processingView.setVisibility(View.VISIBLE);
        // The time taken to wrap the bitmap is measured from here and logged as the duration of
        // image construction.
        long startTime = SystemClock.elapsedRealtime();
        BitmapFrame image = new BitmapFrame(imageBitmap);
        int height = imageBitmap.getHeight();
        int width = imageBitmap.getWidth();
        int byteCount = imageBitmap.getAllocationByteCount();
        BarcodeModuleManager logger;
        synchronized (LoggerRegistry.class) {
            // both required logger options (enableFirelog, firelogEventType) are set
            byte setProperties = (byte) ((byte) 1 | 2);
            if (setProperties != 3) {
                StringBuilder missing = new StringBuilder();
                if ((setProperties & 1) == 0) {
                    missing.append(" enableFirelog");
                }
                if ((setProperties & 2) == 0) {
                    missing.append(" firelogEventType");
                }
                String message = "Missing required properties:".concat(missing.toString());
                throw new IllegalStateException(message);
            }
            // Loggers are cached by config in a shared cache created on first use; the inner lock
            // on the same class is re-entrant, so it does not block.
            LoggerConfig config = new LoggerConfig("vision-common", true, 1);
            synchronized (LoggerRegistry.class) {
                if (LoggerRegistry.loggers == null) {
                    LoggerRegistry.loggers = new LoggerCache(1);
                }
                logger = (BarcodeModuleManager) LoggerRegistry.loggers.get(config);
            }
        }
        long frameSize = SystemClock.elapsedRealtime() - startTime;
        VisionEventType event = VisionEventType.INPUT_IMAGE_CONSTRUCTION;
        long now = SystemClock.elapsedRealtime();
        HashMap lastEventTimes = logger.cache;
        // the image construction event is logged at most once every 30 seconds
        if (lastEventTimes.get(event) == null || now - (Long) lastEventTimes.get(event) > TimeUnit.SECONDS.toMillis(30L)) {
            // The time is stored before the log task is queued, so a second call within 30 seconds
            // skips logging even if this task has not run yet.
            lastEventTimes.put(event, now);
            ImageInfoBuilder infoBuilder = new ImageInfoBuilder();
            infoBuilder.format = ImageFormatType.BITMAP;
            infoBuilder.sourceType = ImageSourceType.BITMAP;
            // Masking clears the sign bit so every logged value is non-negative; for example, -1 &
            // 0x7fffffff gives 2147483647.
            infoBuilder.byteSize = byteCount & 0x7fffffff;
            infoBuilder.height = height & 0x7fffffff;
            infoBuilder.width = 0x7fffffff & width;
            infoBuilder.durationMs = 0x7fffffffffffffffL & frameSize;
            infoBuilder.rotation = 0;
            ImageInfo imageInfo = new ImageInfo(infoBuilder);
            LogEventBuilder eventBuilder = new LogEventBuilder();
            eventBuilder.imageInfo = imageInfo;
            LogEvent logEvent = new LogEvent(eventBuilder);
            ResultTask versionTask = logger.detectorSupplier;
            // The version comes from the supplier task when that task succeeded; otherwise it is
            // resolved from the module name.
            String version = versionTask.isSuccessful() ? (String) versionTask.getResult() : VersionResolver.DEFAULT.resolve(logger.moduleName);
            // Logging is handed to a separate executor instead of being done inline.
            LoggingExecutor.INSTANCE.execute(new LogEventTask(logger, logEvent, event, version, 4, 0));
        }
        RecognizerConfig options = RecognizerConfig.DEFAULT;
        RecognizerProvider provider = (RecognizerProvider) ComponentRegistry.getInstance().get(RecognizerProvider.class);
        // The recognition task is shared per config through the provider's cache, while a new
        // recognizer wrapper is built on every call.
        RecognitionTask task = (RecognitionTask) provider.taskCache.get(options);
        Executor executor = options.executor;
        ServiceHolder executors = provider.executors;
        // A config without its own executor falls back to the provider's executor.
        if (executor == null) {
            executor = (Executor) executors.executorProvider.get();
        }
        RecognizerLogger recognizerLogger = RecognizerLoggers.forModel(options.getModelName());
        TextRecognizerImpl recognizer = new TextRecognizerImpl(task, executor, recognizerLogger, options);
        ResultTask result;
        // There are three outcomes: a closed recognizer gives a failed task with code 14, an image
        // under 32 pixels on either side gives code 3, and otherwise the frame is submitted; a
        // bitmap scaled by loadScaledBitmap always passes the size check.
        synchronized (recognizer) {
            if (recognizer.f.get()) {
                VisionException closed = new VisionException("This detector is already closed!", 14);
                result = new ResultTask();
                result.setException(closed);
            } else if (image.width >= 32 && image.height >= 32) {
                result = recognizer.g.submit(recognizer.i, new RecognitionCallable(recognizer, image), recognizer.h.token);
            } else {
                VisionException tooSmall = new VisionException("InputImage width and height should be at least 32!", 3);
                result = new ResultTask();
                result.setException(tooSmall);
            }
        }
        // Every listener runs on the main thread so it can touch views; the success listener also
        // receives the bitmap that was recognized.
        BitmapSuccessListener onSuccess = new BitmapSuccessListener(this, imageBitmap);
        MainThreadExecutor mainExecutor = UiExecutors.MAIN_THREAD;
        result.addSuccessListener(mainExecutor, onSuccess);
        ResultCallback onFailure = new ResultCallback(4, this);
        FailureListenerEntry failureEntry = new FailureListenerEntry(mainExecutor, onFailure);
        result.listeners.add(failureEntry);
        // The recognizer serves this one call; it is closed once the call has its result or error.
        result.addSuccessListener(mainExecutor, text -> recognizer.close());
        result.listeners.add(new FailureListenerEntry(mainExecutor, error -> recognizer.close()));
        result.dispatchIfComplete();
    }

    /**
     * Turns the recognized text into validTextBoxes whose coordinates are those of imageBitmap.
     */
    public abstract void buildTextBoxes(Bitmap imageBitmap, RecognitionResult text);

    public abstract void drawTextBoxes(ArrayList<ValidTextBox> validTextBoxes);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
// handle the result of the photo pickup event
        if ((resultCode == Activity.RESULT_OK)) {
            if ((requestCode == 12)) { // image picked from the gallery; otherwise taken into imageFile

                // A gallery result carries the picked URI in the intent, so data must be non-null
                // here.
                Uri selectedImageUri = data.getData();
                imageUri = selectedImageUri.toString();
                loadScaledBitmap();
            } else {
                Uri selectedImageUri = Uri.fromFile(imageFile);
                imageUri = selectedImageUri.toString();
                loadScaledBitmap();
            }
        } else {
            // A cancelled or failed pick drops the image and the selection and returns to the
            // previous screen.
            resetSelection();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The context must implement HomeActivityHost, or this cast throws ClassCastException.
        host = (HomeActivityHost) context;
    }

    @Override
    public final void onClick(View view) {
        if ((view.getId() == R.id.re_scan) || (view.getId() == R.id.back_button)) {
            handleBackPress();
        } else if (view.getId() == R.id.process_image) {
            // Counts are rebuilt only for a new image; the flag is cleared only after a non-empty
            // selection, so later taps reuse the published selection instead of counting again.
            if ((viewModel.getIsNewImage().getValue() != null) && viewModel.getIsNewImage().getValue()) {
                updateLensQuantities();
                if (selectedLensByPower.size() > 0) {
                    viewModel.setSelectedLensPowersArray(selectedLensByPower);
                    viewModel.setIsNewImage(false);
                }
            }
            // The order screen opens only when some lens is selected; requireNonNull throws if the
            // view model holds no selection.
            if (Objects.requireNonNull(viewModel.getSelectedLensPowersArray().getValue()).size() > 0) {
                ((PandoraHomeActivity) host).openManualOrder(product, sourceType);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(ContextCompat.getColor(requireActivity(), R.color.orange));
        strokePaint.setAntiAlias(true);
        // Five dp converted to pixels, for example 15 px on a screen with density 3.
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics());
        strokePaint.setStrokeWidth(strokeWidth);
        return inflater.inflate(R.layout.fragment_photo_gallery_order, container, false);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (host != null) {
            host = null;
        }
    }

    @Override
    public final void onResume() {
        // These casts assume the fragment is attached; host is null after onDetach.
        super.onResume();
        ((PandoraHomeActivity) host).hideBottomNav();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((PandoraHomeActivity) host).showBottomNav();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.setBackEnable(true);
        headerTitle.setText(getString(R.string.SB_SCAN_RESULTS));
        view.findViewById(R.id.back_button).setOnClickListener(this);
        processingView = view.findViewById(R.id.view_processing);
        processingView.setVisibility(View.GONE);
        selectedImageView = view.findViewById(R.id.selected_image);
        reScanView = view.findViewById(R.id.re_scan);
        reScanView.setOnClickListener(this);
        view.findViewById(R.id.process_image).setOnClickListener(this);
        // Shows the rescan button with the icon of the source the photo came from.
        if (sourceType == 2) {
            reScanView.setImageResource(R.drawable.ic_new_order_gallery);
        } else {
            reScanView.setImageResource(R.drawable.ic_new_order_camera);
        }
        // A bitmap already in the view model, with boxes drawn on an earlier scan, is shown as it
        // is without running recognition again; otherwise the image at imageUri is loaded and
        // recognized.
        if (viewModel.getMutableBitmap() == null) {
            loadScaledBitmap();
        } else {
            BitmapDrawable ob = new BitmapDrawable(getResources(), viewModel.getMutableBitmap());
            selectedImageView.setImageDrawable(ob);
        }
    }

    public final void resetSelection() {
        viewModel.setMutableBitmap(null);
        // Clears the view model's selection in place, and fails if it holds none.
        viewModel.getSelectedLensPowersArray().getValue().clear();
        requireActivity().getSupportFragmentManager().popBackStack();

    }

    /**
     * Only lenses with a non-empty ean_upc are counted; each call adds one to the lens's qty and
     * stores the lens under its power, replacing any entry with the same key.
     */
    public final void addSelectedLens(LensObject lens) {
        if ((lens.getEan_upc() != null) && (!lens.getEan_upc().isEmpty())) {
            lens.setQty(lens.getQty() + 1);
            if (selectedLensByPower.containsKey(lens.getPowerValue())) {
                selectedLensByPower.replace(lens.getPowerValue(), lens);
            } else {
                selectedLensByPower.put(lens.getPowerValue(), lens);
            }
        }
    }

}
