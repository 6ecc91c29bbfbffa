/*
 * Information dialog whose content comes from its layout; only the title is set in code.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;

import com.weltatix.mobile.R;

public class DGReplacementCardInfo extends DGBase {
    public DGReplacementCardInfo(Context context) {
        super(context);
        setTitle(R.string.Information);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dg_miles_card_replacement_info;
    }
}
