/*
 * Runs on-device text recognition on camera frames to find an ID card, draws a green highlight of
 * the detected text over the preview, and reports success once the card check passes. Frames
 * arrive either through CameraX's analyze or through the CameraView frame processor's process.
 * Both turn the frame into a bitmap, keep a full-size copy, shrink a working copy, and send it to
 * Google ML Kit or Huawei ML Kit, as chosen at construction. A positive Helpers highlight check
 * draws an overlay through HighlightText and increments highlightCount, while a negative one
 * resets it to zero; after three positives in a row the card check runs. The shared flag work is
 * cleared on the first success, so later frames and late results are dropped, and ReleaseResources
 * stops the Huawei analyzer.
 */
package com.aldarex.arktcnc.frontside.analyzer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Log;
import android.util.Size;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.view.PreviewView;

import com.aldarex.arkcore.Camera;
import com.aldarex.arkcore.Imaging;
import com.aldarex.arkcore.ML_KIT_Version;
import com.aldarex.arktcnc.frontside.analyzer.structs.IsCanHighlight_Google_Result;
import com.aldarex.arktcnc.frontside.analyzer.structs.IsCanHighlight_Huawei_Result;
import com.aldarex.arktcnc.frontside.analyzer.structs.IsIdCardPresent_Result;
import com.aldarex.arktcnc.frontside.overlays.surfaceview.BaseSurface;
import com.aldarex.arktcnc.frontside.overlays.surfaceview.Surface_ImageGraphic;
import com.aldarex.arktcnc.frontside.overlays.view.GraphicOverlay;
import com.aldarex.arktcnc.frontside.overlays.view.View_ImageGraphic;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.text.MLLocalTextSetting;
import com.huawei.hms.mlsdk.text.MLText;
import com.huawei.hms.mlsdk.text.MLTextAnalyzer;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Implements both the CameraX analyzer and the CameraView frame processor, so one instance can
 * serve either camera stack while sharing the same counters, flags and overlays.
 */
public class ImageAnalyzer implements ImageAnalysis.Analyzer, FrameProcessor
{
    private static final String Logtag = "ImageAnalyzer";
    /**
     * Scanning switch, set true in the constructor and false after a successful card check. While
     * it is false, incoming frames and pending results are skipped and HighlightText adds nothing.
     * It is public, so callers can also change it.
     */
    public boolean work;
    /**
     * Created only for the Huawei version and null otherwise, which is why ReleaseResources checks
     * it for null before stopping it.
     */
    private MLTextAnalyzer huawei_MLTextAnalyzer;
    /**
     * bitmapToProcess is the shrunk working image given to the recognizer and to HighlightText.
     * originalBitmap is the full-size copy that is copied again for the success callback. Both are
     * replaced on every accepted frame.
     */
    private Bitmap bitmapToProcess, originalBitmap;
    /**
     * frameCount counts only the first three frames and then stays at 3. highlightCount counts
     * consecutive positive highlight checks and returns to zero on any negative one.
     */
    private int frameCount = 0, highlightCount = 0;
    /**
     * Number of consecutive positive highlight checks needed before the card check runs. With 3,
     * the sequence positive, positive, positive triggers the check on the third result.
     */
    private final int higlightLimit = 3;

    private final GraphicOverlay viewOverlay;
    /**
     * Preview used by the CameraView path; its width and height are passed to HighlightText from
     * process.
     */
    private final CameraView camera1_preview_view;
    private final ML_KIT_Version ml_kit_version;
    private final BaseSurface surfaceOverlay;
    private final Scan_SuccessListener scan_SuccessListener;
    private final Scan_FailedListener scan_FailedListener;
    private final Activity ownerActivity;
    /**
     * Preview used by the CameraX path; its width and height are passed to HighlightText from
     * analyze.
     */
    private final PreviewView previewView;
    /**
     * Chooses where highlights are drawn: UpToDate uses the surface overlay, and any other level
     * uses the view overlay.
     */
    private final Camera.CameraHardwareLevel cameraHardwareLevel;
    /**
     * View that covers the preview until the third frame arrives, then is set to GONE on the UI
     * thread.
     */
    private final View blackMaskView;
    /**
     * Used only by process, so that one recognition runs at a time there. It is set before
     * recognition starts and reset in both the success and the failure listener.
     */
    private boolean isAlreadyWorking;

