/*
 * Embeds a back-camera reader for the front side of an ID card in a layout, feeds preview frames
 * to an ImageAnalyzer, and holds its bitmap and TCKN result. The constructor picks a CameraX
 * PreviewView path when the hardware level is UpToDate and a CameraView camera1 path otherwise,
 * plus a surface or view overlay. SetListener must come before start(), which checks its
 * preconditions and asks for the CAMERA permission through Dexter. onPermissionGranted binds the
 * camera, sets isStarted and arms the timeout. Success, failure and timeout each call stop() and
 * then notify the listener. The *_New fields hold settings changed at runtime until the next grant
 * copies or uses them.
 */
package com.aldarex.arktckk.layout.frontside;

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
import com.aldarex.arktckk.layout.frontside.analyzer.ImageAnalyzer;
import com.aldarex.arktckk.layout.backside.overlays.surfaceview.BaseSurface;
import com.aldarex.arktckk.layout.backside.overlays.view.GraphicOverlay;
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

public class UITCKKFrontSideReader extends LinearLayout implements ImageAnalyzer.Scan_SuccessListener, ImageAnalyzer.Scan_FailedListener, PermissionListener, View.OnTouchListener {

	private final static String LogTag = "Ark_TCKKFrontRdr";
	private ML_KIT_Version ml_kit_version;
	private PreviewView previewView;
	private BaseSurface surfaceView_Overlay;
	private GraphicOverlay view_Overlay;
	public ImageView cameraOverlay;
	private CameraView camera1_preview_view;
	private ImageAnalysis analyzer;
	private View black_mask;
	private ExecutorService executor;
	private UITCKKFrontSideReaderListener listener;
	private Camera camera;
	private boolean isStarted = false;
	private boolean isPaused = false;
	private Bitmap resultBitmap;
	private String resultTckn;
	private boolean torchEnabled_New;
	private boolean torchEnabled;
	private boolean showCameraOverlay_New;
	private boolean showCameraOverlay;
	private int timeoutDurationInMilliseconds_New;
	private int timeoutDurationInMilliseconds;
	private Handler timeoutHandler;
	private boolean autoFocusSupported = false;
	/**
	 * Upper bound for the chosen camera resolution, read only in onPermissionGranted, so a change
	 * takes effect at the next start.
	 */
	private CameraResolution cameraPreset = CameraResolution.hd;
	private ImageAnalyzer _ImageAnalyzer;
	/**
	 * Passed, together with tckkFrontSound, into the ImageAnalyzer built at each permission grant,
	 * so changes apply at the next start.
	 */
	private boolean setVoiceGuide = false;

	private int tckkFrontSound;

	/**
	 * Kept so that all use cases can be unbound when stop() is called.
	 */
	private ProcessCameraProvider cameraProvider;

	private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
	private Preview preview;
	private com.aldarex.arkcore.Camera.CameraHardwareLevel cameraHardwareLevel;

