/*
 * Stand-in for Huawei ML Kit's MLText (not served): recognised text, as blocks of lines.
 */
package com.huawei.hms.mlsdk.text;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class MLText {
    private final List<Block> blocks;

    public MLText(List<Block> blocks) {
        this.blocks = blocks;
    }

    public List<Block> getBlocks() {
        return blocks;
    }

    public String getStringValue() {
        StringBuilder sb = new StringBuilder();
        for (Block block : blocks) {
            if (sb.length() > 0) sb.append('\n');
            sb.append(block.getStringValue());
        }
        return sb.toString();
    }

    public static class Block {
        private final List<TextLine> contents;
        private final Rect border;

        public Block(List<TextLine> contents, Rect border) {
            this.contents = contents;
            this.border = border;
        }

        public List<TextLine> getContents() {
            return contents;
        }

        /** Bounding box of the block in the frame. */
        public Rect getBorder() {
            return border;
        }

        public String getStringValue() {
            StringBuilder sb = new StringBuilder();
            for (TextLine line : contents) {
                if (sb.length() > 0) sb.append('\n');
                sb.append(line.getStringValue());
            }
            return sb.toString();
        }
    }

    public static class TextLine {
        private final String stringValue;

        public TextLine(String stringValue) {
            this.stringValue = stringValue;
        }

        public String getStringValue() {
            return stringValue;
        }

        /**
         * Bounding box of the line; null when the recogniser gave none.
         */
        public Rect getBorder() {
            return null;
        }

        /**
         * Corner points of the line, clockwise from its top left; none when unknown.
         */
        public Point[] getVertexes() {
            return new Point[0];
        }

        /**
         * Angle of the line against the horizontal, in degrees.
         */
        public float getRotatingDegree() {
            return 0f;
        }
    }

    static MLText empty() {
        return new MLText(new ArrayList<>());
    }
}
