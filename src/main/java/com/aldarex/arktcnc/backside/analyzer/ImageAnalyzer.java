/*
 * Turns camera frames into text-recognition results and reports a full-resolution capture once an
 * ID card is judged present. Frames arrive either from CameraX through analyze or from a
 * CameraView frame processor through process, and text is read by Google ML Kit or Huawei ML Kit,
 * chosen at construction. Each frame is kept as a full-size copy in originalBitmap while a
 * downscaled copy goes to the recognizer. When Helpers says the text blocks can be highlighted,
 * HighlightText draws the region as a green overlay, and from the third such frame in a row
 * Helpers checks for a card. On success the listener gets a copy on the UI thread and the public
 * work flag turns false, so later frames are skipped; ReleaseResources stops the Huawei analyzer.
 */
package com.aldarex.arktcnc.backside.analyzer;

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
import com.aldarex.arktcnc.backside.analyzer.structs.IsCanHighlight_Google_Result;
import com.aldarex.arktcnc.backside.analyzer.structs.IsCanHighlight_Huawei_Result;
import com.aldarex.arktcnc.backside.overlays.surfaceview.BaseSurface;
import com.aldarex.arktcnc.backside.overlays.surfaceview.Surface_ImageGraphic;
import com.aldarex.arktcnc.backside.overlays.view.GraphicOverlay;
import com.aldarex.arktcnc.backside.overlays.view.View_ImageGraphic;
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
 * Serves both camera stacks with one object, so frameCount, highlightCount, work and the two
 * bitmaps are shared by whichever entry point is being driven.
 */
public class ImageAnalyzer implements ImageAnalysis.Analyzer, FrameProcessor {

    private static final String Logtag = "ImageAnalyzer";

    /**
     * Read only in HighlightText: UpToDate sends highlights to the surface overlay, any other
     * level to the view overlay.
     */
    private final Camera.CameraHardwareLevel cameraHardwareLevel;
    /**
     * Used only by the process path, and only for its width and height.
     */
    private final CameraView camera1_preview_view;
    /**
     * Used only by the analyze path, and only for its width and height.
     */
    private final PreviewView previewView;
    /**
     * The analyze path clears this overlay before each decision, while the process path clears
     * viewOverlay instead.
     */
    private final BaseSurface surfaceOverlay;
    private final GraphicOverlay viewOverlay;
    /**
     * Hidden once by the frame counting, on the third frame either entry point receives.
     */
    private final View blackMaskView;
    private final Activity ownerActivity;
    private final ML_KIT_Version ml_kit_version;

    /**
     * May be null; each call site checks it before posting the result.
     */
    private final Scan_SuccessListener scan_SuccessListener;
    private final Scan_FailedListener scan_FailedListener;

    /**
     * Used only by process, to keep at most one recognition in flight; frames that arrive while it
     * is true are dropped.
     */
    private boolean isAlreadyWorking;

    /**
     * Downscaled copy of the latest frame. The async recognition callbacks read this field when
     * they run rather than a per-frame local.
     */
    private Bitmap bitmapToProcess;
    /**
     * Full-size mutable copy taken before downscaling; each success callback receives a further
     * copy of it, not this instance.
     */
    private Bitmap originalBitmap;

    /**
     * Public switch: frames and results are skipped while it is false, and success sets it false.
     */
    public  boolean work;

    public interface Scan_SuccessListener {
        void onScanResult_SuccessCallback(Bitmap resultBitmap);
    }

    public interface Scan_FailedListener {
        void onScanResult_FailedCallback();
    }

    /**
     * Counts 0 → 1 → 2 → 3 and then stops, because no branch matches 3, so the mask is hidden
     * exactly once.
     */
    private int frameCount = 0;
    
    /**
     * Number of consecutive frames whose text qualified for highlighting; any non-qualifying frame
     * resets it to 0.
     */
    private int highlightCount = 0;
    private final int higlightLimit = 3;
    /**
     * Created only in HUAWEI mode and reused for every frame; stays null for Google, where a
     * recognizer is made per frame.
     */
    private MLTextAnalyzer huawei_MLTextAnalyzer;
    
