/*
 * Forwards a view's long click to one shared Listener with the source id fixed at construction,
 * and hands the Listener's boolean back to Android.
 */
package com.weltatix.mobile.generated.callback;

public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnLongClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public boolean onLongClick(android.view.View callbackArg_0) {
        // Returning true tells Android the long click was consumed.
        boolean result = mListener._internalCallbackOnLongClick(mSourceId, callbackArg_0);
        return result;
    }
    public interface Listener {
        public boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0);
    }
}
