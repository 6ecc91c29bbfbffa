/*
 * ScrollView that passes each change of its scroll offset to one registered listener, reporting
 * only the new vertical offset.
 */
package aero.panasonic.companion.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view that reports its vertical scroll position as it changes.
 */
public class ObservableScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(int scrollY);
    }

    /**
     * Holds at most one listener; setting another replaces it, and null stops the reports.
     */
    private OnScrollChangedListener scrollChangedListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollChangedListener(OnScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The horizontal and previous offsets are dropped, so the listener sees values such as 0,
        // 40 and 120 as the user scrolls down, each after the base class has updated its own
        // state.
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(t);
        }
    }
}
