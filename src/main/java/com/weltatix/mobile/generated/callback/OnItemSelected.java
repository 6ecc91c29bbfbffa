/*
 * Adapts the data-binding item-selection callback into a call on a Listener, putting the integer
 * source id fixed at construction before the four selection arguments, so one Listener can serve
 * several views and tell them apart by that id.
 */
package com.weltatix.mobile.generated.callback;

/**
 * Forwards an item selection to the listener with this instance's fixed source id.
 */
public final class OnItemSelected implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected {
    public final Listener mListener;
    public final int mSourceId;
    public OnItemSelected(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onItemSelected(android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // The view, position and id arguments are passed through unchanged and in their original
        // order.
        mListener._internalCallbackOnItemSelected(mSourceId , callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }
    public interface Listener {
        public void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3);
    }
}
