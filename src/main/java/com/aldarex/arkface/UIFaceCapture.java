package com.aldarex.arkface;

import Catalano.Imaging.FastBitmap;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.aldarex.arkcore.CameraResolution;
import com.aldarex.arkcore.Google;
import com.aldarex.arkcore.ML_KIT_Version;
import com.aldarex.arkface.analyzer.Face_ImageAnalyzer;
import com.aldarex.arkface.ui.TransparentCircleView;
import com.aldarex.arkface.ui.seekcircle.SeekCircle;
import com.google.common.util.concurrent.ListenableFuture;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * FaceCapture SDK module UIFaceCapture component
 */
public class UIFaceCapture extends LinearLayout implements
        PermissionListener,
        Face_ImageAnalyzer.FaceScan_SuccessListener,
        Face_ImageAnalyzer.FaceScan_FailedListener,
        Face_ImageAnalyzer.FaceScan_MessageListener,
        View.OnTouchListener {
    private static final String LogTag = "Ark_UIFaceCapture";
    private final Context context;
    private final PreviewView previewView;
    private final View black_mask;
    private final SeekCircle seekCircle;
    private final LinearLayout uifacecapture_text_and_camera_holder_view;

    // Layout views
    private final FrameLayout uifacecapture_camera_view;
    private FrameLayout uifacecapture_text_background_view;

    private final ImageView gifImageView;
    private final TransparentCircleView transparent_circle_view;
    public TextView livenessTextView;
    private final ImageView blurred_imageview;
    // Other attributes
    private ExecutorService executor;
    private final ML_KIT_Version ml_kit_version;
    private boolean isStarted = false; // Tracks if the face camera started or not.
    private Face_ImageAnalyzer face_imageAnalyzer; // Face Image Analyzer to detect faces and process the state machine
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture; // Async call waiting camera provider instance
    private ProcessCameraProvider cameraProvider; // Camera provider instance
    private Preview preview; // CameraX Preview
    private ImageAnalysis analyzer; // CameraX Image Analyzer
    private Camera camera;
    private boolean acceptFacesOnlyInCameraCircle = false;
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
    private List<byte[]> photoSequence;
    private List<Bitmap> bitmaps;
    private boolean instantStartCapture = true;
    private boolean autoFocusSupported = false;
    private CameraResolution cameraPreset = CameraResolution.hd;
    private float cutoutPositionRatio = 0.5f;
    private boolean livenessVoiceGuide = false;
    private int timeoutDurationInMilliseconds_New, timeoutDurationInMilliseconds;
    private int livenessMode_New, livenessMode;
    private int minimumBrightness_New, minimumBrightness;
    private Boolean vibrationEnabled_New, vibrationEnabled;
    private float minimumEyesOpenProbability_New, minimumEyesOpenProbability;
    private float livenessTextSize;
    private int livenessTextSizeUnit;
    private int turnRightSound;
    private int turnLeftSound;
    private int turnCenterSound;
    private float livenessAnimAlpha_New, livenessAnimAlpha;
    private boolean livenessModeAnimShouldBlurCameraView_New, livenessModeAnimShouldBlurCameraView;
    private int livenessActionCount_New, livenessActionCount;
    private int livenessAnimShowDelayMs_New, livenessAnimShowDelayMs;
    private int livenessAnimShowDurationMs_New, livenessAnimShowDurationMs;
    private int livenessTextStyle;
    private int textViewLocation;
    private float holderViewWeightSum;
    private float cameraPreviewWeight;
    private float textViewWeight;
    private int textViewGravity;
    private boolean livenessModeActionsEyeBlinkEnabled, livenessModeActionsEyeBlinkEnabled_New;
    private int livenessPhotoCount_New, livenessPhotoCount;
    private final int livenessAnimLeft, livenessAnimRight;
    private UIFaceCaptureListener UIFaceCaptureListener;
    private Handler timeoutHandler;

    /**
     * Runnable to handle timeout event
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i(LogTag, "Timeout occurred. Calling timeout event.");
            Log.i(LogTag, "SDK is calling stop() function");
            // stop() runs before the listener is told. When onFaceCaptureTimeout arrives, the
            // camera is already unbound and isStarted is false, so a start() from inside the event
            // is accepted.
            stop();
            if (UIFaceCaptureListener != null) {
                UIFaceCaptureListener.onFaceCaptureTimeout();
            }
        }
    };

    /**
     * Default constructor
     *
     * @param context the context the view is running in
     * @param attrs   the attributes of the XML tag that is inflating the view.
     */
    public UIFaceCapture(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.i(LogTag, "Constructor called.");
        // The ML kit variant is chosen once per view and passed to every analyzer this view
        // creates.
        if (Google.IsGooglePlayServicesAvailable(context)) {
            // use android ML kit
            ml_kit_version = ML_KIT_Version.Google;
        } else {
            // use huawei ML kit
            ml_kit_version = ML_KIT_Version.HUAWEI;
        }
        // Inflate the layout file
        View.inflate(context, R.layout.uifacecapture_custom_view_layout, this);
        this.context = context;
        // Get view references
        previewView = findViewById(R.id.uifacecapture_preview_view);
        black_mask = findViewById(R.id.uifacecapture_black_mask);
        seekCircle = findViewById(R.id.seekCircle);
        uifacecapture_text_and_camera_holder_view = findViewById(R.id.uifacecapture_text_and_camera_holder_view);
        uifacecapture_camera_view = findViewById(R.id.uifacecapture_camera_view);
        uifacecapture_text_background_view = findViewById(R.id.uifacecapture_text_background_view);
        gifImageView = findViewById(R.id.gifImageView);
        uifacecapture_text_background_view = findViewById(R.id.uifacecapture_text_background_view);
        transparent_circle_view = findViewById(R.id.transparent_circle_view);
        livenessTextView = findViewById(R.id.livenessTextView);
        blurred_imageview = findViewById(R.id.blurred_image_view);
        // One executor serves the view while it is attached and is shared by every analyzer it
        // creates.
        executor = Executors.newSingleThreadExecutor();
        // Set OnTouchListener to preview view that is used to focus on touch the area
        previewView.setOnTouchListener(this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UIFaceCapture, 0, 0);
        try {
            // Initialize TimoutDurationInMilliseconds attribute
            timeoutDurationInMilliseconds_New = typedArray.getInt(R.styleable.UIFaceCapture_timeoutDurationMs, 0);
            timeoutDurationInMilliseconds = typedArray.getInt(R.styleable.UIFaceCapture_timeoutDurationMs, 0);
            Log.i(LogTag, "Value of timeoutDurationInMilliseconds attribute is '" + timeoutDurationInMilliseconds + "'");
            // Initialize LivenessMode attribute
            livenessMode = typedArray.getInt(R.styleable.UIFaceCapture_livenessMode, 0);
            livenessMode_New = typedArray.getInt(R.styleable.UIFaceCapture_livenessMode, 0);
            Log.i(LogTag, "Value of livenessMode attribute is '" + livenessMode + "'");
            // Initialize MinimumBrightness attribute
            minimumBrightness = typedArray.getInt(R.styleable.UIFaceCapture_minimumBrightnessLevel, 50);
            minimumBrightness_New = typedArray.getInt(R.styleable.UIFaceCapture_minimumBrightnessLevel, 50);
            Log.i(LogTag, "Value of minimumBrightness attribute is '" + minimumBrightness + "'");
            // Initialize VibrationEnabled Attribute
            vibrationEnabled = typedArray.getBoolean(R.styleable.UIFaceCapture_enableVibration, true);
            vibrationEnabled_New = typedArray.getBoolean(R.styleable.UIFaceCapture_enableVibration, true);
            Log.i(LogTag, "Value of vibrationEnabled attribute is '" + vibrationEnabled + "'");
            // Initialize MinimumEyesOpenProbability Attribute
            minimumEyesOpenProbability = typedArray.getFloat(R.styleable.UIFaceCapture_minimumEyesOpenProbability, 0.8f);
            minimumEyesOpenProbability_New = typedArray.getFloat(R.styleable.UIFaceCapture_minimumEyesOpenProbability, 0.8f);
            Log.i(LogTag, "Value of minimumEyesOpenProbability attribute is '" + minimumEyesOpenProbability + "'");
            // Initialize color attributes
            int cutoutBackgroundColor = typedArray.getColor(R.styleable.UIFaceCapture_cutoutBackgroundColor, context.getResources().getColor(R.color.default_face_camera_cutout_background_color));
            transparent_circle_view.SetColor(cutoutBackgroundColor);
            Log.i(LogTag, "Value of cutoutBackgroundColor attribute is '" + cutoutBackgroundColor + "'");
            int textBackgroundColor = typedArray.getColor(R.styleable.UIFaceCapture_textBackgroundColor, context.getResources().getColor(R.color.default_face_text_background_color));
            uifacecapture_text_background_view.setBackgroundColor(textBackgroundColor);
            Log.i(LogTag, "Value of textBackgroundColor attribute is '" + textBackgroundColor + "'");
            int progressInactiveLineColor1 = typedArray.getColor(R.styleable.UIFaceCapture_progressInactiveLineColor1, Color.parseColor("#FF045088"));
            int progressInactiveLineColor2 = typedArray.getColor(R.styleable.UIFaceCapture_progressInactiveLineColor2, Color.parseColor("#FF68B5D9"));
            seekCircle.setInactiveColors(progressInactiveLineColor1, progressInactiveLineColor2);
            Log.i(LogTag, "Value of progressInactiveLineColor1 attribute is '" + progressInactiveLineColor1 + "'");
            Log.i(LogTag, "Value of progressInactiveLineColor2 attribute is '" + progressInactiveLineColor2 + "'");
            int progressActiveLineColor1 = typedArray.getColor(R.styleable.UIFaceCapture_progressActiveLineColor1, Color.parseColor("#FF05ad16"));
            int progressActiveLineColor2 = typedArray.getColor(R.styleable.UIFaceCapture_progressActiveLineColor2, Color.parseColor("#FF6bfc03"));
            seekCircle.setActiveColors(progressActiveLineColor1, progressActiveLineColor2);
            Log.i(LogTag, "Value of progressActiveLineColor1 attribute is '" + progressActiveLineColor1 + "'");
            Log.i(LogTag, "Value of progressActiveLineColor2 attribute is '" + progressActiveLineColor2 + "'");
            int livenessTextColor = typedArray.getColor(R.styleable.UIFaceCapture_livenessTextColor, context.getResources().getColor(R.color.default_face_text_color));
            livenessTextView.setTextColor(livenessTextColor);
            Log.i(LogTag, "Value of livenessTextColor attribute is '" + livenessTextColor + "'");
            // Initialize livenessTextSize and livenessTextSizeUnit
            livenessTextSize = typedArray.getFloat(R.styleable.UIFaceCapture_livenessTextSize, 15f);
            Log.i(LogTag, "Value of livenessTextSize attribute is '" + livenessTextSize + "'");
            livenessTextSizeUnit = typedArray.getInt(R.styleable.UIFaceCapture_livenessTextSizeUnit, TypedValue.COMPLEX_UNIT_SP);
            Log.i(LogTag, "Value of livenessTextSizeUnitParam attribute is '" + livenessTextSizeUnit + "'");
            // LivenessAnimAlpha
            livenessAnimAlpha = typedArray.getFloat(R.styleable.UIFaceCapture_livenessAnimAlpha, 0.8f);
            livenessAnimAlpha_New = typedArray.getFloat(R.styleable.UIFaceCapture_livenessAnimAlpha, 0.8f);
            Log.i(LogTag, "Value of livenessAnimAlpha attribute is '" + livenessAnimAlpha + "'");
            // LivenessModeAnimShouldBlurCameraView
            livenessModeAnimShouldBlurCameraView = typedArray.getBoolean(R.styleable.UIFaceCapture_livenessModeAnimShouldBlurCameraView, true);
            livenessModeAnimShouldBlurCameraView_New = typedArray.getBoolean(R.styleable.UIFaceCapture_livenessModeAnimShouldBlurCameraView, true);
            Log.i(LogTag, "Value of livenessModeAnimShouldBlurCameraView attribute is '" + livenessModeAnimShouldBlurCameraView + "'");
            // LivenessActionCount
            livenessActionCount = typedArray.getInt(R.styleable.UIFaceCapture_livenessActionCount, 4);
            livenessActionCount_New = typedArray.getInt(R.styleable.UIFaceCapture_livenessActionCount, 4);
            Log.i(LogTag, "Value of livenessActionCount attribute is '" + livenessActionCount + "'");
            // LivenessAnimShowDelayMs
            livenessAnimShowDelayMs = typedArray.getInt(R.styleable.UIFaceCapture_livenessAnimShowDelayMs, 6000);
            livenessAnimShowDelayMs_New = typedArray.getInt(R.styleable.UIFaceCapture_livenessAnimShowDelayMs, 6000);
            Log.i(LogTag, "Value of livenessAnimShowDelayMs attribute is '" + livenessAnimShowDelayMs + "'");
            // LivenessAnimShowDurationMs
            livenessAnimShowDurationMs = typedArray.getInt(R.styleable.UIFaceCapture_livenessAnimShowDurationMs, 3000);
            livenessAnimShowDurationMs_New = typedArray.getInt(R.styleable.UIFaceCapture_livenessAnimShowDurationMs, 3000);
            Log.i(LogTag, "Value of livenessAnimShowDurationMs attribute is '" + livenessAnimShowDurationMs + "'");
            // LivenessTextStyle
            livenessTextStyle = typedArray.getInt(R.styleable.UIFaceCapture_livenessTextStyle, 0);
            Log.i(LogTag, "Value of livenessTextStyle attribute is '" + livenessTextStyle + "'");
            // A null typeface with a style selects the default family in that style. Style values
            // follow Typeface, where 0 is NORMAL.
            livenessTextView.setTypeface(null, livenessTextStyle);
            // TextViewLocation - camera view changes to first or second index, this index defines the text view location
            textViewLocation = typedArray.getInt(R.styleable.UIFaceCapture_textViewLocation, 0);
            Log.i(LogTag, "Value of textViewLocation attribute is '" + textViewLocation + "'");
            // Location 0 puts the camera view first and the text second, and 1 reverses them. Any
            // other value keeps the inflated order. removeAllViews comes first because a child
            // that still has a parent cannot be added again.
            if (textViewLocation == 0) {
                uifacecapture_text_and_camera_holder_view.removeAllViews();
                uifacecapture_text_and_camera_holder_view.addView(uifacecapture_camera_view, 0);
                uifacecapture_text_and_camera_holder_view.addView(uifacecapture_text_background_view, 1);
            } else if (textViewLocation == 1) {
                uifacecapture_text_and_camera_holder_view.removeAllViews();
                uifacecapture_text_and_camera_holder_view.addView(uifacecapture_text_background_view, 0);
                uifacecapture_text_and_camera_holder_view.addView(uifacecapture_camera_view, 1);
            }
            // uifacecapture_text_and_camera_holder_view weight sum
            holderViewWeightSum = typedArray.getFloat(R.styleable.UIFaceCapture_holderViewWeightSum, 6);
            Log.i(LogTag, "Value of holderViewWeightSum attribute is '" + holderViewWeightSum + "'");
            // The defaults add up: camera 1.5 + text 4.5 equals the weight sum of 6. That gives
            // the camera a quarter of the distributed space and the text three quarters.
            uifacecapture_text_and_camera_holder_view.setWeightSum(holderViewWeightSum);
            // uifacecapture_camera_view weight
            cameraPreviewWeight = typedArray.getFloat(R.styleable.UIFaceCapture_cameraPreviewWeight, 1.5f);
            Log.i(LogTag, "Value of cameraPreviewWeight attribute is '" + cameraPreviewWeight + "'");
            LinearLayout.LayoutParams uiFaceCaptureCameraViewLayoutParams = (LinearLayout.LayoutParams)
                    uifacecapture_camera_view.getLayoutParams();
            uiFaceCaptureCameraViewLayoutParams.weight = cameraPreviewWeight;
            // uifacecapture_text_background_view weight
            textViewWeight = typedArray.getFloat(R.styleable.UIFaceCapture_textViewWeight, 4.5f);
            Log.i(LogTag, "Value of textViewWeight attribute is '" + textViewWeight + "'");
            LinearLayout.LayoutParams uiFaceCaptureTextViewLayoutParams = (LinearLayout.LayoutParams)
                    uifacecapture_text_background_view.getLayoutParams();
            uiFaceCaptureTextViewLayoutParams.weight = textViewWeight;
            // Set text view gravity parameter
            textViewGravity = typedArray.getInt(R.styleable.UIFaceCapture_textViewGravity, Gravity.CENTER);
            Log.i(LogTag, "Value of textViewGravity attribute is '" + textViewGravity + "'");
            livenessTextView.setGravity(textViewGravity);

            // LivenessModeActionsEyeBlinkEnabled
            livenessModeActionsEyeBlinkEnabled = typedArray.getBoolean(R.styleable.UIFaceCapture_livenessModeActionsEyeBlinkEnabled, true);
            livenessModeActionsEyeBlinkEnabled_New = typedArray.getBoolean(R.styleable.UIFaceCapture_livenessModeActionsEyeBlinkEnabled, true);
            Log.i(LogTag, "Value of livenessModeActionsEyeBlinkEnabled attribute is '" + livenessModeActionsEyeBlinkEnabled + "'");

            // getString returns null when the attribute is absent, and the field keeps its initial
            // message.
            if (typedArray.getString(R.styleable.UIFaceCapture_livenessOffLookCameraMsg) != null) {
                livenessOffLookCameraMsg = typedArray.getString(R.styleable.UIFaceCapture_livenessOffLookCameraMsg);
            }
            Log.i(LogTag, "Value of livenessOffLookCameraMsg attribute is '" + livenessOffLookCameraMsg + "'");

            if (typedArray.getString(R.styleable.UIFaceCapture_livenessHeadRightMsg) != null) {
                livenessHeadRightMsg = typedArray.getString(R.styleable.UIFaceCapture_livenessHeadRightMsg);
            }
            Log.i(LogTag, "Value of livenessHeadRightMsg attribute is '" + livenessHeadRightMsg + "'");

            if (typedArray.getString(R.styleable.UIFaceCapture_livenessHeadLeftMsg) != null) {
                livenessHeadLeftMsg = typedArray.getString(R.styleable.UIFaceCapture_livenessHeadLeftMsg);
            }
            Log.i(LogTag, "Value of livenessHeadLeftMsg attribute is '" + livenessHeadLeftMsg + "'");

            if (typedArray.getString(R.styleable.UIFaceCapture_livenessCloseRightEyeMsg) != null) {
                livenessEyeRightMsg = typedArray.getString(R.styleable.UIFaceCapture_livenessCloseRightEyeMsg);
            }
            Log.i(LogTag, "Value of livenessEyeRightMsg attribute is '" + livenessEyeRightMsg + "'");

            if (typedArray.getString(R.styleable.UIFaceCapture_livenessCloseLeftEyeMsg) != null) {
                livenessEyeLeftMsg = typedArray.getString(R.styleable.UIFaceCapture_livenessCloseLeftEyeMsg);
            }
            Log.i(LogTag, "Value of livenessEyeLeftMsg attribute is '" + livenessEyeLeftMsg + "'");

            if (typedArray.getString(R.styleable.UIFaceCapture_livenessHeadCenterMsg) != null) {
                livenessHeadCenterMsg = typedArray.getString(R.styleable.UIFaceCapture_livenessHeadCenterMsg);
            }
            Log.i(LogTag, "Value of livenessHeadCenterMsg attribute is '" + livenessHeadCenterMsg + "'");

            if (typedArray.getString(R.styleable.UIFaceCapture_warningMessageTooDark) != null) {
                warningMessageTooDark = typedArray.getString(R.styleable.UIFaceCapture_warningMessageTooDark);
            }
            Log.i(LogTag, "Value of warningMessageTooDark attribute is '" + warningMessageTooDark + "'");

            if (typedArray.getString(R.styleable.UIFaceCapture_warningMessageEyesClosed) != null) {
                warningMessageEyesClosed = typedArray.getString(R.styleable.UIFaceCapture_warningMessageEyesClosed);
            }
            Log.i(LogTag, "Value of warningMessageEyesClosed attribute is '" + warningMessageEyesClosed + "'");

            if (typedArray.getString(R.styleable.UIFaceCapture_warningMessageMultipleFacesDetected) != null) {
                warningMessageFaceCount = typedArray.getString(R.styleable.UIFaceCapture_warningMessageMultipleFacesDetected);
            }
            Log.i(LogTag, "Value of warningMessageFaceCount attribute is '" + warningMessageFaceCount + "'");

            if (typedArray.getString(R.styleable.UIFaceCapture_warningMessageStayStill) != null) {
                warningMessageStayStill = typedArray.getString(R.styleable.UIFaceCapture_warningMessageStayStill);
            }
            Log.i(LogTag, "Value of warningMessageStayStill attribute is '" + warningMessageStayStill + "'");

            if (typedArray.getString(R.styleable.UIFaceCapture_warningMessageFaceMissing) != null) {
                warningMessageFaceMissing = typedArray.getString(R.styleable.UIFaceCapture_warningMessageFaceMissing);
            }
            Log.i(LogTag, "Value of warningMessageFaceMissing attribute is '" + warningMessageFaceMissing + "'");

            // LivenessPhotoCount
            livenessPhotoCount = typedArray.getInt(R.styleable.UIFaceCapture_livenessPhotoCount, 5);
            livenessPhotoCount_New = typedArray.getInt(R.styleable.UIFaceCapture_livenessPhotoCount, 5);
            Log.i(LogTag, "Value of livenessPhotoCount attribute is '" + livenessPhotoCount + "'");

            // Without these attributes, the bundled left and right animations are used.
            livenessAnimLeft = typedArray.getResourceId(R.styleable.UIFaceCapture_livenessAnimLeft, R.drawable.left_anim_new);
            livenessAnimRight = typedArray.getResourceId(R.styleable.UIFaceCapture_livenessAnimRight, R.drawable.right_anim_new);
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading an attribute
            // throws.
            typedArray.recycle();
        }
        ViewTreeObserver.OnGlobalLayoutListener observer = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // An out-of-range ratio reports code 5, the same code as a permanently denied
                // permission. The listener is removed only on the valid branch, so while the ratio
                // is out of range, code 5 is reported on every layout pass.
                if (cutoutPositionRatio < 0 || cutoutPositionRatio > 1){
                    UIFaceCaptureListener.onFaceCaptureFailed(5);
                }else {
                    // "width" holds the camera view's height. The circle and its overlays are
                    // moved vertically within that height.
                    int width = uifacecapture_camera_view.getHeight();
                    // The first division is integer division on view sizes. Example: a camera view
                    // 1000 px high and a seekCircle 600 px high give (1000 - 600) / 2 = 200. Ratio
                    // 0 gives 200 * -1 = -200 (up), ratio 1 gives +200 (down), and ratio 0.5 gives
                    // 0.
                    float translationY = (width - seekCircle.getHeight()) / 2 * (cutoutPositionRatio - 0.5f) * 2;
                    // Move translationY 10 pixels back toward the center
                    float adjustedTranslationY = (translationY < 0) ? translationY + 10f : translationY - 10f;
                    seekCircle.setTranslationY(adjustedTranslationY);
                    gifImageView.setTranslationY(adjustedTranslationY);
                    // This is the cutout centre in camera-view pixels. For the example, 1000 / 2 +
                    // (-190) = 310.
                    transparent_circle_view.setCutoutPosition(width / 2 + adjustedTranslationY);

                    // Remove the listener after setting values
                    uifacecapture_camera_view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        };
        // View heights are zero until the first layout, so positioning waits for a global layout
        // pass.
        uifacecapture_camera_view.getViewTreeObserver().addOnGlobalLayoutListener(observer);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
            if (isStarted && analyzer != null && face_imageAnalyzer != null)
                analyzer.setAnalyzer(executor, face_imageAnalyzer);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        executor.shutdown();
    }

    /**
     * getActivity function to get caller context
     *
     * @return Activity
     */
    private Activity getActivity() {
        try {
            Log.i(LogTag, "getActivity called.");
            Context context = getContext();
            // A view's context may wrap the Activity, so the ContextWrapper chain is walked down.
            // A context with no Activity underneath, such as the application context, gives null.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            Log.w(LogTag, "getActivity => Couldn't find the activity.");
            return null;
        } catch (Exception e) {
            Log.e(LogTag, "getActivity => Exception : '" + e.getMessage() + "'");
            return null;
        }
    }

    /**
     * startCameraPreview function to start camera preview. In this moment just
     * camera view is visible to user.
     */
    private void startCameraPreview() {
        Log.i(LogTag, "startCameraPreview is called.");
        cameraProviderFuture = ProcessCameraProvider.getInstance(getContext());
        // The listener runs on the main executor once the provider future completes, so view calls
        // such as seekCircle.updateProgress happen on the UI thread.
        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();
                // Use cases from an earlier call are released before binding. A preview-only
                // session from startCameraPreview is replaced, not stacked, when capture starts.
                if (cameraProvider != null)
                    cameraProvider.unbindAll();

                // Define optimum resolutions for camera and preview
                Size optimumResolution = null;
                Log.i(LogTag, "Finding best resolution for Camera and Preview.");
                // The view must sit inside an Activity. If getActivity() returns null,
                // requireNonNull throws here, outside the inner try, and the outer catch does not
                // handle that exception.
                CameraManager manager = (CameraManager) Objects.requireNonNull(getActivity()).getSystemService(Context.CAMERA_SERVICE);
                try {
                    for (String cameraId : manager.getCameraIdList()) {
                        CameraCharacteristics cameraCharacteristics = manager.getCameraCharacteristics(cameraId);
                        Integer facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                        // Only front-facing cameras are searched. The loop stops at the first one
                        // with a fitting size; otherwise it moves to the next front camera.
                        // autoFocusSupported keeps the value of the last front camera inspected.
                        if (facing == CameraMetadata.LENS_FACING_FRONT) { // Only consider the front camera
                            Log.i(LogTag, "Lens facing FRONT camera found with id '" + cameraId + "'");
                            Log.i(LogTag, "Checking if Auto focus is supported by the camera id '" + cameraId + "'");
                            if (cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) == 0) {
                                Log.i(LogTag, "Auto focus is NOT supported by the camera id '" + cameraId + "'");
                                autoFocusSupported = false;
                            } else {
                                Log.i(LogTag, "Auto focus is supported by the camera id '" + cameraId + "'");
                                autoFocusSupported = true;
                            }
                            StreamConfigurationMap streamConfigurationMap = cameraCharacteristics.get(
                                    CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                            Size[] sizes = streamConfigurationMap.getOutputSizes(ImageFormat.YUV_420_888);
                            List<Size> supportedSizes = Arrays.asList(sizes);
                            Log.i(LogTag, "Supported resolutions for camera with id '" + cameraId + "' are =>");
                            for (Size supportedSize : sizes) {
                                Log.i(LogTag, "Width : " + supportedSize.getWidth() + ", Height : " + supportedSize.getHeight());
                            }
                            // Sizes are sorted largest area first. The first size that fits the
                            // preset in both dimensions is then the largest one that fits.
                            // Example: from 1920x1080, 1280x720 and 640x480 with a 1280 by 720
                            // preset, 1920x1080 is skipped and 1280x720 is chosen.
                            Collections.sort(supportedSizes, (size1, size2) -> ((size2.getWidth() * size2.getHeight()) - (size1.getWidth() * size1.getHeight())));
                            Log.i(LogTag, "Sorted supported resolutions for camera with id '" + cameraId + "' are =>");
                            for (Size supportedSize : supportedSizes) {
                                Log.i(LogTag, "Width : " + supportedSize.getWidth() + ", Height : " + supportedSize.getHeight());
                            }
                            for (int i = 0; i < supportedSizes.size(); i++) {
                                if (supportedSizes.get(i).getHeight() <= cameraPreset.height && supportedSizes.get(i).getWidth() <= cameraPreset.width) {
                                    optimumResolution = supportedSizes.get(i);
                                    Log.i(LogTag, "Best resolution for camera and preview is Width : '" + optimumResolution.getWidth() + "', Height : '" + optimumResolution.getHeight() + "'");
                                    break;
                                }
                            }
                            if (optimumResolution != null)
                                break;
                            else
                                Log.i(LogTag, "Couldn't found best resolution for the camera with id '" + cameraId + "'");
                        }
                    }
                } catch (Exception e) {
                    // Any exception abandons the search with optimumResolution still null. The
                    // builders below then fall back to CameraX's own resolution choice.
                    Log.e(LogTag, "Exception thrown while searching for best camera and preview resolution. CameraX will select resolution automatically.", e);
                }
                // configure preview use case
                if (optimumResolution != null) {
                    // Width and height are swapped relative to the reported output size: 1280x720
                    // becomes a 720x1280 target.
                    Size previewResolution = new Size(optimumResolution.getHeight(), optimumResolution.getWidth());
                    preview = new Preview.Builder().setTargetResolution(previewResolution).build();
                } else {
                    preview = new Preview.Builder().build();
                }
                seekCircle.updateProgress(0);
                // use front camera as lens facing
                CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build();
                // set surface provider to show preview
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
                //bind to lifecycle
                camera = cameraProvider.bindToLifecycle((LifecycleOwner) getActivity(), cameraSelector, preview);
            } catch (ExecutionException | InterruptedException e) {
                Log.e(LogTag, "startCameraPreview => Exception : '" + e.getMessage() + "'");
            }
        }, ContextCompat.getMainExecutor(getContext()));
    }

    /**
     * startCameraCapture function to start camera. Starts analyzer
     */
    private void startCameraCapture() {
        Log.i(LogTag, "startCameraCapture is called.");
        cameraProviderFuture = ProcessCameraProvider.getInstance(getContext());
        // Runs on the main executor like the preview path, so building the analyzer with view
        // references and binding both happen on the UI thread.
        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();
                if (cameraProvider != null)
                    cameraProvider.unbindAll();

                // Define optimum resolutions for camera and preview
                Size optimumResolution = null;
                Log.i(LogTag, "Finding best resolution for Camera and Preview.");
                // Same resolution search as startCameraPreview. The chosen size is used for both
                // preview and analysis, so both streams share one target.
                CameraManager manager = (CameraManager) Objects.requireNonNull(getActivity()).getSystemService(Context.CAMERA_SERVICE);
                try {
                    for (String cameraId : manager.getCameraIdList()) {
                        CameraCharacteristics cameraCharacteristics = manager.getCameraCharacteristics(cameraId);
                        Integer facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                        if (facing == CameraMetadata.LENS_FACING_FRONT) { // Only consider the front camera
                            Log.i(LogTag, "Lens facing FRONT camera found with id '" + cameraId + "'");
                            Log.i(LogTag, "Checking if Auto focus is supported by the camera id '" + cameraId + "'");
                            if (cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) == 0) {
                                Log.i(LogTag, "Auto focus is NOT supported by the camera id '" + cameraId + "'");
                                autoFocusSupported = false;
                            } else {
                                Log.i(LogTag, "Auto focus is supported by the camera id '" + cameraId + "'");
                                autoFocusSupported = true;
                            }
                            StreamConfigurationMap streamConfigurationMap = cameraCharacteristics.get(
                                    CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                            Size[] sizes = streamConfigurationMap.getOutputSizes(ImageFormat.YUV_420_888);
                            List<Size> supportedSizes = Arrays.asList(sizes);
                            Log.i(LogTag, "Supported resolutions for camera with id '" + cameraId + "' are =>");
                            for (Size supportedSize : sizes) {
                                Log.i(LogTag, "Width : " + supportedSize.getWidth() + ", Height : " + supportedSize.getHeight());
                            }
                            Collections.sort(supportedSizes, (size1, size2) -> ((size2.getWidth() * size2.getHeight()) - (size1.getWidth() * size1.getHeight())));
                            Log.i(LogTag, "Sorted supported resolutions for camera with id '" + cameraId + "' are =>");
                            for (Size supportedSize : supportedSizes) {
                                Log.i(LogTag, "Width : " + supportedSize.getWidth() + ", Height : " + supportedSize.getHeight());
                            }
                            for (int i = 0; i < supportedSizes.size(); i++) {
                                if (supportedSizes.get(i).getHeight() <= cameraPreset.height && supportedSizes.get(i).getWidth() <= cameraPreset.width) {
                                    optimumResolution = supportedSizes.get(i);
                                    Log.i(LogTag, "Best resolution for camera and preview is Width : '" + optimumResolution.getWidth() + "', Height : '" + optimumResolution.getHeight() + "'");
                                    break;
                                }
                            }
                            if (optimumResolution != null)
                                break;
                            else
                                Log.i(LogTag, "Couldn't found best resolution for the camera with id '" + cameraId + "'");
                        }
                    }
                } catch (Exception e) {
                    Log.e(LogTag, "Exception thrown while searching for best camera and preview resolution. CameraX will select resolution automatically.", e);
                }
                // configure preview use case
                if (optimumResolution != null) {
                    Size previewResolution = new Size(optimumResolution.getHeight(), optimumResolution.getWidth());
                    preview = new Preview.Builder().setTargetResolution(previewResolution).build();
                    // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy and
                    // keeps only the newest. Analysis therefore never falls behind the camera.
                    analyzer = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                            .setTargetResolution(previewResolution).build();
                } else {
                    preview = new Preview.Builder().build();
                    analyzer = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                            .build();
                }
                seekCircle.updateProgress(0);
                // set up the face image analyzer and attach it to the image analysis use case
                face_imageAnalyzer = new Face_ImageAnalyzer(UIFaceCapture.this,
                        UIFaceCapture.this, UIFaceCapture.this,
                        livenessMode, previewView, minimumBrightness,
                        minimumEyesOpenProbability, black_mask,
                        vibrationEnabled, context, livenessActionCount, livenessModeActionsEyeBlinkEnabled,
                        seekCircle, gifImageView,
                        livenessTextView, livenessAnimShowDelayMs, blurred_imageview,
                        getActivity(), livenessAnimShowDurationMs, ml_kit_version, livenessPhotoCount,
                        livenessModeAnimShouldBlurCameraView, acceptFacesOnlyInCameraCircle,
                        livenessAnimLeft, livenessAnimRight);
                // Messages and sounds are copied after construction and before setAnalyzer, so the
                // first analyzed frame already uses them. Setter calls made later only reach the
                // next analyzer.
                face_imageAnalyzer.livenessEyeLeftMsg = livenessEyeLeftMsg;
                face_imageAnalyzer.livenessEyeRightMsg = livenessEyeRightMsg;
                face_imageAnalyzer.livenessHeadCenterMsg = livenessHeadCenterMsg;
                face_imageAnalyzer.livenessHeadLeftMsg = livenessHeadLeftMsg;
                face_imageAnalyzer.livenessHeadRightMsg = livenessHeadRightMsg;
                face_imageAnalyzer.livenessOffLookCameraMsg = livenessOffLookCameraMsg;
                face_imageAnalyzer.warningMessageEyesClosed = warningMessageEyesClosed;
                face_imageAnalyzer.warningMessageFaceCount = warningMessageFaceCount;
                face_imageAnalyzer.warningMessageStayStill = warningMessageStayStill;
                face_imageAnalyzer.warningMessageTooDark = warningMessageTooDark;
                face_imageAnalyzer.warningMessageFaceMissing = warningMessageFaceMissing;
                face_imageAnalyzer.livenessVoiceGuide = livenessVoiceGuide;
                face_imageAnalyzer.turnRightSound = turnRightSound;
                face_imageAnalyzer.turnLeftSound = turnLeftSound;
                face_imageAnalyzer.turnCenterSound = turnCenterSound;
                // The single-thread executor runs analysis off the main thread, one frame at a
                // time.
                analyzer.setAnalyzer(executor, face_imageAnalyzer);
                // use front camera as lens facing
                CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build();
                // set surface provider to show preview
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
                //bind to lifecycle
                camera = cameraProvider.bindToLifecycle((LifecycleOwner) getActivity(),
                        cameraSelector, preview, analyzer);
            } catch (ExecutionException | InterruptedException e) {
                Log.e(LogTag, "startCameraCapture => Exception : '" + e.getMessage() + "'");
            }
        }, ContextCompat.getMainExecutor(getContext()));
    }

    /**
     * stopCameraPreview function to unbind all camera use cases
     */
    private void stopCameraPreview() {
        // cameraProvider stays null until a provider future completes. Stopping before that leaves
        // nothing to unbind.
        if (cameraProvider != null) {
            Log.i(LogTag, "stopCameraPreview is called.");
            cameraProvider.unbindAll();
        }
    }

    /**
     * Parses date by given string parameter
     *
     * @param dateInString Date as String
     * @return date
     */
    private static Date parseDate(String dateInString) {
        Log.i(LogTag, "parseDate is called.");
        Date date;
        try {
            String DATE_FORMAT = "yy-mm-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
            date = sdf.parse(dateInString);
            return date;
        } catch (ParseException e) {
            Log.i(LogTag, "parseDate => Exception : '" + e.getMessage() + "'");
            return null;
        }
    }

    /**
     * start function to prepare the UI components and start the face capture process
     */
    public void start() {
        Log.i(LogTag, "start is called.");
        // isStarted becomes true only in onPermissionGranted. This guard therefore covers a
        // running session, not a permission request that has not answered yet.
        if (isStarted) {
            Log.w(LogTag, "start => Already started.");
            return;
        }
        // Check provided attributes
        if (timeoutDurationInMilliseconds_New < 0) {
            Log.i(LogTag, "timeoutDurationInMilliseconds attribute is out of range. Value : '" + timeoutDurationInMilliseconds_New + "'. Calling failed event.");
            if (UIFaceCaptureListener != null)
                UIFaceCaptureListener.onFaceCaptureFailed(7);
            return;
        }
        if (livenessMode_New != 0 && livenessMode_New != 1) {
            Log.i(LogTag, "livenessMode attribute is out of range. Value : '" + livenessMode + "'. Calling failed event.");
            if (UIFaceCaptureListener != null)
                UIFaceCaptureListener.onFaceCaptureFailed(8);
            return;
        }
        if (minimumBrightness_New < 0 || minimumBrightness_New > 255) {
            Log.i(LogTag, "minimumBrightness attribute is out of range. Value : '" + minimumBrightness + "'. Calling failed event.");
            if (UIFaceCaptureListener != null)
                UIFaceCaptureListener.onFaceCaptureFailed(9);
            return;
        }
        // The negated comparisons also reject NaN. Every comparison with NaN is false, so !(NaN >=
        // 0.0f) is true and code 10 is reported.
        if (!(minimumEyesOpenProbability_New >= 0.0f) || !(minimumEyesOpenProbability_New <= 1.0f)) {
            Log.i(LogTag, "minimumEyesOpenProbability attribute is out of range. Value : '" + minimumEyesOpenProbability + "'. Calling failed event.");
            if (UIFaceCaptureListener != null)
                UIFaceCaptureListener.onFaceCaptureFailed(10);
            return;
        }
        // Same NaN-rejecting form as the check above. An alpha that is NaN or outside [0, 1]
        // reports code 12.
        if (!(livenessAnimAlpha_New >= 0.0f) || !(livenessAnimAlpha_New <= 1.0f)) {
            Log.i(LogTag, "livenessAnimAlpha attribute is out of range. Value : '" + livenessAnimAlpha + "'. Calling failed event.");
            if (UIFaceCaptureListener != null)
                UIFaceCaptureListener.onFaceCaptureFailed(12);
            return;
        }
        if (livenessActionCount_New <= 0 || livenessActionCount_New > 10) {
            Log.i(LogTag, "livenessActionCount attribute is out of range. Value : '" + livenessActionCount + "'. Calling failed event.");
            if (UIFaceCaptureListener != null)
                UIFaceCaptureListener.onFaceCaptureFailed(11);
            return;
        }
        if (livenessAnimShowDelayMs_New < 0) {
            Log.i(LogTag, "livenessAnimShowDelayMs attribute is out of range. Value : '" + livenessAnimShowDelayMs + "'. Calling failed event.");
            if (UIFaceCaptureListener != null)
                UIFaceCaptureListener.onFaceCaptureFailed(13);
            return;
        }
        if (livenessAnimShowDurationMs_New < 0) {
            Log.i(LogTag, "livenessAnimShowDurationMs attribute is out of range. Value : '" + livenessAnimShowDurationMs + "'. Calling failed event.");
            if (UIFaceCaptureListener != null)
                UIFaceCaptureListener.onFaceCaptureFailed(14);
            return;
        }
        if (livenessPhotoCount_New <= 0) {
            Log.i(LogTag, "livenessPhotoCount attribute is out of range. Value : '" + livenessPhotoCount_New + "'. Calling failed event.");
            if (UIFaceCaptureListener != null)
                UIFaceCaptureListener.onFaceCaptureFailed(16);
            return;
        }
        // Both camera paths require LENS_FACING_FRONT, so a device without a front camera is
        // rejected before the permission request.
        if (!getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            Log.i(LogTag, "Device does not have camera feature front. Calling failed event.");
            // No camera on this device
            if (UIFaceCaptureListener != null)
                UIFaceCaptureListener.onFaceCaptureFailed(3);
            return;
        }
        // Request permission and start
        Dexter.withContext(getActivity()).withPermission(Manifest.permission.CAMERA).withListener(this).check();
    }

    /**
     * Starts the Face Capturing process, this should be called after start() function call.
     * See instantStartCapture attribute for more explanation.
     */
    public void startCapturing() {
        // This does not check isStarted. Each call unbinds and rebinds the camera with a newly
        // built analyzer.
        startCameraCapture();
        // A timeout of 0, the attribute default, means no timeout. The handler is then nulled, so
        // stop() and the result callbacks skip the cancel. The clock starts here, not in start(),
        // so time spent in preview-only mode is not counted. new Handler() binds to the calling
        // thread's looper, so this must run on a looper thread, normally the main thread.
        if (timeoutDurationInMilliseconds > 0) {
            timeoutHandler = new Handler();
            timeoutHandler.postDelayed(timeoutRunnable, timeoutDurationInMilliseconds);
        } else
            timeoutHandler = null;
    }

    /**
     * stop function to stop face capturing process
     */
    public void stop() {
        Log.i(LogTag, "stop is called.");
        // stop() does nothing before permission is granted, or after a success, failure or
        // timeout, because each of those clears isStarted.
        if (!isStarted) {
            Log.w(LogTag, "Already stopped.");
            return;
        }
        // Stop the camera
        stopCameraPreview();
        // The camera is unbound before the analyzer is stopped, so no new frames are delivered
        // while its resources are released.
        isStarted = false;
        // Release resources
        if (face_imageAnalyzer != null) {
            face_imageAnalyzer.stop();
            face_imageAnalyzer.ReleaseResources();
        }
        // removeCallbacksAndMessages(null) drops every pending post on this handler. That cancels
        // the timeout runnable if it has not fired yet.
        if (timeoutHandler != null)
            timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Defines if the application sould only accept the faces that are in the camera bounds.
     *
     * @param acceptFacesOnlyInCameraCircle boolean value to accept faces only in camera cutout
     */
    public void setAcceptFacesOnlyInCameraCircle(boolean acceptFacesOnlyInCameraCircle) {
        Log.i(LogTag, "setAcceptFacesOnlyInCameraCircle is called. Value :'" + acceptFacesOnlyInCameraCircle + "'");
        // This is passed to the analyzer only when it is built, so it applies from the next
        // capture start.
        this.acceptFacesOnlyInCameraCircle = acceptFacesOnlyInCameraCircle;
    }

    /**
     * Function to override livenessMode variable to start() function.
     *
     * @param livenessMode integer value to set liveness mode of the sdk
     */
    public void setLivenessMode(int livenessMode) {
        Log.i(LogTag, "setLivenessMode is called. Value :'" + livenessMode + "'");
        // Stored in the _New field. start() rejects values other than 0 and 1 with code 8, and
        // onPermissionGranted applies it.
        this.livenessMode_New = livenessMode;
    }

    /**
     * Function to override livenessModeActionsEyeBlinkEnabled variable to start() function.
     *
     * @param livenessModeActionsEyeBlinkEnabled_New boolean value to enable/disable eye blink in the liveness action animation
     */
    public void setLivenessModeActionsEyeBlinkEnabled(boolean livenessModeActionsEyeBlinkEnabled_New) {
        Log.i(LogTag, "setLivenessModeActionsEyeBlinkEnabled is called. Value :'" + livenessModeActionsEyeBlinkEnabled_New + "'");
        // Not validated. It is applied in onPermissionGranted and reaches the next analyzer.
        this.livenessModeActionsEyeBlinkEnabled_New = livenessModeActionsEyeBlinkEnabled_New;
    }

    /**
     * Function to override livenessActionCount variable to start() function.
     *
     * @param livenessActionCount as integer to set liveness action count of the sdk
     */
    public void setLivenessActionCount(int livenessActionCount) {
        Log.i(LogTag, "setLivenessActionCount is called. Value :'" + livenessActionCount + "'");
        // start() accepts 1 to 10 and reports code 11 otherwise.
        this.livenessActionCount_New = livenessActionCount;
    }

    /**
     * Function to override livenessAnimShowDelayMs variable to start() function.
     *
     * @param livenessAnimShowDelayMs as integer to set animation show delay of the sdk liveness mode
     */
    public void setLivenessAnimShowDelayMs(int livenessAnimShowDelayMs) {
        Log.i(LogTag, "setLivenessAnimShowDelayMs is called. Value :'" + livenessAnimShowDelayMs + "'");
        // A negative delay is rejected by start() with code 13.
        this.livenessAnimShowDelayMs_New = livenessAnimShowDelayMs;
    }

    /**
     * Function to change background of inactive circular progress bar
     *
     * @param livenessProgressBarLineColor1 inactive circular progress bar line color_1
     * @param livenessProgressBarLineColor2 inactive circular progress bar line color_2
     */
    public void setCircularProgressBarInactiveLineColors(int livenessProgressBarLineColor1, int livenessProgressBarLineColor2) {
        Log.i(LogTag, "setCircularProgressBarInactiveLineColors is called." +
                " Color1 : '" + livenessProgressBarLineColor1 + "'," +
                " Color2 : '" + livenessProgressBarLineColor2 + "'");
        seekCircle.setInactiveColors(livenessProgressBarLineColor1, livenessProgressBarLineColor2);
    }


    /**
     * Function to change background of active circular progress bar
     *
     * @param livenessProgressBarLineColor1 active circular progress bar line color_1
     * @param livenessProgressBarLineColor2 active circular progress bar line color_2
     */
    public void setCircularProgressBarActiveLineColors(int livenessProgressBarLineColor1, int livenessProgressBarLineColor2) {
        Log.i(LogTag, "setCircularProgressBarActiveLineColors is called." +
                " Color1 : '" + livenessProgressBarLineColor1 + "'," +
                " Color2 : '" + livenessProgressBarLineColor2 + "'");
        seekCircle.setActiveColors(livenessProgressBarLineColor1, livenessProgressBarLineColor2);
    }

    /**
     * Function to override livenessAnimShowDurationMs variable to start() function.
     *
     * @param livenessAnimShowDurationMs as integer to set animation show duration of the sdk liveness mode
     */
    public void setLivenessAnimShowDurationMs(int livenessAnimShowDurationMs) {
        Log.i(LogTag, "setLivenessAnimShowDurationMs is called. Value :'" + livenessAnimShowDurationMs + "'");
        // A negative duration is rejected by start() with code 14.
        this.livenessAnimShowDurationMs_New = livenessAnimShowDurationMs;
    }


    /**
     * Function to override livenessPhotoCount variable to start() function.
     *
     * @param livenessPhotoCount as integer to give screenshot count of the sdk liveness mode
     */
    public void setLivenessPhotoCount(int livenessPhotoCount) {
        Log.i(LogTag, "setlivenessPhotoCount is called. Value :'" + livenessPhotoCount + "'");
        // start() requires a value above 0 and reports code 16 otherwise.
        this.livenessPhotoCount_New = livenessPhotoCount;
    }

    /**
     * Function to override livenessHeadRightMsg variable to start() function.
     *
     * @param livenessHeadRightMsg as string to give creating liveness instruction
     */
    public void setlivenessHeadRightMsg(String livenessHeadRightMsg) {
        Log.i(LogTag, "setlivenessHeadRightMsg is called. Value :'" + livenessHeadRightMsg + "'");
        // The message setters write the live field directly, without validation. The text is
        // copied into the analyzer at the next capture start.
        this.livenessHeadRightMsg = livenessHeadRightMsg;
    }

    /**
     * Function to override livenessHeadLeftMsg variable to start() function.
     *
     * @param livenessHeadLeftMsg as string to give creating liveness instruction
     */
    public void setlivenessHeadLeftMsg(String livenessHeadLeftMsg) {
        Log.i(LogTag, "setlivenessHeadLeftMsg is called. Value :'" + livenessHeadLeftMsg + "'");
        this.livenessHeadLeftMsg = livenessHeadLeftMsg;
    }

    /**
     * Function to override livenessEyeLeftMsg variable to start() function.
     *
     * @param livenessEyeLeftMsg as string to give creating liveness instruction
     */
    public void setlivenessCloseLeftEyeMsg(String livenessEyeLeftMsg) {
        Log.i(LogTag, "setlivenessEyeLeftMsg is called. Value :'" + livenessEyeLeftMsg + "'");
        this.livenessEyeLeftMsg = livenessEyeLeftMsg;
    }

    /**
     * Function to override livenessEyeRightMsg variable to start() function.
     *
     * @param livenessEyeRightMsg as string to give creating liveness instruction
     */
    public void setlivenessCloseRightEyeMsg(String livenessEyeRightMsg) {
        Log.i(LogTag, "setlivenessEyeRightMsg is called. Value :'" + livenessEyeRightMsg + "'");
        this.livenessEyeRightMsg = livenessEyeRightMsg;
    }

    /**
     * Function to override livenessHeadCenterMsg variable to start() function.
     *
     * @param livenessHeadCenterMsg as string to give creating liveness instruction
     */
    public void setlivenessHeadCenterMsg(String livenessHeadCenterMsg) {
        Log.i(LogTag, "setlivenessHeadCenterMsg is called. Value :'" + livenessHeadCenterMsg + "'");
        this.livenessHeadCenterMsg = livenessHeadCenterMsg;
    }

    /**
     * Function to override livenessOffLookCameraMsg variable to start() function.
     *
     * @param livenessOffLookCameraMsg as string to give creating liveness instruction
     */
    public void setlivenessOffLookCameraMsg(String livenessOffLookCameraMsg) {
        Log.i(LogTag, "setlivenessOffLookCameraMsg is called. Value :'" + livenessOffLookCameraMsg + "'");
        this.livenessOffLookCameraMsg = livenessOffLookCameraMsg;
    }

    /**
     * Function to override warningMessageEyesClosed variable to start() function.
     *
     * @param warningMessageEyesClosed as string to give eyes closed warning
     */
    public void setwarningMessageEyesClosed(String warningMessageEyesClosed) {
        Log.i(LogTag, "setwarningMessageEyesClosed is called. Value :'" + warningMessageEyesClosed + "'");
        this.warningMessageEyesClosed = warningMessageEyesClosed;
    }


    /**
     * Function to override warningMessageFaceCount variable to start() function.
     *
     * @param warningMessageFaceCount as string to give shows how many faces
     */
    public void setwarningMessageMultipleFacesDetected(String warningMessageFaceCount) {
        Log.i(LogTag, "setwarningMessageFaceCount is called. Value :'" + warningMessageFaceCount + "'");
        this.warningMessageFaceCount = warningMessageFaceCount;
    }

    /**
     * Function to override warningMessageStayStill variable to start() function.
     *
     * @param warningMessageStayStill as string to give creating move his/her face
     */
    public void setwarningMessageStayStill(String warningMessageStayStill) {
        Log.i(LogTag, "setwarningMessageStayStill is called. Value :'" + warningMessageStayStill + "'");
        this.warningMessageStayStill = warningMessageStayStill;
    }

    /**
     * Function to override warningMessageFaceMissing variable to start() function.
     *
     * @param warningMessageFaceMissing as string to give creating face missing
     */
    public void setwarningMessageFaceMissing(String warningMessageFaceMissing) {
        Log.i(LogTag, "setwarningMessageFaceMissing is called. Value :'" + warningMessageFaceMissing + "'");
        this.warningMessageFaceMissing = warningMessageFaceMissing;
    }

    /**
     * Function to override warningMessageTooDark variable to start() function.
     *
     * @param warningMessageTooDark as string to give too dark warning
     */
    public void setwarningMessageTooDark(String warningMessageTooDark) {
        Log.i(LogTag, "setwarningMessageTooDark is called. Value :'" + warningMessageTooDark + "'");
        this.warningMessageTooDark = warningMessageTooDark;
    }

    /**
     * Function to override vibrationEnabled variable to start() function.
     *
     * @param vibrationEnabled boolean value to enable/disable vibration in the liveness action
     */
    public void EnableVibration(boolean vibrationEnabled) {
        Log.i(LogTag, "EnableVibration is called. Value :'" + vibrationEnabled + "'");
        // Not validated. It is applied in onPermissionGranted.
        this.vibrationEnabled_New = vibrationEnabled;
    }

    /**
     * Function to override minimumBrightness variable to start() function.
     *
     * @param minimumBrightnessLevel as integer value to set minimum brightness level
     */
    public void setMinimumBrightnessLevel(int minimumBrightnessLevel) {
        Log.i(LogTag, "setMinimumBrightnessLevel is called. Value :'" + minimumBrightnessLevel + "'");
        // start() accepts 0 to 255 and reports code 9 otherwise.
        this.minimumBrightness_New = minimumBrightnessLevel;
    }

    /**
     * Function to override minimumEyesOpenProbability variable to start() function.
     *
     * @param minimumEyesOpenProbability as float value to set minimum eye open probability
     */
    public void setMinimumEyesOpenProbability(float minimumEyesOpenProbability) {
        Log.i(LogTag, "setMinimumEyesOpenProbability is called. Value :'" + minimumEyesOpenProbability + "'");
        // start() accepts 0 to 1 and rejects NaN, reporting code 10.
        this.minimumEyesOpenProbability_New = minimumEyesOpenProbability;
    }

    /**
     * Function to dynamically change cutout size of the transparent circle view
     *
     * @param scale a float to define the scale factor of the cutout circle size
     */
    public void setCutoutSize(float scale) {
        // The animation and progress ring are scaled by the same factor as the cutout so they stay
        // aligned. For example, 0.8 shrinks all three to 80%.
        transparent_circle_view.setCutoutRatio(scale);
        gifImageView.setScaleX(scale);
        gifImageView.setScaleY(scale);
        seekCircle.setScaleX(scale);
        seekCircle.setScaleY(scale);
    }

    /**
     * Function to dynamically change cutout background color of
     * the transparent circle view
     *
     * @param cutoutBackgroundColor an integer to define the color of the cutout circle
     */
    public void setCutoutBackgroundColor(int cutoutBackgroundColor) {
        Log.i(LogTag, "setCutoutBackgroundColor is called. Value :'" + cutoutBackgroundColor + "'");
        transparent_circle_view.SetColor(cutoutBackgroundColor);
    }

    /**
     * Function to dynamically change text background color of the liveness text view
     *
     * @param textBackgroundColor an integer to define the color of the liveness text view background
     */
    public void setTextBackgroundColor(int textBackgroundColor) {
        Log.i(LogTag, "setTextBackgroundColor is called. Value :'" + textBackgroundColor + "'");
        uifacecapture_text_background_view.setBackgroundColor(textBackgroundColor);
    }

    /**
     * Function to dynamically change liveness text color of the liveness text view
     *
     * @param livenessTextColor an integer to define the color of the liveness text view text
     */
    public void setLivenessTextColor(int livenessTextColor) {
        Log.i(LogTag, "setLivenessTextColor is called. Value :'" + livenessTextColor + "'");
        livenessTextView.setTextColor(livenessTextColor);
    }

    /**
     * Function to dynamically change liveness text size of the liveness text view
     *
     * @param livenessTextSizeUnit an integer to define the unit of the text size
     * @param livenessTextSize     a float to define the size of the liveness text view text
     */
    public void setLivenessTextSize(int livenessTextSizeUnit, float livenessTextSize) {
        Log.i(LogTag, "setLivenessTextSize is called. unit : '" + livenessTextSizeUnit + "', textSize :'" + livenessTextSize + "'");
        // The values are kept so onPermissionGranted reapplies the same size on each start.
        livenessTextView.setTextSize(livenessTextSizeUnit, livenessTextSize);
        this.livenessTextSize = livenessTextSize;
        this.livenessTextSizeUnit = livenessTextSizeUnit;
    }

    /**
     * Function to dynamically change circular progress bar visibility
     *
     * @param visiblity visibility of circular progress bar
     */
    public void setCircularProgressBarVisibility(int visiblity) {
        Log.i(LogTag, "setCircularProgressBarVisibility is called. visiblity : '" + visiblity + "'");
        seekCircle.setVisibility(visiblity);
    }

    /**
     * Function to dynamically change text view height
     *
     * @param unit  unit* can be  COMPLEX_UNIT_DIP, COMPLEX_UNIT_PX, COMPLEX_UNIT_MM etc.
     * @param value a float to define the height of the liveness text view
     */
    public void setLivenessTextViewHeight(int unit, float value) {
        Log.i(LogTag, "setLivenessTextViewHeight is called. unit : '" + unit + "', size :'" + value + "'");
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) uifacecapture_text_background_view.getLayoutParams();
        // applyDimension converts to pixels, and the cast truncates. 100 dp at density 2.5 is 250
        // px, and 10.7 px becomes 10.
        int sizeInPixels = (int) TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
        params.height = sizeInPixels;
        uifacecapture_text_background_view.setLayoutParams(params);
    }


    /**
     * Function to dynamically change camera view height
     *
     * @param unit  unit* can be  COMPLEX_UNIT_DIP, COMPLEX_UNIT_PX, COMPLEX_UNIT_MM etc.
     * @param value a float to define the height of the camera view
     */
    public void setLivenessCameraViewHeight(int unit, float value) {
        Log.i(LogTag, "setLivenessCameraViewHeight is called. unit : '" + unit + "', size :'" + value + "'");
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) uifacecapture_camera_view.getLayoutParams();
        int sizeInPixels = (int) TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
        params.height = sizeInPixels;
        uifacecapture_camera_view.setLayoutParams(params);
    }


    /**
     * Function to dynamically change text type face of the liveness text view
     *
     * @param typeface a Typeface to define the typeface of the liveness text view
     * @param style    an integer to define the text style
     */
    public void setLivenessTextTypeFace(Typeface typeface, int style) {
        Log.i(LogTag, "setLivenessTextTypeFace is called. typeFace : '" + typeface.toString() + "', style : '" + style + "'");
        livenessTextView.setTypeface(typeface, style);
    }


    /**
     * Function to override livenessAnimAlpha variable to start() function.
     *
     * @param livenessAnimAlpha as float value to set liveness animation alpha value
     */
    public void setLivenessAnimAlpha(float livenessAnimAlpha) {
        Log.i(LogTag, "setLivenessImgAlpha is called. Value :'" + livenessAnimAlpha + "'");
        // start() accepts 0 to 1 and reports code 12 otherwise. onPermissionGranted applies it as
        // the animation view's alpha.
        this.livenessAnimAlpha_New = livenessAnimAlpha;
    }

    /**
     * Function to change the liveness text style.
     *
     * @param livenessTextStyle as integer value to set liveness text style
     */
    public void livenessTextStyle(int livenessTextStyle) {
        Log.i(LogTag, "livenessTextStyle is called. Value :'" + livenessTextStyle + "'");
        this.livenessTextStyle = livenessTextStyle;
        // Applied immediately, like the constructor does with the XML value.
        livenessTextView.setTypeface(null, livenessTextStyle);
    }

    /**
     * Function to override livenessModeAnimShouldBlurCameraView variable to start() function.
     *
     * @param livenessModeAnimShouldBlurCameraView as boolean value to set blur camera view
     */
    public void livenessModeAnimShouldBlurCameraView(boolean livenessModeAnimShouldBlurCameraView) {
        Log.i(LogTag, "livenessModeAnimShouldBlurCameraView is called. Value :'" + livenessModeAnimShouldBlurCameraView + "'");
        // Not validated. It is applied in onPermissionGranted.
        this.livenessModeAnimShouldBlurCameraView_New = livenessModeAnimShouldBlurCameraView;
    }

    /**
     * Function to change the text view location.
     *
     * @param textViewLocation as integer value to set liveness textViewLocation
     */
    public void textViewLocation(int textViewLocation) {
        Log.i(LogTag, "textViewLocation is called. Value :'" + textViewLocation + "'");
        this.textViewLocation = textViewLocation;
        if (textViewLocation == 0) {
            uifacecapture_text_and_camera_holder_view.removeAllViews();
            uifacecapture_text_and_camera_holder_view.addView(uifacecapture_camera_view, 0);
            uifacecapture_text_and_camera_holder_view.addView(uifacecapture_text_background_view, 1);
        } else if (textViewLocation == 1) {
            uifacecapture_text_and_camera_holder_view.removeAllViews();
            uifacecapture_text_and_camera_holder_view.addView(uifacecapture_text_background_view, 0);
            uifacecapture_text_and_camera_holder_view.addView(uifacecapture_camera_view, 1);
        }
    }

    /**
     * Function to change the text view gravity.
     *
     * @param textViewGravity as integer value to set liveness textViewGravity
     */
    public void textViewGravity(int textViewGravity) {
        Log.i(LogTag, "textViewGravity is called. Value :'" + textViewGravity + "'");
        this.textViewGravity = textViewGravity;
        livenessTextView.setGravity(textViewGravity);
    }

    /**
     * Function to change the holder view weight sum.
     *
     * @param holderViewWeightSum as float value to set liveness holderViewWeightSum
     */
    public void holderViewWeightSum(float holderViewWeightSum) {
        Log.i(LogTag, "holderViewWeightSum  is called. Value :'" + holderViewWeightSum + "'");
        this.holderViewWeightSum = holderViewWeightSum;
        uifacecapture_text_and_camera_holder_view.setWeightSum(holderViewWeightSum);
    }


    /**
     * Function to change the camera preview weight.
     *
     * @param cameraPreviewWeight as float value to set liveness cameraPreviewWeight
     */
    public void cameraPreviewWeight(float cameraPreviewWeight) {
        Log.i(LogTag, "cameraPreviewWeight  is called. Value :'" + cameraPreviewWeight + "'");
        this.cameraPreviewWeight = cameraPreviewWeight;
        LinearLayout.LayoutParams uiFaceCaptureCameraViewLayoutParams =
                (LinearLayout.LayoutParams) uifacecapture_camera_view.getLayoutParams();
        uiFaceCaptureCameraViewLayoutParams.weight = this.cameraPreviewWeight;
    }


    /**
     * Function to change the text view weight.
     *
     * @param textViewWeight as float value to set liveness textViewWeight
     */
    public void textViewWeight(float textViewWeight) {
        Log.i(LogTag, "textViewWeight  is called. Value :'" + textViewWeight + "'");
        this.textViewWeight = textViewWeight;
        LinearLayout.LayoutParams uiFaceCaptureTextViewLayoutParams =
                (LinearLayout.LayoutParams) uifacecapture_text_background_view.getLayoutParams();
        uiFaceCaptureTextViewLayoutParams.weight = this.textViewWeight;
    }

    /**
     * Function to change the corner radius of the progress indicators.
     *
     * @param radius as integer value to set the indicator corner radius
     */
    public void setCornerRadius(int radius) {
        seekCircle.setIndicatorCornerRadius(radius);
    }

    /**
     * Function to change the height of the active progress indicators.
     *
     * @param setActiveIndicatorHeight as float value to set liveness setActiveIndicatorHeight
     */
    public void setActiveIndicatorHeight(float setActiveIndicatorHeight) {
        seekCircle.setActiveIndicatorHeight(setActiveIndicatorHeight);
    }

    /**
     * Function to change the width of the active progress indicators.
     *
     * @param setActiveIndicatorWidth as float value to set liveness setActiveIndicatorWidth
     */
    public void setActiveIndicatorWidth(float setActiveIndicatorWidth) {
        seekCircle.setActiveIndicatorWidth(setActiveIndicatorWidth);
    }

    /**
     * Function to change the height of the inactive progress indicators.
     *
     * @param setInactiveIndicatorHeight as float value to set liveness setInactiveIndicatorHeight
     */
    public void setInactiveIndicatorHeight(float setInactiveIndicatorHeight) {
        seekCircle.setInactiveIndicatorHeight(setInactiveIndicatorHeight);
    }

    /**
     * Function to change the width of the inactive progress indicators.
     *
     * @param setInactiveIndicatorWidth as float value to set liveness setInactiveIndicatorWidth
     */
    public void setInactiveIndicatorWidth(float setInactiveIndicatorWidth) {
        seekCircle.setInactiveIndicatorWidth(setInactiveIndicatorWidth);
    }

    /**
     * Returns the photo sequence from success event of the SDK
     *
     * @return photoSequence as list of byte array
     */
    public List<byte[]> getPhotoSequence() {
        Log.i(LogTag, "getPhotoSequence is called.");
        // Returns the analyzer's own list, not a copy. It is cleared on the next granted start,
        // and stays null until the first grant.
        return this.photoSequence;
    }

    /**
     * Returns the photo sequence in base64 format from success event of the SDK
     *
     * @return photoSequenceBase64 as list of string
     */
    public List<String> getPhotoSequenceBase64() {
        Log.i(LogTag, "getPhotoSequenceBase64 is called.");
        List<String> photoSequenceBase64 = new ArrayList<>();
        for (byte[] photo : photoSequence) {
            // NO_WRAP puts each image on a single line with no newline characters.
            photoSequenceBase64.add(Base64.encodeToString(photo, Base64.NO_WRAP));
        }
        return photoSequenceBase64;
    }


    /**
     * Returns the grayscale photo sequence in base64 format from success event of the SDK
     *
     * @return photoSequenceBase64 as list of string
     */
    public List<String> getPhotoSequenceBase64_Grayscale() {
        Log.i(LogTag, "getPhotoSequenceBase64_Grayscale is called.");
        List<String> photoSequenceBase640 = new ArrayList<>();
        // bitmaps is set only by the success callback. It stays null until the first successful
        // capture, so these getters expect a completed capture.
        for (Bitmap bitmap : bitmaps) {
            // The grayscale conversion runs on a mutable ARGB_8888 copy, so the stored bitmap is
            // never altered.
            Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

            FastBitmap fastBitmap = new FastBitmap(mutableBitmap);
            fastBitmap.toGrayscale();
            Bitmap bmOut = fastBitmap.toBitmap();

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Quality is fixed at 100 here, unlike the compressLevel variants.
            bmOut.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            photoSequenceBase640.add(Base64.encodeToString(byteArray, Base64.NO_WRAP));
        }
        return photoSequenceBase640;
    }


    /**
     * Returns the bitmaps from success event of the SDK
     *
     * @return Bitmaps as list of Bitmap
     */
    public List<Bitmap> getBitmaps() {
        Log.i(LogTag, "getBitmaps is called.");
        return this.bitmaps;
    }

    /**
     * This function compress the photo sequence from success event of the SDK
     *
     * @param compressLevel: Compression Level of the bitmaps. value range [0, 100]
     * @return compressed photo sequence as list of byte array
     */
    public List<byte[]> getCompressedPhotoSequence(int compressLevel) {
        Log.i(LogTag, "getCompressedPhotoSequence is called.");
        List<byte[]> compressedPhotoSequence = new ArrayList<>();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        for (Bitmap bitmap : bitmaps) {
            // Quality is 100 - compressLevel: level 0 gives quality 100, and level 30 gives 70.
            // Levels outside [0, 100] produce a quality Bitmap.compress does not accept.
            // toByteArray returns a copy, so reset clears the stream for the next image without
            // touching arrays already added.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100 - compressLevel, outputStream);
            compressedPhotoSequence.add(outputStream.toByteArray());
            outputStream.reset();
        }
        return compressedPhotoSequence;
    }

    /**
     * This function compress the photo sequence from success event of the SDK and convert grayscale
     *
     * @param compressLevel: Compression Level of the bitmaps. value range [0, 100]
     * @return compressed photo sequence as list of byte array
     */
    public List<byte[]> getCompressedPhotoSequence_GrayScale(int compressLevel) {
        Log.i(LogTag, "getCompressedPhotoSequence_GrayScale is called.");
        List<byte[]> compressedPhotoSequence = new ArrayList<>();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        for (Bitmap bitmap : bitmaps) {
            Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

            FastBitmap fastBitmap = new FastBitmap(mutableBitmap);
            fastBitmap.toGrayscale();
            Bitmap bmOut = fastBitmap.toBitmap();

            // Same quality rule as getCompressedPhotoSequence, applied to the grayscale copy. The
            // stored bitmap keeps its colour.
            bmOut.compress(Bitmap.CompressFormat.JPEG, 100 - compressLevel, outputStream);
            compressedPhotoSequence.add(outputStream.toByteArray());
            outputStream.reset();
        }
        return compressedPhotoSequence;
    }

    /**
     * This function compress the photo sequence from success event of the SDK
     *
     * @param compressLevel: Compression Level of the bitmaps. value range [0, 100]
     * @return compressed photo sequence as list of base64 string
     */
    public List<String> getCompressedPhotoSequenceBase64(int compressLevel) {
        Log.i(LogTag, "getCompressedPhotoSequenceBase64 is called.");
        List<String> compressedPhotoSequence = new ArrayList<>();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        for (Bitmap bitmap : bitmaps) {
            // Same quality rule and stream reuse as getCompressedPhotoSequence. The bytes are
            // Base64-encoded before the reset.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100 - compressLevel, outputStream);
            compressedPhotoSequence.add(Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP));
            outputStream.reset();
        }
        return compressedPhotoSequence;
    }

    /**
     * This function compress the photo sequence from success event of the SDK and convert grayscale
     *
     * @param compressLevel: Compression Level of the bitmaps. value range [0, 100]
     * @return compressed photo sequence as list of base64 string
     */
    public List<String> getCompressedPhotoSequenceBase64_GrayScale(int compressLevel) {
        Log.i(LogTag, "getCompressedPhotoSequenceBase64_GrayScale is called.");
        List<String> compressedPhotoSequence = new ArrayList<>();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        for (Bitmap bitmap : bitmaps) {
            Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

            FastBitmap fastBitmap = new FastBitmap(mutableBitmap);
            fastBitmap.toGrayscale();
            Bitmap bmOut = fastBitmap.toBitmap();

            bmOut.compress(Bitmap.CompressFormat.JPEG, 100 - compressLevel, outputStream);
            compressedPhotoSequence.add(Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP));
            outputStream.reset();
        }
        return compressedPhotoSequence;
    }

    /**
     * SetUIFaceCaptureListener function to define the callbacks to be called
     *
     * @param libraryEventListener UIFaceCaptureListener defines the callbacks of the UIFaceCapture component
     */
    public void SetListener(UIFaceCaptureListener libraryEventListener) {
        Log.i(LogTag, "SetUIFaceCaptureListener is called.");
        this.UIFaceCaptureListener = libraryEventListener;
    }

    /**
     * Function to override TimeoutDurationMs variable to start() function.
     *
     * @param timeoutDurationMs as integer value to set timeout duration
     */
    public void setTimeoutDurationMs(int timeoutDurationMs) {
        Log.i(LogTag, "setTimeoutDurationMs is called.");
        // A negative value is rejected by start() with code 7. 0 disables the timeout.
        this.timeoutDurationInMilliseconds_New = timeoutDurationMs;
    }

    /**
     * Instead of waiting for the call to start() again to start the scanning process, Setting this to true makes UI component to
     * start the process immediately. If set to false, start() and startCapturing() functions should be called separately.
     *
     * @param instantStartCapture boolean value to start capturing process instantly
     */
    public void setInstantStartCapture(boolean instantStartCapture) {
        // Read in onPermissionGranted, so it decides the mode of the next granted start.
        this.instantStartCapture = instantStartCapture;
    }

    /**
     * Position of the UI cutout
     * cutoutPositionRatio can be a value betwen [0,1]
     * Set it to 0 to position the UI cutout at the top of the screen
     * Set it to 1 to position the UI cutout at the bottom of the screen
     * Set it to 0.5 (or don't call this function) to position the UI cutout at centre of the screen
     *
     * @param cutoutPositionRatio value which defines the UI cutout position
     */
    public void setCutoutPosition(float cutoutPositionRatio) {
        // This is read only by the constructor's layout listener, which removes itself after its
        // first pass with a valid ratio. A call after that pass does not move the cutout.
        this.cutoutPositionRatio = cutoutPositionRatio;
    }

    /**
     * Camera resolution preset that is used while creating the CameraX
     * Changing this won't always change the camera resolution. We use it to define the upper boundary for the camera resolution.
     * The largest supported size that fits within the preset is used.
     *
     * @param cameraResolution value which defines the resolution width/height
     */
    public void setCameraPreset(CameraResolution cameraResolution) {
        // Read at each preview or capture bind, so it applies from the next start.
        this.cameraPreset = cameraResolution;
    }

    /**
     * The voice prompt for Liveness is disabled by default.
     * Using setLivenessVoiceGuide, you can enable the voice prompt and
     * set Liveness sound files using the setTurnRightSound, setTurnLeftSound, and setTurnCenterSound methods.
     *
     * @param livenessVoiceGuide_Param boolean value which defines livenessvoiceguide is whether enabled or not
     */
    public void setLivenessVoiceGuide(boolean livenessVoiceGuide_Param) {
        Log.i("setLivenessVoiceGuide", "setLivenessVoiceGuide is called - " + livenessVoiceGuide_Param);
        this.livenessVoiceGuide = livenessVoiceGuide_Param;
    }

    /**
     * Setting the voice input for Liveness voice guide
     *
     * @param turnRightSound_Param integer value which SetTurnRightSound
     */
    public void setTurnRightSound(int turnRightSound_Param) {
        Log.i("setTurnRightSound", "setTurnRightSound is called");
        // The sound values are copied into the analyzer at the next capture start, along with
        // livenessVoiceGuide.
        this.turnRightSound = turnRightSound_Param;
    }

    /**
     * Setting the voice input for Liveness voice guide
     *
     * @param turnLeftSound_Param integer value which SetTurnLeftSound
     */
    public void setTurnLeftSound(int turnLeftSound_Param) {
        Log.i("setTurnLeftSound", "setTurnLeftSound is called");
        this.turnLeftSound = turnLeftSound_Param;
    }

    /**
     * Setting the voice input for Liveness voice guide
     *
     * @param turnCenterSound_Param integer value which SetTurnCenterSound
     */
    public void setTurnCenterSound(int turnCenterSound_Param) {
        Log.i("setTurnCenterSound", "setTurnCenterSound is called");
        this.turnCenterSound = turnCenterSound_Param;
    }

    /**
     * onTouch function. Used to focus the camera.
     *
     * @param view        the view that receives the touch event.
     * @param motionEvent the motion event that occurred.
     * @return boolean value for determining if the touch event is handled or not.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Log.i(LogTag, "onTouch is called.");
        // Returning true for ACTION_DOWN claims the gesture. Android only delivers the later
        // ACTION_UP to a listener that consumed the gesture's ACTION_DOWN.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            Log.i(LogTag, "Doing nothing because event is ACTION_DOWN");
            // Do nothing on ACTION_DOWN and return true.
            return true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            Log.i(LogTag, "onTouch motionEvent is ACTION_UP");
            // Focus camera on ACTION_UP and return true.
            if (isStarted && camera != null) {
                // autoFocusSupported is filled in during the resolution search from
                // CONTROL_MAX_REGIONS_AF. Zero regions means no focus point can be set, so the
                // touch is left unconsumed.
                if (autoFocusSupported) {
                    try {
                        Log.i(LogTag, "Focusing camera.");
                        // The preview's metering point factory maps touch coordinates from view
                        // space to camera space. FLAG_AF limits the action to autofocus.
                        MeteringPointFactory meteringPointFactory = previewView.getMeteringPointFactory();
                        MeteringPoint point = meteringPointFactory.createPoint(motionEvent.getX(), motionEvent.getY());
                        FocusMeteringAction action = new FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF).build();
                        camera.getCameraControl().startFocusAndMetering(action);
                    } catch (Exception e) {
                        Log.e(LogTag, "onTouch, while focusing camera => Exception : '" + e.getMessage() + "'");
                    }
                    return true;
                } else {
                    Log.i(LogTag, "Doing nothing because auto focus is not supported by the camera.");
                    return false;
                }
            } else {
                Log.i(LogTag, "Doing nothing because camera is not started.");
                return true;
            }
        }
        Log.i(LogTag, "Doing nothing because event is NOT ACTION_DOWN || ACTION UP");
        // ACTION is not ACTION_DOWN or ACTION_UP, continue without modifying it.
        return false;
    }

    /**
     * onFaceScanResult_SuccessCallback function. Is called when the face capturing is successfully done.
     *
     * @param photoSequence a list contains face photos from the scanning process
     * @param bitmaps       a list contains face bitmaps from the scanning process
     */
    @Override
    public void onFaceScanResult_SuccessCallback(List<byte[]> photoSequence, List<Bitmap> bitmaps) {
        Log.i(LogTag, "onFaceScanResult_SuccessCallback is called.");
        // Teardown comes before the results are stored and the listener is told. A start() issued
        // from inside the success event is therefore not turned away by isStarted. The lists are
        // saved before the event, so getters called inside it read this capture's results.
        isStarted = false;
        stopCameraPreview();
        // Clear face analyzer's resources
        analyzer.clearAnalyzer();
        if (timeoutHandler != null)
            timeoutHandler.removeCallbacksAndMessages(null);
        // Save photo sequence and bitmap data
        this.photoSequence = photoSequence;
        this.bitmaps = bitmaps;
        Log.i(LogTag, "Calling onFaceCapturedSuccessfully event.");
        if (UIFaceCaptureListener != null)
            UIFaceCaptureListener.onFaceCapturedSuccessfully();
    }

    /**
     * onFaceScanResult_FailedCallback function. Is called when the face capturing is failed.
     *
     * @param value integer value of the fail reason. Available values can be found in UIFaceCaptureListener.
     */
    @Override
    public void onFaceScanResult_FailedCallback(int value) {
        Log.i(LogTag, "onFaceScanResult_FailedCallback is called.");
        if (value == 15) {
            /*
                When user gets the liveness action wrong the scanning is not stopped but
                the failed is called with value 15 (WRONG_LIVENESS_ACTION)
             */
            Log.i(LogTag, "Calling onFaceCaptureFailed event. WRONG_LIVENESS_ACTION");
            if (UIFaceCaptureListener != null)
                UIFaceCaptureListener.onFaceCaptureFailed(value);
        } else {
            // Every code other than 15 ends the session in the same order as a success: flag
            // cleared, camera unbound, analyzer detached, timeout cancelled, then the listener
            // notified.
            isStarted = false;
            stopCameraPreview();
            // Clear face analyzer's resources
            analyzer.clearAnalyzer();
            if (timeoutHandler != null)
                timeoutHandler.removeCallbacksAndMessages(null);
            Log.i(LogTag, "Calling onFaceCaptureFailed event.");
            if (UIFaceCaptureListener != null)
                UIFaceCaptureListener.onFaceCaptureFailed(value);
        }
    }

    /**
     * onFaceScanResult_MessageCallback function. Is called when there is a message to be send to user.
     *
     * @param message the message String that will be shown to user
     */
    @Override
    public void onFaceScanResult_MessageCallback(String message) {
        // Messages are passed on unchanged. With no listener set, they are dropped.
        if (UIFaceCaptureListener != null)
            UIFaceCaptureListener.onFaceCaptureNewMessage(message);
    }

    /**
     * onPermissionGranted function. Is called when the camera permission is granted.
     *
     * @param response PermissionGrantedResponse
     */
    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        Log.i(LogTag, "onPermissionGranted is called");
        // The lists kept from the previous success are emptied here, and each bitmap is recycled.
        // Lists the caller got from getPhotoSequence or getBitmaps are the same instances, so
        // after the next grant they are empty and their bitmaps unusable. The bitmaps are only
        // touched when photoSequence is non-null.
        if (this.photoSequence != null) {
            this.photoSequence.clear();
            if (this.bitmaps != null) {
                for (int i = 0; i < this.bitmaps.size(); i++) {
                    this.bitmaps.get(i).recycle();
                }
                this.bitmaps.clear();
            }
        } else
            this.photoSequence = new ArrayList<>();

        // Setters store into the _New fields, and start() validates those. Only here are they
        // copied into the fields the capture actually uses. A setter called during a running
        // session takes effect at the next start() whose permission is granted. A value that
        // failed validation is never copied.
        livenessMode = livenessMode_New;
        timeoutDurationInMilliseconds = timeoutDurationInMilliseconds_New;
        minimumBrightness = minimumBrightness_New;
        minimumEyesOpenProbability = minimumEyesOpenProbability_New;
        livenessAnimAlpha = livenessAnimAlpha_New;
        livenessModeAnimShouldBlurCameraView = livenessModeAnimShouldBlurCameraView_New;
        vibrationEnabled = vibrationEnabled_New;
        livenessActionCount = livenessActionCount_New;
        livenessAnimShowDelayMs = livenessAnimShowDelayMs_New;
        livenessAnimShowDurationMs = livenessAnimShowDurationMs_New;
        livenessPhotoCount = livenessPhotoCount_New;
        livenessModeActionsEyeBlinkEnabled = livenessModeActionsEyeBlinkEnabled_New;

        // Start scanning
        gifImageView.setAlpha(livenessAnimAlpha);
        black_mask.setVisibility(GONE);
        livenessTextView.setTextSize(livenessTextSizeUnit, livenessTextSize);
        // The flag is set before any camera work, because the provider future completes later.
        // Until then, stop(), the timeout runnable and onTouch must already treat the session as
        // running.
        isStarted = true;
        // With instantStartCapture false, only the preview is bound. The caller must then call
        // startCapturing() to attach the analyzer and arm the timeout.
        if (instantStartCapture)
            startCapturing();
        else
            startCameraPreview();
    }

    /**
     * onPermissionDenied function. Is called when the camera permission is denied.
     *
     * @param response PermissionDeniedResponse
     */
    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        Log.i(LogTag, "onPermissionDenied is called");
        // A permanent denial reports code 5. A denial that can still be asked again reports code
        // 6.
        if (response.isPermanentlyDenied()) {
            Log.i(LogTag, "Permission permanently denied.");
            if (UIFaceCaptureListener != null) {
                Log.i(LogTag, "Calling onFaceCaptureFailed event.");
                UIFaceCaptureListener.onFaceCaptureFailed(5);
            }
        } else {
            Log.i(LogTag, "Permission temporarily denied.");
            if (UIFaceCaptureListener != null) {
                Log.i(LogTag, "Calling onFaceCaptureFailed event.");
                UIFaceCaptureListener.onFaceCaptureFailed(6);
            }
        }
    }

    /**
     * onPermissionRationaleShouldBeShown function. Is called when the camera permission rationale should be shown.
     *
     * @param permission      PermissionRequest
     * @param permissionToken PermissionToken
     */
    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken permissionToken) {
        Log.i(LogTag, "onPermissionRationaleShouldBeShown is called");
        // Goes straight on to the system permission dialog without showing any rationale.
        permissionToken.continuePermissionRequest();
    }
}
