/*
 * Lists every route restriction from the supplied list. Each row gets a numbered header and the
 * restriction's HTML description with tappable links. The adapter keeps the caller's list
 * reference rather than a copy, so it reads that list directly on each count and bind.
 */
package com.weltatix.mobile.adapter.recycler.adapter;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.db.entities.RouteRestriction;
import com.weltatix.mobile.util.Strings;

import java.util.List;

public class RestrictionsInfoAdapter extends RecyclerView.Adapter<RestrictionsInfoAdapter.RestrictionInfoVH> {

    private List<RouteRestriction> list ;

    public RestrictionsInfoAdapter(List<RouteRestriction> list) {
        this.list = list;
    }

    @Override
    public RestrictionInfoVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_restriction_info, parent, false);
        return new RestrictionInfoVH(view);
    }

    @Override
    public void onBindViewHolder(RestrictionInfoVH holder, int position) {
        holder.bindItem(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so RecyclerView never binds a row and getItem is never
        // called on null.
        if (list!= null && !list.isEmpty()){
            return list.size();
        } else {
            return 0;
        }
    }

    public RouteRestriction getItem(int position) {
        return list.get(position);
    }

    public class RestrictionInfoVH extends RecyclerView.ViewHolder {

        public TextView tvHeader;
        public TextView tvBody;

        public RestrictionInfoVH(View itemView) {
            super(itemView);

            tvHeader = itemView.findViewById(R.id.tv_restriction_info_header);
            tvBody = itemView.findViewById(R.id.tv_restriction_info_text);
        }

        public void bindItem(RouteRestriction item, final int position) {
            String string = Strings.getString(R.string.ImportantOptions);
            // Numbering is one-based: position 0 shows the ImportantOptions text followed by " -
            // 1".
            tvHeader.setText(string + " - " + (position + 1));
            tvBody.setText(Html.fromHtml(item.getDescription()));
            tvBody.setClickable(true);
            // Lets links inside the rendered HTML be tapped; setting the text alone would not make
            // them clickable.
            tvBody.setMovementMethod(LinkMovementMethod.getInstance());

        }
    }

}