    /**
     * Stores every collaborator. Only the Huawei version needs setup work here, because its
     * analyzer is built once and reused for every frame.
     */
    public ImageAnalyzer(Scan_SuccessListener scan_SuccessListener, Scan_FailedListener scan_FailedListener, PreviewView previewView, Activity ownerActivity, BaseSurface surfaceOverlay, GraphicOverlay viewOverlay, Camera.CameraHardwareLevel cameraHardwareLevel, View blackMaskView, ML_KIT_Version ml_kit_version,CameraView camera1_preview_view) {
        Log.i(Logtag, "Constructor called.");
        this.blackMaskView = blackMaskView;
        this.ownerActivity = ownerActivity;
        this.scan_SuccessListener = scan_SuccessListener;
        this.scan_FailedListener = scan_FailedListener;
        this.previewView = previewView;
        this.surfaceOverlay = surfaceOverlay;
        this.viewOverlay = viewOverlay;
        this.cameraHardwareLevel = cameraHardwareLevel;
        this.ml_kit_version = ml_kit_version;
        this.camera1_preview_view = camera1_preview_view;

        if (this.ml_kit_version == ML_KIT_Version.HUAWEI)
        {
            // The OCR mode and language are passed exactly as given to build the local recognition
            // settings.
            MLLocalTextSetting local_service = new MLLocalTextSetting.Factory()
                    .setOCRMode(1)
                    .setLanguage("rm")
                    .create();
            // Kept for the whole lifetime of this object and stopped in ReleaseResources. The
            // Google recognizer, by contrast, is created and closed for each frame.
            huawei_MLTextAnalyzer = MLAnalyzerFactory.getInstance().getLocalTextAnalyzer(local_service);
        }

        // Starts with scanning on and no recognition in progress, so the first frame is processed.
        work = true;
        isAlreadyWorking = false;
    }

