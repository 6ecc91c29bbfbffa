/*
 * Reads camera frames from either of two sources, CameraX image analysis through analyze or
 * CameraView frame processing through process, and searches them for a card with the text
 * recognition engine chosen at construction. Each frame becomes a bitmap: a full-size copy is kept
 * in originalBitmap and a downscaled copy in bitmapToProcess is sent to recognition. Helpers then
 * decides whether a text region can be highlighted and, once enough such frames come in a row,
 * whether a card is present. Every path shares the highlight streak, the frame counter and the
 * work flag, and clears work after the first success so that later frames and results are dropped.
 * The success listener gets a copy of the full-size bitmap and the Tckn value on the UI thread,
 * and ReleaseResources must be called to close whichever engine was created.
 */
package com.aldarex.arktckk.layout.frontside.analyzer;

import android.annotation.SuppressLint;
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

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.view.PreviewView;

import com.aldarex.arkcore.Camera;
import com.aldarex.arkcore.Imaging;
import com.aldarex.arkcore.ML_KIT_Version;
import com.aldarex.arkcore.Other;
import com.aldarex.arktcnc.frontside.analyzer.structs.IsCanHighlight_Google_Result;
import com.aldarex.arktcnc.frontside.analyzer.structs.IsCanHighlight_Huawei_Result;
import com.aldarex.arktcnc.frontside.analyzer.structs.IsIdCardPresent_Result;
import com.aldarex.arktckk.layout.backside.overlays.surfaceview.BaseSurface;
import com.aldarex.arktckk.layout.backside.overlays.surfaceview.Surface_ImageGraphic;
import com.aldarex.arktckk.layout.backside.overlays.view.GraphicOverlay;
import com.aldarex.arktckk.layout.backside.overlays.view.View_ImageGraphic;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.huawei.hmf.tasks.OnSuccessListener;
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
 * Implements both camera interfaces so that one instance can serve either pipeline; analyze and
 * process repeat the same recognition and streak logic, but each converts frames and guards
 * concurrency in its own way.
 */
public class ImageAnalyzer implements ImageAnalysis.Analyzer, FrameProcessor
{
    private static final String Logtag = "ImageAnalyzer";

    /**
     * Used to post the mask change and the success callback to the UI thread, and to give the
     * start voice a context.
     */
    private final Activity ownerActivity;
    /**
     * Covers the preview at startup and is hidden once the third frame arrives, in analyze or in
     * process.
     */
    private final View blackMaskView;
    private final Scan_SuccessListener scan_SuccessListener;
    private final Scan_FailedListener scan_FailedListener;
    /**
     * Only its size is read, as the highlight target size in the analyze path; the process path
     * uses camera1_preview_view instead.
     */
    private final PreviewView previewView;
    /**
     * Receives highlight graphics when the hardware level is UpToDate; the analyze path also
     * clears it before each result.
     */
    private final BaseSurface surfaceOverlay;
    private final Camera.CameraHardwareLevel cameraHardwareLevel;
    /**
     * Receives highlight graphics on any other hardware level; the process path clears it before
     * each result.
     */
    private final GraphicOverlay viewOverlay;
    private final CameraView camera1_preview_view;
    /**
     * Fixed at construction and decides which engine field is created and which branch of analyze
     * and process runs; for any other value neither branch runs and frames are only counted.
     */
    private final ML_KIT_Version ml_kit_version;
    /**
     * Number of highlightable frames in a row that must be seen before the card check runs at all.
     */
    private final int higlightLimit = 3;
    /**
     * highlightCount is the current streak of highlightable frames and drops to 0 on any frame
     * without one; frameCount stops changing once it reaches 3.
     */
    private int highlightCount, frameCount;

    /**
     * Created only for the HUAWEI version and left null otherwise.
     */
    private MLTextAnalyzer huawei_MLTextAnalyzer;
    /**
     * Created only for the Google version and left null otherwise.
     */
    private TextRecognizer google_TextRecognizer;
    /**
     * Overwritten by every processed frame with the downscaled image that went to recognition;
     * highlighting copies it again so the highlight thread gets a bitmap of its own.
     */
    private Bitmap bitmapToProcess;
    /**
     * Full-size copy taken before downscaling; the success listener receives a further copy of it,
     * not this instance.
     */
    private Bitmap originalBitmap;
    /**
     * Used only by process, where it lets a single recognition run at a time; each success or
     * failure handler sets it back to false.
     */
    private boolean isAlreadyWorking;
    /**
     * True from construction until the first success. Every entry point and result handler checks
     * it, and HighlightText checks it again before it adds an overlay.
     */
    public boolean work;