	@SuppressLint("ClickableViewAccessibility")
	public UITCKKFrontSideReader(Context context, AttributeSet attrs) {
		super(context, attrs);
		Log.i(LogTag, "Constructor called.");
		ml_kit_version = MLKitHelper.GetMlKitVersion(context);
		// The level drives two separate choices below: the overlay depends on whether it is
		// Legacy, and the preview depends on whether it is UpToDate.
		cameraHardwareLevel = com.aldarex.arkcore.Camera.determineRearCameraHardwareLevel(getActivity(), 1);
		Log.i(LogTag, "Camera hardware level is '" + cameraHardwareLevel.name() + "'");
		inflate(context, R.layout.uiidcardfrontsidereader_custom_view_layout, this);
		previewView = findViewById(R.id.uifrontsidereader_preview_view);
		surfaceView_Overlay = (BaseSurface)findViewById(R.id.uifrontsidereader_surfaceview_overlay);
		view_Overlay = findViewById(R.id.uifrontsidereader_view_overlay);
		cameraOverlay = findViewById(R.id.uifrontsidereader_camera_overlay);
		camera1_preview_view = findViewById(R.id.uifrontsidereader_camera1_preview_view);
		if (cameraHardwareLevel == com.aldarex.arkcore.Camera.CameraHardwareLevel.Legacy) {
			surfaceView_Overlay.setVisibility(View.GONE);
			view_Overlay.setVisibility(View.VISIBLE);
		} else {
			// The surface overlay gets its own draw thread and a media-overlay z-order so it is
			// layered above the camera preview surface.
			surfaceView_Overlay.setVisibility(View.VISIBLE);
			view_Overlay.setVisibility(View.GONE);
			surfaceView_Overlay.startDrawThread();
			surfaceView_Overlay.setZOrderMediaOverlay(true);
		}
		black_mask = findViewById(R.id.uifrontsidereader_black_mask);
		// One analysis thread is created per view and reused across every start/stop, so CameraX
		// delivers frames to the analyzer one at a time.
		executor = Executors.newSingleThreadExecutor();
		if (cameraHardwareLevel == com.aldarex.arkcore.Camera.CameraHardwareLevel.UpToDate) {
			previewView.setVisibility(View.VISIBLE);
			camera1_preview_view.setVisibility(View.GONE);
			// Tap-to-focus is handled here only for CameraX; the camera1 path maps taps to
			// autofocus in onPermissionGranted instead.
			previewView.setOnTouchListener(this);
		} else {
			previewView.setVisibility(View.GONE);
			camera1_preview_view.setVisibility(View.VISIBLE);
		}
		// Each attribute fills both its pending and live copy. The defaults are torch off, overlay
		// shown and timeout 0, which means no timeout because only values above 0 arm it.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UITCKKFrontSideReader, 0, 0);
		try {
			torchEnabled_New = a.getBoolean(R.styleable.UITCKKFrontSideReader_torchEnabled, false);
			torchEnabled = a.getBoolean(R.styleable.UITCKKFrontSideReader_torchEnabled, false);
			Log.i(LogTag, "Value of TorchEnabled attribute is '" + torchEnabled + "'");
			showCameraOverlay = a.getBoolean(R.styleable.UITCKKFrontSideReader_showCameraOverlay, true);
			showCameraOverlay_New = a.getBoolean(R.styleable.UITCKKFrontSideReader_showCameraOverlay, true);
			Log.i(LogTag, "Value of showCameraOverlay attribute is '" + showCameraOverlay + "'");
			timeoutDurationInMilliseconds_New = a.getInt(R.styleable.UITCKKFrontSideReader_timeoutDurationMs, 0);
			timeoutDurationInMilliseconds = a.getInt(R.styleable.UITCKKFrontSideReader_timeoutDurationMs, 0);
			Log.i(LogTag, "Value of TimeoutDurationInMilliseconds attribute is '" + timeoutDurationInMilliseconds + "'");
		} finally {
			a.recycle();
		}
	}

	/**
	 * Walks the getBaseContext() chain because a view's context may be a wrapper around the
	 * Activity. Returns null when no Activity is found or when an exception is thrown.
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
		} catch (Exception ex) {
			Log.e(LogTag, "getActivity => Exception :'" + ex.getMessage() + "'");
			return null;
		}
	}

	/**
	 * Device must have a camera in order to use this function
	 */
	public void start() {
		// Checks run in this order and each one stops the start: already started, missing listener
		// (log only), negative timeout (code 4), no ML Kit services (code 6), no camera (code 3).
		// Passing all of them only requests the permission. isStarted stays false until
		// onPermissionGranted runs.
		Log.i(LogTag, "Start called.");
		if (isStarted == false) {
			if (listener == null) {
				Log.e(LogTag, "Please call SetListener before start");
				return;
			}
			if (timeoutDurationInMilliseconds_New < 0) {
				Log.w(LogTag, "start => timeoutDurationInMilliseconds attribute is out of range. Value : '" + timeoutDurationInMilliseconds_New + "', calling failed event.");
				if (listener != null) {
					listener.onReadFailed(4);
				}
				return;
			}
			if (ml_kit_version == ML_KIT_Version.None) {
				Log.e(LogTag, "No Huawei or Google services found!!!! In order to continue please install Google GMS or Huawei HMS");
				listener.onReadFailed(6);
				return;
			}
			if (!getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
				Log.w(LogTag, "start => Device does not have camera. Calling failed event.");
				listener.onReadFailed(3);
				return;
			}
			// The Dexter result arrives asynchronously through onPermissionGranted,
			// onPermissionDenied or onPermissionRationaleShouldBeShown on this object.
			Dexter.withContext(getActivity())
				.withPermission(Manifest.permission.CAMERA)
				.withListener(this)
				.check();
		} else {
			Log.w(LogTag, "Already started!");
		}
	}

