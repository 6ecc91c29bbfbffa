/*
 * Yes/No dialog whose message comes from its layout.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Strings;

public class DGSaveHesCodeForMS extends DGBase {
    public DGSaveHesCodeForMS(Context context) {
        super(context);
        // An empty title is set, so the only text shown is the layout's content.
        setTitle("");
        setPositiveButtonText(Strings.getString(R.string.Yes));
        setNegativeButtonText(Strings.getString(R.string.No));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dg_save_hescode_for_ms;
    }
}
