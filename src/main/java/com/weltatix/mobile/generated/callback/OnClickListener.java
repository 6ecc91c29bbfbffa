/*
 * Forwards a view's click to one shared Listener with the integer source id fixed at construction,
 * so a single Listener can serve many views and branch on the id.
 */
package com.weltatix.mobile.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        com.dynatrace.android.callback.Callback.onClick_enter(callbackArg_0);
        // Monitoring enter and exit hooks wrap the forwarded call; the finally block runs the exit
        // hook even when the listener throws, so each enter stays paired with an exit.
        try{ mListener._internalCallbackOnClick(mSourceId, callbackArg_0); }finally{ com.dynatrace.android.callback.Callback.onClick_exit(); }
    }
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
