/*
 * Shows a vertical list of activity groups. Each row holds a title and a paged set of that group's
 * activities with a circle page indicator. Rows are inflated with the inflater taken from the
 * context at construction. Each bind builds a new OffersActivitiesPagerAdapter for the item and
 * then links the indicator to the pager.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.pager.OffersActivitiesPagerAdapter;
import com.weltatix.mobile.ui.offers.util.model.ActivitiesListItem;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.indicator.CirclePageIndicator;

import java.util.List;

public class OffersActivitiesRecyclerAdapter extends RecyclerView.Adapter<OffersActivitiesRecyclerAdapter.ViewHolder> {

    public List<ActivitiesListItem> list;

    /**
     * The context is used both to get the inflater and to build each row's pager adapter.
     */
    public Context context;
    public LayoutInflater inflater;

    public FragmentManager fragmentManager;

    public OffersActivitiesRecyclerAdapter(FragmentManager fragmentManager, Context context, List<ActivitiesListItem> list) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.list = list;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_adapter_activities_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindItem(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewPager vpFlightPager;
        public CirclePageIndicator indicator;
        public TTextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);

            this.vpFlightPager = itemView.findViewById(R.id.frFlightDetail_vpFlightPager);
            this.indicator = itemView.findViewById(R.id.frFlightDetail_cpiFlightPager);
            this.tvTitle = itemView.findViewById(R.id.frActivitiesListItem_tvTitle);

        }

        /**
         * The position argument is passed in by onBindViewHolder, but only the item and the stored
         * context are used to fill the row.
         */
        public void bindItem(final ActivitiesListItem item, Integer position){

            // A new pager adapter is created on every bind, so a recycled row drops the previous
            // item's pages. The indicator is then linked to the pager again after the new adapter
            // is set.
            OffersActivitiesPagerAdapter adapter = new OffersActivitiesPagerAdapter(item, context);
            vpFlightPager.setAdapter(adapter);
            indicator.setViewPager(vpFlightPager);
            tvTitle.setText(item.getTitle());

        }

    }


}
