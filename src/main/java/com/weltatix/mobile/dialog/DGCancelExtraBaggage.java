/*
 * Warning dialog with fixed extra-baggage cancellation text and Ok/Cancel buttons. It reuses the
 * cancel-confirmation layout and that layout's content view id.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.TTextView;

public class DGCancelExtraBaggage extends DGBase
{
    public DGCancelExtraBaggage(Context context)
    {
        super(context);
        TTextView tvContent = findViewById(R.id.dgSaveCreditCard_tvContent);
        tvContent.setText(Strings.getString(R.string.CancelExtraBaggage));

        setTitle(R.string.Warning);
        setPositiveButtonText(Strings.getString(R.string.Ok));
        setNegativeButtonText(Strings.getString(R.string.Cancel));
    }

    @Override public int getContentLayoutId()
    {
        return R.layout.dg_cancel_confirmation;
    }
}