    /**
     * CameraX entry point. CameraX does not hand over another frame until this ImageProxy is
     * closed, so every exit closes it: the early return, the success thread's finally, the
     * late-result return and the failure listener. Because the close happens only after
     * post-processing ends, frames are throttled here without isAlreadyWorking.
     */
    @Override
    public void analyze(@NonNull ImageProxy imageProxy)
    {
        Log.i(Logtag, "New frame received.");
        // The black mask is hidden once the third frame arrives
        if (frameCount == 0 || frameCount == 1)
        {
            frameCount++;
        }
        else if (frameCount == 2)
        {
            // The counter moves to 3 and then matches neither branch, so the mask is hidden only
            // once. The view change is posted to the UI thread.
            frameCount++;
            ownerActivity.runOnUiThread(() -> {
                Log.i(Logtag, "analyze -> FrameCount reached to 2. Setting BlackMaskView visibility to Gone");
                blackMaskView.setVisibility(View.GONE);
            });
        }

        // Checked after the frame count, so the mask is still hidden while scanning is off.
        if (work == false)
        {
            Log.i(Logtag, "Work false! Skipping this frame.");
            imageProxy.close();
            return;
        }

        Bitmap rotatedBitmap = Imaging.ConvertMlKitImageToBitmap(imageProxy);

        bitmapToProcess = rotatedBitmap;
        // The full-size mutable copy is taken before shrinking, so the success callback receives
        // the image at camera resolution.
        originalBitmap = rotatedBitmap.copy(rotatedBitmap.getConfig(), true);
        // The recognizer and HighlightText both use this shrunk bitmap with limit 500. The
        // highlight rectangle returned by Helpers is therefore in its pixel space, not the camera
        // frame's.
        bitmapToProcess = Imaging.downscaleToMaxAllowedDimension(bitmapToProcess, 500);

        if (ml_kit_version == ML_KIT_Version.Google)
        {
            Log.i(Logtag, "Using Google ML Kit for text processing.");
            // Rotation 0 is passed, so the recognizer reads the bitmap exactly as it stands.
            InputImage image = InputImage.fromBitmap(bitmapToProcess, 0);
            // A new recognizer is made for each frame and closed by the complete listener once the
            // task ends, whether it succeeded or failed.
            TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
            recognizer
                    .process(image)
                    .addOnSuccessListener(visionText -> {
                        // A result can arrive after another frame has already succeeded; it is
                        // ignored, but the frame must still be closed.
                        if (work == false)
                        {
                            Log.i(Logtag, "onSuccess -> Work false. Skipping this result.");
                            imageProxy.close();
                            return;
                        }

                        // Post-processing runs on its own thread so the listener returns at once.
                        // The ImageProxy stays open until the finally block, which holds back the
                        // next frame until this one is done.
                        Thread recThread = new Thread() {
                            public void run()
                            {

                                try {
                                    // Clears the previous highlight before the check, so a stale
                                    // highlight disappears even when this frame has nothing to
                                    // draw.
                                    surfaceOverlay.clear();

                                    List<Text.TextBlock> blocks = visionText.getTextBlocks();
                                    // Helpers returns both a yes/no flag and the bounding box to
                                    // highlight, taken from the same text blocks.
                                    IsCanHighlight_Google_Result isCanHighlight_google_result = Helpers.IsCanHighlight_Google(blocks);
                                    if (isCanHighlight_google_result.IsCanHighlight)
                                    {

                                        // A copy is passed because HighlightText works on yet
                                        // another thread, while the field may be replaced by the
                                        // next frame.
                                        Bitmap copiedBitmap = (bitmapToProcess.copy(bitmapToProcess.getConfig(), bitmapToProcess.isMutable()));
                                        HighlightText(copiedBitmap, isCanHighlight_google_result.HighlightBoundingBox, cameraHardwareLevel, surfaceOverlay, viewOverlay, previewView.getWidth(), previewView.getHeight());
                                        // Example: results positive, positive, negative, positive
                                        // give counts 1, 2, 0, 1, so the card check still waits.
                                        highlightCount++;
                                    }
                                    else
                                    {
                                        Log.d("HLDEBUG", "----------------------------------------------------");
                                        Log.d("HLDEBUG", "HighlightCount: " + "deleted");
                                        // Any frame without a highlight breaks the streak, so the
                                        // card check needs three positives in a row.
                                        highlightCount = 0;
                                    }

                                    Log.d("HLDEBUG", "HighlightCount: " + highlightCount + "  HighlightLimit: " + higlightLimit);
                                    // The card is checked only after enough consecutive highlighted frames
                                    if (highlightCount >= higlightLimit)
                                    {
                                        // The card check reads the same blocks that passed the
                                        // highlight check and supplies the presence flag and Tckn.
                                        IsIdCardPresent_Result data = Helpers.IsIdCardPresent_Google(blocks);
                                        if (data.IsCardPresent)
                                        {
                                            Log.i(Logtag, "Success!!!!");
                                            // Rechecked because another result thread may have
                                            // succeeded and cleared work in the meantime. The
                                            // callback is posted to the UI thread only while work
                                            // is still set.
                                            if (work == true)
                                            {

                                                ownerActivity.runOnUiThread(() -> {
                                                    if (scan_SuccessListener != null)
                                                    {
                                                        // The listener gets its own mutable copy of the
                                                        // full-size image, so later frames that replace
                                                        // originalBitmap do not change what it received.
                                                        scan_SuccessListener.onScanResult_SuccessCallback(originalBitmap.copy(originalBitmap.getConfig(), true), data.Tckn);
                                                    }
                                                });
                                            }
                                            // Cleared after a positive card check whether or not
                                            // the callback was posted, which stops all later
                                            // frames and results.
                                            work = false;
                                        }
                                    }
                                }
                                catch (Exception exception)
                                {
                                    // Failures in checking or drawing are only logged. The finally
                                    // block still closes the frame, so analysis goes on with the
                                    // next one.
                                    Log.e(Logtag, "onSuccess exception : '" + exception.getMessage() + "'");
                                }
                                finally
                                {
                                    imageProxy.close();
                                }
                            }
                        };
                        recThread.start();
                    })
                    .addOnFailureListener(exception -> {
                        // Recognition failed; the frame is closed so CameraX can deliver the next
                        // one.
                        Log.e(Logtag, "addOnFailureListener Exception : '" + exception.getMessage() + "'");
                        imageProxy.close();
                    })
                    .addOnCompleteListener(task -> recognizer.close());
        }
        else if (ml_kit_version == ML_KIT_Version.HUAWEI)
        {
            // Same flow as the Google branch, but it uses the shared Huawei analyzer, which is not
            // closed per frame.
            Log.i(Logtag, "Using Huawei ML Kit for text processing.");
            // Built from the same shrunk bitmap, so box coordinates match the bitmap later passed
            // to HighlightText.
            MLFrame frame = MLFrame.fromBitmap(bitmapToProcess);
            huawei_MLTextAnalyzer
                    .asyncAnalyseFrame(frame)
                    .addOnSuccessListener(text -> {
                        if (work == false)
                        {
                            Log.i(Logtag, "onSuccess -> Work false. Skipping this result.");
                            imageProxy.close();
                            return;
                        }

                        Thread recThread = new Thread() {
                            public void run()
                            {

                                try {
                                    surfaceOverlay.clear();
                                    // Blocks from the Huawei result feed the Huawei-specific
                                    // highlight and card checks in Helpers.
                                    List<MLText.Block> blocks = text.getBlocks();

                                    IsCanHighlight_Huawei_Result isCanHighlight_huawei_result = Helpers.IsCanHighlight_Huawei(blocks);
                                    if (isCanHighlight_huawei_result.IsCanHighlight)
                                    {

                                        Bitmap copiedBitmap = (bitmapToProcess.copy(bitmapToProcess.getConfig(), bitmapToProcess.isMutable()));
                                        // Gets its own copy for the same reason as the Google
                                        // branch, and uses the CameraX preview's size.
                                        HighlightText(copiedBitmap, isCanHighlight_huawei_result.HighlightBoundingBox, cameraHardwareLevel, surfaceOverlay, viewOverlay, previewView.getWidth(), previewView.getHeight());
                                        highlightCount++;
                                    }
                                    else
                                    {
                                        // A negative result resets the streak, so the card check
                                        // again needs three consecutive positives.
                                        highlightCount = 0;
                                    }

                                    if (highlightCount >= higlightLimit)
                                    {
                                        // Runs only after the streak reaches the limit; the result
                                        // supplies the presence flag and Tckn.
                                        IsIdCardPresent_Result data = Helpers.IsIdCardPresent_Huawei(blocks);
                                        if (data.IsCardPresent)
                                        {
                                            Log.i(Logtag, "Success!!!!");
                                            if (work == true)
                                            {

                                                ownerActivity.runOnUiThread(() -> {
                                                    if (scan_SuccessListener != null)
                                                        scan_SuccessListener.onScanResult_SuccessCallback(originalBitmap.copy(originalBitmap.getConfig(), true), data.Tckn);
                                                });
                                            }

                                            // Cleared after any positive card check, which stops
                                            // processing of both new frames and pending results.
                                            work = false;
                                        }
                                    }
                                }
                                catch (Exception exception)
                                {
                                    // Only a fixed message is logged; the finally block still
                                    // releases the frame.
                                    Log.e(Logtag, "onSuccess exception");
                                }
                                finally
                                {
                                    // Closing here lets CameraX deliver the next frame.
                                    imageProxy.close();
                                }
                            }
                        };
                        recThread.start();
                    })
                    .addOnFailureListener(exception -> {
                        Log.e(Logtag, "addOnFailureListener onFailure Exception : '" + exception.getMessage() + "'");

                        // Released on failure too, or no further frames would reach analyze.
                        imageProxy.close();
                    });
        }
    }

