package com.weltatix.mobile.host;

import android.widget.AbsSpinner;
import android.widget.SpinnerAdapter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The host's spinner: as on Android, selecting a position tells the listener only when the selection changes
 * (Robolectric's own shadow tells it on every call, so a listener that selects again never ends).
 */
@Implements(AbsSpinner.class)
public class ShadowSpinnerSelection extends ShadowAbsSpinner {

    @RealObject
    private AbsSpinner spinner;

    @Implementation
    @Override
    protected void setSelection(int position) {
        int before = spinner.getSelectedItemPosition();
        reflector(SpinnerReflector.class, spinner).setSelection(position);
        SpinnerAdapter adapter = spinner.getAdapter();
        if (position != before && spinner.getOnItemSelectedListener() != null && adapter != null) {
            spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, adapter.getItemId(position));
        }
    }

    @ForType(AbsSpinner.class)
    interface SpinnerReflector {

        @Direct
        void setSelection(int position);
    }
}