    public ImageAnalyzer(
            Scan_SuccessListener scan_SuccessListener,
            Scan_FailedListener scan_FailedListener,
            PreviewView previewView,
            Activity ownerActivity,
            BaseSurface cameraSurfaceView,
            GraphicOverlay cameraViewOverlay,
            Camera.CameraHardwareLevel cameraHardwareLevel,
            View blackMask,
            ML_KIT_Version ml_kit_version,
            CameraView camera1_preview_view) {
        Log.i(Logtag,"Constructor called.");
        this.blackMaskView = blackMask;
        this.ownerActivity = ownerActivity;
        this.scan_SuccessListener = scan_SuccessListener;
        this.scan_FailedListener = scan_FailedListener;
        this.previewView = previewView;
        this.surfaceOverlay = cameraSurfaceView;
        this.viewOverlay = cameraViewOverlay;
        this.cameraHardwareLevel = cameraHardwareLevel;
        this.ml_kit_version = ml_kit_version;
        this.camera1_preview_view = camera1_preview_view;
        
        // Built once here instead of per frame, so ReleaseResources has one analyzer to stop.
        if(ml_kit_version == ML_KIT_Version.HUAWEI) {
            
            MLLocalTextSetting setting = new MLLocalTextSetting.Factory()
                    .setOCRMode(1)
                    .setLanguage("rm")
                    .create();
            huawei_MLTextAnalyzer = MLAnalyzerFactory.getInstance().getLocalTextAnalyzer(setting);
        }
        
        // Frames are accepted from the first call on; isAlreadyWorking starts false so the first
        // process frame is not dropped.
        this.work = true;
        this.isAlreadyWorking = false;
    }

