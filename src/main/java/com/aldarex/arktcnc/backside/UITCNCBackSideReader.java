/*
 * Implements a camera scanning view. start() checks the settings, the available ML Kit provider
 * and the camera, then asks for the camera permission. When the permission is granted, the view
 * opens one of two pipelines, chosen by the rear camera hardware level found in the constructor: a
 * CameraX pipeline, or a CameraView pipeline on the CAMERA1 engine. Frames from the active
 * pipeline go to an ImageAnalyzer, which reports back through the success and failed callbacks.
 * Either callback, or the optional timeout runnable, stops the camera and sends one event to the
 * registered UITCNCBackSideReaderListener. The shared isStarted flag guards against a double start
 * or stop, and SetListener must be called before start.
 */
package com.aldarex.arktcnc.backside;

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

import androidx.annotation.Nullable;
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
import com.aldarex.arktcnc.backside.analyzer.ImageAnalyzer;
import com.aldarex.arktcnc.backside.overlays.surfaceview.BaseSurface;
import com.aldarex.arktcnc.backside.overlays.view.GraphicOverlay;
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
 * Acts as its own scan-result, permission and touch listener, so ImageAnalyzer, Dexter and the
 * PreviewView all call back into this one instance.
 */
public class UITCNCBackSideReader extends LinearLayout implements ImageAnalyzer.Scan_SuccessListener, ImageAnalyzer.Scan_FailedListener, PermissionListener, View.OnTouchListener
{
    private static final String LogTag = "Ark_TCNCBackRdr";

    private UITCNCBackSideReaderListener listener;
    /**
     * True from the permission grant until stop(). The CameraX bind callback, setTorchEnabled and
     * onTouch all check it before touching the camera.
     */
    private boolean isStarted = false;
    /**
     * Set only by pause() after it stops a running reader, so resume() restarts only what pause()
     * stopped.
     */
    private boolean isPaused = false;
    /**
     * Filled in while the CameraX path searches the back cameras, and it holds the value of the
     * last back camera examined. onTouch starts tap-to-focus only when it is true.
     */
    private boolean autoFocusSupported = false;
    /**
     * Zero disables the timeout, a negative value makes start() fail with code 4, and a positive
     * value arms timeoutRunnable after the grant.
     */
    private int timeoutDurationInMilliseconds;
    private boolean showCameraOverlay;
    private boolean torchEnabled;
    /**
     * Upper bound on width and height when choosing a camera size on either path. It is read when
     * the camera opens, so a change applies on the next start.
     */
    private CameraResolution cameraPreset = CameraResolution.fhd;
    private ML_KIT_Version ml_kit_version;
    /**
     * Selects the pipeline: UpToDate uses CameraX and PreviewView, and any other level uses
     * CameraView with the CAMERA1 engine. Legacy also selects the plain View overlay instead of
     * the SurfaceView overlay.
     */
    private CameraHardwareLevel cameraHardwareLevel;
    private Handler timeoutHandler;
    private ProcessCameraProvider cameraProvider;
    /**
     * Kept as a field so stop() can detach ImageAnalyzer from the CameraX analysis use case.
     */
    private ImageAnalysis analyzer;
    private Camera camera;
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private ImageAnalyzer _ImageAnalyzer;
    /**
     * Frame handed over by a successful scan. It stays set after stop() so getPhoto() can return
     * it, and it is cleared on failure, on timeout and on each new grant.
     */
    private Bitmap resultBitmap;
    private PreviewView previewView;
    private BaseSurface surfaceView_Overlay;
    private GraphicOverlay view_Overlay;
    public ImageView cameraOverlay;
    /**
     * A single thread, so CameraX hands analysis frames to ImageAnalyzer one at a time and in
     * order.
     */
    private ExecutorService executor;
    /**
     * Made visible by stop() to cover the preview, and also passed to ImageAnalyzer.
     */
    private View black_mask;
    private Preview preview;
    private CameraView camera1_preview_view;

