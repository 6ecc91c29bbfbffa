/*
 * Feeds a list of rule strings to a RecyclerView. Each row is a single TTextView built in code
 * rather than inflated from a layout, and binding puts a bullet before the rule at that position.
 * The adapter keeps the caller's list reference, so changes to that list show only after the
 * adapter is notified.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

/**
 * Shows the terms of a promotion, one rule a row, each after a bullet.
 */
public class OffersRulesRecyclerAdapter extends RecyclerView.Adapter<OffersRulesRecyclerAdapter.ViewHolder> {
    /**
     * A bullet followed by a space, so the rule "No refunds" shows as "• No refunds".
     */
    private static final String BULLET = "\u2022 ";

    private final Context context;
    private final List<String> rules;

    public OffersRulesRecyclerAdapter(Context context, List<String> rules) {
        this.context = context;
        this.rules = rules;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is built with the adapter's context, not the parent's, so its theme comes from
        // the context passed to the constructor.
        TTextView textView = new TTextView(context);
        TextViewCompat.setTextAppearance(textView, R.style.TextNormal);
        // The unit8 dimension is resolved to pixels for the screen density and used as top and
        // bottom padding only.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.unit8);
        textView.setPadding(0, padding, 0, padding);
        // RecyclerView.LayoutParams are used because the row's parent is a RecyclerView. The row
        // fills the width, and its height wraps the text.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvText.setText(BULLET + rules.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than a NullPointerException, so onBindViewHolder is
        // never called for it.
        return rules == null ? 0 : rules.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TTextView tvText;

        public ViewHolder(TTextView itemView) {
            super(itemView);
            tvText = itemView;
        }
    }
}
