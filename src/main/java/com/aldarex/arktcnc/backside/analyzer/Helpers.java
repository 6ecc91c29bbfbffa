/*
 * Inspects text recognized by ML Kit (Text.TextBlock) or HMS ML Kit (MLText.Block) to decide
 * whether a frame shows the side of an ID card that carries its field labels, and where that card
 * lies in the frame. Each recognizer has a presence check and a highlight check. All four first
 * drop lines that are tilted, then look for a line that contains label keywords. The highlight
 * checks return one box around all blocks once such a line is seen. The HMS presence check also
 * needs an eleven-digit number that passes CheckTcknFormat and a line with a dot followed by four
 * digits. The methods keep no state between calls apart from the shared log tag.
 */
package com.aldarex.arktcnc.backside.analyzer;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import com.aldarex.arktcnc.backside.analyzer.structs.IsCanHighlight_Google_Result;
import com.aldarex.arktcnc.backside.analyzer.structs.IsCanHighlight_Huawei_Result;
import com.aldarex.arktcnc.backside.analyzer.structs.IsIdCardPresent_Result;
import com.google.mlkit.vision.text.Text;
import com.huawei.hms.mlsdk.text.MLText;

import java.util.List;
import java.util.regex.Pattern;

public class Helpers {

    /**
     * Tag passed to every Log call in this class except the extra debug line in
     * IsCanHighlight_Google.
     */
    public static String LogTag = "tckkBackHelper";

