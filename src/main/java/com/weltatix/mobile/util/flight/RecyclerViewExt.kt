package com.weltatix.mobile.util.flight

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets the adapter with its layout manager and an optional decoration, as RecyclerAdapterUtil.setAdapter does
 * (isMoreItemPrefetched turns nested scrolling on). Without a layout manager a linear one is made, vertical unless
 * verticalLayout is false.
 */
fun RecyclerView.setAdapter(
    adapter: RecyclerView.Adapter<*>?,
    layoutManager: LinearLayoutManager?,
    itemDecoration: RecyclerView.ItemDecoration?,
    isMoreItemPrefetched: Boolean = false,
    verticalLayout: Boolean = true
) {
    this.layoutManager = layoutManager ?: LinearLayoutManager(
        context,
        if (verticalLayout) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
        false
    )
    itemDecoration?.let { addItemDecoration(it) }
    isNestedScrollingEnabled = isMoreItemPrefetched
    this.adapter = adapter
}
