package com.weltatix.mobile.util.flight

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets the adapter with its layout manager and an optional decoration. Without a layout manager a
 * linear one is made, vertical or horizontal as verticalLayout says.
 */
fun RecyclerView.setAdapter(
    adapter: RecyclerView.Adapter<*>?,
    layoutManager: LinearLayoutManager?,
    itemDecoration: RecyclerView.ItemDecoration?,
    verticalLayout: Boolean
) {
    this.layoutManager = layoutManager ?: LinearLayoutManager(
        context,
        if (verticalLayout) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
        false
    )
    itemDecoration?.let { addItemDecoration(it) }
    this.adapter = adapter
}
