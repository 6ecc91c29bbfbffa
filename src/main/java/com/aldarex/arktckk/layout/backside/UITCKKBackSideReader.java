/*
 * Runs a camera preview that reads the machine-readable zone on the back of an identity card and
 * reports the outcome through a listener. start() checks its settings and asks for the camera
 * permission. When the permission is granted, onPermissionGranted builds either a CameraX pipeline
 * or a CameraView pipeline, chosen by the rear camera hardware level found in the constructor, and
 * both feed frames to an ImageAnalyzer. The analyzer answers through the success or failure
 * callback, and an optional timeout runnable can end the session instead; each of these calls
 * stop() before notifying the listener. Setters write staged *_New fields that are copied to the
 * live fields only when a session starts, so settings must be made before start().
 */
package com.aldarex.arktckk.layout.backside;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.aldarex.arkcore.CameraResolution;
import com.aldarex.arkcore.MLKitHelper;
import com.aldarex.arkcore.ML_KIT_Version;
import com.aldarex.arktckk.R;
import com.aldarex.arktckk.layout.backside.analyzer.ImageAnalyzer;
import com.aldarex.arktckk.layout.backside.overlays.surfaceview.BaseSurface;
import com.aldarex.arktckk.layout.backside.overlays.view.GraphicOverlay;
import com.aldarex.arktckk.td1.universal.MrzRecord;
import com.aldarex.arktckk.td1.universal.UniversalMrzTd1Parser;
import com.aldarex.arktckk.td1.universal.records.MrtdTd1;
import com.google.common.util.concurrent.ListenableFuture;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements the analyzer result listeners, the Dexter permission listener and the touch listener
 * itself, so one instance receives all of its own callbacks.
 */
public class UITCKKBackSideReader extends LinearLayout implements ImageAnalyzer.MrzScan_SuccessListener, ImageAnalyzer.MrzScan_FailedListener, PermissionListener, View.OnTouchListener {


    /**
     * Found at construction; a value of ML_KIT_Version.None makes start() fail with code 6 before
     * any camera work.
     */
    private ML_KIT_Version ml_kit_version;
    private static final String LogTag = "Ark_UIMRZReader";

    /**
     * True from the end of onPermissionGranted until stop(); it guards start(), stop(), torch
     * changes, tap-to-focus and the pending CameraX setup callback.
     */
    private boolean isStarted = false;
    /**
     * Live value of the running session; the matching *_New field holds what XML or a setter asked
     * for until the next session copies it here.
     */
    private boolean showCameraOverlay;
    private int timeoutDurationInMilliseconds;
    /**
     * Must be set through setListener before start(), which otherwise logs and returns without
     * reporting anything.
     */
    private UITCKKBackSideReaderListener UITCKKBackSideReaderListener;
    /**
     * Frame delivered with a successful scan; cleared at each new session, on failure and on
     * timeout.
     */
    private Bitmap finalResultBitmap;
    /**
     * Parsed on success; every field getter returns null while this is null.
     */
    private MrzRecord mrzRecord = null;
    /**
     * Raw zone text from the analyzer; unlike mrzRecord it is not cleared when a new session
     * starts or on failure or timeout.
     */
    private String mrzStrWithNewLineChars;
    /**
     * Set by pause() after it stops a running session and cleared by resume(), so only a paused
     * session is restarted.
     */
    private boolean isPaused = false;
    private boolean torchEnabled;
    /**
     * Set during CameraX setup from the back-facing cameras examined, the last one deciding;
     * tap-to-focus does nothing while false.
     */
    private boolean autoFocusSupported = false;
    /**
     * Upper bound for capture width and height, read only when a session is configured.
     */
    private CameraResolution cameraPreset = CameraResolution.hd;
    /**
     * Handed, together with tckkBackSound, to each new ImageAnalyzer, so changes take effect at
     * the next start.
     */
    private boolean setVoiceGuide = false;
    private int tckkBackSound;

    // CameraX parts
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /**
     * Obtained asynchronously in onPermissionGranted; stop() unbinds all use cases from it.
     */
    private ProcessCameraProvider cameraProvider;
    private Preview preview;
    private ImageAnalysis analyzer;

    /**
     * Returned by bindToLifecycle and used for the torch and tap-to-focus; null until the first
     * CameraX binding completes.
     */
    private Camera camera;
    private PreviewView previewView;
    /**
     * Made visible by stop() to cover the preview; the same view is also passed to the analyzer.
     */
    private View black_mask;

