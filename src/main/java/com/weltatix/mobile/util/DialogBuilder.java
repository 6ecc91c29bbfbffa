/*
 * Collects a dialog's message, title, button texts, button drawable and callbacks. It starts from
 * a Warning title, an Ok button and a red button drawable, and its setters return the builder for
 * chaining. Whatever shows the dialog reads these back through the getters and uses
 * getDefaultListener, which forwards each event to the listener given to setListener.
 */
package com.weltatix.mobile.util;

import android.content.Context;

import com.weltatix.mobile.R;
import com.weltatix.mobile.dialog.DGBase;

public class DialogBuilder {
    private Context context;
    private String message;
    private String title;
    private String positiveButtonText;
    private DGBase.OnDialogListener listener;
    private int positiveButtonDrawable;
    /**
     * Stays null unless set, because setValuesToDefault gives it no default.
     */
    private String negativeButtonText;
    /**
     * Created once in the constructor and never replaced. It reads the listener field at callback
     * time, so a setListener call made after this was handed out still takes effect, and a null
     * listener turns each event into a no-op.
     */
    private DGBase.OnDialogListener defaultListener;

    public DialogBuilder(Context context, String message) {
        this.context = context;
        this.message = message;
        setValuesToDefault();
    }

    private void setValuesToDefault() {
        title = Strings.getString(R.string.Warning);
        positiveButtonText = Strings.getString(R.string.Ok);
        positiveButtonDrawable = R.drawable.button_red;
        defaultListener = new DGBase.OnDialogListener() {
            @Override
            public void onClosedDialog() {
                if (listener != null)
                    listener.onClosedDialog();
            }

            @Override
            public void onNegativeClicked() {
                if (listener != null)
                    listener.onNegativeClicked();
            }

            @Override
            public void onPositiveClicked() {
                if (listener != null)
                    listener.onPositiveClicked();
            }
        };
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
        return this;
    }

    public DialogBuilder setPositiveButtonDrawable(int positiveButtonDrawable) {
        this.positiveButtonDrawable = positiveButtonDrawable;
        return this;
    }

    public DialogBuilder setListener(DGBase.OnDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public DialogBuilder setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public int getPositiveButtonDrawable() {
        return positiveButtonDrawable;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public DGBase.OnDialogListener getDefaultListener() {
        return defaultListener;
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot be chained.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
