/*
 * Asks for either an email address or a phone number, depending on the CommunicationType, and
 * shares it as a CommunicationTypeEvent on the event bus once the input passes validation. setUI
 * runs on every start: it looks up the fields, pre-fills the country code and replaces the
 * positive button's click handling. Tapping the country code opens the FRPhoneCode picker, and its
 * choice comes back through the bus as an EventPhoneCode. onEvent receives it because DGBase
 * registers the dialog on start, and it then updates the code and limits the phone field.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.responses.model.THYCountryPhone;
import com.weltatix.mobile.ui.common.FRPhoneCode;
import com.weltatix.mobile.ui.common.util.enums.CommunicationType;
import com.weltatix.mobile.ui.common.util.model.CommunicationTypeEvent;
import com.weltatix.mobile.ui.common.util.model.EventPhoneCode;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.InputFilterPhoneNumber;
import com.weltatix.mobile.util.InputViewUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.analytics.ga4.model.CheckInBoardingPassShareType;
import com.weltatix.mobile.util.enums.ErrorDisplayType;
import com.weltatix.mobile.util.fragment.FragmentFactory;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;

public class DGBoardingPassContactInfo extends DGBase {

    private TEdittext etEmail, etPhoneNumber, etCountryCode;
    /**
     * Must not be null. The constructor and every click compare its type.
     */
    private CommunicationType communicationType;

    public DGBoardingPassContactInfo(Context context, CommunicationType type) {
        super(context);
        this.communicationType = type;
        setTitle(type.getStringRes());
        // Setting the button texts also makes the button row visible and adds the 54 dp scroll
        // padding in DGBase.
        setNegativeButtonText(Strings.getString(R.string.Cancel));
        setPositiveButtonText(Strings.getString(R.string.Send));
    }

    @Override
    public void onStart() {
        // Runs after super.onStart, so the bus registration that onEvent depends on is already in
        // place.
        super.onStart();
        setUI();
    }

    private void setUI() {

        LinearLayout llPhone = findViewById(R.id.dgBoardingPassContactInfo_llPhone);
        TTextInput tiAddEmail = findViewById(R.id.dgBoardingPassContactInfo_tiAddEmail);
        etEmail = findViewById(R.id.dgBoardingPassContactInfo_etAddEmail);
        etPhoneNumber = findViewById(R.id.dgBoardingPassContactInfo_etPhoneNumber);
        etCountryCode = findViewById(R.id.dgBoardingPassContactInfo_etCountryCode);

        if (Utils.isRTL()) {
            etPhoneNumber.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
        }

        // Pre-fills the country code with the app-wide phone code when one is stored.
        if (!TextUtils.isEmpty(THYApp.getInstance().getPhoneCode())) {
            etCountryCode.setText(THYApp.getInstance().getPhoneCode());
        }

        // INVISIBLE keeps the hidden field's space in the layout. A type that is neither EMAIL nor
        // SMS shows both fields.
        if (communicationType.getType() == CommunicationType.EMAIL.getType()) {
            llPhone.setVisibility(View.INVISIBLE);
        } else if (communicationType.getType() == CommunicationType.SMS.getType()) {
            tiAddEmail.setVisibility(View.INVISIBLE);
        }

        // Replaces DGBase's handler for this button, so there is no debounce and no
        // OnDialogListener call here. The dialog closes only after valid input, and a type that is
        // neither EMAIL nor SMS does nothing.
        btnPositive.setOnClickListener(v -> {
            if (communicationType.getType() == CommunicationType.EMAIL.getType()) {
                String email = etEmail.getText().toString();
                // An empty or invalid address only shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(email) || !Utils.isValidEmail(email)) {
                    DialogUtils.showToast(getContext(), getBaseActivity().getStrings(R.string.AddPassengerAlert4));
                } else {
                    GA4Util.sendCheckInBoardingPassSharedEvent(getContext(), CheckInBoardingPassShareType.EMAIL.getValue());
                    CommunicationTypeEvent communicationTypeEvent = new CommunicationTypeEvent();
                    communicationTypeEvent.setCommunicationType(communicationType);
                    communicationTypeEvent.setCommunicationInfo(email);
                    BusProvider.post(communicationTypeEvent);
                    dismiss();
                }
            } else if (communicationType.getType() == CommunicationType.SMS.getType()) {
                // Strips whitespace and every "+". Example: " +44 " becomes "44", and with the
                // number "7700900123" the shared value becomes "447700900123".
                String countryCode = etCountryCode.getText().toString().trim().replace("+", "");
                String phoneNumber = etPhoneNumber.getText().toString();
                // InputViewUtil reports errors itself as a toast. Only a true result sends the
                // analytics event, posts and closes the dialog.
                if (InputViewUtil.validatePhoneNumberWithCountryCode(countryCode, null, etPhoneNumber, null, null, false, ErrorDisplayType.ErrorWithToast)) {
                    GA4Util.sendCheckInBoardingPassSharedEvent(getContext(), CheckInBoardingPassShareType.SMS.getValue());
                    CommunicationTypeEvent communicationTypeEvent = new CommunicationTypeEvent();
                    communicationTypeEvent.setCommunicationType(communicationType);
                    communicationTypeEvent.setCommunicationInfo(countryCode + phoneNumber);
                    BusProvider.post(communicationTypeEvent);
                    dismiss();
                }
            }
        });

        etCountryCode.setOnClickListener(v -> {
            // Opens the picker in the host activity. The choice arrives later in onEvent.
            FragmentFactory fragmentFactory = new FragmentFactory.Builder(FRPhoneCode.Companion.newInstance()).build();
            getBaseActivity().showFragment(fragmentFactory);
        });
    }

    @Subscribe
    public void onEvent(EventPhoneCode eventPhoneCode) {
        THYCountryPhone thyCountryPhone = eventPhoneCode.getPhoneCodeItem().getThyCountryPhone();
        // Shows the code with a leading "+", which the SMS branch strips again before posting.
        etCountryCode.setText("+" + thyCountryPhone.getPhone());
        phoneNumberFilter(thyCountryPhone);
    }

    public void phoneNumberFilter(THYCountryPhone selectedItem) {
        // A length of 0 means no fixed length. The phone field then falls back to the
        // max_phone_length resource with no code passed to the filter.
        if (selectedItem.getLength() != 0)
            etPhoneNumber.setFilters(new InputFilter[]{new InputFilterPhoneNumber(selectedItem.getLength(), selectedItem.getPhone())});
        else
            etPhoneNumber.setFilters(new InputFilter[]{new InputFilterPhoneNumber(getContext().getResources().getInteger(R.integer.max_phone_length), null)});

        // Uses the country's placeholder as the hint when present, otherwise the generic
        // phone-number text.
        if (!TextUtils.isEmpty(selectedItem.getPlaceholder()))
            etPhoneNumber.setHint(selectedItem.getPlaceholder());
        else
            etPhoneNumber.setHint(Strings.getString(R.string.PhoneNumber));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dg_boarding_pass_contact_info;
    }
}
