package com.aldarex.arkface.analyzer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.view.PreviewView;

import com.aldarex.arkcore.Enums;
import com.aldarex.arkcore.Imaging;
import com.aldarex.arkcore.ML_KIT_Version;
import com.aldarex.arkcore.Other;
import com.aldarex.arkface.livenesscheck.LivenessCheckActionEnum;
import com.aldarex.arkface.livenesscheck.LivenessChecker;
import com.aldarex.arkface.ui.seekcircle.SeekCircle;
import com.aldarex.arkface.ui.seekcircle.SeekCircleAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.face.MLFace;
import com.huawei.hms.mlsdk.face.MLFaceAnalyzer;
import com.huawei.hms.mlsdk.face.MLFaceAnalyzerSetting;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Semaphore;

/**
 * Implements CameraX's ImageAnalysis.Analyzer, so analyze is called with each frame on whatever
 * executor the caller registers. One instance holds the state of one scan: the saved photo lists,
 * the action sequence, the counters and the flags are all set up in the constructor and then moved
 * forward by analyze and its detector listeners.
 */
public class Face_ImageAnalyzer implements ImageAnalysis.Analyzer
{
    //region Variables

    private static final String LogTag = "Ark_ImgAnalyzer";
    /**
     * Set true before a frame is handed to the detector, and cleared by the listener exits, the
     * early returns and the inner catch, so analyze skips frames that arrive while a detection is
     * still running. It is volatile because the camera thread sets it and the detector callbacks
     * clear it, possibly on another thread.
     */
    private volatile boolean alreadyProcessing;
    /**
     * Gate for the whole pipeline: while it is false, analyze closes frames at once and the
     * detector listeners return without doing anything. It is set false as soon as a success or a
     * terminal failure has been scheduled, so no later frame can add photos to the result lists.
     */
    private volatile boolean continueProcessingImages;
    /**
     * Frames whose value from Imaging.calculateBrightnessOfBitmap is below this threshold are
     * rejected in mode 0 and during the first liveness action, and they end the scan with failure
     * code 4 during any later action.
     */
    private final int minimumBrightnessLevel;
    /**
     * Both eye-open probabilities must be at or above this value for a frame to count as
     * open-eyed. It is stored as a double from the float constructor argument and is also passed
     * to the eye-open liveness checks.
     */
    private final double minimumEyesOpenProbability;
    /**
     * 0 selects the single-photo path in the listeners and any other value takes the liveness
     * path; only the value 1 makes analyze call setupLivenessCheck to build the action sequence.
     */
    private final int livenessMode;
    private final PreviewView previewView;
    /**
     * Overlay that receives a blurred, mirrored copy of the camera frame while a head-turn
     * animation is shown. hideAndClear_BlurryImageView empties and hides it again.
     */
    private final ImageView blurredImageView;
    /**
     * Shows the left or right head-turn animation that updateGifAnim loads; showGifAnim and
     * hideGifAnim only toggle its visibility.
     */
    private final ImageView gifImageView;
    /**
     * Covers the preview while the camera starts; it is hidden on the main thread once frameCount
     * reaches 4.
     */
    private final View black_mask;
    /**
     * Full-size, horizontally mirrored copy of the current frame. Saved photos are JPEG-compressed
     * from this bitmap, while the detector only sees the smaller bitmapToProcess.
     */
    private Bitmap originalBitmap;
    /**
     * previewViewBitmap is originalBitmap downscaled with a limit of 400; blurredBitmap is rebuilt
     * from the frame for the overlay while shouldBlur is set.
     */
    private Bitmap previewViewBitmap, blurredBitmap;
    /**
     * Kept in fields rather than locals, so when the Google detector returns no eye classification
     * for a frame, the values from the last frame that had one are compared instead. They start at
     * 0 for a new instance.
     */
    private float rightEyeOpenProbability, leftEyeOpenProbability;
    /**
     * Progress ring that moves towards 100 as steps pass; each step starts a SeekCircleAnimation
     * from the ring's current progress to the new target.
     */
    private final SeekCircle seekCircle;
    private SeekCircleAnimation seekCircleAnimation;
    /**
     * Milliseconds a head-turn action may go unperformed before the help animation appears, and
     * how long the animation then stays visible before it is hidden and the delay starts again.
     */
    private final int livenessAnimShowDelayMs, livenessAnimShowDurationMs;
    private final TextView livenessTextView;
    /**
     * When true, getRandomLivenessAction may also draw the OpenRightEye and OpenLeftEye actions;
     * when false, those are excluded together with Center.
     */
    private final boolean livenessModeActionsEyeBlinkEnabled;
    /**
     * When true, the help animation also shows the blurred camera overlay, and analyze builds that
     * overlay from frames while shouldBlur is set.
     */
    private final boolean livenessModeAnimShouldBlurCameraView;
    /**
     * livenessActionCount is the number of random actions, each followed by a Center action;
     * livenessPhotoCount is how many photos a finished liveness check delivers to the success
     * listener.
     */
    private final int livenessActionCount, livenessPhotoCount;
    /**
     * previousLivenessAction is changed only inside playActionVoice, so it records the action
     * whose voice prompt was played last rather than the action that came before in the sequence.
     */
    private LivenessCheckActionEnum currentLivenessAction, previousLivenessAction;
    /**
     * Performs the per-action checks (head left, head right, center, one eye open) on Google Face
     * and Huawei MLFace results; the wrong-side turn test also calls it.
     */
    private final LivenessChecker livenessChecker = new LivenessChecker();
    /**
     * shouldBlur is read by analyze on the camera thread to decide whether to build the blur
     * overlay and is set true only when livenessModeAnimShouldBlurCameraView is on.
     * livenessCheckInProgress stays true until the final action passes. livenessIsShowingAnimation
     * tells the listener which timer to check next.
     */
    private boolean shouldBlur, livenessCheckInProgress, livenessIsShowingAnimation;
    /**
     * Result lists handed to the success listener by reference, without copying. Entries are
     * appended in pairs, so the JPEG at a given index in framesSaved belongs to the bitmap at the
     * same index in bitmapsSaved.
     */
    private final List<byte[]> framesSaved = new ArrayList<>();
    private final List<Bitmap> bitmapsSaved = new ArrayList<>();
    /**
     * bitmapToProcess is the RGB_565 copy given to the detector, and face boxes are measured in
     * its coordinates; decodedBitmap is the most recent bitmap decoded back from a saved JPEG.
     */
    private Bitmap bitmapToProcess, decodedBitmap;
    /**
     * Total number of steps on the progress ring, equal to the length of livenessActions, so the
     * ring reaches 100 exactly when the last action passes.
     */
    private final int seekCircleSteps;
    /**
     * seekCircleCurrentStep counts passed actions. livenessAnimLeft and livenessAnimRight are
     * animation resources handed to Glide. The extra counter counts frames captured after the
     * sequence. currentLivenessIndex is the position in livenessActions: -1 before setup and 0 for
     * the first Center.
     */
    private int seekCircleCurrentStep, livenessAnimLeft, livenessAnimRight, livenessModeExtraFrameCapturedCount, currentLivenessIndex;
    private final Context context;
    /**
     * Action sequence built by setupLivenessCheck: Center at every even index, a random action at
     * every odd index, and a final Center.
     */
    private LivenessCheckActionEnum[] livenessActions;
    private final Boolean vibrationEnabled;
    /**
     * Boxed flag that is unboxed in the listener tests; when true, a face whose box corners are
     * not all inside the centred circle is rejected.
     */
    private final Boolean acceptFacesOnlyInCameraCircle;
    /**
     * Google detector state, created only when ml_kit_version is Google and closed by
     * ReleaseResources.
     */
    private FaceDetectorOptions faceDetectorOptions;
    private FaceDetector detector;
    private final Activity ownerActivity;
    private final FaceScan_SuccessListener faceScan_SuccessListener;
    private final FaceScan_FailedListener faceScan_FailedListener;
    private final FaceScan_MessageListener faceScan_MessageListener;
    /**
     * livenessActionRequestedTime marks when the current action was requested, or when the help
     * animation was last hidden or a first-action warning was shown. livenessBlurRequestedTime
     * marks when the animation was shown; both are compared with new Date() in milliseconds.
     */
    private Date livenessActionRequestedTime, livenessBlurRequestedTime;
    /**
     * Public frame counter: 0 to 2 are startup frames that are skipped, 3 triggers setup, 4 means
     * the mask hide has been posted, and 5 is reached once the main thread has hidden the mask.
     */
    public int frameCount;
    private final ML_KIT_Version ml_kit_version;
    /**
     * Huawei analyzer, created only when ml_kit_version is HUAWEI and stopped by ReleaseResources.
     */
    private MLFaceAnalyzer huawei_FaceAnalyzer;
    /**
     * Photos still missing after the action sequence: livenessPhotoCount minus the filled random
     * slots, or 0 if there are enough. It decides whether the extra-capture phase runs.
     */
    private int extraPhotosNeed;
    /**
     * Set by the first frame accepted in the extra-capture phase; it moves later frames into the
     * branch that can finish the scan.
     */
    private boolean livenessMode_FirstFrameRead;
    /**
     * One list per photoIndex value plus a final list for extra frames. The index lists start with
     * five null slots that captures overwrite at random, and the extra list grows with appended
     * frames.
     */
    private List<List<Bitmap>> randomBitmaps;
    /**
     * User-facing texts, public so a caller can replace them after construction. Each one is shown
     * through livenessTextView_SetText, which also forwards it to the message listener.
     */
    public String livenessHeadRightMsg = "Yüzünüzü sağa çeviriniz.";
    public String livenessHeadLeftMsg = "Yüzünüzü sola çeviriniz.";
    public String livenessEyeRightMsg = "Sağ gözünüzü kapatıp sol gözünüzü açın.";
    public String livenessEyeLeftMsg = "Sol gözünüzü kapatıp sağ gözünüzü açın.";
    public String livenessHeadCenterMsg = "Başınızı düz tutarak kameraya doğru bakın.";
    public String livenessOffLookCameraMsg = "Lütfen kameranın önüne geçip, başınızı düz tutarak kameraya doğru bakınız.";
    public String warningMessageTooDark = "Lütfen daha aydınlık bir ortamda deneyin.";
    public String warningMessageEyesClosed = "Lütfen gözlerinizi açıp kameraya bakınız.";
    public String warningMessageFaceCount = "Lütfen kamera karşısında sadece bir yüzün olduğundan emin olunuz.";
    public String warningMessageStayStill = "Fotoğrafınız çekiliyor, lütfen yüzünü kameraya dönüp sabit durun.";
    public String warningMessageFaceMissing = "Lütfen yüzünüzü kameraya gösteriniz.";
    /**
     * Counts liveness frames on which the current action was not yet performed while the voice
     * guide is on; playActionVoice treats the value 1 as the very first prompt.
     */
    private int livenessCount = 0;
    /**
     * Voice guide switch and the sound resources passed to Other.playActionVoice for the
     * right-turn, left-turn and center prompts; eye actions have no sound.
     */
    public boolean livenessVoiceGuide;
    public int turnRightSound;
    public int turnLeftSound;
    public int turnCenterSound;

    //endregion

