/*
 * Seek bar that registers its own change listener on itself to record whether a drag is in
 * progress, and forwards every event to a listener set through setSeekBarChangeListener. While a
 * drag runs, setProgress calls are ignored. Callers must register through
 * setSeekBarChangeListener, because setOnSeekBarChangeListener would replace the internal listener
 * and tracking would no longer be updated.
 */
package aero.panasonic.companion.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The player's scrubber and volume bar. While the user drags it, position updates from the player
 * do not move it, so the thumb stays under the finger.
 */
public class MediaSeekBar extends AppCompatSeekBar {

    /**
     * True from the start to the end of a touch drag; only the internal listener sets it.
     */
    private boolean tracking;
    private SeekBar.OnSeekBarChangeListener listener;

    public MediaSeekBar(Context context) {
        super(context);
        init();
    }

    public MediaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediaSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every event is passed on unchanged, and nothing happens when no listener is set.
                if (listener != null) {
                    listener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
                if (listener != null) {
                    listener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                if (listener != null) {
                    listener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    public void setSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * During a drag the call is dropped, not kept for later, so the bar moves to the first update
     * that arrives after the finger lifts.
     */
    @Override
    public synchronized void setProgress(int progress) {
        if (!tracking) {
            super.setProgress(progress);
        }
    }
}
