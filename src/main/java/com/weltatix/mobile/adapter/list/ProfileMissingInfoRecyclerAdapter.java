/*
 * Turns a list of missing field names into RecyclerView rows. Each row is a TTextView created
 * directly with padding and the TextNormal appearance, and it shows the name at its position after
 * a bullet. The list is held by reference and never copied, so later edits by the caller need a
 * notify call before they appear.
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
 * Shows the names of the profile fields still missing, one a row, each after a bullet.
 */
public class ProfileMissingInfoRecyclerAdapter extends RecyclerView.Adapter<ProfileMissingInfoRecyclerAdapter.ViewHolder> {
    /**
     * The prefix is a bullet and a space, so "Birth date" is shown as "• Birth date".
     */
    private static final String BULLET = "\u2022 ";

    private final Context context;
    private final List<String> missingInfoList;

    public ProfileMissingInfoRecyclerAdapter(Context context, List<String> missingInfoList) {
        this.context = context;
        this.missingInfoList = missingInfoList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is created from the constructor's context instead of being inflated into
        // parent, so its styling comes only from the next lines.
        TTextView textView = new TTextView(context);
        TextViewCompat.setTextAppearance(textView, R.style.TextNormal);
        // unit8 is converted to whole pixels for the current density and applied above and below
        // the text, with no side padding.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.unit8);
        textView.setPadding(0, padding, 0, padding);
        // The row spans the RecyclerView's width and grows in height with wrapped text.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is always below getItemCount, so get(position) stays within the list the
        // adapter was last notified about.
        holder.tvText.setText(BULLET + missingInfoList.get(position));
    }

    @Override
    public int getItemCount() {
        // When the list is null the adapter reports no rows, so binding never reads from it.
        return missingInfoList == null ? 0 : missingInfoList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TTextView tvText;

        public ViewHolder(TTextView itemView) {
            super(itemView);
            tvText = itemView;
        }
    }
}
