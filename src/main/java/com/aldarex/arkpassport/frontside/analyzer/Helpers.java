/*
 * Decides from OCR output whether a passport's machine-readable lines can be highlighted, with one
 * path for Google ML Kit text blocks and one for Huawei ML Kit blocks. Each path scans lines in
 * block order for two MRZ-shaped lines and, when both are present, returns the union rectangle of
 * their boxes; the Huawei path also adds a header line when one is found. When either MRZ line is
 * missing, both paths return false with a null box. The methods are static and keep no state
 * between calls.
 */
package com.aldarex.arkpassport.frontside.analyzer;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import com.google.mlkit.vision.text.Text;
import com.huawei.hms.mlsdk.text.MLText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Helpers {

    public static String LogTag = "tcPsprtFrntHelper";

    /**
     * The result depends only on the MRZ search: the header search below sets a flag and logs what
     * it finds, while the return value and the box come from the two MRZ lines alone.
     */
    public static IsCanHighlight_Google_Result IsCanHighlight_Google(List<Text.TextBlock> blocks)
    {
        // --- HEADER CHECK
        Boolean isHeaderFound = false;

        for (Text.TextBlock block : blocks){
            for (Text.Line line : block.getLines()){
                String lineText = line.getText();
                // Spaces are removed so gaps left by OCR don't break the substring and length
                // tests.
                lineText = lineText.replaceAll(" ", "");


                // skip lines that are not axis-aligned
                Point[] cornerPoints = line.getCornerPoints();
                // Corner points run top-left, top-right, bottom-right, bottom-left, and a line is
                // kept only if the corners sharing each edge differ by at most 10 px on the axis
                // that should match; e.g. left corners at x=100 and x=112 differ by 12, so the
                // line is skipped.
                int offset = 10;
                if (Math.abs(cornerPoints[0].x - cornerPoints[3].x) > offset) { // testing angle between left corners
                    Log.i(LogTag, "IsCanHighlight_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                } else if (Math.abs(cornerPoints[1].x - cornerPoints[2].x) > offset) { // testing angle between right corners
                    Log.i(LogTag, "IsCanHighlight_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                } else if (Math.abs(cornerPoints[0].y -cornerPoints[1].y) > offset){ // top corners
                    Log.i(LogTag, "IsIdCardPresent_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                } else if (Math.abs(cornerPoints[2].y -cornerPoints[3].y) > offset){ // bottom corners
                    Log.i(LogTag, "IsCanHighlight_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                }

                // Í is turned into İ before the match, and the search stops at the first kept line
                // containing PASSPORT.
                lineText = lineText.toUpperCase().replace("\u00cd", "\u0130");
                if (lineText.toUpperCase().contains("PASSPORT"))
                {
                    isHeaderFound = true;
                    Log.i(LogTag, "IsCanHighlight_Google -> Header line found : '" +  lineText + "'");
                    break;
                }
            }

            // The inner break only leaves the line loop, so this check ends the block loop as
            // well.
            if (isHeaderFound)
            {
                break;
            }
        }


        // --- MRZ CHECK 1
        Boolean isMrz1Found = false;
        // MRZ1 must be set before MRZ2 can match, so the second line has to come later in block
        // and line order.
        Text.Line  mrzLine1 = null;
        Boolean isMrz2Found = false;
        Text.Line mrzLine2 = null;
        for (Text.TextBlock block : blocks)
        {
            // Checked at the top of each block because the break below only exits the line loop.
            if(isMrz1Found && isMrz2Found) {
                break;
            }

            for (Text.Line line : block.getLines())
            {
                Log.d(LogTag, line.getText());

                String asText = line.getText();
                asText = asText.replaceAll(" ", "");

                // skip lines that are not axis-aligned
                Point[] cornerPoints = line.getCornerPoints();
                // Same 10 px flatness filter as in the header search, so tilted lines can't be
                // taken as MRZ lines.
                int offset = 10;
                if (Math.abs(cornerPoints[0].x - cornerPoints[3].x) > offset) { // testing angle between left corners
                    Log.i(LogTag, "IsCanHighlight_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                } else if (Math.abs(cornerPoints[1].x - cornerPoints[2].x) > offset) { // testing angle between right corners
                    Log.i(LogTag, "IsCanHighlight_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                } else if (Math.abs(cornerPoints[0].y -cornerPoints[1].y) > offset){ // top corners
                    Log.i(LogTag, "IsIdCardPresent_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                } else if (Math.abs(cornerPoints[2].y -cornerPoints[3].y) > offset){ // bottom corners
                    Log.i(LogTag, "IsCanHighlight_Google -> Skipping this text block. It's not vertically flat");
                    continue;
                }


                // First MRZ line: it starts with P, contains '<' and has 40 to 47 characters after
                // spaces are removed; e.g. 'P<' followed by 42 more characters (44 in all) passes,
                // while a 39-character line does not.
                if (!isMrz1Found && (asText.toUpperCase().startsWith("P") && asText.contains("<") && (asText.length() >= 40 && asText.length() <= 47))){
                    isMrz1Found = true;
                    mrzLine1 = line;
                    Log.i(LogTag, "IsCanHighlight_Google -> First MRZ line found : '" +  line.getText() + "'");
                }
                else if (isMrz1Found && !isMrz2Found&& (!asText.toUpperCase().startsWith("P<") && asText.contains("<") && (asText.length() >= 40 && asText.length() <= 47))){
                    isMrz2Found = true;
                    mrzLine2 = line;
                    Log.i(LogTag, "IsCanHighlight_Google -> Second MRZ line found : '" +  line.getText() + "'");
                }

                // Scanning goes on until both lines are set; once they are, the inner loop breaks.
                if (!isMrz1Found || !isMrz2Found){
                    continue;
                }

                isMrz1Found = true;
                isMrz2Found = true;
                Log.i(LogTag, "IsCanHighlight_Google -> Both MRZ lines found : \n" +
                        "Line1 : '" +  mrzLine1.getText() + "'\n" +
                        "Line2 : '" +  mrzLine2.getText() + "'");

                break;
            }
        }
        // If either MRZ line is missing, the result is false with no box.
        if(!isMrz1Found || !isMrz2Found){
            Log.i(LogTag, "IsCanHighlight_Google -> MRZ lines not found.");
            return new IsCanHighlight_Google_Result(false, null);
        }

        // --- Bounding Box
        Rect boundingBox = new Rect( 999999, 999999, 0, 0);
        // The box starts with left and top at 999999 and right and bottom at 0, so the first
        // line's box replaces every side and later boxes only widen it; e.g. (10,100,400,120) and
        // (12,125,405,145) give (10,100,405,145). If neither line has a box, the start values are
        // returned.
        List<Text.Line> mrzAndHeaderLines = new ArrayList<>(Arrays.asList(mrzLine1, mrzLine2));

        for(Text.Line line : mrzAndHeaderLines)
        {
            Rect lineBox = line.getBoundingBox();
            // A line without a box adds nothing to the union.
            if (lineBox != null) {

                if(lineBox.bottom > boundingBox.bottom)
                {
                    boundingBox.bottom = lineBox.bottom;
                }
                if(lineBox.top < boundingBox.top)
                {
                    boundingBox.top = lineBox.top;
                }
                if(lineBox.left < boundingBox.left)
                {
                    boundingBox.left = lineBox.left;
                }
                if(lineBox.right > boundingBox.right)
                {
                    boundingBox.right = lineBox.right;
                }
            }
        }

        Log.i(LogTag, "IsCanHighlight_Google -> Returning success result.");
        return new IsCanHighlight_Google_Result(true, boundingBox);
    }


    /**
     * Unlike the Google path, the header and MRZ searches here accept lines at any angle; only the
     * card header search filters by rotation. When a header line is found, it widens the highlight
     * box.
     */
    public static IsCanHighlight_Huawei_Result IsCanHighlight_Huawei(List<MLText.Block> blocks)
    {
        // --- HEADER CHECK
        Boolean isHeaderFound = false;
        // Set by the PASSPORT search and possibly replaced by the card header search; it stays
        // null if neither matches.
        MLText.TextLine headerLine = null;

        for (MLText.Block block : blocks){
            for (MLText.TextLine line : block.getContents()){
                String lineText = line.getStringValue();
                lineText = lineText.replaceAll(" ", "");
                Log.i(LogTag, "IsCanHighlight_Huawei -> TEST HEADER : '" + line.getStringValue() + "'");
                line.getVertexes();

                lineText = lineText.toUpperCase().replace("\u00cd", "\u0130");
                if (lineText.toUpperCase().contains("PASSPORT"))
                {
                    isHeaderFound = true;
                    headerLine = line;
                    Log.i(LogTag, "IsCanHighlight_Huawei -> Header line found : '" +  lineText + "'");
                    break;
                }
            }

            if (isHeaderFound)
            {
                break;
            }
        }


        // --- MRZ CHECK 1
        Boolean isMrz1Found = false;
        MLText.TextLine  mrzLine1 = null;
        Boolean isMrz2Found = false;
        MLText.TextLine mrzLine2 = null;
        for (MLText.Block block : blocks)
        {
            if(isMrz1Found && isMrz2Found) {
                break;
            }

            for (MLText.TextLine line : block.getContents())
            {
                String asText = line.getStringValue();
                asText = asText.replaceAll(" ", "");

                Log.d(LogTag, asText);

                line.getVertexes();



                // Same MRZ rules and ordering as in the Google path, without the flatness check.
                if (!isMrz1Found && (asText.toUpperCase().startsWith("P") && asText.contains("<") && (asText.length() >= 40 && asText.length() <= 47))){
                    isMrz1Found = true;
                    mrzLine1 = line;
                    Log.i(LogTag, "IsCanHighlight_Huawei -> First MRZ line found : '" +  line.getStringValue() + "'");
                }
                else if (isMrz1Found && !isMrz2Found&& (!asText.toUpperCase().startsWith("P<") && asText.contains("<") && (asText.length() >= 40 && asText.length() <= 47))){
                    isMrz2Found = true;
                    mrzLine2 = line;
                    Log.i(LogTag, "IsCanHighlight_Google -> Second MRZ line found : '" +  line.getStringValue() + "'");
                }

                if (!isMrz1Found || !isMrz2Found){
                    continue;
                }

                isMrz1Found = true;
                isMrz2Found = true;
                Log.i(LogTag, "IsCanHighlight_Google -> Both MRZ lines found : \n" +
                        "Line1 : '" +  mrzLine1.getStringValue() + "'\n" +
                        "Line2 : '" +  mrzLine2.getStringValue() + "'");
                break;
            }
        }

        // Card header search. If the PASSPORT header was already found, the outer break fires
        // after the first block, so only that block is scanned and a match there replaces
        // headerLine; otherwise blocks are scanned until one matches.
        for (MLText.Block block : blocks){
            for (MLText.TextLine line : block.getContents()){
                String lineText = line.getStringValue();
                lineText = lineText.replaceAll(" ", "");

                float rotatingDegree = line.getRotatingDegree();
                Log.i(LogTag, "IsCanHighlight_Huawei -> ROTATING DEGREE : '" + rotatingDegree + "'");
                // Lines tilted beyond 3 degrees either way are skipped; e.g. -2.5 is kept and 4.0
                // is skipped.
                if (rotatingDegree < -3 || rotatingDegree > 3) { // skip rotated lines
                    Log.i(LogTag, "IsCanHighlight_Huawei -> Skipping this text block. It's not vertically flat. Line : ' "+ line.getStringValue() + "', RotatingDegree : '" + line.getRotatingDegree()+ "'");
                    continue;
                }

                // A match needs one of the four spellings of the first word, with dotted İ or
                // plain I, and either spelling of the second word in the same line.
                if (lineText.toUpperCase().contains("K\u0130ML\u0130K") || lineText.toUpperCase().contains("K\u0130MLIK") || lineText.toUpperCase().contains("KIMLIK") || lineText.toUpperCase().contains("KIML\u0130K")) {
                    if(lineText.toUpperCase().contains("KARTI") || lineText.toUpperCase().contains("KART\u0130"))
                    {
                        isHeaderFound = true;
                        headerLine = line;
                        Log.i(LogTag, "IsCanHighlight_Huawei -> Card header line found : '" + lineText + "'");
                        break;
                    }
                }
            }

            if (isHeaderFound)  {
                break;
            }
        }

        // Only the MRZ lines decide the result, so a missing header does not fail the check. This
        // test runs after both header searches so that headerLine is ready for the box.
        if(!isMrz1Found || !isMrz2Found){
            Log.i(LogTag, "IsCanHighlight_Huawei -> MRZ lines not found.");
            return new IsCanHighlight_Huawei_Result(false, null);
        }

        // --- Bounding Box
        Rect boundingBox = new Rect( 999999, 999999, 0, 0);
        // headerLine joins the union when set, so the box can stretch to the header; the same
        // min/max rules as in the Google path then apply to all three lines.
        List<MLText.TextLine> mrzAndHeaderLines = new ArrayList<>(Arrays.asList(headerLine, mrzLine1, mrzLine2));

        for(MLText.TextLine line : mrzAndHeaderLines)
        {
            // the header line may not have been found
            if (line == null) {
                continue;
            }
            // getBorder gives the line's rectangle, and a null one adds nothing.
            Rect lineBox = line.getBorder();
            if (lineBox != null) {

                if(lineBox.bottom > boundingBox.bottom)
                {
                    boundingBox.bottom = lineBox.bottom;
                }
                if(lineBox.top < boundingBox.top)
                {
                    boundingBox.top = lineBox.top;
                }
                if(lineBox.left < boundingBox.left)
                {
                    boundingBox.left = lineBox.left;
                }
                if(lineBox.right > boundingBox.right)
                {
                    boundingBox.right = lineBox.right;
                }
            }
        }

        Log.i(LogTag, "IsCanHighlight_Huawei -> Returning success result.");
        return new IsCanHighlight_Huawei_Result(true, boundingBox);
    }
}