    private boolean torchEnabled_New;
    private boolean showCameraOverlay_New;
    private int timeoutDurationInMilliseconds_New;
    /**
     * Created anew for each session on either pipeline; stop() stops it, resets work and releases
     * its resources.
     */
    private ImageAnalyzer _ImageAnalyzer;
    /**
     * Exists only while a positive timeout is armed; stop() removes its pending runnable so a
     * finished session cannot time out later.
     */
    private Handler timeoutHandler;
    /**
     * Selects the pipeline: UpToDate uses CameraX with PreviewView, every other level uses
     * CameraView, and Legacy also swaps the SurfaceView overlay for the plain view overlay.
     */
    private com.aldarex.arkcore.Camera.CameraHardwareLevel cameraHardwareLevel;

    private BaseSurface surfaceView_Overlay;
    private GraphicOverlay view_Overlay;
    public ImageView cameraOverlay;
    /**
     * A single worker thread, so CameraX frames are analyzed one at a time away from the main
     * thread.
     */
    private ExecutorService executor;
    private CameraView camera1_preview_view;

    /**
     * Inflates the layout, chooses overlay and preview views by hardware level and reads the XML
     * attributes; no camera opens before start(); the lint suppression covers onTouch not calling
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    public UITCKKBackSideReader(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.i(LogTag, "Constructor called.");

        ml_kit_version = MLKitHelper.GetMlKitVersion(context);

        // Relies on getActivity(), so the view must be created inside an Activity for the level
        // check to have a host.
        cameraHardwareLevel = com.aldarex.arkcore.Camera.determineRearCameraHardwareLevel(getActivity(), 1);
        Log.i(LogTag, "Camera hardware level is '" + cameraHardwareLevel.name()+ "'");

        inflate(context, R.layout.uimrzreader_custom_view_layout, this);
        previewView = findViewById(R.id.uimrzreader_preview_view);
        surfaceView_Overlay = findViewById(R.id.uimrzreader_surfaceview_overlay);
        view_Overlay = findViewById(R.id.uimrzreader_view_overlay);
        cameraOverlay = findViewById(R.id.uimrzreader_camera_overlay);
        camera1_preview_view = findViewById(R.id.uimrzreader_camera1_preview_view);
        if (cameraHardwareLevel == com.aldarex.arkcore.Camera.CameraHardwareLevel.Legacy) {
            surfaceView_Overlay.setVisibility(GONE);
            view_Overlay.setVisibility(VISIBLE);
        }else{
            surfaceView_Overlay.setVisibility(VISIBLE);
            view_Overlay.setVisibility(GONE);

            // The overlay's drawing thread starts once per view instance, not once per session.
            surfaceView_Overlay.startDrawThread();
            // Places the overlay surface above the camera preview surface while keeping it behind
            // the window, so drawn results remain visible.
            surfaceView_Overlay.setZOrderMediaOverlay(true);
        }

        black_mask = findViewById(R.id.uimrzreader_black_mask);

        executor = Executors.newSingleThreadExecutor();
        // Only the CameraX preview gets this touch handler; the CameraView path maps taps to
        // autofocus itself when it is configured.
        if (cameraHardwareLevel == com.aldarex.arkcore.Camera.CameraHardwareLevel.UpToDate) {
            previewView.setVisibility(VISIBLE);
            camera1_preview_view.setVisibility(GONE);
            previewView.setOnTouchListener(this);
        }else{
            previewView.setVisibility(GONE);
            camera1_preview_view.setVisibility(VISIBLE);
        }

        // Live and staged copies start from the same attributes: torch off, overlay shown and
        // timeout 0, meaning none, unless XML sets them.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UITCKKBackSideReader, 0, 0);
        try {
            torchEnabled_New = a.getBoolean(R.styleable.UITCKKBackSideReader_torchEnabled, false);
            torchEnabled = a.getBoolean(R.styleable.UITCKKBackSideReader_torchEnabled, false);
            Log.i(LogTag, "Value of TorchEnabled attribute is '" + torchEnabled + "'");
            showCameraOverlay = a.getBoolean(R.styleable.UITCKKBackSideReader_showCameraOverlay, true);
            showCameraOverlay_New = a.getBoolean(R.styleable.UITCKKBackSideReader_showCameraOverlay, true);
            Log.i(LogTag, "Value of showCameraOverlay attribute is '" + showCameraOverlay + "'");
            timeoutDurationInMilliseconds_New = a.getInt(R.styleable.UITCKKBackSideReader_timeoutDurationMs, 0);
            timeoutDurationInMilliseconds = a.getInt(R.styleable.UITCKKBackSideReader_timeoutDurationMs, 0);
            Log.i(LogTag, "Value of TimeoutDurationInMilliseconds attribute is '" + timeoutDurationInMilliseconds + "'");
        } finally {
            // Recycling in finally returns the TypedArray to the framework even if reading an
            // attribute throws.
            a.recycle();
        }
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity and returns null if the chain
     * ends first or anything throws; the result feeds the permission request, the camera service
     * lookup and bindToLifecycle.
     */
    private Activity getActivity() {
        try {
            Context context = getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            Log.w(LogTag, "getActivity => Couldn't find activity.");
            return null;
        } catch (Exception e) {
            Log.e(LogTag, "getActivity => Exception :'" + e.getMessage() + "'");
            return null;
        }
    }

