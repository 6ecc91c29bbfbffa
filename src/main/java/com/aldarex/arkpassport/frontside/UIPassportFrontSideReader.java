/*
 * Reads the machine-readable zone (MRZ) of a passport's front side from the rear camera and
 * reports the outcome to a UIPassportFrontSideReaderListener. start() checks the pending timeout,
 * the ML Kit version and the camera feature, then requests the camera permission.
 * onPermissionGranted opens either a CameraX pipeline (PreviewView plus ImageAnalysis) or a
 * CameraView on the camera1 engine, chosen by the rear camera hardware level found in the
 * constructor, and routes frames to an ImageAnalyzer. The analyzer answers through the success and
 * failed callbacks, which call stop(), keep or clear the MRZ string, parsed record and bitmap, and
 * notify the listener. A Handler-posted runnable ends a read the same way on timeout, and setters
 * mostly write pending values that the next permission grant applies.
 */
package com.aldarex.arkpassport.frontside;

import static com.aldarex.arkcore.Camera.determineRearCameraHardwareLevel;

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
import com.aldarex.arkpassport.R;
import com.aldarex.arkpassport.frontside.analyzer.ImageAnalyzer;
import com.aldarex.arkpassport.frontside.overlays.surfaceview.BaseSurface;
import com.aldarex.arkpassport.frontside.overlays.view.GraphicOverlay;
import com.aldarex.arkpassport.td3.universal.MrzRecord;
import com.aldarex.arkpassport.td3.universal.UniversalMrzTd3Parser;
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
 * Layout-based widget that is its own analyzer callback, Dexter permission listener and preview
 * touch listener. The host must call SetListener before start(), and getActivity() must find an
 * Activity that is also a LifecycleOwner, because the CameraX path casts it when binding.
 */
public class UIPassportFrontSideReader extends LinearLayout  implements ImageAnalyzer.Scan_SuccessListener, ImageAnalyzer.Scan_FailedListener, PermissionListener, View.OnTouchListener{

    private static final String LogTag = "Ark_TCPsprtFrntRdr";
    /**
     * True from onPermissionGranted until stop(); start() refuses to run again while it is set,
     * and torch and focus requests act only while it is set.
     */
    private boolean isStarted = false;
    private ImageAnalyzer _ImageAnalyzer;
    /**
     * Parsed from the MRZ string on success and cleared on every failure, timeout and new start,
     * so getEncodedMRZString returns null outside a successful read.
     */
    private MrzRecord mrzRecord = null;
    private String mrzStrWithNewLineChars;
    /**
     * Set only by pause() after it has stopped a running reader, so resume() restarts only a
     * reader that pause() actually stopped.
     */
    private boolean isPaused = false;
    /**
     * Taken from the back camera examined last in the CameraX resolution search; onTouch focuses
     * only when it is true.
     */
    private boolean autoFocusSupported = false;
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private ProcessCameraProvider cameraProvider;
    private Preview preview;
    private ImageAnalysis analyzer;
    private Camera camera;
    private PreviewView previewView;
    private BaseSurface surfaceView_Overlay;
    private GraphicOverlay view_Overlay;
    private Bitmap resultBitmap;
    public ImageView cameraOverlay;
    private CameraView camera1_preview_view;
    private View black_mask;
    private ExecutorService executor;
    private UIPassportFrontSideReaderListener listener;
    private boolean torchEnabled;
    private boolean showCameraOverlay;
    private CameraHardwareLevel cameraHardwareLevel;
    private ML_KIT_Version ml_kit_version;
    private int timeoutDurationInMilliseconds;
    private Handler timeoutHandler;
    /**
     * Upper bound on camera width and height for both engines. It is read when the camera opens,
     * so setCameraPreset must be called before the permission is granted to take effect.
     */
    private CameraResolution cameraPreset = CameraResolution.vga;

