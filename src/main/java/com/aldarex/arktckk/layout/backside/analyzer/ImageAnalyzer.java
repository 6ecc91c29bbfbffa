/*
 * Turns camera frames into a three-line TD1 machine-readable-zone string. Frames arrive either
 * through CameraX (analyze, with an ImageProxy) or through CameraView (process, with an NV21
 * Frame). Each frame becomes a bitmap: a full-size copy is kept, and a downscaled copy goes to
 * Google ML Kit or Huawei ML Kit text recognition, chosen by ml_kit_version. Recognized lines are
 * sorted into three candidate slots, then joined, corrected and parsed; validated readings go into
 * a two-entry history, and a success or failure listener is then called on the UI thread. Lines
 * that look like MRZ text are drawn as green overlays by HighlightText, and the shared work flag
 * stops all processing once a success has been posted.
 */
package com.aldarex.arktckk.layout.backside.analyzer;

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

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.view.PreviewView;

import com.aldarex.arkcore.Camera;
import com.aldarex.arkcore.Imaging;
import com.aldarex.arkcore.ML_KIT_Version;
import com.aldarex.arkcore.Other;
import com.aldarex.arktckk.layout.backside.overlays.surfaceview.BaseSurface;
import com.aldarex.arktckk.layout.backside.overlays.surfaceview.Surface_ImageGraphic;
import com.aldarex.arktckk.layout.backside.overlays.view.GraphicOverlay;
import com.aldarex.arktckk.layout.backside.overlays.view.View_ImageGraphic;
import com.aldarex.arktckk.td1.turkish.TurkishTd1FormatParser;
import com.aldarex.arktckk.td1.universal.UniversalMrzTd1Parser;
import com.google.common.base.Strings;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.huawei.hmf.tasks.Task;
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
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both CameraX's ImageAnalysis.Analyzer and CameraView's FrameProcessor, so one
 * instance can serve either camera stack. Both entry points share every field below, including the
 * candidate slots, the reading history, frameCount and the work flag.
 */
public class ImageAnalyzer implements ImageAnalysis.Analyzer, FrameProcessor {
	/**
	 * Receives the final MRZ as three 30-character lines joined by '\n', plus a mutable copy of
	 * the full-size frame bitmap. The call is posted to the UI thread just before work is set to
	 * false.
	 */
	public interface MrzScan_SuccessListener {
		void onMrzScanResult_SuccessCallback(String mrz, Bitmap resultBitmap);
	}

	/**
	 * Posted to the UI thread when a reading that parsed fails VerifyMrzFormat. Unlike success, it
	 * leaves work true, so scanning continues and the callback can fire again on later frames.
	 */
	public interface MrzScan_FailedListener {
		void onMrzScanResult_FailedCallback();
	}

	private static final String Logtag = "ImageAnalyzer";
	/**
	 * Two-entry ring of the latest readings that passed UniversalMrzTd1Parser.parse; index points
	 * at the entry to write next. The constructor fills both entries, so set(index), get(0) and
	 * get(1) stay in range before any reading exists.
	 */
	private final List<String> last3MrzString = new ArrayList<>(2);
	/**
	 * Slots 0, 1 and 2 hold the candidates for the first, second and third MRZ line. They persist
	 * across frames and are only overwritten, so a later line of the same kind replaces an earlier
	 * one.
	 */
	private final List<String> capturedPossibleMrzLines = new ArrayList<>(3);
	private final MrzScan_SuccessListener mrzScan_SuccessListener;
	private final MrzScan_FailedListener mrzScan_FailedListener;
	private final PreviewView previewView;
	private final BaseSurface surfaceOverlay;
	private final GraphicOverlay viewOverlay;
	/**
	 * Picks the overlay in HighlightText: UpToDate draws on surfaceOverlay, and any other level
	 * draws on viewOverlay.
	 */
	private final Camera.CameraHardwareLevel cameraHardwareLevel;
	/**
	 * Selects the recognition engine in both analyze and process; a value other than Google or
	 * HUAWEI leaves the frame unprocessed after conversion.
	 */
	private final ML_KIT_Version ml_kit_version;
	/**
	 * Used only by process, whose overlay size comes from this view instead of previewView.
	 */
	private final CameraView camera1_preview_view;
	private final Activity ownerActivity;
	/**
	 * Hidden on the UI thread once the third frame arrives, counted across both entry points.
	 */
	private final View blackMaskView;
	/**
	 * Full-size copy of the current frame, taken before downscaling; the success callback hands a
	 * further copy of it to the listener.
	 */
	private Bitmap originalBitmap;
	/**
	 * Downscaled frame given to the recognizer, so line bounding boxes are in its coordinate
	 * space; HighlightText therefore receives copies of this bitmap, not of originalBitmap.
	 */
	private Bitmap bitmapToProcess;
	/**
	 * Next write position in last3MrzString; it is incremented after each stored reading and reset
	 * to 0 when it reaches 2, so it alternates 0, 1, 0, 1.
	 */
	private int index = 0;
	/**
	 * Counts frames from 0 up to 3 and then stops changing, so the mask-hiding branch runs only on
	 * the third frame.
	 */
	private int frameCount = 0;
	/**
	 * Set only when a line of the matching kind is stored during the current recognition result;
	 * all three are reset before each result is walked, so all three true means every slot was
	 * written from this result.
	 */
	private boolean firstLineCaptured;
	private boolean secondLineCaptured;
	private boolean thirdLineCaptured;
	/**
	 * Used only by the Huawei paths: it is reset for each line and set when that line wrote a
	 * slot, so the combine-and-parse step runs only right after a slot changes.
	 */
	private boolean capturedPossibleMrzLines_Changed;
	@SuppressLint("StaticFieldLeak")
	private MLTextAnalyzer huawei_MLTextAnalyzer;
	/**
	 * True until a success is posted. Every entry point and listener checks it first, so clearing
	 * it skips new frames, drops pending results and stops overlay drawing. It is public, so code
	 * outside this class can also set it.
	 */
	public boolean work;
	/**
	 * Gate used only by process: it is set before a frame goes to recognition and cleared in the
	 * success finally block or in the failure listener, so at most one CameraView frame is in
	 * recognition at a time and frames arriving meanwhile are dropped.
	 */
	private boolean isAlreadyWorking;

