/*
 * Abstract dialog for entering or editing a frequent flyer programme and card number; a subclass
 * receives the result through onPositiveClicked. The constructor finds the views and fills the
 * programme spinner. It then preselects the programme matching the given entry's airline code, or
 * a bare TK item, and finally adjusts the card input filters. The spinner listener switches input
 * rules per programme: nine numeric characters for the Turkish Airlines code, upper-case text
 * otherwise. onClick validates the inputs before building a new THYFqtv.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYFqtv;
import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.enums.AirlineCode;

import java.util.ArrayList;

public abstract class DGCheckInUpdate extends DGBase
{
    public CVSpinner cvsProgramme;
    public TextView tvAirlineCode;
    public EditText tvCardNumber;
    /**
     * Entry being edited, or null for a new one; initViews and the constructor read it to prefill
     * the fields and choose the preselected programme.
     */
    public THYFqtv selecteInfo;

    public abstract void onPositiveClicked(THYFqtv fqtv);

    public DGCheckInUpdate(Context context, THYFqtv selecteInfo, ArrayList<THYKeyValue> frequentFlyerPrograms)
    {
        super(context);
        this.selecteInfo = selecteInfo;
        // Must run first: it assigns the views every later step uses and prefills the card number
        // from selecteInfo.
        initViews();
        // Installs the full selection listener after the simpler one set in initViews.
        setProgrammeSpinner(frequentFlyerPrograms);

        if (this.selecteInfo != null && !TextUtils.isEmpty(this.selecteInfo.getAirlineCode()))
        {
            selectProgrammeByAirlineCode(frequentFlyerPrograms);
        }
        else
        {
            selectDefaultProgramme();
        }
        // Re-applies the 9-character limit when the selected code is TK and clears filters when
        // nothing is selected; other programmes keep the filter the selection listener set.
        if (cvsProgramme.getSelectedItem() == null || TextUtils.equals(cvsProgramme.getSelectedItem().getCode(), "TK"))
        {
            setCardNumberLengthFilter(cvsProgramme.getSelectedItem() != null);
        }
    }

    /**
     * setFilters replaces the whole array, so true leaves only the nine-character limit and false
     * removes every filter, including AllCaps.
     */
    private void setCardNumberLengthFilter(boolean hasFilter)
    {
        if (hasFilter)
        {
            tvCardNumber.setFilters(new InputFilter[] { new InputFilter.LengthFilter(9) });
        }
        else
        {
            tvCardNumber.setFilters(new InputFilter[] { });
        }
    }

    private void selectDefaultProgramme()
    {
        // Built locally rather than taken from the list; only its code is set here.
        THYKeyValue firstItem = new THYKeyValue();
        firstItem.setCode("TK");
        cvsProgramme.setSelectedItem(firstItem);
    }

    private void selectProgrammeByAirlineCode(ArrayList<THYKeyValue> frequentFlyerPrograms)
    {
        // There is no break, so if several programmes share the code the last match is selected;
        // with no match, this method selects nothing.
        for (THYKeyValue thyKeyValue : frequentFlyerPrograms)
        {
            if (TextUtils.equals(thyKeyValue.getCode(), selecteInfo.getAirlineCode()))
            {
                cvsProgramme.setSelectedItem(thyKeyValue);
            }
        }
    }

    private void setProgrammeSpinner(ArrayList<THYKeyValue> frequentFlyerPrograms)
    {
        cvsProgramme.refreshViewContent(frequentFlyerPrograms);
        cvsProgramme.setItemSelectListener(new CVSpinner.ItemSelectListener()
        {
            @Override public void onItemSelected(THYKeyValue item)
            {
                if (item != null)
                {
                    // Switching from TK to another programme drops the nine-character limit and
                    // turns on AllCaps, because setFilters replaces the previous filters.
                    if (TextUtils.equals(item.getCode(), AirlineCode.TURKISH_AIRLINES.getAirlineCode()))
                    {
                        tvCardNumber.setFilters(new InputFilter[] { new InputFilter.LengthFilter(9) });
                        tvCardNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                    else
                    {
                        tvCardNumber.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
                        tvCardNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                    tvAirlineCode.setText(item.getCode());
                }
                else
                {
                    // A cleared selection resets to numeric input and empties both fields, but
                    // leaves the current filters in place.
                    tvCardNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                    tvAirlineCode.setText("");
                    tvCardNumber.setText("");
                }

            }
        });
    }

    private void initViews()
    {
        cvsProgramme = (CVSpinner) findViewById(R.id.cvsProgramme);
        tvAirlineCode = (TextView) findViewById(R.id.tvAirlineCode);
        tvCardNumber = (EditText) findViewById(R.id.tvCardNumber);

        cvsProgramme.setItemSelectListener(new CVSpinner.ItemSelectListener()
        {
            @Override public void onItemSelected(THYKeyValue item)
            {
                tvAirlineCode.setText(item.getCode());
            }
        });

        // Prefill runs only when an existing card number is present. The filter is set before
        // setText, so a TK number is held to the nine-character limit as it is inserted.
        if (selecteInfo != null && !TextUtils.isEmpty(selecteInfo.getCardNumber()))
        {
            boolean isTk = TextUtils.equals(selecteInfo.getAirlineCode(), AirlineCode.TURKISH_AIRLINES.getAirlineCode());
            setCardNumberLengthFilter(isTk);
            tvCardNumber.setText(selecteInfo.getCardNumber());
            tvAirlineCode.setText(selecteInfo.getAirlineCode());
        }
    }

    @Override public void onClick(View v)
    {
        // Cancel closes without validation or callback.
        if (v == btnNegative)
        {
            dismiss();
        }
        else
        {
            // Any other click first needs a selected programme and a non-empty card number; if
            // either is missing, a toast shows and the dialog stays open.
            if (cvsProgramme.getSelectedItem() == null
                    || TextUtils.isEmpty(tvCardNumber.getText().toString()))
            {
                DialogUtils.showToast(getContext(), Strings.getString(R.string.CheckYourInformation));
                return;
            }
            if (v == btnPositive)
            {
                // TK numbers must be exactly nine characters: "12345678" fails with an error toast
                // while "123456789" passes; other programmes have no length check here.
                if (cvsProgramme.getSelectedItem().getCode().equals("TK")
                        && tvCardNumber.getText().toString().length() != 9)
                {
                    DialogUtils.showToast(getContext(), Strings.getString(R.string.FormFfidErrorText));
                    return;
                }

                // A new object is built from the current inputs instead of changing selecteInfo.
                THYFqtv fqtv = new THYFqtv();
                fqtv.setAirlineCode(cvsProgramme.getSelectedItem().getCode());
                fqtv.setCardNumber(tvCardNumber.getText().toString());
                fqtv.setProgramName(cvsProgramme.getSelectedItem().getName());

                onPositiveClicked(fqtv);
            }

            // Reached after the positive callback, and also for any other clicked view that passed
            // validation, which closes without a callback.
            dismiss();
        }
    }

    @Override public int getContentLayoutId()
    {
        return R.layout.dg_checkin_update;
    }
}
