/*
 * Renders visa term-price entries as an accordion in which at most one row is expanded at a time.
 * The outer selectedItem field is shared by every ViewHolder. bind restores each recycled row from
 * it without animation. A tap first collapses the previously selected row if it is on screen, then
 * either clears the selection (same row) or expands and records the tapped row. When an expand
 * animation reaches its end, the holder hands the scroll view, the list and the selected position
 * to Utils.scrollNestedScrollView.
 */
package com.weltatix.mobile.adapter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.baevisa.model.FRBaeVisaTermPriceModel;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class BaeVisaPriceDetailAdapter extends RecyclerView.Adapter<BaeVisaPriceDetailAdapter.ViewHolder> {

    /**
     * Sentinel meaning no row is expanded; it can never equal a valid adapter position, because
     * positions start at 0.
     */
    private static final int UNSELECTED = -1;
    private int selectedItem = UNSELECTED;
    private NestedScrollView nestedScrollView;
    private RecyclerView recyclerView;

    public List<FRBaeVisaTermPriceModel> priceTermsInfo;

    public BaeVisaPriceDetailAdapter(RecyclerView recyclerView , NestedScrollView nestedScrollView , List<FRBaeVisaTermPriceModel> response) {
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.priceTermsInfo = response;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_adapter_bae_visa_options_and_prices, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The position argument is not used; bind reads getAdapterPosition itself.
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return priceTermsInfo.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {
        private ExpandableLayout expandableLayout;
        private TTextView expandableLayoutTitle;
        private TTextView expandableLayoutInfo;
        private AppCompatImageView expandableLayoutArrow;
        private ConstraintLayout clPriceTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            this.expandableLayout = itemView.findViewById(R.id.itemExpandableBaeVisaTermPrice_elInfo);
            this.expandableLayoutTitle = itemView.findViewById(R.id.itemExpandableBaeVisaTermPrice_tvTermPriceTitle);
            this.expandableLayoutInfo = itemView.findViewById(R.id.itemExpandableBaeVisaTermPrice_tvTermPriceInfo);
            this.expandableLayoutArrow = itemView.findViewById(R.id.itemExpandableBaeVisaTermPrice_ivArrow);
            this.clPriceTitle = itemView.findViewById(R.id.itemExpandableBaeVisaTermPrice_clPriceTitle);

            // OvershootInterpolator makes the expand and collapse animations pass their end size
            // slightly and then settle back.
            this.expandableLayout.setInterpolator(new OvershootInterpolator());

            this.expandableLayout.setOnExpansionUpdateListener(this);
            // Only the title bar toggles the row; taps on the expanded info area are not handled
            // here.
            clPriceTitle.setOnClickListener(this);
        }

        public void bind() {
            int position = getAdapterPosition();
            // Recycled holders take their state from the shared selectedItem, not from whatever
            // row they showed last.
            boolean isSelected = position == selectedItem;
            this.expandableLayoutTitle.setText(priceTermsInfo.get(position).getTitle());
            this.expandableLayoutInfo.setText(priceTermsInfo.get(position).getInfo());
            this.expandableLayoutTitle.setSelected(isSelected);
            // The false argument turns off animation, so a row scrolled back into view appears
            // already open or closed.
            this.expandableLayout.setExpanded(isSelected, false);
            this.expandableLayoutArrow.setImageResource(isSelected ? R.drawable.ic_arrow_blue_up : R.drawable.ic_arrow_blue_down);
        }

        @Override
        public void onClick(View view) {
            // The previously expanded row may be off screen; then no holder is found and only the
            // selection index changes below. When the tapped row is itself the selected one, this
            // block has already collapsed it.
            ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedItem);
            if (holder != null) {
                holder.expandableLayoutTitle.setSelected(false);
                holder.expandableLayout.collapse();
                holder.expandableLayoutArrow.setImageResource(R.drawable.ic_arrow_blue_down);
            }

            int position = getAdapterPosition();
            // Example with rows 0 to 3 and row 2 open: tapping row 2 sets selectedItem to -1,
            // while tapping row 1 collapses row 2, expands row 1 and sets selectedItem to 1.
            if (position == selectedItem) {
                selectedItem = UNSELECTED;
                expandableLayoutArrow.setImageResource(R.drawable.ic_arrow_blue_down);
            } else {
                expandableLayoutTitle.setSelected(true);
                expandableLayout.expand();
                selectedItem = position;
                expandableLayoutArrow.setImageResource(R.drawable.ic_arrow_blue_up);

            }
        }

        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            // This callback fires on every animation frame; scrolling waits for the final EXPANDED
            // state so it runs once, after the row reaches full height.
            if (state == ExpandableLayout.State.EXPANDED) {
                // Keeps UNSELECTED from being passed on as a scroll target.
                if (selectedItem != UNSELECTED) {
                    Utils.scrollNestedScrollView(nestedScrollView , recyclerView , selectedItem);
                }
            }
        }
    }
}
