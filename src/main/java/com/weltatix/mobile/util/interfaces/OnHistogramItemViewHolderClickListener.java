/*
 * Passes the clicked histogram item's RecyclerView holder to the receiver.
 */
package com.weltatix.mobile.util.interfaces;

import androidx.recyclerview.widget.RecyclerView;

public interface OnHistogramItemViewHolderClickListener {
    void onHistogramItemViewHolderClick(RecyclerView.ViewHolder holder);
}
