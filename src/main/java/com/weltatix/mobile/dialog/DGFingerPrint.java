/*
 * Information dialog with OK and Cancel whose body is the fingerprint-save layout; it sets labels
 * only, with no click handling of its own.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Strings;

public class DGFingerPrint extends DGBase {

    public DGFingerPrint(Context context) {
        super(context);
        setTitle(Strings.getString(R.string.Information));
        setPositiveButtonText(Strings.getString(R.string.Ok));
        setNegativeButtonText(Strings.getString(R.string.Cancel));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dg_fingerprint_save;
    }
}
