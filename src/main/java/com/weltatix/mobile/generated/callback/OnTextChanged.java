/*
 * Adapts the data-binding text-change callback into a call on a Listener, putting the source id
 * fixed at construction before the text and its three int arguments, so one Listener can route
 * changes from several views by id.
 */
package com.weltatix.mobile.generated.callback;

/**
 * Forwards a text change to the listener with this instance's fixed source id.
 */
public final class OnTextChanged implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
    public final Listener mListener;
    public final int mSourceId;
    public OnTextChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onTextChanged(java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // Arguments pass through unchanged and in order.
        mListener._internalCallbackOnTextChanged(mSourceId , callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }
    public interface Listener {
        public void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3);
    }
}
