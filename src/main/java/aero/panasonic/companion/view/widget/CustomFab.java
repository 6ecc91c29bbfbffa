/*
 * Floating action button subclass with no behavior of its own: each of its three constructors
 * passes its arguments straight to the Material floating action button, so it draws and reacts
 * exactly as that class does.
 */
package aero.panasonic.companion.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The play button of the media detail screen.
 */
public class CustomFab extends FloatingActionButton {

    public CustomFab(Context context) {
        super(context);
    }

    public CustomFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