    /**
     * CameraView entry point. The frame holds no handle that needs closing, so overlap is
     * prevented with isAlreadyWorking instead.
     */
    @Override
    public void process(@NonNull Frame frame)
    {
        // Only NV21 frames backed by a byte array are handled, because the conversion below reads
        // the raw bytes as NV21.
        if (frame.getFormat() == ImageFormat.NV21 && frame.getDataClass() == byte[].class)
        {
            Log.i(Logtag, "New frame received.");
            // The black mask is hidden once the third frame arrives
            if (frameCount == 0 || frameCount == 1)
            {
                frameCount++;
            }
            else if (frameCount == 2)
            {
                frameCount++;
                ownerActivity.runOnUiThread(() -> {
                    Log.i(Logtag, "analyze -> FrameCount reached to 2. Setting BlackMaskView visibility to Gone");
                    blackMaskView.setVisibility(View.GONE);
                });
            }

            // Nothing needs releasing here, so a frame arriving while scanning is off is simply
            // dropped.
            if (work == false)
            {
                Log.i(Logtag, "Work false! Skipping this frame.");
                return;
            }

            // Example: frame A sets the flag; frames B and C arrive during A's recognition and are
            // dropped; the first frame after A's listener resets the flag is processed.
            if (isAlreadyWorking)
            {
                Log.i(Logtag, "Already working. Skipping this frame.");
                return;
            }
            else
            {
                isAlreadyWorking = true;
            }

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The NV21 bytes are wrapped with the frame's size and no row strides, then compressed
            // to JPEG at full quality and decoded back into a bitmap.
            YuvImage yuvImage = new YuvImage((byte[])frame.getData(), ImageFormat.NV21, frame.getSize().getWidth(), frame.getSize().getHeight(), null);
            yuvImage.compressToJpeg(new Rect(0, 0, frame.getSize().getWidth(), frame.getSize().getHeight()), 100, out);
            byte[] imageBytes = out.toByteArray();

           Bitmap bt = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

            // A mutable RGB_565 copy becomes the working image, and the full-size copy for the
            // callback is taken before shrinking.
            bitmapToProcess = bt.copy(Bitmap.Config.RGB_565, true);
            originalBitmap = bitmapToProcess.copy(bitmapToProcess.getConfig(), true);
            // This path shrinks with limit 400 rather than 500, so its highlight boxes are in this
            // smaller bitmap's pixel space.
            bitmapToProcess = Imaging.downscaleToMaxAllowedDimension(bitmapToProcess, 400);

            if (ml_kit_version == ML_KIT_Version.Google)
            {
                Log.i(Logtag, "Using Google ML Kit for text processing.");
                InputImage image = InputImage.fromBitmap(bitmapToProcess, 0);
                // As in analyze, a recognizer is made per frame and closed by the complete
                // listener.
                TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
                recognizer
                        .process(image)
                        .addOnSuccessListener(visionText -> {
                            // Results are handled directly in the listener rather than on an extra
                            // thread, and the finally block always clears isAlreadyWorking.
                            try
                            {
                                if (work == true)
                                {
                                    // This path clears the view overlay, whereas analyze clears
                                    // the surface overlay.
                                    viewOverlay.clear();

                                    List<Text.TextBlock> blocks = visionText.getTextBlocks();
                                    IsCanHighlight_Google_Result isCanHighlight_google_result = Helpers.IsCanHighlight_Google(blocks);
                                    if (isCanHighlight_google_result.IsCanHighlight)
                                    {

                                        // Uses the CameraView preview's size instead of the
                                        // CameraX preview's.
                                        HighlightText(bitmapToProcess.copy(bitmapToProcess.getConfig(), bitmapToProcess.isMutable()), isCanHighlight_google_result.HighlightBoundingBox, cameraHardwareLevel, surfaceOverlay, viewOverlay, camera1_preview_view.getWidth(), camera1_preview_view.getHeight());
                                        highlightCount++;
                                    }
                                    else
                                    {
                                        highlightCount = 0;
                                    }

                                    // Same three-result streak rule as analyze; highlightCount is
                                    // shared by both paths.
                                    if (highlightCount >= higlightLimit)
                                    {
                                        IsIdCardPresent_Result data = Helpers.IsIdCardPresent_Google(blocks);
                                        if (data.IsCardPresent)
                                        {
                                            Log.i(Logtag, "Success!!!!");
                                            if (work == true)
                                            {

                                                ownerActivity.runOnUiThread(() -> {
                                                    if (scan_SuccessListener != null)
                                                    {
                                                        scan_SuccessListener.onScanResult_SuccessCallback(originalBitmap.copy(originalBitmap.getConfig(), true), data.Tckn);
                                                    }
                                                });
                                            }
                                            // Cleared after a positive card check, so later frames
                                            // return early at the work check.
                                            work = false;
                                        }
                                    }
                                }
                                else
                                {
                                    Log.i(Logtag, "onSuccess -> Work false. Skipping this result.");
                                }
                            }
                            catch (Exception exception)
                            {
                                Log.e(Logtag, "onSuccess exception : '" + exception.getMessage() + "'");
                            }
                            finally
                            {
                                // Always reset, so an exception in the checks cannot leave every
                                // later frame skipped.
                                isAlreadyWorking = false;
                            }
                        })
                        .addOnFailureListener(exception -> {
                            Log.e(Logtag, "addOnFailureListener Exception : '" + exception.getMessage() + "'");
                            // Reset on failure as well, so the next frame is processed.
                            isAlreadyWorking = false;
                        })
                        .addOnCompleteListener(task -> recognizer.close());
            }
            else if (ml_kit_version == ML_KIT_Version.HUAWEI)
            {
                // Huawei counterpart of the branch above, reusing the analyzer created in the
                // constructor.
                Log.i(Logtag, "Using Huawei ML Kit for text processing.");
                MLFrame huaweiFrame = MLFrame.fromBitmap(bitmapToProcess);
                huawei_MLTextAnalyzer
                        .asyncAnalyseFrame(huaweiFrame)
                        .addOnSuccessListener(text -> {
                            try {
                                if (work == true)
                                {
                                    // Same overlay and streak handling as the Google branch of
                                    // process.
                                    viewOverlay.clear();
                                    List<MLText.Block> blocks = text.getBlocks();

                                    IsCanHighlight_Huawei_Result isCanHighlight_huawei_result = Helpers.IsCanHighlight_Huawei(blocks);
                                    if (isCanHighlight_huawei_result.IsCanHighlight)
                                    {

                                        HighlightText(bitmapToProcess.copy(bitmapToProcess.getConfig(), bitmapToProcess.isMutable()), isCanHighlight_huawei_result.HighlightBoundingBox, cameraHardwareLevel, surfaceOverlay, viewOverlay, camera1_preview_view.getWidth(), camera1_preview_view.getHeight());
                                        highlightCount++;
                                    }
                                    else
                                    {
                                        highlightCount = 0;
                                    }

                                    if (highlightCount >= higlightLimit)
                                    {
                                        IsIdCardPresent_Result data = Helpers.IsIdCardPresent_Huawei(blocks);
                                        if (data.IsCardPresent)
                                        {
                                            Log.i(Logtag, "Success!!!!");
                                            if (work == true)
                                            {

                                                ownerActivity.runOnUiThread(() -> {
                                                    if (scan_SuccessListener != null)
                                                        scan_SuccessListener.onScanResult_SuccessCallback(originalBitmap.copy(originalBitmap.getConfig(), true), data.Tckn);
                                                });
                                            }

                                            work = false;
                                        }
                                    }
                                }
                                else
                                {
                                    Log.i(Logtag, "onSuccess -> Work false. Skipping this result.");
                                }
                            }
                            catch (Exception exception)
                            {
                                Log.e(Logtag, "onSuccess exception");
                            }
                            finally
                            {
                                // Reset whatever happened in the block, so processing goes on with
                                // the next frame.
                                isAlreadyWorking = false;
                            }
                        })
                        .addOnFailureListener(exception -> {
                            Log.e(Logtag, "addOnFailureListener onFailure Exception : '" + exception.getMessage() + "'");
                            // Reset on failure so the next frame can start recognition.
                            isAlreadyWorking = false;
                        });
            }
        }
        else
        {
            Log.e(Logtag, "Not processing this frame. Either imageFormat is not NV21 or frame's dataClass is not byte array");
        }
    }

