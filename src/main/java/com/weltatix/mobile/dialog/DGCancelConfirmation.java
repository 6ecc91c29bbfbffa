/*
 * Yes/No confirmation dialog whose scrollable body text is supplied after construction through
 * setContentText; the title and button labels are fixed in the constructor.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.TTextView;

public class DGCancelConfirmation extends DGBase
{
    /**
     * Found in the constructor, so setContentText works at any time after construction; public so
     * callers can also reach the view directly.
     */
    public TTextView tvContent;

    public DGCancelConfirmation(Context context)
    {
        super(context);

        tvContent = findViewById(R.id.dgSaveCreditCard_tvContent);
        // Scrolling movement lets long text scroll inside the text view instead of being cut off.
        tvContent.setMovementMethod(new ScrollingMovementMethod());
        setTitle(R.string.PaymentReissueAlertTitle);
        setPositiveButtonText(Strings.getString(R.string.Yes));
        setNegativeButtonText(Strings.getString(R.string.No));
    }

    public void setContentText(String contentText)
    {
        tvContent.setText(contentText);
    }

    @Override public int getContentLayoutId()
    {
        return R.layout.dg_cancel_confirmation;
    }
}
