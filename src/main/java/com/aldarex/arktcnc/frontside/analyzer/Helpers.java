/*
 * Decides, from OCR lines given either as ML Kit Text blocks or HMS MLText blocks, whether a card
 * front is in view and where to highlight it. Each method first drops lines that are not level,
 * judged by corner-point deltas for ML Kit and by rotation angle for HMS, then strips spaces from
 * the rest. The presence checks need a header line, a line holding a dot and four digits, and an
 * 11-digit number passing CheckTcknFormat, found in any order, and return as soon as the third is
 * seen. The highlight checks need only the header, then return the union of every block's box.
 */
package com.aldarex.arktcnc.frontside.analyzer;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import com.aldarex.arktcnc.frontside.analyzer.structs.IsCanHighlight_Google_Result;
import com.aldarex.arktcnc.frontside.analyzer.structs.IsCanHighlight_Huawei_Result;
import com.aldarex.arktcnc.frontside.analyzer.structs.IsIdCardPresent_Result;
import com.google.mlkit.vision.text.Text;
import com.huawei.hms.mlsdk.text.MLText;

import java.util.List;
import java.util.regex.Pattern;

public class Helpers {
    public static String LogTag = "tckkFrontHelper";

    /**
     * Checks an 11-character string against the digit rules below and returns false at the first
     * broken one; null or any other length fails at once. Worked case 12345678950: odd-position
     * digits 1+3+5+7+9=25, times 7 is 175, minus even-position digits 2+4+6+8=20 gives 155, so the
     * tenth digit must be 5; the first ten digits sum to 50, so the eleventh must be 0.
     */
    private static boolean CheckTcknFormat(String tckn) {
        Log.i(LogTag, "CheckTcknFormat -> Checking possible tckn : '" + tckn + "'");
        if (tckn == null || tckn.length() != 11) {
            Log.i(LogTag, "CheckTcknFormat -> Check failed. tckn is null or length is not 11");
            return false;
        }

        char[] dizi = tckn.toCharArray();
        int[] sayilar = new int[11];

        for (int i = 0; i < 11; i++) {
            int deger = dizi[i];
            // Subtracting 48, the code of '0', turns each digit character into its value; both
            // callers match eleven digits before calling, so every value here is 0 to 9.
            sayilar[i] = deger - 48;
        }

        if (sayilar[0] == 0) {
            Log.i(LogTag, "CheckTcknFormat -> Check failed. Invalid tckn! '" + tckn + "'");
            return false;
        }

        // The last digit must be even; an odd one fails before any sum is computed.
        if (sayilar[10] % 2 == 1) {
            Log.i(LogTag, "CheckTcknFormat -> Check failed. Invalid tckn! '" + tckn + "'");
            return false;
        }

        int tek = sayilar[0] + sayilar[2] + sayilar[4] + sayilar[6] + sayilar[8];
        int cift = sayilar[1] + sayilar[3] + sayilar[5] + sayilar[7];
        tek = tek * 7;
        int sonuc = tek - cift;
        // Adding 10 before the second remainder keeps the result in 0 to 9 when the difference is
        // negative, because Java's % keeps the dividend's sign: -3 becomes 7.
        sonuc = ((sonuc % 10) + 10) % 10;
        if (sonuc != sayilar[9]) {
            Log.i(LogTag, "CheckTcknFormat -> Check failed. Invalid tckn! '" + tckn + "'");
            return false;
        }

        sonuc = 0;
        for (int i = 0; i < 10; i++)
            sonuc += sayilar[i];

        String donus = Integer.toString(sonuc);
        // The last character of the sum's decimal text equals the sum modulo 10, and it must match
        // the eleventh digit.
        int sayi = Integer.parseInt(donus.substring(donus.length() - 1));
        if (sayi != sayilar[10]) {
            Log.i(LogTag, "CheckTcknFormat -> Check failed. Invalid tckn! '" + tckn + "'");
            return false;
        }

        Log.i(LogTag, "CheckTcknFormat -> Check success. Valid tckn! '" + tckn + "'");
        return true;
    }