    public Face_ImageAnalyzer(FaceScan_SuccessListener faceScan_successListener, FaceScan_FailedListener faceScan_failedListener, FaceScan_MessageListener faceScan_messageListener, int livenessMode, PreviewView previewView, int minimumBrightnessLevel, float minimumEyesOpenProbability, View black_mask, boolean vibrationEnabled, Context context, int livenessActionCount, boolean livenessModeActionsEyeBlinkEnabled, SeekCircle seekCircleProgressBar, ImageView gifImageView, TextView livenessTextView, int livenessAnimShowDelayMs, ImageView blurredImageView, Activity ownerActivity, int livenessAnimShowDurationMs, ML_KIT_Version ml_kit_version, int livenessPhotoCount, boolean livenessModeAnimShouldBlurCameraView, Boolean acceptFacesOnlyInCameraCircle, int livenessAnimLeft, int livenessAnimRight)
    {
        // Copies the configuration into fields, lays out the liveness storage, resets the overlays
        // and text, and creates the detector for the chosen ML Kit. The view resets are posted
        // through ownerActivity.runOnUiThread, so ownerActivity must already be set, which happens
        // a few lines below, before they run.
        Log.i(LogTag, "Constructor called");

        this.faceScan_SuccessListener = faceScan_successListener;
        this.faceScan_FailedListener = faceScan_failedListener;
        this.faceScan_MessageListener = faceScan_messageListener;
        this.ownerActivity = ownerActivity;
        this.blurredImageView = blurredImageView;
        this.gifImageView = gifImageView;
        this.previewView = previewView;
        this.black_mask = black_mask;
        this.context = context;
        this.seekCircle = seekCircleProgressBar;
        this.livenessTextView = livenessTextView;
        this.minimumBrightnessLevel = minimumBrightnessLevel;
        this.minimumEyesOpenProbability = minimumEyesOpenProbability;
        this.livenessMode = livenessMode;
        this.vibrationEnabled = vibrationEnabled;
        this.livenessAnimShowDelayMs = livenessAnimShowDelayMs;
        this.livenessAnimShowDurationMs = livenessAnimShowDurationMs;
        this.livenessModeActionsEyeBlinkEnabled = livenessModeActionsEyeBlinkEnabled;
        this.livenessActionCount = livenessActionCount;
        this.ml_kit_version = ml_kit_version;
        this.livenessPhotoCount = livenessPhotoCount;
        this.livenessModeAnimShouldBlurCameraView = livenessModeAnimShouldBlurCameraView;
        this.acceptFacesOnlyInCameraCircle = acceptFacesOnlyInCameraCircle;
        this.livenessAnimLeft = livenessAnimLeft;
        this.livenessAnimRight = livenessAnimRight;

        // A new scan starts with no detection in flight, frames accepted and no blur overlay
        // requested.
        this.alreadyProcessing = false;
        this.shouldBlur = false;
        this.continueProcessingImages = true;
        this.livenessModeExtraFrameCapturedCount = 0;

        // +1 logic added for adding another center action
        seekCircleSteps = (livenessActionCount * 2) + 1;
        // The step total just computed counts one step for each Center and each random action. For
        // livenessActionCount 2 the sequence Center, random, Center, random, Center gives 5 steps,
        // so each passed action moves the ring by 20 percent; the current step starts at 0.
        seekCircleCurrentStep = 0;
        // The liveness path checks actions until this turns false after the last one passes; mode
        // 0 never reads it.
        livenessCheckInProgress = true;
        this.framesSaved.clear();
        this.bitmapsSaved.clear();
        this.extraPhotosNeed = 0;

        // Recycles any bitmaps still held in randomBitmaps before the lists are rebuilt, skipping
        // null slots and bitmaps that are already recycled.
        if (randomBitmaps != null)
        {
            for (List<Bitmap> list : randomBitmaps)
            {
                if (list != null)
                {
                    for (Bitmap bitmap : list)
                    {
                        if (bitmap != null && !bitmap.isRecycled())
                        {
                            bitmap.recycle();
                        }
                    }
                }
            }
        }

        // Builds livenessActionCount + 2 lists. Lists 0 to livenessActionCount each get five null
        // slots, one list for each value photoIndex can take, and the last list stays empty for
        // extra frames. With livenessActionCount 2, lists 0, 1 and 2 hold five slots each and list
        // 3 collects extras.
        randomBitmaps = new ArrayList<>();

        // +1 logic added for adding another center action
        for (int i = 0; i < (livenessActionCount + 1) + 1; i++)
        {
            randomBitmaps.add(new ArrayList<>());

            // Fill with 5 empty slots, the last list is kept empty for extra frames
            if (i != (livenessActionCount + 1))
            {
                // Five slots match the new Random().nextInt(5) used when a frame is stored, so a
                // list keeps at most five captures and a later capture can overwrite an earlier
                // one.
                for (int j = 0; j < 5; j++)
                {
                    randomBitmaps.get(i).add(null);
                }
            }
        }
        
        //region Dispose old liveness related variables

        livenessMode_FirstFrameRead = false;
        // Clears the animation timers and state and resets frameCount to 0, so the three startup
        // frames are skipped again.
        livenessActionRequestedTime = null;
        livenessBlurRequestedTime = null;
        livenessIsShowingAnimation = false;
        frameCount = 0;
        currentLivenessIndex = 0;
        // These resets are posted to the UI thread. The empty text is also passed to the message
        // listener if one is set.
        hideGifAnim();
        hideAndClear_BlurryImageView();
        livenessTextView_SetText("");

        //endregion

        //region Initialize Google/Huawei ML-Kit Variables

        if (ml_kit_version == ML_KIT_Version.Google)
        {
            // Fast mode without landmarks or contours keeps detection light. Classification is
            // enabled because the eye-open probabilities read in the listener come from it.
            Log.i(LogTag, "Using Google ML Kit");
            faceDetectorOptions = new FaceDetectorOptions.Builder().setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST).setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE).setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL).setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE).build();
            detector = FaceDetection.getClient(faceDetectorOptions);
        }
        else if (ml_kit_version == ML_KIT_Version.HUAWEI)
        {
            // The Huawei settings are passed as numeric values; setPoseDisabled(false) keeps pose
            // detection on, and the rotation angle read later depends on it.
            Log.i(LogTag, "Using Huawei ML Kit");
            MLFaceAnalyzerSetting setting = new MLFaceAnalyzerSetting.Factory().setKeyPointType(1).setFeatureType(64).setShapeType(3).setTracingAllowed(false, 1).setPerformanceType(2).setPoseDisabled(false).create();
            huawei_FaceAnalyzer = MLAnalyzerFactory.getInstance().getFaceAnalyzer(setting);
        }

        //endregion
    }

    @Override
    public Size getDefaultTargetResolution()
    {
        // Resolution this analyzer reports as its default target: 1280 by 720 pixels.
        return new Size(1280, 720);
    }

    @Override
    public void analyze(ImageProxy image)
    {
        try
        {
            // Every path must let the ImageProxy close, because CameraX delivers no further frames
            // to this analyzer while one is held; the finally block at the end closes it.
            Log.i(LogTag, "Image received.");

            // After a result or a terminal failure, frames are closed unread.
            if (!continueProcessingImages)
            {
                Log.i(LogTag, "Skipping this image, because !continueProcessingImages");
                image.close();
                return;
            }

            // Skip first frames since black screen is visible
            if (frameCount < 3)
            {
                // Frames counted 0, 1 and 2 are dropped, so the first three frames never reach
                // detection; the fourth frame, seen with frameCount 3, triggers liveness setup
                // further down.
                frameCount++;
                Log.i(LogTag, "Skipping this frame. Frame index : '" + frameCount + "'");
                alreadyProcessing = false;
                image.close();
                return;
            }
            // Runs before the detection gate, so while the help animation is up the overlay is
            // refreshed from frames even when detection of an earlier frame is still running. The
            // frame is mirrored, downscaled with a limit of 300, blurred, then stretched to the
            // view's measured size; if the view has not been measured yet, createScaledBitmap
            // throws and the outer catch drops the frame.
            if (shouldBlur && livenessModeAnimShouldBlurCameraView) {
                Log.i(LogTag, "Android SDK version is not 21. Getting frame from camera.");
                blurredBitmap = Imaging.ConvertMlKitImageToBitmap(image);
                // We need to flip image horizontally before processing it
                Matrix matrix = new Matrix();
                matrix.preScale(-1.0f, 1.0f);
                blurredBitmap = Bitmap.createBitmap(blurredBitmap, 0, 0, blurredBitmap.getWidth(), blurredBitmap.getHeight(), matrix, false);
                blurredBitmap = Imaging.downscaleToMaxAllowedDimension(blurredBitmap, 300);
                if (blurredBitmap == null) {
                    Log.i(LogTag, "Skipping this frame. Image from previewView is null");
                    image.close();
                    return;
                }
                blurredBitmap = Imaging.blurBitmap(blurredBitmap, context);
                blurredBitmap = Bitmap.createScaledBitmap(blurredBitmap, blurredImageView.getMeasuredWidth(), blurredImageView.getMeasuredHeight(), false);
                // Blocks the analyzer thread until setImageBitmap has run on the UI thread, so
                // blurredBitmap is not replaced by the next frame while the view is being given
                // it. If the wait is interrupted, the stack trace is printed and processing goes
                // on.
                Semaphore semaphoreImageView = new Semaphore(0);
                ownerActivity.runOnUiThread(() -> {
                    blurredImageView.setImageBitmap(blurredBitmap);
                    semaphoreImageView.release();
                });
                try {
                    semaphoreImageView.acquire();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Redraw the image immediately
                blurredImageView.postInvalidate();
            }

            // Only one frame is in detection at a time. Frames arriving meanwhile are closed
            // without detection, apart from the blur overlay step above.
            if (!alreadyProcessing && continueProcessingImages)
            {
                try
                {
                    alreadyProcessing = true;

                    // Get frame from camera
                    Log.i(LogTag, "Android SDK version is not 21. Getting frame from camera.");
                    // ConvertMlKitImageToBitmap turns the ImageProxy into a bitmap, and the
                    // mirrored copy made with filtering on becomes originalBitmap. This happens
                    // before analyze returns, because the proxy is closed in the finally block
                    // while detection may still be running.
                    originalBitmap = Imaging.ConvertMlKitImageToBitmap(image);
                    // Flip image horizontally
                    Matrix matrix = new Matrix();
                    matrix.preScale(-1.0f, 1.0f);
                    originalBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
                    // A null downscaled bitmap skips the frame and clears the gate itself, since
                    // this return does not reach the detector listeners.
                    previewViewBitmap = Imaging.downscaleToMaxAllowedDimension(originalBitmap, 400);
                    if (previewViewBitmap == null)
                    {
                        Log.i(LogTag, "Skipping this frame. Image from previewView is null");
                        alreadyProcessing = false;
                        image.close();
                        return;
                    }
                    // The detector gets an RGB_565 copy, 2 bytes per pixel instead of 4 for
                    // ARGB_8888; brightness and the circle test are also computed on this same
                    // bitmap.
                    bitmapToProcess = Imaging.ConvertBitmapConfig(previewViewBitmap, Bitmap.Config.RGB_565);

                    //region Ensure Liveness Check Is Initialized

                    if (frameCount == 3)
                    {
                        // Runs on the first frame that gets past the skip, on the camera thread
                        // and before this frame is sent to the detector, so livenessActions and
                        // livenessActionRequestedTime exist by the time the listener reads them.
                        // Setting frameCount to 4 means setup runs only once.
                        if (livenessMode == 1)
                        {
                            Log.i(LogTag, "Frame index : '" + frameCount + "' Setting up livenessCheck");
                            setupLivenessCheck();
                        }
                        else
                            Log.i(LogTag, "Frame index : '" + frameCount + "' Liveness check off");

                        // Stop incrementing frame count
                        frameCount = 4;
                    }

                    //endregion

                    //region Hide Black Mask

                    if (frameCount == 4)
                    {
                        // frameCount becomes 5 only when the posted runnable runs, so a frame
                        // processed before that posts the hide again, which just sets GONE a
                        // second time.
                        new Handler(Looper.getMainLooper()).post(() ->
                        {
                            black_mask.setVisibility(View.GONE);
                            frameCount++;
                        });
                    }

                    //endregion

                    if (ml_kit_version == ML_KIT_Version.Google)
                    {
                        // Pass bitmapToProcess to face detector
                        detector.process(InputImage.fromBitmap(bitmapToProcess, 0)).addOnSuccessListener(faces -> {

                            // The success listener runs after analyze has returned and closed the
                            // ImageProxy, so it works only on the bitmaps kept in fields;
                            // alreadyProcessing keeps a newer frame from replacing originalBitmap
                            // and bitmapToProcess before it ends. Rotation 0 is passed, so the
                            // detector takes bitmapToProcess as it is.
                            try
                            {
                                // A result or failure may already have been scheduled by the time
                                // this callback runs, and then nothing is changed.
                                if (!continueProcessingImages)
                                {
                                    return;
                                }

                                // In mode 0 the gates run in this order: exactly one face, inside
                                // the circle if required, bright enough, head yaw within 10
                                // degrees either way, both eyes open. A rejected frame shows a
                                // message, except for the circle test, and the next frame is
                                // tried; the first frame that passes them all becomes the single
                                // result.
                                Log.i(LogTag, "Google ML-Kit onSuccess called");

                                //region Task Completed Successfully

                                //region Liveness Check Disabled

                                if (livenessMode == 0)
                                {
                                    // Multiple faces detected
                                    if (faces.size() > 1)
                                    {
                                        // More than one face never fails mode 0; the user is told
                                        // and the next frame is tried.
                                        Log.i(LogTag, "Multiple faces detected. Face count : '" + faces.size() + "'");
                                        livenessTextView_SetText(warningMessageFaceCount);
                                        alreadyProcessing = false;
                                        return;
                                    }

                                    // No faces detected
                                    if (faces.size() == 0)
                                    {
                                        // A frame without a face shows livenessOffLookCameraMsg
                                        // rather than warningMessageFaceMissing.
                                        Log.i(LogTag, "Ignoring this frame. Not detected any face.");
                                        livenessTextView_SetText(livenessOffLookCameraMsg);
                                        alreadyProcessing = false;
                                        return;
                                    }

                                    // Check if face is in camera circle
                                    if (acceptFacesOnlyInCameraCircle && !CheckIfFaceIsInCameraCircle(faces.get(0).getBoundingBox(), bitmapToProcess))
                                    {
                                        // The box is tested against bitmapToProcess because the
                                        // detector measured it in that bitmap's coordinates; this
                                        // rejection sets no message.
                                        Log.i(LogTag, "Ignoring this frame. Face is not in camera circle.");
                                        alreadyProcessing = false;
                                        return;
                                    }

                                    // Get first(and only) face on list
                                    Face face = faces.get(0);

                                    //region Skip Dark Frames

                                    int frameBrightness = Imaging.calculateBrightnessOfBitmap(bitmapToProcess);

                                    // Brightness is checked only after a single face has been
                                    // found, so a dark frame with no face reports the missing face
                                    // instead.
                                    if (frameBrightness < minimumBrightnessLevel)
                                    {
                                        Log.i(LogTag, "Brightness is below minimum level. Minimum brightness : '" + minimumBrightnessLevel + "', current frame brightness : '" + frameBrightness + "'");
                                        livenessTextView_SetText(warningMessageTooDark);
                                        alreadyProcessing = false;
                                        return;
                                    }


                                    //endregion

                                    //region Skip Closed Eyes Frames

                                    // Head is rotated to left or right only when RotY is above/below 10 degree
                                    float RotY = face.getHeadEulerAngleY();

                                    // Face is not turned to left or right
                                    if (RotY <= 10 && RotY >= -10)
                                    {
                                        // Eyes are open so save this frame
                                        if (face.getRightEyeOpenProbability() != null)
                                        {
                                            // The fields are updated only when a right-eye
                                            // probability is present; otherwise the values from an
                                            // earlier frame are compared below.
                                            rightEyeOpenProbability = face.getRightEyeOpenProbability();
                                            leftEyeOpenProbability = face.getLeftEyeOpenProbability();
                                        }

                                        // Equivalent to both probabilities being at least the
                                        // minimum. With minimum 0.5, right 0.9 and left 0.6
                                        // passes; right 0.9 and left 0.4 fails and shows
                                        // warningMessageEyesClosed.
                                        if (!(rightEyeOpenProbability < minimumEyesOpenProbability || leftEyeOpenProbability < minimumEyesOpenProbability))
                                        {
                                            Log.i(LogTag, "Using this frame as photo.");
                                            // The ring runs from 0 to 100 in 300 ms, because mode
                                            // 0 has a single step.
                                            livenessTextView_SetText(warningMessageStayStill);

                                            //region Set The Seek Circle Animation

                                            seekCircleAnimation = new SeekCircleAnimation(seekCircle, 0, 100);
                                            seekCircleAnimation.setDuration(300);
                                            seekCircle.startAnimation(seekCircleAnimation);

                                            //endregion

                                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                            // The full-size mirrored frame is saved as a
                                            // quality-100 JPEG, and the bitmap in bitmapsSaved is
                                            // decoded from those same bytes, so both lists
                                            // describe the same image.
                                            originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                            byte[] byteArray = stream.toByteArray();

                                            framesSaved.add(byteArray);
                                            // Create bitmap from saved frame
                                            decodedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                                            bitmapsSaved.add(decodedBitmap);

                                            //region Vibrate On Success

                                            if (vibrationEnabled)
                                                Other.Vibrate(context, 250);

                                            //endregion

                                            //region Safe Handling OnSuccessCallback

                                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                                // Runs 300 ms later on the main thread, as long as
                                                // the ring animation above. continueProcessingImages
                                                // is set false right after posting, so no other
                                                // frame adds to the lists before the listener
                                                // receives them.
                                                if (faceScan_SuccessListener != null)
                                                    faceScan_SuccessListener.onFaceScanResult_SuccessCallback(framesSaved, bitmapsSaved);
                                            }, 300);

                                            //endregion

                                            continueProcessingImages = false;

                                        }
                                        else
                                        {
                                            Log.i(LogTag, "Ignoring this frame. Eyes are not open. rightEyeOpenProbability : '" + rightEyeOpenProbability + "', leftEyeOpenProbability : '" + leftEyeOpenProbability + "', minimumEyesOpenProbability : '" + minimumEyesOpenProbability + "'");
                                            livenessTextView_SetText(warningMessageEyesClosed);
                                        }
                                    }
                                    else
                                    {
                                        // Face is turned to left or right ignore this frame
                                        Log.i(LogTag, "Ignoring this frame. Face is turned to left or right. RotY : '" + RotY + "'");
                                        livenessTextView_SetText(livenessOffLookCameraMsg);
                                    }

                                    //endregion

                                    alreadyProcessing = false;
                                    // Every mode-0 frame that reaches the end clears the gate,
                                    // including the accepted one, whose later frames are stopped
                                    // by continueProcessingImages instead.
                                    return;
                                }

                                //endregion

                                //region Liveness Check Enabled

                                if (livenessMode != 0)
                                {
                                    // Multiple faces detected
                                    if (faces.size() > 1)
                                    {
                                        // During the first action, at currentLivenessIndex 0, bad
                                        // frames are tolerated: a message is shown, the animation
                                        // delay restarts and any overlay is cleared. From the
                                        // second action on, the same condition ends the scan
                                        // through the failed listener: code 1 here, code 2 for a
                                        // missing or off-circle face, code 4 for darkness.
                                        Log.i(LogTag, "Multiple faces detected in liveness check. Face count : '" + faces.size() + "'");

                                        // Multiple face detected in liveness check
                                        if (currentLivenessIndex == 0)
                                        {
                                            livenessTextView_SetText(warningMessageFaceCount);
                                            // Restarting livenessActionRequestedTime pushes back
                                            // the help animation, so it does not appear while the
                                            // user is still correcting this condition.
                                            livenessActionRequestedTime = new Date();
                                            hideGifAnim();
                                            if (livenessModeAnimShouldBlurCameraView) {
                                                shouldBlur = false;
                                                hideAndClear_BlurryImageView();
                                            }
                                            livenessIsShowingAnimation = false;

                                            alreadyProcessing = false;
                                            return;
                                        }

                                        // Only accept one face no matter what
                                        continueProcessingImages = false;

                                        // Processing is stopped before the listener is called, and
                                        // the listener is invoked directly from this callback
                                        // rather than posted.
                                        if (faceScan_FailedListener != null)
                                            faceScan_FailedListener.onFaceScanResult_FailedCallback(1);

                                        alreadyProcessing = false;

                                        return;
                                    }

                                    // No faces detected
                                    if (faces.size() == 0)
                                    {
                                        // Past the first action the log line is written and
                                        // control falls through to the terminal failure below; on
                                        // the first action the frame is only ignored.
                                        if (currentLivenessIndex != 0)
                                        {
                                            Log.i(LogTag, "Calling failed event, not detected any face & this is not first action.");
                                        }
                                        else
                                        {
                                            Log.i(LogTag, "Ignoring this frame. Not detected any face. This is first action.");
                                            livenessTextView_SetText(warningMessageFaceMissing);
                                            livenessActionRequestedTime = new Date();
                                            hideGifAnim();
                                            if (livenessModeAnimShouldBlurCameraView) {
                                                shouldBlur = false;
                                                hideAndClear_BlurryImageView();
                                            }
                                            livenessIsShowingAnimation = false;

                                            alreadyProcessing = false;
                                            return;
                                        }

                                        // Stop processing and report failure
                                        continueProcessingImages = false;

                                        if (faceScan_FailedListener != null)
                                            faceScan_FailedListener.onFaceScanResult_FailedCallback(2);

                                        alreadyProcessing = false;

                                        return;
                                    }

                                    // Check if face is in camera circle
                                    if (acceptFacesOnlyInCameraCircle && !CheckIfFaceIsInCameraCircle(faces.get(0).getBoundingBox(), bitmapToProcess))
                                    {
                                        // Same split as for a missing face: tolerated during the
                                        // first action, failure code 2 after it.
                                        if (currentLivenessIndex != 0)
                                        {
                                            Log.i(LogTag, "Calling failed event, face is not in circle & this is not first action.");
                                        }
                                        else
                                        {
                                            Log.i(LogTag, "Ignoring this frame. Face is not in camera circle. This is first action.");
                                            livenessTextView_SetText(warningMessageFaceMissing);
                                            livenessActionRequestedTime = new Date();
                                            hideGifAnim();
                                            if (livenessModeAnimShouldBlurCameraView) {
                                                shouldBlur = false;
                                                hideAndClear_BlurryImageView();
                                            }
                                            livenessIsShowingAnimation = false;

                                            alreadyProcessing = false;
                                            return;
                                        }

                                        // Stop processing and report failure
                                        continueProcessingImages = false;

                                        if (faceScan_FailedListener != null)
                                            faceScan_FailedListener.onFaceScanResult_FailedCallback(2);

                                        alreadyProcessing = false;

                                        return;
                                    }

                                    //region Skip Dark Frames

                                    int frameBrightness = Imaging.calculateBrightnessOfBitmap(bitmapToProcess);

                                    // Code 4 is raised only after the first action; during it the
                                    // too-dark message is shown and the next frame is tried.
                                    if (frameBrightness < minimumBrightnessLevel)
                                    {
                                        if (currentLivenessIndex == 0)
                                        {
                                            livenessTextView_SetText(warningMessageTooDark);
                                            livenessActionRequestedTime = new Date();
                                            hideGifAnim();
                                            if (livenessModeAnimShouldBlurCameraView) {
                                                shouldBlur = false;
                                                hideAndClear_BlurryImageView();
                                            }
                                            livenessIsShowingAnimation = false;

                                            alreadyProcessing = false;
                                            return;
                                        }

                                        // Stop processing and report failure
                                        continueProcessingImages = false;

                                        if (faceScan_FailedListener != null)
                                            faceScan_FailedListener.onFaceScanResult_FailedCallback(4);

                                        alreadyProcessing = false;

                                        return;
                                    }

                                    //endregion

                                    //region Process Current Liveness Action

                                    // Get first(and only) face on list
                                    Face face = faces.get(0);

                                    float RotY;
                                    int photoIndex;

                                    // True from construction until the last action passes. After
                                    // that, the branches below either collect extra straight-ahead
                                    // frames or assemble the result.
                                    if (livenessCheckInProgress)
                                    {
                                        //region Capture Random Frame For Current Action

                                        if (currentLivenessAction == LivenessCheckActionEnum.Center)
                                        {
                                            // Get first eye open value from Center action
                                            if (face.getRightEyeOpenProbability() != null)
                                            {
                                                // For a Center action a closed-eyed frame is dropped
                                                // before capture, before the wrong-side test and
                                                // before checkLiveness, so a Center step can pass
                                                // only on an open-eyed frame.
                                                rightEyeOpenProbability = face.getRightEyeOpenProbability();
                                                leftEyeOpenProbability = face.getLeftEyeOpenProbability();
                                            }

                                            if (rightEyeOpenProbability < minimumEyesOpenProbability || leftEyeOpenProbability < minimumEyesOpenProbability)
                                            {
                                                // Eyes are not open
                                                Log.i(LogTag, "Ignoring this frame. Eyes are not open. rightEyeOpenProbability : '" + rightEyeOpenProbability + "', leftEyeOpenProbability : '" + leftEyeOpenProbability + "', minimumEyesOpenProbability : '" + minimumEyesOpenProbability + "'");
                                                livenessTextView_SetText(warningMessageEyesClosed);
                                                alreadyProcessing = false;
                                                return;
                                            }
                                        }

                                        // The eye values are refreshed for every action, so the
                                        // capture test below uses this frame's values during head
                                        // turns as well.
                                        if (face.getRightEyeOpenProbability() != null)
                                        {
                                            rightEyeOpenProbability = face.getRightEyeOpenProbability();
                                            leftEyeOpenProbability = face.getLeftEyeOpenProbability();
                                        }

                                        RotY = face.getHeadEulerAngleY();

                                        // Store straight frames with open eyes in a random slot of the current action's list
                                        if (RotY <= 10 && RotY >= -10 && !(rightEyeOpenProbability < minimumEyesOpenProbability) && !(leftEyeOpenProbability < minimumEyesOpenProbability))
                                        {
                                            // Maps the action index to a randomBitmaps list: 0 to
                                            // 0, 1 to 1, then an even n to n/2 and an odd n to n/2
                                            // + 1. For livenessActionCount 2, indices 0 to 4 map
                                            // to lists 0, 1, 1, 2, 2, so each random action shares
                                            // a list with the Center after it, and the last index
                                            // 2 × count maps to list count, the last five-slot
                                            // list.
                                            photoIndex = currentLivenessIndex == 0 ? 0 : currentLivenessIndex == 1 ? 1 : currentLivenessIndex % 2 == 0 ? currentLivenessIndex / 2 : currentLivenessIndex / 2 + 1;

                                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                            originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                            byte[] byteArray = stream.toByteArray();

                                            decodedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                                            // A random slot from 0 to 4 is overwritten, so a list
                                            // ends with at most five frames picked by chance among
                                            // the qualifying ones; any frame that is straight and
                                            // open-eyed is compressed and decoded, whichever
                                            // action is current.
                                            randomBitmaps.get(photoIndex).set(new Random().nextInt(5), decodedBitmap);
                                        }

                                        //endregion

                                        //region Check If User Turned Head To The Wrong Side

                                        if (currentLivenessAction == LivenessCheckActionEnum.MoveHeadLeft)
                                        {
                                            // While a left turn is requested, passing the
                                            // right-turn check counts as a turn to the wrong side.
                                            // The index steps back to the Center before it, which
                                            // is always an even position, and the step count drops
                                            // by one. The next passed Center calls
                                            // getNextLivenessAction, which returns to the same
                                            // random action. Code 15 is reported, but processing
                                            // continues.
                                            if (livenessChecker.handleRightLivenessCheck(face, LivenessCheckActionEnum.MoveHeadRight))
                                            {
                                                // Go back to the previous center action
                                                currentLivenessIndex--;
                                                seekCircleCurrentStep--;
                                                currentLivenessAction = LivenessCheckActionEnum.Center;

                                                if (faceScan_FailedListener != null)
                                                    faceScan_FailedListener.onFaceScanResult_FailedCallback(15);

                                                alreadyProcessing = false;
                                                return;
                                            }
                                        }
                                        else if (currentLivenessAction == LivenessCheckActionEnum.MoveHeadRight && livenessChecker.handleLeftLivenessCheck(face, LivenessCheckActionEnum.MoveHeadLeft))
                                        {
                                            // Go back to the previous center action
                                            currentLivenessIndex--;
                                            // Mirror case: a right turn was requested and the
                                            // left-turn check passed.
                                            seekCircleCurrentStep--;
                                            currentLivenessAction = LivenessCheckActionEnum.Center;

                                            if (faceScan_FailedListener != null)
                                                faceScan_FailedListener.onFaceScanResult_FailedCallback(15);

                                            alreadyProcessing = false;
                                            return;
                                        }

                                        //endregion

                                        //region Check LivenessCheckAction

                                        if (checkLiveness(face)) // Result status : True!
                                        {
                                            // The action was performed: the animation and overlay
                                            // are cleared so the next action starts without them.
                                            Log.i(LogTag, "Liveness check step passed.");
                                            hideGifAnim();
                                            if (livenessModeAnimShouldBlurCameraView) {
                                                shouldBlur = false;
                                                hideAndClear_BlurryImageView();
                                            }
                                            livenessIsShowingAnimation = false;

                                            //region Vibrate On Success

                                            if (vibrationEnabled)
                                                Other.Vibrate(context, 250);

                                            //endregion

                                            //region Update the SeekCircle

                                            ++seekCircleCurrentStep;
                                            // Example with seekCircleSteps 5: steps 1 to 5 give
                                            // targets 20, 40, 60, 80 and 100; with 7 steps, step 1
                                            // gives 14.29, rounded to 14. The double casts avoid
                                            // integer division, which would give 0 for every step
                                            // below the total.
                                            int progressValue = seekCircleCurrentStep;
                                            double seekCircleAnimStepProgressDouble;
                                            seekCircleAnimStepProgressDouble = ((double) progressValue / (double) seekCircleSteps) * 100;
                                            int seekCircle_Target_Progress = (int) Math.round(seekCircleAnimStepProgressDouble);

                                            // Start the seek circle operation
                                            seekCircleAnimation = new SeekCircleAnimation(seekCircle, seekCircle.getProgress(), seekCircle_Target_Progress);
                                            seekCircleAnimation.setDuration(300);
                                            seekCircle.startAnimation(seekCircleAnimation);

                                            //endregion

                                            //region Check If Liveness Check Is Done & Process The Next Action

                                            // Process the next liveness gesture event
                                            continueProcessingImages = true;

                                            // True while actions remain: the animation for the new
                                            // action is loaded and this frame ends. False after
                                            // the final Center, and the code below decides whether
                                            // extra photos are still needed.
                                            if (getNextLivenessAction())
                                            {
                                                updateGifAnim();
                                                alreadyProcessing = false;
                                                return;
                                            }

                                            // Counts filled slots across all lists; the extra list
                                            // is still empty here. Example: livenessPhotoCount 3
                                            // with one filled slot gives extraPhotosNeed 2, and
                                            // four filled slots give 0.
                                            int capturedRandomCount = 0;

                                            for (List<Bitmap> bitmaps : randomBitmaps)
                                            {
                                                if (bitmaps != null)
                                                {
                                                    for (Bitmap bitmap : bitmaps)
                                                    {
                                                        if (bitmap != null)
                                                        {
                                                            capturedRandomCount++;
                                                        }
                                                    }
                                                }
                                            }

                                            if (livenessPhotoCount - capturedRandomCount > 0)
                                            {
                                                this.extraPhotosNeed = livenessPhotoCount - capturedRandomCount;
                                            }
                                            else
                                            {
                                                this.extraPhotosNeed = 0;
                                            }

                                            // Ends the action phase; later frames go to the
                                            // extra-capture branch, or to the final branch if
                                            // nothing is missing.
                                            livenessCheckInProgress = false;
                                            hideGifAnim();
                                            if (livenessModeAnimShouldBlurCameraView) {
                                                shouldBlur = false;
                                                hideAndClear_BlurryImageView();
                                            }
                                            livenessIsShowingAnimation = false;

                                            // Photos are missing, so the user is asked to hold
                                            // still while the extra-capture phase fills them.
                                            if (extraPhotosNeed != 0)
                                            {
                                                livenessTextView_SetText(warningMessageStayStill);
                                            }
                                            else
                                            {
                                                // Removes the null placeholders (List.remove(null)
                                                // returns true while one remains), flattens the
                                                // lists, shuffles the result and takes the first
                                                // livenessPhotoCount entries. extraPhotosNeed 0
                                                // means at least that many bitmaps are present, so
                                                // get(i) stays in range.
                                                List<Bitmap> allResults = new ArrayList<>();
                                                for (int i = 0; i < randomBitmaps.size(); i++)
                                                {
                                                    while (randomBitmaps.get(i).remove(null))
                                                    {
                                                    }
                                                }

                                                for (List<Bitmap> bitmaps : randomBitmaps)
                                                {
                                                    if (bitmaps != null)
                                                    {
                                                        for (Bitmap bitmap : bitmaps)
                                                        {
                                                            if (bitmap != null)
                                                            {
                                                                allResults.add(bitmap);
                                                            }
                                                        }
                                                    }
                                                }

                                                Collections.shuffle(allResults);

                                                // Each chosen bitmap goes into bitmapsSaved, and its
                                                // quality-100 JPEG goes into framesSaved at the same
                                                // position.
                                                for (int i = 0; i < livenessPhotoCount; i++)
                                                {
                                                    bitmapsSaved.add(allResults.get(i));
                                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                    allResults.get(i).compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                                    byte[] byteArray = stream.toByteArray();
                                                    byteArray = stream.toByteArray();
                                                    framesSaved.add(byteArray);
                                                }

                                                //region Safe Handling OnSuccessCallback

                                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                                    // The listener runs 100 ms later on the main thread;
                                                    // continueProcessingImages is set false right after
                                                    // posting.
                                                    if (faceScan_SuccessListener != null)
                                                        faceScan_SuccessListener.onFaceScanResult_SuccessCallback(framesSaved, bitmapsSaved);
                                                }, 100);

                                                //endregion

                                                continueProcessingImages = false;
                                            }

                                            //endregion
                                        }
                                        else // Result status : False!
                                        {
                                            // The action is not yet performed: the instruction
                                            // text is sent again on this frame, the voice guide
                                            // may speak, and the help animation timing moves on.
                                            livenessTextView_SetText(getCurrentLivenessActionText());

                                            //region Condition For Playing Voice Guide

                                            if (livenessVoiceGuide)
                                            {
                                                // livenessCount grows on each such frame;
                                                // playActionVoice plays only on the first one or
                                                // when the action differs from the last one spoken,
                                                // so a prompt is not restarted on every frame.
                                                livenessCount++;
                                                switch (currentLivenessAction)
                                                {
                                                    case Center:
                                                        playActionVoice(turnCenterSound, currentLivenessAction, previousLivenessAction);
                                                        break;

                                                    case MoveHeadLeft:
                                                        playActionVoice(turnLeftSound, currentLivenessAction, previousLivenessAction);
                                                        break;

                                                    case MoveHeadRight:
                                                        playActionVoice(turnRightSound, currentLivenessAction, previousLivenessAction);
                                                        break;

                                                    case OpenRightEye:
                                                    case OpenLeftEye:
                                                        break;
                                                }
                                            }

                                            //endregion

                                            //region Show Liveness Animation(GIF Image)

                                            if (!livenessIsShowingAnimation)
                                            {
                                                // Head turns only. Example with a 3000 ms delay and
                                                // a 2000 ms duration: the animation, with the
                                                // overlay when enabled, appears on the first failing
                                                // frame more than 3 s after the action was
                                                // requested. It goes away on the first frame more
                                                // than 2 s after that, and the request time is
                                                // reset, so it can come back about 3 s later. Center
                                                // and eye actions show no animation.
                                                if (new Date().getTime() - livenessActionRequestedTime.getTime() > livenessAnimShowDelayMs)
                                                {
                                                    if (currentLivenessAction == LivenessCheckActionEnum.MoveHeadRight || currentLivenessAction == LivenessCheckActionEnum.MoveHeadLeft) {
                                                        if (livenessModeAnimShouldBlurCameraView) {
                                                            shouldBlur = true;
                                                            show_BlurryImageView();
                                                        }
                                                        showGifAnim();
                                                        livenessIsShowingAnimation = true;
                                                        livenessBlurRequestedTime = new Date();
                                                    }
                                                }
                                            }
                                            else
                                            {
                                                // Hides the animation once it has been visible
                                                // longer than livenessAnimShowDurationMs; shouldBlur
                                                // is cleared first, so analyze stops rebuilding the
                                                // overlay.
                                                if (new Date().getTime() - livenessBlurRequestedTime.getTime() > livenessAnimShowDurationMs)
                                                {
                                                    if (livenessModeAnimShouldBlurCameraView) {
                                                        shouldBlur = false;
                                                        hideAndClear_BlurryImageView();
                                                    }
                                                    hideGifAnim();
                                                    livenessIsShowingAnimation = false;
                                                    // Stop showing animation and reset requested time to make it show after few seconds
                                                    livenessActionRequestedTime = new Date();
                                                }
                                            }

                                            //endregion
                                        }

                                        //endregion
                                    }

                                    //region Extra Frame Capture

                                    else if (extraPhotosNeed != 0)
                                    {
                                        // Extra-capture phase, reached once the sequence is
                                        // finished and photos are still missing. Straight-ahead,
                                        // open-eyed frames are appended to the last list of
                                        // randomBitmaps, one per frame; the first accepted one
                                        // also sets livenessMode_FirstFrameRead.
                                        if (!livenessMode_FirstFrameRead)
                                        {
                                            RotY = face.getHeadEulerAngleY();

                                            // Face is not turned to left or right
                                            if (RotY <= 10 && RotY >= -10)
                                            {
                                                // Update eye open probabilities
                                                if (face.getRightEyeOpenProbability() != null)
                                                {
                                                    rightEyeOpenProbability = face.getRightEyeOpenProbability();
                                                    leftEyeOpenProbability = face.getLeftEyeOpenProbability();
                                                }

                                                // Check if eyes are open
                                                if (rightEyeOpenProbability >= minimumEyesOpenProbability && leftEyeOpenProbability >= minimumEyesOpenProbability)
                                                {
                                                    // The user sees the hold-still text while the extra
                                                    // frames are taken.
                                                    livenessTextView_SetText(warningMessageStayStill);
                                                    livenessMode_FirstFrameRead = true;

                                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                    originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                                    byte[] byteArray = stream.toByteArray();

                                                    decodedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                                                    randomBitmaps.get(randomBitmaps.size() - 1).add(decodedBitmap);
                                                    this.livenessModeExtraFrameCapturedCount++;
                                                }
                                                else
                                                {
                                                    // Eyes are not open
                                                    Log.i(LogTag, "Ignoring this frame. Eyes are not open. rightEyeOpenProbability : '" + rightEyeOpenProbability + "', leftEyeOpenProbability : '" + leftEyeOpenProbability + "', minimumEyesOpenProbability : '" + minimumEyesOpenProbability + "'");
                                                    livenessTextView_SetText(warningMessageEyesClosed);
                                                }
                                            }
                                            else
                                            {
                                                // Face is turned to left or right ignore this frame
                                                Log.i(LogTag, "Ignoring this frame. Face is turned to left or right. RotY : '" + RotY + "'");
                                                livenessTextView_SetText(livenessOffLookCameraMsg);
                                            }
                                        }
                                        else if (livenessModeExtraFrameCapturedCount != extraPhotosNeed)
                                        {
                                            // Later frames keep adding until the counter equals
                                            // extraPhotosNeed. The finishing block inside fires
                                            // only if the counter reaches livenessPhotoCount;
                                            // otherwise the frame after the last capture lands in
                                            // the else branch below. Example: 3 photos, 1 random
                                            // capture and 2 needed: the first frame captures
                                            // (count 1), the second captures (count 2, not 3), and
                                            // the third finishes in the else branch.
                                            RotY = face.getHeadEulerAngleY();

                                            // Face is not turned to left or right
                                            if (RotY <= 10 && RotY >= -10)
                                            {
                                                // Update eye open probabilities
                                                if (face.getRightEyeOpenProbability() != null)
                                                {
                                                    rightEyeOpenProbability = face.getRightEyeOpenProbability();
                                                    leftEyeOpenProbability = face.getLeftEyeOpenProbability();
                                                }

                                                // Check if eyes are open
                                                if (rightEyeOpenProbability >= minimumEyesOpenProbability && leftEyeOpenProbability >= minimumEyesOpenProbability)
                                                {
                                                    livenessTextView_SetText(warningMessageStayStill);
                                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                    originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                                    byte[] byteArray = stream.toByteArray();
                                                    decodedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                                                    randomBitmaps.get(randomBitmaps.size() - 1).add(decodedBitmap);
                                                    this.livenessModeExtraFrameCapturedCount++;

                                                    // Matches only when extraPhotosNeed equals
                                                    // livenessPhotoCount, that is when no random slot
                                                    // was filled, so the scan finishes on the capturing
                                                    // frame itself.
                                                    if (livenessModeExtraFrameCapturedCount == livenessPhotoCount)
                                                    {
                                                        List<Bitmap> allResults = new ArrayList<>();
                                                        for (int i = 0; i < randomBitmaps.size(); i++)
                                                        {
                                                            while (randomBitmaps.get(i).remove(null))
                                                            {
                                                            }
                                                        }

                                                        for (List<Bitmap> bitmaps : randomBitmaps)
                                                        {
                                                            if (bitmaps != null)
                                                            {
                                                                for (Bitmap bitmap : bitmaps)
                                                                {
                                                                    if (bitmap != null)
                                                                    {
                                                                        allResults.add(bitmap);
                                                                    }
                                                                }
                                                            }
                                                        }

                                                        Collections.shuffle(allResults);

                                                        for (int i = 0; i < livenessPhotoCount; i++)
                                                        {
                                                            bitmapsSaved.add(allResults.get(i));
                                                            ByteArrayOutputStream resultStream = new ByteArrayOutputStream();
                                                            allResults.get(i).compress(Bitmap.CompressFormat.JPEG, 100, resultStream);
                                                            byte[] resultByteArray = resultStream.toByteArray();
                                                            resultByteArray = resultStream.toByteArray();
                                                            framesSaved.add(resultByteArray);
                                                        }

                                                        //region Safe Handling OnSuccessCallback

                                                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                                            if (faceScan_SuccessListener != null)
                                                                faceScan_SuccessListener.onFaceScanResult_SuccessCallback(framesSaved, bitmapsSaved);
                                                            // Also stops voice playback still running when the
                                                            // result is delivered, if the voice guide is on.
                                                            if (livenessVoiceGuide && Other.mediaPlayer.isPlaying())
                                                                Other.stopMedia();
                                                        }, 100);

                                                        //endregion

                                                        continueProcessingImages = false;
                                                    }
                                                }
                                                else
                                                {
                                                    // Eyes are not open
                                                    Log.i(LogTag, "Ignoring this frame. Eyes are not open. rightEyeOpenProbability : '" + rightEyeOpenProbability + "', leftEyeOpenProbability : '" + leftEyeOpenProbability + "', minimumEyesOpenProbability : '" + minimumEyesOpenProbability + "'");
                                                    livenessTextView_SetText(warningMessageEyesClosed);
                                                }
                                            }
                                            else
                                            {
                                                // Face is turned to left or right ignore this frame
                                                Log.i(LogTag, "Ignoring this frame. Face is turned to left or right. RotY : '" + RotY + "'");
                                                livenessTextView_SetText(livenessOffLookCameraMsg);
                                            }
                                        }
                                        else
                                        {
                                            // Reached on the first frame after the counter equals
                                            // extraPhotosNeed. Random captures plus extras then
                                            // add up to exactly livenessPhotoCount, so all of them
                                            // are delivered in shuffled order; in the example
                                            // above, 1 random and 2 extra frames make the 3
                                            // photos.
                                            List<Bitmap> allResults = new ArrayList<>();
                                            for (int i = 0; i < randomBitmaps.size(); i++)
                                            {
                                                while (randomBitmaps.get(i).remove(null))
                                                {
                                                }
                                            }

                                            for (List<Bitmap> bitmaps : randomBitmaps)
                                            {
                                                if (bitmaps != null)
                                                {
                                                    for (Bitmap bitmap : bitmaps)
                                                    {
                                                        if (bitmap != null)
                                                        {
                                                            allResults.add(bitmap);
                                                        }
                                                    }
                                                }
                                            }

                                            Collections.shuffle(allResults);

                                            for (int i = 0; i < livenessPhotoCount; i++)
                                            {
                                                bitmapsSaved.add(allResults.get(i));
                                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                allResults.get(i).compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                                byte[] byteArray = stream.toByteArray();
                                                byteArray = stream.toByteArray();
                                                framesSaved.add(byteArray);
                                            }

                                            //region Safe Handling OnSuccessCallback

                                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                                if (faceScan_SuccessListener != null)
                                                    faceScan_SuccessListener.onFaceScanResult_SuccessCallback(framesSaved, bitmapsSaved);
                                            }, 100);

                                            //endregion

                                            continueProcessingImages = false;
                                        }
                                    }

                                    //endregion

                                    else
                                    {
                                        // Sequence finished with nothing missing: the result is
                                        // assembled and reported the same way as at the end of the
                                        // action sequence.
                                        List<Bitmap> allResults = new ArrayList<>();
                                        for (int i = 0; i < randomBitmaps.size(); i++)
                                        {
                                            while (randomBitmaps.get(i).remove(null))
                                            {
                                            }
                                        }

                                        for (List<Bitmap> bitmaps : randomBitmaps)
                                        {
                                            if (bitmaps != null)
                                            {
                                                for (Bitmap bitmap : bitmaps)
                                                {
                                                    if (bitmap != null)
                                                    {
                                                        allResults.add(bitmap);
                                                    }
                                                }
                                            }
                                        }

                                        Collections.shuffle(allResults);

                                        for (int i = 0; i < livenessPhotoCount; i++)
                                        {
                                            bitmapsSaved.add(allResults.get(i));
                                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                            allResults.get(i).compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                            byte[] byteArray = stream.toByteArray();
                                            byteArray = stream.toByteArray();
                                            framesSaved.add(byteArray);
                                        }

                                        //region Safe Handling OnSuccessCallback

                                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                            if (faceScan_SuccessListener != null)
                                                faceScan_SuccessListener.onFaceScanResult_SuccessCallback(framesSaved, bitmapsSaved);
                                        }, 100);

                                        //endregion

                                        continueProcessingImages = false;
                                    }

                                    //endregion

                                    alreadyProcessing = false;
                                    return;
                                }

                                //endregion

                                //endregion

                            }
                            catch (Exception ex)
                            {
                                // An exception in the listener is only logged, and the line after
                                // the try clears the gate so the next frame is tried. A Throwable
                                // that is not an Exception clears the gate and is thrown again.
                                Log.e(LogTag, "onSuccess Exception : '" + ex.getMessage() + "'");
                            }
                            catch (Throwable t)
                            {
                                alreadyProcessing = false;
                                throw t;
                            }

                            alreadyProcessing = false;

                        }).addOnFailureListener(e ->
                        {
                            // Task failed with an exception
                            Log.e(LogTag, "onFailure Exception : '" + e.getMessage() + "'");
                            // A detector failure drops the frame and reopens the gate for the next
                            // one.
                            alreadyProcessing = false;
                        });
                    }
                    else
                    {
                        // Same decision flow as the Google branch on the same RGB_565 bitmap,
                        // wrapped in an MLFrame. The face is an MLFace: its box comes from
                        // getBorder, head yaw from getRotationAngleY, and eye probabilities from
                        // getFeatures, read on each frame without a null test.
                        MLFrame frame = MLFrame.fromBitmap(bitmapToProcess);
                        huawei_FaceAnalyzer.asyncAnalyseFrame(frame).addOnSuccessListener(mlFaces -> {

                            try
                            {
                                if (!continueProcessingImages)
                                {
                                    return;
                                }

                                // Returns at once when a result or failure has already been
                                // scheduled, exactly as in the Google listener.
                                Log.i(LogTag, "Huawei ML-Kit onSuccess called");

                                //region Task Completed Successfully

                                //region Liveness Check Disabled

                                if (livenessMode == 0)
                                {
                                    // Multiple faces detected
                                    if (mlFaces.size() > 1)
                                    {
                                        // Mode 0 with Huawei: more than one face shows the
                                        // face-count message and waits for the next frame.
                                        Log.i(LogTag, "Multiple faces detected. Face count : '" + mlFaces.size() + "'");
                                        livenessTextView_SetText(warningMessageFaceCount);
                                        alreadyProcessing = false;
                                        return;
                                    }

                                    // No faces detected
                                    if (mlFaces.size() == 0)
                                    {
                                        Log.i(LogTag, "Ignoring this frame. Not detected any face.");
                                        livenessTextView_SetText(livenessOffLookCameraMsg);
                                        alreadyProcessing = false;
                                        return;
                                    }

                                    // Check if face is in camera circle
                                    if (acceptFacesOnlyInCameraCircle && !CheckIfFaceIsInCameraCircle(mlFaces.get(0).getBorder(), bitmapToProcess))
                                    {
                                        // getBorder is the face rectangle in bitmapToProcess
                                        // coordinates and is tested against the same centred
                                        // circle; no message is shown.
                                        Log.i(LogTag, "Ignoring this frame. Face is not in camera circle.");
                                        alreadyProcessing = false;
                                        return;
                                    }

                                    // Get first(and only) face on list
                                    MLFace face = mlFaces.get(0);

                                    //region Skip Dark Frames

                                    int frameBrightness = Imaging.calculateBrightnessOfBitmap(bitmapToProcess);

                                    if (frameBrightness < minimumBrightnessLevel)
                                    {
                                        // The too-dark message is shown and the frame is skipped,
                                        // with the same threshold as the Google path.
                                        Log.i(LogTag, "Brightness is below minimum level. Minimum brightness : '" + minimumBrightnessLevel + "', current frame brightness : '" + frameBrightness + "'");
                                        livenessTextView_SetText(warningMessageTooDark);
                                        alreadyProcessing = false;
                                        return;
                                    }

                                    //endregion

                                    //region Skip Closed Eyes Frames

                                    // Head is rotated to left or right only when RotY is above/below 10 degree
                                    float RotY = face.getRotationAngleY();

                                    // Face is not turned to left or right
                                    if (RotY <= 10 && RotY >= -10)
                                    {
                                        // Eyes are open so save this frame
                                        rightEyeOpenProbability = face.getFeatures().getRightEyeOpenProbability();
                                        leftEyeOpenProbability = face.getFeatures().getLeftEyeOpenProbability();

                                        // Unlike the Google path, both values were just read from
                                        // getFeatures, so this compares the current frame only.
                                        if (!(rightEyeOpenProbability < minimumEyesOpenProbability || leftEyeOpenProbability < minimumEyesOpenProbability))
                                        {
                                            Log.i(LogTag, "Using this frame as photo.");
                                            livenessTextView_SetText(warningMessageStayStill);

                                            //region Set The Seek Circle Animation

                                            seekCircleAnimation = new SeekCircleAnimation(seekCircle, 0, 100);
                                            seekCircleAnimation.setDuration(300);
                                            seekCircle.startAnimation(seekCircleAnimation);

                                            //endregion

                                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                            // Saved from the full-size mirrored frame; the stored
                                            // bitmap is decoded from the same JPEG bytes.
                                            originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                            byte[] byteArray = stream.toByteArray();

                                            framesSaved.add(byteArray);
                                            // Create bitmap from saved frame
                                            decodedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                                            bitmapsSaved.add(decodedBitmap);

                                            //region Vibrate On Success

                                            if (vibrationEnabled)
                                                Other.Vibrate(context, 250);

                                            //endregion

                                            //region Safe Handling OnSuccessCallback

                                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                                // Delayed 300 ms to match the ring animation; later
                                                // frames are already stopped by
                                                // continueProcessingImages.
                                                if (faceScan_SuccessListener != null)
                                                    faceScan_SuccessListener.onFaceScanResult_SuccessCallback(framesSaved, bitmapsSaved);
                                            }, 300);

                                            //endregion

                                            continueProcessingImages = false;

                                        }
                                        else
                                        {
                                            Log.i(LogTag, "Ignoring this frame. Eyes are not open. rightEyeOpenProbability : '" + rightEyeOpenProbability + "', leftEyeOpenProbability : '" + leftEyeOpenProbability + "', minimumEyesOpenProbability : '" + minimumEyesOpenProbability + "'");
                                            livenessTextView_SetText(warningMessageEyesClosed);
                                        }
                                    }
                                    else
                                    {
                                        // Face is turned to left or right ignore this frame
                                        Log.i(LogTag, "Ignoring this frame. Face is turned to left or right. RotY : '" + RotY + "'");
                                        livenessTextView_SetText(livenessOffLookCameraMsg);
                                    }

                                    //endregion

                                    alreadyProcessing = false;
                                    return;
                                }

                                //endregion

                                //region Liveness Check Enabled

                                if (livenessMode != 0)
                                {
                                    // Multiple faces detected
                                    if (mlFaces.size() > 1)
                                    {
                                        // Multiple faces with Huawei: tolerated during the first
                                        // action, failure code 1 from the second action on, and
                                        // the scan stops.
                                        Log.i(LogTag, "Multiple faces detected in liveness check. Face count : '" + mlFaces.size() + "'");

                                        // Multiple face detected in liveness check
                                        if (currentLivenessIndex == 0)
                                        {
                                            livenessTextView_SetText(warningMessageFaceCount);
                                            livenessActionRequestedTime = new Date();
                                            hideGifAnim();
                                            if (livenessModeAnimShouldBlurCameraView) {
                                                shouldBlur = false;
                                                hideAndClear_BlurryImageView();
                                            }
                                            livenessIsShowingAnimation = false;

                                            alreadyProcessing = false;
                                            return;
                                        }

                                        // Only accept one face no matter what
                                        continueProcessingImages = false;

                                        if (faceScan_FailedListener != null)
                                            faceScan_FailedListener.onFaceScanResult_FailedCallback(1);

                                        alreadyProcessing = false;

                                        return;
                                    }

                                    // No faces detected
                                    if (mlFaces.size() == 0)
                                    {
                                        // A missing face past the first action falls through to
                                        // failure code 2; during the first action it only shows
                                        // warningMessageFaceMissing and restarts the animation
                                        // delay.
                                        if (currentLivenessIndex != 0)
                                        {
                                            Log.i(LogTag, "Calling failed event, not detected any face & this is not first action.");
                                        }
                                        else
                                        {
                                            Log.i(LogTag, "Ignoring this frame. Not detected any face. This is first action.");
                                            livenessTextView_SetText(warningMessageFaceMissing);
                                            livenessActionRequestedTime = new Date();
                                            hideGifAnim();
                                            if (livenessModeAnimShouldBlurCameraView) {
                                                hideAndClear_BlurryImageView();
                                                shouldBlur = false;
                                                hideAndClear_BlurryImageView();
                                            }
                                            livenessIsShowingAnimation = false;

                                            alreadyProcessing = false;
                                            return;
                                        }

                                        // Stop processing and report failure
                                        continueProcessingImages = false;

                                        if (faceScan_FailedListener != null)
                                            faceScan_FailedListener.onFaceScanResult_FailedCallback(2);

                                        alreadyProcessing = false;

                                        return;
                                    }

                                    // Check if face is in camera circle
                                    if (acceptFacesOnlyInCameraCircle && !CheckIfFaceIsInCameraCircle(mlFaces.get(0).getBorder(), bitmapToProcess))
                                    {
                                        // A face outside the circle is handled like a missing
                                        // face: tolerated during the first action, failure code 2
                                        // afterwards.
                                        if (currentLivenessIndex != 0)
                                        {
                                            Log.i(LogTag, "Calling failed event, face is not in circle & this is not first action.");
                                        }
                                        else
                                        {
                                            Log.i(LogTag, "Ignoring this frame. Face is not in camera circle. This is first action.");
                                            livenessTextView_SetText(warningMessageFaceMissing);
                                            livenessActionRequestedTime = new Date();
                                            hideGifAnim();
                                            if (livenessModeAnimShouldBlurCameraView) {
                                                shouldBlur = false;
                                                hideAndClear_BlurryImageView();
                                            }
                                            livenessIsShowingAnimation = false;

                                            alreadyProcessing = false;
                                            return;
                                        }

                                        // Stop processing and report failure
                                        continueProcessingImages = false;

                                        if (faceScan_FailedListener != null)
                                            faceScan_FailedListener.onFaceScanResult_FailedCallback(2);

                                        alreadyProcessing = false;

                                        return;
                                    }

                                    //region Skip Dark Frames

                                    int frameBrightness = Imaging.calculateBrightnessOfBitmap(bitmapToProcess);

                                    // Darkness during the first action shows a message; later it
                                    // ends the scan with code 4.
                                    if (frameBrightness < minimumBrightnessLevel)
                                    {
                                        if (currentLivenessIndex == 0)
                                        {
                                            livenessTextView_SetText(warningMessageTooDark);
                                            livenessActionRequestedTime = new Date();
                                            hideGifAnim();
                                            if (livenessModeAnimShouldBlurCameraView) {
                                                shouldBlur = false;
                                                hideAndClear_BlurryImageView();
                                            }
                                            livenessIsShowingAnimation = false;

                                            alreadyProcessing = false;
                                            return;
                                        }

                                        // Stop processing and report failure
                                        continueProcessingImages = false;

                                        if (faceScan_FailedListener != null)
                                            faceScan_FailedListener.onFaceScanResult_FailedCallback(4);

                                        alreadyProcessing = false;

                                        return;
                                    }

                                    //endregion

                                    //region Process Current Liveness Action

                                    // Get first(and only) face on list
                                    MLFace face = mlFaces.get(0);

                                    float RotY;
                                    int photoIndex;

                                    if (livenessCheckInProgress)
                                    {
                                        //region Capture Random Frame For Current Action

                                        if (currentLivenessAction == LivenessCheckActionEnum.Center)
                                        {
                                            // Get first eye open value from Center action
                                            rightEyeOpenProbability = face.getFeatures().getRightEyeOpenProbability();
                                            // A Center action needs open eyes before anything else
                                            // is done with the frame; the values come straight
                                            // from this frame's features.
                                            leftEyeOpenProbability = face.getFeatures().getLeftEyeOpenProbability();

                                            if (rightEyeOpenProbability < minimumEyesOpenProbability || leftEyeOpenProbability < minimumEyesOpenProbability)
                                            {
                                                // Eyes are not open
                                                Log.i(LogTag, "Ignoring this frame. Eyes are not open. rightEyeOpenProbability : '" + rightEyeOpenProbability + "', leftEyeOpenProbability : '" + leftEyeOpenProbability + "', minimumEyesOpenProbability : '" + minimumEyesOpenProbability + "'");
                                                livenessTextView_SetText(warningMessageEyesClosed);
                                                alreadyProcessing = false;
                                                return;
                                            }
                                        }

                                        // Read again for every action, so head-turn frames are
                                        // also judged for capture on their own values.
                                        rightEyeOpenProbability = face.getFeatures().getRightEyeOpenProbability();
                                        leftEyeOpenProbability = face.getFeatures().getLeftEyeOpenProbability();

                                        RotY = face.getRotationAngleY();

                                        // Store straight frames with open eyes in a random slot of the current action's list
                                        if (RotY <= 10 && RotY >= -10 && !(rightEyeOpenProbability < minimumEyesOpenProbability) && !(leftEyeOpenProbability < minimumEyesOpenProbability))
                                        {
                                            // Same mapping as in the Google branch. For
                                            // livenessActionCount 3, indices 0 to 6 map to lists
                                            // 0, 1, 1, 2, 2, 3, 3, so the highest list used is 3,
                                            // the last five-slot list.
                                            photoIndex = currentLivenessIndex == 0 ? 0 : currentLivenessIndex == 1 ? 1 : currentLivenessIndex % 2 == 0 ? currentLivenessIndex / 2 : currentLivenessIndex / 2 + 1;

                                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                            originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                            byte[] byteArray = stream.toByteArray();

                                            decodedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                                            // Overwrites one of five random slots in that list, as
                                            // in the Google branch.
                                            randomBitmaps.get(photoIndex).set(new Random().nextInt(5), decodedBitmap);
                                        }

                                        //endregion

                                        //region Check If User Turned Head To The Wrong Side

                                        if (currentLivenessAction == LivenessCheckActionEnum.MoveHeadLeft)
                                        {
                                            // A right turn while left is requested steps back to
                                            // the preceding Center and reports code 15 without
                                            // stopping the scan; the mirror case follows.
                                            if (livenessChecker.handleRightLivenessCheck(face, LivenessCheckActionEnum.MoveHeadRight))
                                            {
                                                // Go back to the previous center action
                                                currentLivenessIndex--;
                                                seekCircleCurrentStep--;
                                                currentLivenessAction = LivenessCheckActionEnum.Center;

                                                if (faceScan_FailedListener != null)
                                                    faceScan_FailedListener.onFaceScanResult_FailedCallback(15);

                                                alreadyProcessing = false;
                                                return;
                                            }
                                        }
                                        else if (currentLivenessAction == LivenessCheckActionEnum.MoveHeadRight && livenessChecker.handleLeftLivenessCheck(face, LivenessCheckActionEnum.MoveHeadLeft))
                                        {
                                            // Go back to the previous center action
                                            currentLivenessIndex--;
                                            seekCircleCurrentStep--;
                                            currentLivenessAction = LivenessCheckActionEnum.Center;

                                            if (faceScan_FailedListener != null)
                                                faceScan_FailedListener.onFaceScanResult_FailedCallback(15);

                                            alreadyProcessing = false;
                                            return;
                                        }

                                        //endregion

                                        //region Check LivenessCheckAction

                                        if (checkLiveness(face)) // Result status : True!
                                        {
                                            // Step passed: overlay and animation are cleared
                                            // before the ring moves.
                                            Log.i(LogTag, "Liveness check step passed.");
                                            hideGifAnim();
                                            if (livenessModeAnimShouldBlurCameraView) {
                                                shouldBlur = false;
                                                hideAndClear_BlurryImageView();
                                            }
                                            livenessIsShowingAnimation = false;

                                            //region Vibrate On Success

                                            if (vibrationEnabled)
                                                Other.Vibrate(context, 250);

                                            //endregion

                                            //region Update the SeekCircle

                                            ++seekCircleCurrentStep;
                                            // Example with 7 steps (livenessActionCount 3):
                                            // targets are 14, 29, 43, 57, 71, 86 and 100 after
                                            // rounding.
                                            int progressValue = seekCircleCurrentStep;
                                            double seekCircleAnimStepProgressDouble;
                                            seekCircleAnimStepProgressDouble = ((double) progressValue / (double) seekCircleSteps) * 100;
                                            int seekCircle_Target_Progress = (int) Math.round(seekCircleAnimStepProgressDouble);

                                            // Start the seek circle operation
                                            seekCircleAnimation = new SeekCircleAnimation(seekCircle, seekCircle.getProgress(), seekCircle_Target_Progress);
                                            seekCircleAnimation.setDuration(300);
                                            seekCircle.startAnimation(seekCircleAnimation);

                                            //endregion

                                            //region Check If Liveness Check Is Done & Process The Next Action

                                            // Process the next liveness gesture event

                                            continueProcessingImages = true;

                                            // Loads the next action's animation and ends this
                                            // frame while actions remain.
                                            if (getNextLivenessAction())
                                            {
                                                updateGifAnim();
                                                alreadyProcessing = false;
                                                return;
                                            }

                                            // Filled slots decide whether extra frames must be
                                            // captured, as in the Google branch.
                                            int capturedRandomCount = 0;

                                            for (List<Bitmap> bitmaps : randomBitmaps)
                                            {
                                                if (bitmaps != null)
                                                {
                                                    for (Bitmap bitmap : bitmaps)
                                                    {
                                                        if (bitmap != null)
                                                        {
                                                            capturedRandomCount++;
                                                        }
                                                    }
                                                }
                                            }

                                            if (livenessPhotoCount - capturedRandomCount > 0)
                                            {
                                                this.extraPhotosNeed = livenessPhotoCount - capturedRandomCount;
                                            }
                                            else
                                            {
                                                this.extraPhotosNeed = 0;
                                            }

                                            livenessCheckInProgress = false;
                                            hideGifAnim();
                                            if (livenessModeAnimShouldBlurCameraView) {
                                                shouldBlur = false;
                                                hideAndClear_BlurryImageView();
                                            }
                                            livenessIsShowingAnimation = false;

                                            if (extraPhotosNeed != 0)
                                            {
                                                livenessTextView_SetText(warningMessageStayStill);
                                            }
                                            else
                                            {
                                                // Nothing missing: null slots are dropped, the rest
                                                // shuffled, and livenessPhotoCount photos are
                                                // delivered with matching JPEGs.
                                                List<Bitmap> allResults = new ArrayList<>();
                                                for (int i = 0; i < randomBitmaps.size(); i++)
                                                {
                                                    while (randomBitmaps.get(i).remove(null))
                                                    {
                                                    }
                                                }

                                                for (List<Bitmap> bitmaps : randomBitmaps)
                                                {
                                                    if (bitmaps != null)
                                                    {
                                                        for (Bitmap bitmap : bitmaps)
                                                        {
                                                            if (bitmap != null)
                                                            {
                                                                allResults.add(bitmap);
                                                            }
                                                        }
                                                    }
                                                }

                                                Collections.shuffle(allResults);

                                                for (int i = 0; i < livenessPhotoCount; i++)
                                                {
                                                    bitmapsSaved.add(allResults.get(i));
                                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                    allResults.get(i).compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                                    byte[] byteArray = stream.toByteArray();
                                                    byteArray = stream.toByteArray();
                                                    framesSaved.add(byteArray);
                                                }

                                                //region Safe Handling OnSuccessCallback

                                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                                    if (faceScan_SuccessListener != null)
                                                        faceScan_SuccessListener.onFaceScanResult_SuccessCallback(framesSaved, bitmapsSaved);
                                                }, 100);

                                                //endregion

                                                continueProcessingImages = false;
                                            }

                                            //endregion
                                        }
                                        else // Result status : False!
                                        {
                                            // Not performed yet: instruction text, optional voice
                                            // prompt and animation timing, as in the Google
                                            // branch.
                                            livenessTextView_SetText(getCurrentLivenessActionText());

                                            //region Condition For Playing Voice Guide

                                            if (livenessVoiceGuide)
                                            {
                                                livenessCount++;
                                                switch (currentLivenessAction)
                                                {
                                                    case Center:
                                                        playActionVoice(turnCenterSound, currentLivenessAction, previousLivenessAction);
                                                        break;

                                                    case MoveHeadLeft:
                                                        playActionVoice(turnLeftSound, currentLivenessAction, previousLivenessAction);
                                                        break;

                                                    case MoveHeadRight:
                                                        playActionVoice(turnRightSound, currentLivenessAction, previousLivenessAction);
                                                        break;

                                                    case OpenRightEye:
                                                    case OpenLeftEye:
                                                        break;
                                                }
                                            }

                                            //endregion

                                            //region Show Liveness Animation(GIF Image)

                                            if (!livenessIsShowingAnimation)
                                            {
                                                // The animation appears after
                                                // livenessAnimShowDelayMs without progress, for head
                                                // turns only.
                                                if (new Date().getTime() - livenessActionRequestedTime.getTime() > livenessAnimShowDelayMs)
                                                {
                                                    if (currentLivenessAction == LivenessCheckActionEnum.MoveHeadRight || currentLivenessAction == LivenessCheckActionEnum.MoveHeadLeft) {
                                                        if (livenessModeAnimShouldBlurCameraView) {
                                                            shouldBlur = true;
                                                            show_BlurryImageView();
                                                        }
                                                        showGifAnim();
                                                        livenessIsShowingAnimation = true;
                                                        livenessBlurRequestedTime = new Date();
                                                    }
                                                }
                                            }
                                            else
                                            {
                                                // The animation disappears after
                                                // livenessAnimShowDurationMs, and the delay starts
                                                // over.
                                                if (new Date().getTime() - livenessBlurRequestedTime.getTime() > livenessAnimShowDurationMs)
                                                {
                                                    if (livenessModeAnimShouldBlurCameraView) {
                                                        shouldBlur = false;
                                                        hideAndClear_BlurryImageView();
                                                    }
                                                    hideGifAnim();
                                                    livenessIsShowingAnimation = false;
                                                    // Stop showing animation and reset requested time to make it show after few seconds
                                                    livenessActionRequestedTime = new Date();
                                                }
                                            }

                                            //endregion
                                        }

                                        //endregion
                                    }

                                    //region Extra Frame Capture

                                    else if (extraPhotosNeed != 0)
                                    {
                                        // Extra-capture phase with Huawei: the first straight,
                                        // open-eyed frame is appended to the extra list and sets
                                        // livenessMode_FirstFrameRead.
                                        if (!livenessMode_FirstFrameRead)
                                        {
                                            RotY = face.getRotationAngleY();

                                            // Face is not turned to left or right
                                            if (RotY <= 10 && RotY >= -10)
                                            {
                                                // Update eye open probabilities
                                                rightEyeOpenProbability = face.getFeatures().getRightEyeOpenProbability();
                                                leftEyeOpenProbability = face.getFeatures().getLeftEyeOpenProbability();

                                                // Check if eyes are open
                                                if (rightEyeOpenProbability >= minimumEyesOpenProbability && leftEyeOpenProbability >= minimumEyesOpenProbability)
                                                {
                                                    livenessTextView_SetText(warningMessageStayStill);
                                                    livenessMode_FirstFrameRead = true;

                                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                    originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                                    byte[] byteArray = stream.toByteArray();

                                                    decodedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                                                    randomBitmaps.get(randomBitmaps.size() - 1).add(decodedBitmap);
                                                    this.livenessModeExtraFrameCapturedCount++;
                                                }
                                                else
                                                {
                                                    // Eyes are not open
                                                    Log.i(LogTag, "Ignoring this frame. Eyes are not open. rightEyeOpenProbability : '" + rightEyeOpenProbability + "', leftEyeOpenProbability : '" + leftEyeOpenProbability + "', minimumEyesOpenProbability : '" + minimumEyesOpenProbability + "'");
                                                    livenessTextView_SetText(warningMessageEyesClosed);
                                                }
                                            }
                                            else
                                            {
                                                // Face is turned to left or right ignore this frame
                                                Log.i(LogTag, "Ignoring this frame. Face is turned to left or right. RotY : '" + RotY + "'");
                                                livenessTextView_SetText(livenessOffLookCameraMsg);
                                            }
                                        }
                                        else if (livenessModeExtraFrameCapturedCount != extraPhotosNeed)
                                        {
                                            // Keeps appending until the counter equals
                                            // extraPhotosNeed; the inner finishing block fires
                                            // only when the counter reaches livenessPhotoCount.
                                            RotY = face.getRotationAngleY();

                                            // Face is not turned to left or right
                                            if (RotY <= 10 && RotY >= -10)
                                            {
                                                // Update eye open probabilities
                                                rightEyeOpenProbability = face.getFeatures().getRightEyeOpenProbability();
                                                leftEyeOpenProbability = face.getFeatures().getLeftEyeOpenProbability();

                                                // Check if eyes are open
                                                if (rightEyeOpenProbability >= minimumEyesOpenProbability && leftEyeOpenProbability >= minimumEyesOpenProbability)
                                                {
                                                    livenessTextView_SetText(warningMessageStayStill);
                                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                    originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                                    byte[] byteArray = stream.toByteArray();
                                                    decodedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                                                    randomBitmaps.get(randomBitmaps.size() - 1).add(decodedBitmap);
                                                    this.livenessModeExtraFrameCapturedCount++;

                                                    // Reached only when every photo came from this
                                                    // phase, because no random slot was filled.
                                                    if (livenessModeExtraFrameCapturedCount == livenessPhotoCount)
                                                    {
                                                        List<Bitmap> allResults = new ArrayList<>();
                                                        for (int i = 0; i < randomBitmaps.size(); i++)
                                                        {
                                                            while (randomBitmaps.get(i).remove(null))
                                                            {
                                                            }
                                                        }

                                                        for (List<Bitmap> bitmaps : randomBitmaps)
                                                        {
                                                            if (bitmaps != null)
                                                            {
                                                                for (Bitmap bitmap : bitmaps)
                                                                {
                                                                    if (bitmap != null)
                                                                    {
                                                                        allResults.add(bitmap);
                                                                    }
                                                                }
                                                            }
                                                        }

                                                        Collections.shuffle(allResults);

                                                        for (int i = 0; i < livenessPhotoCount; i++)
                                                        {
                                                            bitmapsSaved.add(allResults.get(i));
                                                            ByteArrayOutputStream resultStream = new ByteArrayOutputStream();
                                                            allResults.get(i).compress(Bitmap.CompressFormat.JPEG, 100, resultStream);
                                                            byte[] resultByteArray = resultStream.toByteArray();
                                                            resultByteArray = resultStream.toByteArray();
                                                            framesSaved.add(resultByteArray);
                                                        }

                                                        //region Safe Handling OnSuccessCallback

                                                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                                            if (faceScan_SuccessListener != null)
                                                                faceScan_SuccessListener.onFaceScanResult_SuccessCallback(framesSaved, bitmapsSaved);
                                                        }, 100);

                                                        //endregion

                                                        continueProcessingImages = false;
                                                    }
                                                }
                                                else
                                                {
                                                    // Eyes are not open
                                                    Log.i(LogTag, "Ignoring this frame. Eyes are not open. rightEyeOpenProbability : '" + rightEyeOpenProbability + "', leftEyeOpenProbability : '" + leftEyeOpenProbability + "', minimumEyesOpenProbability : '" + minimumEyesOpenProbability + "'");
                                                    livenessTextView_SetText(warningMessageEyesClosed);
                                                }
                                            }
                                            else
                                            {
                                                // Face is turned to left or right ignore this frame
                                                Log.i(LogTag, "Ignoring this frame. Face is turned to left or right. RotY : '" + RotY + "'");
                                                livenessTextView_SetText(livenessOffLookCameraMsg);
                                            }
                                        }
                                        else
                                        {
                                            // The first frame after the needed extras were
                                            // captured assembles and delivers the result.
                                            List<Bitmap> allResults = new ArrayList<>();
                                            for (int i = 0; i < randomBitmaps.size(); i++)
                                            {
                                                while (randomBitmaps.get(i).remove(null))
                                                {
                                                }
                                            }

                                            for (List<Bitmap> bitmaps : randomBitmaps)
                                            {
                                                if (bitmaps != null)
                                                {
                                                    for (Bitmap bitmap : bitmaps)
                                                    {
                                                        if (bitmap != null)
                                                        {
                                                            allResults.add(bitmap);
                                                        }
                                                    }
                                                }
                                            }

                                            Collections.shuffle(allResults);

                                            for (int i = 0; i < livenessPhotoCount; i++)
                                            {
                                                bitmapsSaved.add(allResults.get(i));
                                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                allResults.get(i).compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                                byte[] byteArray = stream.toByteArray();
                                                byteArray = stream.toByteArray();
                                                framesSaved.add(byteArray);
                                            }

                                            //region Safe Handling OnSuccessCallback

                                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                                if (faceScan_SuccessListener != null)
                                                    faceScan_SuccessListener.onFaceScanResult_SuccessCallback(framesSaved, bitmapsSaved);
                                            }, 100);

                                            //endregion

                                            continueProcessingImages = false;
                                        }
                                    }

                                    //endregion

                                    else
                                    {
                                        // Sequence finished with nothing missing: the result is
                                        // assembled and delivered.
                                        List<Bitmap> allResults = new ArrayList<>();
                                        for (int i = 0; i < randomBitmaps.size(); i++)
                                        {
                                            while (randomBitmaps.get(i).remove(null))
                                            {
                                            }
                                        }

                                        for (List<Bitmap> bitmaps : randomBitmaps)
                                        {
                                            if (bitmaps != null)
                                            {
                                                for (Bitmap bitmap : bitmaps)
                                                {
                                                    if (bitmap != null)
                                                    {
                                                        allResults.add(bitmap);
                                                    }
                                                }
                                            }
                                        }

                                        Collections.shuffle(allResults);

                                        for (int i = 0; i < livenessPhotoCount; i++)
                                        {
                                            bitmapsSaved.add(allResults.get(i));
                                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                            allResults.get(i).compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                            byte[] byteArray = stream.toByteArray();
                                            byteArray = stream.toByteArray();
                                            framesSaved.add(byteArray);
                                        }

                                        //region Safe Handling OnSuccessCallback

                                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                            if (faceScan_SuccessListener != null)
                                                faceScan_SuccessListener.onFaceScanResult_SuccessCallback(framesSaved, bitmapsSaved);
                                        }, 100);

                                        //endregion

                                        continueProcessingImages = false;
                                    }

                                    //endregion

                                    alreadyProcessing = false;
                                    return;
                                }

                                //endregion

                                //endregion

                            }
                            catch (Exception ex)
                            {
                                // The listener's exception is logged and the gate is reopened
                                // after the try; a Throwable that is not an Exception is thrown
                                // again after clearing the gate.
                                Log.e(LogTag, "onSuccess Exception : '" + ex.getMessage() + "'");
                            }
                            catch (Throwable t)
                            {
                                alreadyProcessing = false;
                                throw t;
                            }

                            alreadyProcessing = false;

                        }).addOnFailureListener(e ->
                        {
                            // Task failed with an exception
                            Log.e(LogTag, "onFailure Exception : '" + e.getMessage() + "'");
                            // A failed Huawei analysis drops the frame and reopens the gate.
                            alreadyProcessing = false;
                        });
                    }
                }
                catch (Exception ex)
                {
                    alreadyProcessing = false;
                    // Any failure while converting the frame or starting detection clears the
                    // gate, so a later frame can try again; this frame is lost.
                    Log.w(LogTag, "Inner try-catch block catched exception. Ex : '" + ex.getMessage() + "'");
                }
            }
            else
                Log.i(LogTag, "Not processing this frame because already processing another one.");
        }
        catch (Exception ex)
        {
            // Exceptions from the skip and blur steps land here and only drop the frame; the gate
            // is not touched.
            Log.e(LogTag, "Analyze Exception : '" + ex.getMessage() + "'");
        }
        finally
        {
            if (image != null)
            {
                try
                {
                    // Closes the frame on every path. On the early returns the proxy was already
                    // closed above, and any exception from closing it again is ignored.
                    image.close();
                }
                catch (Exception ignored){}
            }
        }
    }

    /**
     * Copies the PreviewView's current content into blurredBitmap and then releases the semaphore,
     * so a thread blocked on acquire reads the field only after it is set. PreviewView.getBitmap
     * is to be called on the main thread, so a caller would post this through runOnUiThread.
     */
    private void captureBlurredBitmap(Semaphore semaphore) {
        blurredBitmap = previewView.getBitmap();
        semaphore.release();
    }
    /**
     * Same handshake as captureBlurredBitmap, but the copy goes into originalBitmap.
     */
    private void captureOriginalBitmap(Semaphore semaphore) {
        originalBitmap = previewView.getBitmap();
        semaphore.release();
    }

    //region Setup Face Auth Liveness Check

    private void setupLivenessCheck()
    {
        // Starts at -1 so that the getNextLivenessAction call at the end moves to index 0.
        currentLivenessIndex = -1;
        // Length 2 × livenessActionCount + 1, equal to seekCircleSteps. For livenessActionCount 2
        // the array is Center, random, Center, random, Center, and each pass of the loop fills one
        // Center and the random action after it.
        livenessActions = new LivenessCheckActionEnum[(livenessActionCount + livenessActionCount) + 1];
        for (int i = 0; i < livenessActionCount + livenessActionCount; i += 2)
        {
            livenessActions[i] = LivenessCheckActionEnum.Center;
            livenessActions[i + 1] = getRandomLivenessAction();
        }
        // The final Center means the sequence always ends with the head straight, and the last
        // random-action list index maps there through photoIndex.
        livenessActions[livenessActionCount + livenessActionCount] = LivenessCheckActionEnum.Center;

        // getNextLivenessAction also stamps livenessActionRequestedTime, which the animation
        // timing needs. updateGifAnim then hides the GIF view, because the first action is Center.
        getNextLivenessAction();
        updateGifAnim();
    }

    //endregion

    //region Show Text On View Process

    private void livenessTextView_SetText(String content)
    {
        // The text is set on the UI thread, but the message listener is called synchronously on
        // the calling thread. It receives every call, including the same message repeated on
        // consecutive frames.
        ownerActivity.runOnUiThread(() -> livenessTextView.setText(content));

        //region Safe Handling OnMessageCallback

        if (faceScan_MessageListener != null)
            faceScan_MessageListener.onFaceScanResult_MessageCallback(content);

        //endregion
    }

    //endregion

    //region Get Random Liveness Check Action

    private LivenessCheckActionEnum getRandomLivenessAction()
    {
        // Draws again until the value is allowed: with eye actions enabled only Center is
        // rejected; otherwise Center, OpenLeftEye and OpenRightEye are all rejected.
        LivenessCheckActionEnum result = Enums.randomEnum(LivenessCheckActionEnum.class);
        if (livenessModeActionsEyeBlinkEnabled)
        {
            while (result == LivenessCheckActionEnum.Center)
            {
                result = Enums.randomEnum(LivenessCheckActionEnum.class);
            }
        }
        else
        {
            while (result == LivenessCheckActionEnum.Center || result == LivenessCheckActionEnum.OpenLeftEye || result == LivenessCheckActionEnum.OpenRightEye)
            {
                result = Enums.randomEnum(LivenessCheckActionEnum.class);
            }
        }
        return result;
    }

    //endregion

    // region Get next Liveness Check Action

    private Boolean getNextLivenessAction()
    {
        // While the incremented index is below the array length, this sets the action, stamps the
        // request time and returns true. After the final Center the index goes one past the end
        // and false is returned, leaving currentLivenessAction at the last action.
        currentLivenessIndex++;

        if (currentLivenessIndex < livenessActionCount + livenessActionCount + 1)
        {
            currentLivenessAction = livenessActions[currentLivenessIndex];
            livenessActionRequestedTime = new Date();
            return true;
        }
        return false;
    }

    //endregion

    //region Get Liveness Check Action Text

    private String getCurrentLivenessActionText()
    {
        // Instruction text for the current action; the default branch returns a fixed fallback
        // text for any other enum value.
        switch (currentLivenessAction)
        {
            case MoveHeadLeft:
                return livenessHeadLeftMsg;

            case MoveHeadRight:
                return livenessHeadRightMsg;

            case OpenRightEye:
                return livenessEyeRightMsg;

            case OpenLeftEye:
                return livenessEyeLeftMsg;

            case Center:
                return livenessHeadCenterMsg;

            default:
                return "Hatalı işlem";
        }
    }

    //endregion

    //region Play Action Voice

    private void playActionVoice(int Sound, LivenessCheckActionEnum livenessCheckActionEnum, LivenessCheckActionEnum previous)
    {
        // Play only on the first request or when the action has changed
        if (livenessCount == 1 || livenessCheckActionEnum != previous)
        {
            // Example: the first failing frame of Center has livenessCount 1, so the prompt plays
            // and previous becomes Center. Later Center frames are silent. When the action becomes
            // MoveHeadLeft it differs from the previous action, so the left prompt plays once. Any
            // playing media is stopped before the new prompt starts.
            previousLivenessAction = livenessCheckActionEnum;
            // Stop any other pending voice messages
            Other.stopMedia();
            // Enqueue new voice message
            Other.playActionVoice(context, Sound, 100);
        }
    }

    //endregion

    //region Get GIF Animation ImageView

    private void updateGifAnim()
    {
        //region Show Liveness Animation(GIF Image)

        ownerActivity.runOnUiThread(() -> {
            // Loads the animation resource for the current head turn into gifImageView with
            // Glide's memory and disk caches off, so it is decoded fresh each time. Visibility is
            // not changed for head turns, which leaves showGifAnim to reveal the view after the
            // delay; any other action hides the view.
            if (currentLivenessAction == LivenessCheckActionEnum.MoveHeadLeft)
            {
                Glide.with(context).asGif().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).load(livenessAnimLeft).into(gifImageView);
            }
            else if (currentLivenessAction == LivenessCheckActionEnum.MoveHeadRight)
            {
                Glide.with(context).asGif().load(livenessAnimRight).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(gifImageView);
            }
            else
            {
                gifImageView.setVisibility(View.GONE);
            }
        });

        //endregion
    }

    //endregion
    //region Show GIF Animation ImageView

    private void showGifAnim()
    {
        // Only the visibility changes; the image must already have been loaded by updateGifAnim.
        ownerActivity.runOnUiThread(() -> gifImageView.setVisibility(View.VISIBLE));
    }

    //endregion

    //region Hide GIF Animation ImageView

    private void hideGifAnim()
    {
        // Posted to the UI thread, so it is safe to call from the camera thread or from a detector
        // callback.
        ownerActivity.runOnUiThread(() -> gifImageView.setVisibility(View.GONE));
    }

    //endregion

    //region Hide Blurry ImageView

    private void hideAndClear_BlurryImageView()
    {
        ownerActivity.runOnUiThread(() -> {
            // Setting a null drawable also drops the view's reference to the last blurred bitmap,
            // not just its visibility.
            blurredImageView.setImageDrawable(null);
            blurredImageView.setVisibility(View.GONE);
        });
    }

    private void show_BlurryImageView()
    {
        // Reveals the overlay; its image comes from the next frame analyze blurs once shouldBlur
        // is true.
        ownerActivity.runOnUiThread(() -> blurredImageView.setVisibility(View.VISIBLE));
    }

    //endregion

    //region Check Liveness Status

    private boolean checkLiveness(Face face)
    {
        // Sends the Google face to the LivenessChecker method for the current action; eye actions
        // also receive the eye-open threshold. Any other value returns false, so such an action
        // never passes.
        if (currentLivenessAction == LivenessCheckActionEnum.MoveHeadLeft)
        {
            return livenessChecker.handleLeftLivenessCheck(face, currentLivenessAction);
        }

        if (currentLivenessAction == LivenessCheckActionEnum.MoveHeadRight)
        {
            return livenessChecker.handleRightLivenessCheck(face, currentLivenessAction);
        }

        if (currentLivenessAction == LivenessCheckActionEnum.Center)
        {
            return livenessChecker.handleCenterLivenessCheck(face, currentLivenessAction);
        }

        if (currentLivenessAction == LivenessCheckActionEnum.OpenRightEye)
        {
            return livenessChecker.handleRightEyeOpen(face, minimumEyesOpenProbability);
        }

        if (currentLivenessAction == LivenessCheckActionEnum.OpenLeftEye)
        {
            return livenessChecker.handleLeftEyeOpen(face, minimumEyesOpenProbability);
        }

        return false;
    }

    //endregion

    //region Check Liveness Status For Huawei HMS

    private boolean checkLiveness(MLFace face)
    {
        // Same dispatch as the Google overload, for Huawei MLFace results.
        if (currentLivenessAction == LivenessCheckActionEnum.MoveHeadLeft)
        {
            return livenessChecker.handleLeftLivenessCheck(face, currentLivenessAction);
        }

        if (currentLivenessAction == LivenessCheckActionEnum.MoveHeadRight)
        {
            return livenessChecker.handleRightLivenessCheck(face, currentLivenessAction);
        }

        if (currentLivenessAction == LivenessCheckActionEnum.Center)
        {
            return livenessChecker.handleCenterLivenessCheck(face, currentLivenessAction);
        }

        if (currentLivenessAction == LivenessCheckActionEnum.OpenRightEye)
        {
            return livenessChecker.handleRightEyeOpen(face, minimumEyesOpenProbability);
        }

        if (currentLivenessAction == LivenessCheckActionEnum.OpenLeftEye)
        {
            return livenessChecker.handleLeftEyeOpen(face, minimumEyesOpenProbability);
        }

        return false;
    }

    //endregion

    //region Stop Media

    public void stop()
    {
        // Stops voice playback through Other.stopMedia; detection is not affected.
        Other.stopMedia();
    }

    //endregion

    //region Release ML Kit Resources

    public void ReleaseResources()
    {
        // Frees the detector created in the constructor for the chosen ML Kit; Huawei stop may
        // throw IOException, which is logged. analyze keeps calling the same detector object, so
        // frames should no longer be delivered once this has run.
        Log.i(LogTag, "ReleaseResources is called.");

        if (ml_kit_version == ML_KIT_Version.HUAWEI)
        {
            try
            {
                if (huawei_FaceAnalyzer != null)
                    huawei_FaceAnalyzer.stop();
            }
            catch (IOException e)
            {
                Log.e(LogTag, "ReleaseResources Exception : '" + e.getMessage() + "'");
            }
        }
        else if (ml_kit_version == ML_KIT_Version.Google)
        {
            try
            {
                if (detector != null)
                    detector.close();
            }
            catch (Exception e)
            {
                Log.e(LogTag, "ReleaseResources Exception : '" + e.getMessage() + "'");
            }
        }
    }

    //endregion

    //region Check If Face Is In Camera Circle

    private boolean CheckIfFaceIsInCameraCircle(Rect faceRect, Bitmap frame)
    {
        // The circle is centred in the frame, with a radius of half the shorter side. The face
        // passes only if all four box corners lie inside. Example: a 400×300 bitmap has radius 150
        // and centre (200,150). A box from (150,80) to (250,220) has corners about 86 away and
        // passes; moving its left edge to 60 puts (60,80) about 156.5 away, so it fails.
        int frameWidth = frame.getWidth();
        int frameHeight = frame.getHeight();

        // radius of circle is half of the smaller side
        float circleRadius = frameWidth > frameHeight ? frameHeight : frameWidth;
        circleRadius /= 2;

        // now find center point of circle
        Point circleCenterPoint = new Point(frameWidth / 2, frameHeight / 2);

        Log.d(LogTag, "CheckIfFaceIsInCameraCircle => frameWidth : '" + frameWidth + "', frameHeight : '" + frameHeight + "', radius : '" + circleRadius + "', circleCenterPoint : 'x:" + circleCenterPoint.x + "y:" + circleCenterPoint.y + "'");

        List<Point> faceRectCornerPoints = new ArrayList<>();
        // We can check if circle contains rect or not by checking four corner points of faceRect, and checking them if all four of them are inside the circle
        faceRectCornerPoints.add(new Point(faceRect.left, faceRect.top));
        faceRectCornerPoints.add(new Point(faceRect.right, faceRect.top));
        faceRectCornerPoints.add(new Point(faceRect.right, faceRect.bottom));
        faceRectCornerPoints.add(new Point(faceRect.left, faceRect.bottom));

        Log.d(LogTag, "CheckIfFaceIsInCameraCircle => faceRectCornerPoints :");
        for (Point faceRectCornerPoint : faceRectCornerPoints)
        {
            Log.d(LogTag, "CheckIfFaceIsInCameraCircle => (" + faceRectCornerPoint.x + "," + faceRectCornerPoint.y + ")");
        }

        // Returns false at the first corner outside the circle, so the remaining corners are not
        // checked.
        for (Point faceRectCornerPoint : faceRectCornerPoints)
        {
            Log.d(LogTag, "CheckIfFaceIsInCameraCircle => Checking if point (" + faceRectCornerPoint.x + "," + faceRectCornerPoint.y + ") is in circle.");
            if(CheckIfPointIsInCircle(circleCenterPoint, circleRadius, faceRectCornerPoint))
            {
                Log.d(LogTag, "CheckIfFaceIsInCameraCircle => True!");
            }
            else
            {
                Log.d(LogTag, "CheckIfFaceIsInCameraCircle => False!");
                Log.d(LogTag, "CheckIfFaceIsInCameraCircle => Result : Fail!");
                // Point is not in circle so return false, if we go outside of for loop, it means all points are inside circle
                return false;
            }
        }

        Log.d(LogTag, "CheckIfFaceIsInCameraCircle => Result : Success!");

        return true;
    }

    private boolean CheckIfPointIsInCircle(Point center_Point, float radius, Point point)
    {
        // sqrt((x - center_x)^2 + (y - center_y)^2) <= radius
        double p = Math.sqrt(Math.pow(Math.abs(point.x - center_Point.x), 2) + Math.pow(Math.abs(point.y - center_Point.y), 2));

        // Euclidean distance to the centre, with points on the edge counting as inside; Math.abs
        // does not change the squares.
        return p <= radius;
    }

    //endregion

    //region FaceScan Listeners

    public interface FaceScan_SuccessListener
    {
        /**
         * frames holds quality-100 JPEGs, and framesAsBitmaps the matching bitmaps at the same
         * indices. A delivery in mode 0 adds one pair and a liveness delivery adds
         * livenessPhotoCount pairs. Both are the analyzer's own lists, passed without copying.
         */
        void onFaceScanResult_SuccessCallback(List<byte[]> frames, List<Bitmap> framesAsBitmaps);
    }

    public interface FaceScan_FailedListener
    {
        /**
         * Codes raised in this class: 1 for several faces after the first action, 2 for a missing
         * face or one outside the circle after the first action, 4 for a dark frame after the
         * first action (each of these stops the scan), and 15 for a turn to the wrong side, after
         * which the scan continues.
         */
        void onFaceScanResult_FailedCallback(int faceScanErrorResultCode);
    }

    public interface FaceScan_MessageListener
    {
        /**
         * Receives every text passed to livenessTextView_SetText, including the empty string sent
         * from the constructor and the same warning repeated on consecutive frames.
         */
        void onFaceScanResult_MessageCallback(String message);
    }

    //endregion
}
