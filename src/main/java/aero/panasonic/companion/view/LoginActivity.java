/*
 * Runs a sign-in screen that collects first name, last name, email and a loyalty number, requires
 * a privacy-policy checkbox to be ticked, and then saves the entries and opens the start screen.
 * onCreateInternal injects dependencies, wires the fields and builds the policy sentence, whose
 * link comes from PrivacyPolicyVisitor applied to the configured info item. Every edit or checkbox
 * toggle calls preValidateFields, which runs validateFields silently to recolour the button.
 * getStarted runs the same checks with errors shown before writing to userDataStore. Entries and
 * checkbox state survive recreation through the saved-instance bundle.
 */
package aero.panasonic.companion.view;

import aero.panasonic.companion.R;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.WebScreenIntentDefinition;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.appinfo.ActivityLinkInfoItem;
import aero.panasonic.companion.view.appinfo.BrowserLaunchInfoItem;
import aero.panasonic.companion.view.appinfo.InfoItemVisitor;
import aero.panasonic.companion.view.appinfo.LanguageInfoItem;
import aero.panasonic.companion.view.appinfo.MyAccountInfoItem;
import aero.panasonic.companion.view.appinfo.ParentalControlsInfoItem;
import aero.panasonic.companion.view.appinfo.VersionNumberInfoItem;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.infoscreen.HtmlLinkInfoItem;
import aero.panasonic.companion.view.infoscreen.WebViewLinkInfoItem;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.widget.BasicEntryField;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dynatrace.android.callback.Callback;

public class LoginActivity extends BaseActivity {

    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; a value round-trips
     * only if both sides use the same key.
     */
    private static final String EXTRA_FIRST_NAME = "firstName";
    private static final String EXTRA_LAST_NAME = "lastName";
    private static final String EXTRA_EMAIL_ADDRESS = "emailAddress";
    private static final String EXTRA_LOYALTY_NUMBER = "loyaltyNumber";
    private static final String EXTRA_PRIVACY_POLICY = "privacyPolicy";

    /**
     * Public so LoginActivity_MembersInjector can assign them directly; they stay null until
     * injection in onCreateInternal.
     */
    public AnnouncementDelegateFactory announcementDelegateFactory;
    public ConnectivityDelegateFactory connectivityDelegateFactory;
    public UserDataStore userDataStore;
    public StringResolver stringResolver;
    public LaunchActivityHelper launchActivityHelper;

    /**
     * Hook told about create and destroy; the injected binding may be View.EMPTY, which does
     * nothing.
     */
    public View view;
    public AppConfiguration appConfiguration;
    private BasicEntryField fieldFirstName;
    private BasicEntryField fieldLastName;
    private BasicEntryField fieldEmailAddress;
    private BasicEntryField fieldLoyaltyNumber;
    /**
     * The selected flag of this view is the only record of whether the privacy policy has been
     * accepted.
     */
    private ImageView check;
    private TextView btnGetStarted;
    private TextView agree_to_pp;

    @Override
    public void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // Injection has to come first, because the delegate factories on the next line and
        // appConfiguration below are null until this call fills them.
        ContainerManager.getInstance().getComponent().inject(this);

        setDelegates(announcementDelegateFactory.create(this), connectivityDelegateFactory.create(this));

        // The layout must be set before findViewById, or every lookup below returns null.
        setContentView(R.layout.pacm_activity_login);

        fieldFirstName = (BasicEntryField) findViewById(R.id.field_first_name);
        fieldLastName = (BasicEntryField) findViewById(R.id.field_last_name);
        fieldEmailAddress = (BasicEntryField) findViewById(R.id.field_email_address);
        fieldLoyaltyNumber = (BasicEntryField) findViewById(R.id.field_loyalty_number);
        // Hiding the loyalty field only changes display; its entry is still saved, restored and
        // written to userDataStore, and validateFields never checks it.
        fieldLoyaltyNumber.setVisibility(appConfiguration.hideLoyaltyNumber() ? android.view.View.GONE : android.view.View.VISIBLE);

        check = (ImageView) findViewById(R.id.check);
        btnGetStarted = (TextView) findViewById(R.id.btn_get_started);
        agree_to_pp = (TextView) findViewById(R.id.agree_to_pp);

        check.setContentDescription(getString(R.string.pacm_checkbox_button));