    public interface Scan_SuccessListener
    {
        void onScanResult_SuccessCallback(Bitmap bm_original, String tckn);
    }

    public interface Scan_FailedListener
    {
        void onScanResult_FailedCallback();
    }

    /**
     * Stores the collaborators, builds only the recognition engine that matches ml_kit_version,
     * and can start a voice clip; frames are accepted from the moment it returns, because work is
     * set true here.
     */
    public ImageAnalyzer(Scan_SuccessListener scan_SuccessListener,
                         Scan_FailedListener scan_FailedListener,
                         PreviewView previewView,
                         Activity ownerActivity,
                         BaseSurface surfaceOverlay,
                         GraphicOverlay viewOverlay,
                         Camera.CameraHardwareLevel cameraHardwareLevel,
                         View blackMaskView,
                         ML_KIT_Version ml_kit_version,
                         CameraView camera1_preview_view,
                         boolean ShouldPlayStartVoice,
                         int startVoiceRawResID)
    {
        Log.i(Logtag, "Constructor called.");
        this.highlightCount = 0;
        this.frameCount = 0;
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

        // The Huawei analyzer is built from a local text setting with a fixed OCR mode and
        // language.
        if (ml_kit_version == ML_KIT_Version.HUAWEI)
        {
            MLLocalTextSetting setting = new MLLocalTextSetting.Factory().setOCRMode(1)
                    .setLanguage("rm")
                    .create();

            huawei_MLTextAnalyzer = MLAnalyzerFactory.getInstance().getLocalTextAnalyzer(setting);
        }

        if (ml_kit_version == ML_KIT_Version.Google)
        {
            google_TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        }

        // Both gates start open: frames are processed and, in process, the first frame can start
        // recognition.
        this.work = true;
        this.isAlreadyWorking = false;

        // The clip is played through Other with the application context and 2000 as its last
        // argument.
        if (ShouldPlayStartVoice)
        {
            Other.playActionVoice(ownerActivity.getApplicationContext(), startVoiceRawResID, 2000);
        }
    }

    /**
     * Reports 1280x720 as the preferred analysis resolution to CameraX.
     */
    @Override
    public Size getDefaultTargetResolution()
    {
        return new Size(1280, 720);
    }

