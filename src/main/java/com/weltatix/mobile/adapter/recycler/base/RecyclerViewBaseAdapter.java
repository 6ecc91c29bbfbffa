/*
 * Generic adapter skeleton in which subclasses supply a layout id per view type and a holder
 * factory. onCreateViewHolder inflates the layout, optionally through data binding, adjusts the
 * layout parameters, and calls the matching factory. Each bind call passes the item at that
 * position to the holder's bind. By default every position is its own view type and its own id.
 */
package com.weltatix.mobile.adapter.recycler.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.util.DeviceUtil;

import java.util.List;

public abstract class RecyclerViewBaseAdapter<T, V extends RecyclerViewBaseViewHolder<T>> extends RecyclerView.Adapter<V> {

    /**
     * Split count used when a subclass enables split screen without overriding splitScreenCount.
     */
    public static final int DEFAULT_SCREEN_COUNT = 1;

    private List<T> items;

    public RecyclerViewBaseAdapter(List<T> items){
        this.items = items;
    }

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(getItemLayoutId(viewType), parent, false);

        ViewDataBinding binding = null;
        if (isBindingEnable())
            binding = DataBindingUtil.inflate(inflater, getItemLayoutId(viewType), parent, false);
        // Auto-fit takes precedence over split screen: full width, wrap-content height and 4-pixel
        // vertical margins. In split mode, a 1080-pixel-wide screen with a count of 3 gives each
        // item 360 pixels; integer division drops any remainder.
        if (isScreenSizeAutoFit()) {
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 4, 0, 4);
            view.setLayoutParams(layoutParams);
        } else if (isSplitScreen() && view.getContext() != null) {
            // Each item takes an equal share of the screen width
            view.getLayoutParams().width = DeviceUtil.getScreenSize(view.getContext())[0] / splitScreenCount();
        }
        if (isBindingEnable())
            return getViewHolder(binding, viewType);
        else
            return getViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public void onBindViewHolder(V holder, int position, List<Object> payloads) {
        // A non-empty payload list means a partial update and goes to the payload overload; an
        // empty one triggers a full rebind.
        if (!payloads.isEmpty()){
            holder.bind(items.get(position), position, payloads);
        } else {
            holder.bind(items.get(position), position);
        }
        }

    @Override
    public int getItemCount() {
        // A null item list reports zero rows rather than throwing.
        if (items != null && !items.isEmpty()) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position){
        // Returning the position makes every row its own view type, so a holder is reused only for
        // the same position, and getItemLayoutId and getViewHolder receive the position.
        // Subclasses with few layouts override this.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean isScreenSizeAutoFit() {
        return false;
    }

    public boolean isBindingEnable() {
        return false;
    }

    public boolean isSplitScreen() {
        return false;
    }

    public int splitScreenCount() {
        return DEFAULT_SCREEN_COUNT;
    }

    public T getItem(int position) {
        // Out-of-range positions return null instead of throwing, unlike onBindViewHolder, which
        // indexes the list directly.
        if (position < items.size() && position > -1){
            return items.get(position);
        } else {
            return null;
        }
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Only swaps the reference; the caller must notify RecyclerView for the change to show.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    public V getViewHolder(ViewDataBinding binding, int viewType) {
        // The default binding factory unwraps the root view and delegates to the View-based
        // factory.
        return getViewHolder(binding.getRoot(), viewType);
    }

    public abstract V getViewHolder(View view, int viewType);

    public abstract int getItemLayoutId(int viewType);
}
