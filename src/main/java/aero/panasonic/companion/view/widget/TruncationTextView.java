/*
 * Text view that shortens its text to fit a line or height limit, cutting at a word boundary and
 * adding an ellipsis. Every setText keeps the full text in originalText and shows the result of
 * trimText, which lays the text out at the current measured width and, if there are too many
 * lines, cuts after the last space on the last allowed line. onSizeChanged re-runs the trim once
 * the width is known and, when no line limit is set, takes the new height as the height limit. A
 * listener hears when text was shortened.
 */
package aero.panasonic.companion.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import io.mercury.android.typefaced.CustomTypefaceTextView;
import io.mercury.android.typefaced.TypefaceManager;

public class TruncationTextView extends CustomTypefaceTextView {

    private static final String ELLIPSIS = "\u2026";

    private OnTextTruncatedListener listener;

    private CharSequence originalText;

    private int maxLines;

    private int maxHeight;

    public TruncationTextView(Context context, TypefaceManager factory) {
        super(context, factory);
        setup(context, null, 0);
    }

    public TruncationTextView(Context context, AttributeSet attrs, TypefaceManager factory) {
        super(context, attrs, factory);
        setup(context, attrs, 0);
    }

    public TruncationTextView(Context context, AttributeSet attrs, int defStyleAttr, TypefaceManager factory) {
        super(context, attrs, defStyleAttr, factory);
        setup(context, attrs, defStyleAttr);
    }

    private void setup(Context context, AttributeSet attrs, int defStyleAttr) {
        setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    public void setOnTextTruncatedListener(OnTextTruncatedListener listener) {
        this.listener = listener;
    }

    /**
     * Recorded because trimText reads the limit; zero means no line limit, and trimText then falls
     * back to maxHeight.
     */
    public void setMaxLines(int desiredMaxLines) {
        super.setMaxLines(desiredMaxLines);

        this.maxLines = desiredMaxLines;
    }

    public void invalidateText(){
        setText(originalText);
    }

    @Override
    public void setMaxHeight(int desiredMaxHeight) {
        super.setMaxHeight(desiredMaxHeight);
        this.maxHeight = desiredMaxHeight;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        this.originalText = text;

        CharSequence trimmedText = trimText(this.originalText);

        // Compared against the full text, so the listener fires on each setText that shortens it,
        // including re-runs from onSizeChanged and invalidateText.
        if (!TextUtils.equals(trimmedText, this.originalText) && listener != null) {
            listener.onTextTruncated();
        }

        super.setText(trimmedText, type);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (maxLines == 0)
            setMaxHeight(h);

        setText(originalText);
    }

    private CharSequence trimText(CharSequence newText) {
        if (newText != null) {
            int availableWidth = getMeasuredWidth() - getPaddingStart() - getPaddingEnd();

            // Before the first measure the width is zero or less and the text is shown untrimmed.
            if (availableWidth > 0 && (this.maxLines > 0 || this.maxHeight > 0)) {
                Layout layout = generateLayout(newText, availableWidth);

                // With only a height limit, lines are counted from the average line height:
                // maxHeight 100 and a 6-line layout 120 px tall gives 20 px per line, so 5 lines.
                int numberOfLines = maxLines == 0 ? this.maxHeight / (layout.getHeight() / layout.getLineCount()) : this.maxLines;

                if (layout.getLineCount() > numberOfLines && numberOfLines > 0) {
                    int nearestSpaceChar = getLineEnd(layout, newText, numberOfLines - 1, availableWidth);

                    // Step back to the last space inside the text so the cut falls between words
                    while (nearestSpaceChar > 0 && (newText.length() <= nearestSpaceChar || newText.charAt(nearestSpaceChar) != ' ')) {
                        nearestSpaceChar--;
                    }

                    if (nearestSpaceChar > 0) {
                        newText = new SpannableStringBuilder().append(newText.subSequence(0, nearestSpaceChar)).append(ELLIPSIS);
                    }
                }
            }
        }

        return newText;
    }

    /**
     * Returns the end index of the given line, pulled back three characters when that line plus
     * the ellipsis would be wider than the available width.
     */
    private int getLineEnd(Layout layout, CharSequence text, int lineNumber, int availableWidth) {

        int lineStart = layout.getLineStart(lineNumber);
        int lineEnd = layout.getLineEnd(lineNumber);

        final CharSequence lineText = text.subSequence(lineStart, lineEnd);

        final SpannableStringBuilder sb = new SpannableStringBuilder().append(lineText).append(ELLIPSIS);

        float ellipSize = Layout.getDesiredWidth(sb, getPaint());

        int effectiveEnd = lineEnd;

        if (ellipSize > availableWidth) {
            effectiveEnd = lineEnd - 3;
        }

        return effectiveEnd;
    }

    private Layout generateLayout(CharSequence text, int availableWidth) {
        return new StaticLayout(text, 0, text.length(), getPaint(), availableWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
    }

    public interface OnTextTruncatedListener {
        void onTextTruncated();
    }

}
