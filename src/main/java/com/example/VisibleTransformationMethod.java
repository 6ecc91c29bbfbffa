/*
 * Replaces the full masking of PasswordTransformationMethod with a view that reads the source on
 * every call instead of copying it. The first three and last two positions are shown and the
 * others become bullets, so edits to the source appear without a new transformation.
 */
package com.example;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Shows a remembered identity number partly: the first three and last two characters stay
 * visible, the ones between are dotted.
 */
public class VisibleTransformationMethod extends PasswordTransformationMethod {
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new PartlyHidden(source);
    }

    private static class PartlyHidden implements CharSequence {
        private final CharSequence source;

        PartlyHidden(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            // For an 11-character value, indexes 0–2 and 9–10 are shown and 3–8 become dots; a
            // value of five characters or fewer is shown whole.
            return index < 3 || index >= source.length() - 2 ? source.charAt(index) : '\u2022';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) sb.append(charAt(i));
            return sb;
        }

        @Override
        public String toString() {
            return subSequence(0, length()).toString();
        }
    }
}
