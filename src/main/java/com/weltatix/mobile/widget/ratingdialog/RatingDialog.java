/*
 * Builds a star-rating dialog in code: a title, a five-star bar and two buttons, plus a hidden
 * feedback form, with texts, colours and listeners taken from a Builder. onCreate must create the
 * content before initViews, since initViews writes into those views. A positive click compares the
 * stars with the threshold and reports the result. At or above the threshold the dialog opens the
 * store URL and closes. Below it, the buttons are swapped for the form, the bar is locked, and
 * non-empty feedback goes to the form listener. Negative and cancel just dismiss.
 */
package com.weltatix.mobile.widget.ratingdialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextView;

/**
 * Asks the user to rate the app with stars. On the positive button a rating at or above the
 * threshold opens the store page; a lower one turns the dialog into a feedback form whose text
 * goes to the form listener.
 */
public class RatingDialog extends AppCompatDialog implements View.OnClickListener {

    /**
     * Kept by reference, so its fields are read when the views are set up and on each click rather
     * than copied at construction.
     */
    private final Builder builder;
    /**
     * Copied once, so calling threshold() on the builder later does not change this dialog.
     */
    private float threshold;

    private TTextView tvTitle;
    private RatingBar ratingBar;
    private TButton btnPositive;
    private TButton btnNegative;
    private LinearLayout ratingButtons;
    private LinearLayout feedbackForm;
    private TTextView tvFormTitle;
    private TEdittext etFeedback;
    private TButton btnFormSubmit;
    private TButton btnFormCancel;