    /**
     * Scheduled by onPermissionGranted when the timeout is above zero. It clears the bitmap and
     * record before stop() and notifies the listener afterwards, so onReadTimeout sees a stopped
     * reader with no result.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i(LogTag,"Timeout occurred.");
            resultBitmap = null;
            mrzRecord = null;
            Log.i(LogTag,"SDK is calling stop() function.");
            stop();
            Log.i(LogTag,"Calling timeout event.");
            if(listener != null){
                listener.onReadTimeout();
            }
        }
    };

    // Requested settings, taken over when the camera is started.
    private boolean torchEnabled_New;
    /**
     * Pending counterpart of showCameraOverlay, applied to cameraOverlay's visibility in
     * onPermissionGranted.
     */
    private boolean showCameraOverlay_New;
    /**
     * Pending timeout. start() rejects a negative value with failure code 4; zero means no timeout
     * is scheduled.
     */
    private int timeoutDurationInMilliseconds_New;

    /**
     * onTouch is attached to previewView only for focusing, so no performClick handling is given.
     */
    @SuppressLint("ClickableViewAccessibility")
    public UIPassportFrontSideReader(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.i(LogTag, "Constructor called.");

        // The ML Kit version is fixed here; start() fails with code 5 when it is None.
        ml_kit_version = MLKitHelper.GetMlKitVersion(context);

        // The hardware level picks both the overlay and the preview engine for the whole life of
        // the view. The overlay test compares against Legacy and the preview test compares against
        // UpToDate.
        cameraHardwareLevel = determineRearCameraHardwareLevel(this.getActivity(),1);

        Log.i(LogTag,"Camera hardware level is '"+cameraHardwareLevel.name()+"'");

        View v = inflate(context, R.layout.uipassport_frontsidereader_custom_view_layout, this);
        previewView = (PreviewView)v.findViewById(R.id.uitcpassportfrontsidereader_preview_view);
        surfaceView_Overlay = (BaseSurface)v.findViewById(R.id.uitcpassportfrontsidereader_surfaceview_overlay);
        view_Overlay = (GraphicOverlay)v.findViewById(R.id.uitcpassportfrontsidereader_view_overlay);
        cameraOverlay = (ImageView)v.findViewById(R.id.uitcpassportfrontsidereader_camera_overlay);
        camera1_preview_view = (CameraView)v.findViewById(R.id.uitcpassportfrontsidereader_camera1_preview_view);
        // Legacy hardware draws results on the GraphicOverlay view. Every other level uses the
        // SurfaceView overlay, whose draw thread starts here and which sits above the camera
        // surface through setZOrderMediaOverlay.
        if(cameraHardwareLevel == CameraHardwareLevel.Legacy){
            surfaceView_Overlay.setVisibility(GONE);
            view_Overlay.setVisibility(VISIBLE);
        }else{
            surfaceView_Overlay.setVisibility(VISIBLE);
            view_Overlay.setVisibility(GONE);
            surfaceView_Overlay.startDrawThread();
            surfaceView_Overlay.setZOrderMediaOverlay(true);
        }
        black_mask = v.findViewById(R.id.uitcpassportfrontsidereader_black_mask);
        // One thread runs the CameraX analyzer, so frames are analysed one at a time, in order.
        executor = Executors.newSingleThreadExecutor();

        // CameraX preview for up-to-date hardware, camera1_preview_view otherwise.
        if(cameraHardwareLevel == CameraHardwareLevel.UpToDate){
            previewView.setVisibility(VISIBLE);
            camera1_preview_view.setVisibility(GONE);
            previewView.setOnTouchListener(this);
        }else{
            previewView.setVisibility(GONE);
            camera1_preview_view.setVisibility(VISIBLE);
        }

        // Load attributes
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.UITCPassportFrontSideReader, 0, 0);

