/*
 * Shows a dialog that asks for a six-digit approval code. The constructor takes the PNR, document
 * number, contact name, last name, email and phone from whichever page data is current (reissue,
 * booking or check-in) and builds the UI. It then either requests a code from the server or, for
 * MS_UPDATE, only starts the countdown. Bus handlers react to the code response by restarting the
 * countdown, to a validation error by showing red error text, and to an OtpCodeEvent by filling in
 * the code. Confirming posts an ApprovalCodeEvent, cancels the timer and dismisses.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.DocApprovalCodeRequest;
import com.weltatix.mobile.network.requests.model.THYPhoneNumber;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.DocApprovalCodeResponse;
import com.weltatix.mobile.ui.booking.PageDataBooking;
import com.weltatix.mobile.ui.checkin.PageDataCheckIn;
import com.weltatix.mobile.ui.common.util.model.ApprovalCodeEvent;
import com.weltatix.mobile.ui.reissue.PageDataReissue;
import com.weltatix.mobile.ui.reissue.util.enums.DocumentType;
import com.weltatix.mobile.ui.reissue.util.enums.ReasonType;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.TTextWatcher;
import com.weltatix.mobile.util.TypeFaces;
import com.weltatix.mobile.util.busevent.OtpCodeEvent;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.enums.RangedStatusCode;
import com.weltatix.mobile.widget.TTextView;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DGSendOTP extends DGBase {
    private EditText edtCode;
    private TTextView tvResend;
    private TTextView tvContent;
    private TTextView tvCounter;
    private final ReasonType reason;
    private String docNumber;
    private String pnr;
    private String mail;
    private String name;
    private String lastName;
    private String phoneMasked;
    private String emailMasked;
    private String phone;
    /**
     * Created in the constructor after the listeners are set up. It is started for MS_UPDATE or by
     * onResponse, and both buttons cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Written only in onTick; counter holds the mm:ss text built from minutes and seconds.
     */
    private String counter;
    private Long minutes;
    private Long seconds;

    public DGSendOTP(Context context, ReasonType reason) {
        super(context);

        this.reason = reason;
        // The instanceof chain below picks the source of the request data; with any other page
        // data type every request field stays null.
        Object pageData = getPageData();
        if (pageData instanceof PageDataReissue) {
            final PageDataReissue pageDataReissue = (PageDataReissue) pageData;
            final List<THYTravelerPassenger> passengerList = pageDataReissue.getPassengersByPnrType();
            // With no passengers the constructor returns here, so no UI setup, listeners, timer or
            // request happen.
            if (CollectionUtil.isNullOrEmpty(passengerList)) {
                return;
            }

            THYPhoneNumber phoneNumber = pageDataReissue.getThyReservationDetailInfo().getContact();

            pnr = pageDataReissue.getPnr();
            // The document number is the first e-ticket number of the first passenger.
            docNumber = passengerList.get(0).getETicketNumbers().get(0);
            // Each contact value prefers the reservation's contact and falls back to the first
            // passenger or to the contact passenger when that value is empty.
            name = !StringsUtil.isEmpty(phoneNumber.getContactName()) ? phoneNumber.getContactName() : passengerList.get(0).getNameModel().getGivenName();
            mail = !StringsUtil.isEmpty(phoneNumber.getContactEmail()) ? phoneNumber.getContactEmail() : pageDataReissue.getContactPassenger().getContactEmail();
            phone = !StringsUtil.isEmpty(phoneNumber.getContactPhone().getPhone()) ? phoneNumber.getContactPhone().getPhone() : pageDataReissue.getContactPassenger().getContactPhonePassenger().getPhone();
            lastName = !StringsUtil.isEmpty(pageDataReissue.getLastName()) ? pageDataReissue.getLastName() : passengerList.get(0).getNameModel().getLastName();
        } else if (pageData instanceof PageDataBooking) {
            PageDataBooking pageDataBooking = (PageDataBooking) pageData;
            if (pageDataBooking.getTravelerPassengers() == null ||
                    pageDataBooking.getTravelerPassengers().isEmpty() ||
                    pageDataBooking.getContactPassenger() == null) {
                return;
            }

            pnr = pageDataBooking.getPnr();
            docNumber = pageDataBooking.getTravelerPassengers().get(0).getETicketNumbers().get(0);
            name = !StringsUtil.isEmpty(pageDataBooking.getContactPassenger().getFirstName()) ? pageDataBooking.getContactPassenger().getFirstName() : pageDataBooking.getTravelerPassengers().get(0).getName();
            mail = pageDataBooking.getContactPassenger().getContactEmail();
            // The phone is the country code and the number concatenated, e.g. "90" and
            // "5551234567" give "905551234567".
            phone = pageDataBooking.getContactPassenger().getContactPhonePassenger().getPhoneCountryCode() + pageDataBooking.getContactPassenger().getContactPhonePassenger().getPhone();
            lastName = !StringsUtil.isEmpty(pageDataBooking.getLastName()) ? pageDataBooking.getLastName() : pageDataBooking.getTravelerPassengers().get(0).getSurname();
        } else if (pageData instanceof PageDataCheckIn) {
            PageDataCheckIn pageDataCheckIn = (PageDataCheckIn) pageData;
            THYPhoneNumber primaryContact = pageDataCheckIn.getPrimaryContact();

            pnr = pageDataCheckIn.getPnr();
            lastName = pageDataCheckIn.getLastName();
            // Check-in has no ticket number here, so the PNR is also sent as the document number.
            docNumber = pageDataCheckIn.getPnr();

            // Without a primary contact, name, mail and phone stay null, which hasEmptyParameter
            // then reports.
            if (primaryContact != null) {
                name = primaryContact.getContactName() != null ? primaryContact.getContactName() : "";
                mail = primaryContact.getContactEmail() != null ? primaryContact.getContactEmail() : "";
                phone = primaryContact.getContactPhone().getPhone() != null ? primaryContact.getContactPhone().getPhone() : "";
            }
        }

        // Removes the last name when the contact name holds the full name, e.g. name "JANE SMITH"
        // with lastName "SMITH" becomes "JANE " (the space is kept).
        if (!StringsUtil.isEmpty(name) && !StringsUtil.isEmpty(lastName) && name.contains(lastName)) {
            name = name.replaceAll(lastName, "");
        }

        // Must run before the listeners below, because it looks up tvResend, tvContent and
        // edtCode, which those listeners use.
        setUI();

        btnPositive.setOnClickListener(view -> {
            ApprovalCodeEvent approvalCodeEvent = new ApprovalCodeEvent();
            approvalCodeEvent.setApprovalCode(edtCode.getText().toString());
            approvalCodeEvent.setReasonType(reason);
            // The flow flag is true only for check-in page data, so subscribers can tell check-in
            // codes apart from the other flows.
            approvalCodeEvent.setCheckInFlow(pageData instanceof PageDataCheckIn);
            BusProvider.post(approvalCodeEvent);
            countDownTimer.cancel();
            dismiss();
        });

        btnNegative.setOnClickListener(view -> {
            countDownTimer.cancel();
            dismiss();
        });

        // Resend clears the typed code, undoes the red error styling and text that onError may
        // have set, and asks for a new code; the timer restarts only when onResponse gets the
        // answer.
        tvResend.setOnClickListener(v -> {
            edtCode.getText().clear();
            tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));
            setContentText(Strings.getString(R.string.ApprovalCodeDescriptionAnd, phoneMasked, emailMasked));
            setTitle(Strings.getString(R.string.ApprovalCodeTitle));
            getDocApprovalCodeRequest();
        });

        edtCode.addTextChangedListener(new TTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only at exactly six characters; any other length, including
                // empty, greys it out again.
                if (s.length() == 6) {
                    btnPositive.setClickable(true);
                    btnPositive.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_red));
                } else {
                    btnPositive.setClickable(false);
                    btnPositive.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_gray));
                }
            }
        });

        // Runs for getTimerMillis() and ticks once per second.
        countDownTimer = new CountDownTimer(getTimerMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Re-applies the current resend state on each tick: if onResponse left resend
                // clickable, the counter stays hidden; otherwise it stays visible.
                showCounter(!tvResend.isClickable());
                // E.g. 179500 ms left gives 179 s, so minutes 2 and seconds 59, shown as "02:59".
                seconds = (millisUntilFinished / 1000) % 60;
                minutes = (millisUntilFinished / 1000) / 60;

                counter = String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
                tvCounter.setText(counter);
            }

            @Override
            public void onFinish() {
                showCounter(false);
            }
        };
        // Confirm stays disabled until the watcher sees six characters.
        btnPositive.setClickable(false);
        // MS_UPDATE sends no request here; the countdown starts at once with resend locked.
        if (reason != ReasonType.MS_UPDATE) {
            getDocApprovalCodeRequest();
        } else {
            countDownTimer.start();
            showCounter(true);
        }
        if (reason == ReasonType.PASSENGER_NAME_CHANGE) {
            edtCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    /**
     * CANCEL and PASSENGER_NAME_CHANGE get 3 * 60 * 1000 = 180000 ms; every other reason gets
     * 45000 ms.
     */
    public long getTimerMillis() {
        if (ReasonType.CANCEL == reason || ReasonType.PASSENGER_NAME_CHANGE == reason) {
            return 3 * 60 * 1000;
        }
        return 45000;
    }

    public void setContentText(String text) {
        tvContent.setText(text);
    }

    public void setContentText(int textId) {
        tvContent.setText(Strings.getString(textId));
    }

    /**
     * The masked phone and email are computed first, because setTitleAndContent and the resend
     * handler put them into the text.
     */
    private void setUI() {
        phoneMasked = StringsUtil.maskPhone(phone);
        emailMasked = StringsUtil.maskEmail(mail);

        tvContent = findViewById(R.id.dgSendOtp_tvContent);
        tvResend = findViewById(R.id.dgSendOtp_tvResend);
        tvCounter = findViewById(R.id.dgSendOtp_tvCounter);

        edtCode = findViewById(R.id.dgSendOtp_edtCode);
        edtCode.setHint(Strings.getString(R.string.ApprovalCodeTextHint));

        if (reason == ReasonType.PASSENGER_NAME_CHANGE) {
            setPositiveButtonText(Strings.getString(R.string.Done));
        } else {
            setPositiveButtonText(Strings.getString(R.string.Understood));
        }
        setNegativeButtonText(Strings.getString(R.string.GiveUp));

        // Confirm starts grey and unclickable, matching the empty code field.
        btnPositive.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_gray));
        btnPositive.setClickable(false);

        setTitleAndContent();

    }

    /**
     * For MS_UPDATE the wording depends on which masked contacts are non-empty, and when both are
     * empty the title and content are left unset. Every other reason uses the combined
     * phone-and-email text.
     */
    private void setTitleAndContent() {
        if (reason == ReasonType.MS_UPDATE) {
            if (StringsUtil.isNotEmpty(phoneMasked) && StringsUtil.isNotEmpty(emailMasked)) {
                setTitle(Strings.getString(R.string.ApprovalCodeMsUpdateTitleAnd));
                setContentText(Strings.getString(R.string.ApprovalCodeMsUpdateDescAnd, phoneMasked, emailMasked));
            } else if (StringsUtil.isNotEmpty(phoneMasked)) {
                setTitle(Strings.getString(R.string.ApprovalCodeTitle));
                setContentText(Strings.getString(R.string.ApprovalCodeMsUpdateDescNonEmailAnd, phoneMasked));

            } else if (StringsUtil.isNotEmpty(emailMasked)) {
                setTitle(Strings.getString(R.string.ApprovalCodeTitle));
                setContentText(Strings.getString(R.string.ApprovalCodeMsUpdateDescNonPhoneAnd, emailMasked));
            }
        } else {
            setTitle(Strings.getString(R.string.ApprovalCodeTitle));
            setContentText(Strings.getString(R.string.ApprovalCodeDescriptionAnd, phoneMasked, emailMasked));
        }

        tvTitle.setTypeface(TypeFaces.getFont(tvTitle.getContext(), FontType.parse(FontType.EXTRA_BOLD.getIndex())));
    }

    @Subscribe
    public void onResponse(DocApprovalCodeResponse response) {
        if (response == null) {
            return;
        }

        // SUCCESS_WITH_POPUP starts the countdown with resend left clickable and the counter
        // hidden.
        if (response.getStatusCode() == RangedStatusCode.SUCCESS_WITH_POPUP.getCode()) {
            countDownTimer.start();
            showCounter(false);
        }

        // Without result info the handler stops here; with it, the timer is restarted with resend
        // locked and the counter shown.
        if (response.getResultInfo() == null) {
            return;
        }
        // Cancelling first makes the restart count again from the full duration.
        countDownTimer.cancel();
        countDownTimer.start();
        showCounter(true);
    }

    @Subscribe
    public void onResponse(OtpCodeEvent otpCodeEvent) {
        // Setting the text fires the watcher, so a six-character code enables confirm on its own.
        edtCode.setText(otpCodeEvent.getOtpCode());
    }

    @Subscribe
    public void onError(ErrorModel errorModel) {

        // Only a FAILED_WITH_POPUP error from validating the approval code changes the dialog. It
        // switches to the error title and turns the content red, which resend later undoes.
        if (errorModel.getServiceMethod() == ServiceMethod.VALIDATE_DOC_APPROVAL_CODE.getMethodId() &&
                errorModel.getStatusCode() == RangedStatusCode.FAILED_WITH_POPUP.getCode()) {
            setContentText(Strings.getString(R.string.ApprovalCodeDescriptionError));
            setTitle(Strings.getString(R.string.ApprovalCodeTitleError));
            tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            tvContent.setVisibility(View.VISIBLE);
        }
    }

    private void getDocApprovalCodeRequest() {
        // The issue date is today, formatted as yyyy-MM-dd.
        String documentIssueDate = DateUtil.getDateWithoutTimeAsDefaultEn(Calendar.getInstance().getTime(), "yyyy-MM-dd");
        DocApprovalCodeRequest request = new DocApprovalCodeRequest();
        request.setPnr(pnr);
        request.setDocIssueDate(documentIssueDate);
        request.setReason(reason.getValue());
        // The document type is always PNR and the reason code is always "OTP", whichever branch
        // filled docNumber.
        request.setDocType(DocumentType.PNR.getType());
        request.setDocNumber(docNumber);
        request.setReasonCode("OTP");
        request.setName(name);
        request.setLastName(lastName);

        // The answer comes back through the bus to onResponse or onError.
        enqueue(request);
    }

    /**
     * True means the countdown is running: resend is grey and locked and the counter is shown.
     * False means resend is blue and clickable and the counter is hidden. Resend is visible in
     * both cases.
     */
    private void showCounter(boolean click) {
        if (click) {
            tvResend.setTextColor(ContextCompat.getColor(getContext(), R.color.black_dark_transparent_33_percentage));
            tvResend.setClickable(false);
            tvResend.setVisibility(View.VISIBLE);
            tvCounter.setVisibility(View.VISIBLE);
        } else {
            tvResend.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_button_text));
            tvResend.setClickable(true);
            tvResend.setVisibility(View.VISIBLE);
            tvCounter.setVisibility(View.GONE);
        }
    }

    /**
     * True when any of the six values gathered by the constructor is null or empty, e.g. a
     * check-in with no primary contact.
     */
    public boolean hasEmptyParameter() {
        return StringsUtil.isEmpty(pnr) || StringsUtil.isEmpty(docNumber) || StringsUtil.isEmpty(name) ||
                StringsUtil.isEmpty(mail) || StringsUtil.isEmpty(lastName) || StringsUtil.isEmpty(phone);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dg_send_otp;
    }

}
