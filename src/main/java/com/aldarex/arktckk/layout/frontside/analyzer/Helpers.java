/*
 * Decides from OCR output whether an ID-style card is in view, in two parallel versions: one for
 * ML Kit Text blocks and one for Huawei MLText blocks. The presence checks scan each upright line
 * for three things: a header containing a KIMLIK-style word plus a KARTI-style word, an
 * eleven-digit number that passes CheckTcknFormat, and a second line holding a dot followed by
 * four digits. They return as soon as all three have been seen. The highlight checks need only the
 * header and then return the rectangle enclosing every block. All methods are static and keep no
 * state between calls.
 */
package com.aldarex.arktckk.layout.frontside.analyzer;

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

public class Helpers
{
    /**
     * Tag used by every log call in this class; because it is public, static and not final,
     * reassigning it elsewhere changes the tag of all these messages.
     */
    public static String LogTag = "tckkFrontHelper";


    /**
     * Returns success with the detected number once header, valid number and date evidence have
     * all been seen among upright lines, in any order; otherwise it returns false with an empty
     * number, which includes an empty block list.
     */
    public static IsIdCardPresent_Result IsIdCardPresent_Google(List<Text.TextBlock> textBlocks)
    {
        // Matches any line that contains a dot followed by four digits anywhere, such as "X.1234".
        Pattern datePattern = Pattern.compile(".*\\.\\d\\d\\d\\d.*");
        // Because matches() requires the whole string, only a line that is exactly eleven digits
        // after spaces are removed can pass.
        Pattern tcknPattern = Pattern.compile("\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d");

        boolean detectHeader = false;
        boolean detectDate = false;
        boolean detectTckn = false;
        // Counts lines matching the date pattern; detectDate becomes true only on the second, so a
        // single such line is not enough.
        int detectDateCount = 0;
        String detectedTckn = "";
        Log.i(LogTag, "***IsIdCardPresent_Google Started***");

        // This first pass only logs the raw text of every line, upright or not, before any
        // filtering.
        for (Text.TextBlock singleTextBlock : textBlocks)
        {
            List<Text.Line> lines = singleTextBlock.getLines();
            for (Text.Line line : lines)
            {
                Log.i(LogTag, line.getText());
            }
        }

        for (Text.TextBlock singleTextBlock : textBlocks)
        {
            List<Text.Line> lines = singleTextBlock.getLines();
            for (Text.Line line : lines)
            {
                // Spaces are stripped so that a number or header word split by spaces in the OCR
                // text still matches the patterns below.
                String lineValue = line.getText().replaceAll(" ", "");

                // ML Kit gives corners clockwise starting top-left, so the four checks below
                // require near-vertical left and right edges and near-horizontal top and bottom
                // edges, each within 10 pixels. A line failing any check is skipped for header,
                // number and date alike.
                Point cornerPoints[] = line.getCornerPoints();

                // Example: corners (100,50), (300,52), (301,80), (104,79) pass all four checks,
                // but a left edge running from x 100 to x 115 fails the first.
                int veryLeft = cornerPoints[0].x;
                int veryRight = cornerPoints[3].x;
                int veryTop = cornerPoints[0].y;

                if (Math.abs(veryLeft - veryRight) > 10)//element is not flat
                {
                    Log.i(LogTag, "IsIdCardPresent_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                }
                if (Math.abs(cornerPoints[1].x - cornerPoints[2].x) > 10)//element is not flat
                {
                    Log.i(LogTag, "IsIdCardPresent_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                }
                if (Math.abs(veryTop - cornerPoints[1].y) > 10)//element is not flat
                {
                    Log.i(LogTag, "IsIdCardPresent_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                }

                if (Math.abs(cornerPoints[2].y - cornerPoints[3].y) > 10)//element is not flat
                {
                    Log.i(LogTag, "IsIdCardPresent_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                }

                // All three detections are tried on the same line, so one line can set more than
                // one flag; whichever detection completes the set returns immediately.
                if (!detectHeader)
                {
                    // Each word is accepted with any mix of dotted and dotless I, and the line
                    // must contain one KIMLIK variant together with one KARTI variant.
                    if ((lineValue.toUpperCase().contains("KİMLİK") || lineValue.toUpperCase().contains("KİMLIK") || lineValue.toUpperCase().contains("KIMLIK") || lineValue.toUpperCase().contains("KIMLİK")) && (lineValue.toUpperCase().contains("KARTI") || lineValue.toUpperCase().contains("KARTİ")))
                    {
                        Log.i(LogTag, "IsIdCardPresent_Google -> Card header line found! '" + lineValue + "'");
                        detectHeader = true;
                        if (detectDate && detectTckn)
                        {
                            Log.i(LogTag, "IsIdCardPresent_Google -> Returning success result tckn : '" + detectedTckn + "'");
                            return new IsIdCardPresent_Result(true, detectedTckn);
                        }
                    }
                }

                if (!detectTckn)
                {
                    // The regex guarantees eleven digits before the checksum runs; the first
                    // number that passes both is kept, and later numbers are ignored.
                    if (tcknPattern.matcher(lineValue).matches())
                    {
                        if (CheckTcknFormat(lineValue))
                        {
                            Log.i(LogTag, "IsIdCardPresent_Google -> Tckn found! '" + lineValue + "'");
                            detectTckn = true;
                            detectedTckn = lineValue;
                            if (detectHeader && detectDate)
                            {
                                Log.i(LogTag, "IsIdCardPresent_Google -> Returning success result tckn : '" + detectedTckn + "'");
                                return new IsIdCardPresent_Result(true, detectedTckn);
                            }
                        }
                    }
                }

                if (!detectDate)
                {
                    if (datePattern.matcher(lineValue).matches())
                    {
                        Log.i(LogTag, "IsIdCardPresent_Google -> Card date found! '" + lineValue + "' " + detectDateCount);
                        detectDateCount++;
                        // Only the second matching line sets detectDate, and lines skipped as not
                        // flat do not count toward it.
                        if (detectDateCount == 2)
                        {
                            detectDate = true;
                            if (detectHeader && detectTckn)
                            {
                                Log.i(LogTag, "IsIdCardPresent_Google -> Returning success result tckn : '" + detectedTckn + "'");
                                return new IsIdCardPresent_Result(true, detectedTckn);
                            }
                        }
                    }
                }
            }
        }

        // Reached when the lines run out before all three flags are set.
        Log.i(LogTag, "IsIdCardPresent_Google -> Returning failed result.");
        return new IsIdCardPresent_Result(false, "");
    }

    /**
     * Looks for the header among upright lines and, if one is found, returns the box enclosing
     * every block; otherwise it returns false with a null rectangle.
     */
    public static IsCanHighlight_Google_Result IsCanHighlight_Google(List<Text.TextBlock> textBlocks)
    {
        Boolean isHeaderFound = false;
        for (Text.TextBlock singleTextBlock : textBlocks)
        {
            List<Text.Line> lines = singleTextBlock.getLines();
            // isBreak carries the inner break out to the outer loop, so scanning stops at the
            // first header line.
            boolean isBreak = false;
            for (Text.Line line : lines)
            {
                String lineValue = line.getText().replaceAll(" ", "");

                Point cornerPoints[] = line.getCornerPoints();

                int veryLeft = cornerPoints[0].x;
                int veryRight = cornerPoints[3].x;
                int veryTop = cornerPoints[0].y;

                if (Math.abs(veryLeft - veryRight) > 10)//element is not flat
                {
                    Log.i(LogTag, "IsCanHighlight_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                }
                if (Math.abs(cornerPoints[1].x - cornerPoints[2].x) > 10)//element is not flat
                {
                    Log.i(LogTag, "IsCanHighlight_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                }
                if (Math.abs(veryTop - cornerPoints[1].y) > 10)//element is not flat
                {
                    Log.i(LogTag, "IsCanHighlight_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                }

                if (Math.abs(cornerPoints[2].y - cornerPoints[3].y) > 10)//element is not flat
                {
                    Log.i(LogTag, "IsCanHighlight_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                }

                if ((lineValue.toUpperCase().contains("KİMLİK") || lineValue.toUpperCase().contains("KİMLIK") || lineValue.toUpperCase().contains("KIMLIK") || lineValue.toUpperCase().contains("KIMLİK")) && (lineValue.toUpperCase().contains("KARTI") || lineValue.toUpperCase().contains("KARTİ")))
                {
                    Log.i(LogTag, "IsCanHighlight_Google -> Header line found : '" + lineValue + "'");
                    isHeaderFound = true;
                    isBreak = true;
                    break;
                }
            }
            if (isBreak)
            {
                break;
            }
        }

        if (isHeaderFound)
        {
            // Left and top start at 999999 and right and bottom start at 0, so the first block's
            // edges always replace them; later blocks can only widen the box.
            Rect cardRect = new Rect(999999, 999999, 0, 0);
            // Every block is included here, even those whose lines were skipped as not flat.
            // Example: boxes (10,20,100,40) and (5,50,80,70), given as left, top, right, bottom,
            // yield (5,20,100,70).
            for (Text.TextBlock block : textBlocks)
            {
                Rect rect = block.getBoundingBox();

                if (rect.bottom > cardRect.bottom)
                    cardRect.bottom = rect.bottom;

                if (rect.top < cardRect.top)
                    cardRect.top = rect.top;

                if (rect.left < cardRect.left)
                    cardRect.left = rect.left;

                if (rect.right > cardRect.right)
                    cardRect.right = rect.right;
            }
            Log.i(LogTag, "IsCanHighlight_Google -> Returning success result.");
            return new IsCanHighlight_Google_Result(true, cardRect);
        }
        else
        {
            Log.i(LogTag, "IsCanHighlight_Google -> Header line not found.");
            return new IsCanHighlight_Google_Result(false, null);
        }
    }

    /**
     * Follows the same flow as IsIdCardPresent_Google but for Huawei MLText blocks. Flatness comes
     * from each line's rotation angle instead of its corner points, and raw lines are not logged
     * first.
     */
    public static IsIdCardPresent_Result IsIdCardPresent_Huawei(List<MLText.Block> textBlocks)
    {
        Pattern datePattern = Pattern.compile(".*\\.\\d\\d\\d\\d.*");
        Pattern tcknPattern = Pattern.compile("\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d");

        boolean detectHeader = false;
        boolean detectDate = false;
        boolean detectTckn = false;
        int detectDateCount = 0;
        String detectedTckn = "";

        for (MLText.Block singleTextBlock : textBlocks)
        {
            List<MLText.TextLine> lines = singleTextBlock.getContents();
            for (MLText.TextLine line : lines)
            {
                String txtLineTemp = line.getStringValue().replaceAll(" ", "");

                // Lines tilted more than 3 to either side are skipped; exactly -3 or 3 still pass.
                float rotatingDegree = line.getRotatingDegree();
                Log.i(LogTag, "IsIdCardPresent_Huawei -> ROTATING DEGREE : '" + rotatingDegree + "'");
                if (rotatingDegree < -3 || rotatingDegree > 3)
                {
                    Log.i(LogTag, "IsIdCardPresent_Huawei -> Skipping this text block. It's not vertically flat.");
                    continue;
                }

                if (!detectHeader)
                {
                    if (((txtLineTemp.toUpperCase().contains("KİMLİK") || txtLineTemp.toUpperCase().contains("KIMLIK") || txtLineTemp.toUpperCase().contains("KİMLIK") || txtLineTemp.toUpperCase().contains("KIMLİK")) && (txtLineTemp.toUpperCase().contains("KARTI") || txtLineTemp.toUpperCase().contains("KARTİ"))))
                    {
                        Log.i(LogTag, "IsIdCardPresent_Huawei -> Header line found : '" + line + "'");
                        detectHeader = true;
                        if (detectDate && detectTckn)
                        {
                            Log.i(LogTag, "IsIdCardPresent_Huawei -> Returning success result  tckn : '" + detectedTckn + "'");
                            return new IsIdCardPresent_Result(true, detectedTckn);
                        }
                    }
                }

                if (!detectTckn)
                {
                    if (tcknPattern.matcher(txtLineTemp).matches())
                    {
                        if (CheckTcknFormat(txtLineTemp))
                        {
                            Log.i(LogTag, "IsIdCardPresent_Huawei -> Tckn found.  tckn : '" + txtLineTemp + "'");
                            detectTckn = true;
                            detectedTckn = txtLineTemp;
                            if (detectHeader && detectDate)
                            {
                                Log.i(LogTag, "IsIdCardPresent_Huawei -> Returning success result  tckn : '" + detectedTckn + "'");
                                return new IsIdCardPresent_Result(true, detectedTckn);
                            }
                        }
                    }
                }

                if (!detectDate)
                {
                    if (datePattern.matcher(txtLineTemp).matches())
                    {
                        // The count rises once for each date-pattern line, and the flag is set at
                        // the second, as in the Google version.
                        detectDateCount++;
                        Log.i(LogTag, "IsIdCardPresent_Huawei -> detectDateCount: " + detectDateCount);
                        if (detectDateCount == 2)
                        {
                            Log.i(LogTag, "IsIdCardPresent_Huawei -> Card date found.  Card date : '" + txtLineTemp + "'");
                            detectDate = true;
                            if (detectHeader && detectTckn)
                            {
                                Log.i(LogTag, "IsIdCardPresent_Huawei -> Returning success result  tckn : '" + detectedTckn + "'");
                                return new IsIdCardPresent_Result(true, detectedTckn);
                            }
                        }
                    }
                }
            }
        }
        Log.i(LogTag, "IsIdCardPresent_Huawei -> Returning failed result  tckn : '" + detectedTckn + "'");
        return new IsIdCardPresent_Result(false, "");
    }

    /**
     * Huawei counterpart of IsCanHighlight_Google; it judges flatness by rotation angle and takes
     * each block's box from getBorder.
     */
    public static IsCanHighlight_Huawei_Result IsCanHighlight_Huawei(List<MLText.Block> textBlocks)
    {
        boolean isHeaderFound = false;
        for (MLText.Block singleTextBlock : textBlocks)
        {
            List<MLText.TextLine> lines = singleTextBlock.getContents();
            for (MLText.TextLine line : lines)
            {
                String lineValue = line.getStringValue().replaceAll(" ", "");

                float rotatingDegree = line.getRotatingDegree();
                Log.i(LogTag, "IsCanHighlight_Huawei -> ROTATING DEGREE : '" + rotatingDegree + "'");
                if (rotatingDegree < -3 || rotatingDegree > 3)
                {
                    Log.i(LogTag, "IsCanHighlight_Huawei -> Skipping this text block. It's not vertically flat.");
                    continue;
                }

                if ((lineValue.toUpperCase().contains("KİMLİK") || lineValue.toUpperCase().contains("KİMLIK") || lineValue.toUpperCase().contains("KIMLIK") || lineValue.toUpperCase().contains("KIMLİK")) && (lineValue.toUpperCase().contains("KARTI") || lineValue.toUpperCase().contains("KARTİ")))
                {
                    Log.i(LogTag, "IsCanHighlight_Huawei -> Card header line found : '" + lineValue + "'");
                    isHeaderFound = true;
                    break;
                }
            }
            if (isHeaderFound)
            {
                break;
            }
        }

        if (isHeaderFound)
        {
            // Uses the same starting values as the Google version, so the first block sets all
            // four edges and later blocks only widen the box.
            Rect cardRect = new Rect(999999, 999999, 0, 0);
            for (MLText.Block block : textBlocks)
            {
                Rect rect = block.getBorder();

                if (rect.bottom > cardRect.bottom)
                    cardRect.bottom = rect.bottom;

                if (rect.top < cardRect.top)
                    cardRect.top = rect.top;

                if (rect.left < cardRect.left)
                    cardRect.left = rect.left;

                if (rect.right > cardRect.right)
                    cardRect.right = rect.right;
            }
            Log.i(LogTag, "IsCanHighlight_Huawei -> Returning success result.");
            return new IsCanHighlight_Huawei_Result(true, cardRect);
        }
        else
        {
            Log.i(LogTag, "IsCanHighlight_Huawei -> Returning failed result.");
            return new IsCanHighlight_Huawei_Result(false, null);
        }
    }

    /**
     * Validates the digit rules of an eleven-character string; both callers pass only strings
     * already matched to eleven digits.
     */
    private static boolean CheckTcknFormat(String tckn)
    {
        Log.i(LogTag, "CheckTcknFormat -> Checking possible tckn : '" + tckn + "'");
        // Null or wrong-length input fails first, which keeps the eleven array reads below within
        // bounds.
        if (tckn == null || tckn.length() != 11)
        {
            Log.i(LogTag, "CheckTcknFormat -> Check failed. tckn is null or length is not 11");
            return false;
        }

        int digit1 = 0;
        int digit2 = 0;
        int digit3 = 0;
        int digit4 = 0;
        int digit5 = 0;
        int digit6 = 0;
        int digit7 = 0;
        int digit8 = 0;
        int digit9 = 0;
        int digit10 = 0;
        int digit11 = 0;

        int sum1 = 0;
        int sum2 = 0;

        char[] arr = tckn.toCharArray();
        int[] tcknDigits = new int[11];

        for (int i = 0; i < 11; i++)
        {
            // Subtracting 48, the character code of '0', turns each digit character into its
            // value; a non-digit character would fall outside 0 to 9, which the callers' regex
            // prevents.
            tcknDigits[i] = arr[i] - 48;
        }

        /*
         1-) Get digits from tckn.
        */
        digit1 = tcknDigits[0];
        digit2 = tcknDigits[1];
        digit3 = tcknDigits[2];
        digit4 = tcknDigits[3];
        digit5 = tcknDigits[4];
        digit6 = tcknDigits[5];
        digit7 = tcknDigits[6];
        digit8 = tcknDigits[7];
        digit9 = tcknDigits[8];
        digit10 = tcknDigits[9];
        digit11 = tcknDigits[10];


        /*
         2-) Check digit1 is 0 or not.
        */
        if (digit1 == 0)
        {
            Log.i(LogTag, "CheckTcknFormat -> Check failed. Invalid tckn! '" + tckn + "'");
            return false;
        }


        /*
         3-) Check digit11 is even or not.
        */
        if (digit11 % 2 == 1)
        {
            // An odd last digit fails here, before any sums are computed.
            Log.i(LogTag, "CheckTcknFormat -> Check failed. Invalid tckn! '" + tckn + "'");
            return false;
        }


        /*
        4-) Apply algorithm to get the 10th digit.
        */
        sum1 = digit1 + digit3 + digit5 + digit7 + digit9;  // sum all odd digits
        // Positions are counted from 1, so sum1 holds the first, third, fifth, seventh and ninth
        // digits and sum2 the four between them.
        sum2 = digit2 + digit4 + digit6 + digit8;           // sum all even digits

        // Adding 10 before the second modulo keeps the result in 0 to 9 when 7*sum1 is smaller
        // than sum2. For example, sum1 1 and sum2 36 give -29 % 10 = -9, and (-9+10) % 10 = 1.
        // With first nine digits 123456789, sum1 is 25 and sum2 is 20, and 175 - 20 = 155, so the
        // tenth digit must be 5.
        int calculated10th = ((sum1 * 7 - sum2) % 10 + 10) % 10;

        if (calculated10th != digit10)
        {
            Log.i(LogTag, "CheckTcknFormat -> Check failed. Invalid tckn! '" + tckn + "'");
            return false;
        }


        /*
        5-) Apply algorithm to get the 11th digit.
        */
        sum1 = digit1 + digit2 + digit3 + digit4 + digit5 + digit6 + digit7 + digit8 + digit9 + digit10;

        // Continuing the example, digits 1 through 9 plus 5 sum to 50, so the eleventh digit must
        // be 0, and 12345678950 passes every check.
        int calculated11th = sum1 % 10;

        if (calculated11th != digit11)
        {
            Log.i(LogTag, "CheckTcknFormat -> Check failed. Invalid tckn! '" + tckn + "'");
            return false;
        }

        // Reached only when the first digit is non-zero, the last digit is even and both check
        // digits match.
        Log.i(LogTag, "CheckTcknFormat -> Check success. Valid tckn! '" + tckn + "'");
        return true;
    }
}
