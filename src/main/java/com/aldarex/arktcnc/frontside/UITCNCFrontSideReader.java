/*
 * Hosts a camera preview inside a LinearLayout, passes its frames to an ImageAnalyzer and reports
 * the result through a UITCNCFrontSideReaderListener. The camera hardware level is fixed at
 * construction and picks the path. When it is UpToDate, CameraX runs with a PreviewView and an
 * ImageAnalysis. Otherwise a CameraView runs the Camera1 engine with a frame processor.
 * SetListener must be called before start(). start() checks the setup and asks for the camera
 * permission; onPermissionGranted then binds the camera, marks the reader started and arms an
 * optional timeout. A success or failure callback from the analyzer, or the timeout, calls stop()
 * and then notifies the listener, after which getPhoto() and getTckn() return the stored result.
 */
package com.aldarex.arktcnc.frontside;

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

import com.aldarex.arkcore.Camera.CameraHardwareLevel;
import com.aldarex.arkcore.CameraResolution;
import com.aldarex.arkcore.MLKitHelper;
import com.aldarex.arkcore.ML_KIT_Version;
import com.aldarex.arktcnc.R;
import com.aldarex.arktcnc.frontside.analyzer.ImageAnalyzer;
import com.aldarex.arktcnc.frontside.overlays.surfaceview.BaseSurface;
import com.aldarex.arktcnc.frontside.overlays.view.GraphicOverlay;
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
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as its own callback target: the analyzer reports scan results to it, Dexter reports the
 * permission outcome to it, and the CameraX PreviewView sends it touches for tap-to-focus.
 */
