/*
 * Warning-titled dialog whose body is a scrolling text view filled through setContentText.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public class DGPayment extends DGBase {
    public TTextView tvContent;

    public DGPayment(Context context) {
        super(context);
        setTitle(R.string.Warning);

        tvContent = findViewById(R.id.dgPayment_tvContent);
        // Lets long payment text scroll inside the view instead of being cut off.
        tvContent.setMovementMethod(new ScrollingMovementMethod());

    }

    public void setContentText(String text) {
        tvContent.setText(text);
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.dg_payment;
    }
}