	/**
	 * Stores the views and listeners, pre-fills the two lists and sets work true. In HUAWEI mode
	 * it also builds the local text analyzer, and it optionally plays the start sound.
	 */
	@SuppressWarnings("deprecation")
	public ImageAnalyzer(MrzScan_SuccessListener _mrzScanCallbackListener, MrzScan_FailedListener _mrzScan_FailedListener, PreviewView _previewView, Activity _activity_for_runOnUiThread,
						 BaseSurface _surfaceOverlay, GraphicOverlay _view_overlay, Camera.CameraHardwareLevel _camera2Api_hardwareSupportLevel,
						 View _blackMaskView, ML_KIT_Version _ml_kit_version, CameraView _camera1_ApiCameraView, boolean startSoundRequested, int startSound) {
		Log.i(Logtag, "Constructor called.");
		blackMaskView = _blackMaskView;
		ownerActivity = _activity_for_runOnUiThread;
		// Two placeholder readings and three placeholder lines, so the later set and get calls by
		// position never go out of range.
		last3MrzString.add("");
		last3MrzString.add("");
		capturedPossibleMrzLines.add("");
		capturedPossibleMrzLines.add("");
		capturedPossibleMrzLines.add("");
		mrzScan_SuccessListener = _mrzScanCallbackListener;
		mrzScan_FailedListener = _mrzScan_FailedListener;
		previewView = _previewView;
		surfaceOverlay = _surfaceOverlay;
		viewOverlay = _view_overlay;
		cameraHardwareLevel = _camera2Api_hardwareSupportLevel;
		ml_kit_version = _ml_kit_version;
		camera1_preview_view = _camera1_ApiCameraView;
		if (ml_kit_version == ML_KIT_Version.HUAWEI) {
			// OCR mode and language are fixed here; the analyzer built from them serves all later
			// frames.
			MLLocalTextSetting setting = new MLLocalTextSetting.Factory().setOCRMode(1).setLanguage("rm").create();
			huawei_MLTextAnalyzer = MLAnalyzerFactory.getInstance().getLocalTextAnalyzer(setting);
		}
		work = true;
		isAlreadyWorking = false;
		// Uses the application context rather than the Activity; the sound id and duration come
		// straight from the caller.
		if (startSoundRequested) {
			Other.playActionVoice(_activity_for_runOnUiThread.getApplicationContext(), startSound, 2000);
		}
	}

	/**
	 * CameraX uses an analyzer's default target resolution when the ImageAnalysis use case sets
	 * none; here that is 1280x720.
	 */
	@Override
	public Size getDefaultTargetResolution() {
		return new Size(1280, 720);
	}

