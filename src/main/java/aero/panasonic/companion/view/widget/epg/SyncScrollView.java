package aero.panasonic.companion.view.widget.epg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A sub-class of {@link ScrollView} that notifies a given {@link ScrollManager} when a scroll
 * operation happens.
 */
public class SyncScrollView extends ScrollView {

    private ScrollManager scrollManager;

    public SyncScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scrolls made by ScrollManager come back through here as well. The chain stops because
     * scrollTo to an unchanged position raises no further callback.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollManager != null) {
            scrollManager.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void attachScrollManager(ScrollManager scrollManager) {
        this.scrollManager = scrollManager;
    }
}