    /**
     * CameraX entry point. Every path that returns must close imageProxy, because CameraX sends no
     * further frames to the analyzer until the current one is closed; for this reason the
     * recognition handlers close it and not this method.
     */
    @SuppressLint("UnsafeExperimentalUsageError")
    @Override
    public void analyze(ImageProxy imageProxy)
    {
        Log.i(Logtag, "New frame received.");

        // Frames one and two only raise the counter; on the third the counter becomes 3 and the
        // mask is hidden. After that neither branch matches, so the mask is hidden only once (0
        // becomes 1, 1 becomes 2, 2 becomes 3 and the mask hides).
        if (frameCount == 0 || frameCount == 1)
        {
            frameCount += 1;
        }
        else if (frameCount == 2)
        {
            frameCount += 1;
            //Black mask işlemini kaldırıyoruz.
            ownerActivity.runOnUiThread(() ->
            {
                Log.i(Logtag, "analyze -> FrameCount reached to 2. Setting BlackMaskView visibility to Gone");
                // Visibility changes must run on the UI thread, and analyze runs on the CameraX
                // executor.
                blackMaskView.setVisibility(View.GONE);
            });
        }

        // Checked after the counter, so the mask is still removed even if work is already false.
        if (!this.work)
        {
            Log.i(Logtag, "Work false! Skipping this frame.");
            // Closing here keeps CameraX delivering frames while processing is switched off.
            imageProxy.close();
            return;
        }

        // The frame is rotated first. The full-size copy is taken before downscaling, so the
        // success callback gets the larger image and recognition works on one whose larger side is
        // limited by 500.
        this.bitmapToProcess = Imaging.ConvertMlKitImageToBitmap(imageProxy);
        this.bitmapToProcess = Imaging.rotateBitmap(this.bitmapToProcess, -90);
        Bitmap clonedOriginal = this.bitmapToProcess.copy(bitmapToProcess.getConfig(), true);
        this.originalBitmap = clonedOriginal;
        this.bitmapToProcess = Imaging.downscaleToMaxAllowedDimension(this.bitmapToProcess, 500);

        if (this.ml_kit_version == ML_KIT_Version.Google)
        {
            Log.i(Logtag, "Using Google ML Kit for text processing.");
            // Rotation 0 is given because the bitmap was already rotated above.
            InputImage mlKitImage = InputImage.fromBitmap(this.bitmapToProcess, /* rotationDegree */ 0);
            // Recognition is asynchronous, so imageProxy stays open until one of the two listeners
            // below closes it.
            google_TextRecognizer.process(mlKitImage)
                    .addOnSuccessListener(visionText ->
                    {
                        // A result can arrive after another frame has reported success; it is
                        // dropped here, and its proxy is closed.
                        if (!this.work)
                        {
                            Log.i(Logtag, "onSuccess -> Work false. Skipping this result.");
                            imageProxy.close();
                            return;
                        }

                        // The result is handled on a new thread, so the listener returns at once;
                        // the finally block closes the proxy whether the handling succeeds or
                        // throws.
                        new Thread()
                        {
                            @Override
                            public void run()
                            {
                                try
                                {
                                    // Removes the previous frame's highlight before this frame's
                                    // highlight, if any, is added.
                                    surfaceOverlay.clear();
                                    List<Text.TextBlock> blocks = visionText.getTextBlocks();
                                    IsCanHighlight_Google_Result google_result = Helpers.IsCanHighlight_Google(blocks);
                                    if (google_result.IsCanHighlight)
                                    {
                                        // The target size is the CameraX preview view's current
                                        // size, read at the moment this thread runs.
                                        HighlightText(bitmapToProcess.copy(bitmapToProcess.getConfig(), bitmapToProcess.isMutable()), google_result.HighlightBoundingBox, cameraHardwareLevel, surfaceOverlay, viewOverlay, previewView.getWidth(), previewView.getHeight());
                                        // The streak grows only on consecutive highlightable
                                        // frames; one miss resets it to 0.
                                        highlightCount += 1;
                                    }
                                    else
                                    {
                                        highlightCount = 0;
                                    }

                                    // The card check runs once the streak reaches the limit,
                                    // which is the third highlightable frame in a row, and on
                                    // every further one. A frame with no highlight resets the
                                    // streak to 0.
                                    if (highlightCount >= higlightLimit)
                                    {
                                        // The card test runs on the same text blocks that produced
                                        // the highlight.
                                        IsIdCardPresent_Result r = Helpers.IsIdCardPresent_Google(blocks);
                                        if (r.IsCardPresent)
                                        {
                                            Log.i(Logtag, "Success!!!!");

                                            // The listener is notified only while work is still
                                            // true. Work is then cleared either way, so every
                                            // later frame and result is skipped.
                                            if (work)
                                            {
                                                ownerActivity.runOnUiThread(() ->
                                                {
                                                    if (scan_SuccessListener != null)
                                                    {
                                                        // The listener gets its own copy of the full-size
                                                        // bitmap, since the field is replaced by the next
                                                        // processed frame.
                                                        scan_SuccessListener.onScanResult_SuccessCallback(originalBitmap.copy(originalBitmap.getConfig(), true), r.Tckn);
                                                    }
                                                });
                                            }
                                            work = false;
                                        }
                                    }
                                }
                                catch (Exception ex)
                                {
                                    // The exception is only logged, and the finally block still
                                    // closes the proxy.
                                    Log.e(Logtag, "onSuccess exception : '" + ex.getMessage() + "'");
                                }
                                finally
                                {
                                    imageProxy.close();
                                }
                            }
                        }.start();
                    })
                    .addOnFailureListener(e ->
                    {
                        // On a recognition failure the frame is dropped and closed, and the streak
                        // is left as it was.
                        Log.e(Logtag, "addOnFailureListener Exception : '" + e.getMessage() + "'");
                        imageProxy.close();
                    });

            // Return keeps the Huawei branch from running as well.
            return;
        }

        // Same flow as the Google branch, using the Huawei analyzer and block types.
        if (this.ml_kit_version == ML_KIT_Version.HUAWEI)
        {
            Log.i(Logtag, "Using Huawei ML Kit for text processing.");
            // Built from the same downscaled, already rotated bitmap.
            MLFrame mlFrame = MLFrame.fromBitmap(this.bitmapToProcess);

            this.huawei_MLTextAnalyzer.asyncAnalyseFrame(mlFrame)
                    .addOnSuccessListener(new OnSuccessListener<MLText>()
                    {
                        @Override
                        public void onSuccess(MLText result)
                        {
                            // Late results after a success are dropped and their proxy is closed,
                            // as in the Google branch.
                            if (!work)
                            {
                                Log.i(Logtag, "onSuccess -> Work false. Skipping this result.");
                                imageProxy.close();
                                return;
                            }

                            // Handled on a new thread that closes the proxy in its finally block.
                            new Thread()
                            {
                                @Override
                                public void run()
                                {
                                    try
                                    {
                                        surfaceOverlay.clear();
                                        List<MLText.Block> blocks = result.getBlocks();
                                        // r gives the highlight decision and box for the Huawei
                                        // blocks.
                                        IsCanHighlight_Huawei_Result r = Helpers.IsCanHighlight_Huawei(blocks);

                                        if (r.IsCanHighlight)
                                        {
                                            HighlightText(bitmapToProcess.copy(bitmapToProcess.getConfig(), bitmapToProcess.isMutable()), r.HighlightBoundingBox, cameraHardwareLevel, surfaceOverlay, viewOverlay, previewView.getWidth(), previewView.getHeight());
                                            highlightCount += 1;
                                        }
                                        else
                                        {
                                            highlightCount = 0;
                                        }

                                        // Same threshold as the Google branch: the card check runs
                                        // on the third highlightable frame in a row and on each
                                        // one after.
                                        if (highlightCount >= higlightLimit)
                                        {
                                            IsIdCardPresent_Result HuaweiHighlightResult = Helpers.IsIdCardPresent_Huawei(blocks);
                                            if (HuaweiHighlightResult.IsCardPresent)
                                            {
                                                Log.i(Logtag, "Success!!!!");
                                                // Notify only while work is true, then clear it so
                                                // all later input is ignored.
                                                if (work)
                                                {
                                                    ownerActivity.runOnUiThread(() ->
                                                    {
                                                        if (scan_SuccessListener != null)
                                                        {
                                                            scan_SuccessListener.onScanResult_SuccessCallback(originalBitmap.copy(originalBitmap.getConfig(), true), HuaweiHighlightResult.Tckn);
                                                        }
                                                    });
                                                }
                                                work = false;
                                            }
                                        }
                                    }
                                    catch (Exception ex)
                                    {
                                        // Only a fixed message is logged here, without the
                                        // exception text.
                                        Log.e(Logtag, "onSuccess exception");
                                    }
                                    finally
                                    {
                                        imageProxy.close();
                                    }
                                }
                            }.start();
                        }
                    })
                    .addOnFailureListener(e ->
                    {
                        Log.e(Logtag, "addOnFailureListener onFailure Exception : '" + e.getMessage() + "'");
                        // The failed frame is closed so CameraX can deliver the next one.
                        imageProxy.close();
                    });

            return;
        }
    }

