/*
 * Dialog reusing the warning layout to show styled text supplied by the caller, and passing taps
 * on that text to an optional listener.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;
import android.text.Spanned;
import android.widget.TextView;

import com.weltatix.mobile.R;

public class DGMilesRules extends DGBase {

    public TextView tvContent;
    public OnContentClickListener contentClickListener;

    public interface OnContentClickListener {
        void onClickedContent();
    }

    public DGMilesRules(Context context) {
        super(context);

        tvContent = findViewById(R.id.dgWarning_tvContent);

        // The listener is read at click time, so setOnContentClickListener can be called after
        // construction; with no listener set, a tap does nothing.
        tvContent.setOnClickListener(v -> {
            if (contentClickListener != null)
                contentClickListener.onClickedContent();
        });
    }

    public void setContentText(Spanned text) {
        tvContent.setText(text);
    }

    public void setOnContentClickListener(OnContentClickListener listener) {
        contentClickListener = listener;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dg_warning;
    }
}