	/**
	 * Also reached from the success, failure and timeout paths. It leaves resultBitmap and
	 * resultTckn untouched, so a successful result stays readable after the camera stops.
	 */
	public void stop() {
		Log.i(LogTag, "Stop called.");
		if (isStarted == true) {
			// On CameraX, unbinding releases both preview and analysis, and clearAnalyzer stops
			// frame delivery before the analyzer itself is stopped.
			if (cameraHardwareLevel == com.aldarex.arkcore.Camera.CameraHardwareLevel.UpToDate) {
				if (cameraProvider != null) {
					cameraProvider.unbindAll();
				}
				if (analyzer != null) {
					analyzer.clearAnalyzer();
				}
				if (_ImageAnalyzer != null) {
					_ImageAnalyzer.stop();
					_ImageAnalyzer.work = false;
				}
			} else {
				camera1_preview_view.close();
				_ImageAnalyzer.stop();
				_ImageAnalyzer.work = false;
			}
			isStarted = false;
			// The black mask covers the frozen preview until the next start.
			black_mask.setVisibility(View.VISIBLE);
			if (cameraHardwareLevel == com.aldarex.arkcore.Camera.CameraHardwareLevel.UpToDate) {
				surfaceView_Overlay.clear();
			} else {
				view_Overlay.clear();
			}
			if (timeoutHandler != null) {
				// Cancels a pending timeoutRunnable so a manual or result-driven stop is not
				// followed by a late onReadTimeout.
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
	 * You can use this method when you are being minimized
	 * so that you won't get timeout when you are not using the SDK
	 */
	public void pause() {
		Log.i(LogTag, "Pause is called.");
		// Pausing only happens while started; isPaused is set after stop() because stop() itself
		// never touches it.
		if (isStarted == true) {
			if (isPaused == false) {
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
	 * Call this function when you need UITCKKFrontSideReader to work again
	 * after call of pause function
	 */
	public void resume() {
		Log.i(LogTag, "Resume is called.");
		// start() asks for permission again and uses the pending settings. isPaused is cleared
		// even if start() returns early on a failed check.
		if (isPaused == true) {
			Log.i(LogTag, "Starting.");
			Log.i(LogTag, "SDK is calling start() function.");
			start();
			isPaused = false;
		} else {
			Log.i(LogTag, "Doing nothing, not paused.");
		}
	}

	/**
	 * Can be used to enable torch of the camera or to disable it
	 * @param value true to enable the torch, false to disable it
	 */
	public void setTorchEnabled(boolean value) {
		Log.i(LogTag, "setTorchEnabled called. Value : '" + value + "'");
		// The pending value is always stored. If CameraX has not yet bound a camera (camera is
		// null right after the grant), the provider callback applies this stored value when it
		// binds.
		torchEnabled_New = value;
		if (cameraHardwareLevel == com.aldarex.arkcore.Camera.CameraHardwareLevel.UpToDate) {
			// Applied immediately only while started. On CameraX it also requires a bound camera,
			// and it is skipped when the device reports no flash feature.
			if (isStarted == true && camera != null) {
				try {
					if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
						if (value == true) {
							Log.i(LogTag, "Enabling torch of camera.");
						} else {
							Log.i(LogTag, "Disabling torch of camera.");
						}
						camera.getCameraControl().enableTorch(value);
					} else {
						Log.i(LogTag, "Camera does not have torch feature. Can't enable torch of camera.");
					}
				} catch (Exception ex) {
					Log.e(LogTag, "SetTorchEnabled Exception : '" + ex.getMessage() + "'");
				}
			}
		} else {
			if (isStarted == true) {
				try {
					if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
						if (value == true) {
							Log.i(LogTag, "Enabling torch of camera.");
							camera1_preview_view.setFlash(Flash.TORCH);
						} else {
							Log.i(LogTag, "Disabling torch of camera.");
							camera1_preview_view.setFlash(Flash.OFF);
						}
					} else {
						Log.i(LogTag, "Camera does not have torch feature. Can't enable torch of camera.");
					}
				} catch (Exception ex) {
					Log.e(LogTag, "SetTorchEnabled Exception : '" + ex.getMessage() + "'");
				}
			}
		}
	}

	/**
	 * Bitmap of TCKK Front Side . Can be null after call of this function !!
	 * @return Bitmap of TCKK Front Side or null
	 */
	public Bitmap getPhoto() {
		Log.i(LogTag, "getPhoto is called.");
		// Reset to null on every permission grant, on failure and on timeout, so it only holds a
		// value after a success callback.
		Bitmap bmp = resultBitmap;
		if (bmp != null) {
			return bmp;
		}
		Log.w(LogTag, "getPhoto is null.");
		return null;
	}

	/**
	 * TCKN of TCKK Front Side
	 * Can be null after call of this function !!
	 * @return TCKN of TCKK Front Side or null
	 */
	public String getTckn() {
		Log.i(LogTag, "getTckn is called.");
		// Unlike the bitmap, this is not reset when a new read starts; only the failure and
		// timeout paths set it to null.
		return resultTckn;
	}

	/**
	 * Changes camera preset using a <code>CameraResolution</code>. Defaults to <code>hd</code>.
	 * @param value Use one of the <code>CameraResolution</code> enum values to set resolution.
	 */
	public void setCameraPreset(CameraResolution value) {
		// Applied at the next permission grant: as a width/height cap on CameraX and as a max size
		// selector on camera1.
		cameraPreset = value;
	}

	public void SetListener(UITCKKFrontSideReaderListener listener) {
		Log.i(LogTag, "SetListener is called.");
		// Required before start(); without it start() only logs and returns, with no failure
		// event.
		this.listener = listener;
	}

	/**
	 * Sets timeout duration in milliseconds.
	 * @param value Duration in milliseconds
	 */
	public void setTimeoutDurationMs(int value) {
		Log.i(LogTag, "setTimeoutDurationInMilliseconds is called.");
		// Copied into the live timeout at the next grant. A negative value makes the next start()
		// fail with code 4, and 0 disables the timeout.
		timeoutDurationInMilliseconds_New = value;
	}

	/**
	 * Shows or hides the camera overlay view once reading starts
	 * @param value Show camera overlay or not
	 */
	public void showCameraOverlay(boolean value) {
		Log.i(LogTag, "showCameraOverlay is called.");
		// Read at the next permission grant to show or hide cameraOverlay.
		showCameraOverlay_New = value;
	}
	/**
	 * Enables or disables the voice guide
	 * @param value true to enable the voice guide
	 */
	public void setVoiceGuide(boolean value) {
		Log.i(LogTag, "VoiceGuide is called - " + value);
		setVoiceGuide = value;
	}

	public void setTCKKFrontSound(int sound){
		Log.i(LogTag, "setVoiceGuide is called - " + sound);
		tckkFrontSound = sound;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Log.i(LogTag, "onTouch is called.");
		if (cameraHardwareLevel == com.aldarex.arkcore.Camera.CameraHardwareLevel.UpToDate) {
			// Returning true on ACTION_DOWN makes Android deliver the matching ACTION_UP to this
			// listener.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Log.i(LogTag, "Doing nothing because event is ACTION_DOWN");
				return true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				Log.i(LogTag, "onTouch motionEvent is ACTION_UP");
				if (isStarted == false || camera == null) {
					Log.i(LogTag, "Doing nothing because camera is not started.");
					return true;
				}
				// autoFocusSupported is set during CameraX binding from CONTROL_MAX_REGIONS_AF.
				// The touch coordinates are mapped through the preview's metering point factory
				// into an autofocus-only action.
				if (autoFocusSupported == true) {
					try {
						Log.i(LogTag, "Focusing camera.");
						MeteringPoint point = previewView.getMeteringPointFactory().createPoint(event.getX(), event.getY());
						FocusMeteringAction action = new FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF).build();
						camera.getCameraControl().startFocusAndMetering(action);
						return true;
					} catch (Exception ex) {
						Log.e(LogTag, "onTouch, while focusing camera => Exception : '" + ex.getMessage() + "'");
						return true;
					}
				} else {
					Log.i(LogTag, "Doing nothing because auto focus is not supported by the camera.");
					// Returning false here lets the touch go to other handlers when focusing is
					// not possible.
					return false;
				}
			} else {
				Log.i(LogTag, "Doing nothing because event is NOT ACTION_DOWN || ACTION UP");
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public void onScanResult_SuccessCallback(Bitmap bitmap, String tckn) {
		Log.i(LogTag, "onScanResult_SuccessCallback is called.");
		// The result is stored before stop() and the listener call, so onReadSuccessfully can read
		// it through getPhoto and getTckn. stop() also cancels the timeout.
		resultBitmap = bitmap;
		resultTckn = tckn;
		Log.i(LogTag, "Tckn : '" + resultTckn + "'");
		Log.i(LogTag, "SDK is calling stop() function.");
		stop();
		Log.i(LogTag, "Calling success event.");
		if (listener != null) {
			listener.onReadSuccessfully();
		}
	}

	@Override
	public void onScanResult_FailedCallback() {
		Log.i(LogTag, "onScanResult_FailedCallback is called.");
		Log.i(LogTag, "SDK is calling stop() function.");
		// Stops first, so the timeout is cancelled and the camera released before the listener
		// sees code 0.
		stop();
		// Both the bitmap and the TCKN are cleared here.
		resultBitmap = null;
		resultTckn = null;
		Log.i(LogTag, "Calling failed event.");
		if (listener != null) {
			listener.onReadFailed(0);
		}
	}

	@Override
	public void onPermissionGranted(PermissionGrantedResponse response) {
		Log.i(LogTag, "onPermissionGranted is called.");
		// The overlay choice is taken from the pending value at every grant.
		if (showCameraOverlay_New == true) {
			cameraOverlay.setVisibility(View.VISIBLE);
		} else {
			cameraOverlay.setVisibility(View.GONE);
		}

		if (cameraHardwareLevel == com.aldarex.arkcore.Camera.CameraHardwareLevel.UpToDate) {
			// The listener runs on the main executor after this method has set isStarted. If
			// stop() clears isStarted before the provider is ready, the guard skips binding.
			cameraProviderFuture = ProcessCameraProvider.getInstance(getContext());
			cameraProviderFuture.addListener(() -> {
				try {
					if (isStarted == false) {
						return;
					}
					cameraProvider = cameraProviderFuture.get();

					if (cameraProvider != null) {
						// Removes any earlier bindings so only this start's preview and analysis
						// use cases are bound.
						cameraProvider.unbindAll();
					}
					Log.i(LogTag, "Finding best resolution for Camera and Preview.");
					CameraManager cameraManager = (CameraManager) getActivity().getSystemService(getContext().CAMERA_SERVICE);
					Size bestCameraResolution = null;
					try {
						String[] cameraIds = cameraManager.getCameraIdList();
						// Only back-facing cameras are examined. If one has no size within the
						// preset, the next one is tried, and autoFocusSupported ends up reflecting
						// the last back camera checked.
						for (String id : cameraIds) {
							CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(id);
							int cameraLensFacing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
							if (cameraLensFacing == CameraCharacteristics.LENS_FACING_BACK) {
								Log.i(LogTag, "Lens facing BACK camera found with id '"+ id +"'");
								Log.i(LogTag, "Checking if Auto focus is supported by the camera id '" + id + "'");
								if (cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) == 0) {
									Log.i(LogTag, "Auto focus is NOT supported by the camera id '" + id + "'");
									autoFocusSupported = false;
								} else {
									Log.i(LogTag, "Auto focus is supported by the camera id '" + id + "'");
									autoFocusSupported = true;
								}
								StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
								Size[] yuvSizes = map.getOutputSizes(ImageFormat.YUV_420_888);
								List<Size> yuvSizesList = Arrays.asList(yuvSizes);
								Log.i(LogTag, "Supported resolutions for camera with id '"+ id +"' are =>");
								for (Size resolution : yuvSizes) {
									Log.i(LogTag, "Width : " + resolution.getWidth() + ", Height : " + resolution.getHeight());
								}
								// Largest resolution first
								Collections.sort(yuvSizesList, new Comparator<Size>() {
									@Override
									public int compare(Size s1, Size s2) {
										// Descending by pixel area. For example, 1920×1080
										// (2073600) sorts before 1280×720 (921600), which sorts
										// before 640×480 (307200).
										return (s2.getWidth() * s2.getHeight() - s1.getWidth() * s1.getHeight());
									}
								});
								Log.i(LogTag, "Sorted supported resolutions for camera with id '"+ id +"' are =>");
								for (Size resolution : yuvSizesList) {
									Log.i(LogTag, "Width : " + resolution.getWidth() + ", Height : " + resolution.getHeight());
								}

								// Takes the largest size that fits inside the preset. With a
								// 1280×720 preset, the list above yields 1280×720.
								for (int i=0; i<yuvSizesList.size(); i++) {
									if ((yuvSizesList.get(i).getHeight() <= cameraPreset.height) && (yuvSizesList.get(i).getWidth() <= cameraPreset.width)) {
										bestCameraResolution = yuvSizesList.get(i);
										Log.i(LogTag, "Best resolution for camera and preview is Width : '" + bestCameraResolution.getWidth() + "', Height : '" + bestCameraResolution.getHeight() + "'");
										break;
									}
								}
								if (bestCameraResolution == null) {
									Log.i(LogTag, "Couldn't found best resolution for the camera with id '"+ id +"'");
									continue;
								} else {
									break;
								}
							} else {
								continue;
							}
						}
					} catch (Exception ex) {
						// Any exception leaves bestCameraResolution null, so the builders below
						// use CameraX defaults.
						Log.e(LogTag, "Exception thrown while searching for best camera and preview resolution. CameraX will select resolution automatically.", ex);
					}
					if (bestCameraResolution != null) {
						// Width and height are swapped, so a 1280×720 sensor size becomes a
						// 720×1280 target, because CameraX reads target resolutions in the rotated
						// target frame.
						preview = new Preview.Builder().setTargetResolution(new Size(bestCameraResolution.getHeight(), bestCameraResolution.getWidth())).build();
						// KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still
						// busy, instead of queueing them.
						analyzer = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).setTargetResolution(new Size(bestCameraResolution.getHeight(), bestCameraResolution.getWidth())).build();
					} else {
						preview = new Preview.Builder().build();
						analyzer = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
					}
					previewView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
					// A fresh analyzer is built at every start, carrying the current voice guide
					// flag and sound.
					_ImageAnalyzer = new ImageAnalyzer(UITCKKFrontSideReader.this, UITCKKFrontSideReader.this, previewView, getActivity(), surfaceView_Overlay, view_Overlay, cameraHardwareLevel, black_mask, ml_kit_version , camera1_preview_view, setVoiceGuide, tckkFrontSound);
					analyzer.setAnalyzer(executor, _ImageAnalyzer);
					CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
					preview.setSurfaceProvider(previewView.getSurfaceProvider());
					// The activity is cast to LifecycleOwner, so the bound camera follows that
					// activity's lifecycle.
					camera = cameraProvider.bindToLifecycle((LifecycleOwner)getActivity(), cameraSelector, preview, analyzer);
					// Copies the pending torch value into the live one and applies it to the newly
					// bound camera.
					torchEnabled = torchEnabled_New;
					if (torchEnabled == true) {
						Log.i(LogTag, "Enabling torch.");
						camera.getCameraControl().enableTorch(true);
					} else {
						Log.i(LogTag, "Disabling torch.");
						camera.getCameraControl().enableTorch(false);
					}
				} catch (ExecutionException | InterruptedException e) {
					Log.e(LogTag, "onPermissionGranted => Exception : '" + e.getMessage() + "'");
					// A failed provider lookup goes through the normal failure path: stop(), clear
					// the results and report code 0.
					onScanResult_FailedCallback();
				}
			}, ContextCompat.getMainExecutor(getContext()));
		} else {
			// Configures and opens the CameraView only when it is not already open. Its own
			// permission request is turned off because Dexter has already granted the permission.
			if (camera1_preview_view.isOpened() == false) {
				camera1_preview_view.setAudio(Audio.OFF);
				camera1_preview_view.setFacing(Facing.BACK);
				camera1_preview_view.setEngine(Engine.CAMERA1);
				camera1_preview_view.setRequestPermissions(false);
				camera1_preview_view.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
				SizeSelector width = SizeSelectors.maxWidth(cameraPreset.width);
				SizeSelector height = SizeSelectors.maxHeight(cameraPreset.height);
				SizeSelector dimensions = SizeSelectors.and(width, height); // Matches sizes up to the preset
				// Prefers sizes within both preset limits and falls back to the biggest available
				// size if none fits.
				SizeSelector result = SizeSelectors.or(
					SizeSelectors.and(dimensions), // Try to match the dimensions
					SizeSelectors.biggest() // If none is found, take the biggest
				);
				camera1_preview_view.setPictureSize(result);
				camera1_preview_view.setPreviewStreamSize(result);
				_ImageAnalyzer = new ImageAnalyzer(UITCKKFrontSideReader.this, UITCKKFrontSideReader.this, previewView, getActivity(), surfaceView_Overlay, view_Overlay, cameraHardwareLevel, black_mask, ml_kit_version, camera1_preview_view, setVoiceGuide, tckkFrontSound);
				// Clearing first keeps a repeated start from stacking several processors that
				// would each send frames to an analyzer.
				camera1_preview_view.clearFrameProcessors();
				camera1_preview_view.addFrameProcessor(frame -> {
					_ImageAnalyzer.process(frame);
				});
				camera1_preview_view.open();
			}
		}
		// Set on both paths before CameraX has actually bound, which is why stop() and
		// setTorchEnabled check for null members.
		isStarted = true;
		resultBitmap = null;
		timeoutDurationInMilliseconds = timeoutDurationInMilliseconds_New;
		// Only a positive duration arms the timeout. The handler is kept so stop() can cancel it.
		if (timeoutDurationInMilliseconds > 0) {
			timeoutHandler = new Handler();
			timeoutHandler.postDelayed(timeoutRunnable, timeoutDurationInMilliseconds);
		} else {
			timeoutHandler = null;
		}
	}

	@Override
	public void onPermissionDenied(PermissionDeniedResponse response) {
		Log.i(LogTag, "onPermissionDenied is called.");
		// Permanent denial reports code 2 and temporary denial code 1. In both cases isStarted
		// stays false, so start() can be called again.
		if (response.isPermanentlyDenied() == true) {
			Log.i(LogTag, "Permission is permanently denied. Calling failed event.");
			if (listener != null) {
				listener.onReadFailed(2);
			}
		} else {
			Log.i(LogTag, "Permission is temporarily denied. Calling failed event.");
			if (listener != null) {
				listener.onReadFailed(1);
			}
		}
	}

	@Override
	public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
		Log.i(LogTag, "onPermissionRationaleShouldBeShown is called.");
		// Continues the request right away without showing any rationale UI.
		token.continuePermissionRequest();
	}

	/**
	 * Clears both results before stop() and then reports onReadTimeout. It is posted only from
	 * onPermissionGranted and is cancelled by stop().
	 */
	private final Runnable timeoutRunnable = new Runnable() {
		@Override
		public void run() {
			Log.i(LogTag, "Timeout occurred.");
			resultBitmap = null;
			resultTckn = null;
			Log.i(LogTag, "SDK is calling stop() function.");
			stop();
			Log.i(LogTag, "Calling timeout event.");
			if (listener != null) {
				listener.onReadTimeout();
			}
		}
	};
}