	/**
	 * Converts the proxy to a bitmap on the calling thread, then sends the downscaled copy to
	 * recognition. The proxy stays open until the listener's worker thread finishes or recognition
	 * fails, because CameraX does not hand over the next frame before the current proxy is closed.
	 */
	@SuppressLint("UnsafeExperimentalUsageError")
	@Override
	public void analyze(@NonNull final ImageProxy imageProxy) {
		Log.i(Logtag, "New frame received.");
		// Frames one and two only count; the third hides the black mask on the UI thread, and
		// after that frameCount stays 3 and neither branch runs.
		if (frameCount == 0 || frameCount == 1) {
			frameCount++;
		} else if (frameCount == 2) {
			frameCount++;
			ownerActivity.runOnUiThread(() -> {
				Log.i(Logtag, "analyze -> FrameCount reached to 2. Setting BlackMaskView visibility to Gone");
				blackMaskView.setVisibility(View.GONE);
			});
		}
		// Closing the proxy before returning keeps frames flowing even while work is false.
		if (!work) {
			Log.i(Logtag, "Work false! Skipping this frame.");
			imageProxy.close();
			return;
		}
		bitmapToProcess = Imaging.ConvertMlKitImageToBitmap(imageProxy);
		// The -90 rotation turns the analysis image before recognition; HighlightText rotates its
		// overlay by 90 to match.
		bitmapToProcess = Imaging.rotateBitmap(bitmapToProcess, -90);
		// Copied before downscaling, so the success listener gets full resolution while
		// recognition runs on a bitmap whose longer side is at most 500.
		originalBitmap = bitmapToProcess.copy(bitmapToProcess.getConfig(), true);
		bitmapToProcess = Imaging.downscaleToMaxAllowedDimension(bitmapToProcess, 500);

		if (ml_kit_version == ML_KIT_Version.Google) {
			Log.i(Logtag, "Using Google ML Kit for text processing.");
			InputImage mlInputImage = InputImage.fromBitmap(bitmapToProcess, 0);
			// A new recognizer is made for each frame and closed in the completion listener below.
			TextRecognizer textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
			textRecognizer
					.process(mlInputImage)
					.addOnSuccessListener(mlResult -> {
						// A result can still arrive after another frame succeeded; the proxy must
						// still be closed on this early return.
						if (!work) { // bir mrz deteciton başarılı olmuşsa diğer gelen deteciton'ları ignorelamak için.
							Log.i(Logtag, "onSuccess -> Work false. Skipping this result.");
							imageProxy.close();
							return;
						}
						// Line sorting and parsing run on a new thread, so the recognizer callback
						// returns at once; the finally block closes the proxy when the thread
						// ends, success or not.
						new Thread() {
							@Override
							public void run() {
								try {
									surfaceOverlay.clear();
									firstLineCaptured = false;
									secondLineCaptured = false;
									thirdLineCaptured = false;
									for (Text.TextBlock block : mlResult.getTextBlocks()) {
										block.getBoundingBox();
										for (Text.Line line : block.getLines()) {
											String blockText = line.getText().replaceAll(" ", "");
											// Highlighting is separate from classification: any
											// line of 25 to 30 characters containing '<', 'k' or
											// '«' is drawn, whether or not it fills a slot.
											if (blockText.contains("<") || blockText.contains("k") || blockText.contains("«")) {
												if (blockText.length() >= 25 && blockText.length() <= 30) {
													Rect rect_line = line.getBoundingBox();
													HighlightText(bitmapToProcess.copy(bitmapToProcess.getConfig(), bitmapToProcess.isMutable()), rect_line, cameraHardwareLevel, surfaceOverlay, viewOverlay, previewView.getWidth(), previewView.getHeight());
												}
											}
											// Lines longer than 30 are never classified here. The
											// checks form an else-if chain, so a line that fills
											// slot 0 is never tried for slots 1 or 2.
											if (blockText.length() <= 30) {
												// Slot 0 stores the line as read, without padding,
												// so its length can be below 30.
												if (blockText.startsWith("I<TUR") || blockText.startsWith("1<TUR")) {
													capturedPossibleMrzLines.set(0, blockText.toUpperCase());
													firstLineCaptured = true;
													Log.i(Logtag, "Length i 30 olan ve I<TUR veya 1<TUR ile başlayan satır bulundu. 2 adet 30 karakterli satır daha bekleniyor. 1.Satır '" + blockText.toUpperCase() + "'");
												} else if (blockText.length() >= 5 && (blockText.charAt(blockText.length() - 2) == '<' || blockText.charAt(blockText.length() - 2) == 'k' || blockText.charAt(blockText.length() - 2) == '«') && (blockText.charAt(blockText.length() - 3) == '<' || blockText.charAt(blockText.length() - 3) == 'k' || blockText.charAt(blockText.length() - 3) == '«') && (blockText.charAt(blockText.length() - 4) == '<' || blockText.charAt(blockText.length() - 4) == 'k' || blockText.charAt(blockText.length() - 4) == '«') && (blockText.charAt(blockText.length() - 5) == '<' || blockText.charAt(blockText.length() - 5) == 'k' || blockText.charAt(blockText.length() - 5) == '«') && Character.isDigit(blockText.charAt(blockText.length() - 1))) {
													capturedPossibleMrzLines.set(1, blockText.toUpperCase());
													secondLineCaptured = true;
													Log.i(Logtag, "Length i 30 olan ve sonu <<<< ve rakam ile biten satır bulundu. 2.Satır '" + blockText.toUpperCase() + "'");
												} else if (blockText.contains("<") && (Character.isLetter(blockText.charAt(0)) || (blockText.length() > 1 && Character.isLetter(blockText.charAt(1))))) {
													// Pads to 30 by inserting '<' before the last
													// character. Example: a 27-character line keeps its
													// first 26 characters, gains "<<<", and ends with
													// its 27th.
													if (blockText.length() < 30) {
														int _diff = 30 - blockText.length();
														blockText = blockText.substring(0, blockText.length() - 1) + Strings.repeat("<", _diff) + blockText.substring(blockText.length() - 1);
													}
													capturedPossibleMrzLines.set(2, blockText.toUpperCase());
													thirdLineCaptured = true;
													Log.i(Logtag, "Length i 30 olan ve sonu içerisinde < olan satır bulundu. 3.Satır '" + blockText.toUpperCase() + "'");
												}
												// With no change flag on this path, once all three
												// slots are filled from this result, every later
												// line in the result repeats this combine-and-parse
												// step.
												if (firstLineCaptured && secondLineCaptured && thirdLineCaptured) {
													Log.i(Logtag, "Length i 30 olan ve I<TUR ile başlayan satırın ardından 2 tane daha 30 karakterli satır bulundu.");
													try {
														StringBuilder stringBuilder = new StringBuilder();
														stringBuilder.setLength(0);
														String s = stringBuilder.append(capturedPossibleMrzLines.get(0)).append(capturedPossibleMrzLines.get(1)).append(capturedPossibleMrzLines.get(2)).toString();
														// The three slots are joined, corrected by
														// FixMrzString, and then split with '\n' at 30 and
														// 61, which yields three 30-character lines when the
														// corrected string has 90 characters.
														s = TurkishTd1FormatParser.FixMrzString(s);
														Log.i(Logtag, "Düzeltme sonrası MrzString : '" + s + "'");
														stringBuilder = new StringBuilder(s);
														stringBuilder.insert(30, '\n');
														stringBuilder.insert(30 + 1 + 30, '\n');
														// The parse call serves only as a validity check:
														// its result is discarded, and any exception jumps
														// to the catch, which skips to the next line without
														// storing the reading.
														UniversalMrzTd1Parser.parse(stringBuilder.toString());
														Log.i(Logtag, "Geçerli bir MRZ string bulundu. Turkish TD1 e göre düzeltilmiş hali : '" + s + "'");
														// Only readings that parsed are stored, at the ring
														// position index; the increment then the reset at 2
														// keep index in 0..1.
														last3MrzString.set(index, s);
														index++;
													} catch (Exception e) {
														Log.e(Logtag, "Sum of these 2 lines are not valid mrz string.");
														continue;
													}
													Log.i(Logtag, "Sum of these 2 lines are valid mrz string.");
													if (index == 2) {
														index = 0;
													}
													Log.i(Logtag, "Son 2 checked mrz string in aynı olup olmadığı kotrol ediliyor.");
													Log.i(Logtag, "1. Checked Mrz String . '" + last3MrzString.get(0) + "'");
													Log.i(Logtag, "2. Checked Mrz String . '" + last3MrzString.get(1) + "'");
													// Success on this path needs the two stored readings
													// to be equal, i.e. two separately parsed readings
													// must agree, whether they came from one result or
													// from two frames.
													if (last3MrzString.get(0).equals(last3MrzString.get(1))) {
														String mrZstring = last3MrzString.get(0);
														Log.i(Logtag, "Son 2 checked mrz string aynı!");
														Log.i(Logtag, "mrzstring verify ediliyor . '" + mrZstring + "'");
														// A failed format check posts the failure callback
														// and ends this result, but work stays true, so
														// later frames keep scanning.
														if (!TurkishTd1FormatParser.VerifyMrzFormat(mrZstring)) {
															Log.i(Logtag, "mrzstring verify edilemedi. Failed eventi çağırılıyor. . '" + mrZstring + "'");
															ownerActivity.runOnUiThread(() -> {
																if (mrzScan_FailedListener != null) {
																	mrzScan_FailedListener.onMrzScanResult_FailedCallback();
																}
															});
															return;
														}
														// The verified 90-character reading is split into
														// the three lines passed to the listener.
														StringBuilder stringBuilder = new StringBuilder(mrZstring);
														stringBuilder.insert(30, '\n');
														stringBuilder.insert(30 + 1 + 30, '\n');
														Log.i(Logtag, "Success!!!!");
														StringBuilder finalStringBuilder = stringBuilder;
														// The work check lowers the chance of a second
														// success being posted when another thread reached
														// this point first; work is then cleared so new
														// frames and pending results are skipped.
														if (work) {
															ownerActivity.runOnUiThread(() -> {
																if (mrzScan_SuccessListener != null) {
																	mrzScan_SuccessListener.onMrzScanResult_SuccessCallback(finalStringBuilder.toString(), originalBitmap.copy(originalBitmap.getConfig(), true));
																}
															});
														}
														work = false;
														return;
													} else {
														Log.i(Logtag, "Son 2 mrz line aynı değil");
													}
												}
											}
										}
									}
								} catch (Exception e) {
									Log.e(Logtag, "onSuccess exception : '" + e.getMessage() + "'");
								} finally {
									imageProxy.close();
								}
							}
						}.start();
					})
					.addOnFailureListener(e -> {
						Log.e(Logtag, "addOnFailureListener Exception : '" + e.getMessage() + "'");
						imageProxy.close();
					})
					.addOnCompleteListener(t -> textRecognizer.close());
		} else if (ml_kit_version == ML_KIT_Version.HUAWEI) {
			Log.i(Logtag, "Using Huawei ML Kit for text processing.");
			MLFrame mlFrame = MLFrame.fromBitmap(bitmapToProcess);
			// The shared Huawei analyzer is used here, so nothing is closed per frame;
			// ReleaseResources stops it.
			Task<MLText> task = huawei_MLTextAnalyzer.asyncAnalyseFrame(mlFrame);
			task.addOnSuccessListener(mlResult -> {
				if (!work) {
					Log.i(Logtag, "onSuccess -> Work false. Skipping this result.");
					imageProxy.close();
					return;
				}
				new Thread() {
					@Override
					public void run() {
						try {
							surfaceOverlay.clear();
							firstLineCaptured = false;
							secondLineCaptured = false;
							thirdLineCaptured = false;
							for (MLText.Block block : mlResult.getBlocks()) {
								for (MLText.TextLine line : block.getContents()) {
									capturedPossibleMrzLines_Changed = false;
									Log.i(Logtag, "Rotating Degree : '" + line.getRotatingDegree() + "'");
									String blockText = line.getStringValue().replaceAll(" ", "");
									// Same highlighting rule as the Google path: 25 to 30
									// characters containing '<', 'k' or '«'.
									if ((blockText.contains("<") || blockText.contains("k") || blockText.contains("«")) && blockText.length() >= 25 && blockText.length() <= 30) {
										Rect rect_line = line.getBorder();
										HighlightText(bitmapToProcess.copy(bitmapToProcess.getConfig(), bitmapToProcess.isMutable()), rect_line, cameraHardwareLevel, surfaceOverlay, viewOverlay, previewView.getWidth(), previewView.getHeight());
									}
									Log.d("LineTextLog", blockText);

									// Slot 0 on this path needs at least 27 characters and the
									// prefix.
									if (blockText.length() >= 27 && (blockText.startsWith("I<TUR") || blockText.startsWith("1<TUR"))) {
										Log.i(Logtag, "Length i 26 dan büyük olan ve I<TUR veya 1<TUR ile başlayan satır bulundu. 2 adet 30 karakterli satır daha bekleniyor. 1.Satır '" + blockText.toUpperCase() + "'");
										if (blockText.length() != 30) {
											int _diff = 30 - blockText.length();
											// Pads to 30 by inserting '<' at index 28 (at the end for 27). Example: 29
											// characters become the first 28, then "<", then the
											// 29th.
											blockText = blockText.substring(0, Math.min(28, blockText.length())) + Strings.repeat("<", _diff) + blockText.substring(Math.min(28, blockText.length()));
										}
										capturedPossibleMrzLines.set(0, blockText.toUpperCase());
										firstLineCaptured = true;
										capturedPossibleMrzLines_Changed = true;
										Log.i(Logtag, "Eksik karakterler eklendikten sonra 1.Satır '" + blockText.toUpperCase() + "'");
									} else if (blockText.length() >= 20 && blockText.length() <= 30 && (blockText.charAt(blockText.length() - 2) == '<' || blockText.charAt(blockText.length() - 2) == 'k' || blockText.charAt(blockText.length() - 2) == '(' || blockText.charAt(blockText.length() - 2) == '{') && Character.isDigit(blockText.charAt(blockText.length() - 1))) {
										Log.i(Logtag, "Length i 19 dan büyük olan sondan ikinci karakteri <,k,( veya { olan ve sonu rakam ile biten satır bulundu. 2.Satır '" + blockText.toUpperCase() + "'");
										if (blockText.length() != 30) {
											int _diff = 30 - blockText.length();
											// Pads to 30 by inserting '<' at index 19. Example: 28
											// characters become the first 19, then "<<", then the
											// remaining 9.
											blockText = blockText.substring(0, 19) + Strings.repeat("<", _diff) + blockText.substring(19);
										}
										capturedPossibleMrzLines.set(1, blockText.toUpperCase());
										secondLineCaptured = true;
										capturedPossibleMrzLines_Changed = true;
										Log.i(Logtag, "Eksik karakterler eklendikten 2.Satır '" + blockText.toUpperCase() + "'");
									} else if (blockText.contains("<")) {
										Log.i(Logtag, "Length i 24 den büyük olan ve sonu içerisinde < olan satır bulundu. 3.Satır '" + blockText.toUpperCase() + "'");
										if (blockText.length() < 30) {
											int _diff = 30 - blockText.length();
											blockText = blockText.substring(0, blockText.length() - 1) + Strings.repeat("<", _diff) + blockText.substring(blockText.length() - 1);
										}
										capturedPossibleMrzLines.set(2, blockText.toUpperCase());
										thirdLineCaptured = true;
										capturedPossibleMrzLines_Changed = true;
										Log.i(Logtag, "Eksik karakterler eklendikten 3.Satır '" + blockText.toUpperCase() + "'");
									}
									// The change flag limits the combine step to lines that just
									// wrote a slot, so a result's later, unrelated lines do not
									// repeat the parse.
									if (firstLineCaptured && secondLineCaptured && thirdLineCaptured && capturedPossibleMrzLines_Changed) {
										Log.i(Logtag, "3 Satırda okundu.");
										try {
											StringBuilder stringBuilder = new StringBuilder();
											stringBuilder.setLength(0);
											String s = stringBuilder.append(capturedPossibleMrzLines.get(0)).append(capturedPossibleMrzLines.get(1)).append(capturedPossibleMrzLines.get(2)).toString();
											s = TurkishTd1FormatParser.FixMrzString(s);
											Log.i(Logtag, "Düzeltme sonrası MrzString : '" + s + "'");
											stringBuilder = new StringBuilder(s);
											stringBuilder.insert(30, '\n');
											stringBuilder.insert(30 + 1 + 30, '\n');
											UniversalMrzTd1Parser.parse(stringBuilder.toString());
											Log.i(Logtag, "Geçerli bir MRZ string bulundu. Turkish TD1 e göre düzeltilmiş hali : '" + s + "'");
											// Stored and rotated like the Google path, so the two
											// entries hold the latest two readings that parsed,
											// from this frame or earlier ones.
											last3MrzString.set(index, s);
											index++;
										} catch (Exception e) {
											Log.e(Logtag, "Sum of these 2 lines are not valid mrz string.");
											continue;
										}
										Log.i(Logtag, "Sum of these 2 lines are valid mrz string.");
										if (index == 2) {
											index = 0;
										}
										Log.i(Logtag, "Son 2 checked mrz string in aynı olup olmadığı kotrol ediliyor.");
										Log.i(Logtag, "1. Checked Mrz String . '" + last3MrzString.get(0) + "'");
										Log.i(Logtag, "2. Checked Mrz String . '" + last3MrzString.get(1) + "'");
										// Unlike the Google path, no equality check follows:
										// success needs only one stored reading to pass
										// VerifyMrzFormat.
										String mrzString = last3MrzString.get(0);
										String mrzString_1 = last3MrzString.get(1);
										Log.i(Logtag, "Son 2 checked mrz string aynı!");
										Log.i(Logtag, "mrzstring verify ediliyor . '" + mrzString + "'");
										// Failure is posted only when both stored readings fail
										// VerifyMrzFormat; work stays true afterwards.
										if (!TurkishTd1FormatParser.VerifyMrzFormat(mrzString)) {
											if (!TurkishTd1FormatParser.VerifyMrzFormat(mrzString_1)) {
												Log.i(Logtag, "mrzstring verify edilemedi. Failed eventi çağırılıyor. . '" + mrzString + "'");
												ownerActivity.runOnUiThread(() -> {
													if (mrzScan_FailedListener != null) {
														mrzScan_FailedListener.onMrzScanResult_FailedCallback();
													}
												});
												return;
											}
										}
										StringBuilder stringBuilder = null;
										// Slot 0 is preferred when it verifies, and slot 1 is used
										// otherwise; either can hold a reading from an earlier
										// frame.
										if (TurkishTd1FormatParser.VerifyMrzFormat(mrzString)) {
											stringBuilder = new StringBuilder(mrzString);
										} else if (TurkishTd1FormatParser.VerifyMrzFormat(mrzString_1)) {
											stringBuilder = new StringBuilder(mrzString_1);
										}
										stringBuilder.insert(30, '\n');
										stringBuilder.insert(30 + 1 + 30, '\n');
										Log.i(Logtag, "Success!!!!");
										StringBuilder finalStringBuilder = stringBuilder;
										if (work) {
											ownerActivity.runOnUiThread(() -> {
												if (mrzScan_SuccessListener != null) {
													mrzScan_SuccessListener.onMrzScanResult_SuccessCallback(finalStringBuilder.toString(), originalBitmap.copy(originalBitmap.getConfig(), true));
												}
											});
										}
										// Clearing work makes both entry points and any pending
										// listeners skip their work.
										work = false;
										return;
									}
								}
							}
						} catch (Exception e) {
							Log.e(Logtag, "onSuccess exception");
						} finally {
							imageProxy.close();
						}
					}
				}.start();
			});
			// On failure the proxy is closed and nothing else changes, so the next frame starts
			// fresh.
			task.addOnFailureListener(e -> {
				Log.e(Logtag, "addOnFailureListener onFailure Exception : '" + e.getMessage() + "'");
				imageProxy.close();
			});
		}
	}