public class UITCNCFrontSideReader extends LinearLayout implements
        ImageAnalyzer.Scan_SuccessListener,
        ImageAnalyzer.Scan_FailedListener,
        PermissionListener,
        View.OnTouchListener {

    /**
     * Set true only in onPermissionGranted and back to false in stop(), so between start() and the
     * permission grant the reader still counts as not started.
     */
    private boolean isStarted = false;
    /**
     * Set only by pause() and cleared by resume(), so resume() restarts only a session that
     * pause() stopped, not one that stop() or a scan result ended.
     */
    private boolean isPaused = false;
    /**
     * Filled in while CameraX binds, from the AF region count of the back camera last inspected;
     * onTouch reads it to decide whether a tap triggers focusing.
     */
    private boolean autoFocusSupported = false;
    private boolean torchEnabled;
    private boolean showCameraOverlay;
    /**
     * Zero means no timeout, a positive value arms timeoutRunnable when the camera starts, and a
     * negative value makes start() fail with code 4.
     */
    private int timeoutDurationInMilliseconds;
    private ML_KIT_Version ml_kit_version;
    private CameraHardwareLevel cameraHardwareLevel;
    private CameraView camera1_preview_view;
    public ImageView cameraOverlay;
    private ExecutorService executor;
    private ImageAnalysis analyzer;
    private Preview preview;
    private ProcessCameraProvider cameraProvider;
    private PreviewView previewView;
    private Camera camera;
    private UITCNCFrontSideReaderListener listener;
    private ImageAnalyzer _ImageAnalyzer;
    private BaseSurface surfaceView_Overlay;
    private GraphicOverlay view_Overlay;
    private View black_mask;
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private Handler timeoutHandler;
    private Bitmap resultBitmap;
    private String resultTckn;
    /**
     * Upper bound for the camera resolution on both paths; the size search picks the largest
     * supported size that fits within its width and height.
     */
    private CameraResolution cameraPreset = CameraResolution.fhd;
    /**
     * Kept in one final instance so that stop() can cancel the same posted runnable through
     * removeCallbacksAndMessages. When it fires it clears the photo and stops the camera before
     * sending onReadTimeout, so the listener sees a stopped reader.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        public void run() {
            Log.i(LogTag,"Timeout occurred.");
            resultBitmap = null;
            Log.i(LogTag, "SDK is calling stop() function.");
            stop();
            Log.i(LogTag, "Calling timeout event.");
            if(listener != null)
                listener.onReadTimeout();
        }
    };

    /**
     * Tag for every log line this view writes.
     */
    private static final String LogTag = "Ark_TCNCFrontRdr";

    /**
     * Needed for XML inflation. It picks the overlay and preview widgets to match the camera
     * hardware level, then reads the torch, overlay and timeout attributes as defaults that the
     * setters can change before start().
     */
    @SuppressLint("ClickableViewAccessibility")
    public UITCNCFrontSideReader(Context context, AttributeSet attrs) {
        super(context, attrs);

        Log.i(LogTag, "Constructor called.");

        // Checked in start(); a value of None makes start() fail with code 5 before any permission
        // request.
        ml_kit_version = MLKitHelper.GetMlKitVersion(context);
        // Every later branch between the CameraX and Camera1 paths reads this value, so the path
        // cannot change for the life of the view.
        cameraHardwareLevel = com.aldarex.arkcore.Camera.determineRearCameraHardwareLevel(getActivity(), 1);
        Log.i(LogTag,"Camera hardware level is '" +cameraHardwareLevel.name() + "'");

        View.inflate(context, R.layout.uinufuscuzdanifrontsidereader_custom_view_layout, this);
        previewView = findViewById(R.id.uifrontsidereader_preview_view);
        surfaceView_Overlay = findViewById(R.id.uifrontsidereader_surfaceview_overlay);
        view_Overlay = findViewById(R.id.uifrontsidereader_view_overlay);
        cameraOverlay = findViewById(R.id.uifrontsidereader_camera_overlay);
        camera1_preview_view = findViewById(R.id.uifrontsidereader_camera1_preview_view);

        // Legacy devices draw results on the plain View overlay; every other level uses the
        // SurfaceView overlay, whose draw thread starts here.
        if(cameraHardwareLevel == CameraHardwareLevel.Legacy) {
            surfaceView_Overlay.setVisibility(GONE);
            view_Overlay.setVisibility(VISIBLE);
        }
        else {
            surfaceView_Overlay.setVisibility(VISIBLE);
            view_Overlay.setVisibility(GONE);
            surfaceView_Overlay.startDrawThread();
            // Puts the overlay surface in the media-overlay layer so it draws above the camera
            // preview surface instead of being hidden behind it.
            surfaceView_Overlay.setZOrderMediaOverlay(true);
        }

        black_mask = findViewById(R.id.uifrontsidereader_black_mask);

        // One background thread runs ImageAnalysis, so CameraX frames are analysed one after
        // another and off the main thread.
        executor = Executors.newSingleThreadExecutor();

        if(cameraHardwareLevel == CameraHardwareLevel.UpToDate) {
            previewView.setVisibility(VISIBLE);
            camera1_preview_view.setVisibility(GONE);
            // Only the CameraX PreviewView gets this touch listener; the Camera1 view maps taps to
            // autofocus itself when it is opened.
            previewView.setOnTouchListener(this);
        }
        else {
            previewView.setVisibility(GONE);
            camera1_preview_view.setVisibility(VISIBLE);
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UITCNCFrontSideReader, 0, 0);
        try {
            torchEnabled = typedArray.getBoolean(R.styleable.UITCNCFrontSideReader_torchEnabled, false);
            Log.i(LogTag,"Value of TorchEnabled attribute is '" + torchEnabled + "'");
            showCameraOverlay = typedArray.getBoolean(R.styleable.UITCNCFrontSideReader_showCameraOverlay,  true);
            Log.i(LogTag,"Value of showCameraOverlay attribute is '" + showCameraOverlay + "'");
            // Defaults to 0, which disables the timeout.
            timeoutDurationInMilliseconds = typedArray.getInt(R.styleable.UITCNCFrontSideReader_timeoutDurationMs, 0);
            Log.i(LogTag,"Value of TimeoutDurationInMilliseconds attribute is '" + timeoutDurationInMilliseconds + "'");
        }
        finally {
            // Runs even if reading an attribute throws, so the TypedArray is always handed back to
            // the system.
            typedArray.recycle();
        }
    }

    /**
     * Walks the chain of ContextWrapper base contexts until it finds an Activity, because a view
     * may be inflated with a wrapped context such as a themed one. Returns null when no Activity
     * is in the chain or an exception is thrown.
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
        }
        catch (Exception exception){
            Log.e(LogTag, "getActivity => Exception :'" + exception.getMessage()+"'");
            return null;
        }
    }

    /**
     * Does the cheap checks first and returns early after each failure. Each failure except a
     * missing listener reports its own code: 4 for a negative timeout, 5 for no ML Kit services
     * and 3 for no camera. Nothing is started here: the camera opens only once Dexter reports the
     * permission result to this object.
     */
    public void start() {
        Log.i(LogTag, "Start called.");

        if(isStarted == false) {

            // With no listener the method returns after only logging, because every failure below
            // needs someone to report to.
            if(this.listener == null) {
                Log.e(LogTag, "Please call SetListener before start");
                return;
            }

            if(timeoutDurationInMilliseconds < 0) {
                Log.w(LogTag, "start => timeoutDurationInMilliseconds attribute is out of range. Value : '"
                        +timeoutDurationInMilliseconds+"', calling failed event.");

                if(this.listener != null)
                    this.listener.onReadFailed(4);

                return;
            }

            if(ml_kit_version == ML_KIT_Version.None) {
                Log.e(LogTag, "No Huawei or Google services found!!!! In order to continue please install Google GMS or Huawei HMS");
                this.listener.onReadFailed(5);
                return;
            }

            if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) == false) {
                Log.w(LogTag, "start => Device does not have camera. Calling failed event.");

                this.listener.onReadFailed(3);

                return;
            }

            // Dexter calls onPermissionGranted, onPermissionDenied or
            // onPermissionRationaleShouldBeShown on this view with the result.
            Dexter.withContext(getActivity())
                    .withPermission(Manifest.permission.CAMERA)
                    .withListener(this)
                    .check();
        }
        else
            Log.w(LogTag, "Already started!");
    }

    /**
     * Releases the camera for whichever path is active, shows the black mask, clears the overlay
     * that was drawn on, cancels any pending timeout and releases the analyzer's resources.
     * resultBitmap and resultTckn are left alone, so a success result can still be read after the
     * stop.
     */
    public void stop() {
        Log.i(LogTag, "Stop called.");

        if(isStarted) {

            if (cameraHardwareLevel == CameraHardwareLevel.UpToDate) {
                // unbindAll detaches the preview and analysis use cases from the lifecycle, which
                // closes the CameraX camera.
                if (cameraProvider != null)
                    cameraProvider.unbindAll();

                if (analyzer != null)
                    analyzer.clearAnalyzer();
                // Clears the analyzer's work flag so that a frame still being analysed is handled
                // under the stopped state.
                if (_ImageAnalyzer != null)
                    _ImageAnalyzer.work = false;
            }
            else
                camera1_preview_view.close();

            // Cleared before the overlays and timeout are handled, so a CameraX provider listener
            // that runs later sees a stopped reader and skips binding.
            isStarted = false;

            black_mask.setVisibility(VISIBLE);

            if (cameraHardwareLevel == CameraHardwareLevel.UpToDate)
                surfaceView_Overlay.clear();
            else
                view_Overlay.clear();

            // removeCallbacksAndMessages(null) drops every pending post on this handler, including
            // timeoutRunnable.
            if (timeoutHandler != null)
                timeoutHandler.removeCallbacksAndMessages(null);

            if (_ImageAnalyzer != null)
                _ImageAnalyzer.ReleaseResources();
        }
        else
            Log.w(LogTag, "Already stopped.");

    }

    /**
     * Stops a running session and remembers that it did, so resume() knows to start it again. It
     * does nothing if the reader was never started or is already paused.
     */
    public void pause() {
        Log.i(LogTag, "Pause is called.");

        if(isStarted) {
            if(isPaused == false) {
                Log.i(LogTag, "Stopping.");
                Log.i(LogTag, "SDK is calling stop() function.");
                stop();
                isPaused = true;
            }
            else
                Log.i(LogTag, "Doing nothing, already paused.");
        }
        else
            Log.i(LogTag, "Doing nothing, not started.");
    }

    /**
     * Calls start() again, which repeats the checks and the permission request. isPaused is
     * cleared even when start() returns early, so a failed resume is not retried by the next
     * resume().
     */
    public void resume() {
        Log.i(LogTag, "Resume is called.");

        if(isPaused) {
            Log.i(LogTag, "Starting.");
            Log.i(LogTag, "SDK is calling start() function.");
            start();
            isPaused = false;
        }
        else
            Log.i(LogTag, "Doing nothing, not paused.");
    }

    /**
     * Always stores the flag. The CameraX bind in onPermissionGranted reads it, and it is applied
     * to the running camera at once only when the reader is started and the device has a flash.
     */
    public void setTorchEnabled(boolean torchEnabled) {
        Log.i(LogTag, "setTorchEnabled called. Value : '" + torchEnabled+"'");
        this.torchEnabled = torchEnabled;

        if(cameraHardwareLevel == CameraHardwareLevel.UpToDate) {
            if(isStarted && camera != null) {
                try {
                    if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {

                        if (torchEnabled)
                            Log.i(LogTag, "Enabling torch of camera.");
                        else
                            Log.i(LogTag, "Disabling torch of camera.");

                        final Camera camera = this.camera;
                        // CameraX's enableTorch is asynchronous; any exception thrown while
                        // issuing it is caught and logged below.
                        camera.getCameraControl().enableTorch(torchEnabled);
                    }
                    else
                        Log.i(LogTag, "Camera does not have torch feature. Can't enable torch of camera.");
                }
                catch (Exception exception) {
                    Log.e(LogTag, "SetTorchEnabled Exception : '" + exception.getMessage() + "'");
                }
            }
        }
        else {
            // The Camera1 path switches the CameraView flash mode between TORCH and OFF instead of
            // using a camera control.
            if(isStarted){
                try {
                    if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {

                        if (torchEnabled) {
                            Log.i(LogTag, "Enabling torch of camera.");
                            CameraView local_camera1_preview_view = camera1_preview_view;
                            local_camera1_preview_view.setFlash(Flash.TORCH);
                        }
                        else {
                            Log.i(LogTag, "Disabling torch of camera.");
                            CameraView local_camera1_preview_view = camera1_preview_view;
                            local_camera1_preview_view.setFlash(Flash.OFF);
                        }
                    }
                    else
                        Log.i(LogTag, "Camera does not have torch feature. Can't enable torch of camera.");
                }
                catch (Exception exception) {
                    Log.e(LogTag, "SetTorchEnabled Exception : '" + exception.getMessage() + "'");
                }
            }
        }
    }

    /**
     * Returns the bitmap from the last successful scan. It returns null before any scan, after a
     * failed scan or timeout, and after onPermissionGranted resets it for a new session.
     */
    public Bitmap getPhoto() {
        Log.i(LogTag, "getPhoto is called.");

        if(resultBitmap != null)
            return resultBitmap;

        Log.w(LogTag, "getPhoto is null.");
        return null;
    }

    /**
     * Returns the string the analyzer passed with its last success, and null if no success has
     * happened yet.
     */
    public String getTckn() {
        Log.i(LogTag, "getTckn is called.");
        return resultTckn;
    }

    /**
     * Read when the camera is set up, so a new preset takes effect on the next start().
     */
    public void setCameraPreset(CameraResolution preset) {
        cameraPreset = preset;
    }

    public void SetListener(UITCNCFrontSideReaderListener listener) {
        Log.i(LogTag, "SetListener is called.");
        this.listener = listener;
    }

    public void setTimeoutDurationMs(int valueInMilliseconds) {
        Log.i(LogTag, "setTimeoutDurationInMilliseconds is called.");
        timeoutDurationInMilliseconds = valueInMilliseconds;
    }

    /**
     * Read only in onPermissionGranted, so a change shows on the next start().
     */
    public void showCameraOverlay(boolean showCameraOverlay) {
        Log.i(LogTag, "showCameraOverlay is called.");
        this.showCameraOverlay = showCameraOverlay;
    }

    /**
     * Turns a tap on the CameraX preview into a single autofocus request at the tapped point. It
     * does nothing on the Camera1 path.
     */
    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        Log.i(LogTag, "onTouch is called.");

        if(cameraHardwareLevel == CameraHardwareLevel.UpToDate) {

            // Returning true for ACTION_DOWN claims the gesture; a view that does not consume the
            // down event does not receive the matching ACTION_UP.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                Log.i(LogTag, "Doing nothing because event is ACTION_DOWN");
                return true;
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                Log.i(LogTag, "onTouch motionEvent is ACTION_UP");
                if (isStarted && camera != null) {

                    if (autoFocusSupported) {
                        try {
                            Log.i(LogTag, "Focusing camera.");
                            // The metering point factory maps view coordinates to sensor
                            // coordinates, so a tap at (x, y) on the preview focuses that part of
                            // the image.
                            MeteringPoint point = previewView.getMeteringPointFactory().createPoint(motionEvent.getX(), motionEvent.getY());
                            // FLAG_AF asks only for autofocus at the point, leaving auto exposure
                            // and auto white balance alone.
                            FocusMeteringAction action = new FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF).build();
                            final Camera camera = this.camera;
                            camera.getCameraControl().startFocusAndMetering(action);
                        } catch (Exception exception) {
                            Log.e(LogTag, "onTouch, while focusing camera => Exception : '" + exception.getMessage() + "'");
                        }
                        return true;
                    }

                    Log.i(LogTag, "Doing nothing because auto focus is not supported by the camera.");
                    // Returns false so the touch is not consumed when the camera cannot autofocus.
                    return false;
                } else {
                    Log.i(LogTag, "Doing nothing because camera is not started.");
                    return true;
                }
            } else
                Log.i(LogTag, "Doing nothing because event is NOT ACTION_DOWN || ACTION UP");
        }

        return false;
    }

    /**
     * Stores the bitmap and string before calling stop() and before notifying the listener, so
     * getPhoto() and getTckn() already return them inside onReadSuccessfully.
     */
    @Override
    public void onScanResult_SuccessCallback(Bitmap bitmap, String tckn) {
        Log.i(LogTag, "onScanResult_SuccessCallback is called.");

        resultBitmap = bitmap;
        resultTckn = tckn;

        Log.i(LogTag, "Tckn : '"+tckn+"'");

        Log.i(LogTag, "SDK is calling stop() function.");
        stop();

        Log.i(LogTag, "Calling success event.");

        if(this.listener != null)
            this.listener.onReadSuccessfully();
    }

    /**
     * Stops the camera, discards any photo, then reports failure code 0.
     */
    @Override
    public void onScanResult_FailedCallback() {
        Log.i(LogTag, "onScanResult_FailedCallback is called.");

        Log.i(LogTag, "SDK is calling stop() function.");
        stop();
        resultBitmap = null;

        Log.i(LogTag, "Calling failed event.");

        if(this.listener != null)
            this.listener.onReadFailed(0);
    }

    /**
     * Configures and opens the camera for the active path. isStarted is set and the timeout armed
     * right away, while the CameraX binding finishes later on the main thread once the provider
     * future completes.
     */
    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        Log.i(LogTag,"onPermissionGranted is called.");

        if(showCameraOverlay)
            cameraOverlay.setVisibility(VISIBLE);
        else
            cameraOverlay.setVisibility(GONE);

        if(cameraHardwareLevel == CameraHardwareLevel.UpToDate) {
            cameraProviderFuture = ProcessCameraProvider.getInstance(getContext());

            // The listener runs on the main executor after the provider is ready, by which time
            // isStarted has been set below. If stop() cleared it in the meantime, the early return
            // skips binding so a stopped reader does not reopen the camera.
            cameraProviderFuture.addListener(() -> {
                try {
                    if (!isStarted)
                        return;
                    cameraProvider = cameraProviderFuture.get();

                    // Unbinds any use cases from an earlier session before new ones are bound.
                    if(cameraProvider != null)
                        cameraProvider.unbindAll();

                    Size bestSize = null;
                    Log.i(LogTag, "Finding best resolution for Camera and Preview.");
                    CameraManager cameraManager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
                    try
                    {
                        // Checks each back-facing camera in list order until one has a size within
                        // the preset. autoFocusSupported is overwritten for each back camera
                        // checked, so it ends up describing the last one.
                        for (String cameraId : cameraManager.getCameraIdList())
                        {
                            CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
                            if (cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK)
                            {
                                Log.i(LogTag, "Lens facing BACK camera found with id '" + cameraId +"'");

                                Log.i(LogTag, "Checking if Auto focus is supported by the camera id '"+cameraId+"'");
                                // A maximum of zero AF regions means the camera cannot focus on a
                                // chosen point, so taps are ignored later.
                                if(cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) == 0) {
                                    Log.i(LogTag, "Auto focus is NOT supported by the camera id '"+cameraId+"'");
                                    autoFocusSupported = false;
                                }
                                else {
                                    Log.i(LogTag, "Auto focus is supported by the camera id '"+cameraId+"'");
                                    autoFocusSupported = true;
                                }

                                StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

                                // Lists the sizes this camera can stream in YUV_420_888, the
                                // format that ImageAnalysis delivers.
                                Size[] supportedSizes = map.getOutputSizes(ImageFormat.YUV_420_888);

                                List<Size> sizeList = Arrays.asList(supportedSizes);

                                Log.i(LogTag, "Supported resolutions for camera with id '"+cameraId+"' are =>");
                                for (Size supportedSize : supportedSizes)
                                    Log.i(LogTag, "Width : "+supportedSize.getWidth() +", Height : "+supportedSize.getHeight());

                                // Sorts by pixel area, largest first, so the first size that fits
                                // within the preset is the largest one that fits. Equal areas keep
                                // their listed order because Collections.sort is stable.
                                Collections.sort(sizeList, new Comparator<Size>() {
                                    @Override
                                    public int compare(Size o1, Size o2) {
                                        int size1 = o1.getWidth() * o1.getHeight();
                                        int size2 = o2.getWidth() * o2.getHeight();
                                        return size2 - size1; // Descending order
                                    }
                                });

                                Log.i(LogTag, "Sorted supported resolutions for camera with id '"+cameraId+"' are =>");
                                for (Size size : sizeList)
                                    Log.i(LogTag, "Width : "+size.getWidth() +", Height : "+size.getHeight());

                                // Example: with a 1920x1080 preset and sorted sizes 4032x3024,
                                // 1920x1080, 1280x720, the first fails on width and 1920x1080 is
                                // chosen.
                                for (int i = 0; i < sizeList.size(); i++) {
                                    if(sizeList.get(i).getHeight() <= cameraPreset.height && sizeList.get(i).getWidth() <= cameraPreset.width) {
                                        bestSize = sizeList.get(i);
                                        Log.i(LogTag, "Best resolution for camera and preview is Width : '" + bestSize.getWidth() + "', Height : '"+bestSize.getHeight()+"'");
                                        break;
                                    }
                                }

                                // Leaves the camera loop at the first back camera that has a
                                // fitting size; otherwise the next back camera is tried.
                                if(bestSize != null)
                                    break;

                                Log.i(LogTag, "Couldn't found best resolution for the camera with id '"+cameraId+"'");
                            }
                        }
                    }
                    catch (Exception exception) {
                        // Any error during the search leaves bestSize null, and CameraX then
                        // chooses its own resolution below.
                        Log.e(LogTag, "Exception thrown while searching for best camera and preview resolution. CameraX will select resolution automatically.", exception);
                    }

                    if(bestSize != null) {
                        // Width and height are swapped, so a chosen 1920x1080 is requested as
                        // 1080x1920. The preview and the analysis ask for the same target size.
                        // STRATEGY_KEEP_ONLY_LATEST discards frames that arrive while the analyzer
                        // is busy, so analysis always works on the newest frame.
                        preview = new Preview.Builder().setTargetResolution(new Size(bestSize.getHeight(), bestSize.getWidth())).build();
                        analyzer = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).
                                setTargetResolution(new Size(bestSize.getHeight(), bestSize.getWidth())).
                                build();
                    }
                    else {
                        preview = new Preview.Builder().build();
                        analyzer = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).
                                build();
                    }

                    previewView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

                    // A new analyzer is built for each session and gets both overlays, the black
                    // mask and both preview views, and this view receives its success and failure
                    // callbacks.
                    _ImageAnalyzer = new ImageAnalyzer(
                            this,
                            this,
                            previewView,
                            getActivity(),
                            surfaceView_Overlay,
                            view_Overlay,
                            this.cameraHardwareLevel,
                            black_mask,
                            this.ml_kit_version,
                            camera1_preview_view);

                    // Frames go to the analyzer on the single background executor.
                    analyzer.setAnalyzer(executor, _ImageAnalyzer);

                    CameraSelector cameraSelector = new CameraSelector.Builder()
                            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                            .build();

                    preview.setSurfaceProvider(previewView.getSurfaceProvider());

                    // The host Activity must implement LifecycleOwner for this cast to work, and
                    // the use cases then follow that Activity's lifecycle.
                    camera = cameraProvider.bindToLifecycle((LifecycleOwner) getActivity(), cameraSelector, preview, analyzer);

                    // Applies the stored torch flag once the camera exists, covering a
                    // setTorchEnabled call made before the session started.
                    if (torchEnabled) {
                        Log.i(LogTag, "Enabling torch.");
                        final Camera camera = this.camera;
                        camera.getCameraControl().enableTorch(true);
                    } else {
                        Log.i(LogTag, "Disabling torch.");
                        final Camera camera = this.camera;
                        camera.getCameraControl().enableTorch(false);
                    }
                } catch (ExecutionException | InterruptedException exception) {
                    Log.e(LogTag, "onPermissionGranted => Exception : '" + exception.getMessage() + "'");
                    stop();
                    if (listener != null)
                        listener.onReadFailed(3);
                }
            }, ContextCompat.getMainExecutor(getContext()));
        }
        else {

            // Skipped when the CameraView is already open, so the camera is not opened twice.
            if(camera1_preview_view.isOpened() == false) {
                camera1_preview_view.setAudio(Audio.OFF);
                camera1_preview_view.setFacing(Facing.BACK);
                camera1_preview_view.setEngine(Engine.CAMERA1);
                // Permission prompting stays off in CameraView because Dexter has already granted
                // it.
                camera1_preview_view.setRequestPermissions(false);
                camera1_preview_view.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);

                // SizeSelectors.or takes the first selector that yields any size: sizes within the
                // preset width and height, or failing that the single biggest size.
                SizeSelector sizeSelector = SizeSelectors.or(SizeSelectors.and
                        (SizeSelectors.and(
                                        SizeSelectors.maxWidth(cameraPreset.width),
                                        SizeSelectors.maxHeight(cameraPreset.height)
                                )
                        ),
                        SizeSelectors.biggest());

                camera1_preview_view.setPictureSize(sizeSelector);

                _ImageAnalyzer = new ImageAnalyzer(
                        this,
                        this,
                        previewView,
                        getActivity(),
                        surfaceView_Overlay,
                        view_Overlay,
                        this.cameraHardwareLevel,
                        black_mask,
                        this.ml_kit_version,
                        camera1_preview_view);

                // Clears earlier processors so repeated starts do not stack several processors
                // each feeding the analyzer every frame.
                camera1_preview_view.clearFrameProcessors();
                camera1_preview_view.addFrameProcessor(frame -> {
                    _ImageAnalyzer.process(frame);
                });
                camera1_preview_view.open();
            }
        }

        // Set here, before the CameraX listener runs, so that listener's isStarted check passes
        // unless stop() intervenes. The stale photo from a previous session is dropped.
        isStarted = true;
        resultBitmap = null;

        // The timeout counts from the permission grant; a non-positive value leaves no handler,
        // and stop() checks for null before cancelling.
        if(timeoutDurationInMilliseconds > 0) {
            // The no-argument Handler binds to the current thread's Looper, so timeoutRunnable
            // runs on the thread that received the permission result.
            timeoutHandler = new Handler();
            timeoutHandler.postDelayed(timeoutRunnable, timeoutDurationInMilliseconds);
        }
        else
            timeoutHandler = null;
    }

    /**
     * Tells the listener whether the denial can still be changed by asking again: code 1 for a
     * temporary denial, code 2 for a permanent one. No camera state is touched, because nothing
     * was opened.
     */
    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {

        Log.i(LogTag,"onPermissionDenied is called.");

        if(permissionDeniedResponse.isPermanentlyDenied()) {
            Log.i(LogTag, "Permission is permanently denied. Calling failed event.");

            if(this.listener != null)
                this.listener.onReadFailed(2);
        }
        else {
            Log.i(LogTag, "Permission is temporarily denied. Calling failed event.");

            if(this.listener != null)
                this.listener.onReadFailed(1);
        }
    }

    /**
     * Continues without showing a rationale of its own, so the system permission dialog appears
     * right away.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        Log.i(LogTag,"onPermissionRationaleShouldBeShown is called.");
        permissionToken.continuePermissionRequest();
    }
}