    /**
     * CameraX entry point. Every return path closes the ImageProxy, either directly or in a result
     * or failure listener, because CameraX delivers no further frame to this analyzer until the
     * previous one is closed.
     */
    @Override
    public void analyze(ImageProxy image) {
        Log.i(Logtag,"New frame received.");

        // The black mask is hidden once the third frame arrives.
        if(frameCount == 0 || frameCount == 1) {
            frameCount++;
        } else if (frameCount == 2) {
            frameCount++;

            ownerActivity.runOnUiThread(() -> {
                Log.i(Logtag,"analyze -> FrameCount reached to 2. Setting BlackMaskView visibility to Gone");
                blackMaskView.setVisibility(View.GONE);
            });
        }

        // The mask counting sits before this check, so the mask is still hidden while work is
        // false.
        if (!work) {
            Log.i(Logtag,"Work false! Skipping this frame.");

            image.close();
            return;
        }

        // Suppresses the lint check for experimental-API use on this conversion.
        @SuppressLint("UnsafeExperimentalUsageError")
        Bitmap imgBitmap = Imaging.ConvertMlKitImageToBitmap(image);
        
        bitmapToProcess = imgBitmap;

        // The copy is taken before downscaling, so the success callback gets the camera's full
        // resolution.
        originalBitmap = bitmapToProcess.copy(bitmapToProcess.getConfig(), true);

        // Recognition and the highlight crop both use this smaller bitmap, so the bounding boxes
        // returned by the recognizer are already in its coordinate space.
        bitmapToProcess = Imaging.downscaleToMaxAllowedDimension(bitmapToProcess,500);

        if(ml_kit_version == ML_KIT_Version.Google) {
            Log.i(Logtag,"Using Google ML Kit for text processing.");
            
            // Rotation 0 means the bitmap is given to ML Kit as already upright.
            InputImage inputImage = InputImage.fromBitmap(bitmapToProcess,0);
            
            // A new recognizer is created for each frame and closed by the complete listener once
            // that frame's task finishes.
            TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
            recognizer
                    .process(inputImage)
                    .addOnSuccessListener(visionText -> {
                        // Covers a result that arrives after another frame has already succeeded;
                        // the image must still be closed here.
                        if (!work) {
                            Log.i(Logtag,"onSuccess -> Work false. Skipping this result.");

                            image.close();
                            return;
                        }

                        // The decision runs on a fresh thread, and the image is closed in its
                        // finally, so CameraX sends the next frame only after this frame's
                        // decision.
                        Thread highlightThread = new Thread() {
                            public void run() {

                                try {
                                    surfaceOverlay.clear();
                                    List<Text.TextBlock> textBlocks = visionText.getTextBlocks();

                                    IsCanHighlight_Google_Result isCanHighlightResult = Helpers.IsCanHighlight_Google(textBlocks);
                                    if (isCanHighlightResult.IsCanHighlight) {
                                        
                                        // Passes its own copy of the downscaled frame, so the
                                        // highlight thread works on a bitmap separate from the
                                        // field that later frames reassign.
                                        HighlightText(
                                                bitmapToProcess.copy(bitmapToProcess.getConfig(), bitmapToProcess.isMutable()),
                                                isCanHighlightResult.HighlightBoundingBox,
                                                cameraHardwareLevel,
                                                surfaceOverlay,
                                                viewOverlay,
                                                previewView.getWidth(),
                                                previewView.getHeight()
                                        );
                                        
                                        highlightCount++;
                                    } else {
                                        highlightCount = 0;
                                    }

                                    Log.d("SERIFK", "HighlightCount: " + highlightCount + "  HighlightLimit: " + higlightLimit);
                                    // Example: qualifying, qualifying, miss, then three qualifying
                                    // frames give counts 1, 2, 0, 1, 2, 3, so the card check first
                                    // runs on the sixth frame.
                                    if(highlightCount >= higlightLimit) {
                                        // Highlightability alone is not enough; the same text
                                        // blocks must also pass the card test before success is
                                        // reported.
                                        if(Helpers.IsIdCardPresent_Google(textBlocks).IsCardPresent) {
                                            Log.i(Logtag,"Success!!!!");
                                            
                                            if (work) {
                                                // The listener runs on the UI thread and receives a
                                                // copy, so it cannot alter originalBitmap, which the
                                                // next frame will replace.
                                                ownerActivity.runOnUiThread(() -> {
                                                    if (scan_SuccessListener != null) {
                                                        scan_SuccessListener.onScanResult_SuccessCallback(originalBitmap.copy(originalBitmap.getConfig(), true));
                                                    }
                                                });
                                            }

                                            // Cleared after posting, so every later frame and
                                            // pending result returns early without a second
                                            // success.
                                            work = false;
                                        }
                                    }
                                } catch (Exception ex) {
                                    Log.e(Logtag,"onSuccess exception : '" + ex.getMessage() + "'");
                                } finally {
                                    // Runs on success, on a caught exception, and after a card is
                                    // found alike.
                                    image.close();
                                }
                            }
                        };

                        highlightThread.start();
                    })
                    .addOnFailureListener(e -> {
                        Log.e(Logtag,"addOnFailureListener Exception : '" + e.getMessage() + "'");
                        // Closing here too keeps a failed recognition from stalling the frame
                        // stream.
                        image.close();
                    })
                    .addOnCompleteListener(task -> recognizer.close());
        } else if(ml_kit_version == ML_KIT_Version.HUAWEI) {
            Log.i(Logtag,"Using Huawei ML Kit for text processing.");
            
            MLFrame frame = MLFrame.fromBitmap(bitmapToProcess);
            
            // Huawei path: the analyzer is shared across frames, so there is no per-frame close
            // listener as in the Google path.
            huawei_MLTextAnalyzer.asyncAnalyseFrame(frame).addOnSuccessListener(text -> {
                
                if (!work) {
                    Log.i(Logtag,"onSuccess -> Work false. Skipping this result.");

                    image.close();
                    return;
                }
                
                Thread highlightThread = new Thread() {
                    public void run() {

                        try {
                            surfaceOverlay.clear();
                            List<MLText.Block> textBlocks = text.getBlocks();

                            IsCanHighlight_Huawei_Result isCanHighlightResult = Helpers.IsCanHighlight_Huawei(textBlocks);
                            if (isCanHighlightResult.IsCanHighlight) {

                                HighlightText(
                                        bitmapToProcess.copy(bitmapToProcess.getConfig(), bitmapToProcess.isMutable()),
                                        isCanHighlightResult.HighlightBoundingBox,
                                        cameraHardwareLevel,
                                        surfaceOverlay,
                                        viewOverlay,
                                        previewView.getWidth(),
                                        previewView.getHeight()
                                );

                                highlightCount++;
                            } else {
                                highlightCount = 0;
                            }

                            // Uses >=, so once three consecutive frames qualify, every further
                            // qualifying frame re-checks for a card until one is found or a miss
                            // resets the count.
                            if(highlightCount >= higlightLimit) {
                                if(Helpers.IsIdCardPresent_Huawei(textBlocks).IsCardPresent) {
                                    Log.i(Logtag,"Success!!!!");

                                    if (work) {
                                        ownerActivity.runOnUiThread(() -> {
                                            if (scan_SuccessListener != null) {
                                                scan_SuccessListener.onScanResult_SuccessCallback(originalBitmap.copy(originalBitmap.getConfig(), true));
                                            }
                                        });
                                    }

                                    work = false;
                                }
                            }
                        } catch (Exception ex) {
                            Log.e(Logtag,"onSuccess exception");
                        } finally {
                            image.close();
                        }
                    }
                };

                highlightThread.start();
            }).addOnFailureListener(e -> {
                Log.e(Logtag,"addOnFailureListener onFailure Exception : '" + e.getMessage() + "'");
                image.close();
            });
        }
    }