    public RatingDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        this.threshold = builder.threshold;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this comes first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createContent());
        initViews();
    }

    private View createContent() {
        Context context = getContext();
        // 16 dp in pixels; at density 3 this is 48.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        tvTitle = new TTextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle, matchWrap());

        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        // A step of 1 keeps ratings to whole stars from 0 to 5.
        ratingBar.setStepSize(1f);
        LinearLayout.LayoutParams ratingParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ratingParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(ratingBar, ratingParams);

        ratingButtons = new LinearLayout(context);
        ratingButtons.setOrientation(LinearLayout.HORIZONTAL);
        btnNegative = new TButton(context);
        btnPositive = new TButton(context);
        // Negative on the left and positive on the right, each taking half the row through
        // weighted().
        ratingButtons.addView(btnNegative, weighted());
        ratingButtons.addView(btnPositive, weighted());
        root.addView(ratingButtons, matchWrap());

        feedbackForm = new LinearLayout(context);
        feedbackForm.setOrientation(LinearLayout.VERTICAL);
        // Hidden until a rating below the threshold is submitted.
        feedbackForm.setVisibility(View.GONE);
        tvFormTitle = new TTextView(context);
        feedbackForm.addView(tvFormTitle, matchWrap());
        etFeedback = new TEdittext(context);
        feedbackForm.addView(etFeedback, matchWrap());
        LinearLayout formButtons = new LinearLayout(context);
        formButtons.setOrientation(LinearLayout.HORIZONTAL);
        btnFormCancel = new TButton(context);
        btnFormSubmit = new TButton(context);
        formButtons.addView(btnFormCancel, weighted());
        formButtons.addView(btnFormSubmit, weighted());
        feedbackForm.addView(formButtons, matchWrap());
        root.addView(feedbackForm, matchWrap());

        return root;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static LinearLayout.LayoutParams weighted() {
        // Zero width with weight 1 makes the buttons in a row share its width equally.
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
    }

    private void initViews() {
        Context context = getContext();

        // Only negativeText has a default; any other text the builder never received is passed on
        // as null.
        tvTitle.setText(builder.title);
        btnPositive.setText(builder.positiveText);
        btnNegative.setText(builder.negativeText);
        tvFormTitle.setText(builder.formTitle);
        etFeedback.setHint(builder.feedbackFormHint);
        btnFormSubmit.setText(builder.submitText);
        btnFormCancel.setText(builder.cancelText);

        // Colour fields hold resource ids resolved through ContextCompat; 0 means unset and keeps
        // the view's own colour.
        if (builder.titleTextColor != 0) {
            tvTitle.setTextColor(ContextCompat.getColor(context, builder.titleTextColor));
        }
        if (builder.positiveTextColor != 0) {
            btnPositive.setTextColor(ContextCompat.getColor(context, builder.positiveTextColor));
            // The form's submit button shares the positive colour, and its cancel button shares
            // the negative one.
            btnFormSubmit.setTextColor(ContextCompat.getColor(context, builder.positiveTextColor));
        }
        if (builder.negativeTextColor != 0) {
            btnNegative.setTextColor(ContextCompat.getColor(context, builder.negativeTextColor));
            btnFormCancel.setTextColor(ContextCompat.getColor(context, builder.negativeTextColor));
        }
        if (builder.ratingBarColor != 0) {
            // The tint list colours the rating bar's progress, the filled stars.
            ratingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, builder.ratingBarColor)));
        }

        // Fires on each rating change and passes the positive button along; with threshold 3, a
        // rating of 3 reports isMinimum true and 2 reports false.
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (builder.ratingDialogChangeListener != null) {
                builder.ratingDialogChangeListener.onRatingChanged(rating, rating >= threshold, btnPositive);
            }
        });
        if (builder.ratingDialogChangeListener != null) {
            // One initial call with the current rating; isMinimum is passed as false here whatever
            // the threshold.
            builder.ratingDialogChangeListener.onRatingChanged(ratingBar.getRating(), false, btnPositive);
        }

        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
        btnFormSubmit.setOnClickListener(this);
        btnFormCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both close the dialog without calling any listener.
        if (view == btnNegative || view == btnFormCancel) {
            dismiss();
        } else if (view == btnPositive) {
            float rating = ratingBar.getRating();
            // With the default threshold of 1, zero stars leads to the form and one or more to the
            // store page.
            boolean thresholdCleared = rating >= threshold;
            if (builder.ratingDialogListener != null) {
                // The rating listener hears both outcomes, before either branch runs.
                builder.ratingDialogListener.onRatingSelected(rating, thresholdCleared);
            }
            if (thresholdCleared) {
                openPlaystore();
                // Dismisses even when the URL is empty or no app can open it.
                dismiss();
            } else {
                ratingButtons.setVisibility(View.GONE);
                // Making the bar an indicator freezes the rating while the form is shown.
                ratingBar.setIsIndicator(true);
                feedbackForm.setVisibility(View.VISIBLE);
            }
        } else if (view == btnFormSubmit) {
            // Null text counts as empty, and trimming means whitespace-only feedback is rejected.
            String feedback = etFeedback.getText() == null ? "" : etFeedback.getText().toString().trim();
            if (TextUtils.isEmpty(feedback)) {
                // Empty feedback keeps the dialog open and moves focus to the field.
                etFeedback.requestFocus();
                return;
            }
            if (builder.ratingDialogFormListener != null) {
                builder.ratingDialogFormListener.onFormSubmitted(feedback);
            }
            dismiss();
        }
    }

    private void openPlaystore() {
        // A null or empty URL opens nothing.
        if (TextUtils.isEmpty(builder.playstoreUrl)) {
            return;
        }
        try {
            // ActivityNotFoundException is caught, so a device with no handler for the URL still
            // lets the dialog close normally.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(builder.playstoreUrl)));
        } catch (ActivityNotFoundException ignored) {
            // No app can open the store page.
        }
    }

    /**
     * Collects settings through setters that each return the builder for chaining; build() only
     * constructs the dialog, and its views are made when the dialog is created.
     */
    public static class Builder {

        private final Context context;
        private String title;
        private String positiveText;
        private String negativeText;
        private String formTitle;
        private String submitText;
        private String cancelText;
        private String feedbackFormHint;
        private String playstoreUrl;
        private int titleTextColor;
        private int positiveTextColor;
        private int negativeTextColor;
        private int ratingBarColor;
        /**
         * With 1, any rating of at least one star clears the threshold.
         */
        private float threshold = 1;
        private RatingDialogListener ratingDialogListener;
        private RatingDialogChangeListener ratingDialogChangeListener;
        private RatingDialogFormListener ratingDialogFormListener;

        public interface RatingDialogListener {
            void onRatingSelected(float rating, boolean thresholdCleared);
        }

        public interface RatingDialogChangeListener {
            /**
             * isMinimum is rating >= threshold on bar changes; the initial call from initViews
             * always passes false.
             */
            void onRatingChanged(float rating, boolean isMinimum, TButton positiveButton);
        }

        public interface RatingDialogFormListener {
            void onFormSubmitted(String feedback);
        }

        public Builder(Context context) {
            this.context = context;
            // The negative text defaults to the Close string resolved through Strings; every other
            // text starts as null.
            this.negativeText = Strings.getString(R.string.Close).toString();
        }

        public Builder threshold(float threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder positiveButtonText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder positiveButtonTextColor(int positiveTextColor) {
            this.positiveTextColor = positiveTextColor;
            return this;
        }

        public Builder negativeButtonTextColor(int negativeTextColor) {
            this.negativeTextColor = negativeTextColor;
            return this;
        }

        public Builder formTitle(String formTitle) {
            this.formTitle = formTitle;
            return this;
        }

        public Builder formHint(String formHint) {
            this.feedbackFormHint = formHint;
            return this;
        }

        public Builder formSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder formCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder ratingBarColor(int ratingBarColor) {
            this.ratingBarColor = ratingBarColor;
            return this;
        }

        public Builder playstoreUrl(String playstoreUrl) {
            this.playstoreUrl = playstoreUrl;
            return this;
        }

        public Builder onRatingSelected(RatingDialogListener ratingDialogListener) {
            this.ratingDialogListener = ratingDialogListener;
            return this;
        }

        public Builder onRatingChanged(RatingDialogChangeListener ratingDialogChangeListener) {
            this.ratingDialogChangeListener = ratingDialogChangeListener;
            return this;
        }

        /**
         * Registers the listener that receives the trimmed, non-empty feedback text.
         */
        public Builder onRatingBarFormSumbit(RatingDialogFormListener ratingDialogFormListener) {
            this.ratingDialogFormListener = ratingDialogFormListener;
            return this;
        }

        public RatingDialog build() {
            // The builder itself is handed over, so setters called after build() but before the
            // dialog is created still affect its texts, colours, URL and listeners, though not its
            // threshold.
            return new RatingDialog(context, this);
        }
    }
}
