/*
 * Lays out three modules in a two-column masonry grid 400 pixels wide and checks where the
 * full-width module lands. Each module's height and column span come from arrays that are indexed
 * by view type, and the view type is simply the adapter position. For example, module 0 (50 tall)
 * and module 1 (100 tall) each take one 200-pixel column starting at the top, so module 2, which
 * spans both columns, must start at the taller column's bottom: top 100, left 0, width 400.
 */
package aero.panasonic.companion.view.featured.template2;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Where the featured screen's masonry grid places its modules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MasonryLayoutManagerTest {

    @Test
    public void aTwoColumnModuleGoesBelowTheTallerOfItsColumns() {
        // two one-column modules, the second taller, then one across both columns
        final int[] heights = {50, 100, 30};
        final int[] spans = {1, 1, 2};
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new MasonryLayoutManager(2));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return heights.length;
            }

            @Override
            public int getItemViewType(int position) {
                // The position doubles as the view type, so onCreateViewHolder can find each
                // module's height and span in the arrays.
                return position;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                // With WRAP_CONTENT, a bare View measures to its minimum height, so these numbers
                // become the modules' heights.
                view.setMinimumHeight(heights[viewType]);
                MasonryLayoutManager.LayoutParams params = new MasonryLayoutManager.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                // A span of 2 in a two-column grid means the module takes the full width.
                params.setColumnSpan(spans[viewType]);
                view.setLayoutParams(params);
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
        });
        // An exact 400 by 1000 measure gives two 200-pixel columns and room for all three modules,
        // so all of them are laid out and have holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 1000);

        RecyclerView.ViewHolder wide = list.findViewHolderForAdapterPosition(2);
        assertNotNull("the two-column module is shown", wide);
        assertEquals(0, wide.itemView.getLeft());
        // The tallest column ends at 100 (module 1), not at 50 (module 0), so the wide module
        // starts at 100.
        assertEquals(100, wide.itemView.getTop());
        assertEquals(400, wide.itemView.getWidth());
    }
}
