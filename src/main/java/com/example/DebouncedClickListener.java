/*
 * Base click listener that runs onSingleClick and then disables the clicked view for 500 ms so
 * repeated taps are ignored, wrapping the work in Callback enter and exit hooks and calling exit
 * before any error is rethrown.
 */
package com.example;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public abstract void onSingleClick(View v);

    @Override
    public void onClick(View v) {
        Callback.onClick_enter(v);
        try {
            onSingleClick(v);
            v.setEnabled(false);
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    v.setEnabled(true);
                }
            }, 500);
            Callback.onClick_exit();
        } catch (Throwable e) {
            Callback.onClick_exit();
            throw e;
        }
    }
}