    /**
     * Runs checks in order and stops at the first one that fails: a missing listener only logs, a
     * negative staged timeout reports 5, no ML service reports 6, and no camera reports 3; only
     * then is the permission requested, and isStarted becomes true later in onPermissionGranted.
     */
    public void start() {
        Log.i(LogTag, "Start called.");
        if (!isStarted) {

            if (UITCKKBackSideReaderListener == null) {
                Log.e(LogTag, "Please call SetListener before start");
                return;
            }

            // Zero is valid and disables the timeout; only negative values are rejected, so -1
            // gives onReadFailed(5) without asking for permission.
            if (timeoutDurationInMilliseconds_New < 0) {
                Log.w(LogTag, "start => timeoutDurationInMilliseconds attribute is out of range. Value : '" + timeoutDurationInMilliseconds_New + "', calling failed event.");
                if (UITCKKBackSideReaderListener != null) {
                    UITCKKBackSideReaderListener.onReadFailed(5);
                }
                return;
            }

            if (ml_kit_version == ML_KIT_Version.None) {
                Log.e(LogTag, "No Huawei or Google services found!!!! In order to continue please install Google GMS or Huawei HMS");
                UITCKKBackSideReaderListener.onReadFailed(6);
                return;
            }

            if (!getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                Log.w(LogTag, "start => Device does not have camera. Calling failed event.");
                UITCKKBackSideReaderListener.onReadFailed(3);
                return;
            }

            // The answer arrives asynchronously in onPermissionGranted, onPermissionDenied or
            // onPermissionRationaleShouldBeShown on this same object.
            Dexter.withContext(getActivity())
                    .withPermission(Manifest.permission.CAMERA)
                    .withListener(this)
                    .check();


        } else {
            Log.w(LogTag, "Already started!");
        }

    }

    /**
     * Tears down the active pipeline, then marks the session stopped, shows the black mask, clears
     * the overlay, cancels any timeout and releases analyzer resources; calling it while stopped
     * only logs.
     */
    public void stop() {
        Log.i(LogTag, "Stop called.");
        if (isStarted) {

            if (cameraHardwareLevel == com.aldarex.arkcore.Camera.CameraHardwareLevel.UpToDate) {
                if (cameraProvider != null) {
                    // Unbinding the preview and analysis use cases stops frame delivery before the
                    // analyzer itself is stopped.
                    cameraProvider.unbindAll();
                }
                if (analyzer != null) {
                    analyzer.clearAnalyzer();
                }

                if (_ImageAnalyzer != null) {
                    _ImageAnalyzer.stop();
                    _ImageAnalyzer.work = false;
                }
            }else{

                // Closing the CameraView makes isOpened() false again, so the next permission
                // grant reconfigures it from scratch.
                camera1_preview_view.close();

                _ImageAnalyzer.stop();
                _ImageAnalyzer.work = false;
            }


            // Once this is false, a CameraX setup callback still pending from onPermissionGranted
            // returns without binding.
            isStarted = false;
            black_mask.setVisibility(VISIBLE);
            if (cameraHardwareLevel == com.aldarex.arkcore.Camera.CameraHardwareLevel.UpToDate) {
                surfaceView_Overlay.clear();
            }else{
                view_Overlay.clear();
            }

            if (timeoutHandler != null) {
                // A null token removes every pending callback and message, timeoutRunnable
                // included.
                timeoutHandler.removeCallbacksAndMessages(null);
            }

            if (_ImageAnalyzer != null) {
                _ImageAnalyzer.ReleaseResources();
            }
        } else {
            Log.w(LogTag, "Already stopped.");
        }
    }

    /**
     * Stops a running session and records that it did, so resume() restarts only what pause()
     * stopped; calls while stopped or already paused do nothing.
     */
    public void pause() {
        Log.i(LogTag, "Pause is called.");
        if (isStarted) {
            if (!isPaused) {
                Log.i(LogTag, "Stopping.");

                Log.i(LogTag, "SDK is calling stop() function.");
                stop();

                isPaused = true;
            } else {
                Log.i(LogTag, "Doing nothing, already paused.");

            }
        } else {
            Log.i(LogTag, "Doing nothing, not started.");

        }
    }

