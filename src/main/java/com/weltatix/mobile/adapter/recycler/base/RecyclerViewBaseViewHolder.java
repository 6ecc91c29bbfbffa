/*
 * Base holder that stores the bound model, the view's context and the last payloads for subclasses
 * to use. Subclasses override bind to fill their views. The View constructor binds ButterKnife
 * fields, while the binding constructor does not.
 */
package com.weltatix.mobile.adapter.recycler.base;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

public class RecyclerViewBaseViewHolder<T> extends RecyclerView.ViewHolder {

    public T model;
    public Context context;
    public List<Object> payloads;

    public RecyclerViewBaseViewHolder(View view) {
        super(view);
        context = view.getContext();
        ButterKnife.bind(this, itemView);
    }

    /**
     * This path skips ButterKnife; the context is the binding root's.
     */
    public RecyclerViewBaseViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        context = binding.getRoot().getContext();
    }

    public void bind(T model, int position) {
        // Subclasses that override bind must call super, or model stays unset.
        this.model = model;
    }

    public void bind(T model, int position, List<Object> payloads) {
        // Only the payloads are stored; model keeps whatever the last full bind set.
        this.payloads = payloads;
    }

    public void setContext(Context context) {
        this.context = context;
    }

}
