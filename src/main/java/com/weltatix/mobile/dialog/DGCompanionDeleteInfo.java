/*
 * Yes/No warning dialog whose body is the companion-delete info layout; it sets only the title and
 * button labels, with no click handling of its own.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Strings;

public class DGCompanionDeleteInfo extends com.weltatix.mobile.dialog.DGBase {


    public DGCompanionDeleteInfo(Context context) {
        super(context);

        setTitle(R.string.Warning);
        // No goes on the negative button and Yes on the positive one.
        setNegativeButtonText(Strings.getString(R.string.No));
        setPositiveButtonText(Strings.getString(R.string.Yes));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dg_profile_companion_delete_info;
    }
}