    /**
     * Restarts only after pause(); isPaused is cleared right away even though start() finishes
     * asynchronously after the permission check.
     */
    public void resume() {
        Log.i(LogTag, "Resume is called.");
        if (isPaused) {
            Log.i(LogTag, "Starting.");

            Log.i(LogTag, "SDK is calling start() function.");
            start();

            isPaused = false;
        } else {
            Log.i(LogTag, "Doing nothing, not paused.");

        }
    }

    /**
     * Always records the request in torchEnabled_New, which the next binding applies; the camera
     * changes immediately only while started and when the device reports a flash.
     */
    public void setTorchEnabled(boolean _torchEnabled) {
        Log.i(LogTag, "setTorchEnabled called. Value : '" + _torchEnabled + "'");
        torchEnabled_New = _torchEnabled;

        if (cameraHardwareLevel == com.aldarex.arkcore.Camera.CameraHardwareLevel.UpToDate) {
            if (isStarted) {
                // Before the first binding camera is null, but the value stored above is still
                // applied when binding completes because setup reads torchEnabled_New.
                if (null != camera) {
                    try {
                        if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                            if (_torchEnabled) {
                                Log.i(LogTag, "Enabling torch of camera.");

                            } else {
                                Log.i(LogTag, "Disabling torch of camera.");

                            }
                            camera.getCameraControl().enableTorch(_torchEnabled);
                        } else {
                            Log.i(LogTag, "Camera does not have torch feature. Can't enable torch of camera.");

                        }
                    } catch (Exception e) {
                        Log.e(LogTag, "SetTorchEnabled Exception : '" + e.getMessage() + "'");

                    }
                }
            }
        }else{
            if (isStarted) {
                try {
                    if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                        if (_torchEnabled) {
                            Log.i(LogTag, "Enabling torch of camera.");
                            // Flash.TORCH keeps the light on continuously instead of firing only
                            // at capture.
                            camera1_preview_view.setFlash(Flash.TORCH);
                        } else {
                            Log.i(LogTag, "Disabling torch of camera.");
                            camera1_preview_view.setFlash(Flash.OFF);
                        }
                    } else {
                        Log.i(LogTag, "Camera does not have torch feature. Can't enable torch of camera.");

                    }
                } catch (Exception e) {
                    Log.e(LogTag, "SetTorchEnabled Exception : '" + e.getMessage() + "'");

                }
            }
        }
    }

    /**
     * Returns the frame from the last successful scan, or null before any success and after a new
     * session, a failure or a timeout.
     */
    public Bitmap getPhoto() {
        Log.i(LogTag, "getPhoto is called.");
        if (null != finalResultBitmap) {

            return finalResultBitmap;
        } else {
            Log.w(LogTag, "finalResultBitmap is null.");
            return null;
        }
    }


    /**
     * Read only while a session is being configured, so a change takes effect at the next start.
     */
    public void setCameraPreset(CameraResolution _cameraPreset) {

        cameraPreset = _cameraPreset;
    }

    /**
     * Staged only; start() rejects a negative value and a later permission grant copies it to the
     * live timeout.
     */
    public void setTimeoutDurationMs(int _timeoutDurationInMilliseconds) {
        Log.i(LogTag, "setTimeoutDurationMs is called.");

        timeoutDurationInMilliseconds_New = _timeoutDurationInMilliseconds;
    }

    /**
     * Staged; onPermissionGranted applies it to the visibility of cameraOverlay.
     */
    public void showCameraOverlay(boolean _showCameraOverlay) {
        Log.i(LogTag, "showCameraOverlay is called.");

        showCameraOverlay_New = _showCameraOverlay;
    }

    public void setVoiceGuide(boolean _setVoiceGuide) {
        Log.i(LogTag, "VoiceGuide is called - " + _setVoiceGuide);
        setVoiceGuide = _setVoiceGuide;
    }

    /**
     * Stored as given and handed, with setVoiceGuide, to the ImageAnalyzer created at the next
     * start.
     */
    public void setTCKKBackSound(int _tckkBackSound) {
        Log.i(LogTag, "setVoiceGuide is called - " + _tckkBackSound);
        tckkBackSound = _tckkBackSound;
    }

    /**
     * Like the other field getters, reads the record parsed by the last success and returns null
     * when there is none.
     */
    public String getDocumentSerialNumber() {
        Log.i(LogTag, "getDocumentSerialNumber is called.");
        if (null != mrzRecord) {

            return mrzRecord.getDocumentNumber();
        } else {
            Log.w(LogTag, "mrzRecord is null");
            return null;
        }
    }

    public String getDateOfBirth() {
        Log.i(LogTag, "getDateOfBirth is called.");
        if (null != mrzRecord) {
            // Day and month are zero-padded to two digits and the year is printed as stored, so
            // day 5, month 3, year 1990 gives "05/03/1990".
            return String.format("%02d", mrzRecord.getDateOfBirth().day) + "/" + String.format("%02d", mrzRecord.getDateOfBirth().month) + "/" + mrzRecord.getDateOfBirth().year;
        } else {
            Log.w(LogTag, "mrzRecord is null");
            return null;
        }
    }

    public String getDateOfExpiration() {
        Log.i(LogTag, "getDateOfExpiration is called.");
        if (null != mrzRecord) {
            // Same layout as getDateOfBirth, so day 31, month 12 gives "31/12/" followed by the
            // stored year.
            return String.format("%02d", mrzRecord.getExpirationDate().day) + "/" + String.format("%02d", mrzRecord.getExpirationDate().month) + "/" + mrzRecord.getExpirationDate().year;
        } else {
            Log.w(LogTag, "mrzRecord is null.");
            return null;
        }
    }

    public String getTCKN() {

        Log.i(LogTag, "getTCKN is called.");
        if (null != mrzRecord) {
            // Relies on UniversalMrzTd1Parser returning an MrtdTd1 and returns that record's
            // optional data field.
            return ((MrtdTd1) mrzRecord).getOptional();
        } else {
            Log.w(LogTag, "mrzRecord is null.");
            return null;
        }

    }

    public String getEncodedMRZString() {
        Log.i(LogTag, "getEncodedMRZString is called.");
        if (null != mrzRecord) {
            return mrzRecord.toEncodedString();
        } else {
            Log.w(LogTag, "mrzRecord is null.");
            return null;
        }
    }

    public String getMRZString() {
        Log.i(LogTag, "getMRZString is called.");
        // An empty string is reported as null, the same as when no scan has happened.
        if (null != mrzStrWithNewLineChars && mrzStrWithNewLineChars.length() != 0) {
            return mrzStrWithNewLineChars;
        } else {
            Log.w(LogTag, "mrzStrWithNewLineChars is null.");
            return null;
        }
    }

    public String getSurname() {
        Log.i(LogTag, "getSurname is called.");
        if (null != mrzRecord) {

            return mrzRecord.getSurname();
        } else {
            Log.w(LogTag, "mrzRecord is null.");
            return null;
        }
    }

    public String getName() {
        Log.i(LogTag, "getName is called.");
        if (null != mrzRecord) {

            return mrzRecord.getGivenNames();
        } else {
            Log.w(LogTag, "mrzRecord is null.");
            return null;
        }
    }

    public String getGender() {
        Log.i(LogTag, "getName is called.");
        if (null != mrzRecord) {

            return String.valueOf(mrzRecord.getSex().mrz);
        } else {
            Log.w(LogTag, "mrzRecord is null.");
            return null;
        }
    }

    /**
     * Must be called before start(); a null listener makes start() return early, while the
     * callbacks check for null before notifying.
     */
    public void setListener(UITCKKBackSideReaderListener _UITCKKBackSideReaderListener) {
        Log.i(LogTag, "setListener is called.");

        UITCKKBackSideReaderListener = _UITCKKBackSideReaderListener;
    }

    /**
     * Stops the session first so no further frames or timeout arrive, then stores and parses the
     * result before notifying, so getters called from onReadSuccessfully already see the new
     * values.
     */
    @Override
    public void onMrzScanResult_SuccessCallback(final String _mrzWithNewLineChars, final Bitmap _finalResultBitmap) {
        Log.i(LogTag, "onMrzScanResult_SuccessCallback is called with mrzCode : '" + _mrzWithNewLineChars + "'");
        mrzStrWithNewLineChars = _mrzWithNewLineChars;


        Log.i(LogTag, "SDK is calling stop() function.");
        stop();

        // The text still contains its line breaks here, and getMRZString returns the same text
        // unchanged.
        mrzRecord = UniversalMrzTd1Parser.parse(_mrzWithNewLineChars);

        finalResultBitmap = _finalResultBitmap;

        Log.i(LogTag, "Calling success event.");
        if (UITCKKBackSideReaderListener != null) {
            UITCKKBackSideReaderListener.onReadSuccessfully();
        }

    }

    /**
     * Also called when getting the CameraX provider throws; clears the result and frame, then
     * reports code 0.
     */
    @Override
    public void onMrzScanResult_FailedCallback() {
        Log.i(LogTag, "onMrzScanResult_FailedCallback is called.");

        Log.i(LogTag, "SDK is calling stop() function.");
        stop();

        mrzRecord = null;
        finalResultBitmap = null;

        Log.i(LogTag, "Calling failed event.");
        if (UITCKKBackSideReaderListener != null) {
            UITCKKBackSideReaderListener.onReadFailed(0);
        }
    }

    /**
     * Applies the staged overlay flag and builds the pipeline for the hardware level; the
     * bookkeeping at the end runs right away, while CameraX binding happens later in the provider
     * listener.
     */
    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        Log.i(LogTag, "onPermissionGranted is called.");
        if (showCameraOverlay_New) {
            cameraOverlay.setVisibility(VISIBLE);
        } else {
            cameraOverlay.setVisibility(GONE);
        }

        if (cameraHardwareLevel == com.aldarex.arkcore.Camera.CameraHardwareLevel.UpToDate) {
            cameraProviderFuture = ProcessCameraProvider.getInstance(getContext());
            // The listener runs on the main executor once the provider future completes.
            cameraProviderFuture.addListener(() -> {
                try {
                    // stop() may run while the provider is still loading, and binding after that
                    // would reopen a camera for a stopped session.
                    if (!isStarted) {
                        return;
                    }
                    cameraProvider = cameraProviderFuture.get();

                    if (cameraProvider != null) {
                        // Clears use cases left from an earlier session before rebinding.
                        cameraProvider.unbindAll();
                    }

                    Log.i(LogTag, "Finding best resolution for Camera and Preview.");
                    // Only back-facing cameras are examined, in the order the camera service lists
                    // them; the first one with a fitting size ends the search.
                    CameraManager cameraManager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
                    Size cameraAndPreviewResolution = null;
                    try {
                        for (String cameraId : cameraManager.getCameraIdList()) {
                            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                            if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) {
                                Log.i(LogTag, "Lens facing BACK camera found with id '" + cameraId + "'");
                                //LENS Facing back the camera is found
                                Log.i(LogTag, "Checking if Auto focus is supported by the camera id '" + cameraId + "'");
                                // Zero autofocus regions means focus cannot target a chosen point,
                                // so tap-to-focus stays disabled for that camera.
                                if (characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) == 0) {
                                    Log.i(LogTag, "Auto focus is NOT supported by the camera id '" + cameraId + "'");
                                    autoFocusSupported = false;

                                } else {
                                    Log.i(LogTag, "Auto focus is supported by the camera id '" + cameraId + "'");
                                    autoFocusSupported = true;
                                }

                                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                                Size[] supported_resolutions = map.getOutputSizes(ImageFormat.YUV_420_888);
                                List<Size> supportedResolutions = Arrays.asList(supported_resolutions);


                                //selected width and height might be lower than camera sensor orientation, (camera might be on landscape even if app is not landscape)
                                //swapping height and width so that portrait orientation can be used.

                                Log.i(LogTag, "Supported resolutions for camera with id '" + cameraId + "' are =>");
                                for (Size supportedResolution : supported_resolutions) {
                                    Log.i(LogTag, "Width : " + supportedResolution.getWidth() + ", Height : " + supportedResolution.getHeight());
                                }

                                // Orders sizes by pixel count, largest first, so the loop below
                                // picks the biggest size that fits inside the preset.
                                Collections.sort(supportedResolutions, (o1, o2) -> o2.getWidth() * o2.getHeight() - o1.getWidth() * o1.getHeight());

                                Log.i(LogTag, "Sorted supported resolutions for camera with id '" + cameraId + "' are =>");
                                for (Size supportedResolution : supportedResolutions) {
                                    Log.i(LogTag, "Width : " + supportedResolution.getWidth() + ", Height : " + supportedResolution.getHeight());
                                }

                                for (int i = 0; i < supportedResolutions.size(); i++) {
                                    // With a preset of width 1280 and height 720 and sorted sizes
                                    // 1920x1080, 1280x720 and 640x480, the first is too wide and
                                    // tall, so 1280x720 is chosen.
                                    if (supportedResolutions.get(i).getHeight() <= cameraPreset.height && supportedResolutions.get(i).getWidth() <= cameraPreset.width) {
                                        cameraAndPreviewResolution = supportedResolutions.get(i);
                                        Log.i(LogTag, "Best resolution for camera and preview is Width : '" + cameraAndPreviewResolution.getWidth() + "', Height : '" + cameraAndPreviewResolution.getHeight() + "'");
                                        break;
                                    }
                                }
                                // A back camera with no fitting size lets the search move on to
                                // the next back camera; if none fits, CameraX chooses resolutions
                                // itself.
                                if (cameraAndPreviewResolution != null) {
                                    break;
                                } else {
                                    Log.i(LogTag, "Couldn't found best resolution for the camera with id '" + cameraId + "'");
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure here leaves the resolution null, so the default builders
                        // below are used.
                        Log.e(LogTag, "Exception thrown while searching for best camera and preview resolution. CameraX will select resolution automatically.", e);
                    }

                    // Preview
                    if (cameraAndPreviewResolution != null) {
                        // Width and height are passed swapped, so a 1280x720 match becomes a 720
                        // by 1280 target for both preview and analysis.
                        preview = new Preview.Builder()
                                .setTargetResolution(new Size(cameraAndPreviewResolution.getHeight(), cameraAndPreviewResolution.getWidth()))
                                .build();


                        // Analyzer
                        analyzer = new ImageAnalysis.Builder()
                                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                                .setTargetResolution(new Size(cameraAndPreviewResolution.getHeight(), cameraAndPreviewResolution.getWidth()))
                                .build();
                    } else {
                        preview = new Preview.Builder()
                                .build();

                        // Keep-only-latest drops waiting frames while the analyzer is busy, so
                        // recognition always works on the newest frame; both branches use it.
                        analyzer = new ImageAnalysis.Builder()
                                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                                .build();
                    }

                    // Gives previewView measured dimensions before it is handed to the new
                    // analyzer.
                    previewView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

                    // Storing the analyzer in _ImageAnalyzer within the call lets stop() stop and
                    // release it later.
                    analyzer.setAnalyzer(
                            executor,
                            _ImageAnalyzer = new ImageAnalyzer(this, this, previewView, getActivity(), surfaceView_Overlay, view_Overlay, cameraHardwareLevel, black_mask, ml_kit_version, camera1_preview_view, setVoiceGuide, tckkBackSound));

                    // Camera-Binding
                    CameraSelector cameraSelector = new CameraSelector
                            .Builder()
                            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                            .build();

                    // Connecting the surface provider before binding lets frames reach the preview
                    // as soon as the camera opens.
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());

                    // The host Activity must implement LifecycleOwner; the camera then also
                    // follows that lifecycle, besides stop().
                    camera = cameraProvider.bindToLifecycle((LifecycleOwner) getActivity(), cameraSelector, preview, analyzer);

                    // Copies the staged torch value now that a camera exists, so setTorchEnabled
                    // calls made earlier still take effect.
                    torchEnabled = torchEnabled_New;
                    if (torchEnabled) {
                        Log.i(LogTag, "Enabling torch.");
                        camera.getCameraControl().enableTorch(true);
                    } else {
                        Log.i(LogTag, "Disabling torch.");
                        camera.getCameraControl().enableTorch(false);
                    }


                } catch (ExecutionException | InterruptedException e) {
                    // Only errors from getting the provider are caught here, and they are turned
                    // into a failed scan with code 0.
                    Log.e(LogTag, "onPermissionGranted => Exception : '" + e.getMessage() + "'");
                    onMrzScanResult_FailedCallback();
                }
            }, ContextCompat.getMainExecutor(getContext()));
        }else{

            // An already open CameraView keeps its configuration, and only its flash is updated
            // below.
            if (!camera1_preview_view.isOpened()) {
                camera1_preview_view.setAudio(Audio.OFF);
                camera1_preview_view.setFacing(Facing.BACK);

                camera1_preview_view.setEngine(Engine.CAMERA1);
                // Dexter has already obtained the permission, so CameraView must not request it
                // again.
                camera1_preview_view.setRequestPermissions(false);
                camera1_preview_view.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);

                // The first selector keeps sizes within the preset; when none qualifies, or()
                // falls back to the largest available size.
                SizeSelector resolution = SizeSelectors.or(
                        SizeSelectors.and(      // Try to find a size within the camera preset's width and height.
                                SizeSelectors.and(
                                        SizeSelectors.maxWidth(cameraPreset.width),
                                        SizeSelectors.maxHeight(cameraPreset.height)
                                )),
                        SizeSelectors.biggest() // None was found? Pick the biggest one of whatever is available
                );
                camera1_preview_view.setPictureSize(resolution);
                // The same rule governs still pictures and the preview stream.
                camera1_preview_view.setPreviewStreamSize(resolution);


                _ImageAnalyzer = new ImageAnalyzer(this, this, previewView, getActivity(), surfaceView_Overlay, view_Overlay, cameraHardwareLevel, black_mask, ml_kit_version, camera1_preview_view, setVoiceGuide, tckkBackSound);

                // Removes processors from an earlier session so frames reach only the new
                // analyzer.
                camera1_preview_view.clearFrameProcessors();
                camera1_preview_view.addFrameProcessor(frame -> {
                    _ImageAnalyzer.process(frame);
                });

                camera1_preview_view.open();
            }
            torchEnabled = torchEnabled_New;
            // The staged torch value is applied on every grant, whether or not the CameraView was
            // opened just now.
            camera1_preview_view.setFlash(torchEnabled ? Flash.TORCH : Flash.OFF);
        }
        // The CameraX listener binds only if this flag is still set when it runs; the previous
        // result is cleared for the new session.
        isStarted = true;
        mrzRecord = null;
        finalResultBitmap = null;


        timeoutDurationInMilliseconds = timeoutDurationInMilliseconds_New;
        // Only positive values arm a timer; 30000 fires timeoutRunnable 30 seconds after the
        // grant, while zero leaves timeoutHandler null.
        if (0 < timeoutDurationInMilliseconds) {
            // The no-argument Handler uses the calling thread's Looper, so the timeout runs on the
            // thread that handled the permission grant.
            timeoutHandler = new Handler();
            timeoutHandler.postDelayed(timeoutRunnable, timeoutDurationInMilliseconds);
        } else {
            timeoutHandler = null;
        }
    }

    /**
     * Reports code 2 for a permanent denial and code 1 for a temporary one; the session never
     * starts.
     */
    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        Log.i(LogTag, "onPermissionDenied is called.");
        if (response.isPermanentlyDenied()) {
            Log.i(LogTag, "Permission is permanently denied. Calling failed event.");
            if (UITCKKBackSideReaderListener != null) {
                UITCKKBackSideReaderListener.onReadFailed(2);
            }
        } else {
            Log.i(LogTag, "Permission is temporarily denied. Calling failed event.");
            if (UITCKKBackSideReaderListener != null) {
                UITCKKBackSideReaderListener.onReadFailed(1);
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        Log.i(LogTag, "onPermissionRationaleShouldBeShown is called.");
        // Continues straight to the system dialog without showing any rationale.
        token.continuePermissionRequest();
    }

    /**
     * Consumes ACTION_DOWN, then on ACTION_UP focuses at the touch point when a CameraX session is
     * running and autofocus regions are supported.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Log.i(LogTag, "onTouch is called.");
        if (cameraHardwareLevel == com.aldarex.arkcore.Camera.CameraHardwareLevel.UpToDate) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                Log.i(LogTag, "Doing nothing because event is ACTION_DOWN");
                // Returning true for the down event is what makes the view receive the later
                // ACTION_UP.
                return true;
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                Log.i(LogTag, "onTouch motionEvent is ACTION_UP");

                if (isStarted && null != camera) {
                    if (autoFocusSupported) {
                        try {
                            Log.i(LogTag, "Focusing camera.");
                            MeteringPoint point = previewView.getMeteringPointFactory().createPoint(motionEvent.getX(), motionEvent.getY());
                            // FLAG_AF limits the action to focus and leaves exposure and white
                            // balance untouched.
                            FocusMeteringAction action = new FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF).build();
                            camera.getCameraControl().startFocusAndMetering(action);
                            return true;
                        } catch (Exception e) {
                            Log.e(LogTag, "onTouch, while focusing camera => Exception : '" + e.getMessage() + "'");
                            return true;
                        }
                    } else {
                        Log.i(LogTag, "Doing nothing because auto focus is not supported by the camera.");
                        // Returns false so the touch is not consumed when focus is unsupported.
                        return false;
                    }
                } else {
                    Log.i(LogTag, "Doing nothing because camera is not started.");
                    return true;
                }
            } else {
                Log.i(LogTag, "Doing nothing because event is NOT ACTION_DOWN || ACTION UP");
            }
        }
        return false;
    }


    /**
     * Runs when no result arrived in time: clears any result, stops the session and calls
     * onReadTimeout instead of a failure code.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i(LogTag, "Timeout occurred.");
            mrzRecord = null;
            finalResultBitmap = null;

            Log.i(LogTag, "SDK is calling stop() function.");
            stop();

            Log.i(LogTag, "Calling timeout event.");
            if (UITCKKBackSideReaderListener != null) {
                UITCKKBackSideReaderListener.onReadTimeout();
            }
        }
    };

}
