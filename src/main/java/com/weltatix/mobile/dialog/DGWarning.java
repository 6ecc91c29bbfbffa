/*
 * Shows a warning dialog whose body text can be HTML, a Spanned or a plain string, with links made
 * clickable in most forms. setContentText(String) moves a bracketed part of the text into a
 * separate error line. When the status code given to setServiceResponseDialog is
 * FAILED_WITH_RELOGIN, a LoginEvent that arrives while the dialog is showing dismisses it. Both
 * constructors apply right-to-left alignment when Utils.isRTL() is true.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.busevent.LoginEvent;
import com.weltatix.mobile.util.enums.StatusCode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DGWarning extends DGBase {

    public TextView tvContent;
    public RelativeLayout rlContainer;
    public TextView tvError;
    private StatusCode serviceResponseDialog;

    public DGWarning(Context context) {
        super(context);
        tvContent = findViewById(R.id.dgWarning_tvContent);
        tvError = findViewById(R.id.dgWarning_tvError);
        setRtlControlContent();
    }

    /**
     * Only this constructor looks up rlContainer, so with the one-argument constructor it stays
     * null. A height of -1 leaves the minimum height unchanged.
     */
    public DGWarning(Context context, int height) {
        super(context);
        rlContainer = findViewById(R.id.dgWarning_rlContainer);
        tvContent = findViewById(R.id.dgWarning_tvContent);
        tvError = findViewById(R.id.dgWarning_tvError);
        if (height != -1)
            rlContainer.setMinimumHeight(height);
        setRtlControlContent();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dg_warning;
    }

    /**
     * Does nothing unless the dialog is visible and a status code has been set.
     */
    @Subscribe
    public void onEvent(LoginEvent response) {
        if (isShowing() && serviceResponseDialog != null) {
            if (serviceResponseDialog == StatusCode.FAILED_WITH_RELOGIN) {
                dismiss();
            }
        }
    }

    /**
     * The HTML form of the whole text is shown first, so text without brackets appears unchanged.
     * For "Payment failed [E12]", the lazy pattern captures "E12", tvError shows "[E12]", and the
     * body is reset to "Payment failed " with that part removed. When there are several bracketed
     * parts, each match rebuilds the body from the full text, so the last match is what remains in
     * both views.
     */
    public void setContentText(String contentText) {
        setSpannedContent(StringsUtil.getHtmlText(contentText));
        if (!TextUtils.isEmpty(contentText)) {
            Pattern pattern = Pattern.compile("\\[(.*?)]");
            Matcher matcher = pattern.matcher(contentText);
            while (matcher.find()) {
                String errorText = "[" + matcher.group(1) + "]";
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(errorText);
                setSpannedContent(StringsUtil.getHtmlText(contentText.replace(errorText, "")));
            }
        }
    }

    /**
     * Sets plain text with no HTML parsing and no link movement method.
     */
    public void setStringContentText(String contentText) {
        tvContent.setText(contentText);
    }

    public void setContentText(Spanned spanned, int gravity) {
        setSpannedContent(spanned);
        tvContent.setGravity(gravity);
    }

    public void setContentText(Spanned spanned) {
        setSpannedContent(spanned);
    }

    public void setContentText(SpannableStringBuilder spannedContent) {
        tvContent.setText(spannedContent);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setSpannedContent(Spanned spanned) {
        tvContent.setText(spanned);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setServiceResponseDialog(StatusCode serviceResponseDialog) {
        this.serviceResponseDialog = serviceResponseDialog;
    }

    /**
     * In RTL the content aligns to text start and the error line to text end, and the inherited
     * title view is centered horizontally. The cast requires the title's layout params to be
     * RelativeLayout params.
     */
    public void setRtlControlContent() {
        if (Utils.isRTL()) {
            tvContent.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            tvError.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            tvTitle.setLayoutParams(params);
        }
    }
}
