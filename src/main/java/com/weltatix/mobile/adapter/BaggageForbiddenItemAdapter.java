/*
 * Shows a list of forbidden baggage items in a RecyclerView, one row per view model, each with an
 * icon and an optional name. The adapter inflates item_baggage_forbidden for every row, the holder
 * binds its views through ButterKnife when it is created, and bindItem copies one view model's
 * drawable and name into the row each time RecyclerView binds a position.
 */
package com.weltatix.mobile.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.checkin.viewmodel.ForbiddenItemViewModel;
import com.weltatix.mobile.widget.AutofitTextView;

import java.util.List;

public class BaggageForbiddenItemAdapter extends RecyclerView.Adapter<BaggageForbiddenItemAdapter.BaggageItemHolder>
{
    private List<ForbiddenItemViewModel> viewModels;

    public BaggageForbiddenItemAdapter(List<ForbiddenItemViewModel> viewModels)
    {
        this.viewModels = viewModels;
    }

    @Override
    public BaggageItemHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baggage_forbidden, parent, false);
        return new BaggageItemHolder(view);
    }

    @Override
    public void onBindViewHolder(BaggageItemHolder holder, int position)
    {
        holder.bindItem(viewModels.get(position));
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as empty, so the adapter can be built with null and show no rows.
        return viewModels == null ? 0 : viewModels.size();
    }

    public class BaggageItemHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.forbiddenBaggageItem_ivIcon)
        public AppCompatImageView ivIcon;

        @BindView(R.id.forbiddenBaggageItem_tvName)
        public AutofitTextView tvName;

        public BaggageItemHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(ForbiddenItemViewModel viewModel)
        {
            ivIcon.setImageResource(viewModel.getDrawableRes());

            // An empty or null name hides the text with INVISIBLE rather than GONE, so the row
            // keeps its space; the else branch must set VISIBLE again because holders are reused
            // across rows.
            if (TextUtils.isEmpty(viewModel.getIconName()))
            {
                tvName.setVisibility(View.INVISIBLE);
            }
            else
            {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(viewModel.getIconName());
            }
        }
    }
}
