/*
 * Reads the two 44-character lines of a passport machine-readable zone from live camera frames and
 * reports the joined result to a listener. Frames arrive either through analyze, as CameraX
 * ImageProxy objects, or through process, as CameraView NV21 frames. Each path turns the frame
 * into a bitmap and runs Google ML Kit or Huawei ML Kit text recognition, as chosen by
 * ml_kit_version. It then picks a candidate first line starting with "P<" and a candidate second
 * line, repairs their concatenation with the parser for the issuing state, and parses it. A result
 * is accepted only once two successively parsed strings are equal; it is then verified, and the
 * failed or success listener runs on the UI thread. The capture buffers, the slot index, the
 * highlight counter and the public work flag persist across frames, and work turning false after a
 * success stops further frames and pending results.
 */
package com.aldarex.arkpassport.frontside.analyzer;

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
import com.aldarex.arkpassport.frontside.overlays.surfaceview.BaseSurface;
import com.aldarex.arkpassport.frontside.overlays.surfaceview.Surface_ImageGraphic;
import com.aldarex.arkpassport.frontside.overlays.view.GraphicOverlay;
import com.aldarex.arkpassport.frontside.overlays.view.View_ImageGraphic;
import com.aldarex.arkpassport.td3.algerienne.AlgerienneTd3FormatParser;
import com.aldarex.arkpassport.td3.bulgarian.BulgarianTd3FormatParser;
import com.aldarex.arkpassport.td3.colombian.ColombianTd3FormatParser;
import com.aldarex.arkpassport.td3.georgian.GeorgianTd3FormatParser;
import com.aldarex.arkpassport.td3.germany.GermanTd3FormatParser;
import com.aldarex.arkpassport.td3.mexican.MexicanTd3FormatParser;
import com.aldarex.arkpassport.td3.russian.RussianTd3FormatParser;
import com.aldarex.arkpassport.td3.somalian.SomalianTd3FormatParser;
import com.aldarex.arkpassport.td3.turkish.TurkishTd3FormatParser;
import com.aldarex.arkpassport.td3.uae.UAETd3FormatParser;
import com.aldarex.arkpassport.td3.universal.UniversalMrzTd3Parser;
import com.aldarex.arkpassport.td3.universal.types.MrzIssueState;
import com.aldarex.arkpassport.td3.uzbek.UzbekTd3FormatParser;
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
 * Implements both the CameraX analyzer and the CameraView frame processor, so one instance can be
 * attached to either camera pipeline. The per-frame state below is shared by both entry points and
 * by the background threads they start.
 */
public class ImageAnalyzer implements ImageAnalysis.Analyzer, FrameProcessor {
    //region Variables
    private static final String Logtag = "ImageAnalyzer";
    /**
     * Invoked on the UI thread with the verified two-line MRZ string and a copy of the frame
     * bitmap. It is only reached after two equal parses in a row and a passing verifyMrzString
     * call.
     */
    private final Scan_SuccessListener scan_SuccessListener;
    /**
     * Invoked on the UI thread when two equal parsed strings fail verifyMrzString. Scanning
     * continues afterwards because work is left true on that path.
     */
    private final Scan_FailedListener scan_FailedListener;
    /**
     * Only its width and height are used, as the target size for highlight bitmaps in the analyze
     * path.
     */
    private final PreviewView previewView;
    /**
     * Selects the overlay HighlightText draws into: UpToDate uses surfaceOverlay, any other level
     * uses viewOverlay.
     */
    private final Camera.CameraHardwareLevel cameraHardwareLevel;
    private final GraphicOverlay viewOverlay;
    private final BaseSurface surfaceOverlay;
    /**
     * Used only to post work to the UI thread with runOnUiThread, for the mask view and both
     * listener callbacks.
     */
    private final Activity ownerActivity;
    /**
     * Hidden once, on the third frame seen by analyze or process, through the frameCount logic.
     */
    private final View blackMaskView;
    /**
     * Fixed at construction. It decides which recognizer every frame uses and whether the
     * constructor builds huawei_MLTextAnalyzer.
     */
    private final ML_KIT_Version ml_kit_version;
    /**
     * Only its width and height are used, as the target size for highlight bitmaps in the process
     * path.
     */
    private final CameraView camera1_preview_view;
    /**
     * Starts true and is set to false right after a success callback is scheduled. Both entry
     * points, every recognition callback and HighlightText check it, so once it is false frames
     * are dropped and late results are ignored.
     */
    public boolean work;
    /**
     * Used only by process. It is set before a recognition request and cleared in that request's
     * finally block or failure listener, so CameraView frames that arrive while a request is
     * pending are skipped.
     */
    private boolean isAlreadyWorking;
    /**
     * Overwritten by each incoming frame. The recognizer input is built from it, and highlight
     * crops are copied from it, so bounding boxes from the recognizer line up with this bitmap's
     * coordinates.
     */
    private Bitmap bitmapToProcess;
    /**
     * Copy of the frame bitmap taken before downscaling in process. The success listener receives
     * a further copy of it, so it keeps the image at the size it had before recognition.
     */
    private Bitmap originalBitmap;
    /**
     * Assigned only in the constructor, and only for the HUAWEI version. It remains null for
     * Google, where recognition clients are fetched per frame instead.
     */
    private MLTextAnalyzer huawei_MLTextAnalyzer;
    //endregion

    //region CaptureMrz
    //region Values
    private final List<String> capturedPossibleMrzLines = new ArrayList<>(2);
    /**
     * Despite the name it holds two slots, written alternately at index after each successful
     * parse. Equality of the two slots is the stability test for a result. Like
     * capturedPossibleMrzLines above it, whose slot 0 holds the first line and slot 1 the second,
     * it is pre-filled in the constructor so that set() has indexes to replace.
     */
    private final List<String> last3MrzString = new ArrayList<>(2);
    /**
     * Counts frames only up to 3; after that neither branch of the counting code matches, so the
     * mask is hidden exactly once.
     */
    private int frameCount = 0;
    /**
     * Number of consecutive process frames in which the helper found a region to highlight. Any
     * frame without one resets it to 0.
     */
    private int highlightCount=0;
    /**
     * Parsing in process starts only once highlightCount reaches this value. With 3, the third
     * consecutive highlightable frame is the first one whose lines are examined.
     */
    private final int higlightLimit = 3;
    /**
     * Set when a "P<" line is stored in slot 0 of capturedPossibleMrzLines. The analyze callbacks
     * reset it for each recognition result, so in analyze both lines must come from the same
     * result.
     */
    private boolean firstLineCaptured = false;
    /**
     * Set when a line passing the second-line test is stored in slot 1 of
     * capturedPossibleMrzLines. Concatenation is attempted only while both flags are true.
     */
    private boolean secondLineCaptured = false;
    /**
     * Slot of last3MrzString that the next successfully parsed string is written to. It is
     * advanced after each parse and wrapped from 2 back to 0, so it is always 0 or 1 when used.
     */
    private int index = 0;
    //endregion
    //endregion


    public ImageAnalyzer(Scan_SuccessListener scan_SuccessListener, Scan_FailedListener scan_FailedListener, PreviewView previewView, Activity ownerActivity, BaseSurface surfaceOverlay, GraphicOverlay viewOverlay, Camera.CameraHardwareLevel cameraHardwareLevel, View blackMaskView, ML_KIT_Version ml_kit_version, CameraView camera1_preview_view) {
        // Stores the collaborators, builds the Huawei recognizer when needed and seeds the
        // two-slot lists. No recognition happens here.
        Log.i(Logtag, "Constructor called.");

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
        // Only the Huawei path keeps a long-lived analyzer. The Google paths call
        // TextRecognition.getClient inside each frame instead.
        if (ml_kit_version == ML_KIT_Version.HUAWEI) {
            MLLocalTextSetting setting = new MLLocalTextSetting.Factory()
                    // Set the text detection mode to MLLocalTextSetting.OCR_DETECT_MODE.
                    // MLLocalTextSetting.OCR_DETECT_MODE specifies to detect small images and dense text images.
                    .setOCRMode(MLLocalTextSetting.OCR_DETECT_MODE)
                    // Specify languages that can be recognized.
                    .setLanguage("rm")
                    .create();
            // This instance is what ReleaseResources stops, and every Huawei frame in analyze and
            // process uses it.
            huawei_MLTextAnalyzer = MLAnalyzerFactory.getInstance().getLocalTextAnalyzer(setting);
        }
        // Frames are processed from the start; only a success turns this off.
        work = true;
        isAlreadyWorking = false;

        // new ArrayList<>(2) only reserves capacity and has size 0, and List.set on a missing
        // index throws IndexOutOfBoundsException. Adding two empty strings gives both lists size 2
        // so that set(0, ...) and set(1, ...) work from the first frame.
        last3MrzString.add("");
        last3MrzString.add("");
        capturedPossibleMrzLines.add("");
        capturedPossibleMrzLines.add("");
    }

