/*
 * Butter Knife binding for FRStatusList that looks up each view the fragment declares and assigns
 * it to the matching public field. Every lookup is required, so a layout without one of these ids
 * fails during binding. viLine is bound as a plain View with no type cast. unbind nulls every
 * field and attaches no listeners, so there are none to remove.
 */
package com.weltatix.mobile.ui.flightstatus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public class FRStatusList_ViewBinding implements Unbinder {
    private FRStatusList target;

    /**
     * The source is the inflated root view. The order of the lookups has no effect, since each
     * field is set independently.
     */
    public FRStatusList_ViewBinding(FRStatusList target, View source) {
        this.target = target;

        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.frStatusList_tvDescription, "field 'tvDescription'", TextView.class);
        target.tvFromTop = Utils.findRequiredViewAsType(source, R.id.frStatusList_tvFromTop, "field 'tvFromTop'", TextView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.frStatusList_tvFrom, "field 'tvFrom'", AutofitTextView.class);
        target.tvFromBottom = Utils.findRequiredViewAsType(source, R.id.frStatusList_tvFromBottom, "field 'tvFromBottom'", AutofitTextView.class);
        target.tvToTop = Utils.findRequiredViewAsType(source, R.id.frStatusList_tvToTop, "field 'tvToTop'", TextView.class);
        target.tvTo = Utils.findRequiredViewAsType(source, R.id.frStatusList_tvTo, "field 'tvTo'", AutofitTextView.class);
        target.tvToBottom = Utils.findRequiredViewAsType(source, R.id.frStatusList_tvToBottom, "field 'tvToBottom'", AutofitTextView.class);
        target.llImage = Utils.findRequiredViewAsType(source, R.id.frStatusList_llImage, "field 'llImage'", LinearLayout.class);
        target.viLine = Utils.findRequiredView(source, R.id.frStatusList_viLine, "field 'viLine'");
        target.rvList = Utils.findRequiredViewAsType(source, R.id.frStatusList_rvList, "field 'rvList'", RecyclerView.class);
        target.llServiceDescription = Utils.findRequiredViewAsType(source, R.id.frStatusList_llServiceDescription, "field 'llServiceDescription'", LinearLayout.class);
        target.tvServiceDescription = Utils.findRequiredViewAsType(source, R.id.frStatusList_tvServiceDescription, "field 'tvServiceDescription'", TTextView.class);
    }

    @Override
    public void unbind() {
        FRStatusList target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDescription = null;
        target.tvFromTop = null;
        target.tvFrom = null;
        target.tvFromBottom = null;
        target.tvToTop = null;
        target.tvTo = null;
        target.tvToBottom = null;
        target.llImage = null;
        target.viLine = null;
        target.rvList = null;
        target.llServiceDescription = null;
        target.tvServiceDescription = null;
    }
}
