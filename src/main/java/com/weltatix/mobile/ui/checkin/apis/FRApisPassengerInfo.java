/*
 * Runs a multi-page dialog that collects APIS travel-document data for one passenger and, when
 * present, an accompanying infant, then submits it with an EnterApisRequest. setUp builds
 * activeFragmentList, an ordered list of child page class names: the personal page first, then
 * optional additional-info, infant and infant-additional pages. pageCount is the size of that
 * list, and currentPage is an index into it. Header ticks, the Next button and back handling move
 * between indexes through addOrChangeFragment, which shows the target child fragment, hides the
 * one being left and moves bus registration from one to the other. Bus events from child pages
 * flip the additional-info and nationality flags and rerun setUp or the terms text; the identity
 * lookup response fills the child forms, and the EnterApis response stores the new check-in info
 * and closes the dialog.
 */
package com.weltatix.mobile.ui.checkin.apis;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BindableBaseDialogFragment;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.databinding.FrApisPassengerInfoBinding;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.MernisRequestPassenger;
import com.weltatix.mobile.network.MernisResponseInnerModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.EnterApisRequest;
import com.weltatix.mobile.network.requests.GetMernisInfoForApisFormRequest;
import com.weltatix.mobile.network.requests.model.THYEnterApis;
import com.weltatix.mobile.network.responses.EnterApisResponse;
import com.weltatix.mobile.network.responses.GetMernisInfoForApisFormResponse;
import com.weltatix.mobile.network.responses.model.THYAdditionalDocument;
import com.weltatix.mobile.network.responses.model.THYApisCheckinInfo;
import com.weltatix.mobile.network.responses.model.THYCtcInfo;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationFlight;
import com.weltatix.mobile.network.responses.model.THYPassenger;
import com.weltatix.mobile.network.responses.model.THYSegment;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.checkin.PageDataCheckIn;
import com.weltatix.mobile.ui.checkin.util.enums.ApisFormTypeCode;
import com.weltatix.mobile.ui.common.FRWebPage;
import com.weltatix.mobile.ui.profile.model.enums.CitizienType;
import com.weltatix.mobile.util.ApisUtil;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.SpannableTextUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.busevent.ApisAdditionalInfoEvent;
import com.weltatix.mobile.util.busevent.ApisAdditionalInfoInfantEvent;
import com.weltatix.mobile.util.busevent.ApisNationalityInfantEvent;
import com.weltatix.mobile.util.busevent.ApisNationalityPersonalEvent;
import com.weltatix.mobile.util.busevent.BusEvent;
import com.weltatix.mobile.util.busevent.CheckinAdditionalInfo;
import com.weltatix.mobile.util.busevent.DataLoadedEvent;
import com.weltatix.mobile.util.checkin.CheckInUtil;
import com.weltatix.mobile.util.enums.AnimationType;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.enums.StatusCode;
import com.weltatix.mobile.util.enums.TransitionType;
import com.weltatix.mobile.util.fragment.FragmentFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FRApisPassengerInfo extends BindableBaseDialogFragment<FrApisPassengerInfoBinding> implements
        CompoundButton.OnCheckedChangeListener,
        SpannableTextUtil.OnSpannableTextClickListener,
        View.OnClickListener {

    /**
     * Argument keys that newInstance writes and that onDialogViewCreated and setUp read back; a
     * key renamed on one side alone would silently read defaults (null, 0 or false).
     */
    private static final String BUNDLE_KEY_PASSENGER = "passenger";
    private static final String BUNDLE_KEY_INFANT_PASSENGER = "infantPassenger";
    private static final String BUNDLE_KEY_POSITION = "pos";
    private static final String BUNDLE_KEY_ADD_DOC_MANDATORY = "isAdditionalDocumentMandotary";
    private static final String BUNDLE_KEY_IS_BOARDING_PASS = "isBoardingPass";
    public static final int SCAN_RESULT = 3003;

    /**
     * Shared check-in state: per-passenger APIS info, the stored identity lookup results and the
     * check-in info that a successful EnterApis response replaces.
     */
    private PageDataCheckIn pageData;
    /**
     * Both come from the arguments; setUp falls back to the pageData APIS passengers when either
     * is still null. infantPassenger may stay null for a passenger without an infant.
     */
    private THYPassenger passenger, infantPassenger;

    /**
     * Child page instances are created lazily in setUp and kept in these fields, so the values
     * typed on a page survive moving back and forth between pages.
     */
    private FRPersonalInfo frPersonalInfo;
    private FRAdditionalInfo frAdditionalInfo;
    private FRInfantInfo frInfantInfo;
    private FRAdditionalInfantInfo frAdditionalInfoInfant;
    /**
     * Page order as class simple names; the index in this list is the page number used by
     * currentPage, and findToFragment maps each name back to one of the four fields above. It is
     * null until the first setUp call, which is what makes setUp build the base list once.
     */
    private List<String> activeFragmentList;

    /**
     * Whether the adult or infant additional-document page takes part in the flow; set from stored
     * APIS info, arguments, flight data, child bus events or the additional-info error handling.
     */
    private boolean isAdditionalEnable = false, isAdditionalInfantEnable = false;
    /**
     * Set by the nationality events from the personal and infant pages; the two are OR'd to choose
     * which terms text is shown.
     */
    private boolean isPersonalNationalityTREnable = false, isInfantNationalityTREnable = false;
    /**
     * Zero-based index into activeFragmentList of the page on screen; updateButton and the
     * navigation handlers compare it with pageCount.
     */
    private int currentPage;
    /**
     * Cached activeFragmentList size; the header, button and Next logic handle values 1 to 4.
     */
    private int pageCount;

    /**
     * Written by isBackEnable and read by onBackPressed, so isBackEnable must run first for a back
     * press to go to the right page.
     */
    private int previousPage;
    /**
     * -1 means no position was given; otherwise it only changes the analytics screen name.
     */
    private int position;
    private boolean isBoardingPass = false;
    /**
     * Integer form-type code, turned into an ApisFormTypeCode with parse and tested with the
     * isXxxFormType helpers.
     */
    private int apisFormType;
    /**
     * Convenience overload that passes -1 as the position, so getGAScreenName falls back to the
     * base name.
     */
    public static FRApisPassengerInfo newInstance(THYPassenger passenger, THYPassenger infantPassenger, boolean isAdditionalDocumentMandotary, boolean isBoardingPass) {
        return newInstance(passenger, infantPassenger, -1, isAdditionalDocumentMandotary, isBoardingPass);
    }

    /**
     * Packs everything into the argument Bundle rather than fields, so the values are restored
     * with the fragment; both passengers must be Serializable, and the infant may be null.
     */
    public static FRApisPassengerInfo newInstance(THYPassenger passenger, THYPassenger infantPassenger, int position, boolean isAdditionalDocumentMandotary, boolean isBoardingPass) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_PASSENGER, passenger);
        bundle.putSerializable(BUNDLE_KEY_INFANT_PASSENGER, infantPassenger);
        bundle.putInt(BUNDLE_KEY_POSITION, position);
        bundle.putBoolean(BUNDLE_KEY_ADD_DOC_MANDATORY, isAdditionalDocumentMandotary);
        bundle.putBoolean(BUNDLE_KEY_IS_BOARDING_PASS, isBoardingPass);
        FRApisPassengerInfo fragment = new FRApisPassengerInfo();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public boolean isBackEnable() {
        // With a single page, or on the first page, the dialog takes no part in back handling and
        // returns false.
        if (pageCount == 1) {
            return false;
        }
        if (currentPage == 0) {
            return false;
        }

        // Remembers the target page for onBackPressed and sets the ticks to match it. Example:
        // currentPage 2 gives previousPage 1, so tick 1 shows complete, tick 2 in progress and
        // tick 3 not yet. Since currentPage is at most 3, previousPage is at most 2, which is why
        // only three cases are needed.
        previousPage = currentPage - 1;

        if (previousPage == 0) {
            getBinding().frApisPassengerInfoHeaderView.dgApisIvTick1.setImageResource(R.drawable.ic_apis_one_onaction);
            getBinding().frApisPassengerInfoHeaderView.dgApisIvTick2.setImageResource(R.drawable.ic_apis_two_notyet);
            getBinding().frApisPassengerInfoHeaderView.dgApisIvTick3.setImageResource(R.drawable.ic_apis_three_notyet);
        } else if (previousPage == 1) {
            getBinding().frApisPassengerInfoHeaderView.dgApisIvTick1.setImageResource(R.drawable.ic_apis_one_complete);
            getBinding().frApisPassengerInfoHeaderView.dgApisIvTick2.setImageResource(R.drawable.ic_apis_two_onaction);
            getBinding().frApisPassengerInfoHeaderView.dgApisIvTick3.setImageResource(R.drawable.ic_apis_three_notyet);
        } else if (previousPage == 2) {
            getBinding().frApisPassengerInfoHeaderView.dgApisIvTick1.setImageResource(R.drawable.ic_apis_one_complete);
            getBinding().frApisPassengerInfoHeaderView.dgApisIvTick2.setImageResource(R.drawable.ic_apis_two_complete);
            getBinding().frApisPassengerInfoHeaderView.dgApisIvTick3.setImageResource(R.drawable.ic_apis_three_onaction);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // addOrChangeFragment runs before currentPage is updated because it hides the fragment at
        // the old currentPage; swapping these two lines would hide the page just shown.
        addOrChangeFragment(previousPage);
        currentPage = previousPage;
        updateButton();
    }

    @Override
    public String getGAScreenName() {
        // Position 0 gives the suffix _1, so the screen name is one-based.
        if (position != -1) {
            return "CI_Passenger_Selection_Detail_Pop_Up_" + (position + 1);
        } else {
            return super.getGAScreenName();
        }
    }

    @Override
    public void onDialogViewCreated() {
        // Reads the arguments again here, after the dialog view exists, rather than in
        // newInstance.
        pageData = (PageDataCheckIn) getPageData();
        passenger = (THYPassenger) getArguments().getSerializable(BUNDLE_KEY_PASSENGER);
        infantPassenger = (THYPassenger) getArguments().getSerializable(BUNDLE_KEY_INFANT_PASSENGER);
        position = getArguments().getInt(BUNDLE_KEY_POSITION);
        isBoardingPass = getArguments().getBoolean(BUNDLE_KEY_IS_BOARDING_PASS);

        // The form type is read before setUp so that setUp's parse check finds a valid code
        // instead of the default 0.
        apisFormType = passenger.getApisFormType();
        // Clears identity lookup results left by an earlier dialog, so a new lookup cannot mix
        // with stale data.
        clearMernisInfo();

        // Seeds the stored APIS info for both passengers from the flight data before the
        // completeness check below.
        setApisInfoFromFlight(passenger, infantPassenger, pageData.getFlight());
        THYApisCheckinInfo apisInfo = pageData.getApisInfo(passenger);
        // When the info is missing or incomplete, it is prefilled. The logged-in member's saved
        // APIS info is used if the member number ends with the passenger's frequent flyer number;
        // for example, member number AB123456 matches flyer number 123456.
        if (apisInfo == null || !apisInfo.isCompleted()) {
            THYMemberDetailInfo thyMemberDetailInfo = THYApp.getInstance().getLoginInfo();
            if (thyMemberDetailInfo != null && thyMemberDetailInfo.getApisInfo() != null
                    && !TextUtils.isEmpty(thyMemberDetailInfo.getMsNumber())
                    && !TextUtils.isEmpty(passenger.getFFNumber())
                    && thyMemberDetailInfo.getMsNumber().endsWith(passenger.getFFNumber())) {
                pageData.setTHYApisInfo(passenger, thyMemberDetailInfo.getApisInfo());
            }

            // The defaults below are applied to apisInfo as it was fetched before the possible
            // setTHYApisInfo call above.
            if (apisInfo != null) {
                // Blank names are taken from the booking; names already entered are kept.
                if (TextUtils.isEmpty(apisInfo.getName())) {
                    apisInfo.setName(passenger.getName());
                }
                if (TextUtils.isEmpty(apisInfo.getLastName())) {
                    apisInfo.setLastName(passenger.getSurname());
                }
                // A blank document type becomes "I", with the TCKN as the document number, when
                // the passenger has a TCKN other than "0" and the form is domestic. Any other
                // blank type becomes "P". A type that is already set is left alone.
                if (TextUtils.isEmpty(apisInfo.getDocumentType())
                        && !TextUtils.isEmpty(passenger.getTCKN())
                        && !TextUtils.equals(passenger.getTCKN(), "0")
                        && ApisFormTypeCode.isDomesticFormType(apisFormType)) {
                    apisInfo.setDocumentType("I");
                    apisInfo.setPassportNo(passenger.getTCKN());
                } else if (TextUtils.isEmpty(apisInfo.getDocumentType())) {
                    apisInfo.setDocumentType("P");
                }
                // The birthday is filled from the booking only when it is blank and the booking
                // has a date.
                if (TextUtils.isEmpty(apisInfo.getBirthday()) && passenger.getDateOfBirth() != null) {
                    apisInfo.setBirthday(DateUtil.getFormatedDate(passenger.getDateOfBirth()));
                }
                // The gender is always overwritten from the booking's sex enum ordinal, even when
                // already set.
                apisInfo.setGender(passenger.getSex().ordinal());
            }
        }

        // The terms checkbox drives whether the Next/Save button is enabled on the last page; see
        // onCheckedChanged.
        getBinding().frApisPassengerInfoCbTerms.setOnCheckedChangeListener(this);
        // currentPage must be 0 before setUp, because setUp ends with updateButton, which reads
        // it.
        currentPage = 0;
        setUp();
        addOrChangeFragment(currentPage);

        // Sends the identity lookup with the adult entry first. The infant entry is added only
        // when an infant exists and has a TCKN. The reply arrives in
        // onResponse(GetMernisInfoForApisFormResponse).
        if (sendMernisRequestForPassengers()) {
            GetMernisInfoForApisFormRequest request = new GetMernisInfoForApisFormRequest();
            ArrayList<MernisRequestPassenger> mernisPassengerList = new ArrayList<>();
            mernisPassengerList.add(new MernisRequestPassenger(CitizienType.TC.getName(),
                    passenger.getTCKN(), DateUtil.dateToString(passenger.getDateOfBirth()),
                    passenger.getNameModel()));
            if (infantPassenger != null && infantPassenger.getTCKN() != null) {
                mernisPassengerList.add(new MernisRequestPassenger(CitizienType.TC.getName(),
                        infantPassenger.getTCKN(), DateUtil.dateToString(infantPassenger.getDateOfBirth()),
                        infantPassenger.getNameModel()));
            }
            request.setAirTraveler(mernisPassengerList);
            enqueue(request);
        }
        // Click listeners are attached last, after the pages and header are set up.
        setListeners();
    }

    /**
     * Only ticks 1 to 3 get click listeners here; tick 4 is not clickable.
     */
    private void setListeners() {
        getBinding().frApisPassengerInfoHeaderView.dgApisIvTick1.setOnClickListener(this);
        getBinding().frApisPassengerInfoHeaderView.dgApisIvTick2.setOnClickListener(this);
        getBinding().frApisPassengerInfoHeaderView.dgApisIvTick3.setOnClickListener(this);
        getBinding().frApisPassengerInfoBtnNext.setOnClickListener(this);
        getBinding().frApisPassengerInfoIvClose.setOnClickListener(this);
    }

    /**
     * Mernis request is sent only on domestic check-ins for a passenger with a TCKN.
     */
    private boolean sendMernisRequestForPassengers() {
        // Needs pageData's check-in info to be non-null; a passenger without a TCKN never triggers
        // the lookup.
        if (pageData.getCheckInInfo().isDomestic() && passenger != null && passenger.getTCKN() != null) {
            return true;
        }
        return false;
    }

    /**
     * Clear saved Mernis information
     */
    private void clearMernisInfo() {
        pageData.setInfantMernisInfo(null);
        pageData.setAdultMernisInfo(null);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the terms checkbox is handled. Checking it gives the red, enabled style and
        // unchecking gives the gray, disabled style, the same styling updateButton uses on the
        // last page.
        switch (buttonView.getId()) {
            case R.id.frApisPassengerInfo_cbTerms:
                if (isChecked) {
                    getBinding().frApisPassengerInfoBtnNext.setTextAppearance(R.style.TextNormal, FontType.BOLD);
                    getBinding().frApisPassengerInfoBtnNext.setBackgroundResource(R.drawable.button_red);
                    getBinding().frApisPassengerInfoBtnNext.setEnabled(true);
                } else {
                    getBinding().frApisPassengerInfoBtnNext.setTextAppearance(R.style.TextNormal_Gray, FontType.BOLD);
                    getBinding().frApisPassengerInfoBtnNext.setBackgroundResource(R.drawable.button_gray);
                    getBinding().frApisPassengerInfoBtnNext.setEnabled(false);
                }
                break;
        }
    }

    /**
     * The parameter shadows the field. The parameter is the target page, while this.currentPage
     * still names the page being left, so callers must change the field only after this call.
     */
    private void addOrChangeFragment(int currentPage) {
        Fragment toFragment = findToFragment(currentPage);
        // A name with no matching fragment leaves the screen unchanged.
        if (toFragment == null) {
            return;
        }

        // SHOW is used when the fragment already sits in the child manager under its tag, and ADD
        // otherwise; a fragment never added has a null tag and is added.
        TransitionType transitionType =
                toFragment.getTag() != null && getChildFragmentManager().findFragmentByTag(toFragment.getTag()) != null
                        ? TransitionType.SHOW : TransitionType.ADD;

        showFragment(new FragmentFactory.Builder(toFragment)
                .setAnimation(AnimationType.ENTER_WITH_ALPHA)
                .setView(getBinding().frApisPassengerInfoFlContainer)
                .setTransitionType(transitionType)
                .setManager(getChildFragmentManager())
                .build());

        // The target is registered before the CheckinAdditionalInfo posts below, so that it
        // receives them.
        BusProvider.register(toFragment);

        CheckinAdditionalInfo checkinAdditionalInfo;
        // Gives the adult additional page its enabled flag, form type and passenger. This also
        // rewrites apisFormType from the adult's form type.
        if (toFragment instanceof FRAdditionalInfo) {
            checkinAdditionalInfo = new CheckinAdditionalInfo();
            checkinAdditionalInfo.setAdditional(isAdditionalEnable);
            checkinAdditionalInfo.setFormTypeCode(ApisFormTypeCode.parse(apisFormType = passenger.getApisFormType()));
            checkinAdditionalInfo.setPassenger(passenger);
            BusProvider.post(checkinAdditionalInfo);
        }

        // Same as above for the infant additional page, but apisFormType is rewritten from the
        // infant's form type.
        if (toFragment instanceof FRAdditionalInfantInfo) {
            checkinAdditionalInfo = new CheckinAdditionalInfo();
            checkinAdditionalInfo.setAdditional(isAdditionalInfantEnable);
            checkinAdditionalInfo.setFormTypeCode(ApisFormTypeCode.parse(apisFormType = infantPassenger.getApisFormType()));
            checkinAdditionalInfo.setPassenger(infantPassenger);
            BusProvider.post(checkinAdditionalInfo);
        }

        // Hides and unregisters the page named at the old index, so a page that is not on screen
        // stops receiving bus events.
        Fragment fromFragment = getChildFragmentManager().findFragmentByTag(activeFragmentList.get(this.currentPage));
        if (fromFragment != null) {
            showFragment(new FragmentFactory.Builder(fromFragment)
                    .setAnimation(AnimationType.ENTER_WITH_ALPHA)
                    .setView(getBinding().frApisPassengerInfoFlContainer)
                    .setTransitionType(TransitionType.HIDE)
                    .setManager(getChildFragmentManager())
                    .build());
            BusProvider.unregister(fromFragment);
        }
    }

    /**
     * Each line keeps the previous result unless its class name matches, so the result is the one
     * fragment whose name is at that index, or null if none matches.
     */
    private Fragment findToFragment(int currentPage) {
        Fragment fragment = null;
        fragment = TextUtils.equals(activeFragmentList.get(currentPage), FRPersonalInfo.class.getSimpleName()) ? frPersonalInfo : fragment;
        fragment = TextUtils.equals(activeFragmentList.get(currentPage), FRInfantInfo.class.getSimpleName()) ? frInfantInfo : fragment;
        fragment = TextUtils.equals(activeFragmentList.get(currentPage), FRAdditionalInfo.class.getSimpleName()) ? frAdditionalInfo : fragment;
        fragment = TextUtils.equals(activeFragmentList.get(currentPage), FRAdditionalInfantInfo.class.getSimpleName()) ? frAdditionalInfoInfant : fragment;

        return fragment;
    }

    /**
     * ApisUtil may return null for either passenger, including a null infant; in that case the
     * existing stored info is left unchanged.
     */
    private void setApisInfoFromFlight(THYPassenger passenger, THYPassenger infantPassenger, THYOriginDestinationFlight flight) {
        THYApisCheckinInfo apisInfo = ApisUtil.Companion.getApisInfoFromFlight(passenger, flight);
        if (apisInfo != null) {
            pageData.setApisInfo(passenger, apisInfo);
        }

        THYApisCheckinInfo apisInfantInfo = ApisUtil.Companion.getApisInfoFromFlight(infantPassenger, flight);
        if (apisInfantInfo != null) {
            pageData.setApisInfo(infantPassenger, apisInfantInfo);
        }
    }

    /**
     * Rebuilds the page list from the flags. The base list is built only on the first call, while
     * activeFragmentList is null. Later calls from bus events and error handling skip that block
     * and only add or remove the additional and infant pages, then recompute pageCount, the terms
     * text, the header and the button.
     */
    private void setUp() {
        if (activeFragmentList == null) {
            activeFragmentList = new ArrayList<>();
            if (pageData == null) {
                pageData = (PageDataCheckIn) getPageData();
            }
            if (passenger == null) {
                passenger = pageData.getApisPassenger();
            }
            if (infantPassenger == null) {
                infantPassenger = pageData.getApisInfantPassenger();
            }
            // If the current code does not parse, the code is taken from the passenger again.
            if (ApisFormTypeCode.parse(apisFormType) == null) {
                apisFormType = passenger.getApisFormType();
            }
            boolean isAdditionalDocumentMandotary = getArguments().getBoolean(BUNDLE_KEY_ADD_DOC_MANDATORY);

            THYApisCheckinInfo apisInfo = pageData.getApisInfo(passenger);

            // Personal info
            if (frPersonalInfo == null) {
                // The personal page is always first, at index 0.
                frPersonalInfo = FRPersonalInfo.Companion.newInstance(ApisFormTypeCode.parse(apisFormType), passenger);
            }
            activeFragmentList.add(FRPersonalInfo.class.getSimpleName());

            //Infant info
            if (passenger.isTravellingWithInfant() && frInfantInfo == null) {
                frInfantInfo = FRInfantInfo.Companion.newInstance(ApisFormTypeCode.parse(apisFormType), infantPassenger);
                activeFragmentList.add(FRInfantInfo.class.getSimpleName());
            }

            //Additional Checks
            if ((apisInfo != null && apisInfo.isAdditonalDocumentMandatory())
                    || isAdditionalDocumentMandotary) {
                frPersonalInfo.setAdditionalEnable(true);
                isAdditionalEnable = true;
            } else {
                // For non-domestic forms, the additional page is turned on when the first flight's
                // additional document already has any non-empty field: type, number, country code
                // or expiration text. Prefilled data therefore opens the page.
                if (!ApisFormTypeCode.isDomesticFormType(apisFormType)) {
                    // Personal info
                    if (passenger.getPassengerFlightList() != null
                            && !passenger.getPassengerFlightList().isEmpty()
                            && passenger.getPassengerFlightList().get(0) != null
                            && passenger.getPassengerFlightList().get(0).getApiInfo() != null
                            && passenger.getPassengerFlightList().get(0).getApiInfo().getAdditionalDocument() != null) {

                        THYAdditionalDocument thyAdditionalDocument =
                                passenger.getPassengerFlightList().get(0).getApiInfo().getAdditionalDocument();
                        if (((thyAdditionalDocument.getDocumentType() != null) &&
                                !TextUtils.isEmpty(thyAdditionalDocument.getDocumentType()))
                                || ((thyAdditionalDocument.getDocumentNumber() != null) &&
                                !TextUtils.isEmpty(thyAdditionalDocument.getDocumentNumber()))
                                || ((thyAdditionalDocument.getCountryOfIssuance() != null) &&
                                !TextUtils.isEmpty(thyAdditionalDocument.getCountryOfIssuance().getApisCode()))
                                || ((thyAdditionalDocument.getExpiration() != null) &&
                                !TextUtils.isEmpty(thyAdditionalDocument.getExpiration().toString()))) {
                            frPersonalInfo.setAdditionalEnable(true);
                            isAdditionalEnable = true;
                        }

                    }

                    // Infant info
                    if (infantPassenger != null
                            && infantPassenger.getPassengerFlightList() != null
                            && !infantPassenger.getPassengerFlightList().isEmpty()
                            && infantPassenger.getPassengerFlightList().get(0) != null
                            && infantPassenger.getPassengerFlightList().get(0).getApiInfo() != null
                            && infantPassenger.getPassengerFlightList().get(0).getApiInfo().getAdditionalDocument() != null) {

                        THYAdditionalDocument thyAdditionalDocument =
                                infantPassenger.getPassengerFlightList().get(0).getApiInfo().getAdditionalDocument();
                        if (((thyAdditionalDocument.getDocumentType() != null) &&
                                !TextUtils.isEmpty(thyAdditionalDocument.getDocumentType()))
                                || ((thyAdditionalDocument.getDocumentNumber() != null) &&
                                !TextUtils.isEmpty(thyAdditionalDocument.getDocumentNumber()))
                                || ((thyAdditionalDocument.getCountryOfIssuance() != null) &&
                                !TextUtils.isEmpty(thyAdditionalDocument.getCountryOfIssuance().getApisCode()))
                                || ((thyAdditionalDocument.getExpiration() != null) &&
                                !TextUtils.isEmpty(thyAdditionalDocument.getExpiration().toString()))) {
                            frInfantInfo.setAdditionalEnable(true);
                            isAdditionalInfantEnable = true;
                        }
                    }
                }
            }
        }

        // Additional info
        if (ApisFormTypeCode.isAmericaFormType(apisFormType)) {
            // Check airline is arriving to America
            if (CheckInUtil.Companion.isAmericaArrivalFlight(pageData.getCheckInInfo().getOriginDestinationFlightList())
                    && !isAdditionalEnable) {
                activeFragmentList.remove(FRAdditionalInfo.class.getSimpleName());
            } else {
                if (activeFragmentList.contains(FRAdditionalInfo.class.getSimpleName())) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("bundleKeyIsAdditional", isAdditionalEnable);
                    bundle.putSerializable("bundleKeyPassenger", passenger);
                    bundle.putInt("bundleKeyApisFormType", ApisFormTypeCode.parse(apisFormType).formType);
                    frAdditionalInfo.setArguments(bundle);
                } else {
                    frAdditionalInfo = FRAdditionalInfo.newInstance(ApisFormTypeCode.parse(apisFormType), passenger, isAdditionalEnable);
                    activeFragmentList.add(1, FRAdditionalInfo.class.getSimpleName());
                }
            }
        } else if (ApisFormTypeCode.isDomesticFormType(apisFormType)) {
            if (isAdditionalEnable) {
                if (!activeFragmentList.contains(FRAdditionalInfo.class.getSimpleName())) {
                    frAdditionalInfo = FRAdditionalInfo.newInstance(ApisFormTypeCode.parse(apisFormType), passenger, isAdditionalEnable);
                    activeFragmentList.add(1, FRAdditionalInfo.class.getSimpleName());
                }
            } else {
                activeFragmentList.remove(FRAdditionalInfo.class.getSimpleName());
            }
        }

        // Infant Info
        if (ApisFormTypeCode.isInfantFormType(apisFormType)
                && !activeFragmentList.contains(FRInfantInfo.class.getSimpleName())) {
            frInfantInfo = FRInfantInfo.Companion.newInstance(ApisFormTypeCode.parse(apisFormType), infantPassenger);
            activeFragmentList.add(FRInfantInfo.class.getSimpleName());
        }
        // Infant additional info
        if (isAdditionalInfantEnable) {
            if (activeFragmentList.contains(FRInfantInfo.class.getSimpleName())
                    && !activeFragmentList.contains(FRAdditionalInfantInfo.class.getSimpleName())) {
                frAdditionalInfoInfant = FRAdditionalInfantInfo.newInstance(ApisFormTypeCode.parse(apisFormType), infantPassenger, isAdditionalInfantEnable);
                activeFragmentList.add(FRAdditionalInfantInfo.class.getSimpleName());
            }
        } else {
            if (activeFragmentList.contains(FRInfantInfo.class.getSimpleName())
                    && activeFragmentList.contains(FRAdditionalInfantInfo.class.getSimpleName())) {
                activeFragmentList.remove(FRAdditionalInfantInfo.class.getSimpleName());
            }
        }

        // Personal additional info
        if (isAdditionalEnable) {
            if (!activeFragmentList.contains(FRAdditionalInfo.class.getSimpleName())) {
                frAdditionalInfo = FRAdditionalInfo.newInstance(ApisFormTypeCode.parse(apisFormType), passenger, isAdditionalEnable);
                activeFragmentList.add(1, FRAdditionalInfo.class.getSimpleName());
            }
        } else {
            if (activeFragmentList.contains(FRAdditionalInfo.class.getSimpleName())) {
                activeFragmentList.remove(FRAdditionalInfo.class.getSimpleName());
            }
        }

        // Everything that follows reads pageCount, so it is set from the final list first.
        pageCount = activeFragmentList.size();
        setTermsAndConditionsCB(isInfantNationalityTREnable || isPersonalNationalityTREnable);
        updateHeaderView();
        updateButton();

    }

    private void updateButton() {
        // These four cases are the last page, currentPage == pageCount - 1, for 1 to 4 pages. That
        // page shows the terms and takes its enabled state from the checkbox. Other pages show
        // Next, always enabled.
        if (pageCount == 1
                || (pageCount == 2 && currentPage == 1)
                || (pageCount == 3 && currentPage == 2)
                || (pageCount == 4 && currentPage == 3)) {
            getBinding().frApisPassengerInfoClTerms.setVisibility(View.VISIBLE);

            // A completed passenger shows Save, and any other passenger shows Update.
            if (passenger.isCompleted()) {
                getBinding().frApisPassengerInfoBtnNext.setText(getStrings(R.string.Save));
            } else {
                getBinding().frApisPassengerInfoBtnNext.setText(getStrings(R.string.Update));
            }

            if (getBinding().frApisPassengerInfoCbTerms.isChecked()) {
                getBinding().frApisPassengerInfoBtnNext.setTextAppearance(R.style.TextNormal, FontType.BOLD);
                getBinding().frApisPassengerInfoBtnNext.setBackgroundResource(R.drawable.button_red);
                getBinding().frApisPassengerInfoBtnNext.setEnabled(true);
            } else {
                getBinding().frApisPassengerInfoBtnNext.setTextAppearance(R.style.TextNormal_Gray, FontType.BOLD);
                getBinding().frApisPassengerInfoBtnNext.setBackgroundResource(R.drawable.button_gray);
                getBinding().frApisPassengerInfoBtnNext.setEnabled(false);
            }
        } else {
            getBinding().frApisPassengerInfoClTerms.setVisibility(View.GONE);
            getBinding().frApisPassengerInfoBtnNext.setText(getStrings(R.string.Next));
            getBinding().frApisPassengerInfoBtnNext.setTextAppearance(R.style.TextNormal, FontType.BOLD);
            getBinding().frApisPassengerInfoBtnNext.setBackgroundResource(R.drawable.button_red);
            getBinding().frApisPassengerInfoBtnNext.setEnabled(true);
        }
    }

    private void updateHeaderView() {
        // The header is hidden for one page. For two pages, the second line and tick 3 are hidden;
        // for three, the third line and tick 4. The first line and tick 2 keep their layout
        // visibility.
        if (pageCount == 1) {
            getBinding().frApisPassengerInfoHeaderView.getRoot().setVisibility(View.GONE);
        } else if (pageCount == 2) {
            getBinding().frApisPassengerInfoHeaderView.getRoot().setVisibility(View.VISIBLE);
            getBinding().frApisPassengerInfoHeaderView.dgApisIvLine2.setVisibility(View.GONE);
            getBinding().frApisPassengerInfoHeaderView.dgApisIvTick3.setVisibility(View.GONE);
        } else if (pageCount == 3) {
            getBinding().frApisPassengerInfoHeaderView.getRoot().setVisibility(View.VISIBLE);
            getBinding().frApisPassengerInfoHeaderView.dgApisIvLine2.setVisibility(View.VISIBLE);
            getBinding().frApisPassengerInfoHeaderView.dgApisIvTick3.setVisibility(View.VISIBLE);
            getBinding().frApisPassengerInfoHeaderView.dgApisIvLine3.setVisibility(View.GONE);
            getBinding().frApisPassengerInfoHeaderView.dgApisIvTick4.setVisibility(View.GONE);
        } else if (pageCount == 4) {
            getBinding().frApisPassengerInfoHeaderView.getRoot().setVisibility(View.VISIBLE);
            getBinding().frApisPassengerInfoHeaderView.dgApisIvLine2.setVisibility(View.VISIBLE);
            getBinding().frApisPassengerInfoHeaderView.dgApisIvTick3.setVisibility(View.VISIBLE);
            getBinding().frApisPassengerInfoHeaderView.dgApisIvLine3.setVisibility(View.VISIBLE);
            getBinding().frApisPassengerInfoHeaderView.dgApisIvTick4.setVisibility(View.VISIBLE);
        }
    }

    public void onClickedAdditional() {
        // Tick 2 jumps to page 1 and does nothing if already there. From page 0, the personal page
        // must validate; from page 2 of a three-page flow the move is allowed without validation.
        // With four pages, nothing happens.
        if (currentPage == 1) {
            return;
        }
        if (pageCount == 2) {
            boolean isOkey = false;
            if (currentPage == 0 && frPersonalInfo.validated()) {
                isOkey = true;
            }
            if (isOkey) {
                getBinding().frApisPassengerInfoHeaderView.dgApisIvTick1.setImageResource(R.drawable.ic_apis_one_complete);
                getBinding().frApisPassengerInfoHeaderView.dgApisIvTick2.setImageResource(R.drawable.ic_apis_two_onaction);
                addOrChangeFragment(1);
                currentPage = 1;
                updateButton();
            }
        } else if (pageCount == 3) {
            boolean isOkey = false;
            if (currentPage == 0 && frPersonalInfo.validated()) {
                isOkey = true;
            }
            if (currentPage == 2)
                isOkey = true;

            if (isOkey) {
                getBinding().frApisPassengerInfoHeaderView.dgApisIvTick1.setImageResource(R.drawable.ic_apis_one_complete);
                getBinding().frApisPassengerInfoHeaderView.dgApisIvTick2.setImageResource(R.drawable.ic_apis_two_onaction);
                getBinding().frApisPassengerInfoHeaderView.dgApisIvTick3.setImageResource(R.drawable.ic_apis_three_notyet);
                addOrChangeFragment(1);
                currentPage = 1;
                updateButton();
            }

        }
    }

    public void onClickedClose() {
        // Closes the dialog without sending anything.
        dismiss();
    }

    public void onClickedInfant() {
        // Tick 3 jumps to page 2 in a three-page flow. From page 0, both the personal and
        // additional pages must validate; from page 1, only the additional page. Other page counts
        // do nothing.
        if (currentPage == 2) {
            return;
        }
        if (pageCount == 3) {
            boolean isOkey = false;
            if (currentPage == 0 && frPersonalInfo.validated() && frAdditionalInfo != null && frAdditionalInfo.validated()) {
                isOkey = true;
            }
            if (currentPage == 1 && frAdditionalInfo.validated()) {
                isOkey = true;
            }
            if (isOkey) {
                getBinding().frApisPassengerInfoHeaderView.dgApisIvTick1.setImageResource(R.drawable.ic_apis_one_complete);
                getBinding().frApisPassengerInfoHeaderView.dgApisIvTick2.setImageResource(R.drawable.ic_apis_two_complete);
                getBinding().frApisPassengerInfoHeaderView.dgApisIvTick3.setImageResource(R.drawable.ic_apis_three_onaction);
                addOrChangeFragment(2);
                currentPage = 2;
                updateButton();
            }

        }
    }

    public void onClickedNext() {
        // Does nothing until the personal page exists and has a view, since everything below reads
        // it.
        if (frPersonalInfo == null || frPersonalInfo.getView() == null) {
            return;
        }

        // isOkey marks a submit. The middle branches move forward a page directly, and only the
        // branches where toPage equals pageCount set isOkey.
        boolean isOkey = false;
        int toPage = currentPage + 1;

        // With one page, Next is Save: only the personal page needs to validate.
        if (pageCount == 1 && toPage == 1) {
            if (frPersonalInfo.validated()) {
                isOkey = true;
            }

        } else if (pageCount == 2 && toPage == 2) {
            if (ApisFormTypeCode.isInfantFormType(apisFormType)
                    && frInfantInfo != null && frInfantInfo.validated()) {
                isOkey = true;
            } else if (ApisFormTypeCode.isInternationalFormType(apisFormType) && frAdditionalInfo != null && frAdditionalInfo.validated()) {
                isOkey = true;
            }
        } else if (pageCount > 1 && toPage == 1) {
            if (frPersonalInfo.validated()) {
                getBinding().frApisPassengerInfoHeaderView.dgApisIvTick1.setImageResource(R.drawable.ic_apis_one_complete);
                getBinding().frApisPassengerInfoHeaderView.dgApisIvTick2.setImageResource(R.drawable.ic_apis_two_onaction);
                getBinding().frApisPassengerInfoHeaderView.dgApisIvTick3.setImageResource(R.drawable.ic_apis_three_notyet);
                addOrChangeFragment(toPage);
                currentPage = toPage;
                updateButton();
            }

        } else if ((pageCount == 3 && toPage == 2)) {
            if (isAdditionalEnable || ApisFormTypeCode.isAmericaFormType(apisFormType)) {
                if (frAdditionalInfo != null && frAdditionalInfo.validated()) {
                    getBinding().frApisPassengerInfoHeaderView.dgApisIvTick1.setImageResource(R.drawable.ic_apis_one_complete);
                    getBinding().frApisPassengerInfoHeaderView.dgApisIvTick2.setImageResource(R.drawable.ic_apis_two_complete);
                    getBinding().frApisPassengerInfoHeaderView.dgApisIvLine2.setVisibility(View.VISIBLE);
                    getBinding().frApisPassengerInfoHeaderView.dgApisIvTick3.setVisibility(View.VISIBLE);
                    getBinding().frApisPassengerInfoHeaderView.dgApisIvTick3.setImageResource(R.drawable.ic_apis_three_onaction);
                    addOrChangeFragment(toPage);
                    currentPage = toPage;
                    updateButton();
                }
            } else {
                if (frInfantInfo != null && frInfantInfo.validated()) {
                    getBinding().frApisPassengerInfoHeaderView.dgApisIvTick1.setImageResource(R.drawable.ic_apis_one_complete);
                    getBinding().frApisPassengerInfoHeaderView.dgApisIvTick2.setImageResource(R.drawable.ic_apis_two_complete);
                    getBinding().frApisPassengerInfoHeaderView.dgApisIvLine2.setVisibility(View.VISIBLE);
                    getBinding().frApisPassengerInfoHeaderView.dgApisIvTick3.setVisibility(View.VISIBLE);
                    getBinding().frApisPassengerInfoHeaderView.dgApisIvTick3.setImageResource(R.drawable.ic_apis_three_onaction);
                    addOrChangeFragment(toPage);
                    currentPage = toPage;
                    updateButton();
                }
            }

        } else if ((pageCount == 3 && toPage == 3)) {
            if (frInfantInfo.validated()) {
                isOkey = true;
            }

        } else if (pageCount == 4 && toPage == 2) {
            if (isAdditionalEnable && frAdditionalInfo != null && frAdditionalInfo.validated()) {
                getBinding().frApisPassengerInfoHeaderView.dgApisIvTick1.setImageResource(R.drawable.ic_apis_one_complete);
                getBinding().frApisPassengerInfoHeaderView.dgApisIvTick2.setImageResource(R.drawable.ic_apis_two_complete);
                getBinding().frApisPassengerInfoHeaderView.dgApisIvLine2.setVisibility(View.VISIBLE);
                getBinding().frApisPassengerInfoHeaderView.dgApisIvTick3.setVisibility(View.VISIBLE);
                getBinding().frApisPassengerInfoHeaderView.dgApisIvTick3.setImageResource(R.drawable.ic_apis_three_onaction);
                getBinding().frApisPassengerInfoHeaderView.dgApisIvTick4.setImageResource(R.drawable.ic_apis_four_notyet);
                addOrChangeFragment(toPage);
                currentPage = toPage;
                updateButton();
            }

        } else if (pageCount == 4 && toPage == 3) {
            if (frInfantInfo != null && frInfantInfo.validated()) {
                getBinding().frApisPassengerInfoHeaderView.dgApisIvTick1.setImageResource(R.drawable.ic_apis_one_complete);
                getBinding().frApisPassengerInfoHeaderView.dgApisIvTick2.setImageResource(R.drawable.ic_apis_two_complete);
                getBinding().frApisPassengerInfoHeaderView.dgApisIvLine2.setVisibility(View.VISIBLE);
                getBinding().frApisPassengerInfoHeaderView.dgApisIvTick3.setVisibility(View.VISIBLE);
                getBinding().frApisPassengerInfoHeaderView.dgApisIvTick3.setImageResource(R.drawable.ic_apis_three_complete);
                getBinding().frApisPassengerInfoHeaderView.dgApisIvTick4.setImageResource(R.drawable.ic_apis_four_onaction);
                addOrChangeFragment(toPage);
                currentPage = toPage;
                updateButton();
            }

        } else if (pageCount == 4 && toPage == 4) {
            if (frAdditionalInfoInfant != null && frAdditionalInfoInfant.validated()) {
                isOkey = true;
            }

        }

        if (isOkey) {

            // From here the request is built from the child pages. The adult entry always gets the
            // personal page fields, and which branch adds the infant entry and extra fields
            // depends on pageCount.
            EnterApisRequest request = new EnterApisRequest();

            ArrayList<THYEnterApis> apisRequestInfoList = new ArrayList<>();
            THYEnterApis apisPassenger = new THYEnterApis();
            THYEnterApis apisInfantPassenger = new THYEnterApis();

            apisPassenger.setName(frPersonalInfo.getFirstName());
            apisPassenger.setLastName(frPersonalInfo.getSurname());
            if (frPersonalInfo.getViewModel().getNationality() != null) {
                apisPassenger.setNationality(frPersonalInfo.getViewModel().getNationality());
            }
            apisPassenger.setBirthday(frPersonalInfo.getDateOfBirth());
            apisPassenger.setGender(frPersonalInfo.getGenderType());
            apisPassenger.setDocumentType(frPersonalInfo.getDocumentTypeCode());
            apisPassenger.setPassportNo(frPersonalInfo.getDocumentNumber());
            apisPassenger.setDateOfDocumentExpiration(frPersonalInfo.getExpiryDate());
            apisPassenger.setPnrNumber(pageData.getPnr());
            apisPassenger.setPassengerIndex(passenger.getIndex());

            // The capture flag is true if either the adult or the infant page was filled by
            // scanning.
            request.setApisCapture(frPersonalInfo.getViewModel().isScanned());

            if (frInfantInfo != null) {
                request.setApisCapture(request.getApisCapture() || frInfantInfo.viewModel.isScanned());
            }

            // The stored contact info is sent by default; the America branches below may replace
            // it with one built from the additional page.
            THYApisCheckinInfo apisInfo = pageData.getApisInfo(passenger);

            if (apisInfo != null) {
                apisPassenger.setCtcInfo(apisInfo.getCtcInfo());
            }

            // On a single page, the stored ADC info is set first and then replaced by the personal
            // page's ADC info when that is non-null.
            if (pageCount == 1) {
                if ((apisInfo != null) && (apisInfo.getAdcDocInfo() != null)) {
                    apisPassenger.setAdcDocInfo(apisInfo.getAdcDocInfo());
                }

                if (frPersonalInfo.getViewModel().getCountryOfResidence() != null) {
                    apisPassenger.setCountryOfResidence(frPersonalInfo.getViewModel().getCountryOfResidence());
                }
                if (frPersonalInfo.getViewModel().getCountryOfIssue() != null) {
                    apisPassenger.setCountryOfIssuance(frPersonalInfo.getViewModel().getCountryOfIssue());
                }
                if (frPersonalInfo.getAdcInfo() != null) {
                    apisPassenger.setAdcDocInfo(frPersonalInfo.getAdcInfo());
                }

                apisRequestInfoList.add(apisPassenger);
                request.setApisRequestInfoList(apisRequestInfoList);
                enqueue(request);
            } else if (pageCount == 2 && currentPage == 1) {
                // For America forms the redress and known traveller numbers are sent; contact info
                // is left out on arrival flights to America.
                if (ApisFormTypeCode.isAmericaFormType(apisFormType)) {
                    apisPassenger.setRedressNo(frPersonalInfo.getRedressNumber());
                    apisPassenger.setKnownTravellerNumber(frPersonalInfo.getPreCheckNo());

                    // DO not add contact info if it is arrival flight to America
                    if (!CheckInUtil.Companion.isAmericaArrivalFlight(pageData.getCheckInInfo().getOriginDestinationFlightList())) {
                        apisPassenger.setContactInfo(frPersonalInfo.getContactInfo());
                    }
                }

                // Domestic with infant: two entries are sent, adult then infant, and the infant
                // data comes from the infant page.
                if (apisFormType == ApisFormTypeCode.DOMESTIC_WITH_INFANT.formType) {
                    if (frPersonalInfo.getViewModel().getCountryOfResidence() != null) {
                        apisPassenger.setCountryOfResidence(frPersonalInfo.getViewModel().getCountryOfResidence());
                    }
                    if (frPersonalInfo.getViewModel().getCountryOfIssue() != null) {
                        apisPassenger.setCountryOfIssuance(frPersonalInfo.getViewModel().getCountryOfIssue());
                    }
                    if (frPersonalInfo.getAdcInfo() != null) {
                        apisPassenger.setAdcDocInfo(frPersonalInfo.getAdcInfo());
                    }

                    apisInfantPassenger.setName(frInfantInfo.getFirstName());
                    apisInfantPassenger.setLastName(frInfantInfo.getSurname());
                    if (frInfantInfo.viewModel.getNationality() != null) {
                        apisInfantPassenger.setNationality(frInfantInfo.viewModel.getNationality());
                    }
                    apisInfantPassenger.setBirthday(frInfantInfo.getDateOfBirth());
                    apisInfantPassenger.setGender(frInfantInfo.getGenderType());
                    apisInfantPassenger.setDocumentType(frInfantInfo.getDocumentTypeCode());
                    apisInfantPassenger.setPassportNo(frInfantInfo.getDocumentNumber());
                    if (frInfantInfo.viewModel.getCountryOfIssue() != null) {
                        apisInfantPassenger.setCountryOfIssuance(frInfantInfo.viewModel.getCountryOfIssue());
                    }
                    apisInfantPassenger.setDateOfDocumentExpiration(frInfantInfo.getExpiryDate());
                    apisInfantPassenger.setPassengerIndex(infantPassenger.getIndex());

                    apisRequestInfoList.add(apisPassenger);
                    apisRequestInfoList.add(apisInfantPassenger);
                } else if (ApisFormTypeCode.isAbroadAndAmericaInfantFormType(apisFormType)) {

                    if (frPersonalInfo.getViewModel().getCountryOfResidence() != null) {
                        apisPassenger.setCountryOfResidence(frPersonalInfo.getViewModel().getCountryOfResidence());
                    }
                    if (frPersonalInfo.getViewModel().getCountryOfIssue() != null) {
                        apisPassenger.setCountryOfIssuance(frPersonalInfo.getViewModel().getCountryOfIssue());
                    }
                    if (frPersonalInfo.getAdcInfo() != null) {
                        apisPassenger.setAdcDocInfo(frPersonalInfo.getAdcInfo());
                    }

                    apisPassenger.setDateOfDocumentExpiration(frPersonalInfo.getExpiryDate());

                    apisInfantPassenger.setName(frInfantInfo.getFirstName());
                    apisInfantPassenger.setLastName(frInfantInfo.getSurname());
                    if (frInfantInfo.viewModel.getNationality() != null) {
                        apisInfantPassenger.setNationality(frInfantInfo.viewModel.getNationality());
                    }
                    apisInfantPassenger.setBirthday(frInfantInfo.getDateOfBirth());
                    apisInfantPassenger.setGender(frInfantInfo.getGenderType());
                    apisInfantPassenger.setDocumentType(frInfantInfo.getDocumentTypeCode());
                    apisInfantPassenger.setPassportNo(frInfantInfo.getDocumentNumber());
                    if (frInfantInfo.viewModel.getCountryOfIssue() != null) {
                        apisInfantPassenger.setCountryOfIssuance(frInfantInfo.viewModel.getCountryOfIssue());
                    }
                    apisInfantPassenger.setDateOfDocumentExpiration(frInfantInfo.getExpiryDate());
                    apisInfantPassenger.setPassengerIndex(infantPassenger.getIndex());

                    apisRequestInfoList.add(apisPassenger);
                    apisRequestInfoList.add(apisInfantPassenger);

                } else {
                    if (frPersonalInfo.getViewModel().getCountryOfResidence() != null) {
                        apisPassenger.setCountryOfResidence(frPersonalInfo.getViewModel().getCountryOfResidence());
                    }
                    if (frPersonalInfo.getViewModel().getCountryOfIssue() != null) {
                        apisPassenger.setCountryOfIssuance(frPersonalInfo.getViewModel().getCountryOfIssue());
                    }
                    if (frPersonalInfo.getAdcInfo() != null) {
                        apisPassenger.setAdcDocInfo(frPersonalInfo.getAdcInfo());
                    }

                    apisPassenger.setDateOfDocumentExpiration(frPersonalInfo.getExpiryDate());
                    if (isAdditionalEnable) {
                        apisPassenger.setAdditionalDocumentList(frAdditionalInfo.getAdditionalDocList());
                    }

                    if (ApisFormTypeCode.isAmericaFormType(apisFormType)) {
                        THYCtcInfo thyCtcInfo = new THYCtcInfo();
                        thyCtcInfo.setAddress(frAdditionalInfo.getAddress());
                        thyCtcInfo.setCity(frAdditionalInfo.getCity());
                        thyCtcInfo.setZipCode(frAdditionalInfo.getPostCode());
                        if (frAdditionalInfo.getArea() != null) {
                            thyCtcInfo.setState(frAdditionalInfo.getArea());
                        }
                        thyCtcInfo.setCountry(frAdditionalInfo.getCountry());

                        apisPassenger.setCtcInfo(thyCtcInfo);
                    }

                    apisRequestInfoList.add(apisPassenger);
                }

                // Compares the infant's birth date with the departure date of the last segment of
                // the last origin-destination flight. Below 2 a warning is shown and OK only
                // closes it; 2 to 7 shows a warning and OK sends; 8 or more sends at once.
                // Example: difference 5 warns, then sends on OK.
                if (frInfantInfo != null && frInfantInfo.getDateOfBirth() != null) {
                    List<THYOriginDestinationFlight> originDestinationFlightList = pageData.getCheckInInfo().getOriginDestinationFlightList();
                    List<THYSegment> segmentList = originDestinationFlightList.get(originDestinationFlightList.size() - 1).getSegmentList();
                    Date arrivalDateOfFlight = segmentList.get(segmentList.size() - 1).getDepartureDate();
                    int difference = DateUtil.getCompareDates(frInfantInfo.getDateOfBirth(), arrivalDateOfFlight);
                    if (difference < 8) {
                        DGWarning dgWarning = new DGWarning(getContext());
                        dgWarning.setTitle(Strings.getString(R.string.Warning));
                        dgWarning.setPositiveButtonText(Strings.getString(R.string.Ok));
                        if (difference < 2) {
                            dgWarning.setContentText(Strings.getString(R.string.infantPassengersCannotFlyInFourtyEightHours));
                        } else {
                            dgWarning.setContentText(Strings.getString(R.string.infantPassengerBetweenLimitInfoAlert));
                        }

                        dgWarning.setOnDialogListener(new DGBase.OnDialogListener() {
                            @Override
                            public void onPositiveClicked() {
                                if (difference < 2) {
                                    dgWarning.dismiss();
                                } else {
                                    request.setApisRequestInfoList(apisRequestInfoList);
                                    enqueue(request);
                                }
                            }
                        });
                        dgWarning.show();
                    } else {
                        request.setApisRequestInfoList(apisRequestInfoList);
                        enqueue(request);
                    }
                } else {
                    request.setApisRequestInfoList(apisRequestInfoList);
                    enqueue(request);
                }
            } else if (pageCount == 3 && currentPage == 2) {
                if (frPersonalInfo.getViewModel().getCountryOfResidence() != null) {
                    apisPassenger.setCountryOfResidence(frPersonalInfo.getViewModel().getCountryOfResidence());
                }
                if (frPersonalInfo.getViewModel().getCountryOfIssue() != null) {
                    apisPassenger.setCountryOfIssuance(frPersonalInfo.getViewModel().getCountryOfIssue());
                }
                if (frPersonalInfo.getAdcInfo() != null) {
                    apisPassenger.setAdcDocInfo(frPersonalInfo.getAdcInfo());
                }
                // The infant entry copies the personal page's ADC info when the infant and infant
                // additional pages both exist and the infant page validates.
                if (frInfantInfo != null && frAdditionalInfoInfant != null && frInfantInfo.validated()) {
                    apisInfantPassenger.setAdcDocInfo(frPersonalInfo.getAdcInfo());
                }

                apisPassenger.setDateOfDocumentExpiration(frPersonalInfo.getExpiryDate());
                if (isAdditionalEnable) {
                    apisPassenger.setAdditionalDocumentList(frAdditionalInfo.getAdditionalDocList());
                }
                if (isAdditionalInfantEnable) {
                    apisInfantPassenger.setAdditionalDocumentList(frAdditionalInfoInfant.getAdditionalDocList());
                }

                // A contact record built from the additional page is sent only for
                // AMERICA_WITH_INFANT; other America forms keep the stored contact info.
                if (apisFormType == ApisFormTypeCode.AMERICA_WITH_INFANT.formType) {
                    THYCtcInfo thyCtcInfo = new THYCtcInfo();
                    thyCtcInfo.setAddress(frAdditionalInfo.getAddress());
                    thyCtcInfo.setCity(frAdditionalInfo.getCity());
                    thyCtcInfo.setZipCode(frAdditionalInfo.getPostCode());
                    if (frAdditionalInfo.getArea() != null) {
                        thyCtcInfo.setState(frAdditionalInfo.getArea());
                    }
                    thyCtcInfo.setCountry(frAdditionalInfo.getCountry());

                    apisPassenger.setCtcInfo(thyCtcInfo);
                }

                if (ApisFormTypeCode.isAmericaFormType(apisFormType)) {
                    apisPassenger.setRedressNo(frPersonalInfo.getRedressNumber());
                    apisPassenger.setKnownTravellerNumber(frPersonalInfo.getPreCheckNo());

                    // DO not add contact info if it is arrival flight to America
                    if (!CheckInUtil.Companion.isAmericaArrivalFlight(pageData.getCheckInInfo().getOriginDestinationFlightList())) {
                        apisPassenger.setContactInfo(frPersonalInfo.getContactInfo());
                    }
                }

                // The infant entry is filled from the infant page, which this branch reads without
                // a null check.
                apisInfantPassenger.setName(frInfantInfo.getFirstName());
                apisInfantPassenger.setLastName(frInfantInfo.getSurname());
                if (frInfantInfo.viewModel.getNationality() != null) {
                    apisInfantPassenger.setNationality(frInfantInfo.viewModel.getNationality());
                }
                apisInfantPassenger.setBirthday(frInfantInfo.getDateOfBirth());
                apisInfantPassenger.setGender(frInfantInfo.getGenderType());
                apisInfantPassenger.setDocumentType(frInfantInfo.getDocumentTypeCode());
                apisInfantPassenger.setPassportNo(frInfantInfo.getDocumentNumber());
                if (frInfantInfo.viewModel.getCountryOfIssue() != null) {
                    apisInfantPassenger.setCountryOfIssuance(frInfantInfo.viewModel.getCountryOfIssue());
                }
                apisInfantPassenger.setDateOfDocumentExpiration(frInfantInfo.getExpiryDate());
                apisInfantPassenger.setPassengerIndex(infantPassenger.getIndex());


                // Same age check as in the two-page branch; here both entries are added to the
                // list only when the request is actually sent.
                if (frInfantInfo != null && frInfantInfo.getDateOfBirth() != null) {
                    List<THYOriginDestinationFlight> originDestinationFlightList = pageData.getCheckInInfo().getOriginDestinationFlightList();
                    List<THYSegment> segmentList = originDestinationFlightList.get(originDestinationFlightList.size() - 1).getSegmentList();
                    Date arrivalDateOfFlight = segmentList.get(segmentList.size() - 1).getDepartureDate();
                    int difference = DateUtil.getCompareDates(frInfantInfo.getDateOfBirth(), arrivalDateOfFlight);
                    if (difference < 8) {
                        DGWarning dgWarning = new DGWarning(getContext());
                        dgWarning.setTitle(Strings.getString(R.string.Warning));
                        dgWarning.setPositiveButtonText(Strings.getString(R.string.Ok));
                        if (difference < 2) {
                            dgWarning.setContentText(Strings.getString(R.string.infantPassengersCannotFlyInFourtyEightHours));
                        } else {
                            dgWarning.setContentText(Strings.getString(R.string.infantPassengerBetweenLimitInfoAlert));
                        }

                        dgWarning.setOnDialogListener(new DGBase.OnDialogListener() {
                            @Override
                            public void onPositiveClicked() {
                                if (difference < 2) {
                                    dgWarning.dismiss();
                                } else {
                                    apisRequestInfoList.add(apisPassenger);
                                    apisRequestInfoList.add(apisInfantPassenger);

                                    request.setApisRequestInfoList(apisRequestInfoList);
                                    enqueue(request);
                                }
                            }
                        });
                        dgWarning.show();
                    } else {
                        apisRequestInfoList.add(apisPassenger);
                        apisRequestInfoList.add(apisInfantPassenger);

                        request.setApisRequestInfoList(apisRequestInfoList);
                        enqueue(request);
                    }
                } else {
                    apisRequestInfoList.add(apisPassenger);
                    apisRequestInfoList.add(apisInfantPassenger);

                    request.setApisRequestInfoList(apisRequestInfoList);
                    enqueue(request);
                }
            } else if (pageCount == 4 && currentPage == 3) {
                if (frPersonalInfo.getViewModel().getCountryOfResidence() != null) {
                    apisPassenger.setCountryOfResidence(frPersonalInfo.getViewModel().getCountryOfResidence());
                }
                if (frPersonalInfo.getViewModel().getCountryOfIssue() != null) {
                    apisPassenger.setCountryOfIssuance(frPersonalInfo.getViewModel().getCountryOfIssue());
                }
                if (frPersonalInfo.getAdcInfo() != null) {
                    apisPassenger.setAdcDocInfo(frPersonalInfo.getAdcInfo());
                }
                // The infant entry again takes the personal page's ADC info, here whenever the
                // infant page validates.
                if (frInfantInfo != null && frInfantInfo.validated()) {
                    apisInfantPassenger.setAdcDocInfo(frPersonalInfo.getAdcInfo());
                }

                apisPassenger.setDateOfDocumentExpiration(frPersonalInfo.getExpiryDate());
                if (isAdditionalEnable) {
                    apisPassenger.setAdditionalDocumentList(frAdditionalInfo.getAdditionalDocList());
                }
                if (isAdditionalInfantEnable) {
                    apisInfantPassenger.setAdditionalDocumentList(frAdditionalInfoInfant.getAdditionalDocList());
                }

                if (apisFormType == ApisFormTypeCode.AMERICA_WITH_INFANT.formType) {
                    THYCtcInfo thyCtcInfo = new THYCtcInfo();
                    thyCtcInfo.setAddress(frAdditionalInfo.getAddress());
                    thyCtcInfo.setCity(frAdditionalInfo.getCity());
                    thyCtcInfo.setZipCode(frAdditionalInfo.getPostCode());
                    if (frAdditionalInfo.getArea() != null) {
                        thyCtcInfo.setState(frAdditionalInfo.getArea());
                    }
                    thyCtcInfo.setCountry(frAdditionalInfo.getCountry());

                    apisPassenger.setCtcInfo(thyCtcInfo);
                }

                if (ApisFormTypeCode.isAmericaFormType(apisFormType)) {
                    apisPassenger.setRedressNo(frPersonalInfo.getRedressNumber());
                    apisPassenger.setKnownTravellerNumber(frPersonalInfo.getPreCheckNo());

                    // DO not add contact info if it is arrival flight to America
                    if (!CheckInUtil.Companion.isAmericaArrivalFlight(pageData.getCheckInInfo().getOriginDestinationFlightList())) {
                        apisPassenger.setContactInfo(frPersonalInfo.getContactInfo());
                    }
                }

                apisInfantPassenger.setName(frInfantInfo.getFirstName());
                apisInfantPassenger.setLastName(frInfantInfo.getSurname());
                if (frInfantInfo.viewModel.getNationality() != null) {
                    apisInfantPassenger.setNationality(frInfantInfo.viewModel.getNationality());
                }
                apisInfantPassenger.setBirthday(frInfantInfo.getDateOfBirth());
                apisInfantPassenger.setGender(frInfantInfo.getGenderType());
                apisInfantPassenger.setDocumentType(frInfantInfo.getDocumentTypeCode());
                apisInfantPassenger.setPassportNo(frInfantInfo.getDocumentNumber());
                if (frInfantInfo.viewModel.getCountryOfIssue() != null) {
                    apisInfantPassenger.setCountryOfIssuance(frInfantInfo.viewModel.getCountryOfIssue());
                }
                apisInfantPassenger.setDateOfDocumentExpiration(frInfantInfo.getExpiryDate());
                apisInfantPassenger.setPassengerIndex(infantPassenger.getIndex());


                // Same infant age check and send rules as the other branches.
                if (frInfantInfo != null && frInfantInfo.getDateOfBirth() != null) {
                    List<THYOriginDestinationFlight> originDestinationFlightList = pageData.getCheckInInfo().getOriginDestinationFlightList();
                    List<THYSegment> segmentList = originDestinationFlightList.get(originDestinationFlightList.size() - 1).getSegmentList();
                    Date arrivalDateOfFlight = segmentList.get(segmentList.size() - 1).getDepartureDate();
                    int difference = DateUtil.getCompareDates(frInfantInfo.getDateOfBirth(), arrivalDateOfFlight);
                    if (difference < 8) {
                        DGWarning dgWarning = new DGWarning(getContext());
                        dgWarning.setTitle(Strings.getString(R.string.Warning));
                        dgWarning.setPositiveButtonText(Strings.getString(R.string.Ok));
                        if (difference < 2) {
                            dgWarning.setContentText(Strings.getString(R.string.infantPassengersCannotFlyInFourtyEightHours));
                        } else {
                            dgWarning.setContentText(Strings.getString(R.string.infantPassengerBetweenLimitInfoAlert));
                        }

                        dgWarning.setOnDialogListener(new DGBase.OnDialogListener() {
                            @Override
                            public void onPositiveClicked() {
                                if (difference < 2) {
                                    dgWarning.dismiss();
                                } else {
                                    apisRequestInfoList.add(apisPassenger);
                                    apisRequestInfoList.add(apisInfantPassenger);

                                    request.setApisRequestInfoList(apisRequestInfoList);
                                    enqueue(request);
                                }
                            }
                        });
                        dgWarning.show();
                    } else {
                        apisRequestInfoList.add(apisPassenger);
                        apisRequestInfoList.add(apisInfantPassenger);

                        request.setApisRequestInfoList(apisRequestInfoList);
                        enqueue(request);
                    }
                } else {
                    apisRequestInfoList.add(apisPassenger);
                    apisRequestInfoList.add(apisInfantPassenger);

                    request.setApisRequestInfoList(apisRequestInfoList);
                    enqueue(request);
                }
            }

        }

    }

    public void onClickedPersonal() {
        // Tick 1 returns to page 0 with no validation and resets the later ticks to not-yet for
        // the current page count.
        if (currentPage == 0) {
            return;
        }
        if (pageCount == 2) {
            getBinding().frApisPassengerInfoHeaderView.dgApisIvTick1.setImageResource(R.drawable.ic_apis_one_onaction);
            getBinding().frApisPassengerInfoHeaderView.dgApisIvTick2.setImageResource(R.drawable.ic_apis_two_notyet);
            addOrChangeFragment(0);
            currentPage = 0;
            updateButton();
        } else if (pageCount == 3) {
            getBinding().frApisPassengerInfoHeaderView.dgApisIvTick1.setImageResource(R.drawable.ic_apis_one_onaction);
            getBinding().frApisPassengerInfoHeaderView.dgApisIvTick2.setImageResource(R.drawable.ic_apis_two_notyet);
            getBinding().frApisPassengerInfoHeaderView.dgApisIvTick3.setImageResource(R.drawable.ic_apis_three_notyet);
            addOrChangeFragment(0);
            currentPage = 0;
            updateButton();
        } else if (pageCount == 4) {
            getBinding().frApisPassengerInfoHeaderView.dgApisIvTick1.setImageResource(R.drawable.ic_apis_one_onaction);
            getBinding().frApisPassengerInfoHeaderView.dgApisIvTick2.setImageResource(R.drawable.ic_apis_two_notyet);
            getBinding().frApisPassengerInfoHeaderView.dgApisIvTick3.setImageResource(R.drawable.ic_apis_three_notyet);
            getBinding().frApisPassengerInfoHeaderView.dgApisIvTick4.setImageResource(R.drawable.ic_apis_four_notyet);
            addOrChangeFragment(0);
            currentPage = 0;
            updateButton();
        }
    }

    private void setTermsAndConditionsCB(Boolean isNationalityTR) {
        // The two-link text, terms plus data notice, is used when the adult has a non-empty TCKN
        // or either nationality flag is set, and check-in is not domestic. Every other case gets
        // the single terms link. Passing this makes link taps call onSpannableTextClickListener.
        if ((passenger != null && passenger.getTCKN() != null && !passenger.getTCKN().isEmpty())
                || isNationalityTR) {
            if ((pageData.getCheckInInfo() != null && !pageData.getCheckInInfo().isDomestic())) {
                getBinding().frApisPassengerInfoTvTerms.setText(SpannableTextUtil.getSpannableStringMultiple
                                (this, R.string.ApisKVKKTermsAndCond, R.string.TermsAndConditionsApis,
                                        R.string.KvkkInfoUrlText, "TermsAndConditionsAPIS", "KvkkBookingInfo",
                                        R.string.TermsAndConditionsTitle, R.string.KvkkInfoHeader),
                        TextView.BufferType.SPANNABLE);
            } else {
                getBinding().frApisPassengerInfoTvTerms.setText(SpannableTextUtil.getSpannableString
                                (this, R.string.BookingTermTextHtmlAnd, R.string.TermsAndConditionsTitle,
                                        "TermsAndConditionsAPIS", R.string.TermsAndConditionsTitle),
                        TextView.BufferType.SPANNABLE);
            }
        } else {
            getBinding().frApisPassengerInfoTvTerms.setText(SpannableTextUtil.getSpannableString
                            (this, R.string.BookingTermTextHtmlAnd, R.string.TermsAndConditionsTitle,
                                    "TermsAndConditionsAPIS", R.string.TermsAndConditionsTitle),
                    TextView.BufferType.SPANNABLE);

        }

        // LinkMovementMethod is what makes the spans in the text react to taps.
        getBinding().frApisPassengerInfoTvTerms.setClickable(true);
        getBinding().frApisPassengerInfoTvTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onSpannableTextClickListener(String urlKey, int desc) {
        String htmlText = "";
        String titleText = "";
        // The key is first resolved to a web URL from app data. If there is none, a non-empty key
        // is looked up as a string resource and passed on as HTML, and an empty key opens nothing.
        THYWebInfo webUrl = THYAppData.getInstance().getWebUrl(urlKey);
        if (webUrl == null) {
            if (!TextUtils.isEmpty(urlKey)) {
                htmlText = String.valueOf(Strings.getString(urlKey));
                titleText = getStrings(desc);

            } else {
                return;
            }
        } else {
            htmlText = webUrl.getUrl();
            titleText = getStrings(desc);
        }

        // The title comes from the desc resource id that the span passed in.
        FRWebPage frWebPage = FRWebPage.newInstance(titleText, htmlText, true, getClass().getName(), urlKey);
        getBaseActivity().showFragment(frWebPage);
    }

    @Subscribe
    public void onEventReceived(ApisAdditionalInfoEvent event) {
        // A child page's additional-info toggle reruns setUp. The list already exists, so only the
        // additional pages are added or removed and pageCount is recomputed; currentPage is not
        // changed.
        this.isAdditionalEnable = event.isAdditional();
        setUp();
    }

    @Subscribe
    public void onEventReceived(ApisAdditionalInfoInfantEvent event) {
        // Same for the infant additional page.
        this.isAdditionalInfantEnable = event.isAdditional();
        setUp();
    }

    @Subscribe
    public void onEventReceived(ApisNationalityPersonalEvent event) {
        // Only the terms text changes; the page list stays as it is.
        isPersonalNationalityTREnable = event.isNationalityTR();
        setTermsAndConditionsCB(isPersonalNationalityTREnable || isInfantNationalityTREnable);
    }

    @Subscribe
    public void onEventReceived(ApisNationalityInfantEvent event) {
        isInfantNationalityTREnable = event.isNationalityTR();
        setTermsAndConditionsCB(isPersonalNationalityTREnable || isInfantNationalityTREnable);
    }

    @Subscribe
    public void onError(ErrorModel errorModel) {
        // Reacts to an additional-info-required status from any call, or a redirect-mandatory
        // status from ENTER_APIS. With an infant page, both passengers are switched to additional
        // info; otherwise only the personal page's additional-info box is checked.
        if ((errorModel.getStatusCode() == StatusCode.APIS_ADDITIONAL_INFO_REQUIRED.getCode()) ||
        (errorModel.getServiceMethod() == ServiceMethod.ENTER_APIS.getMethodId() &&
                (errorModel.getStatusCode() == StatusCode.REDIRECT_ADDITIONAL_DOC_MANDOTARY.getCode()))) {
            if (passenger.isTravellingWithInfant() && frInfantInfo != null) {
                handleApisErrorCase();
            } else {
                frPersonalInfo.getBinding().frPersonalInfoCbAdditionalInfo.setChecked(true);
            }
        }
    }

    /**
     * Forces both additional pages on and rebuilds the list, then returns to page 0 with the
     * header reset.
     */
    private void handleApisErrorCase() {
        frPersonalInfo.getBinding().frPersonalInfoCbAdditionalInfo.setChecked(true);
        frInfantInfo.getBinding().frInfantInfoCbAdditionalInfo.setChecked(true);
        isAdditionalInfantEnable = true;
        isAdditionalEnable = true;
        setUp();

        // Moves currentPage forward by one when a later page exists, so the addOrChangeFragment(0)
        // call below hides the page at that index. Example: currentPage 0 with four pages becomes
        // 1, so page 0 is shown and the page at index 1 is hidden before currentPage is set back
        // to 0.
        if (activeFragmentList != null && activeFragmentList.size() > (currentPage + 1)) {
            currentPage = currentPage + 1;
        }

        addOrChangeFragment(0);

        getBinding().frApisPassengerInfoHeaderView.dgApisIvTick1.setImageResource(R.drawable.ic_apis_one_onaction);
        getBinding().frApisPassengerInfoHeaderView.dgApisIvTick2.setImageResource(R.drawable.ic_apis_two_notyet);
        getBinding().frApisPassengerInfoHeaderView.dgApisIvLine2.setVisibility(View.VISIBLE);
        getBinding().frApisPassengerInfoHeaderView.dgApisIvTick3.setVisibility(View.VISIBLE);
        getBinding().frApisPassengerInfoHeaderView.dgApisIvTick3.setImageResource(R.drawable.ic_apis_three_notyet);
        getBinding().frApisPassengerInfoHeaderView.dgApisIvTick4.setImageResource(R.drawable.ic_apis_four_notyet);

        currentPage = 0;
        updateButton();
    }

    @Subscribe
    public void onResponse(EnterApisResponse response) {
        // A null response or one without flights shows a toast and keeps the dialog open so the
        // user can retry.
        if (response == null || response.getCheckInInfo() == null || response.getCheckInInfo().getOriginDestinationFlightList() == null) {
            DialogUtils.showToast(getContext(), getStrings(R.string.error_something_wrong));
        } else {
            // The new check-in info replaces the shared state before the boarding-pass event is
            // posted, so listeners read the updated data.
            pageData.setCheckInInfo(response.getCheckInInfo());
            if (isBoardingPass) {
                BusProvider.post(BusEvent.MBKEvent.getBusEventObject());
            }
            dismiss();
        }
    }

    @Subscribe
    public void onResponse(GetMernisInfoForApisFormResponse response) {
        // A missing or empty traveler list shows a toast, and the forms stay as they were.
        if (response == null || response.getMernisInfo() == null || CollectionUtil.isNullOrEmpty(response.getMernisInfo().getAirTravelerForMernisList())) {
            DialogUtils.showToast(getContext(), getStrings(R.string.error_something_wrong));
        } else {
            // Each entry is matched by TCKN, checking the infant first, then the adult. The result
            // is stored in pageData before the matching page is told to fill itself. Entries that
            // match neither passenger, or whose page does not exist, are ignored.
            for (MernisResponseInnerModel mernisModel : response.getMernisInfo().getAirTravelerForMernisList()) {
                if (infantPassenger != null && frInfantInfo != null && mernisModel.getData() != null && mernisModel.getData().getTckn().equals(infantPassenger.getTCKN())) {
                    pageData.setInfantMernisInfo(mernisModel.getData());
                    frInfantInfo.fillFromMernisResponse();
                } else if (passenger != null && frPersonalInfo != null && mernisModel.getData() != null && mernisModel.getData().getTckn().equals(passenger.getTCKN())) {
                    pageData.setAdultMernisInfo(mernisModel.getData());
                    frPersonalInfo.fillFromMernisResponse();
                }
            }
        }
    }

    @Override
    public int getCustomLayoutId() {
        return R.layout.fr_apis_passenger_info;
    }

    @Subscribe
    public void onEventReceived(DataLoadedEvent dataLoadedEvent) {
        // The main container is shown or hidden according to whether the loaded event reports data
        // as loaded.
        if (dataLoadedEvent.isLoaded()) {
            getBinding().frApisPassengerInfoClContainer.setVisibility(View.VISIBLE);
        } else {
            getBinding().frApisPassengerInfoClContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view identity: ticks 1 to 3 jump pages, Next validates and advances
        // or submits, and close dismisses.
        if (v == getBinding().frApisPassengerInfoHeaderView.dgApisIvTick1) {
            onClickedPersonal();
        } else if (v == getBinding().frApisPassengerInfoHeaderView.dgApisIvTick2) {
            onClickedAdditional();
        } else if (v == getBinding().frApisPassengerInfoHeaderView.dgApisIvTick3) {
            onClickedInfant();
        } else if (v == getBinding().frApisPassengerInfoBtnNext) {
            onClickedNext();
        } else if (v == getBinding().frApisPassengerInfoIvClose) {
            onClickedClose();
        }
    }
}