    /**
     * CameraX entry point. The frame is converted to a bitmap rotated by -90 degrees and sent to
     * the chosen recognizer. The result is scanned on a new thread that closes the ImageProxy when
     * done. CameraX does not deliver the next image until the current ImageProxy is closed, so
     * every branch below ends with imageProxy.close().
     */
    @SuppressLint("UnsafeExperimentalUsageError")
    @Override
    public void analyze(final ImageProxy imageProxy) {
        Log.i(Logtag, "New frame received.");

        // Counting happens before the work check, so frames that are skipped still advance the
        // counter. Starting at 0, frames one and two move it to 1 and 2, and frame three moves it
        // to 3 and hides the mask.
        if (frameCount == 0 || frameCount == 1)
            frameCount++;
        else if (frameCount == 2) {
            frameCount++;
            // analyze runs on the analyzer's executor, and view visibility must be changed on the
            // UI thread, hence the post.
            ownerActivity.runOnUiThread(() -> {
                Log.i(Logtag, "analyze -> FrameCount reached to 2. Setting BlackMaskView visibility to Gone");
                blackMaskView.setVisibility(View.GONE);
            });
        }

        // Returning without closing would stall the CameraX stream, so the proxy is closed before
        // leaving.
        if (!work) {
            Log.i(Logtag, "Work false! Skipping this frame.");
            imageProxy.close();
            return;
        }
        // The helper converts the ImageProxy to a bitmap, and the bitmap is rotated by -90
        // degrees. Recognition and highlighting both work on this rotated bitmap.
        bitmapToProcess = Imaging.ConvertMlKitImageToBitmap(imageProxy);
        bitmapToProcess = Imaging.rotateBitmap(bitmapToProcess, -90);

        // Mutable copy of the rotated frame. It is later copied again for the success listener.
        originalBitmap = bitmapToProcess.copy(bitmapToProcess.getConfig(), true);

        if (ml_kit_version == ML_KIT_Version.Google) {
            Log.i(Logtag, "Using Google ML Kit for text processing.");
            // Rotation 0 is passed because the bitmap was already rotated above.
            InputImage image = InputImage.fromBitmap(bitmapToProcess, 0);
            // A client is fetched for every frame, using the default Latin text options.
            TextRecognizer textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);

            textRecognizer.process(image)
                    .addOnSuccessListener(text -> {
                        // A result can arrive after another frame's thread has already reported
                        // success and cleared work. In that case it is dropped, and its proxy is
                        // closed.
                        if (!work) {
                            Log.i(Logtag, "onSuccess -> Work false. Skipping this result.");
                            imageProxy.close();
                            return;
                        }
                        // Line scanning, fixing and parsing run on a separate thread. Because that
                        // thread's finally block closes the proxy, the next CameraX frame waits
                        // until this scan finishes.
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    // Removes the previous frame's highlight graphics before new
                                    // highlight threads may add fresh ones.
                                    surfaceOverlay.clear();

                                    // Resetting both flags per result means a first line from one
                                    // frame is never paired with a second line from another in
                                    // this path. The strings in capturedPossibleMrzLines do
                                    // persist, but they are only used once both flags are set
                                    // again.
                                    firstLineCaptured = false;
                                    secondLineCaptured = false;

                                    // Lines are visited block by block in recognizer order. A
                                    // later matching line overwrites an earlier one in
                                    // capturedPossibleMrzLines.
                                    List<Text.TextBlock> blocks = text.getTextBlocks();
                                    for (Text.TextBlock block : blocks) {

                                        List<Text.Line> lines = block.getLines();
                                        for (Text.Line line : lines) {
                                            String currentLine = line.getText();
                                            // Spaces are removed because the recognizer may split
                                            // the zone into words, and MRZ text itself contains
                                            // none.
                                            currentLine = currentLine.replaceAll(" ", "");
                                            Log.d("SERIF", currentLine);

                                            if ((currentLine.contains("<") || currentLine.contains("k") || currentLine.contains("«")) && currentLine.length() >= 25 && currentLine.length() <= 44) {
                                                HighlightText(bitmapToProcess.copy(bitmapToProcess.getConfig(), bitmapToProcess.isMutable()), line.getBoundingBox(), cameraHardwareLevel, surfaceOverlay, viewOverlay, previewView.getWidth(), previewView.getHeight());
                                            }

                                            // Lines longer than the 44-character MRZ width are not
                                            // used as candidates.
                                            if (currentLine.length() > 44)
                                                continue;

                                            // A "P<" prefix marks the first line. Short reads are
                                            // padded with '<' inserted before the last character
                                            // until they reach 44. For example, a 40-character
                                            // line keeps its first 39 characters, gains "<<<<" and
                                            // then its last character, giving 44.
                                            if (currentLine.startsWith("P<")) {
                                                if (currentLine.length() < 44) {
                                                    // Pad the line with '<' before its last character up to 44 characters
                                                    int missingLettersCount = 44 - currentLine.length();
                                                    currentLine = currentLine.substring(0, (currentLine.length() - 1)) + Strings.repeat("<", missingLettersCount) + currentLine.substring(currentLine.length() - 1);
                                                }

                                                // Stored uppercased, so lowercase misreads such as
                                                // 'k' become 'K' before the fixers see them.
                                                capturedPossibleMrzLines.set(0, currentLine.toUpperCase());
                                                firstLineCaptured = true;

                                            }
                                            else if (currentLine.matches(".*[0-9].*") && currentLine.matches(".*[A-Z].*")) {
                                                // Any other line with at least one digit and one
                                                // uppercase letter is taken as the second line. The
                                                // test runs on the text before uppercasing, and no
                                                // length check is made here.
                                                capturedPossibleMrzLines.set(1, currentLine.toUpperCase());
                                                secondLineCaptured = true;
                                            }

                                            // Keeps scanning lines until this result has produced
                                            // both a first and a second line.
                                            if (!firstLineCaptured || !secondLineCaptured)
                                                continue;

                                            Log.i(Logtag, "Length i 44 olan ve P< ile başlayan satırın ardından 1 tane daha 44 karakterli satır bulundu.");
                                            // The issuing state read from the first line decides
                                            // which fixer and which verifier apply.
                                            MrzIssueState issueState = UniversalMrzTd3Parser.parseIssuingState(capturedPossibleMrzLines.get(0));
                                            try {
                                                // Joins the two lines with no separator. A padded
                                                // first line is always 44 characters, so the second
                                                // line starts at index 44.
                                                StringBuilder checkedText = new StringBuilder();
                                                checkedText.setLength(0);
                                                checkedText.append(capturedPossibleMrzLines.get(0));
                                                checkedText.append(capturedPossibleMrzLines.get(1));

                                                String newStr;
                                                // Each listed state has its own repair routine. In
                                                // this path any other state goes through the
                                                // universal fixer, unlike the other three paths,
                                                // whose default case leaves the string unchanged.
                                                switch (issueState) {
                                                    case ALGERIENNE:
                                                        newStr = AlgerienneTd3FormatParser.FixMrzString(checkedText.toString());
                                                        break;
                                                    case BULGARIAN:
                                                        newStr = BulgarianTd3FormatParser.FixMrzString(checkedText.toString());
                                                        break;
                                                    case COLOMBIA:
                                                        newStr = ColombianTd3FormatParser.FixMrzString(checkedText.toString());
                                                        break;
                                                    case GEORGIA:
                                                        newStr = GeorgianTd3FormatParser.FixMrzString(checkedText.toString());
                                                        break;
                                                    case GERMANY:
                                                        newStr = GermanTd3FormatParser.FixMrzString(checkedText.toString());
                                                        break;
                                                    case MEXICO:
                                                        newStr = MexicanTd3FormatParser.FixMrzString(checkedText.toString());
                                                        break;
                                                    case SOMALIAN:
                                                        newStr = SomalianTd3FormatParser.FixMrzString(checkedText.toString());
                                                        break;
                                                    case RUS:
                                                        newStr = RussianTd3FormatParser.FixMrzString(checkedText.toString());
                                                        break;
                                                    case TURKEY:
                                                        newStr = TurkishTd3FormatParser.FixMrzString(checkedText.toString());
                                                        break;
                                                    case UAE:
                                                        newStr = UAETd3FormatParser.FixMrzString(checkedText.toString());
                                                        break;
                                                    case UZBEK:
                                                        newStr = UzbekTd3FormatParser.FixMrzString(checkedText.toString());
                                                        break;
                                                    default:
                                                        newStr = UniversalMrzTd3Parser.FixMrzString(checkedText.toString());
                                                        break;
                                                }

                                                Log.i(Logtag, "Düzeltme sonrası MrzString : '" + newStr + "'");
                                                StringBuilder insertedNewStr = new StringBuilder(newStr);
                                                // Splits the repaired string back into two lines.
                                                // Both insert, on a string shorter than 44
                                                // characters, and parse, on an invalid zone, throw
                                                // into the catch below, which skips this pair
                                                // without touching last3MrzString.
                                                insertedNewStr.insert(44, '\n');
                                                UniversalMrzTd3Parser.parse(insertedNewStr.toString());

                                                //region LastCheckedMRZ
                                                last3MrzString.set(index, newStr);
                                                // Incremented only after parse succeeds. The check
                                                // below wraps 2 back to 0, so writes alternate
                                                // between slot 0 and slot 1.
                                                index++;
                                                //endregion
                                            } catch (Exception exceptionOnLineLengthCheck) {
                                                //Sum of these 2 lines are not valid mrz string.
                                                Log.e(Logtag, "Sum of these 2 lines are not valid mrz string.");
                                                // Moves on to the next recognized line; the captured
                                                // pair stays in place and may be re-tried with a
                                                // different second line.
                                                continue;
                                            }

                                            //Sum of these 2 lines are valid mrz string.
                                            Log.i(Logtag, "Sum of these 2 lines are valid mrz string.");

                                            //serinin ilk elemanına set etmek için
                                            if (index == 2)
                                                index = 0;

                                            //region CheckLastStrings
                                            Log.i(Logtag, "Son 2 checked mrz string in aynı olup olmadığı kotrol ediliyor.");
                                            Log.i(Logtag, "1. Checked Mrz String . '" + last3MrzString.get(0) + "'");
                                            Log.i(Logtag, "2. Checked Mrz String . '" + last3MrzString.get(1) + "'");
                                            // Accepts a string only when the last two successful
                                            // parses agree. For example, a parse writes S to slot
                                            // 0 and the next writes S to slot 1, so the slots
                                            // match and S goes on. If the next one produced T
                                            // instead, they differ and scanning waits for another
                                            // parse.
                                            if (!last3MrzString.get(0).equals(last3MrzString.get(1)))
                                                continue;

                                            // Both slots hold the same text, so slot 0 is taken as
                                            // the result.
                                            String checkedMrzString = last3MrzString.get(0);

                                            Log.i(Logtag, "Son 2 checked mrz string aynı!");
                                            //endregion

                                            //region VerifyMrzString
                                            Log.i(Logtag, "mrzstring verify ediliyor . '" + checkedMrzString + "'");

                                            // A stable string that fails verification reports
                                            // failure and ends this result. The finally block
                                            // still closes the proxy, and work stays true, so
                                            // later frames keep scanning.
                                            if (!verifyMrzString(checkedMrzString, issueState)) {
                                                Log.i(Logtag, "mrzstring verify edilemedi. Failed eventi çağırılıyor. . '" + checkedMrzString + "'");
                                                ownerActivity.runOnUiThread(() -> {
                                                    if (scan_FailedListener != null) {
                                                        scan_FailedListener.onScanResult_FailedCallback();
                                                    }
                                                });
                                                return;

                                            }

                                            // The delivered string is the two-line form, with a
                                            // newline after the 44th character.
                                            StringBuilder newMrzString = new StringBuilder(checkedMrzString);
                                            newMrzString.insert(44, '\n');
                                            //endregion

                                            Log.i(Logtag, "Success!!!!");
                                            // work is checked again because another thread may
                                            // have reported success meanwhile. The lambda repeats
                                            // the null check because it runs later, on the UI
                                            // thread.
                                            if (work && scan_SuccessListener != null)
                                                ownerActivity.runOnUiThread(() -> {
                                                    if (scan_SuccessListener != null) {
                                                        // Passes a fresh copy, because the originalBitmap
                                                        // field is overwritten by the next frame that
                                                        // reaches analyze.
                                                        scan_SuccessListener.onScanResult_SuccessCallback(newMrzString.toString(), originalBitmap.copy(originalBitmap.getConfig(), true));
                                                    }
                                                });

                                            // Stops all further frames and pending results from
                                            // reaching the listeners.
                                            work = false;
                                            return;

                                        }

                                    }
                                } catch (Exception e) {
                                    // Any unexpected exception abandons this result's remaining
                                    // lines and is only logged.
                                    Log.e(Logtag, "onSuccess exception : '" + e.getMessage() + "'");
                                } finally {
                                    // Runs on every exit from the scan, including the early
                                    // returns on success or failure, so CameraX can deliver the
                                    // next frame.
                                    imageProxy.close();
                                }
                            }
                        };