    /**
     * CameraView entry point. Only NV21 frames backed by a byte array are handled; any other frame
     * is skipped before the counter moves.
     */
    @Override
    public void process(Frame frame)
    {
        if (frame.getFormat() != ImageFormat.NV21 || frame.getDataClass() != byte[].class)
        {
            Log.e(Logtag, "Not processing this frame. Either imageFormat is not NV21 or frame's dataClass is not byte array");
            return;
        }

        Log.i(Logtag, "New frame received.");

        // Same three-frame counter as in analyze; the mask is hidden once, when the counter goes
        // from 2 to 3.
        if (frameCount == 0 || frameCount == 1)
        {
            frameCount += 1;
        }
        else if (frameCount == 2)
        {
            frameCount += 1;
            //Black mask işlemini kaldırıyoruz.
            ownerActivity.runOnUiThread(() ->
            {
                Log.i(Logtag, "analyze -> FrameCount reached to 2. Setting BlackMaskView visibility to Gone");
                blackMaskView.setVisibility(View.GONE);
            });
        }

        // Unlike analyze, nothing here has to be closed; the method just returns.
        if (!this.work)
        {
            Log.i(Logtag, "Work false! Skipping this frame.");
            return;
        }

        //Skip frames while the previous one is still being recognized.
        if (this.isAlreadyWorking)
        {
            Log.i(Logtag, "Already working. Skipping this frame.");
            return;
        }

        // Set before conversion starts; every success and failure handler below resets it, so the
        // gate reopens after each recognition attempt.
        this.isAlreadyWorking = true;

        // The NV21 bytes are compressed to JPEG at quality 100 over the whole frame rectangle and
        // then decoded, which turns them into a Bitmap.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        YuvImage yuv = new YuvImage((byte[]) frame.getData(), ImageFormat.NV21, frame.getSize().getWidth(), frame.getSize().getHeight(), null);
        yuv.compressToJpeg(new Rect(0, 0, frame.getSize().getWidth(), frame.getSize().getHeight()), 100, out);

        byte[] imageBytes = out.toByteArray();
        this.bitmapToProcess = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

        // The decoded image is converted to a mutable RGB_565 copy. No rotation is done in this
        // path, unlike analyze.
        this.bitmapToProcess = (this.bitmapToProcess).copy(Bitmap.Config.RGB_565, true);
        Bitmap clonedOriginal = this.bitmapToProcess.copy(bitmapToProcess.getConfig(), true);
        this.originalBitmap = clonedOriginal;

        // The full-size copy is kept above; recognition gets an image whose larger side is limited
        // by 400 here, not the 500 used in analyze.
        this.bitmapToProcess = Imaging.downscaleToMaxAllowedDimension(this.bitmapToProcess, 400);

        if (this.ml_kit_version == ML_KIT_Version.Google)
        {
            Log.i(Logtag, "Using Google ML Kit for text processing.");
            // Rotation 0 is given, matching the unrotated bitmap.
            InputImage mlKitImage = InputImage.fromBitmap(this.bitmapToProcess, /* rotationDegree */ 0);
            google_TextRecognizer.process(mlKitImage)
                    .addOnSuccessListener(text ->
                    {
                        // Here the result is handled directly in the listener rather than on a new
                        // thread; the finally block reopens the isAlreadyWorking gate on every
                        // exit, including the early return.
                        try
                        {
                            if (!this.work)
                            {
                                Log.i(Logtag, "onSuccess -> Work false. Skipping this result.");
                                return;
                            }

                            // This path clears the view overlay rather than the surface overlay
                            // before highlighting.
                            viewOverlay.clear();
                            List<Text.TextBlock> blocks = text.getTextBlocks();
                            IsCanHighlight_Google_Result r = Helpers.IsCanHighlight_Google(blocks);
                            if (r.IsCanHighlight)
                            {
                                // The target size is the CameraView's size instead of the CameraX
                                // preview view's.
                                HighlightText(bitmapToProcess.copy(bitmapToProcess.getConfig(), bitmapToProcess.isMutable()), r.HighlightBoundingBox, cameraHardwareLevel, surfaceOverlay, viewOverlay, camera1_preview_view.getWidth(), camera1_preview_view.getHeight());
                                highlightCount += 1;
                            }
                            else
                            {
                                highlightCount = 0;
                            }

                            // A streak of three highlightable frames in a row is needed before the
                            // card check runs.
                            if (highlightCount >= higlightLimit)
                            {
                                IsIdCardPresent_Result google_result = Helpers.IsIdCardPresent_Google(blocks);
                                if (google_result.IsCardPresent)
                                {
                                    Log.i(Logtag, "Success!!!!");

                                    // Notify only while work is true; work is then cleared so
                                    // later results are skipped.
                                    if (work)
                                    {
                                        ownerActivity.runOnUiThread(() ->
                                        {
                                            if (scan_SuccessListener != null)
                                            {
                                                scan_SuccessListener.onScanResult_SuccessCallback(originalBitmap.copy(originalBitmap.getConfig(), true), google_result.Tckn);
                                            }
                                        });
                                    }
                                    work = false;
                                }
                            }
                        }
                        catch (Exception ex)
                        {
                            Log.e(Logtag, "onSuccess exception : '" + ex.getMessage() + "'");
                        }
                        finally
                        {
                            // Runs after success, failure inside the handler, or the early return,
                            // so process accepts a new frame afterwards.
                            this.isAlreadyWorking = false;
                        }
                    })
                    .addOnFailureListener(e ->
                    {
                        Log.e(Logtag, "addOnFailureListener Exception : '" + e.getMessage() + "'");
                        // A recognition failure reopens the gate so the next frame can be tried;
                        // the streak is left as it was.
                        this.isAlreadyWorking = false;
                    });

            return;
        }

        if (this.ml_kit_version == ML_KIT_Version.HUAWEI)
        {
            Log.i(Logtag, "Using Huawei ML Kit for text processing.");
            // The Huawei engine gets the same downscaled, unrotated bitmap.
            MLFrame mlFrame = MLFrame.fromBitmap(this.bitmapToProcess);

            this.huawei_MLTextAnalyzer.asyncAnalyseFrame(mlFrame)
                    .addOnSuccessListener(new OnSuccessListener<MLText>()
                    {
                        @Override
                        public void onSuccess(MLText text)
                        {
                            try
                            {
                                // Returning here still reaches the finally block, which reopens
                                // the gate.
                                if (!work)
                                {
                                    Log.i(Logtag, "onSuccess -> Work false. Skipping this result.");
                                    return;
                                }

                                viewOverlay.clear();
                                List<MLText.Block> blocks = text.getBlocks();
                                // r gives the highlight decision and box for the Huawei blocks.
                                IsCanHighlight_Huawei_Result r = Helpers.IsCanHighlight_Huawei(blocks);
                                if (r.IsCanHighlight)
                                {
                                    HighlightText(bitmapToProcess.copy(bitmapToProcess.getConfig(), bitmapToProcess.isMutable()), r.HighlightBoundingBox, cameraHardwareLevel, surfaceOverlay, viewOverlay, camera1_preview_view.getWidth(), camera1_preview_view.getHeight());
                                    highlightCount += 1;
                                }
                                else
                                {
                                    highlightCount = 0;
                                }

                                // Card presence is checked on every frame from the one where the
                                // streak reaches the limit.
                                if (highlightCount < higlightLimit)
                                {
                                    // Below the limit the result ends here; the finally block
                                    // still resets isAlreadyWorking.
                                    return;
                                }

                                // Runs only when the streak has reached the limit.
                                IsIdCardPresent_Result HuaweiHighlightResult = Helpers.IsIdCardPresent_Huawei(blocks);
                                if (!HuaweiHighlightResult.IsCardPresent)
                                {
                                    // No card yet: the streak is kept, so the next highlightable
                                    // frame runs this check again.
                                    return;
                                }

                                Log.i(Logtag, "Success!!!!");
                                // Notify only while work is true, then clear it, so every later
                                // frame is skipped in process.
                                if (work)
                                {
                                    ownerActivity.runOnUiThread(() ->
                                    {
                                        if (scan_SuccessListener != null)
                                        {
                                            scan_SuccessListener.onScanResult_SuccessCallback(originalBitmap.copy(originalBitmap.getConfig(), true), HuaweiHighlightResult.Tckn);
                                        }
                                    });
                                }
                                work = false;
                            }
                            catch (Exception ex)
                            {
                                Log.e(Logtag, "onSuccess exception");
                            }
                            finally
                            {
                                // Reopens the gate whatever path the handler took.
                                isAlreadyWorking = false;
                            }
                        }
                    })
                    .addOnFailureListener(e ->
                    {
                        Log.e(Logtag, "addOnFailureListener onFailure Exception : '" + e.getMessage() + "'");
                        // A failed recognition reopens the gate so the next frame is processed.
                        isAlreadyWorking = false;
                    });

            return;
        }
    }