    /**
     * Needed only for Huawei, whose analyzer lives as long as this object; Google recognizers are
     * already closed per frame. An IOException from stop is logged and not rethrown.
     */
    public void ReleaseResources()
    {
        Log.i(Logtag, "ReleaseResources is called.");
        if(ml_kit_version == ML_KIT_Version.HUAWEI)
        {
            try
            {
                if (huawei_MLTextAnalyzer != null)
                {
                    Log.i(Logtag, "huawei_MLTextAnalyzer is not null. Stopping it.");
                    huawei_MLTextAnalyzer.stop();
                }
                else
                    Log.i(Logtag, "huawei_MLTextAnalyzer is null. Not stopping it.");
            }
            catch (IOException exception)
            {
                Log.e(Logtag, "ReleaseResources Exception : '" + exception.getMessage() + "'");
            }
        }
    }

    /**
     * Builds and adds the highlight on a new thread, so callers are not blocked. Pipeline: crop
     * the box, turn it black and white with adaptive thresholding, recolor black to green, make
     * all non-green pixels transparent, then paste the result at the box's top-left corner onto a
     * transparent canvas the size of the input bitmap. Any exception is swallowed and nothing is
     * drawn.
     */
    @SuppressWarnings("all")
    public void HighlightText(Bitmap bitmapToProcess, Rect rect, Camera.CameraHardwareLevel cameraHardwareLevel, BaseSurface surfaceOverlay, GraphicOverlay viewOverlay, int width, int height)
    {
        try
        {
            Thread recThreadExt = new Thread(() -> {
                try
                {

                    Bitmap copiedCroppedBitmap = Imaging.CropBitmap(bitmapToProcess, rect);
                    Bitmap binarizedBitmap = Imaging.ConvertBlackAndWhite_AdaptiveThresholding(copiedCroppedBitmap);
                    Bitmap changedColoredBitmap = Imaging.changeColor(binarizedBitmap, Color.BLACK, Color.GREEN, 1);

                    Bitmap kucukMacunResmi = Imaging.replaceColorWithTransparentExceptGreen(changedColoredBitmap);
                    // ARGB_8888 gives the canvas an alpha channel, so everything outside the green
                    // text stays see-through.
                    Bitmap transparentResimBitmap = Bitmap.createBitmap(bitmapToProcess.getWidth(), bitmapToProcess.getHeight(), Bitmap.Config.ARGB_8888);
                    // Pasting at rect.left and rect.top puts the green text at the same spot it
                    // occupies in the full working bitmap.
                    Bitmap bitmap = Imaging.mergeBitmaps(transparentResimBitmap, kucukMacunResmi, rect.left, rect.top);

                    // Checked after the image work, so a highlight finished after a success is not
                    // added.
                    if (work == true)
                    {
                        if (cameraHardwareLevel == Camera.CameraHardwareLevel.UpToDate)
                        {
                            // Newer camera hardware draws through the surface overlay.
                            Surface_ImageGraphic imageGraphic = new Surface_ImageGraphic(bitmap);
                            surfaceOverlay.add(imageGraphic);
                        }
                        else
                        {
                            View_ImageGraphic imageGraphic = new View_ImageGraphic(viewOverlay, bitmap);
                            viewOverlay.add(imageGraphic);
                            // postInvalidate is used because this runs off the UI thread, and it
                            // triggers a redraw of the view overlay.
                            viewOverlay.postInvalidate();
                        }
                    }

                }
                catch (Exception e)
                {
                }
            });
            recThreadExt.start();

        }
        catch (Exception e)
        {
        }

    }
    @Override
    public Size getDefaultTargetResolution()
    {
        // Reports 1280 by 720 to CameraX as this analyzer's default target resolution.
        return new Size(1280, 720);
    }

    /**
     * Called on the UI thread with a mutable full-size copy of the frame and the Tckn from the
     * successful card check.
     */
    public interface Scan_SuccessListener
    {
        void onScanResult_SuccessCallback(Bitmap bitmap, String tckn);
    }

    /**
     * Failure counterpart of Scan_SuccessListener; its callback takes no arguments, and an
     * instance is taken by the constructor.
     */
    public interface Scan_FailedListener
    {
        void onScanResult_FailedCallback();
    }
}
