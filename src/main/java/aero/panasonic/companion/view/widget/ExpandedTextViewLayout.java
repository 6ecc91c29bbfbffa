package aero.panasonic.companion.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text block shown shortened to a few lines; tapping it shows it whole, tapping again shortens
 * it again. The text is the first text view inside the layout.
 */
public class ExpandedTextViewLayout extends LinearLayout {

    private int compressedLineCount = Integer.MAX_VALUE;
    private boolean expanded;

    public ExpandedTextViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                applyLines();
            }
        });
    }

    public void setCompressedLineCount(int compressedLineCount) {
        this.compressedLineCount = compressedLineCount;
        expanded = false;
        applyLines();
    }

    private void applyLines() {
        TextView text = findText();
        if (text != null) {
            text.setMaxLines(expanded ? Integer.MAX_VALUE : compressedLineCount);
        }
    }

    private TextView findText() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                return (TextView) getChildAt(i);
            }
        }
        return null;
    }
}