	/**
	 * Only the Huawei analyzer needs stopping here; Google recognizers are created and closed per
	 * frame. Any IOException from stop is logged and swallowed.
	 */
	public void ReleaseResources() {
		Log.i(Logtag, "ReleaseResources is called.");
		if (ml_kit_version == ML_KIT_Version.HUAWEI) {
			try {
				if (huawei_MLTextAnalyzer != null) {
					Log.i(Logtag, "huawei_MLTextAnalyzer is not null. Stopping it.");
					huawei_MLTextAnalyzer.stop();
				} else {
					Log.i(Logtag, "huawei_MLTextAnalyzer is null. Not stopping it.");
				}
			} catch (IOException e) {
				Log.e(Logtag, "ReleaseResources Exception : '" + e.getMessage() + "'");
			}
		}
	}

	/**
	 * Delegates entirely to Other.stopMedia; it does not touch work, the analyzers or the
	 * overlays, so frame processing goes on unless work is cleared.
	 */
	public void stop() {
		Other.stopMedia();
	}

	/**
	 * Builds a green mask of the text inside one line's box and adds it to an overlay, all on a
	 * new thread. Any exception is swallowed, so a failure only loses that highlight and never
	 * affects recognition.
	 */
	@SuppressWarnings("SameParameterValue")
	public void HighlightText(final Bitmap bitmapSource, final Rect _rect, final Camera.CameraHardwareLevel cameraHardwareLevel, final BaseSurface _surfaceOverlay, final GraphicOverlay _view_overlay, final int viewWidth, final int viewHeight) {
		try {
			new Thread(() -> {
				try {
					Bitmap resultBitmap = null;
					// The box comes from the recognizer, so it is in the same coordinates as
					// bitmapSource, the downscaled bitmap.
					Bitmap bitmapOnlyMRZ = Imaging.CropBitmap(bitmapSource, _rect);
					// After thresholding, the black pixels become green and every other pixel
					// becomes transparent, leaving only the glyph strokes.
					bitmapOnlyMRZ = Imaging.ConvertBlackAndWhite_AdaptiveThresholding(bitmapOnlyMRZ);
					bitmapOnlyMRZ = Imaging.changeColor(bitmapOnlyMRZ, Color.BLACK, Color.GREEN, 1);
					bitmapOnlyMRZ = Imaging.replaceColorWithTransparentExceptGreen(bitmapOnlyMRZ);
					// A blank ARGB_8888 canvas the size of the source bitmap, so the mask lands at
					// the box's original position when merged at left, top.
					Bitmap clean = Bitmap.createBitmap(bitmapSource.getWidth(), bitmapSource.getHeight(), Bitmap.Config.ARGB_8888);
					Bitmap bitmapWithCroppedMRZ = Imaging.mergeBitmaps(clean, bitmapOnlyMRZ, _rect.left, _rect.top);
					// View height is passed before view width, and the next step rotates the
					// result by 90.
					bitmapWithCroppedMRZ = Imaging.crop(bitmapWithCroppedMRZ, viewHeight, viewWidth, 0.5f, 0.5f);
					bitmapWithCroppedMRZ = Imaging.rotateBitmap(bitmapWithCroppedMRZ, 90);
					resultBitmap = bitmapWithCroppedMRZ;
					// Checked on the worker thread, so no highlight is added after a success has
					// cleared work.
					if (work) {
						if (cameraHardwareLevel == Camera.CameraHardwareLevel.UpToDate) {
							_surfaceOverlay.add(new Surface_ImageGraphic(resultBitmap));
						} else {
							// postInvalidate is used because this runs off the UI thread, where
							// invalidate may not be called.
							_view_overlay.add(new View_ImageGraphic(_view_overlay, resultBitmap));
							_view_overlay.postInvalidate();
						}
					}
				} catch (Exception ignored) {
				}
			}).start();
		} catch (Exception ignored) {
		}
	}

