/*
 * Connects a baggage item holder to its row views: the constructor looks up the icon and name
 * views in the row by id and stores them on the holder's fields, and unbind clears them again so
 * the holder no longer refers to them.
 */
package com.weltatix.mobile.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;

public class BaggageForbiddenItemAdapter$BaggageItemHolder_ViewBinding implements Unbinder {
    private BaggageForbiddenItemAdapter.BaggageItemHolder target;

    public BaggageForbiddenItemAdapter$BaggageItemHolder_ViewBinding(BaggageForbiddenItemAdapter.BaggageItemHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.forbiddenBaggageItem_ivIcon, "field 'ivIcon'", AppCompatImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.forbiddenBaggageItem_tvName, "field 'tvName'", AutofitTextView.class);
    }

    @Override
    public void unbind() {
        BaggageForbiddenItemAdapter.BaggageItemHolder target = this.target;
        // A second unbind call fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
    }
}
