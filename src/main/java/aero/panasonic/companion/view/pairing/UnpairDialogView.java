/*
 * Lays out the unpair dialog, and after inflation puts the unpaired vector icon into the child
 * view whose id is image.
 */
package aero.panasonic.companion.view.pairing;

import aero.panasonic.companion.R;
import aero.panasonic.companion.util.VectorDrawableUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Main view layout for the "unpair" dialog.
 */
public class UnpairDialogView extends LinearLayout {

    public UnpairDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The layout must contain an ImageView with this id; otherwise the cast fails, or the call
        // below dereferences null.
        final ImageView imageView = (ImageView) findViewById(R.id.image);
        // The icon is resolved against the pacm_Unpair style wrapped over this view's context.
        final Resources.Theme theme = new ContextThemeWrapper(getContext(), R.style.pacm_Unpair).getTheme();
        imageView.setImageDrawable(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_unpaired, theme));
    }
}