	/**
	 * CameraView entry point. Only NV21 frames backed by a byte array are handled; it shares
	 * frameCount, the slots and the history with analyze but adds the isAlreadyWorking gate,
	 * because there is no proxy to hold back frames.
	 */
	@Override
	public void process(@NonNull Frame frame) {
		final int imageFormat = frame.getFormat();
		if (imageFormat == ImageFormat.NV21 && frame.getDataClass() == byte[].class) {
			Log.i(Logtag, "New frame received.");
			// Same three-frame mask logic as analyze, on the same counter, so frames from either
			// entry point count toward it.
			if (frameCount == 0 || frameCount == 1) {
				frameCount++;
			} else if (frameCount == 2) {
				frameCount++;
				ownerActivity.runOnUiThread(() -> {
					Log.i(Logtag, "analyze -> FrameCount reached to 2. Setting BlackMaskView visibility to Gone");
					blackMaskView.setVisibility(View.GONE);
				});
			}
			if (!work) {
				Log.i(Logtag, "Work false! Skipping this frame.");
				return;
			}
			if (isAlreadyWorking) {
				Log.i(Logtag, "Already working. Skipping this frame.");
				return;
			}
			// Set before any conversion, and cleared only by the success finally block or the
			// failure listener; any early return between here and those listeners would leave
			// later frames skipped.
			isAlreadyWorking = true;

			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// NV21 bytes are compressed to a full-frame JPEG at quality 100 and decoded back,
			// giving a Bitmap without a manual YUV conversion.
			YuvImage yuvImage = new YuvImage((byte[]) frame.getData(), ImageFormat.NV21, frame.getSize().getWidth(), frame.getSize().getHeight(), null);
			Rect rectangle = new Rect(0, 0, frame.getSize().getWidth(), frame.getSize().getHeight());
			yuvImage.compressToJpeg(rectangle, 100, out);
			byte[] imageBytes = out.toByteArray();

			bitmapToProcess = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
			// Converted to a mutable RGB_565 copy; unlike analyze, no rotation is applied on this
			// path.
			bitmapToProcess = bitmapToProcess.copy(Bitmap.Config.RGB_565, true);
			originalBitmap = bitmapToProcess.copy(bitmapToProcess.getConfig(), true);
			// This path downscales to a longest side of 400, not 500.
			bitmapToProcess = Imaging.downscaleToMaxAllowedDimension(bitmapToProcess, 400);

			if (ml_kit_version == ML_KIT_Version.Google) {
				Log.i(Logtag, "Using Google ML Kit for text processing.");
				InputImage mlInputImage = InputImage.fromBitmap(bitmapToProcess, 0);
				TextRecognizer textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
				// The completion listener is added first and closes this per-frame recognizer once
				// the task finishes.
				com.google.android.gms.tasks.Task<Text> task = textRecognizer.process(mlInputImage);
				task.addOnCompleteListener(t -> textRecognizer.close());
				// GMS task listeners added without an executor run on the main thread, so on this
				// path sorting and parsing run there, with no worker thread.
				task.addOnSuccessListener(mlResult -> {
							try {
								// Returning here still runs the finally block, which reopens the
								// gate for later frames.
								if (!work) { // bir mrz deteciton başarılı olmuşsa diğer gelen deteciton'ları ignorelamak için.
									Log.i(Logtag, "onSuccess -> Work false. Skipping this result.");
									return;
								}
								// This path clears viewOverlay, while the analyze paths clear
								// surfaceOverlay.
								viewOverlay.clear();
								firstLineCaptured = false;
								secondLineCaptured = false;
								thirdLineCaptured = false;
								for (Text.TextBlock block : mlResult.getTextBlocks()) {
									block.getBoundingBox();
									for (Text.Line line : block.getLines()) {
										String blockText = line.getText().replaceAll(" ", "");
										// Same highlight rule as analyze, but sized to the
										// CameraView preview.
										if (blockText.contains("<") || blockText.contains("k") || blockText.contains("«")) {
											if (blockText.length() >= 25 && blockText.length() <= 30) {
												Rect rect_line = line.getBoundingBox();
												HighlightText(bitmapToProcess.copy(bitmapToProcess.getConfig(), bitmapToProcess.isMutable()), rect_line, cameraHardwareLevel, surfaceOverlay, viewOverlay, camera1_preview_view.getWidth(), camera1_preview_view.getHeight());
											}
										}
										// Same classification as the analyze Google path: lines
										// longer than 30 are skipped, slot 0 is stored unpadded,
										// and only slot 2 is padded.
										if (blockText.length() <= 30) {
											if (blockText.startsWith("I<TUR") || blockText.startsWith("1<TUR")) {
												capturedPossibleMrzLines.set(0, blockText.toUpperCase());
												firstLineCaptured = true;
												Log.i(Logtag, "Length i 30 olan ve I<TUR veya 1<TUR ile başlayan satır bulundu. 2 adet 30 karakterli satır daha bekleniyor. 1.Satır '" + blockText.toUpperCase() + "'");
											} else if (blockText.length() >= 5 && (blockText.charAt(blockText.length() - 2) == '<' || blockText.charAt(blockText.length() - 2) == 'k' || blockText.charAt(blockText.length() - 2) == '«') && (blockText.charAt(blockText.length() - 3) == '<' || blockText.charAt(blockText.length() - 3) == 'k' || blockText.charAt(blockText.length() - 3) == '«') && (blockText.charAt(blockText.length() - 4) == '<' || blockText.charAt(blockText.length() - 4) == 'k' || blockText.charAt(blockText.length() - 4) == '«') && (blockText.charAt(blockText.length() - 5) == '<' || blockText.charAt(blockText.length() - 5) == 'k' || blockText.charAt(blockText.length() - 5) == '«') && Character.isDigit(blockText.charAt(blockText.length() - 1))) {
												capturedPossibleMrzLines.set(1, blockText.toUpperCase());
												secondLineCaptured = true;
												Log.i(Logtag, "Length i 30 olan ve sonu <<<< ve rakam ile biten satır bulundu. 2.Satır '" + blockText.toUpperCase() + "'");
											} else if (blockText.contains("<") && (Character.isLetter(blockText.charAt(0)) || (blockText.length() > 1 && Character.isLetter(blockText.charAt(1))))) {
												if (blockText.length() < 30) {
													int _diff = 30 - blockText.length();
													blockText = blockText.substring(0, blockText.length() - 1) + Strings.repeat("<", _diff) + blockText.substring(blockText.length() - 1);
												}
												capturedPossibleMrzLines.set(2, blockText.toUpperCase());
												thirdLineCaptured = true;
												Log.i(Logtag, "Length i 30 olan ve sonu içerisinde < olan satır bulundu. 3.Satır '" + blockText.toUpperCase() + "'");
											}
											// As in analyze, with no change flag, every line after
											// all three slots are filled repeats the
											// combine-and-parse step.
											if (firstLineCaptured && secondLineCaptured && thirdLineCaptured) {
												Log.i(Logtag, "Length i 30 olan ve I<TUR ile başlayan satırın ardından 2 tane daha 30 karakterli satır bulundu.");
												try {
													StringBuilder stringBuilder = new StringBuilder();
													stringBuilder.setLength(0);
													String s = stringBuilder.append(capturedPossibleMrzLines.get(0)).append(capturedPossibleMrzLines.get(1)).append(capturedPossibleMrzLines.get(2)).toString();
													s = TurkishTd1FormatParser.FixMrzString(s);
													Log.i(Logtag, "Düzeltme sonrası MrzString : '" + s + "'");
													stringBuilder = new StringBuilder(s);
													stringBuilder.insert(30, '\n');
													stringBuilder.insert(30 + 1 + 30, '\n');
													// Parsing throws on an invalid string, and the catch
													// continues with the next line without storing
													// anything.
													UniversalMrzTd1Parser.parse(stringBuilder.toString());
													Log.i(Logtag, "Geçerli bir MRZ string bulundu. Turkish TD1 e göre düzeltilmiş hali : '" + s + "'");
													last3MrzString.set(index, s);
													index++;
												} catch (Exception e) {
													Log.e(Logtag, "Sum of these 2 lines are not valid mrz string.");
													continue;
												}
												Log.i(Logtag, "Sum of these 2 lines are valid mrz string.");
												// Keeps index within 0..1 so the two-entry history
												// is overwritten alternately.
												if (index == 2) {
													index = 0;
												}
												Log.i(Logtag, "Son 2 checked mrz string in aynı olup olmadığı kotrol ediliyor.");
												Log.i(Logtag, "1. Checked Mrz String . '" + last3MrzString.get(0) + "'");
												Log.i(Logtag, "2. Checked Mrz String . '" + last3MrzString.get(1) + "'");
												// Two readings that parsed must be equal before
												// format verification is tried.
												if (last3MrzString.get(0).equals(last3MrzString.get(1))) {
													String mrZstring = last3MrzString.get(0);
													Log.i(Logtag, "Son 2 checked mrz string aynı!");
													Log.i(Logtag, "mrzstring verify ediliyor . '" + mrZstring + "'");
													// A failed format check posts failure and returns,
													// and the finally block clears the gate, so scanning
													// goes on.
													if (!TurkishTd1FormatParser.VerifyMrzFormat(mrZstring)) {
														Log.i(Logtag, "mrzstring verify edilemedi. Failed eventi çağırılıyor. . '" + mrZstring + "'");
														ownerActivity.runOnUiThread(() -> {
															if (mrzScan_FailedListener != null) {
																mrzScan_FailedListener.onMrzScanResult_FailedCallback();
															}
														});
														return;
													}
													StringBuilder stringBuilder = new StringBuilder(mrZstring);
													stringBuilder.insert(30, '\n');
													stringBuilder.insert(30 + 1 + 30, '\n');
													Log.i(Logtag, "Success!!!!");
													StringBuilder finalStringBuilder = stringBuilder;
													if (work) {
														ownerActivity.runOnUiThread(() -> {
															if (mrzScan_SuccessListener != null) {
																mrzScan_SuccessListener.onMrzScanResult_SuccessCallback(finalStringBuilder.toString(), originalBitmap.copy(originalBitmap.getConfig(), true));
															}
														});
													}
													// Clearing work before returning makes any later
													// frame or pending result skip.
													work = false;
													return;

												} else {
													Log.i(Logtag, "Son 2 mrz line aynı değil");
												}
											}
										}
									}
								}
							} catch (Exception e) {
								Log.e(Logtag, "onSuccess exception : '" + e.getMessage() + "'");
							} finally {
								// Runs on every exit from the success listener, including the
								// early return and caught exceptions, so the next frame can enter.
								isAlreadyWorking = false;
							}
					}).addOnFailureListener(e -> {
				Log.e(Logtag, "addOnFailureListener Exception : '" + e.getMessage() + "'");
				// Without this, one failed recognition would block every later CameraView frame.
				isAlreadyWorking = false;
			});
			} else if (ml_kit_version == ML_KIT_Version.HUAWEI) {
				Log.i(Logtag, "Using Huawei ML Kit for text processing.");
				MLFrame mlFrame = MLFrame.fromBitmap(bitmapToProcess);
				Task<MLText> task = huawei_MLTextAnalyzer.asyncAnalyseFrame(mlFrame);
				// Huawei path of process; the shared analyzer is reused, and the gate is cleared
				// in the finally block or the failure listener.
				task.addOnSuccessListener(mlResult -> {
					try {
							if (!work) { // bir mrz deteciton başarılı olmuşsa diğer gelen deteciton'ları ignorelamak için.
								Log.i(Logtag, "onSuccess -> Work false. Skipping this result.");
								return;
							}
							// As in the Google branch of process, the view overlay is cleared, not
							// the surface overlay.
							viewOverlay.clear();
							firstLineCaptured = false;
							secondLineCaptured = false;
							thirdLineCaptured = false;
							for (MLText.Block block : mlResult.getBlocks()) {
								for (MLText.TextLine line : block.getContents()) {
									// Reset for each line, so only a line that writes a slot can
									// trigger the combine step below.
									capturedPossibleMrzLines_Changed = false;
									Log.i(Logtag, "Rotating Degree : '" + line.getRotatingDegree() + "'");
									String blockText = line.getStringValue().replaceAll(" ", "");
									if (blockText.contains("<") || blockText.contains("k") || blockText.contains("«")) {
										if (blockText.length() >= 25 && blockText.length() <= 30) {
											Rect rect_line = line.getBorder();
											HighlightText(bitmapToProcess.copy(bitmapToProcess.getConfig(), bitmapToProcess.isMutable()), rect_line, cameraHardwareLevel, surfaceOverlay, viewOverlay, camera1_preview_view.getWidth(), camera1_preview_view.getHeight());
										}
									}

									// Same slot rules and padding as the analyze Huawei path: slot
									// 0 needs at least 27 characters and is padded at index 28.
									if (blockText.length() >= 27 && (blockText.startsWith("I<TUR") || blockText.startsWith("1<TUR"))) {
										Log.i(Logtag, "Length i 26 dan büyük olan ve I<TUR veya 1<TUR ile başlayan satır bulundu. 2 adet 30 karakterli satır daha bekleniyor. 1.Satır '" + blockText.toUpperCase() + "'");
										if (blockText.length() != 30) {
											int _diff = 30 - blockText.length();
											blockText = blockText.substring(0, Math.min(28, blockText.length())) + Strings.repeat("<", _diff) + blockText.substring(Math.min(28, blockText.length()));
										}
										capturedPossibleMrzLines.set(0, blockText.toUpperCase());
										firstLineCaptured = true;
										capturedPossibleMrzLines_Changed = true;
										Log.i(Logtag, "Eksik karakterler eklendikten sonra 1.Satır '" + blockText.toUpperCase() + "'");
									} else if (blockText.length() >= 20 && blockText.length() <= 30 && (blockText.charAt(blockText.length() - 2) == '<' || blockText.charAt(blockText.length() - 2) == 'k' || blockText.charAt(blockText.length() - 2) == '(' || blockText.charAt(blockText.length() - 2) == '{') && Character.isDigit(blockText.charAt(blockText.length() - 1))) {
										Log.i(Logtag, "Length i 19 dan büyük olan sondan ikinci karakteri <,k,( veya { olan ve sonu rakam ile biten satır bulundu. 2.Satır '" + blockText.toUpperCase() + "'");
										if (blockText.length() != 30) {
											int _diff = 30 - blockText.length();
											blockText = blockText.substring(0, 19) + Strings.repeat("<", _diff) + blockText.substring(19);
										}
										capturedPossibleMrzLines.set(1, blockText.toUpperCase());
										secondLineCaptured = true;
										capturedPossibleMrzLines_Changed = true;
										Log.i(Logtag, "Eksik karakterler eklendikten 2.Satır '" + blockText.toUpperCase() + "'");
									} else if (blockText.contains("<")) {
										Log.i(Logtag, "Length i 24 den büyük olan ve sonu içerisinde < olan satır bulundu. 3.Satır '" + blockText.toUpperCase() + "'");
										if (blockText.length() < 30) {
											int _diff = 30 - blockText.length();
											blockText = blockText.substring(0, blockText.length() - 1) + Strings.repeat("<", _diff) + blockText.substring(blockText.length() - 1);
										}
										capturedPossibleMrzLines.set(2, blockText.toUpperCase());
										thirdLineCaptured = true;
										capturedPossibleMrzLines_Changed = true;
										Log.i(Logtag, "Eksik karakterler eklendikten 3.Satır '" + blockText.toUpperCase() + "'");
									}
									// Runs only when this line changed a slot and all three slots
									// were filled from this result.
									if (firstLineCaptured && secondLineCaptured && thirdLineCaptured && capturedPossibleMrzLines_Changed) {
										Log.i(Logtag, "3 Satırda okundu.");
										try {
											StringBuilder stringBuilder = new StringBuilder();
											stringBuilder.setLength(0);
											String s = stringBuilder.append(capturedPossibleMrzLines.get(0)).append(capturedPossibleMrzLines.get(1)).append(capturedPossibleMrzLines.get(2)).toString();
											s = TurkishTd1FormatParser.FixMrzString(s);
											Log.i(Logtag, "Düzeltme sonrası MrzString : '" + s + "'");
											stringBuilder = new StringBuilder(s);
											stringBuilder.insert(30, '\n');
											stringBuilder.insert(30 + 1 + 30, '\n');
											UniversalMrzTd1Parser.parse(stringBuilder.toString());
											Log.i(Logtag, "Geçerli bir MRZ string bulundu. Turkish TD1 e göre düzeltilmiş hali : '" + s + "'");
											last3MrzString.set(index, s);
											index++;
										} catch (Exception e) {
											Log.e(Logtag, "Sum of these 2 lines are not valid mrz string.");
											continue;
										}
										Log.i(Logtag, "Sum of these 2 lines are valid mrz string.");
										if (index == 2) {
											index = 0;
										}
										Log.i(Logtag, "Son 2 checked mrz string in aynı olup olmadığı kotrol ediliyor.");
										Log.i(Logtag, "1. Checked Mrz String . '" + last3MrzString.get(0) + "'");
										Log.i(Logtag, "2. Checked Mrz String . '" + last3MrzString.get(1) + "'");
										// As in the analyze Huawei path, either stored reading may
										// be used, and no equality between them is checked.
										String mrZString = last3MrzString.get(0);
										String mrzString_1 = last3MrzString.get(1);
										Log.i(Logtag, "Son 2 checked mrz string aynı!");
										Log.i(Logtag, "mrzstring verify ediliyor . '" + mrZString + "'");
										// Failure is posted only when neither stored reading
										// verifies; the finally block then reopens the gate.
										if (!TurkishTd1FormatParser.VerifyMrzFormat(mrZString)) {
											if (!TurkishTd1FormatParser.VerifyMrzFormat(mrzString_1)) {
												Log.i(Logtag, "mrzstring verify edilemedi. Failed eventi çağırılıyor. . '" + mrZString + "'");
												ownerActivity.runOnUiThread(() -> {
													if (mrzScan_FailedListener != null) {
														mrzScan_FailedListener.onMrzScanResult_FailedCallback();
													}
												});
												return;
											}
										}
										// Slot 0 is used when it verifies, and slot 1 otherwise.
										StringBuilder stringBuilder = null;
										if (TurkishTd1FormatParser.VerifyMrzFormat(mrZString)) {
											stringBuilder = new StringBuilder(mrZString);
										} else if (TurkishTd1FormatParser.VerifyMrzFormat(mrzString_1)) {
											stringBuilder = new StringBuilder(mrzString_1);
										}
										stringBuilder.insert(30, '\n');
										stringBuilder.insert(30 + 1 + 30, '\n');
										Log.i(Logtag, "Success!!!!");
											StringBuilder finalStringBuilder = stringBuilder;
											if (work) {
												ownerActivity.runOnUiThread(() -> {
													if (mrzScan_SuccessListener != null) {
														mrzScan_SuccessListener.onMrzScanResult_SuccessCallback(finalStringBuilder.toString(), originalBitmap.copy(originalBitmap.getConfig(), true));
													}
												});
											}
											// Clearing work ends scanning across both entry
											// points; the gate is still cleared by the finally
											// block.
											work = false;
											return;
									}
								}
							}
						} catch (Exception e) {
							Log.e(Logtag, "onSuccess exception");
						} finally {
							isAlreadyWorking = false;
						}
					});
				// A failed Huawei analysis reopens the gate so the next frame is processed.
				task.addOnFailureListener(e -> {
					Log.e(Logtag, "addOnFailureListener onFailure Exception : '" + e.getMessage() + "'");
					isAlreadyWorking = false;
				});
			}
		} else {
			// Frames in any other format, or not backed by a byte array, are logged and skipped
			// without touching frameCount or the gate.
			Log.e(Logtag, "Not processing this frame. Either imageFormat is not NV21 or frame's dataClass is not byte array");
		}
	}
}
