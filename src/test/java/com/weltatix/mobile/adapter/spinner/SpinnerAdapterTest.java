/*
 * Checks that choosing NORMAL_BLUE_BACKGROUND_NO_PADDING makes the adapter inflate the
 * blue-background row layout.
 */
package com.weltatix.mobile.adapter.spinner;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpinnerAdapterTest {

    @Test
    public void theBlueBackgroundLayoutInflatesTheBlueBackgroundRow() {
        Application context = RuntimeEnvironment.getApplication();
        SpinnerAdapter adapter = new SpinnerAdapter(context, SpinnerAdapter.Layout.NORMAL_BLUE_BACKGROUND_NO_PADDING,
                new String[]{"Economy"});
        // No view is passed for reuse, so the adapter has to inflate a new row; the FrameLayout
        // serves as its parent.
        View row = adapter.getView(0, null, new FrameLayout(context));
        // Data binding tags a layout's root view with "layout/" plus the file name and "_0", so
        // the tag names the layout file that was inflated.
        assertEquals("layout/spinner_item_normal_blue_background_0", row.getTag());
    }
}