    @SuppressLint("ClickableViewAccessibility")
    public UITCNCBackSideReader(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        Log.i(LogTag, "Constructor called.");
        // The provider and hardware level are fixed once here, so every later branch between the
        // two pipelines matches the layout chosen below. getActivity() already works at this point
        // because super() has stored the context.
        ml_kit_version = com.aldarex.arkcore.MLKitHelper.GetMlKitVersion(context);
        cameraHardwareLevel = com.aldarex.arkcore.Camera.determineRearCameraHardwareLevel(getActivity(), CameraCharacteristics.LENS_FACING_BACK);
        Log.i(LogTag, "Camera hardware level is '" + cameraHardwareLevel.name() +"'");
        //inflate the XML layout
        inflate(context, R.layout.uinufuscuzdanibacksidereader_custom_view_layout, this);
        previewView = findViewById(R.id.uibacksidereader_preview_view);
        surfaceView_Overlay = findViewById(R.id.uibacksidereader_surfaceview_overlay);
        view_Overlay = findViewById(R.id.uibacksidereader_view_overlay);
        cameraOverlay = findViewById(R.id.uibacksidereader_camera_overlay);
        camera1_preview_view = findViewById(R.id.uibacksidereader_camera1_preview_view);
        // Legacy devices draw results on a plain View overlay. Other levels use the SurfaceView
        // overlay, whose draw thread is started here.
        if (cameraHardwareLevel == CameraHardwareLevel.Legacy)
        {
            surfaceView_Overlay.setVisibility(GONE);
            view_Overlay.setVisibility(View.VISIBLE);
        }
        else
        {
            surfaceView_Overlay.setVisibility(View.VISIBLE);
            view_Overlay.setVisibility(GONE);
            surfaceView_Overlay.startDrawThread();
            // Places the overlay surface above the camera preview surface while keeping it behind
            // the window's own views.
            surfaceView_Overlay.setZOrderMediaOverlay(true);
        }
        black_mask = findViewById(R.id.uibacksidereader_black_mask);
        executor = Executors.newSingleThreadExecutor();

        // Touch-to-focus is wired here only for the CameraX preview. The CameraView path gets tap
        // focus from its own gesture mapping in onPermissionGranted.
        if (cameraHardwareLevel == CameraHardwareLevel.UpToDate)
        {
            previewView.setVisibility(View.VISIBLE);
            camera1_preview_view.setVisibility(View.GONE);
            previewView.setOnTouchListener(this);
        }
        else
        {
            previewView.setVisibility(View.GONE);
            camera1_preview_view.setVisibility(View.VISIBLE);
        }

        //read attributes
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UITCNCBackSideReader, 0, 0);
        //assign attributes to class fields.
        try
        {
            // Defaults when an attribute is absent: torch off, overlay shown, and a timeout of 0,
            // which means no timeout.
            torchEnabled = typedArray.getBoolean(R.styleable.UITCNCBackSideReader_torchEnabled, false);
            Log.i(LogTag, "Value of TorchEnabled attribute is '" + torchEnabled + "'");
            showCameraOverlay = typedArray.getBoolean(R.styleable.UITCNCBackSideReader_showCameraOverlay, true);
            Log.i(LogTag, "Value of showCameraOverlay attribute is '" + showCameraOverlay + "'");
            timeoutDurationInMilliseconds = typedArray.getInt(R.styleable.UITCNCBackSideReader_timeoutDurationMs, 0);
            Log.i(LogTag, "Value of TimeoutDurationInMilliseconds attribute is '" + timeoutDurationInMilliseconds + "'");
        }
        finally
        {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            typedArray.recycle();
        }
    }

    /**
     * Walks the ContextWrapper chain from the view's context until it reaches an Activity. It
     * returns null if the chain ends first or an exception occurs. The camera service lookup,
     * Dexter, ImageAnalyzer and the lifecycle binding all use its result.
     */
    private Activity getActivity()
    {
        try
        {
            Context context = getContext();
            while (context instanceof ContextWrapper)
            {
                if (context instanceof Activity)
                {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }

            Log.w(LogTag, "getActivity => Couldn't find activity.");
            return null;
        }
        catch (Exception e)
        {
            Log.e(LogTag, "getActivity => Exception :'" + e.getMessage() + "'");
        }
        return null;
    }

    /**
     * Runs the cheap checks before asking for permission, and each failure has its own code. A
     * missing listener only logs, a negative timeout gives 4, no ML Kit provider gives 5, and no
     * camera gives 3. The camera opens only later, in onPermissionGranted, which also sets
     * isStarted.
     */
    public void start()
    {
        Log.i(LogTag, "Start called.");
        if (!isStarted)
        {
            if (this.listener == null)
            {
                Log.e(LogTag, "Please call SetListener before start");
                return;
            }
            if (timeoutDurationInMilliseconds < 0)
            {
                Log.w(LogTag, "start => timeoutDurationInMilliseconds attribute is out of range. Value : '" + timeoutDurationInMilliseconds + "', calling failed event.");
                if (this.listener != null)
                {
                    this.listener.onReadFailed(4);
                }
                return;
            }
            if (this.ml_kit_version == ML_KIT_Version.None)
            {
                Log.e(LogTag, "No Huawei or Google services found!!!! In order to continue please install Google GMS or Huawei HMS");
                this.listener.onReadFailed(5);
                return;
            }
            if (!getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY))
            {
                Log.w(LogTag, "start => Device does not have camera. Calling failed event.");
                this.listener.onReadFailed(3);
                return;
            }
            // Dexter answers through this object's PermissionListener methods: a grant opens the
            // camera, and a denial reports 1 or 2.
            Dexter.withContext(getActivity())
                  .withPermission(Manifest.permission.CAMERA)
                  .withListener(this)
                  .check();

        }
        else
        {
            Log.w(LogTag, "Already started!");
        }
    }

    /**
     * Tears down whichever pipeline is active and covers the preview with the black mask. It then
     * clears the matching overlay, cancels a pending timeout and releases the analyzer's
     * resources. resultBitmap is left as it is, which is why the success callback stores it before
     * calling stop().
     */
    public void stop()
    {
        Log.i(LogTag, "Stop called.");
        if (isStarted)
        {
            if (this.cameraHardwareLevel == CameraHardwareLevel.UpToDate)
            {
                if (cameraProvider != null)
                {
                    // unbindAll closes the preview and analysis use cases. clearAnalyzer detaches
                    // ImageAnalyzer so no further frames reach it, and the analyzer's own work
                    // flag is reset.
                    cameraProvider.unbindAll();
                }
                if (analyzer != null)
                {
                    analyzer.clearAnalyzer();
                }
                if (this._ImageAnalyzer != null)
                {
                    this._ImageAnalyzer.work = false;
                }
            }
            else
            {
                camera1_preview_view.close();
            }
            // Once isStarted is false, a CameraX provider callback that is still pending returns
            // without binding the camera.
            this.isStarted = false;
            black_mask.setVisibility(VISIBLE);
            if(this.cameraHardwareLevel == CameraHardwareLevel.UpToDate)
            {
                surfaceView_Overlay.clear();
            }
            else
            {
                view_Overlay.clear();
            }

            if (this.timeoutHandler != null)
            {
                // Passing null removes every pending callback, so timeoutRunnable cannot fire
                // after a stop.
                this.timeoutHandler.removeCallbacksAndMessages(null);
            }
            if (this._ImageAnalyzer != null)
            {
                this._ImageAnalyzer.ReleaseResources();
            }
        }
        else
        {
            Log.w(LogTag, "Already stopped.");
        }
    }

    /**
     * Acts only on a reader that is running and not yet paused. isPaused is set after stop(),
     * because stop() itself does not touch it.
     */
    public void pause()
    {
        Log.i(LogTag, "Pause is called.");
        if (isStarted)
        {
            if (!isPaused)
            {
                Log.i(LogTag, "Stopping.");
                Log.i(LogTag, "SDK is calling stop() function.");
                stop();
                isPaused = true;
            }
            else
            {
                Log.i(LogTag, "Doing nothing, already paused.");
            }
        }
        else
        {
            Log.i(LogTag, "Doing nothing, not started.");
        }
    }

    /**
     * Calls start(), which repeats all the checks and the permission request. isPaused is cleared
     * as soon as start() returns, before any permission result arrives.
     */
    public void resume()
    {
        Log.i(LogTag, "Resume is called.");
        if (isPaused)
        {
            Log.i(LogTag, "Starting.");
            Log.i(LogTag, "SDK is calling start() function.");
            start();
            isPaused = false;
        }
        else
        {
            Log.i(LogTag, "Doing nothing, not paused.");
        }
    }

    /**
     * Always stores the value, but applies it at once only while a camera is running. On the
     * CameraX path the stored value is applied again when the camera binds, so calling this before
     * start still takes effect there.
     */
    public void setTorchEnabled(boolean torchEnabled)
    {
        Log.i(LogTag, "setTorchEnabled called. Value : '" + torchEnabled + "'");
        this.torchEnabled = torchEnabled;
        if (this.cameraHardwareLevel == CameraHardwareLevel.UpToDate)
        {
            if (isStarted && camera != null)
            {
                try
                {
                    if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))
                    {
                        if (torchEnabled)
                        {
                            Log.i(LogTag, "Enabling torch of camera.");
                        }
                        else
                        {
                            Log.i(LogTag, "Disabling torch of camera.");
                        }
                        camera.getCameraControl().enableTorch(torchEnabled);
                    }
                    else
                    {
                        Log.i(LogTag, "Camera does not have torch feature. Can't enable torch of camera.");
                    }
                }
                catch (Exception e)
                {
                    Log.e(LogTag, "SetTorchEnabled Exception : '" + e.getMessage() + "'");
                }
            }
        }
        else
        {
            if (isStarted)
            {
                try
                {
                    if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))
                    {
                        if (torchEnabled)
                        {
                            Log.i(LogTag, "Enabling torch of camera.");
                            // Flash.TORCH keeps the light on continuously rather than firing it
                            // for a capture.
                            camera1_preview_view.setFlash(Flash.TORCH);
                        }
                        else
                        {
                            Log.i(LogTag, "Disabling torch of camera.");
                            camera1_preview_view.setFlash(Flash.OFF);
                        }
                    }
                    else
                    {
                        Log.i(LogTag, "Camera does not have torch feature. Can't enable torch of camera.");
                    }
                }
                catch (Exception e)
                {
                    Log.e(LogTag, "SetTorchEnabled Exception : '" + e.getMessage() + "'");
                }
            }
        }
    }

    /**
     * Returns the bitmap from the last successful scan. It is null before any success, after a
     * failure or timeout, and once a new start has been granted.
     */
    public Bitmap getPhoto()
    {
        Log.i(LogTag, "getPhoto is called.");
        if (this.resultBitmap != null)
        {
            return this.resultBitmap;
        }
        else
        {
            Log.w(LogTag, "getPhoto is null.");
            return null;
        }
    }

    /**
     * Read when the camera opens, so set it before start(). For example, a preset of width 1920
     * and height 1080 would reject a 4032x3024 sensor size.
     */
    public void setCameraPreset(CameraResolution cameraPreset)
    {
        this.cameraPreset = cameraPreset;
    }

    /**
     * Must be called before start(), which refuses to run without a listener.
     */
    public void SetListener(UITCNCBackSideReaderListener listener)
    {
        Log.i(LogTag, "SetListener is called.");
        this.listener = listener;
    }

    /**
     * Read by start() for validation and by onPermissionGranted to arm the timer, so a change
     * applies on the next start.
     */
    public void setTimeoutDurationMs(int timeoutDurationInMilliseconds)
    {
        Log.i(LogTag, "setTimeoutDurationInMilliseconds is called.");
        this.timeoutDurationInMilliseconds = timeoutDurationInMilliseconds;
    }

    /**
     * Read only in onPermissionGranted, where it toggles cameraOverlay, so a change shows on the
     * next start.
     */
    public void showCameraOverlay(boolean showCameraOverlay)
    {
        Log.i(LogTag, "showCameraOverlay is called.");
        this.showCameraOverlay = showCameraOverlay;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        Log.i(LogTag, "onTouch is called.");
        // Tap-to-focus is handled here only for the CameraX preview; other levels fall through and
        // return false.
        if (cameraHardwareLevel == CameraHardwareLevel.UpToDate)
        {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
            {
                Log.i(LogTag, "Doing nothing because event is ACTION_DOWN");
                // ACTION_DOWN must be consumed, otherwise Android does not deliver the rest of the
                // gesture and the ACTION_UP below would never arrive.
                return true;
            }
            else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
            {
                Log.i(LogTag, "onTouch motionEvent is ACTION_UP");
                if (isStarted && camera != null)
                {
                    if (autoFocusSupported)
                    {
                        try
                        {
                            Log.i(LogTag, "Focusing camera.");
                            // The PreviewView factory maps view coordinates to camera coordinates,
                            // taking the preview's scaling and rotation into account, so the
                            // touched spot is the one that gets focused.
                            MeteringPoint meteringPoint = previewView.getMeteringPointFactory().createPoint(motionEvent.getX(), motionEvent.getY());
                            // FLAG_AF requests autofocus only; exposure and white balance metering
                            // are left alone.
                            FocusMeteringAction focusMeteringAction = new FocusMeteringAction.Builder(meteringPoint, FocusMeteringAction.FLAG_AF).build();
                            camera.getCameraControl().startFocusAndMetering(focusMeteringAction);
                        }
                        catch (Exception e)
                        {
                            Log.e(LogTag, "onTouch, while focusing camera => Exception : '" + e.getMessage() + "'");
                        }
                        return true;
                    }
                    else
                    {
                        Log.i(LogTag, "Doing nothing because auto focus is not supported by the camera.");
                        // Returning false leaves the event unconsumed when the camera cannot focus
                        // on a chosen region.
                        return false;
                    }
                }
                else
                {
                    Log.i(LogTag, "Doing nothing because camera is not started.");
                    return true;
                }
            }
            else
            {
                Log.i(LogTag, "Doing nothing because event is NOT ACTION_DOWN || ACTION UP");
            }
        }
        return false;
    }

    /**
     * Stores the bitmap before stop(), since stop() leaves resultBitmap untouched and the listener
     * may call getPhoto() from onReadSuccessfully.
     */
    @Override
    public void onScanResult_SuccessCallback(Bitmap bitmap)
    {
        Log.i(LogTag, "onScanResult_SuccessCallback is called.");
        this.resultBitmap = bitmap;
        Log.i(LogTag, "SDK is calling stop() function.");
        stop();
        Log.i(LogTag, "Calling success event.");
        if (this.listener != null)
        {
            this.listener.onReadSuccessfully();
        }
    }

    /**
     * Stops first, then clears the bitmap and reports code 0, the code used when a scan ran and
     * failed.
     */
    @Override
    public void onScanResult_FailedCallback()
    {
        Log.i(LogTag, "onScanResult_FailedCallback is called.");
        Log.i(LogTag, "SDK is calling stop() function.");
        stop();
        this.resultBitmap = null;
        Log.i(LogTag, "Calling failed event.");
        if (this.listener != null)
        {
            this.listener.onReadFailed(0);
        }
    }

    /**
     * Opens the camera for the detected pipeline, then marks the reader as started and arms the
     * optional timeout. On the CameraX path the provider arrives asynchronously on the main
     * thread. By the time its listener runs, isStarted is therefore already true, unless stop()
     * came in between.
     */
    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse)
    {
        Log.i(LogTag, "onPermissionGranted is called.");
        if (showCameraOverlay)
        {
            cameraOverlay.setVisibility(View.VISIBLE);
        }
        else
        {
            cameraOverlay.setVisibility(View.GONE);
        }

        if (this.cameraHardwareLevel == CameraHardwareLevel.UpToDate)
        {
            cameraProviderFuture = ProcessCameraProvider.getInstance(this.getContext());
            cameraProviderFuture.addListener(() ->
            {
                try
                {
                    // Returns early when stop() ran between the grant and the provider becoming
                    // ready, so a stopped reader does not bind the camera again.
                    if (!isStarted)
                    {
                        return;
                    }
                    cameraProvider = cameraProviderFuture.get();
                    if (cameraProvider != null)
                    {
                        // Unbinding first drops any use cases from an earlier start, so the new
                        // preview and analysis can bind.
                        cameraProvider.unbindAll();
                    }
                    Log.i(LogTag, "Finding best resolution for Camera and Preview.");
                    CameraManager cameraManager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
                    Size previewResolution = null;
                    try
                    {
                        // Scans the camera ids for a back-facing lens and takes the first one that
                        // offers a size within the preset. A back camera with no fitting size is
                        // logged and the search moves on to the next.
                        for (String cameraId : cameraManager.getCameraIdList())
                        {
                            CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
                            if (cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK)
                            {
                                Log.i(LogTag, "Lens facing BACK camera found with id '" + cameraId + "'");
                                Log.i(LogTag, "Checking if Auto focus is supported by the camera id '" + cameraId + "'");
                                // A maximum of zero autofocus regions means the camera cannot
                                // focus on a chosen point, so tap-to-focus is turned off.
                                if (cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) == 0)
                                {
                                    Log.i(LogTag, "Auto focus is NOT supported by the camera id '" + cameraId + "'");
                                    autoFocusSupported = false;
                                }
                                else
                                {
                                    Log.i(LogTag, "Auto focus is supported by the camera id '" + cameraId + "'");
                                    autoFocusSupported = true;
                                }
                                StreamConfigurationMap streamConfigurationMap = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                                // Only sizes offered in YUV_420_888 are candidates, the format
                                // CameraX image analysis delivers by default.
                                Size[] sizes = streamConfigurationMap.getOutputSizes(ImageFormat.YUV_420_888);
                                List<Size> sizeList = Arrays.asList(sizes);
                                Log.i(LogTag, "Supported resolutions for camera with id '" + cameraId + "' are =>");
                                for (Size size : sizes)
                                {
                                    Log.i(LogTag, "Width : " + size.getWidth() + ", Height : " + size.getHeight());
                                }
                                // Sorts by pixel area, largest first, so 1920x1080 (2,073,600
                                // pixels) comes before 1280x720 (921,600). Arrays.asList writes
                                // through to the array, so the sizes array is reordered as well.
                                Collections.sort(sizeList, (o1, o2) -> (o2.getWidth() * o2.getHeight()) - (o1.getWidth() * o1.getHeight()));
                                Log.i(LogTag, "Sorted supported resolutions for camera with id '" + cameraId + "' are =>");
                                for (Size size : sizeList)
                                {
                                    Log.i(LogTag, "Width : " + size.getWidth() + ", Height : " + size.getHeight());
                                }

                                // The first size whose sides are both within the preset is
                                // therefore the largest that fits. With a preset of 1920 by 1080,
                                // a 4032x3024 size is passed over and 1920x1080 is chosen.
                                for (int i = 0; i < sizeList.size(); i++)
                                {
                                    if (sizeList.get(i).getHeight() <= this.cameraPreset.height && sizeList.get(i).getWidth() <= this.cameraPreset.width)
                                    {
                                        previewResolution = sizeList.get(i);
                                        Log.i(LogTag, "Best resolution for camera and preview is Width : '" + previewResolution.getWidth() + "', Height : '" + previewResolution.getHeight() + "'");
                                        break;
                                    }
                                }

                                if (previewResolution != null)
                                {
                                    break;
                                }
                                else
                                {
                                    Log.i(LogTag, "Couldn't found best resolution for the camera with id '" + cameraId + "'");
                                }
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        // Any exception in the search leaves previewResolution null, and CameraX
                        // then chooses its sizes itself.
                        Log.e(LogTag, "Exception thrown while searching for best camera and preview resolution. CameraX will select resolution automatically.", e);
                    }

                    if (previewResolution != null)
                    {
                        // CameraX reads a target resolution in the rotated coordinate frame, while
                        // these sizes come in the sensor's orientation. The sides are therefore
                        // exchanged, so a 1920x1080 size is requested as 1080x1920.
                        preview = new Preview.Builder()
                                .setTargetResolution(new Size(previewResolution.getHeight(), previewResolution.getWidth()))
                                .build();
                        // KEEP_ONLY_LATEST drops frames that arrive while ImageAnalyzer is busy,
                        // so analysis works on the newest frame without building a backlog.
                        analyzer = new ImageAnalysis.Builder()
                                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                                .setTargetResolution(new Size(previewResolution.getHeight(), previewResolution.getWidth()))
                                .build();
                    }
                    else
                    {
                        preview = new Preview.Builder()
                                .build();
                        analyzer = new ImageAnalysis.Builder()
                                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                                .build();
                    }
                    // Measuring with UNSPECIFIED gives the PreviewView measured dimensions before
                    // it is handed to ImageAnalyzer.
                    previewView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    _ImageAnalyzer = new ImageAnalyzer(this, this, previewView, getActivity(), surfaceView_Overlay, view_Overlay, cameraHardwareLevel, black_mask, ml_kit_version, camera1_preview_view);
                    analyzer.setAnalyzer(executor, _ImageAnalyzer);
                    CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();

                    preview.setSurfaceProvider(this.previewView.getSurfaceProvider());

                    // The host Activity must be a LifecycleOwner. Binding to its lifecycle lets
                    // CameraX also stop the camera with the Activity, besides stop().
                    camera = cameraProvider.bindToLifecycle((LifecycleOwner) getActivity(), cameraSelector, preview, analyzer);

                    // Applies the stored torch setting, which setTorchEnabled may have changed
                    // before the camera existed.
                    if (torchEnabled)
                    {
                        Log.i(LogTag, "Enabling torch.");
                        camera.getCameraControl().enableTorch(true);
                    }
                    else
                    {
                        Log.i(LogTag, "Disabling torch.");
                        camera.getCameraControl().enableTorch(false);
                    }

                }
                catch (ExecutionException | InterruptedException e)
                {
                    // A failed or interrupted provider future stops the reader and reports code 3,
                    // the same code start() uses when the device has no camera.
                    Log.e(LogTag, "onPermissionGranted => Exception : '" + e.getMessage() + "'");
                    stop();
                    if (listener != null)
                    {
                        listener.onReadFailed(3);
                    }
                }

            }, ContextCompat.getMainExecutor(getContext()));
        }
        else
        {
            // Skipped when the CameraView is already open, so a repeated grant does not
            // reconfigure it.
            if(!camera1_preview_view.isOpened())
            {
                camera1_preview_view.setAudio(Audio.OFF);
                camera1_preview_view.setFacing(Facing.BACK);
                camera1_preview_view.setEngine(Engine.CAMERA1);
                // Dexter already handles the permission, so CameraView is told not to request it
                // itself.
                camera1_preview_view.setRequestPermissions(false);
                // Tap-to-focus on this path comes from CameraView's gesture mapping rather than
                // from onTouch.
                camera1_preview_view.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
                // or() uses the first selector that yields sizes: every picture size within both
                // preset bounds, or else the biggest available.
                SizeSelector sizeSelector= SizeSelectors.or(
                            SizeSelectors.and(
                                        SizeSelectors.and(
                                                    SizeSelectors.maxWidth(cameraPreset.width),
                                                    SizeSelectors.maxHeight(cameraPreset.height)
                        )),
                        SizeSelectors.biggest());
                camera1_preview_view.setPictureSize(sizeSelector);
                _ImageAnalyzer = new ImageAnalyzer(this, this, previewView, getActivity(), surfaceView_Overlay, view_Overlay, cameraHardwareLevel, black_mask, ml_kit_version, camera1_preview_view);
                // Clearing first leaves exactly one processor feeding the new ImageAnalyzer, even
                // if an earlier start added one.
                camera1_preview_view.clearFrameProcessors();
                camera1_preview_view.addFrameProcessor(frame -> {_ImageAnalyzer.process(frame);});
                camera1_preview_view.open();
            }
        }
        // Set right after the CameraX listener is scheduled, which is why that listener can rely
        // on isStarted to detect a stop() in between.
        this.isStarted = true;
        this.resultBitmap = null;
        if (timeoutDurationInMilliseconds > 0)
        {
            // A Handler made without a Looper argument posts to the calling thread's Looper. The
            // timer is replaced on each grant and cancelled by stop().
            this.timeoutHandler = new Handler();
            this.timeoutHandler.postDelayed(timeoutRunnable, timeoutDurationInMilliseconds);
        }
        else
        {
            this.timeoutHandler = null;
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse)
    {
        Log.i(LogTag, "onPermissionDenied is called.");
        // A permanent denial reports 2 and a temporary one reports 1. Neither sets isStarted, so
        // start() can be called again later.
        if (permissionDeniedResponse.isPermanentlyDenied())
        {
            Log.i(LogTag, "Permission is permanently denied. Calling failed event.");
            if (this.listener != null)
            {
                this.listener.onReadFailed(2);
            }
        }
        else
        {
            Log.i(LogTag, "Permission is temporarily denied. Calling failed event.");
            if (this.listener != null)
            {
                this.listener.onReadFailed(1);
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken)
    {
        Log.i(LogTag, "onPermissionRationaleShouldBeShown is called.");
        // Continues the request without showing any rationale, so the system permission dialog
        // appears directly.
        permissionToken.continuePermissionRequest();
    }

    /**
     * Runs once after the configured delay unless stop() removes it first. It clears the bitmap so
     * getPhoto() returns null, stops the camera and reports onReadTimeout.
     */
    private final Runnable timeoutRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            Log.i(LogTag, "Timeout occurred.");
            resultBitmap = null;
            Log.i(LogTag, "SDK is calling stop() function.");
            stop();
            Log.i(LogTag, "Calling timeout event.");
            if (listener != null)
            {
                listener.onReadTimeout();
            }
        }
    };
}
