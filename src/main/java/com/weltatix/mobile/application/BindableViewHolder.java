package com.weltatix.mobile.application;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder;

/**
 * A list row built from a data binding; subclasses reach their views through {@link #getBinding()}.
 */
public class BindableViewHolder<B extends ViewDataBinding, T> extends RecyclerViewBaseViewHolder<T> {

    private final B binding;

    public BindableViewHolder(B binding) {
        super(binding);
        this.binding = binding;
        setContext(binding.getRoot().getContext());
    }

    public B getBinding() {
        return binding;
    }
}
