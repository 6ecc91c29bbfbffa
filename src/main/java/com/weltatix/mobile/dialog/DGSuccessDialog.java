/*
 * Shows the dg_success_dialog layout in a DGBase dialog whose OK button only dismisses it.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;

import com.weltatix.mobile.R;

public class DGSuccessDialog extends DGBase{
    public DGSuccessDialog(Context context) {
        super(context);
        findViewById(R.id.dg_summary_btnOk).setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dg_success_dialog;
    }
}