    /**
     * Reports 1280×720, a 16:9 landscape size, as this analyzer's preferred resolution.
     */
    @Override
    public Size getDefaultTargetResolution() {
        return new Size(1280, 720);
    }

    /**
     * CameraView entry point. It has no image to close, so isAlreadyWorking serializes the work
     * instead: set before recognition and cleared in every success finally and failure listener.
     */
    @Override
    public void process(Frame frame) {
        // Only NV21 frames backed by a byte array are converted; all other frames are logged and
        // dropped without touching frameCount.
        if(frame.getFormat() == ImageFormat.NV21 && frame.getDataClass() == byte[].class) {

            Log.i(Logtag,"New frame received.");

            // The black mask is hidden once the third frame arrives.
            if(frameCount == 0 || frameCount == 1) {
                frameCount++;
            } else if (frameCount == 2) {
                frameCount++;

                ownerActivity.runOnUiThread(() -> {
                    Log.i(Logtag,"analyze -> FrameCount reached to 2. Setting BlackMaskView visibility to Gone");
                    blackMaskView.setVisibility(View.GONE);
                });
            }

            // Returns before isAlreadyWorking is set, so a stopped analyzer never leaves the guard
            // raised.
            if (!work) {
                Log.i(Logtag,"Work false! Skipping this frame.");
                return;
            }

            if(isAlreadyWorking) {
                Log.i(Logtag,"Already working. Skipping this frame.");
                return;
            } else {
                isAlreadyWorking = true;
            }

            ByteArrayOutputStream out = new ByteArrayOutputStream();

            // Converts NV21 to a Bitmap by compressing the whole frame to JPEG at quality 100 and
            // decoding it again.
            YuvImage yuvImage = new YuvImage((byte[])frame.getData(), ImageFormat.NV21, frame.getSize().getWidth(), frame.getSize().getHeight(), null);
            yuvImage.compressToJpeg(new Rect(0, 0, frame.getSize().getWidth(), frame.getSize().getHeight()), 100, out);

            byte[] imageBytes = out.toByteArray();
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

            // A mutable RGB_565 copy; originalBitmap inherits this config, so the success image is
            // RGB_565 in this path.
            bitmapToProcess = bitmap.copy(Bitmap.Config.RGB_565,true);

            originalBitmap = bitmapToProcess.copy(bitmapToProcess.getConfig(), true);

            // This path passes 400 as the size limit, compared with 500 in analyze.
            bitmapToProcess= Imaging.downscaleToMaxAllowedDimension(bitmapToProcess,400);

            if(ml_kit_version == ML_KIT_Version.Google) {
                
                Log.i(Logtag, "Using Google ML Kit for text processing.");

                InputImage inputImage = InputImage.fromBitmap(bitmapToProcess, 0);

                TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
                recognizer
                        .process(inputImage)
                        .addOnSuccessListener(text -> {


                            // Task listeners registered without an executor run on the main
                            // thread, so here the decision runs in the listener itself and only
                            // HighlightText moves work off-thread.
                            try {
                                if(work) {
                                    // This path clears the view overlay, while HighlightText may
                                    // still draw on the surface overlay when the hardware level is
                                    // UpToDate.
                                    viewOverlay.clear();
                                    List<Text.TextBlock> textBlocks = text.getTextBlocks();

                                    IsCanHighlight_Google_Result isCanHighlightResult = Helpers.IsCanHighlight_Google(textBlocks);
                                    if (isCanHighlightResult.IsCanHighlight) {

                                        // Passes the CameraView's size in place of the CameraX
                                        // PreviewView's.
                                        HighlightText(
                                                bitmapToProcess.copy(bitmapToProcess.getConfig(), bitmapToProcess.isMutable()),
                                                isCanHighlightResult.HighlightBoundingBox,
                                                cameraHardwareLevel,
                                                surfaceOverlay,
                                                viewOverlay,
                                                camera1_preview_view.getWidth(),
                                                camera1_preview_view.getHeight()
                                        );

                                        highlightCount++;
                                    } else {
                                        highlightCount = 0;
                                    }

                                    // As in the CameraX paths, every qualifying frame from the
                                    // third onward gets a card check.
                                    if (highlightCount >= higlightLimit) {
                                        if (Helpers.IsIdCardPresent_Google(textBlocks).IsCardPresent) {
                                            Log.i(Logtag, "Success!!!!");

                                            if (work) {
                                                ownerActivity.runOnUiThread(() -> {
                                                    if (scan_SuccessListener != null) {
                                                        scan_SuccessListener.onScanResult_SuccessCallback(originalBitmap.copy(originalBitmap.getConfig(), true));
                                                    }
                                                });
                                            }

                                            // After this, new frames return at the work check and
                                            // pending results take the skip branch.
                                            work = false;
                                        }
                                    }
                                } else {
                                    Log.i(Logtag, "onSuccess -> Work false. Skipping this result.");
                                }
                            } catch(Exception ex) {
                                Log.e(Logtag,"onSuccess exception : '" + ex.getMessage() + "'");
                            }
                            finally {
                                // Clearing the guard here is what lets the next frame start
                                // recognition, including when the checks above throw.
                                isAlreadyWorking = false;
                            }
                        })
                        .addOnFailureListener(e -> {
                            Log.e(Logtag,"addOnFailureListener Exception : '" + e.getMessage() + "'");
                            // Without this reset a single failed task would drop every later
                            // frame.
                            isAlreadyWorking = false;
                        })
                        .addOnCompleteListener(task -> recognizer.close());
            } else if (ml_kit_version == ML_KIT_Version.HUAWEI) {
                Log.i(Logtag,"Using Huawei ML Kit for text processing.");

                MLFrame huaweiFrame = MLFrame.fromBitmap(bitmapToProcess);

                huawei_MLTextAnalyzer.asyncAnalyseFrame(huaweiFrame).addOnSuccessListener(text -> {

                    try {
                        // The early return is inside the try, so the finally still clears
                        // isAlreadyWorking.
                        if(!work) {
                            Log.i(Logtag,"onSuccess -> Work false. Skipping this result.");
                            return;
                        }

                        viewOverlay.clear();
                        List<MLText.Block> textBlocks = text.getBlocks();

                        IsCanHighlight_Huawei_Result isCanHighlightResult = Helpers.IsCanHighlight_Huawei(textBlocks);
                        if (isCanHighlightResult.IsCanHighlight) {

                            HighlightText(
                                    bitmapToProcess.copy(bitmapToProcess.getConfig(), bitmapToProcess.isMutable()),
                                    isCanHighlightResult.HighlightBoundingBox,
                                    cameraHardwareLevel,
                                    surfaceOverlay,
                                    viewOverlay,
                                    camera1_preview_view.getWidth(),
                                    camera1_preview_view.getHeight()
                            );

                            highlightCount++;
                        } else {
                            highlightCount = 0;
                        }

                        if(highlightCount >= higlightLimit) {
                            if(Helpers.IsIdCardPresent_Huawei(textBlocks).IsCardPresent) {
                                Log.i(Logtag,"Success!!!!");

                                if (work) {
                                    ownerActivity.runOnUiThread(() -> {
                                        if (scan_SuccessListener != null) {
                                            scan_SuccessListener.onScanResult_SuccessCallback(originalBitmap.copy(originalBitmap.getConfig(), true));
                                        }
                                    });
                                }

                                work = false;
                            }
                        }
                    } catch (Exception ex) {
                        Log.e(Logtag,"onSuccess exception");
                    } finally {
                        isAlreadyWorking = false;
                    }
                }).addOnFailureListener(e -> {
                    Log.e(Logtag,"addOnFailureListener onFailure Exception : '" + e.getMessage() + "'");
                    isAlreadyWorking = false;
                });
            }
        }
        else {
            Log.e(Logtag,"Not processing this frame. Either imageFormat is not NV21 or frame's dataClass is not byte array");
        }
    }