    /**
     * The Huawei analyzer is stopped and the Google recognizer is closed here. The Huawei stop can
     * throw IOException, which is logged and not rethrown.
     */
    public void ReleaseResources()
    {
        Log.i(Logtag, "ReleaseResources is called.");

        // Each branch releases only the engine that the constructor created for the chosen
        // version.
        if (this.ml_kit_version == ML_KIT_Version.Google && google_TextRecognizer != null)
        {
            google_TextRecognizer.close();
        }

        if (this.ml_kit_version == ML_KIT_Version.HUAWEI)
        {
            try
            {
                if (huawei_MLTextAnalyzer != null)
                {
                    Log.i(Logtag, "huawei_MLTextAnalyzer is not null. Stopping it.");
                    huawei_MLTextAnalyzer.stop();
                }
                else
                {
                    Log.i(Logtag, "huawei_MLTextAnalyzer is null. Not stopping it.");
                }
            }
            catch (IOException e)
            {
                Log.e(Logtag, "ReleaseResources Exception : '" + e.getMessage() + "'");
            }

        }
    }

    /**
     * Only stops media playback; work and the recognition engines are left as they are, so frames
     * keep being processed.
     */
    public void stop()
    {
        //Stops any playing voice.
        Other.stopMedia();
    }

    /**
     * Starts a background thread that builds a highlight image of the input bitmap's size and adds
     * it to one overlay; the method returns right away, and any failure is dropped without
     * logging.
     */
    public void HighlightText(Bitmap originalBitmap,Rect HighlightBoundingBox, Camera.CameraHardwareLevel cameraHardwareLevel, BaseSurface surfaceOverlay, GraphicOverlay viewOverlay, int previewViewWidth, int previewViewHeight)
    {
        try
        {
            //Highlighting is performed on a background thread.
            new Thread(() ->
            {
                try
                {
                    // The text region is cut out, reduced to black and white, its black pixels
                    // turned green, and every other pixel made transparent, so only the text
                    // strokes stay visible.
                    Bitmap bitmap_1 = Imaging.CropBitmap(originalBitmap, HighlightBoundingBox);
                    bitmap_1 = Imaging.ConvertBlackAndWhite_AdaptiveThresholding(bitmap_1);
                    bitmap_1 = Imaging.changeColor(bitmap_1, Color.BLACK, Color.GREEN, 1);
                    bitmap_1 = Imaging.replaceColorWithTransparentExceptGreen(bitmap_1);

                    // A blank ARGB_8888 canvas of the input bitmap's size, with the green strokes
                    // pasted at the box's top-left corner so they sit where the text was found.
                    Bitmap bitmap_2 = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    bitmap_2 = Imaging.mergeBitmaps(bitmap_2, bitmap_1, HighlightBoundingBox.left, HighlightBoundingBox.top);

                    // The height is given before the width; the canvas is still unrotated here and
                    // is turned 90 degrees on the next line, centred at 0.5, 0.5.
                    bitmap_2 = Imaging.crop(bitmap_2, previewViewHeight, previewViewWidth, 0.5f, 0.5f);

                    bitmap_2 = Imaging.rotateBitmap(bitmap_2, 90);

                    // Checked late so that no highlight is added once a success has cleared work,
                    // even if this thread started before that.
                    if (this.work)
                    {
                        // UpToDate hardware draws on the surface overlay; every other level uses
                        // the view overlay.
                        if (cameraHardwareLevel == Camera.CameraHardwareLevel.UpToDate)
                        {
                            surfaceOverlay.add(new Surface_ImageGraphic(bitmap_2));
                        }
                        else
                        {
                            viewOverlay.add(new View_ImageGraphic(viewOverlay, bitmap_2));
                            // postInvalidate is needed because this runs off the UI thread, where
                            // invalidate cannot be called.
                            viewOverlay.postInvalidate();
                        }
                    }
                }
                catch (Exception e)
                {

                }
            }).start();
        }
        catch (Exception e)
        {

        }

    }

}
