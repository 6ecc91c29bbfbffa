/*
 * Keeps a group of SyncScrollView instances at one scroll offset: addScrollView links each view
 * back to this manager, and a scroll reported by one view is copied to every other registered
 * view.
 */
package aero.panasonic.companion.view.widget.epg;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ScrollManager {

    private List<SyncScrollView> scrollViews = new ArrayList<>();

    public void addScrollView(SyncScrollView scrollView) {
        scrollViews.add(scrollView);
        scrollView.attachScrollManager(this);
    }

    public void onScrollChanged(View source, int x, int y, int oldX, int oldY) {
        for (SyncScrollView view : scrollViews) {
            if (view == source) {
                continue;
            }
            view.scrollTo(x, y);
        }
    }
}