    /**
     * Only the Huawei analyzer needs stopping; Google recognizers are closed per frame in their
     * complete listener. A failure to stop is logged and not rethrown.
     */
    public void ReleaseResources() {
        Log.i(Logtag,"ReleaseResources is called.");
        if(ml_kit_version == ML_KIT_Version.HUAWEI) {
            try {
                if (huawei_MLTextAnalyzer != null) {
                    Log.i(Logtag,"huawei_MLTextAnalyzer is not null. Stopping it.");
                    huawei_MLTextAnalyzer.stop();
                } else {
                    Log.i(Logtag,"huawei_MLTextAnalyzer is null. Not stopping it.");
                }
            } catch (IOException ex) {
                Log.e(Logtag,"ReleaseResources Exception : '" + ex.getMessage() + "'");
            }
        }
    }

    /**
     * Builds a green-text overlay for one region on a background thread and returns at once. The
     * box must be in the coordinates of bitmapToProcess, because it is used both to crop and to
     * place the result.
     */
    public void HighlightText(
            Bitmap bitmapToProcess,
            Rect boundingBox,
            Camera.CameraHardwareLevel cameraHardwareLevel,
            BaseSurface cameraSurfaceView,
            GraphicOverlay cameraViewOverlay,
            int previewWidth,
            int previewHeight)
    {
        // Any exception while starting the thread or inside the pipeline is caught and discarded
        // without logging, so a failed highlight only means no overlay for that frame.
        try {
            Thread highlightThread = new Thread(() -> {
                try {

                    // Pipeline: crop to the box, threshold to black and white, recolor black to
                    // green, then make every non-green pixel transparent.
                    Bitmap croppedBitmap = Imaging.CropBitmap(bitmapToProcess,boundingBox);
                    Bitmap grayscaleBitmap = Imaging.ConvertBlackAndWhite_AdaptiveThresholding(croppedBitmap);
                    Bitmap colorReplacedBitmap = Imaging.changeColor(grayscaleBitmap, Color.BLACK, Color.GREEN,1);
                    Bitmap colorReplacedWithTransparency = Imaging.replaceColorWithTransparentExceptGreen(colorReplacedBitmap);
                    // Pastes the green-only crop at the box's top-left corner onto a blank
                    // ARGB_8888 bitmap the size of the downscaled frame, so the text appears where
                    // it was found.
                    Bitmap finalBitmap = Imaging.mergeBitmaps(
                            Bitmap.createBitmap(bitmapToProcess.getWidth(), bitmapToProcess.getHeight(), Bitmap.Config.ARGB_8888),
                            colorReplacedWithTransparency,
                            boundingBox.left,
                            boundingBox.top);

                    // Checked again because a success may have arrived while this thread was
                    // building the bitmap; if so, nothing is drawn.
                    if(work) {

                        if(cameraHardwareLevel == Camera.CameraHardwareLevel.UpToDate) {
                            cameraSurfaceView.add(new Surface_ImageGraphic(finalBitmap));
                        } else {
                            // postInvalidate is used because this runs off the UI thread, where
                            // invalidate may not be called.
                            cameraViewOverlay.add(new View_ImageGraphic(cameraViewOverlay,finalBitmap));
                            cameraViewOverlay.postInvalidate();
                        }
                    }

                } catch (Exception ex) {
                }
            });
            highlightThread.start();
        } catch (Exception ex) {
        }
    }
}