                        // The recognizer's success listener returns at once; the scan continues on
                        // this thread.
                        thread.start();
                    })
                    .addOnFailureListener(e -> {
                        // On recognition failure the frame is released so the stream continues.
                        Log.e(Logtag, "addOnFailureListener Exception : '" + e.getMessage() + "'");

                        imageProxy.close();
                    });
        } else if (ml_kit_version == ML_KIT_Version.HUAWEI) {
            // Same flow as the Google branch, using the analyzer built in the constructor and
            // Huawei's block and line types.
            Log.i(Logtag, "Using Huawei ML Kit for text processing.");

            // Built from the rotated bitmap, so Huawei's line borders refer to the same
            // coordinates as bitmapToProcess.
            MLFrame mlFrame = MLFrame.fromBitmap(bitmapToProcess);
            Task<MLText> task = huawei_MLTextAnalyzer.asyncAnalyseFrame(mlFrame);
            task.addOnSuccessListener(text -> {
                if (!work) {
                    Log.i(Logtag, "onSuccess -> Work false. Skipping this result.");
                    imageProxy.close();
                    return;
                }

                // As in the Google branch, scanning runs on a new thread whose finally block
                // closes the proxy.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Removes the previous highlight graphics before this result's lines
                            // are examined.
                            surfaceOverlay.clear();

                            // Both flags are reset per result, so a pair can only be formed from
                            // lines in this one result.
                            firstLineCaptured = false;
                            secondLineCaptured = false;

                            List<MLText.Block> blocks = text.getBlocks();
                            for (MLText.Block block : blocks) {
                                List<MLText.TextLine> lines = block.getContents();
                                for (MLText.TextLine line : lines) {
                                    // Spaces are removed from the Huawei line text before any
                                    // length test.
                                    String currentLine = line.getStringValue();
                                    currentLine = currentLine.replaceAll(" ", "");
                                    Log.d("SERIF", currentLine);

                                    // The Huawei path uses a lower minimum of 10 characters for
                                    // highlighting, compared with 25 for Google in analyze.
                                    if ((currentLine.contains("<") || currentLine.contains("k") || currentLine.contains("«")) && currentLine.length() >= 10 && currentLine.length() <= 44) {
                                        HighlightText(bitmapToProcess.copy(bitmapToProcess.getConfig(), bitmapToProcess.isMutable()), line.getBorder(), cameraHardwareLevel, surfaceOverlay, viewOverlay, previewView.getWidth(), previewView.getHeight());
                                    }

                                    // A first line needs only 10 characters and the "P<" prefix. A
                                    // short line is padded the same way as in the Google branch:
                                    // for example, 30 characters become 29, plus fourteen '<',
                                    // plus the last character, giving 44.
                                    if (currentLine.length() >= 10 && currentLine.startsWith("P<")) {
                                        Log.i(Logtag, "Length i 40 dan büyük olan ve P< ile başlayan satır bulundu. 1.Satır '" + currentLine.toUpperCase() + "'");
                                        //region Lengh Check Fix
                                        if (currentLine.length() != 44) {
                                            //44 olması için kendi ekleyeceğiz.
                                            int missingLettersCount = 44 - currentLine.length();
                                            currentLine = currentLine.substring(0, (currentLine.length() - 1)) + Strings.repeat("<", missingLettersCount) + currentLine.substring(currentLine.length() - 1);
                                        }
                                        //endregion

                                        capturedPossibleMrzLines.set(0, currentLine.toUpperCase());
                                        firstLineCaptured = true;

                                        Log.i(Logtag, "Eksik karakterler eklendikten sonra 1.Satır '" + currentLine.toUpperCase() + "'");

                                    } else if (currentLine.length() == 44 && ((currentLine.charAt(currentLine.length() - 3) == '<') || (currentLine.charAt(currentLine.length() - 3) == 'k') || (currentLine.charAt(currentLine.length() - 3) == '(') || (currentLine.charAt(currentLine.length() - 3) == '{')) && ((currentLine.charAt(currentLine.length() - 4) == '<') || (currentLine.charAt(currentLine.length() - 4) == 'k') || (currentLine.charAt(currentLine.length() - 4) == '(') || (currentLine.charAt(currentLine.length() - 4) == '{')) && ((currentLine.charAt(currentLine.length() - 5) == '<') || (currentLine.charAt(currentLine.length() - 5) == 'k') || (currentLine.charAt(currentLine.length() - 5) == '(') || (currentLine.charAt(currentLine.length() - 5) == '{')) && Character.isDigit(currentLine.charAt(currentLine.length() - 1)) && Character.isDigit(currentLine.charAt(currentLine.length() - 2))) {
                                        // A second line must be exactly 44 characters, with each
                                        // of the third, fourth and fifth characters from the end
                                        // being '<', 'k', '(' or '{', and with the last two
                                        // characters being digits. For example, a line ending in
                                        // "<<<06" passes.
                                        Log.i(Logtag, "Length i 44 olan sondan ikinci karakteri <,k,( veya { olan ve sonu rakam ile biten satır bulundu. 2.Satır '" + currentLine.toUpperCase() + "'");
                                        capturedPossibleMrzLines.set(1, currentLine.toUpperCase());
                                        secondLineCaptured = true;

                                    }

                                    // Waits for both lines within this result before attempting a
                                    // parse.
                                    if (!firstLineCaptured || !secondLineCaptured) {
                                        Log.i(Logtag, "Satırlar okumadı.");
                                        continue;

                                    }
                                    Log.i(Logtag, "2 Satırda okundu.");
                                    // The issuing state comes from the stored first line.
                                    MrzIssueState issueState = UniversalMrzTd3Parser.parseIssuingState(capturedPossibleMrzLines.get(0));
                                    try {
                                        StringBuilder checkedText = new StringBuilder();
                                        checkedText.setLength(0);
                                        checkedText.append(capturedPossibleMrzLines.get(0));
                                        checkedText.append(capturedPossibleMrzLines.get(1));

                                        // Starts from the raw concatenation, so states not listed
                                        // in the switch are parsed without any repair in this
                                        // path.
                                        String newStr = checkedText.toString();

                                        switch (issueState) {
                                            case ALGERIENNE:
                                                newStr = AlgerienneTd3FormatParser.FixMrzString(checkedText.toString());
                                                break;
                                            case BULGARIAN:
                                                newStr = BulgarianTd3FormatParser.FixMrzString(checkedText.toString());
                                                break;
                                            case COLOMBIA:
                                                newStr = ColombianTd3FormatParser.FixMrzString(checkedText.toString());
                                                break;
                                            case GEORGIA:
                                                newStr = GeorgianTd3FormatParser.FixMrzString(checkedText.toString());
                                                break;
                                            case GERMANY:
                                                newStr = GermanTd3FormatParser.FixMrzString(checkedText.toString());
                                                break;
                                            case MEXICO:
                                                newStr = MexicanTd3FormatParser.FixMrzString(checkedText.toString());
                                                break;
                                            case SOMALIAN:
                                                newStr = SomalianTd3FormatParser.FixMrzString(checkedText.toString());
                                                break;
                                            case RUS:
                                                newStr = RussianTd3FormatParser.FixMrzString(checkedText.toString());
                                                break;
                                            case TURKEY:
                                                newStr = TurkishTd3FormatParser.FixMrzString(checkedText.toString());
                                                break;
                                            case UAE:
                                                newStr = UAETd3FormatParser.FixMrzString(checkedText.toString());
                                                break;
                                            case UZBEK:
                                                newStr = UzbekTd3FormatParser.FixMrzString(checkedText.toString());
                                                break;
                                            default:
                                                break;
                                        }

                                        Log.i(Logtag, "Düzeltme sonrası MrzString : '" + newStr + "'");
                                        StringBuilder insertedNewStr = new StringBuilder(newStr);
                                        insertedNewStr.insert(44, '\n');
                                        // Throws for strings shorter than 44 characters or for an
                                        // invalid zone; the catch below then skips this pair.
                                        UniversalMrzTd3Parser.parse(insertedNewStr.toString());

                                        // The slot is written before index moves; the increment
                                        // happens after the catch, so it is still reached only on
                                        // a successful parse.
                                        last3MrzString.set(index, newStr);
                                    } catch (Exception exceptionOnLineLengthCheck) {
                                        //Sum of these 2 lines are not valid mrz string.
                                        Log.e(Logtag, "Sum of these 2 lines are not valid mrz string.");
                                        continue;
                                    }

                                    //Sum of these 2 lines are valid mrz string.
                                    Log.i(Logtag, "Sum of these 2 lines are valid mrz string.");
                                    // Advancing here has the same effect as in the Google branch:
                                    // successive successful parses alternate between the two
                                    // slots.
                                    index++;
                                    //serinin ilk elemanına set etmek için
                                    if (index == 2)
                                        index = 0;

                                    //region CheckLastStrings
                                    Log.i(Logtag, "Son 2 checked mrz string in aynı olup olmadığı kotrol ediliyor.");
                                    Log.i(Logtag, "1. Checked Mrz String . '" + last3MrzString.get(0) + "'");
                                    Log.i(Logtag, "2. Checked Mrz String . '" + last3MrzString.get(1) + "'");
                                    // Only two equal consecutive parses are passed on to
                                    // verification.
                                    if (!last3MrzString.get(0).equals(last3MrzString.get(1)))
                                        continue;

                                    // Both slots are equal, so either one could be used.
                                    String checkedMrzString = last3MrzString.get(0);

                                    Log.i(Logtag, "Son 2 checked mrz string aynı!");
                                    //endregion

                                    //region VerifyMrzString
                                    Log.i(Logtag, "mrzstring verify ediliyor . '" + checkedMrzString + "'");

                                    // Failure is reported on the UI thread and this result ends.
                                    // work stays true, so scanning continues.
                                    if (!verifyMrzString(checkedMrzString, issueState)) {
                                        //mrzstring verify edilemedi. Failed eventi çağırılıyor.
                                        Log.i(Logtag, "mrzstring verify edilemedi. Failed eventi çağırılıyor. . '" + checkedMrzString + "'");
                                        ownerActivity.runOnUiThread(() -> {
                                            if (scan_FailedListener != null) {
                                                scan_FailedListener.onScanResult_FailedCallback();
                                            }
                                        });
                                        return;

                                    }

                                    // Builds the two-line form delivered to the success listener.
                                    StringBuilder newMrzString = new StringBuilder(checkedMrzString);
                                    newMrzString.insert(44, '\n');
                                    //endregion

                                    Log.i(Logtag, "Success!!!!");
                                    // The work check prevents a second success callback if another
                                    // thread has already finished.
                                    if (work && scan_SuccessListener != null) {
                                        ownerActivity.runOnUiThread(() -> {
                                            if (scan_SuccessListener != null) {
                                                // A copy is passed so the listener is not affected
                                                // when the next frame replaces the field.
                                                scan_SuccessListener.onScanResult_SuccessCallback(newMrzString.toString(), originalBitmap.copy(originalBitmap.getConfig(), true));
                                            }
                                        });
                                    }

                                    // Stops later frames and any other pending results.
                                    work = false;
                                    return;

                                }

                            }
                        } catch (Exception e) {
                            // Unexpected exceptions abandon the rest of this result.
                            Log.e(Logtag, "onSuccess exception");
                        } finally {
                            // Releases the frame whether the scan succeeded, failed or threw.
                            imageProxy.close();
                        }
                    }
                }.start();

            }).addOnFailureListener(e -> {
                // A recognition failure only closes the proxy; the next frame is processed
                // normally.
                Log.e(Logtag, "addOnFailureListener onFailure Exception : '" + e.getMessage() + "'");
                imageProxy.close();
            });
        }

    }

    /**
     * CameraView entry point. It differs from analyze in several ways: it does not rotate, it
     * downscales before recognition, it scans inside the recognition callback instead of a new
     * thread, and it uses isAlreadyWorking to keep at most one recognition request open. Line
     * parsing only starts after highlightCount reaches higlightLimit.
     */
    @Override
    public void process(@NonNull Frame frame) {
        // Only NV21 frames backed by byte arrays can be wrapped in YuvImage below; anything else
        // is skipped before the frame counter moves.
        if (frame.getFormat() != ImageFormat.NV21 || frame.getDataClass() != byte[].class) {
            Log.e(Logtag, "Not processing this frame. Either imageFormat is not NV21 or frame's dataClass is not byte array");
            return;
        }

        Log.i(Logtag, "New frame received.");

        // Shares frameCount with analyze, so the mask is hidden after three frames from either
        // path combined.
        if (frameCount == 0 || frameCount == 1)
            frameCount++;
        else if (frameCount == 2) {
            frameCount++;
            ownerActivity.runOnUiThread(() -> {
                Log.i(Logtag, "analyze -> FrameCount reached to 2. Setting BlackMaskView visibility to Gone");
                blackMaskView.setVisibility(View.GONE);
            });
        }

        // CameraView frames have no proxy to close, so a plain return is enough.
        if (!work) {
            Log.i(Logtag, "Work false! Skipping this frame.");
            return;
        }

        // Recognition is asynchronous; without this gate every frame would start a new request
        // while earlier ones were still running.
        if (isAlreadyWorking) {
            Log.i(Logtag, "Already working. Skipping this frame.");
            return;
        }

        // Cleared again only in the recognition callbacks, which run on every success and every
        // failure.
        isAlreadyWorking = true;

        // NV21 bytes are compressed to an in-memory JPEG at quality 100 and then decoded, giving a
        // Bitmap that the recognizers accept.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        YuvImage yuvImage = new YuvImage((byte[]) frame.getData(), ImageFormat.NV21, frame.getSize().getWidth(), frame.getSize().getHeight(), null);
        yuvImage.compressToJpeg(new Rect(0, 0, frame.getSize().getWidth(), frame.getSize().getHeight()), 100, out);
        byte[] imageBytes = out.toByteArray();

        bitmapToProcess = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        // Re-copied as a mutable RGB_565 bitmap; the copies made later keep this configuration.
        bitmapToProcess = bitmapToProcess.copy(Bitmap.Config.RGB_565, true);

        // Taken before the downscale, so the success listener receives the image at its decoded
        // size.
        originalBitmap = bitmapToProcess.copy(bitmapToProcess.getConfig(), true);
        // The result of downscaling with a limit of 400 becomes bitmapToProcess, which both
        // recognition and highlighting use from here on.
        bitmapToProcess = Imaging.downscaleToMaxAllowedDimension(bitmapToProcess, 400);
        if (ml_kit_version == ML_KIT_Version.Google) {
            Log.i(Logtag, "Using Google ML Kit for text processing.");
            // Rotation 0 is passed; this path applies no rotation to the frame.
            InputImage image = InputImage.fromBitmap(bitmapToProcess, 0);
            TextRecognizer textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);

            textRecognizer.process(image)
                    .addOnSuccessListener(text -> {
                        // All scanning happens directly in this callback, wrapped so that the
                        // finally block always clears isAlreadyWorking.
                        try {
                            if (!work) {
                                Log.i(Logtag, "onSuccess -> Work false. Skipping this result.");
                                return;
                            }

                            // This path clears the view overlay, whereas analyze clears the
                            // surface overlay.
                            viewOverlay.clear();
                            //Highlighting text
                            IsCanHighlight_Google_Result result = Helpers.IsCanHighlight_Google(text.getTextBlocks());
                            if (result.IsCanHighlight) {
                                HighlightText(bitmapToProcess.copy(bitmapToProcess.getConfig(), bitmapToProcess.isMutable()), result.HighlightBoundingBox, cameraHardwareLevel, surfaceOverlay, viewOverlay, camera1_preview_view.getWidth(), camera1_preview_view.getHeight());
                                // Consecutive highlightable frames raise the count, and any frame
                                // without one drops it to 0. For example, yes, yes, no, yes leaves
                                // it at 1, while three yeses in a row reach the limit.
                                highlightCount++;
                            }
                            else{
                                highlightCount=0;
                            }
                            Log.i(Logtag, "highlightCount:" + highlightCount+" higlightLimit:"+higlightLimit);
                            // Lines are examined only after enough consecutive highlightable
                            // frames, which keeps parse attempts to steady views of the zone.
                            if(highlightCount>= higlightLimit) {
                                List<Text.TextBlock> blocks = text.getTextBlocks();
                                for (Text.TextBlock block : blocks) {
                                    List<Text.Line> lines = block.getLines();
                                    for (Text.Line line : lines) {
                                        String currentLine = line.getText();
                                        // String.replace with a literal space removes all spaces,
                                        // the same effect as the replaceAll calls in the other
                                        // paths.
                                        currentLine = currentLine.replace(" ", "");
                                        Log.i(Logtag, "line:" + line.getText() + " linelength:" + line.getText().length());

                                        // Lines longer than 44 characters are ignored as
                                        // candidates.
                                        if (currentLine.length() > 44)
                                            continue;

                                        // A "P<" line becomes the first line, padded with '<'
                                        // before its last character up to 44. For example, 41
                                        // characters become 40, plus "<<<", plus the last
                                        // character.
                                        if (currentLine.startsWith("P<")) {
                                            if (currentLine.length() < 44) {
                                                // Pad the line with '<' before its last character up to 44 characters
                                                int missingLettersCount = 44 - currentLine.length();
                                                currentLine = currentLine.substring(0, (currentLine.length() - 1)) + Strings.repeat("<", missingLettersCount) + currentLine.substring(currentLine.length() - 1);
                                            }

                                            capturedPossibleMrzLines.set(0, currentLine.toUpperCase());
                                            firstLineCaptured = true;

                                        } else if ((currentLine.charAt(currentLine.length() - 3) == '<' || currentLine.charAt(currentLine.length() - 3) == 'k' || currentLine.charAt(currentLine.length() - 3) == '«') && (currentLine.charAt(currentLine.length() - 4) == '<' || currentLine.charAt(currentLine.length() - 4) == 'k' || currentLine.charAt(currentLine.length() - 4) == '«') && (currentLine.charAt(currentLine.length() - 5) == '<' || currentLine.charAt(currentLine.length() - 5) == 'k' || currentLine.charAt(currentLine.length() - 5) == '«')) {
                                            // The second-line test here checks only that each of
                                            // the third, fourth and fifth characters from the end
                                            // is '<', 'k' or '«'. No length or digit test is made,
                                            // unlike the Huawei branches.
                                            capturedPossibleMrzLines.set(1, currentLine.toUpperCase());
                                            secondLineCaptured = true;
                                        }

                                        // Attempts a concatenation only when both candidate lines
                                        // are flagged.
                                        if (!firstLineCaptured || !secondLineCaptured)
                                            continue;

                                        Log.i(Logtag, "Length i 44 olan ve P< ile başlayan satırın ardından 1 tane daha 44 karakterli satır bulundu.");
                                        // The issuing state from the first line picks the fixer
                                        // here and the verifier later.
                                        MrzIssueState issueState = UniversalMrzTd3Parser.parseIssuingState(capturedPossibleMrzLines.get(0));
                                        try {
                                            StringBuilder checkedText = new StringBuilder();
                                            checkedText.setLength(0);
                                            checkedText.append(capturedPossibleMrzLines.get(0));
                                            checkedText.append(capturedPossibleMrzLines.get(1));

                                            // States without a case in the switch keep the
                                            // unmodified concatenation.
                                            String newStr = checkedText.toString();
                                            switch (issueState) {
                                                case ALGERIENNE:
                                                    newStr = AlgerienneTd3FormatParser.FixMrzString(checkedText.toString());
                                                    break;
                                                case BULGARIAN:
                                                    newStr = BulgarianTd3FormatParser.FixMrzString(checkedText.toString());
                                                    break;
                                                case COLOMBIA:
                                                    newStr = ColombianTd3FormatParser.FixMrzString(checkedText.toString());
                                                    break;
                                                case GEORGIA:
                                                    newStr = GeorgianTd3FormatParser.FixMrzString(checkedText.toString());
                                                    break;
                                                case GERMANY:
                                                    newStr = GermanTd3FormatParser.FixMrzString(checkedText.toString());
                                                    break;
                                                case MEXICO:
                                                    newStr = MexicanTd3FormatParser.FixMrzString(checkedText.toString());
                                                    break;
                                                case SOMALIAN:
                                                    newStr = SomalianTd3FormatParser.FixMrzString(checkedText.toString());
                                                    break;
                                                case RUS:
                                                    newStr = RussianTd3FormatParser.FixMrzString(checkedText.toString());
                                                    break;
                                                case TURKEY:
                                                    newStr = TurkishTd3FormatParser.FixMrzString(checkedText.toString());
                                                    break;
                                                case UAE:
                                                    newStr = UAETd3FormatParser.FixMrzString(checkedText.toString());
                                                    break;
                                                case UZBEK:
                                                    newStr = UzbekTd3FormatParser.FixMrzString(checkedText.toString());
                                                    break;
                                                default:
                                                    break;
                                            }

                                            Log.i(Logtag, "Düzeltme sonrası MrzString : '" + newStr + "'");
                                            StringBuilder insertedNewStr = new StringBuilder(newStr);
                                            insertedNewStr.insert(44, '\n');
                                            // Throws on a string shorter than 44 characters or an
                                            // invalid zone; the catch skips this pair and leaves
                                            // last3MrzString unchanged.
                                            UniversalMrzTd3Parser.parse(insertedNewStr.toString());

                                            //region LastCheckedMRZ
                                            last3MrzString.set(index, newStr);
                                            // Reached only after a successful parse; the wrap
                                            // check below keeps index at 0 or 1.
                                            index++;
                                            //endregion
                                        } catch (Exception exceptionOnLineLengthCheck) {
                                            //Sum of these 2 lines are not valid mrz string.
                                            Log.e(Logtag, "Sum of these 2 lines are not valid mrz string.");
                                            // Tries the following lines of this result.
                                            continue;
                                        }

                                        //Sum of these 2 lines are valid mrz string.
                                        Log.i(Logtag, "Sum of these 2 lines are valid mrz string.");

                                        //serinin ilk elemanına set etmek için
                                        if (index == 2)
                                            index = 0;

                                        //region CheckLastStrings
                                        Log.i(Logtag, "Son 2 checked mrz string in aynı olup olmadığı kotrol ediliyor.");
                                        Log.i(Logtag, "1. Checked Mrz String . '" + last3MrzString.get(0) + "'");
                                        Log.i(Logtag, "2. Checked Mrz String . '" + last3MrzString.get(1) + "'");
                                        // The parsed string must match the previous successful
                                        // parse before it is verified.
                                        if (!last3MrzString.get(0).equals(last3MrzString.get(1)))
                                            continue;

                                        // Both slots are equal, so slot 0 is returned.
                                        String checkedMrzString = last3MrzString.get(0);

                                        Log.i(Logtag, "Son 2 checked mrz string aynı!");
                                        //endregion

                                        //region VerifyMrzString
                                        Log.i(Logtag, "mrzstring verify ediliyor . '" + checkedMrzString + "'");

                                        // Failure is reported on the UI thread and the callback
                                        // returns. The finally block clears isAlreadyWorking, and
                                        // work stays true.
                                        if (!verifyMrzString(checkedMrzString, issueState)) {
                                            Log.i(Logtag, "mrzstring verify edilemedi. Failed eventi çağırılıyor. . '" + checkedMrzString + "'");
                                            ownerActivity.runOnUiThread(() -> {
                                                if (scan_FailedListener != null) {
                                                    scan_FailedListener.onScanResult_FailedCallback();
                                                }
                                            });
                                            return;

                                        }

                                        // Produces the two-line form for the listener.
                                        StringBuilder newMrzString = new StringBuilder(checkedMrzString);
                                        newMrzString.insert(44, '\n');
                                        //endregion

                                        Log.i(Logtag, "Success!!!!");
                                        // Only schedules the callback while work is still true;
                                        // the listener null check happens inside the lambda.
                                        if (work)
                                            ownerActivity.runOnUiThread(() -> {
                                                if (scan_SuccessListener != null) {
                                                    // Hands over a copy of the pre-downscale frame,
                                                    // since the field is overwritten by later frames.
                                                    scan_SuccessListener.onScanResult_SuccessCallback(newMrzString.toString(), originalBitmap.copy(originalBitmap.getConfig(), true));
                                                }
                                            });

                                        // After this, process drops every new frame at the work
                                        // check.
                                        work = false;
                                        return;

                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Unexpected exceptions end this result and are only logged.
                            Log.e(Logtag, "onSuccess exception : '" + e.getMessage() + "'");
                        } finally {
                            // Runs after every return in this callback, so the next CameraView
                            // frame can start a request.
                            isAlreadyWorking = false;
                        }
                    })
                    .addOnFailureListener(e -> {
                        // A failed request also clears the gate; otherwise process would skip
                        // every later frame.
                        Log.e(Logtag, "addOnFailureListener Exception : '" + e.getMessage() + "'");

                        isAlreadyWorking = false;
                    });
        } else if (ml_kit_version == ML_KIT_Version.HUAWEI) {
            // Same structure as the Google branch of process, using the shared Huawei analyzer.
            Log.i(Logtag, "Using Huawei ML Kit for text processing.");

            // Built from the downscaled bitmap, so the returned borders refer to bitmapToProcess
            // coordinates.
            MLFrame mlFrame = MLFrame.fromBitmap(bitmapToProcess);

            Task<MLText> task = huawei_MLTextAnalyzer.asyncAnalyseFrame(mlFrame);
            // The whole callback is wrapped so isAlreadyWorking is cleared on every exit.
            task.addOnSuccessListener(text -> {
                try {
                    if (!work) {
                        Log.i(Logtag, "onSuccess -> Work false. Skipping this result.");
                        return;
                    }


                    // Clears the previous highlight from the view overlay.
                    viewOverlay.clear();
                    //Highlighting text
                    List<MLText.Block> blocks = text.getBlocks();
                    // The helper returns whether to highlight and where, based on the same block
                    // list that is scanned below.
                    IsCanHighlight_Huawei_Result result = Helpers.IsCanHighlight_Huawei(blocks);
                    if (result.IsCanHighlight) {
                        HighlightText(bitmapToProcess.copy(bitmapToProcess.getConfig(), bitmapToProcess.isMutable()), result.HighlightBoundingBox, cameraHardwareLevel, surfaceOverlay, viewOverlay, camera1_preview_view.getWidth(), camera1_preview_view.getHeight());
                        // Counts consecutive frames with a highlightable region; a frame without
                        // one resets the count to 0.
                        highlightCount++;
                    }
                    else{
                        highlightCount=0;
                    }

                    Log.i(Logtag, "highlightCount:" + highlightCount+" higlightLimit:"+higlightLimit);
                    // Line scanning starts only once three consecutive frames have had a
                    // highlightable region.
                    if(highlightCount>= higlightLimit) {
                        Log.i(Logtag, "Success!!!!");
                        for (MLText.Block block : blocks) {
                            List<MLText.TextLine> lines = block.getContents();
                            for (MLText.TextLine line : lines) {
                                // Spaces are removed before the length and prefix tests.
                                String currentLine = line.getStringValue();
                                currentLine = currentLine.replaceAll(" ", "");
                                Log.i(Logtag, "line:" + line.getStringValue() + " linelength:" + line.getStringValue().length());

                                // A first line here needs at least 30 characters and the "P<"
                                // prefix. For example, a 30-character line is padded to 44 with
                                // fourteen '<' inserted before its last character.
                                if (currentLine.length() >= 30 && currentLine.startsWith("P<")) {
                                    Log.i(Logtag, "Length i 40 dan büyük olan ve P< ile başlayan satır bulundu. 1.Satır '" + currentLine.toUpperCase() + "'");
                                    //region Lengh Check Fix
                                    if (currentLine.length() != 44) {
                                        int missingLettersCount = 44 - currentLine.length();
                                        currentLine = currentLine.substring(0, (currentLine.length() - 1)) + Strings.repeat("<", missingLettersCount) + currentLine.substring(currentLine.length() - 1);
                                    }
                                    //endregion

                                    capturedPossibleMrzLines.set(0, currentLine.toUpperCase());
                                    firstLineCaptured = true;

                                    Log.i(Logtag, "Eksik karakterler eklendikten sonra 1.Satır '" + currentLine.toUpperCase() + "'");

                                } else if (currentLine.length() == 44 && ((currentLine.charAt(currentLine.length() - 3) == '<') || (currentLine.charAt(currentLine.length() - 3) == 'k') || (currentLine.charAt(currentLine.length() - 3) == '(') || (currentLine.charAt(currentLine.length() - 3) == '{')) && ((currentLine.charAt(currentLine.length() - 4) == '<') || (currentLine.charAt(currentLine.length() - 4) == 'k') || (currentLine.charAt(currentLine.length() - 4) == '(') || (currentLine.charAt(currentLine.length() - 4) == '{')) && ((currentLine.charAt(currentLine.length() - 5) == '<') || (currentLine.charAt(currentLine.length() - 5) == 'k') || (currentLine.charAt(currentLine.length() - 5) == '(') || (currentLine.charAt(currentLine.length() - 5) == '{')) && Character.isDigit(currentLine.charAt(currentLine.length() - 1)) && Character.isDigit(currentLine.charAt(currentLine.length() - 2))) {
                                    // The same second-line rule as the Huawei branch of analyze:
                                    // exactly 44 characters, filler-like characters at positions
                                    // three to five from the end, and two final digits.
                                    Log.i(Logtag, "Length i 44 olan sondan ikinci karakteri <,k,( veya { olan ve sonu rakam ile biten satır bulundu. 2.Satır '" + currentLine.toUpperCase() + "'");
                                    capturedPossibleMrzLines.set(1, currentLine.toUpperCase());
                                    secondLineCaptured = true;

                                }

                                // Waits until both a first and a second line have been captured.
                                if (!firstLineCaptured || !secondLineCaptured)
                                    continue;

                                Log.i(Logtag, "2 Satırda okundu.");
                                // The issuing state chooses the fixer and, later, the verifier.
                                MrzIssueState issueState = UniversalMrzTd3Parser.parseIssuingState(capturedPossibleMrzLines.get(0));
                                try {
                                    StringBuilder checkedText = new StringBuilder();
                                    checkedText.setLength(0);
                                    checkedText.append(capturedPossibleMrzLines.get(0));
                                    checkedText.append(capturedPossibleMrzLines.get(1));

                                    // States without a case in the switch are parsed as the raw
                                    // concatenation.
                                    String newStr = checkedText.toString();
                                    switch (issueState) {
                                        case ALGERIENNE:
                                            newStr = AlgerienneTd3FormatParser.FixMrzString(checkedText.toString());
                                            break;
                                        case BULGARIAN:
                                            newStr = BulgarianTd3FormatParser.FixMrzString(checkedText.toString());
                                            break;
                                        case COLOMBIA:
                                            newStr = ColombianTd3FormatParser.FixMrzString(checkedText.toString());
                                            break;
                                        case GEORGIA:
                                            newStr = GeorgianTd3FormatParser.FixMrzString(checkedText.toString());
                                            break;
                                        case GERMANY:
                                            newStr = GermanTd3FormatParser.FixMrzString(checkedText.toString());
                                            break;
                                        case MEXICO:
                                            newStr = MexicanTd3FormatParser.FixMrzString(checkedText.toString());
                                            break;
                                        case SOMALIAN:
                                            newStr = SomalianTd3FormatParser.FixMrzString(checkedText.toString());
                                            break;
                                        case RUS:
                                            newStr = RussianTd3FormatParser.FixMrzString(checkedText.toString());
                                            break;
                                        case TURKEY:
                                            newStr = TurkishTd3FormatParser.FixMrzString(checkedText.toString());
                                            break;
                                        case UAE:
                                            newStr = UAETd3FormatParser.FixMrzString(checkedText.toString());
                                            break;
                                        case UZBEK:
                                            newStr = UzbekTd3FormatParser.FixMrzString(checkedText.toString());
                                            break;
                                        default:
                                            break;
                                    }

                                    Log.i(Logtag, "Düzeltme sonrası MrzString : '" + newStr + "'");
                                    StringBuilder insertedNewStr = new StringBuilder(newStr);
                                    insertedNewStr.insert(44, '\n');
                                    // Throws on a short string or an invalid zone, sending control
                                    // to the catch, which skips this pair.
                                    UniversalMrzTd3Parser.parse(insertedNewStr.toString());

                                    // Stores the parsed string at the current slot; index moves
                                    // only after the catch has been passed.
                                    last3MrzString.set(index, newStr);
                                } catch (Exception exceptionOnLineLengthCheck) {
                                    //Sum of these 2 lines are not valid mrz string.
                                    Log.e(Logtag, "Sum of these 2 lines are not valid mrz string.");
                                    continue;
                                }

                                //Sum of these 2 lines are valid mrz string.
                                Log.i(Logtag, "Sum of these 2 lines are valid mrz string.");

                                //serinin ilk elemanına set etmek için
                                index++;
                                // Wraps the slot index so writes keep alternating between the two
                                // entries.
                                if (index == 2)
                                    index = 0;

                                //region CheckLastStrings
                                Log.i(Logtag, "Son 2 checked mrz string in aynı olup olmadığı kotrol ediliyor.");
                                Log.i(Logtag, "1. Checked Mrz String . '" + last3MrzString.get(0) + "'");
                                Log.i(Logtag, "2. Checked Mrz String . '" + last3MrzString.get(1) + "'");
                                // Continues scanning unless the two most recent successful parses
                                // are identical.
                                if (!last3MrzString.get(0).equals(last3MrzString.get(1)))
                                    continue;

                                String checkedMrzString = last3MrzString.get(0);

                                Log.i(Logtag, "Son 2 checked mrz string aynı!");
                                //endregion

                                //region VerifyMrzString
                                Log.i(Logtag, "mrzstring verify ediliyor . '" + checkedMrzString + "'");

                                // Reports failure on the UI thread and ends this callback, which
                                // clears isAlreadyWorking in the finally block.
                                if (!verifyMrzString(checkedMrzString, issueState)) {
                                    Log.i(Logtag, "mrzstring verify edilemedi. Failed eventi çağırılıyor. . '" + checkedMrzString + "'");
                                    ownerActivity.runOnUiThread(() -> {
                                        if (scan_FailedListener != null) {
                                            scan_FailedListener.onScanResult_FailedCallback();
                                        }
                                    });
                                    return;

                                }

                                // Builds the two-line string delivered to the listener.
                                StringBuilder newMrzString = new StringBuilder(checkedMrzString);
                                newMrzString.insert(44, '\n');
                                //endregion

                                Log.i(Logtag, "Success!!!!");
                                // Guards against a second callback if work was already cleared.
                                if (work)
                                    ownerActivity.runOnUiThread(() -> {
                                        if (scan_SuccessListener != null) {
                                            scan_SuccessListener.onScanResult_SuccessCallback(newMrzString.toString(), originalBitmap.copy(originalBitmap.getConfig(), true));
                                        }
                                    });

                                // Stops further frames from being processed in either entry point.
                                work = false;
                                return;

                            }

                        }
                    }
                } catch (Exception e) {
                    // Any unexpected exception abandons this result.
                    Log.e(Logtag, "onSuccess exception");
                } finally {
                    // Always reopens the gate for the next CameraView frame.
                    isAlreadyWorking = false;
                }
            }).addOnFailureListener(e -> {
                Log.e(Logtag, "addOnFailureListener onFailure Exception : '" + e.getMessage() + "'");
                // A failed Huawei request also reopens the gate.
                isAlreadyWorking = false;
            });
        }
    }

    /**
     * Verifies the MRZ string with the parser matching the issuing state, falling back to the universal parser.
     */
    private static boolean verifyMrzString(String mrzString, MrzIssueState issueState) {
        // The cases cover the same eleven states that have fixers in analyze and process, so a
        // string repaired by one state's parser is checked by that same parser. Every other state
        // goes to the universal format check.
        switch (issueState) {
            case COLOMBIA:
                return ColombianTd3FormatParser.VerifyMrzFormat(mrzString);
            case GEORGIA:
                return GeorgianTd3FormatParser.VerifyMrzFormat(mrzString);
            case MEXICO:
                return MexicanTd3FormatParser.VerifyMrzFormat(mrzString);
            case TURKEY:
                return TurkishTd3FormatParser.VerifyMrzFormat(mrzString);
            case ALGERIENNE:
                return AlgerienneTd3FormatParser.VerifyMrzFormat(mrzString);
            case BULGARIAN:
                return BulgarianTd3FormatParser.VerifyMrzFormat(mrzString);
            case UAE:
                return UAETd3FormatParser.VerifyMrzFormat(mrzString);
            case UZBEK:
                return UzbekTd3FormatParser.VerifyMrzFormat(mrzString);
            case SOMALIAN:
                return SomalianTd3FormatParser.VerifyMrzFormat(mrzString);
            case GERMANY:
                return GermanTd3FormatParser.VerifyMrzFormat(mrzString);
            case RUS:
                return RussianTd3FormatParser.VerifyMrzFormat(mrzString);
            default:
                return UniversalMrzTd3Parser.verifyMrzFormat(mrzString);
        }
    }

    /**
     * Reports 1280 by 720 to CameraX as this analyzer's default target resolution for
     * ImageAnalysis frames.
     */
    @NonNull
    @Override
    public Size getDefaultTargetResolution() {
        return new Size(1280, 720);
    }

    /**
     * Stops the Huawei analyzer built in the constructor. The IOException that stop() can throw is
     * logged, and nothing else is released.
     */
    public void ReleaseResources() {
        Log.i(Logtag, "ReleaseResources is called.");
        // Only the Huawei version owns a long-lived analyzer here.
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
     * Builds a green mask of the text inside boundingBox and adds it to the active overlay on a
     * new thread, so the caller returns at once. The parameter originalBitmap shadows the field of
     * the same name; inside this method it is the copy passed in by the caller.
     */
    public void HighlightText(Bitmap originalBitmap, Rect boundingBox, Camera.CameraHardwareLevel cameraHardwareLevel, BaseSurface surfaceOverlay, GraphicOverlay viewOverlay, int previewWidth, int previewHeight) {
        try {

            // Image processing runs off the calling thread, and each call starts its own thread.
            Thread thread = new Thread(() -> {
                try {
                    // Take cropped bitmap using positions
                    Bitmap bitmap = Imaging.CropBitmap(originalBitmap, boundingBox);
                    // Adaptive thresholding turns the crop into black and white, separating the
                    // characters from the background.
                    Bitmap mrzBitmap = Imaging.ConvertBlackAndWhite_AdaptiveThresholding(bitmap);
                    // Recolors black pixels to green, and the next step makes every non-green
                    // pixel transparent, leaving only the glyph shapes.
                    Bitmap mrzGreenBitmap = Imaging.changeColor(mrzBitmap, Color.BLACK, Color.GREEN, 1);
                    mrzGreenBitmap = Imaging.replaceColorWithTransparentExceptGreen(mrzGreenBitmap);

                    // Pastes the green glyphs onto a blank ARGB_8888 bitmap the size of the frame,
                    // at the box's left and top, so the mask keeps its position in the frame.
                    Bitmap transparentBitmap = Imaging.mergeBitmaps(Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888), mrzGreenBitmap, boundingBox.left, boundingBox.top);
                    // Crops about the centre (0.5, 0.5), passing previewHeight before
                    // previewWidth; the result is then rotated by 90 degrees, which swaps a
                    // bitmap's width and height.
                    Bitmap resizedBitmap = Imaging.crop(transparentBitmap, previewHeight, previewWidth, 0.5f, 0.5f);
                    Bitmap finalBitmap = Imaging.rotateBitmap(resizedBitmap, 90);

                    // Skips drawing once a success has cleared work, so no new highlight appears
                    // after the result is delivered.
                    if (work) {
                        // UpToDate hardware draws into the surface overlay; any other level uses
                        // the view overlay.
                        if (cameraHardwareLevel == Camera.CameraHardwareLevel.UpToDate)
                            surfaceOverlay.add(new Surface_ImageGraphic(finalBitmap));
                        else {
                            viewOverlay.add(new View_ImageGraphic(viewOverlay, finalBitmap));
                            // postInvalidate can be called from this non-UI thread and schedules a
                            // redraw of the view overlay.
                            viewOverlay.postInvalidate();
                        }
                    }
                } catch (Exception ex) {
                }
            });
            // Any exception inside the thread is caught and dropped, so a failed highlight leaves
            // the overlay as it was.
            thread.start();
        } catch (Exception e) {
        }
    }

    /**
     * Called on the UI thread with the verified MRZ string and a copy of the scanned image.
     */
    public interface Scan_SuccessListener {
        /**
         * scannedmrzString is the 89-character two-line form with a newline at index 44.
         * scannedImage is a fresh copy of the frame bitmap.
         */
        void onScanResult_SuccessCallback(String scannedmrzString, Bitmap scannedImage);
    }

    /**
     * Notified on the UI thread when a stable MRZ string fails its state's verification. The
     * analyzer keeps scanning afterwards.
     */
    public interface Scan_FailedListener {
        /**
         * Carries no data; the rejected string appears only in the log.
         */
        void onScanResult_FailedCallback();
    }

}