    /**
     * Returns a true result as soon as any level line contains one of the label keywords, and a
     * false result otherwise. Unlike the HMS version, it needs no number or date line.
     */
    public static IsIdCardPresent_Result IsIdCardPresent_Google(List<Text.TextBlock> lstTextBlock){
        IsIdCardPresent_Result isIdCardPresent_result;
        String tckn = "";
        boolean headerFound = false;

        Pattern patDate = Pattern.compile(".*\\.\\d\\d\\d\\d.*");
        Pattern patTckn = Pattern.compile("\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d");

        Log.i(LogTag,"***IsIdCardPresent_Google Started***");

        // Writes every recognized line to the log before any filtering, so the raw recognizer
        // output can be compared with what the checks below accept.
        for (Text.TextBlock textBlock: lstTextBlock) {
            for (Text.Line line: textBlock.getLines()) {
                Log.i(LogTag, line.getText());
            }
        }

        for (Text.TextBlock textBlock: lstTextBlock) {
            for (Text.Line line: textBlock.getLines()) {
                // Spaces are stripped so that a label the recognizer reads as two words, such as
                // MEDENİ HALİ, still matches as MEDENİHALİ. None of the keywords below contains a
                // space.
                String lineText = line.getText().replaceAll(" ", "");
                // ML Kit gives the four corners clockwise from top-left, so points 0 and 3 form
                // the left edge, 1 and 2 the right edge, 0 and 1 the top, and 2 and 3 the bottom.
                // Each check allows at most 10 pixels of skew. For example, left-edge corners at x
                // 100 and x 115 differ by 15, so the line is skipped.
                Point[] points = line.getCornerPoints();
                if (Math.abs(points[0].x - points[3].x) > 10) {
                    Log.i(LogTag, "IsIdCardPresent_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                }
                if (Math.abs(points[1].x - points[2].x) > 10) {
                    Log.i(LogTag, "IsIdCardPresent_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                }
                if (Math.abs(points[0].y - points[1].y) > 10) {
                    Log.i(LogTag, "IsIdCardPresent_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                }
                if (Math.abs(points[2].y - points[3].y) > 10) {
                    Log.i(LogTag, "IsIdCardPresent_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                }

                if(lineText.toUpperCase().contains("MEDENİ") || lineText.toUpperCase().contains("MEDENI") ||
                        lineText.toUpperCase().contains("HALİ") || lineText.toUpperCase().contains("HALI") ||
                        lineText.toUpperCase().contains("DİNİ") || lineText.toUpperCase().contains("DINI") ||
                        lineText.toUpperCase().contains("DİNI") || lineText.toUpperCase().contains("DINİ") ||
                        lineText.toUpperCase().contains("MAHALLE") || lineText.toUpperCase().contains("KÖY")  ||
                        lineText.toUpperCase().contains("KÖY") || lineText.toUpperCase().contains("SIRA")  ||
                        lineText.toUpperCase().contains("SİRA") || lineText.toUpperCase().contains("AİLE")  ||
                        lineText.toUpperCase().contains("AILE") || lineText.toUpperCase().contains("NO")  ||
                        lineText.toUpperCase().contains("NÖ") || lineText.toUpperCase().contains("İL")  ||
                        lineText.toUpperCase().contains("IL") || lineText.toUpperCase().contains("KAYIT")  ||
                        lineText.toUpperCase().contains("KAYİT") || lineText.toUpperCase().contains("CİLT")  ||
                        lineText.toUpperCase().contains("CILT") || lineText.toUpperCase().contains("ONCEKI")  ||
                        lineText.toUpperCase().contains("ONCEKİ") || lineText.toUpperCase().contains("ÖNCEKI")  ||
                        lineText.toUpperCase().contains("ÖNCEKİ")){

                    headerFound = true;
                    Log.i(LogTag, "IsIdCardPresent_Google -> Card header line found! '" + lineText + "'");
                    // This break ends only the inner loop. The check after the inner loop then
                    // leaves the outer loop too.
                    break;
                }

            }
            if(headerFound) break;
        }
        // With no level label line, the method returns false without looking at anything else.
        if(!headerFound){
            Log.i(LogTag, "IsIdCardPresent_Google -> Returning failed result.");
            isIdCardPresent_result = new IsIdCardPresent_Result(false);
            return isIdCardPresent_result;
        }

        Log.i(LogTag,"IsIdCardPresent_Google -> Returning success result tckn : '" + tckn + "'");
        isIdCardPresent_result = new IsIdCardPresent_Result(true);
        return isIdCardPresent_result;

    }

    /**
     * Runs the same label search as IsIdCardPresent_Google. When a label line is found, the result
     * carries a box around all recognized text; otherwise the flag is false and the box is null.
     */
    public static IsCanHighlight_Google_Result IsCanHighlight_Google(List<Text.TextBlock> lstTextBlock){
        IsCanHighlight_Google_Result isCanHighlight_google_result;
        Rect highlightRect;
        Boolean headerFound = false;

        for (Text.TextBlock textBlock: lstTextBlock) {
            for (Text.Line line: textBlock.getLines()) {
                Log.i(LogTag, line.getText());
            }
        }

        for (Text.TextBlock textBlock: lstTextBlock) {
            for (Text.Line line: textBlock.getLines()) {
                String lineText = line.getText().replaceAll(" ", "");
                // Extra debug-level output under a separate tag, showing each line after its
                // spaces are removed.
                Log.d("SERIF",lineText);
                Point[] points = line.getCornerPoints();
                // Applies the same 10-pixel skew limit per edge as IsIdCardPresent_Google.
                if (Math.abs(points[0].x - points[3].x) > 10) {
                    Log.i(LogTag, "IsCanHighlight_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                }
                if (Math.abs(points[1].x - points[2].x) > 10) {
                    Log.i(LogTag, "IsCanHighlight_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                }
                if (Math.abs(points[0].y - points[1].y) > 10) {
                    Log.i(LogTag, "IsCanHighlight_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                }
                if (Math.abs(points[2].y - points[3].y) > 10) {
                    Log.i(LogTag, "IsCanHighlight_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                }

                if(lineText.toUpperCase().contains("MEDENİ") || lineText.toUpperCase().contains("MEDENI") ||
                        lineText.toUpperCase().contains("HALİ") || lineText.toUpperCase().contains("HALI") ||
                        lineText.toUpperCase().contains("DİNİ") || lineText.toUpperCase().contains("DINI") ||
                        lineText.toUpperCase().contains("DİNI") || lineText.toUpperCase().contains("DINİ") ||
                        lineText.toUpperCase().contains("MAHALLE") || lineText.toUpperCase().contains("KÖY")  ||
                        lineText.toUpperCase().contains("KÖY") || lineText.toUpperCase().contains("SIRA")  ||
                        lineText.toUpperCase().contains("SİRA") || lineText.toUpperCase().contains("AİLE")  ||
                        lineText.toUpperCase().contains("AILE") || lineText.toUpperCase().contains("NO")  ||
                        lineText.toUpperCase().contains("NÖ") || lineText.toUpperCase().contains("İL")  ||
                        lineText.toUpperCase().contains("IL") || lineText.toUpperCase().contains("KAYIT")  ||
                        lineText.toUpperCase().contains("KAYİT") || lineText.toUpperCase().contains("CİLT")  ||
                        lineText.toUpperCase().contains("CILT") || lineText.toUpperCase().contains("ONCEKI")  ||
                        lineText.toUpperCase().contains("ONCEKİ") || lineText.toUpperCase().contains("ÖNCEKI")  ||
                        lineText.toUpperCase().contains("ÖNCEKİ")) {

                    headerFound=true;
                    Log.i(LogTag,"IsCanHighlight_Google -> Header line found : '" + lineText + "'");
                    break;
                }

            }
            if(headerFound) break;
        }
        if(!headerFound) {
            Log.i(LogTag,"IsCanHighlight_Google -> Header line not found.");
            isCanHighlight_google_result = new IsCanHighlight_Google_Result(false,null);
            return isCanHighlight_google_result;
        }

        // The box starts inverted, with left and top at a large value and right and bottom at 0,
        // so the first block's box takes over each side. The union covers every block, tilted ones
        // included, not just the label line. For example, boxes (10,20)-(50,60) and (30,5)-(80,40)
        // give (10,5)-(80,60). A label was found, so the list holds at least one block and this
        // loop runs.
        highlightRect = new Rect(999999,999999,0,0);

        for (Text.TextBlock textBlock: lstTextBlock) {
            Rect rect = textBlock.getBoundingBox();
            if (rect.bottom > highlightRect.bottom)
                highlightRect.bottom = rect.bottom;
            if (rect.top < highlightRect.top)
                highlightRect.top = rect.top;
            if (rect.left < highlightRect.left)
                highlightRect.left = rect.left;
            if (rect.right > highlightRect.right)
                highlightRect.right = rect.right;
        }


        Log.i(LogTag,"IsCanHighlight_Google -> Returning success result.");
        isCanHighlight_google_result = new IsCanHighlight_Google_Result(true,highlightRect);
        return isCanHighlight_google_result;

    }

    /**
     * Searches every level line for three things, in any order: a label line with a keyword from
     * each of two groups, an eleven-digit string accepted by CheckTcknFormat, and a line with a
     * dot followed by four digits. It returns true the moment the last of the three is seen, and
     * false if the loops end first. The found flags stay set across blocks, so the three can come
     * from different blocks.
     */
    public static IsIdCardPresent_Result IsIdCardPresent_Huawei(List<MLText.Block> lstTextBlock){
        IsIdCardPresent_Result isIdCardPresent_result;
        String tckn = "";
        boolean headerFound = false;
        boolean dateFound = false;
        boolean tcknFound = false;
        // Feeds only the log line below. The date search stops after its first match, so this
        // count reaches at most 1.
        int detectDateCount = 0;

        // patDate accepts any line with a dot followed by four digits anywhere in it, such as
        // ab.1234cd. patTckn uses matches(), so the whole line must be exactly eleven digits after
        // its spaces are removed.
        Pattern patDate = Pattern.compile(".*\\.\\d\\d\\d\\d.*");
        Pattern patTckn = Pattern.compile("\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d");

        for (MLText.Block textBlock: lstTextBlock) {
            for (MLText.TextLine line: textBlock.getContents()) {
                String lineText = line.getStringValue().replaceAll(" ", "");
                // HMS ML Kit reports each line's rotation in degrees. Lines outside -3 to 3
                // inclusive are skipped and take part in none of the three searches.
                float degree = line.getRotatingDegree();

                Log.i(LogTag, "IsIdCardPresent_Huawei -> ROTATING DEGREE : '" + degree + "'");

                if(degree < -3 || degree > 3){
                    Log.i(LogTag, "IsIdCardPresent_Huawei -> Skipping this text block. It's not vertically flat.");
                    continue;
                }

                if(!headerFound){ // Bulamadiginda arar
                    // The line must hold a keyword from the first parenthesised group and also one
                    // from the second. For example, MEDENİHALİ alone fails, while a line with both
                    // MAHALLE and NO passes. One line is tested against all three searches in
                    // turn, in the order label, number, date.
                    if((lineText.toUpperCase().contains("MEDENİ") || lineText.toUpperCase().contains("MEDENI") ||
                            lineText.toUpperCase().contains("HALİ") || lineText.toUpperCase().contains("HALI") ||
                            lineText.toUpperCase().contains("DİNİ") || lineText.toUpperCase().contains("DINI") ||
                            lineText.toUpperCase().contains("DİNI") || lineText.toUpperCase().contains("DINİ") ||
                            lineText.toUpperCase().contains("MAHALLE") || lineText.toUpperCase().contains("KÖY")) &&
                            (lineText.toUpperCase().contains("SIRA") || lineText.toUpperCase().contains("SİRA") ||
                                    lineText.toUpperCase().contains("AİLE") || lineText.toUpperCase().contains("AILE") ||
                                    lineText.toUpperCase().contains("NO") || lineText.toUpperCase().contains("NÖ") ||
                                    lineText.toUpperCase().contains("İL") || lineText.toUpperCase().contains("IL") ||
                                    lineText.toUpperCase().contains("ONCEKI") || lineText.toUpperCase().contains("ONCEKİ") ||
                                    lineText.toUpperCase().contains("ÖNCEKI") || lineText.toUpperCase().contains("ÖNCEKİ"))){

                        headerFound = true;
                        Log.i(LogTag, "IsIdCardPresent_Huawei -> Header line found : '" + line + "'");

                        // Each search returns success only if the other two flags are already set.
                        // Otherwise it records its own flag and the loop goes on.
                        if(dateFound && tcknFound){
                            Log.i(LogTag,"IsIdCardPresent_Huawei -> Returning success result  tckn : '" + tckn + "'");
                            isIdCardPresent_result = new IsIdCardPresent_Result(true);
                            return isIdCardPresent_result;
                        }

                    }
                }

                if(!tcknFound)  // Bulamadiginda arar
                {
                    // An eleven-digit line that fails CheckTcknFormat leaves tcknFound false, so
                    // later lines are still tried as the number.
                    if(patTckn.matcher(lineText).matches())
                    {
                        if (CheckTcknFormat(lineText))
                        {
                            Log.i(LogTag,"IsIdCardPresent_Huawei -> Tckn found.  tckn : '" + lineText + "'");
                            tckn = lineText;
                            if(headerFound && dateFound){
                                Log.i(LogTag,"IsIdCardPresent_Huawei -> Returning success result  tckn : '" + tckn + "'");
                                isIdCardPresent_result = new IsIdCardPresent_Result(true);
                                return isIdCardPresent_result;
                            }
                            tcknFound = true;
                        }
                    }
                }

                if(!dateFound)  // Bulamadiginda arar
                {
                    if(patDate.matcher(lineText).matches())
                    {
                        detectDateCount = detectDateCount + 1;
                        Log.i(LogTag,"IsIdCardPresent_Huawei -> detectDateCount: " +  detectDateCount);
                        Log.i(LogTag,"IsIdCardPresent_Huawei -> Card date found.  Card date : '" + lineText + "'");
                        if(headerFound && tcknFound){
                            Log.i(LogTag,"IsIdCardPresent_Huawei -> Returning success result  tckn : '" + tckn + "'");
                            isIdCardPresent_result = new IsIdCardPresent_Result(true);
                            return isIdCardPresent_result;
                        }
                        dateFound = true;
                    }
                }

            }
        }

        // Reached when at least one of the three was never found among the level lines, which
        // includes an empty list.
        Log.i(LogTag,"IsIdCardPresent_Huawei -> Returning failed result  tckn : '" + tckn + "'");
        isIdCardPresent_result = new IsIdCardPresent_Result(false);
        return isIdCardPresent_result;
    }

    /**
     * Uses the same level-line filter and two-group label test as IsIdCardPresent_Huawei, but
     * needs only the label. Once the label is found, the result holds the union of every block's
     * border; otherwise the flag is false and the box is null.
     */
    public static IsCanHighlight_Huawei_Result IsCanHighlight_Huawei(List<MLText.Block> lstTextBlock){
        IsCanHighlight_Huawei_Result isCanHighlight_huawei_result;
        Rect highlightRect;
        boolean headerFound = false;

        for (MLText.Block textBlock: lstTextBlock) {
            for (MLText.TextLine line: textBlock.getContents()) {
                // Spaces are removed for the same reason as in the ML Kit methods, so the keyword
                // tests see a label split into words as one string.
                String lineText = line.getStringValue().replaceAll(" ", "");

                float degree = line.getRotatingDegree();

                Log.i(LogTag, "IsCanHighlight_Huawei -> ROTATING DEGREE : '" + degree + "'");

                // Uses the same ±3 degree limit, inclusive, as IsIdCardPresent_Huawei.
                if(degree < -3 || degree > 3){
                    Log.i(LogTag, "IsCanHighlight_Huawei -> Skipping this text block. It's not vertically flat.");
                    continue;
                }


                if ((lineText.toUpperCase().contains("MEDENİ") || lineText.toUpperCase().contains("MEDENI") ||
                        lineText.toUpperCase().contains("HALİ") || lineText.toUpperCase().contains("HALI") ||
                        lineText.toUpperCase().contains("DİNİ") || lineText.toUpperCase().contains("DINI") ||
                        lineText.toUpperCase().contains("DİNI") || lineText.toUpperCase().contains("DINİ") ||
                        lineText.toUpperCase().contains("MAHALLE") || lineText.toUpperCase().contains("KÖY")) &&
                        (lineText.toUpperCase().contains("SIRA") || lineText.toUpperCase().contains("SİRA") ||
                                lineText.toUpperCase().contains("AİLE") || lineText.toUpperCase().contains("AILE") ||
                                lineText.toUpperCase().contains("NO") || lineText.toUpperCase().contains("NÖ") ||
                                lineText.toUpperCase().contains("İL") || lineText.toUpperCase().contains("IL") ||
                                lineText.toUpperCase().contains("ONCEKI") || lineText.toUpperCase().contains("ONCEKİ") ||
                                lineText.toUpperCase().contains("ÖNCEKI") || lineText.toUpperCase().contains("ÖNCEKİ"))) {

                    headerFound = true;
                    Log.i(LogTag, "IsCanHighlight_Huawei -> Card header line found : '" + lineText + "'");
                    break;
                }
            }
            if(headerFound) break;
        }

        if(!headerFound) {
            Log.i(LogTag,"IsCanHighlight_Huawei -> Returning failed result.");
            isCanHighlight_huawei_result = new IsCanHighlight_Huawei_Result(false,null);
            return isCanHighlight_huawei_result;
        }


        // Builds the same inverted-start union as IsCanHighlight_Google, here over getBorder(),
        // and tilted blocks are included as well.
        highlightRect = new Rect(999999,999999,0,0);

        for (MLText.Block textBlock: lstTextBlock) {
            Rect rect = textBlock.getBorder();
            if (rect.bottom > highlightRect.bottom)
                highlightRect.bottom = rect.bottom;
            if (rect.top < highlightRect.top)
                highlightRect.top = rect.top;
            if (rect.left < highlightRect.left)
                highlightRect.left = rect.left;
            if (rect.right > highlightRect.right)
                highlightRect.right = rect.right;
        }

        Log.i(LogTag,"IsCanHighlight_Huawei -> Returning success result.");
        isCanHighlight_huawei_result = new IsCanHighlight_Huawei_Result(true,highlightRect);
        return isCanHighlight_huawei_result;
    }

    /**
     * Checks an eleven-character string against the rules in the comments below. The rules form an
     * if/else-if chain, so the first rule that fails logs and sets false and later rules are not
     * evaluated. In this class it is called only from IsIdCardPresent_Huawei, with strings patTckn
     * has already limited to eleven digits.
     */
    private static boolean CheckTcknFormat(String tckn){
        int[] tcknInt = new int[11];
        boolean result = true;

        Log.i(LogTag,"CheckTcknFormat -> Checking possible tckn : '" + tckn + "'");

        if(tckn == null || tckn.length() != 11){
            Log.i(LogTag,"CheckTcknFormat -> Check failed. tckn is null or length is not 11");
            return false;
        }

        char[] array = tckn.toCharArray();
        for (int i = 0; i < 11; i++) {
            // Subtracting 48, the character code of '0', turns each digit character into its value
            // from 0 to 9.
            tcknInt[i] = (int)array[i] - 48;
        }

        // Ilk hane 0 olamaz
        if (tcknInt[0] == 0)
        {
            // A leading 0 rejects the string before any sum is computed.
            Log.i(LogTag,"CheckTcknFormat -> Check failed. Invalid tckn! '" + tckn + "'");
            result = false;
        }

        // 11. hane tek numara olamaz
        else if (tcknInt[10] % 2 == 1)
        {
            // Any odd final digit is rejected here, so the later sum rule is reached only with an
            // even final digit.
            Log.i(LogTag,"CheckTcknFormat -> Check failed. Invalid tckn! '" + tckn + "'");
            result = false;
        }

        // 10. hane sekizinci hanelere 7 ile carpiminin sonucundan, dokuzuncu hane sonucunun ayni basamak sayisini cikaririz
        else if (((((tcknInt[0] + tcknInt[2] + tcknInt[4] + tcknInt[6] + tcknInt[8]) * 7  -
                (tcknInt[1] + tcknInt[3] + tcknInt[5] + tcknInt[7])) % 10) + 10) % 10 != tcknInt[9])
        {
            // The difference may be negative, e.g. 7 − 36 = −29. Java's % keeps the sign and
            // gives −9, so 10 is added and % applied again, giving 1.
            Log.i(LogTag,"CheckTcknFormat -> Check failed. Invalid tckn! '" + tckn + "'");
            // This branch is reached when the tenth digit differs from the check value. For
            // example, digits in the odd places summing to 25 and in the even places to 20 give 25
            // × 7 - 20 = 155, so the tenth digit must be 5.
            result = false;
        }

        // 11. hane bilgisini hesaplayinca;
        // Ilk on hanenin toplamindan cikan sonucun 10 a bolumunden elde edersiniz
        else if ((tcknInt[0] + tcknInt[1] + tcknInt[2] + tcknInt[3] + tcknInt[4] + tcknInt[5] + tcknInt[6] + tcknInt[7] + tcknInt[8] + tcknInt[9]) % 10 != tcknInt[10])
        {
            // Reached when the eleventh digit is not the last digit of the sum of the first ten.
            // For example, a sum of 50 requires 0, while a sum of 43 would require 3, which the
            // odd-digit rule above has already rejected.
            Log.i(LogTag,"CheckTcknFormat -> Check failed. Invalid tckn! '" + tckn + "'");
            result = false;
        }
        else{
            Log.i(LogTag,"CheckTcknFormat -> Check success. Valid tckn! '" + tckn + "'");
            result = true;
        }

        // Every branch of the chain assigns result, so the value returned is always the one set by
        // the rule that decided.
        return result;
    }

}
