/*
 * Shows at most one route restriction as a dismissible card. The constructor keeps only the first
 * entry of the given list in its own ArrayList and records whether more existed, and the holder
 * uses that flag to decide whether to show the "more info" link. Tapping more info forwards to the
 * first listener. Tapping close removes the card from the adapter's list, notifies RecyclerView,
 * then calls the second listener.
 */
package com.weltatix.mobile.adapter.recycler.adapter;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.db.entities.RouteRestriction;
import com.weltatix.mobile.util.Strings;

import java.util.ArrayList;
import java.util.List;

public class RestrictionsAdapter extends RecyclerView.Adapter<RestrictionsAdapter.RestrictionVH> {

    private List<RouteRestriction> list = new ArrayList<>();
    /**
     * True when the source list had two or more entries; it forces the more-info link visible even
     * for a short description.
     */
    private boolean multipleRestrictions = false;
    private OnMoreSelectedListener listener1;
    private OnCloseSelectedListener listener2;

    public RestrictionsAdapter(List<RouteRestriction> list, OnMoreSelectedListener listener1,
                               OnCloseSelectedListener listener2) {
        // The list must be non-null; an empty one leaves the adapter with zero items and nothing
        // to bind.
        if (!list.isEmpty()) {
            this.list.add(list.get(0));
        }
        if (list.size() > 1) {
            multipleRestrictions = true;
        }
        this.listener1 = listener1;
        this.listener2 = listener2;
    }

    @Override
    public RestrictionVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dg_route_restrictions, parent, false);
        return new RestrictionVH(view);
    }

    @Override
    public void onBindViewHolder(RestrictionVH holder, int position) {
        // The position is passed on so the close handler can remove this exact entry.
        holder.bindItem(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public RouteRestriction getItem(int position) {
        return list.get(position);
    }

    public class RestrictionVH extends RecyclerView.ViewHolder {

        public TextView tvHeader;
        public TextView tvMoreInfo;
        public TextView tvBody;
        public ImageView imClose;
        public CardView root;

        public RestrictionVH(View itemView) {
            super(itemView);

            tvHeader = itemView.findViewById(R.id.tv_restrictions_header);
            tvMoreInfo = itemView.findViewById(R.id.tv_restrictions_more_info);
            tvBody = itemView.findViewById(R.id.tv_restrictions_brief_info);
            imClose = itemView.findViewById(R.id.iw_restrictions_close);
            root = itemView.findViewById(R.id.cv_restriction);
        }

        public void bindItem(RouteRestriction item, final int position) {
            tvHeader.setText(Strings.getString(R.string.ImportantOptions));
            tvMoreInfo.setText(Strings.getString(R.string.RouteRestrictionMoreInfo));
            tvBody.setText(Html.fromHtml(item.getDescription()));
            tvBody.setClickable(true);

            // Short single restrictions hide the link. For example, 40 characters with one
            // restriction gives INVISIBLE, which keeps the link's space in the layout; the same
            // text with two restrictions gives VISIBLE. The length counts the raw HTML string,
            // tags included, not the rendered text.
            if (item.getDescription().length() <= 50 && !multipleRestrictions){
                tvMoreInfo.setVisibility(View.INVISIBLE);
            } else {
                tvMoreInfo.setVisibility(View.VISIBLE);
            }

            // Without LinkMovementMethod the links in the HTML-derived text would render but not
            // respond to taps.
            tvBody.setMovementMethod(LinkMovementMethod.getInstance());

            tvMoreInfo.setOnClickListener(view -> {
                if (listener1 != null) {
                    listener1.onMoreInfoClicked();
                }
            });
            imClose.setOnClickListener(view -> {
                // The position is captured at bind time. The bounds check stops a repeated tap
                // after removal: with one item at 0, the first tap empties the list and the second
                // fails 0 < 0. Nothing is removed when no close listener was given.
                if (listener2 != null && position < list.size()) {
                    list.remove(position);
                    notifyItemRemoved(position);
                    listener2.onCloseClicked();
                }
            });
        }
    }

    public interface OnMoreSelectedListener {
        void onMoreInfoClicked();
    }

    public interface OnCloseSelectedListener {
        void onCloseClicked();
    }
}
