/*
 * Collects a reference number and a surname for baggage lookup and checks that both are non-blank.
 * It then enqueues a lost-baggage request built from them, and the GetBaggageTrackingResponse that
 * comes back on the event bus opens FRBaggageTrackingInfo with the result. Input filters uppercase
 * both fields and cap their length, and text watchers rewrite Turkish characters through
 * CheckInUtil. onViewCreated registers every listener, so clicks and focus changes are handled
 * only after it has run.
 */
package com.weltatix.mobile.ui.help;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BindableBaseFragment;
import com.weltatix.mobile.databinding.FrHelpBaggageTrackingBinding;
import com.weltatix.mobile.network.responses.GetBaggageTrackingResponse;
import com.weltatix.mobile.util.TTextWatcher;
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil;
import com.weltatix.mobile.util.checkin.CheckInUtil;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.widget.TTextInput;

import java.util.Objects;

public class FRBaggageTracking extends BindableBaseFragment<FrHelpBaggageTrackingBinding> implements View.OnClickListener, View.OnFocusChangeListener
{

    public static FRBaggageTracking newInstance()
    {

        Bundle args = new Bundle();

        FRBaggageTracking fragment = new FRBaggageTracking();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fr_help_baggage_tracking;

    }

    @Override
    public ToolbarProperties getToolbarProperties()
    {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getStrings(R.string.BaggageTracking));
        return toolbarProperties;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
        // The filters run in array order: AllCaps uppercases the input, then LengthFilter cuts it
        // to the resource length, so longer pasted text is truncated.
        getBinding().frBaggageTrackingEtReferanceNumber.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(getResources().getInteger(R.integer.frBaggageTracking_etReferenceLength))});
        getBinding().frBaggageTrackingEtSurname.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(getResources().getInteger(R.integer.max_name_surname_length))});
        getBinding().frBaggageTrackingEtReferanceNumber.addTextChangedListener(new TTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                // The watcher unregisters itself first because s.replace would otherwise fire
                // afterTextChanged again and recurse. It re-registers once the replacement is
                // done.
                getBinding().frBaggageTrackingEtReferanceNumber.removeTextChangedListener(this);
                String replacedText = CheckInUtil.Companion.replaceTurkishChars(s.toString());
                // This replaces the whole content with the converted string, not just the span
                // that was typed.
                s.replace(0, s.length(), replacedText, 0, replacedText.length());
                getBinding().frBaggageTrackingEtReferanceNumber.addTextChangedListener(this);
            }
        });
        getBinding().frBaggageTrackingEtSurname.addTextChangedListener(new TTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                // Uses the same self-removal guard as the reference-number watcher, for the same
                // reason.
                getBinding().frBaggageTrackingEtSurname.removeTextChangedListener(this);
                String replacedText = CheckInUtil.Companion.replaceTurkishChars(s.toString());
                s.replace(0, s.length(), replacedText, 0, replacedText.length());
                getBinding().frBaggageTrackingEtSurname.addTextChangedListener(this);
            }
        });
    }

    @Override
    public void onClick(View view)
    {
        // The check compares identity with the bound button, so any other view passed to this
        // listener is ignored.
        if (view == getBinding().frBaggageTrackingBtnCheck)
        {
            onClickedCheckStatus();
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        // Runs both when a field gains focus and when it loses it; hasFocus is ignored, so the
        // error is cleared in both cases.
        if (view == getBinding().frBaggageTrackingEtReferanceNumber)
        {
            onFocusChangedReferenceNumber();
        }
        else if (view == getBinding().frBaggageTrackingEtSurname)
        {
            onFocusChangedSurname();
        }
    }

    private void setListeners()
    {
        getBinding().frBaggageTrackingBtnCheck.setOnClickListener(this);
        getBinding().frBaggageTrackingEtReferanceNumber.setOnFocusChangeListener(this);
        getBinding().frBaggageTrackingEtSurname.setOnFocusChangeListener(this);
    }

    public void onClickedCheckStatus()
    {
        // The request is enqueued only when validate() returns true. validate() updates the error
        // display of both fields, so one failed check shows every blank field at once.
        if (validate())
        {
            // requireNonNull throws NullPointerException if getText() returns null. The text is
            // sent untrimmed, even though validate() trims it when it checks.
            enqueue(ExtraBaggageUtil.createLostBaggageRequest(Objects.requireNonNull(getBinding().frBaggageTrackingEtReferanceNumber.getText()).toString(),
                    Objects.requireNonNull(getBinding().frBaggageTrackingEtSurname.getText()).toString()));
        }
    }

    public void onFocusChangedReferenceNumber()
    {
        getBinding();
        getBinding().frBaggageTrackingEtReferanceNumber.setError(null);
    }

    public void onFocusChangedSurname()
    {
        getBinding();
        getBinding().frBaggageTrackingEtSurname.setError(null);
    }

    @Subscribe
    public void onResponse(GetBaggageTrackingResponse response)
    {
        // The response reaches the info fragment through that fragment's arguments bundle.
        showFragment(FRBaggageTrackingInfo.newInstance(response));
    }

    /**
     * Only TTextInput views are changed; any other view is ignored. errorString must be non-null
     * because trim() is called on it. A blank string such as "" or "  " clears the error and turns
     * error display off.
     */
    public void setTTextInputErrorState(View view, String errorString)
    {
        if (view instanceof TTextInput)
        {
            if (!TextUtils.isEmpty(errorString.trim()))
            {
                ((TTextInput) view).setErrorEnabled(true);
                ((TTextInput) view).setError(errorString);
            }
            else
            {
                ((TTextInput) view).setError(null);
                ((TTextInput) view).setErrorEnabled(false);
            }
        }
    }

    public boolean validate()
    {
        // Both fields are always checked. result starts true and can only turn false, so one blank
        // field is enough to fail.
        boolean result = true;

        // Example: reference "  " trims to "", so its error is shown and result is false. Surname
        // "AK" then clears its own error, and validate still returns false.
        if (TextUtils.equals(Objects.requireNonNull(getBinding().frBaggageTrackingEtReferanceNumber.getText()).toString().trim(), ""))
        {
            setTTextInputErrorState(getBinding().frBaggageTrackingTilReferanceNumber, getStrings(R.string.ReferanceNumberInvalid));
            result = false;
        }
        else
        {
            setTTextInputErrorState(getBinding().frBaggageTrackingTilReferanceNumber, "");
        }
        if (TextUtils.equals(Objects.requireNonNull(getBinding().frBaggageTrackingEtSurname.getText()).toString().trim(), ""))
        {
            setTTextInputErrorState(getBinding().frBaggageTrackingTilSurname, getStrings(R.string.AddPassengerAlert1));
            result = false;
        }
        else
        {
            setTTextInputErrorState(getBinding().frBaggageTrackingTilSurname, "");
        }
        return result;
    }
}
