/*
 * Information-titled dialog that only shows the mile-converter info layout; it sets no button
 * labels or handlers of its own.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;

import com.weltatix.mobile.R;

public class DGMileConverterInfo extends DGBase {

    public DGMileConverterInfo(Context context) {
        super(context);
        setTitle(R.string.Information);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dg_mile_converter_info;
    }
}