    /**
     * Scans every line once and returns true with the first valid number as soon as header, date
     * and number have all been seen; if the lines run out first it returns false with an empty
     * string. A flag, once set, is never cleared, so a later line cannot replace the number.
     */
    public static IsIdCardPresent_Result IsIdCardPresent_Google(List<Text.TextBlock> texts) {
        // A dot followed by four digits anywhere in the line counts as the date; for example
        // 'AB.1234X' matches.
        Pattern pattern = Pattern.compile(".*\\.\\d\\d\\d\\d.*");
        // Used with matches(), so the whole space-stripped line must be exactly eleven ASCII
        // digits.
        Pattern p_tckn = Pattern.compile("\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d");
        boolean card_header_found = false;
        boolean card_date_found = false;
        boolean card_tckn_found = false;
        Log.i(LogTag, "***IsIdCardPresent_Google Started***");
        // This first pass only logs each line's text; nothing is decided here.
        for (Text.TextBlock line : texts) {
            for (Text.Line contents : line.getLines()) {
                Log.i(LogTag, contents.getText());
            }
        }

        String tckn = "";
        for (Text.TextBlock line : texts) {
            for (Text.Line contents : line.getLines()) {
                String text = contents.getText().replaceAll(" ", "");;

                // Check if this text block vertical or not
                Point[] points = contents.getCornerPoints();

                // Points 0 and 3, and points 1 and 2, must share x, and points 0 and 1, and points
                // 2 and 3, must share y, each within 10 units; for corners taken clockwise from
                // the top left this means an upright box, so tilted lines are ignored by all three
                // searches.
                if ((Math.abs(points[0].x - points[3].x) > 10) ||
                        (Math.abs(points[1].x - points[2].x) > 10) ||
                        (Math.abs(points[0].y - points[1].y) > 10) ||
                        (Math.abs(points[2].y - points[3].y) > 10)) {
                    Log.i(LogTag, "IsIdCardPresent_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                }

                if (!card_header_found) {
                    boolean header_word_exists = false;
                    boolean header_word_exists2 = false;

                    // Any text holding the letters N, F and S passes, so each spelled variant also
                    // meets the letter test; the second test works the same way with C, Z and N,
                    // and both must hold on the same line.
                    if (
                            text.toUpperCase().contains("NUFUS") ||
                                    text.toUpperCase().contains("NÜFUS") ||
                                    text.toUpperCase().contains("NÜFÜS") ||
                                    text.toUpperCase().contains("NUFÜS") ||
                                    text.toUpperCase().contains("NOFUS") ||
                                    (text.toUpperCase().contains("N") &&
                                            text.toUpperCase().contains("F") &&
                                            text.toUpperCase().contains("S")))
                        header_word_exists = true;

                    if (
                            text.toUpperCase().contains("CUZDANI") ||
                                    text.toUpperCase().contains("CUZDANİ") ||
                                    text.toUpperCase().contains("CÜZDANI") ||
                                    text.toUpperCase().contains("CÜZDANİ") ||
                                    (text.toUpperCase().contains("C") &&
                                            text.toUpperCase().contains("Z") &&
                                            text.toUpperCase().contains("N")))
                        header_word_exists2 = true;

                    if (header_word_exists && header_word_exists2) {
                        Log.i(LogTag, "IsIdCardPresent_Google -> Card header line found! '" + text + "'");
                        card_header_found = true;
                        if (card_date_found && card_tckn_found) {
                            Log.i(LogTag, "IsIdCardPresent_Google -> Returning success result tckn : '" + tckn + "'");
                            return new IsIdCardPresent_Result(true, tckn);
                        }
                    }
                }

                // A digit string that fails the checksum leaves the flag unset, so a later line
                // can still supply the number.
                if (!card_tckn_found && p_tckn.matcher(text).matches()) {
                    if (CheckTcknFormat(text)) {
                        Log.i(LogTag, "IsIdCardPresent_Google -> Tckn found! '" + text + "'");
                        card_tckn_found = true;
                        tckn = text;

                        if (card_header_found && card_date_found) {
                            Log.i(LogTag, "IsIdCardPresent_Google -> Returning success result tckn : '" + tckn + "'");
                            return new IsIdCardPresent_Result(true, tckn);
                        }
                    }
                }

                // Tested after the header and the number on the same line; a line made only of
                // digits cannot match, since it has no dot.
                if (!card_date_found && pattern.matcher(text).matches()) {
                    Log.i(LogTag, "IsIdCardPresent_Google -> Card date found! '" + text + "' 0");
                    card_date_found = true;
                    if (card_header_found && card_tckn_found) {
                        Log.i(LogTag, "IsIdCardPresent_Google -> Returning success result tckn : '" + tckn + "'");
                        return new IsIdCardPresent_Result(true, tckn);
                    }
                }
            }
        }

        Log.i(LogTag, "IsIdCardPresent_Google -> Returning failed result.");
        // On failure the number field is an empty string, even when a valid number was seen
        // without the other two parts.
        return new IsIdCardPresent_Result(false, "");
    }

    /**
     * Looks only for the header, with the same level-line and letter tests as the presence check,
     * and stops at the first line that passes; without a header it returns false with a null rect.
     */
    public static IsCanHighlight_Google_Result IsCanHighlight_Google(List<Text.TextBlock> texts) {

        boolean card_header_found = false;
        for (Text.TextBlock line : texts) {
            for (Text.Line contents : line.getLines()) {
                String text = contents.getText().replaceAll(" ", "");;

                Log.d("SERIF", text );

                // Check if this text block vertical or not
                Point[] points = contents.getCornerPoints();
                // The same four corner tests as the presence check, split into branches that each
                // skip the line.
                if (Math.abs(points[0].x - points[3].x) > 10) {
                    Log.i(LogTag, "IsCanHighlight_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                } else if (Math.abs(points[1].x - points[2].x) > 10) {
                    Log.i(LogTag, "IsCanHighlight_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                } else if (Math.abs(points[0].y - points[1].y) > 10) {
                    Log.i(LogTag, "IsCanHighlight_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                } else if (Math.abs(points[2].y - points[3].y) > 10) {
                    Log.i(LogTag, "IsCanHighlight_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                }

                boolean header_word_exists = false;
                boolean header_word_exists2 = false;

                if (
                        text.toUpperCase().contains("NUFUS") ||
                                text.toUpperCase().contains("NÜFUS") ||
                                text.toUpperCase().contains("NÜFÜS") ||
                                text.toUpperCase().contains("NUFÜS") ||
                                text.toUpperCase().contains("NOFUS") ||
                                (text.toUpperCase().contains("N") &&
                                        text.toUpperCase().contains("F") &&
                                        text.toUpperCase().contains("S")))
                    header_word_exists = true;

                if (
                        text.toUpperCase().contains("CUZDANI") ||
                                text.toUpperCase().contains("CUZDANİ") ||
                                text.toUpperCase().contains("CÜZDANI") ||
                                text.toUpperCase().contains("CÜZDANİ") ||
                                (text.toUpperCase().contains("C") &&
                                        text.toUpperCase().contains("Z") &&
                                        text.toUpperCase().contains("N")))
                    header_word_exists2 = true;

                // The inner break leaves only this block's lines; the check after the inner loop
                // then ends the outer loop too.
                if (header_word_exists && header_word_exists2) {
                    Log.i(LogTag, "IsCanHighlight_Google -> Header line found : '" + text + "'");
                    card_header_found = true;
                    break;
                }
            }

            if (card_header_found)
                break;
        }

        if (!card_header_found) {
            Log.i(LogTag, "IsCanHighlight_Google -> Header line not found.");
            return new IsCanHighlight_Google_Result(false, null);
        }

        // Left and top start at 999999 and right and bottom at 0, so the first box replaces them;
        // every block widens the union, level or not. Example: boxes (10,20,100,50) and
        // (5,60,90,80) give left 5, top 20, right 100, bottom 80; right and bottom can never end
        // below 0.
        Rect rect = new Rect(999999, 999999, 0, 0);
        for (Text.TextBlock line : texts) {
            Rect r = line.getBoundingBox();

            if (r.bottom > rect.bottom) {
                rect.bottom = r.bottom;
            }

            if (r.top < rect.top) {
                rect.top = r.top;
            }

            if (r.left < rect.left) {
                rect.left = r.left;
            }

            if (r.right > rect.right) {
                rect.right = r.right;
            }
        }

        Log.i(LogTag, "IsCanHighlight_Google -> Returning success result." + rect.top + "-" + rect.left + "-" + rect.bottom + "-" + rect.right);
        Log.i(LogTag, "IsCanHighlight_Google -> Returning success result.");
        return new IsCanHighlight_Google_Result(true, rect);
    }

    /**
     * HMS counterpart of the presence check: the same three searches, early return and failure
     * result, but levelness comes from each line's rotation angle.
     */
    public static IsIdCardPresent_Result IsIdCardPresent_Huawei(List<MLText.Block> texts) {
        Pattern pattern = Pattern.compile(".*\\.\\d\\d\\d\\d.*");
        Pattern p_tckn = Pattern.compile("\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d");
        boolean card_header_found = false;
        boolean card_date_found = false;
        boolean card_tckn_found = false;
        int detectDateCount = 0;

        String tckn = "";
        for (MLText.Block line : texts) {
            for (MLText.TextLine contents : line.getContents()) {
                String text = contents.getStringValue().replaceAll(" ", "");

                // Check if this text block vertical or not
                float rotatingDegree = contents.getRotatingDegree();
                Log.i(LogTag, "IsIdCardPresent_Huawei -> ROTATING DEGREE : '" + rotatingDegree + "'");
                // Angles from -3 to 3 inclusive are kept; anything past either bound skips the
                // line for all three searches.
                if ((rotatingDegree < -3.0f) || (rotatingDegree > 3.0f)) {
                    Log.i(LogTag, "IsIdCardPresent_Huawei -> Skipping this text block. It's not vertically flat.");
                    continue;
                }

                if (!card_header_found) {

                    boolean header_word_exists = false;
                    boolean header_word_exists2 = false;

                    if (
                            text.toUpperCase().contains("NUFUS") ||
                                    text.toUpperCase().contains("NÜFUS") ||
                                    text.toUpperCase().contains("NÜFÜS") ||
                                    text.toUpperCase().contains("NUFÜS") ||
                                    text.toUpperCase().contains("NOFUS") ||
                                    (text.toUpperCase().contains("N") &&
                                            text.toUpperCase().contains("F") &&
                                            text.toUpperCase().contains("S")))
                        header_word_exists = true;

                    if (
                            text.toUpperCase().contains("CUZDANI") ||
                                    text.toUpperCase().contains("CUZDANİ") ||
                                    text.toUpperCase().contains("CÜZDANI") ||
                                    text.toUpperCase().contains("CÜZDANİ") ||
                                    (text.toUpperCase().contains("C") &&
                                            text.toUpperCase().contains("Z") &&
                                            text.toUpperCase().contains("N")))
                        header_word_exists2 = true;

                    if (header_word_exists && header_word_exists2) {
                        Log.i(LogTag, "IsIdCardPresent_Huawei -> Header line found : '" + contents + "'");
                        card_header_found = true;
                        if (card_date_found && card_tckn_found) {
                            Log.i(LogTag, "IsIdCardPresent_Huawei -> Returning success result  tckn : '" + tckn + "'");
                            return new IsIdCardPresent_Result(true, tckn);
                        }
                    }
                }

                if (!card_tckn_found && p_tckn.matcher(text).matches()) {
                    if (CheckTcknFormat(text)) {
                        Log.i(LogTag, "IsIdCardPresent_Huawei -> Tckn found.  tckn : '" + text + "'");
                        card_tckn_found = true;
                        tckn = text;
                        if (card_header_found && card_date_found) {
                            Log.i(LogTag, "IsIdCardPresent_Huawei -> Returning success result  tckn : '" + text + "'");
                            // Returns text, which at this point equals tckn.
                            return new IsIdCardPresent_Result(true, text);
                        }
                    }
                }

                if (!card_date_found && pattern.matcher(text).matches()) {

                    // Feeds only the log line; card_date_found stops this branch after its first
                    // run, so the count ends at 0 or 1.
                    detectDateCount++;
                    Log.i(LogTag, "IsIdCardPresent_Huawei -> detectDateCount: " + detectDateCount);

                    Log.i(LogTag, "IsIdCardPresent_Huawei -> Card date found.  Card date : '" + text + "'");
                    card_date_found = true;
                    if (card_header_found && card_tckn_found) {
                        Log.i(LogTag, "IsIdCardPresent_Huawei -> Returning success result  tckn : '" + tckn + "'");
                        return new IsIdCardPresent_Result(true, tckn);
                    }
                }
            }
        }

        Log.i(LogTag, "IsIdCardPresent_Huawei -> Returning failed result  tckn : '" + tckn + "'");
        return new IsIdCardPresent_Result(false, "");
    }

    /**
     * HMS counterpart of the highlight check: level lines by rotation angle, the same header test,
     * then the union of every block's border rectangle.
     */
    public static IsCanHighlight_Huawei_Result IsCanHighlight_Huawei(List<MLText.Block> texts) {

        boolean card_header_found = false;
        for (MLText.Block line : texts) {
            for (MLText.TextLine contents : line.getContents()) {
                String text = contents.getStringValue().replaceAll(" ", "");

                // Check if this text block vertical or not
                float rotatingDegree = contents.getRotatingDegree();
                Log.i(LogTag, "IsCanHighlight_Huawei -> ROTATING DEGREE : '" + rotatingDegree + "'");
                if ((rotatingDegree < -3.0f) || (rotatingDegree > 3.0f)) {
                    Log.i(LogTag, "IsCanHighlight_Huawei -> Skipping this text block. It's not vertically flat.");
                    continue;
                }

                boolean header_word_exists = false;
                boolean header_word_exists2 = false;

                if (
                        text.toUpperCase().contains("NUFUS") ||
                                text.toUpperCase().contains("NÜFUS") ||
                                text.toUpperCase().contains("NÜFÜS") ||
                                text.toUpperCase().contains("NUFÜS") ||
                                text.toUpperCase().contains("NOFUS") ||
                                (text.toUpperCase().contains("N") &&
                                        text.toUpperCase().contains("F") &&
                                        text.toUpperCase().contains("S")))
                    header_word_exists = true;

                if (
                        text.toUpperCase().contains("CUZDANI") ||
                                text.toUpperCase().contains("CUZDANİ") ||
                                text.toUpperCase().contains("CÜZDANI") ||
                                text.toUpperCase().contains("CÜZDANİ") ||
                                (text.toUpperCase().contains("C") &&
                                        text.toUpperCase().contains("Z") &&
                                        text.toUpperCase().contains("N")))
                    header_word_exists2 = true;

                if (header_word_exists && header_word_exists2) {
                    Log.i(LogTag, "IsCanHighlight_Huawei -> Card header line found : '" + text + "'");
                    card_header_found = true;
                    break;
                }
            }

            if (card_header_found)
                break;
        }

        if (!card_header_found) {
            Log.i(LogTag, "IsCanHighlight_Huawei -> Returning failed result.");
            return new IsCanHighlight_Huawei_Result(false, null);
        }

        // Same sentinel start as the ML Kit version; every block, including any skipped above as
        // tilted, widens the box.
        Rect rect = new Rect(999999, 999999, 0, 0);
        for (MLText.Block line : texts) {
            Rect r = line.getBorder();

            if (r.bottom > rect.bottom) {
                rect.bottom = r.bottom;
            }

            if (r.top < rect.top) {
                rect.top = r.top;
            }

            if (r.left < rect.left) {
                rect.left = r.left;
            }

            if (r.right > rect.right) {
                rect.right = r.right;
            }
        }

        Log.i(LogTag, "IsCanHighlight_Huawei -> Returning success result.");
        return new IsCanHighlight_Huawei_Result(true, rect);
    }

}