        check.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The enter and exit instrumentation calls bracket the handler, and the finally
                // block keeps exit paired with enter even if check() throws.
                Callback.onClick_enter(v);
                try {
                    check();
                } finally {
                    Callback.onClick_exit();
                }
            }
        });

        btnGetStarted.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Callback.onClick_enter(v);
                try {
                    getStarted();
                } finally {
                    Callback.onClick_exit();
                }
            }
        });


        // Re-runs silent validation on each keystroke so the button colour tracks the form; only
        // the three fields validateFields can reject are watched.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                preValidateFields();
            }

            public void afterTextChanged(Editable s) {
            }
        };

        fieldFirstName.addTextChangedListener(textWatcher);
        fieldLastName.addTextChangedListener(textWatcher);
        fieldEmailAddress.addTextChangedListener(textWatcher);

        String pp_message = getString(R.string.pacm_login_privacy_policy, getString(R.string.pacm_privacy_policy));
        Spannable span = Spannable.Factory.getInstance().newSpannable(Html.fromHtml(pp_message));
        // removeUnderlines edits span in place and returns that same object, so fix and span are
        // one Spannable and the clickable span set on span below appears in the text given to
        // agree_to_pp.
        Spannable fix = removeUnderlines(span);

        // Offsets come from the formatted source string, and stopIndex reaches one character past
        // the title: a 14-character title found at 20 gives the range 20 to 35.
        int startIndex = pp_message.indexOf(getString(R.string.pacm_privacy_policy));
        int stopIndex = startIndex + getString(R.string.pacm_privacy_policy).length() + 1;

        // The visitor returns a ClickableSpan only for HTML, web-view and browser items and null
        // for the other item types, so for those the instanceof test skips setSpan and the
        // sentence gets no link.
        Object clickableSpan = appConfiguration.loginPrivacyPolicyInfoConfiguration().accept(new PrivacyPolicyVisitor(this));

        if (clickableSpan instanceof ClickableSpan) {
            span.setSpan(clickableSpan, startIndex, stopIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        agree_to_pp.setText(fix);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan and the
        // link would do nothing.
        agree_to_pp.setMovementMethod(LinkMovementMethod.getInstance());

        // Runs once the screen is fully built; onDestroyInternal makes the matching onDestroy
        // call.
        view.onCreate(LoginActivity.this);
    }


    @Override
    public void onDestroyInternal() {
        super.onDestroyInternal();

        view.onDestroy(LoginActivity.this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Raw entries and the checkbox flag are saved so a recreated activity can refill them in
        // onRestoreInstanceState.
        outState.putString(EXTRA_FIRST_NAME, fieldFirstName.getEntry());
        outState.putString(EXTRA_LAST_NAME, fieldLastName.getEntry());
        outState.putString(EXTRA_EMAIL_ADDRESS, fieldEmailAddress.getEntry());
        outState.putString(EXTRA_LOYALTY_NUMBER, fieldLoyaltyNumber.getEntry());
        outState.putBoolean(EXTRA_PRIVACY_POLICY, check.isSelected());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);

        if (state != null) {
            fieldFirstName.setEntry(state.getString(EXTRA_FIRST_NAME));
            fieldLastName.setEntry(state.getString(EXTRA_LAST_NAME));
            fieldEmailAddress.setEntry(state.getString(EXTRA_EMAIL_ADDRESS));
            fieldLoyaltyNumber.setEntry(state.getString(EXTRA_LOYALTY_NUMBER));


            // getBoolean yields false when the key is missing, so an absent flag restores an
            // unticked box.
            if (state.getBoolean(EXTRA_PRIVACY_POLICY)) {
                check.setSelected(true);
                // The flag and the icon are updated together, matching what check() does for the
                // same state.
                Drawable drawable = VectorDrawableUtils.createVectorDrawable(this, R.drawable.pacm_ic_check_selected, R.color.pacm_black_54);
                check.setImageDrawable(drawable);
            } else {
                check.setSelected(false);
                Drawable drawable = VectorDrawableUtils.createVectorDrawable(this, R.drawable.pacm_ic_check_normal, R.color.pacm_black_54);
                check.setImageDrawable(drawable);
            }

        }
    }

    /**
     * Swaps each URLSpan for a URLSpanNoUnderline over the same range with the same URL, so links
     * keep their behaviour but lose the underline. Mutates and returns the given Spannable; with
     * no URL spans it comes back unchanged.
     */
    public Spannable removeUnderlines(Spannable p_Text) {
        // Collecting the spans into an array first means the replacement spans added inside the
        // loop are not visited again.
        URLSpan[] spans = p_Text.getSpans(0, p_Text.length(), URLSpan.class);

        for (URLSpan span : spans) {
            int start = p_Text.getSpanStart(span);
            int end = p_Text.getSpanEnd(span);
            p_Text.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            p_Text.setSpan(span, start, end, 0);
        }
        return p_Text;
    }

    /**
     * Toggles acceptance: announces the new state for accessibility, flips the selected flag and
     * swaps the icon, then recolours the button, since the checkbox is part of validation.
     */
    private void check() {
        if (check.isSelected()) {
            check.announceForAccessibility(getString(R.string.pacm_unchecked));
            check.setSelected(false);
            Drawable drawable = VectorDrawableUtils.createVectorDrawable(this, R.drawable.pacm_ic_check_normal, R.color.pacm_black_54);
            check.setImageDrawable(drawable);
        } else {
            check.announceForAccessibility(getString(R.string.pacm_checked));
            check.setSelected(true);
            Drawable drawable = VectorDrawableUtils.createVectorDrawable(this, R.drawable.pacm_ic_check_selected, R.color.pacm_black_54);
            check.setImageDrawable(drawable);
        }

        //Validation...
        preValidateFields();
    }

    /**
     * Validates with errors shown; only when every check passes are the entries stored, including
     * a hidden loyalty number, and the start screen launched. On failure nothing is saved and the
     * screen stays.
     */
    private void getStarted() {
        if (validateFields(true)) {

            userDataStore.setFirstName(fieldFirstName.getEntry());
            userDataStore.setLastName(fieldLastName.getEntry());
            userDataStore.setEmail(fieldEmailAddress.getEntry());
            userDataStore.setLoyaltyNumber(fieldLoyaltyNumber.getEntry());
            userDataStore.setStayLoggedInFlag(true);

            launchActivityHelper.goToStartActivity(this);
        }
    }

    /**
     * Changes only the button colour; the button stays clickable either way, and getStarted
     * validates again before acting.
     */
    public void preValidateFields() {

        int textColor = validateFields(false) ? R.color
                .pacm_secondary : R.color
                .pacm_black_26;
        btnGetStarted.setTextColor(ContextCompat.getColor(this, textColor));
    }

    /**
     * Returns true only when email, names and checkbox all pass. Every check runs even after one
     * fails, so with showErrors true each bad field gets its own error in one pass; with
     * showErrors false nothing on screen changes.
     */
    private boolean validateFields(boolean showErrors) {
        String first = fieldFirstName.getEntry();
        String last = fieldLastName.getEntry();
        String email = fieldEmailAddress.getEntry();
        String loyaltyCode = fieldLoyaltyNumber.getEntry();

        boolean fieldResult = true;

        // Empty and required fails with a required error; empty and optional passes; non-empty but
        // not matching Patterns.EMAIL_ADDRESS fails with an invalid-email error whatever the
        // config, so "abc" fails even with requireLoginFields false.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            if (TextUtils.isEmpty(email) && appConfiguration.requireLoginFields()) {
                if (showErrors) {
                    fieldEmailAddress.setError(getString(R.string.pacm_field_required));
                }
                fieldResult = false;
            } else if (TextUtils.isEmpty(email)) {
                // An empty email is accepted when login fields are optional
            } else {
                if (showErrors) {
                    fieldEmailAddress.setError(getString(R.string.pacm_invalid_email));
                }
                fieldResult = false;
            }
        }

        // Names are checked only when login fields are required; otherwise blank names pass.
        if (appConfiguration.requireLoginFields()) {
            if (TextUtils.isEmpty(first)) {
                if (showErrors) {
                    fieldFirstName.setError(getString(R.string.pacm_field_required));
                }
                fieldResult = false;
            }

            if (TextUtils.isEmpty(last)) {
                if (showErrors) {
                    fieldLastName.setError(getString(R.string.pacm_field_required));
                }
                fieldResult = false;
            }
        }

        boolean termsResult;

        // The privacy policy box must be ticked
        if (check.isSelected()) {
            // No error
            termsResult = true;
        } else {
            // Error
            termsResult = false;
            // The silent pass never resets this icon, so the error tint stays until check() or a
            // restore redraws it.
            if (showErrors) {
                Drawable drawable = VectorDrawableUtils.createVectorDrawable(this, R.drawable.pacm_ic_check_normal, R.color.pacm_err_color);
                check.setImageDrawable(drawable);
            }
        }

        // Example: requireLoginFields false, empty email and names, box ticked gives fieldResult
        // true and termsResult true, so the form passes.
        boolean result = fieldResult && termsResult;

        return result;
    }

    /**
     * Hook called from onCreateInternal and onDestroyInternal with this activity; EMPTY is a no-op
     * binding.
     */
    public interface View {
        View EMPTY = new View() {
            @Override
            public void onCreate(Activity activity) {

            }

            @Override
            public void onDestroy(Activity activity) {

            }
        };

        void onCreate(Activity activity);

        void onDestroy(Activity activity);
    }

    /**
     * Turns the configured privacy-policy info item into a ClickableSpan, or null for the other
     * item types. As an inner class it reaches stringResolver and LoginActivity.this; the activity
     * field given at creation is that same instance.
     */
    public class PrivacyPolicyVisitor implements InfoItemVisitor {
        public LoginActivity activity;

        public PrivacyPolicyVisitor(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public Object visit(final HtmlLinkInfoItem htmlInfoLink) {

            return new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint textPaint) {
                    // Drops the underline and paints in the link colour, matching the
                    // URLSpanNoUnderline styling.
                    textPaint.setUnderlineText(false);
                    textPaint.setColor(textPaint.linkColor);
                }

                @Override
                public void onClick(android.view.View widget) {
                    // Opens NoticeActivity with the item's title, HTML source and zone name.
                    LoginActivity.this.startActivity(NoticeActivity.newIntent(activity,
                            htmlInfoLink.getTitleSource(), htmlInfoLink.getHtmlSource(), htmlInfoLink.getZoneName()));
                }
            };

        }

        @Override
        public Object visit(final WebViewLinkInfoItem webViewInfoLink) {
            return new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setUnderlineText(false);
                    textPaint.setColor(textPaint.linkColor);
                }

                @Override
                public void onClick(android.view.View widget) {

                    // Describes the page by its title and URL sources with topLevel false;
                    // WebActivity builds its intent from this definition.
                    WebScreenIntentDefinition intentDefinition = new WebScreenIntentDefinition
                            .Builder()
                            .titleSource(webViewInfoLink.getTitleSource())
                            .urlSource(webViewInfoLink.getUrlSource())
                            .topLevel(false)
                            .build();
                    LoginActivity.this.startActivity(WebActivity.createIntent(activity, intentDefinition));
                }
            };
        }

        /**
         * Null here and in the later visits means no link is attached to the sentence.
         */
        @Override
        public Object visit(LanguageInfoItem languageInfoItem) {
            return null;
        }

        @Override
        public Object visit(final BrowserLaunchInfoItem browserLaunchInfoItem) {
            return new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setUnderlineText(false);
                    textPaint.setColor(textPaint.linkColor);
                }

                @Override
                public void onClick(android.view.View view) {
                    // The URL source is resolved at click time, then handed to whichever app
                    // handles ACTION_VIEW for that URI.
                    String url = stringResolver.resolve(browserLaunchInfoItem.getUrlSource());
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    LoginActivity.this.startActivity(intent);
                }
            };
        }

        @Override
        public Object visit(ActivityLinkInfoItem activityLinkInfoItem) {
            return null;
        }

        @Override
        public Object visit(MyAccountInfoItem myAccountInfoItem) {
            return null;
        }

        @Override
        public Object visit(ParentalControlsInfoItem parentalControlsInfoItem) {
            return null;
        }

        @Override
        public Object visit(VersionNumberInfoItem versionNumberInfoItem) {
            return null;
        }
    }

    /**
     * URLSpan that keeps the parent's click handling and colour but switches the underline off
     * after the parent's styling runs.
     */
    public class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String p_Url) {
            super(p_Url);
        }

        @Override
        public void updateDrawState(TextPaint p_DrawState) {
            super.updateDrawState(p_DrawState);
            // Must follow super.updateDrawState, which turns underlining on.
            p_DrawState.setUnderlineText(false);
        }
    }
}