        // Each attribute fills both the current and the pending field, so a setter called before
        // start() overrides the XML value and an unset attribute leaves the pending value at its
        // default.
        try {
            torchEnabled_New = a.getBoolean(R.styleable.UITCPassportFrontSideReader_torchEnabled, false);
            torchEnabled = a.getBoolean(R.styleable.UITCPassportFrontSideReader_torchEnabled, false);
            Log.i(LogTag,"Value of TorchEnabled attribute is '"+torchEnabled+"'");

            showCameraOverlay = a.getBoolean(R.styleable.UITCPassportFrontSideReader_showCameraOverlay, true);
            showCameraOverlay_New = a.getBoolean(R.styleable.UITCPassportFrontSideReader_showCameraOverlay, true);
            Log.i(LogTag,"Value of showCameraOverlay attribute is '"+showCameraOverlay+"'");

            timeoutDurationInMilliseconds_New = a.getInt(R.styleable.UITCPassportFrontSideReader_timeoutDurationMs, 0);
            timeoutDurationInMilliseconds = a.getInt(R.styleable.UITCPassportFrontSideReader_timeoutDurationMs, 0);
            Log.i(LogTag,"Value of TimeoutDurationInMilliseconds attribute is '"+timeoutDurationInMilliseconds+"'");
        } finally {
            // The TypedArray is recycled in finally, so it is released even if reading an
            // attribute throws.
            a.recycle();
        }
    }

    /**
     * Only validates and requests permission. The camera opens later in onPermissionGranted, so
     * isStarted stays false until Dexter calls back.
     */
    public void start(){
        Log.i(LogTag, "Start called.");


        if(!isStarted){
            // A missing listener makes start() return silently apart from the log, because every
            // failure path below reports through the listener.
            if(listener == null){
                Log.e(LogTag,"Please call SetListener before start");
                return;
            }

            // Checks run in a fixed order, with one failure code each: negative timeout gives 4,
            // no ML Kit services gives 5, no camera gives 3. Only when all pass is the permission
            // requested.
            if(timeoutDurationInMilliseconds_New < 0){
                Log.w(LogTag,"start => timeoutDurationInMilliseconds attribute is out of range. Value : '"+timeoutDurationInMilliseconds_New+"', calling failed event.");
                if(listener != null){
                    listener.onReadFailed(4);
                }
            }else if(this.ml_kit_version == ML_KIT_Version.None){
                Log.e(LogTag,"No Huawei or Google services found!!!! In order to continue please install Google GMS or Huawei HMS");
                this.listener.onReadFailed(5);
            }else{
                if(!this.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)){
                    Log.w(LogTag,"start => Device does not have camera. Calling failed event.");
                    this.listener.onReadFailed(3);
                }else{
                    // Dexter answers through this object's onPermissionGranted, onPermissionDenied
                    // or onPermissionRationaleShouldBeShown.
                    Dexter.withContext(this.getActivity())
                            .withPermission(Manifest.permission.CAMERA)
                            .withListener(this).check();
                }
            }
        }else{
            Log.w(LogTag,"Already started!");
        }
    }

    /**
     * Tears down whichever engine was opened, shows the black mask, clears the visible overlay,
     * cancels any pending timeout and releases the analyzer. A second call only logs.
     */
    public void stop(){
        Log.i(LogTag,"Stop called.");
        if(isStarted){
            if(cameraHardwareLevel == CameraHardwareLevel.UpToDate){
                // unbindAll detaches preview and analysis from the lifecycle. clearAnalyzer and
                // the work flag keep an in-flight frame from producing another callback.
                if(cameraProvider != null) cameraProvider.unbindAll();
                if(analyzer != null) analyzer.clearAnalyzer();
                if(_ImageAnalyzer != null) _ImageAnalyzer.work = false;
            }
            else{
                camera1_preview_view.close();
            }
            isStarted = false;
            black_mask.setVisibility(VISIBLE);
            if(cameraHardwareLevel == CameraHardwareLevel.UpToDate){
                surfaceView_Overlay.clear();
            }else{
                view_Overlay.clear();
            }
            if(this.timeoutHandler != null){
                // A null token removes every callback and message on this handler, including the
                // pending timeoutRunnable.
                timeoutHandler.removeCallbacksAndMessages(null);
            }
            if(_ImageAnalyzer != null) _ImageAnalyzer.ReleaseResources();
        }else{
            Log.w(LogTag,"Already stopped.");
        }
    }

    /**
     * Pausing a running reader stops it fully and records that fact, so resume() can restart it; a
     * reader that is not started is left unpaused.
     */
    public void pause(){
        Log.i(LogTag,"Pause is called.");
        if(isStarted){
            if(!isPaused){
                Log.i(LogTag,"Stopping.");
                Log.i(LogTag,"SDK is calling stop() function.");
                stop();
                isPaused = true;
            }else{
                Log.i(LogTag,"Doing nothing, already paused.");
            }
        }else{
            Log.i(LogTag,"Doing nothing, not started.");
        }
    }

    /**
     * Restarts through start(), so the full validation and permission flow runs again and the
     * camera reopens asynchronously. isPaused is cleared whatever start() reports.
     */
    public void resume(){
        Log.i(LogTag,"Resume is called.");
        if(isPaused){
            Log.i(LogTag,"Starting.");
            Log.i(LogTag,"SDK is calling start() function.");
            start();
            isPaused = false;
        }else{
            Log.i(LogTag,"Doing nothing, not paused.");
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found, which covers views inflated with a
     * themed or wrapped context. It returns null when the chain ends without one or anything
     * throws.
     */
    private Activity getActivity(){
        try {
            Context currentContext = getContext();
            while (currentContext instanceof ContextWrapper) {
                if (currentContext instanceof Activity) {
                    return (Activity) currentContext;
                }
                currentContext = ((ContextWrapper) currentContext).getBaseContext();
            }
            Log.w(LogTag,"getActivity => Couldn't find activity.");
            return null;
        }catch(Exception ex){
            Log.e(LogTag,"getActivity => Exception :'"+ex.getMessage()+"'");
            return null;
        }
    }

    /**
     * The value is always stored as pending for the next start. While running it is also applied
     * at once, provided the device reports a flash: on CameraX through CameraControl once camera
     * is bound, on camera1 by switching the flash mode between TORCH and OFF.
     */
    public void setTorchEnabled(boolean enabled){
        Log.i(LogTag,"setTorchEnabled called. Value : '"+enabled+"'");
        torchEnabled_New = enabled;
        if(cameraHardwareLevel == CameraHardwareLevel.UpToDate){
            // isStarted is set before the CameraX provider future completes, so camera can still
            // be null just after start; the pending value then applies when binding finishes.
            if(isStarted && camera != null){
                try {
                    if(getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                        if(enabled){
                            Log.i(LogTag,"Enabling torch of camera.");
                        }else{
                            Log.i(LogTag,"Disabling torch of camera.");
                        }
                        camera.getCameraControl().enableTorch(enabled);
                    }else{
                        Log.i(LogTag,"Camera does not have torch feature. Can't enable torch of camera.");
                    }
                }
                catch (Exception ex){
                    Log.e(LogTag,"SetTorchEnabled Exception : '"+ex.getMessage()+"'");
                }
            }
        }else{
            if(isStarted){
                try {
                    if(getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                        if(enabled){
                            Log.i(LogTag,"Enabling torch of camera.");
                            camera1_preview_view.setFlash(Flash.TORCH);
                        }else{
                            Log.i(LogTag,"Disabling torch of camera.");
                            camera1_preview_view.setFlash(Flash.OFF);
                        }
                    }else{
                        Log.i(LogTag,"Camera does not have torch feature. Can't enable torch of camera.");
                    }
                }
                catch (Exception ex){
                    Log.e(LogTag,"SetTorchEnabled Exception : '"+ex.getMessage()+"'");
                }
            }
        }
    }

    /**
     * Returns the frame handed over by a successful scan, or null before a scan, after a failure
     * or timeout, and once a new start begins.
     */
    public Bitmap getPhoto(){
        Log.i(LogTag,"getPhoto is called.");
        if(resultBitmap != null){
            return resultBitmap;
        }else{
            Log.w(LogTag,"getPhoto is null.");
            return null;
        }
    }

    /**
     * Has no effect on a camera that is already open; see cameraPreset.
     */
    public void setCameraPreset(CameraResolution cameraResolution){
        this.cameraPreset = cameraResolution;
    }

    public void SetListener(UIPassportFrontSideReaderListener listener){
        Log.i(LogTag,"SetListener is called.");
        this.listener = listener;
    }

    /**
     * Only stores the value. A negative value is rejected by the next start(), and a running
     * timeout keeps its old duration.
     */
    public void setTimeoutDurationMs(int timeoutDurationInMilliseconds){
        Log.i(LogTag,"setTimeoutDurationInMilliseconds is called.");
        timeoutDurationInMilliseconds_New = timeoutDurationInMilliseconds;
    }

    /**
     * Only stores the value; visibility changes at the next permission grant.
     */
    public void showCameraOverlay(boolean enabled){
        Log.i(LogTag,"showCameraOverlay is called.");
        showCameraOverlay_New = enabled;
    }

    public String getEncodedMRZString(){
        Log.i(LogTag,"getEncodedMRZString is called.");
        // Returns null when there is no record, including before any successful read.
        if(mrzRecord != null){
            return this.mrzRecord.toEncodedString();
        }else{
            Log.w(LogTag,"mrzRecord is null.");
            return null;
        }
    }

    public String getMRZString(){
        Log.i(LogTag,"getMRZString is called.");
        // An empty string is treated like null, so callers only ever get a non-empty MRZ or null.
        if(mrzStrWithNewLineChars != null && mrzStrWithNewLineChars.length() != 0){
            return this.mrzStrWithNewLineChars;
        }else{
            Log.w(LogTag,"mrzStrWithNewLineChars is null.");
            return null;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Log.i(LogTag, "onTouch is called.");
        if(cameraHardwareLevel == CameraHardwareLevel.UpToDate){
            // Consuming ACTION_DOWN is what makes Android deliver the following ACTION_UP to this
            // listener, where the focus happens.
            if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                Log.i(LogTag,"Doing nothing because event is ACTION_DOWN");
                return true;
            }else if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                Log.i(LogTag,"onTouch motionEvent is ACTION_UP");
                if(isStarted && camera != null){
                    if(autoFocusSupported){
                        try {
                            Log.i(LogTag,"Focusing camera.");
                            // The metering point is built from the tap's view coordinates through
                            // the PreviewView's factory, and only autofocus (FLAG_AF) is
                            // requested.
                            MeteringPoint point = this.previewView.getMeteringPointFactory().createPoint(motionEvent.getX(), motionEvent.getY());
                            FocusMeteringAction action = new FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF).build();
                            camera.getCameraControl().startFocusAndMetering(action);
                            return true;
                        }catch (Exception ex){
                            Log.e(LogTag,"onTouch, while focusing camera => Exception : '"+ex.getMessage()+"'");
                            return true;
                        }
                    }else{
                        Log.i(LogTag,"Doing nothing because auto focus is not supported by the camera.");
                        // Returns false here, unlike the other UP branches, so the touch is left
                        // unconsumed when the camera cannot autofocus.
                        return false;
                    }
                }else{
                    Log.i(LogTag,"Doing nothing because camera is not started.");
                    return true;
                }
            }else{
                Log.i(LogTag,"Doing nothing because event is NOT ACTION_DOWN || ACTION UP");
            }
        }
        return false;
    }

    @Override
    public void onScanResult_SuccessCallback(String mrzString, Bitmap bitmap) {
        Log.i(LogTag,"onScanResult_SuccessCallback is called.");
        this.mrzStrWithNewLineChars = mrzString;
        this.resultBitmap = bitmap;
        Log.i(LogTag,"SDK is calling stop() function.");
        stop();
        mrzRecord = UniversalMrzTd3Parser.parse(mrzString);
        Log.i(LogTag,"Calling success event.");
        if(listener != null){
            listener.onReadSuccessfully();
        }
    }

    @Override
    public void onScanResult_FailedCallback() {
        Log.i(LogTag,"onScanResult_FailedCallback is called.");
        Log.i(LogTag,"SDK is calling stop() function.");
        stop();
        mrzRecord = null;
        resultBitmap = null;
        Log.i(LogTag,"Calling failed event.");
        if(listener != null){
            listener.onReadFailed(0);
        }
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        Log.i(LogTag,"onPermissionGranted is called.");
        if(showCameraOverlay_New){
            cameraOverlay.setVisibility(VISIBLE);
        }else{
            cameraOverlay.setVisibility(GONE);
        }

            if(cameraHardwareLevel == CameraHardwareLevel.UpToDate){
            this.cameraProviderFuture = ProcessCameraProvider.getInstance(this.getContext());
            // Runs on the main thread once the provider is ready. unbindAll first removes any
            // earlier use cases, so binding again after a restart does not pile up.
            this.cameraProviderFuture.addListener(() -> {
                try {
                    this.cameraProvider = this.cameraProviderFuture.get();
                    if(this.cameraProvider != null) this.cameraProvider.unbindAll();
                    // first get resolutions from camera
                    Log.i(LogTag,"Finding best resolution for Camera and Preview.");
                    CameraManager cManager = (CameraManager) this.getActivity().getSystemService(Context.CAMERA_SERVICE);
                    Size bestResolution = null;
                    try {
                        // Walks the camera ids and stops at the first back-facing camera that has
                        // a YUV_420_888 size within the preset. Back cameras without one are
                        // skipped, but they still overwrite autoFocusSupported on the way.
                        for ( final String cameraId : cManager.getCameraIdList() )
                        {
                            CameraCharacteristics characteristics = cManager.getCameraCharacteristics(cameraId);
                            int cOrientation = characteristics.get(CameraCharacteristics.LENS_FACING);
                            if ( cOrientation == CameraCharacteristics.LENS_FACING_BACK )
                            {
                                Log.i(LogTag,"Lens facing BACK camera found with id '"+cameraId+"'");
                                Log.i(LogTag,"Checking if Auto focus is supported by the camera id '"+cameraId+"'");
                                // CONTROL_MAX_REGIONS_AF is the number of autofocus regions the
                                // camera accepts; zero is read as no tap-to-focus support.
                                int af = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                                if(af == 0){
                                    Log.i(LogTag,"Auto focus is NOT supported by the camera id '"+cameraId+"'");
                                    autoFocusSupported = false;
                                }else {
                                    Log.i(LogTag,"Auto focus is supported by the camera id '"+cameraId+"'");
                                    autoFocusSupported = true;
                                }

                                StreamConfigurationMap streamConfigurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                                Size[] sizes = streamConfigurationMap.getOutputSizes(ImageFormat.YUV_420_888);
                                List<Size> sizesList = Arrays.asList(sizes);
                                Log.i(LogTag,"Supported resolutions for camera with id '"+cameraId+"' are =>");
                                for (Size size : sizes) {
                                    Log.i(LogTag,"Width : " + size.getWidth() + ", Height : " + size.getHeight());
                                }
                                // sort list from high quality to low quality, in order to determine and use the best resolution for this camera
                                Collections.sort(sizesList, (a, b) -> ((b.getWidth() * b.getHeight()) - (a.getWidth() * a.getHeight())));
                                Log.i(LogTag,"Sorted supported resolutions for camera with id '"+cameraId+"' are =>");
                                for (Size size : sizesList) {
                                    Log.i(LogTag,"Width : " + size.getWidth() + ", Height : " + size.getHeight());
                                }
                                // Takes the first, and so the largest, size that fits in both
                                // dimensions. With a preset of width 1280 and height 720 the list
                                // above yields 1280x720, and with no size fitting bestResolution
                                // stays null.
                                for (int s = 0; s<sizesList.size() ; s++){
                                    if(sizesList.get(s).getHeight() <= cameraPreset.height && sizesList.get(s).getWidth() <= cameraPreset.width){
                                        bestResolution = sizesList.get(s);
                                        Log.i(LogTag,"Best resolution for camera and preview is Width : '"+bestResolution.getWidth()+"', Height : '"+bestResolution.getHeight()+"'");
                                        break;
                                    }
                                }
                                if(bestResolution == null){
                                    // couldnt found best resolution
                                    Log.i(LogTag,"Couldn't found best resolution for the camera with id '"+cameraId+"'");
                                }else{
                                    break;
                                }
                            }
                        }
                    }catch (Exception ex){
                        // Any failure during the search, including an unexpected null
                        // characteristic, leaves bestResolution null, so the builders below fall
                        // back to CameraX's own choice.
                        Log.e(LogTag,"Exception thrown while searching for best camera and preview resolution. CameraX will select resolution automatically.", ex);
                    }
                    if(bestResolution != null){
                        // this resolution is landscape mode, portrait mode needed. so width and height will be swapped.
                        preview =  new Preview.Builder().setTargetResolution(new Size(bestResolution.getHeight(),bestResolution.getWidth())).build();
                        // KEEP_ONLY_LATEST drops frames that arrive while the single executor
                        // thread is busy and analyses only the newest.
                        analyzer =  new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).setTargetResolution(new Size(bestResolution.getHeight(),bestResolution.getWidth())).build();
                    }else{
                        preview =  new Preview.Builder().build();
                        analyzer =  new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
                    }
                    // A measure pass is forced before the analyzer is created, which receives
                    // previewView.
                    previewView.measure(0, 0);
                    _ImageAnalyzer = new ImageAnalyzer(this,this, previewView, this.getActivity(),surfaceView_Overlay, view_Overlay, cameraHardwareLevel, black_mask, this.ml_kit_version, this.camera1_preview_view);
                    analyzer.setAnalyzer(executor,_ImageAnalyzer);
                    CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());
                    // Binding to the activity's lifecycle makes CameraX open and close the camera
                    // with that activity. The returned Camera is what torch and focus calls use.
                    camera = cameraProvider.bindToLifecycle((LifecycleOwner)this.getActivity(),cameraSelector,preview,analyzer);
                    // The pending torch value becomes current only here, once the camera exists.
                    torchEnabled = torchEnabled_New;
                    if(torchEnabled){
                        Log.i(LogTag,"Enabling torch.");
                        camera.getCameraControl().enableTorch(true);
                    }
                    else{
                        Log.i(LogTag,"Disabling torch.");
                        camera.getCameraControl().enableTorch(false);
                    }
                } catch (ExecutionException | InterruptedException e) {
                    Log.e(LogTag,"onPermissionGranted => Exception : '"+e.getMessage()+"'");
                }
            }, ContextCompat.getMainExecutor(this.getContext()));
        }else{
            torchEnabled = torchEnabled_New;
            if(getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)){
                // On the camera1 path the torch is set through the flash mode before the view
                // opens, and only when the device reports a flash.
                camera1_preview_view.setFlash(torchEnabled ? Flash.TORCH : Flash.OFF);
            }
            // Configuration and open happen only on a closed view; stop() closes it, so each
            // restart goes through this block.
            if(!camera1_preview_view.isOpened()){
                camera1_preview_view.setAudio(Audio.OFF);
                camera1_preview_view.setFacing(Facing.BACK);
                camera1_preview_view.setEngine(Engine.CAMERA1);
                // Permission was already granted through Dexter, so CameraView is told not to
                // request it again.
                camera1_preview_view.setRequestPermissions(false);
                camera1_preview_view.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
                // Prefers sizes within the preset's width and height and falls back to the biggest
                // size when none fit. The same selector drives both picture and preview stream
                // sizes.
                SizeSelector sizeSelector = SizeSelectors.or(
                        SizeSelectors.and(SizeSelectors.and(SizeSelectors.maxWidth(cameraPreset.width),SizeSelectors.maxHeight(cameraPreset.height))),
                        SizeSelectors.biggest()
                );
                camera1_preview_view.setPictureSize(sizeSelector);
                camera1_preview_view.setPreviewStreamSize(sizeSelector);
                _ImageAnalyzer = new ImageAnalyzer(this,this, previewView, this.getActivity(),surfaceView_Overlay, view_Overlay, cameraHardwareLevel, black_mask, this.ml_kit_version, this.camera1_preview_view);
                // Earlier frame processors are removed first, so only the analyzer created just
                // above receives frames.
                camera1_preview_view.clearFrameProcessors();
                camera1_preview_view.addFrameProcessor(frame -> {
                    _ImageAnalyzer.process(frame);
                });
                camera1_preview_view.open();
            }
        }
        // These run right after the CameraX listener is registered, before the camera is bound, so
        // camera may still be null while isStarted is true.
        this.isStarted = true;
        this.resultBitmap = null;
        this.mrzRecord = null;
        this.mrzStrWithNewLineChars = null;
        this.timeoutDurationInMilliseconds = timeoutDurationInMilliseconds_New;
        if(this.timeoutDurationInMilliseconds > 0){
            // The handler is tied to the calling thread's looper, the main thread for a Dexter
            // callback, so timeoutRunnable later runs on that thread.
            this.timeoutHandler = new Handler();
            timeoutHandler.postDelayed(timeoutRunnable, this.timeoutDurationInMilliseconds);
        }else{
            this.timeoutHandler = null;
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        Log.i(LogTag,"onPermissionDenied is called.");
        if(permissionDeniedResponse.isPermanentlyDenied()){
            Log.i(LogTag,"Permission is permanently denied. Calling failed event.");
            if(listener != null){
                listener.onReadFailed(2);
            }
        }else{
            Log.i(LogTag,"Permission is temporarily denied. Calling failed event.");
            if(listener != null){
                listener.onReadFailed(1);
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        Log.i(LogTag,"onPermissionRationaleShouldBeShown is called.");
        permissionToken.continuePermissionRequest();
    }
}
