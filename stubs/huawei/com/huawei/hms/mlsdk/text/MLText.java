/*
 * Stand-in for Huawei ML Kit's MLText (not served): recognised text, as blocks of lines.
 */
package com.huawei.hms.mlsdk.text;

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

        public Block(List<TextLine> contents) {
            this.contents = contents;
        }

        public List<TextLine> getContents() {
            return contents;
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
    }

    static MLText empty() {
        return new MLText(new ArrayList<>());
    }
}
