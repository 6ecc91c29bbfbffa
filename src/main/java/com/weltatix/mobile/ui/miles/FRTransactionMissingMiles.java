/*
 * Collects a missing-miles claim from a form and sends it as one of two retro requests, picked by
 * the program type chosen in cvsProgress. The progress spinner's listener shows the matching
 * section and calls clearFields. validate then checks the fields for that type and shows all
 * errors at once, and onClicked builds the request only when validate passes. Airports come back
 * through onCitySelected, which uses selectingFrom (set by onClickedFrom and onClickedTo) to
 * choose which end to fill. The partner-list response feeds companyTypes, and the two company
 * spinners filter partners from it and switch between the buttons and the terms/contact area. Each
 * retro response, and cancel, returns to the "FRMileTransactions" page.
 */
package com.weltatix.mobile.ui.miles;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.GetMissingMileRetroRequest;
import com.weltatix.mobile.network.requests.GetMissingMileStarRetroRequest;
import com.weltatix.mobile.network.responses.GetFFProgramDetailResponse;
import com.weltatix.mobile.network.responses.GetMissingMileRetroResponse;
import com.weltatix.mobile.network.responses.GetMissingMileStarRetroResponse;
import com.weltatix.mobile.network.responses.GetPartnerListResponse;
import com.weltatix.mobile.network.responses.model.THYCompanyTypeList;
import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.network.responses.model.THYPartner;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.common.FRAirportSelection;
import com.weltatix.mobile.ui.common.FRWebPage;
import com.weltatix.mobile.ui.miles.util.model.enums.MissingMilesProgressType;
import com.weltatix.mobile.ui.miles.util.model.enums.TransactionDirectionType;
import com.weltatix.mobile.ui.profile.view.CVSpinner;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.datepickertest.DatePickerBottom;

import app.mobile.core.base.BaseFragment;
import app.mobile.core.pages.miles.CalculatorPageData;
import app.mobile.core.util.AirportSelectionType;
import app.mobile.core.util.DateUtil;
import app.mobile.core.util.FieldErrorWatcher;
import app.mobile.core.util.page.Page;
import app.mobile.core.util.page.ToolbarProperties;
import app.mobile.core.util.transition.TransitionType;

import d.g.a.k;

import java.util.ArrayList;
import java.util.Calendar;

public class FRTransactionMissingMiles extends BaseFragment {

    @Bind(R.id.frMilesTransactionMissingMiles_cvsFlightCode)
    public CVSpinner cvsFlightCode;
    @Bind(R.id.frMilesTransactionMissingMiles_llOther)
    public LinearLayout llOther;
    @Bind(R.id.frMilesTransactionMissingMiles_llAllClose)
    public LinearLayout llAllClose;
    @Bind(R.id.frMilesTransactionMissingMiles_llStar)
    public LinearLayout llStar;
    @Bind(R.id.frMilesTransactionMissingMiles_tiDate)
    public TTextInput tiDate;
    @Bind(R.id.frMilesTransactionMissingMiles_llDepartArrive)
    public LinearLayout llDepartArrive;

    @Bind(R.id.frMilesTransactionMissingMiles_tiFrom)
    public TTextInput tiFrom;
    /**
     * etFrom is filled only by onCitySelected. The STAR_ALLIANCE validation checks its text, while
     * the THY validation checks originPort.
     */
    @Bind(R.id.frMilesTransactionMissingMiles_etFrom)
    public TEdittext etFrom;

    @Bind(R.id.frMilesTransactionMissingMiles_tiTo)
    public TTextInput tiTo;
    @Bind(R.id.frMilesTransactionMissingMiles_etTo)
    public TEdittext etTo;

    @Bind(R.id.frMilesTransactionMissingMiles_tiFlightClass)
    public TTextInput tiFlightClass;
    @Bind(R.id.frMilesTransactionMissingMiles_tiTicketName)
    public TTextInput tiTicketName;
    @Bind(R.id.frMilesTransactionMissingMiles_tiTicketNumber)
    public TTextInput tiTicketNumber;
    @Bind(R.id.frMilesTransactionMissingMiles_tiTicketSurname)
    public TTextInput tiTicketSurname;
    @Bind(R.id.frMilesTransactionMissingMiles_tiSeatNo)
    public TTextInput tiSeatNo;
    @Bind(R.id.frMilesTransactionMissingMiles_tiCouponNo)
    public TTextInput tiCouponNo;

    /**
     * Holds the date formatted by DateUtil.formatDate, and onClicked parses it back with
     * DateUtil.toRequestDate, so the two formats must match.
     */
    @Bind(R.id.frMilesTransactionMissingMiles_etFlightDate)
    public TEdittext etDate;
    @Bind(R.id.frMilesTransactionMissingMiles_etFlightNumber)
    public TEdittext etFlightNumber;
    @Bind(R.id.frMilesTransactionMissingMiles_etTicketNumber)
    public TEdittext etTicketNumber;
    @Bind(R.id.frMilesTransactionMissingMiles_etClass)
    public TEdittext etFlightClass;
    @Bind(R.id.frMilesTransactionMissingMiles_etTicketName)
    public TEdittext etTicketName;
    @Bind(R.id.frMilesTransactionMissingMiles_etTicketSurname)
    public TEdittext etTicketSurname;
    @Bind(R.id.frMilesTransactionMissingMiles_etCouponNo)
    public TEdittext etCoupon;
    @Bind(R.id.frMilesTransactionMissingMiles_etSeatNo)
    public TEdittext etSeatNo;

    /**
     * Item codes "0", "1" and "2" from setupProgressSpinner decide the validation branch and the
     * request type.
     */
    @Bind(R.id.frMilesTransactionMissingMiles_cvsProgress)
    public CVSpinner cvsProgress;

    /**
     * A plain text view rather than a text input, so its error is shown or hidden through
     * visibility alone.
     */
    @Bind(R.id.frMilesTransactionMissingMiles_tvFlightCodeError)
    public TTextView tvFLightCodeError;

    @Bind(R.id.frMilesTransactionMissingMiles_cvsCompany)
    public CVSpinner cvsCompany;
    @Bind(R.id.frMilesTransactionMissingMiles_cvsCompanyName)
    public CVSpinner cvsCompanyName;
    @Bind(R.id.frMilesTransactionMissingMiles_tvTerms)
    public TTextView tvTerms;
    @Bind(R.id.frMilesTransactionMissingMiles_llButtons)
    public LinearLayout llButtons;
    @Bind(R.id.frMilesTransactionMissingMiles_tvEmailReport)
    public TTextView tvEmailReport;
    @Bind(R.id.frMilesTransactionMissingMiles_tvTermsTitle)
    public TTextView tvTermsTitle;
    @Bind(R.id.frMilesTransactionMissingMiles_llContact)
    public LinearLayout llContact;

    /**
     * Rebuilt on every date-picker open and changed in place by onDateSet. Requests read etDate's
     * text, not this field.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * Set only by onCitySelected. It is null until an airport is picked, and THY validation fails
     * while it is null.
     */
    public THYPort originPort;
    public THYPort destinationPort;
    /**
     * Must be set before the airport picker opens, because onCitySelected reads it to decide
     * whether the result fills the origin or the destination.
     */
    public boolean selectingFrom = false;

    /**
     * Reset at the start of every validate call and then raised by any failed check.
     */
    public boolean hasErrors;

    /**
     * Starts as an empty list in onViewCreated, then is replaced by the partner-list response. The
     * cvsCompany listener searches it by type code.
     */
    public ArrayList<THYCompanyTypeList> companyTypes;
    /**
     * Cast from getPageData in onViewCreated, so the page must be opened with CalculatorPageData
     * or the cast fails.
     */
    public CalculatorPageData pageData;

    /**
     * Attaches an empty argument Bundle, so the fragment needs no arguments to be created.
     */
    public static FRTransactionMissingMiles newInstance() {
        Bundle args = new Bundle();
        FRTransactionMissingMiles fragment = new FRTransactionMissingMiles();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the base toolbar settings and replaces only the title.
     */
    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getStrings(R.string.MissingMillProccessing));
        return toolbarProperties;
    }

    @Override
    public String getPageName() {
        return "Miles_Smiles_My_Miles_My_Miles_Statement_Claim_Missing_Miles_Fields";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_miles_transaction_missing_miles;
    }

    // selectingFrom tells whether the origin or the destination field asked for the airport
    @k
    public void onCitySelected(THYPort port) {
        // Ignores a result that arrives after the page has closed, so no closed view is written
        // to.
        if (isPageClosed()) {
            return;
        }
        if (selectingFrom) {
            originPort = port;
            etFrom.setText(port.getName());
        } else {
            destinationPort = port;
            etTo.setText(port.getName());
        }
    }

    @OnClick(R.id.frMilesTransactionMissingMiles_etFlightDate)
    public void onClick() {
        // Each open starts from two days before today, so an earlier pick is not kept as the
        // starting point.
        calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -2);

        // The selectable range runs from one year ago up to two days ago. For example, opening on
        // day 10 of a month preselects day 8, and day 8 is also the latest date allowed.
        Calendar min = Calendar.getInstance();
        Calendar max = Calendar.getInstance();
        min.add(Calendar.YEAR, -1);
        max.add(Calendar.DAY_OF_MONTH, -2);

        DatePickerBottom dlg = DatePickerBottom.newInstance(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                min, max);
        dlg.setOnDateSetListener(new DatePickerBottom.OnDateSetListener() {
            @Override
            public void onDateSet(int year, int month, int day) {
                // Writes the pick into the shared calendar and shows it formatted. onCancel leaves
                // the field as it was.
                calendar.set(year, month, day);
                etDate.setText(DateUtil.formatDate(calendar));
            }

            @Override
            public void onCancel() {

            }
        });
        // The picker is shown as a page through the fragment's page mechanism rather than as a
        // dialog.
        showPage(new Page.PageBuilder(dlg).build());
    }

    @OnClick(R.id.frMilesTransactionMissingMiles_btnClaim)
    public void onClicked() {
        // validate has already shown field errors, so on failure nothing is sent and the user sees
        // those errors. For the OTHER type validate returns true, but neither branch below
        // matches, so no request is sent.
        if (validate()) {
            // Compares the selected code with the type's case number as a string. This works only
            // while setupProgressSpinner uses those same numbers as codes.
            if(TextUtils.equals(cvsProgress.getSelectedItem().getCode(), Integer.toString(MissingMilesProgressType.STAR_ALLIANCE.getCase()))) {
                GetMissingMileStarRetroRequest request = new GetMissingMileStarRetroRequest();

                request.setFlightDate(DateUtil.toRequestDate(etDate.getText().toString()));

                if (cvsFlightCode.getSelectedItem() != null) {
                    // The flight number is the selected airline code followed by the typed digits,
                    // e.g. "XY" and "123" give "XY123".
                    request.setFlightNumber(cvsFlightCode.getSelectedItem().getCode() + etFlightNumber.getText().toString());
                }

                request.setTicketNumber(etTicketNumber.getText().toString());
                request.setTicketedSurname(etTicketSurname.getText().toString());
                request.setTicketedName(etTicketName.getText().toString());
                // An int plus a String concatenates, so a resource value 7 and coupon text "3"
                // give "73", not a sum.
                request.setCouponNumber(getResources().getInteger(R.integer.frTransactionMissingMiles_etCouponNoFirstNumber) + etCoupon.getText().toString());
                request.setSeatNumber(etSeatNo.getText().toString());
                request.setFlightClass(etFlightClass.getText().toString());
                // The same selected code serves as both the flight-number prefix and the company.
                if (cvsFlightCode.getSelectedItem() != null) {
                    request.setCompany(cvsFlightCode.getSelectedItem().getCode());
                }

                // Port codes are optional here, although STAR_ALLIANCE validation checks only the
                // visible text.
                if (originPort != null) {
                    request.setOriginPortCode(originPort.getCode());
                }

                if (destinationPort != null) {
                    request.setDestinationPortCode(destinationPort.getCode());
                }
                sendRequest(request);
            } else if (TextUtils.equals(cvsProgress.getSelectedItem().getCode(), Integer.toString(MissingMilesProgressType.THY.getCase()))) {
                // The THY request carries no coupon, seat or class, which matches the THY
                // validation branch not checking those fields.
                GetMissingMileRetroRequest request = new GetMissingMileRetroRequest();

                request.setFlightDate(DateUtil.toRequestDate(etDate.getText().toString()));

                if (cvsFlightCode.getSelectedItem() != null) {
                    request.setFlightNumber(cvsFlightCode.getSelectedItem().getCode() + etFlightNumber.getText().toString());
                }

                request.setTicketNumber(etTicketNumber.getText().toString());
                request.setTicketedSurname(etTicketSurname.getText().toString());
                request.setTicketedName(etTicketName.getText().toString());

                if (originPort != null) {
                    request.setOriginPortCode(originPort.getCode());
                }

                if (destinationPort != null) {
                    request.setDestinationPortCode(destinationPort.getCode());
                }
                sendRequest(request);

            }
        }
    }

    @OnClick(R.id.frMilesTransactionMissingMiles_btnCancel)
    public void onClickedCancel() {
        // Returns to the named transactions page without validating or clearing the form.
        goBackTo("FRMileTransactions");
    }

    @OnClick(R.id.frMilesTransactionMissingMiles_tvTerms)
    public void onClickedEmail() {


        // The retro type is uppercased before the comparison, so any casing of "email" takes the
        // email path.
        if(TextUtils.equals(cvsCompanyName.getSelectedItem().getRetroType().toUpperCase(), "EMAIL")) {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            // The partner's retro URL is used as the recipient address in this branch.
            // Intent.createChooser lets the user pick the mail app.
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{cvsCompanyName.getSelectedItem().getPartnerRetroUrl()});
            getContext().startActivity(Intent.createChooser(i, "Send mail..."));

        } else {
            String title = getStrings(R.string.Information);
            // Any retro type other than email opens the same URL in an in-app web page that slides
            // in from the right.
            Page.PageBuilder pageBuilder = new Page.PageBuilder(FRWebPage.newInstance(title, cvsCompanyName.getSelectedItem().getPartnerRetroUrl(), true));
            pageBuilder.setTransition(TransitionType.ENTER_FROM_RIGHT);
            showPage(pageBuilder.build());
        }

    }

    @OnClick(R.id.frMilesTransactionMissingMiles_etFrom)
    public void onClickedFrom() {

        // Set before the picker opens so that the returned airport fills the origin.
        selectingFrom = true;
        // Passes the destination already chosen, the opposite end, to the picker, together with
        // the fixed MISSING_MILE selection type.
        showFragment(FRAirportSelection.newInstance(true, destinationPort, true, AirportSelectionType.MISSING_MILE));
    }

    @OnClick(R.id.frMilesTransactionMissingMiles_etTo)
    public void onClickedTo() {

        selectingFrom = false;
        // Mirrors onClickedFrom: the result will fill the destination, and the origin is passed as
        // the opposite end.
        showFragment(FRAirportSelection.newInstance(true, originPort, false, AirportSelectionType.MISSING_MILE));
    }

    @k
    public void onResponse(GetPartnerListResponse response) {
        // A null response, a null result or a null type list leaves the company spinner and
        // companyTypes unchanged.
        if (response != null && response.getResultInfo() != null && response.getResultInfo().getCompanyTypeList() != null) {
            ArrayList<THYKeyValue> companyList = new ArrayList<>();
            for (int i = 0; i < response.getResultInfo().getCompanyTypeList().size(); i++) {
                // An entry missing its name or code still adds a "null"/"null" item, so spinner
                // positions stay aligned with companyTypes. Choosing that item matches no real
                // type code.
                if(response.getResultInfo().getCompanyTypeList().get(i).getCompanyTypeName() != null && response.getResultInfo().getCompanyTypeList().get(i).getCompanyTypeCode() != null) {
                    companyList.add(new THYKeyValue(response.getResultInfo().getCompanyTypeList().get(i).getCompanyTypeCode(), response.getResultInfo().getCompanyTypeList().get(i).getCompanyTypeName()));
                } else {
                    companyList.add(new THYKeyValue("null", "null"));
                }
            }

            // Keeps the full list, including the incomplete entries, for the cvsCompany listener
            // to search.
            companyTypes = response.getResultInfo().getCompanyTypeList();
            cvsCompany.withoutPlaceholder().setItems(companyList);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Marks the shared page data as a missing-miles flow before any field is set up.
        pageData = (CalculatorPageData) getPageData();
        pageData.setTransactionDirection(TransactionDirectionType.MISSING_MILES);

        // The progress spinner is set up first, because its selection decides which sections are
        // visible.
        setupProgressSpinner();


        // Non-null from here on, so the company listener can run before the partner list arrives.
        companyTypes = new ArrayList<>();

        ArrayList<THYKeyValue> thyKeyValues = new ArrayList<>();
        // Seeds the flight-code spinner with one fixed entry.
        // onResponse(GetFFProgramDetailResponse) later replaces it with the program list.
        THYKeyValue thyKeyValue = new THYKeyValue();
        thyKeyValue.setCode("TK");
        thyKeyValue.setName("Turkish Airlines");
        thyKeyValues.add(thyKeyValue);

        // The flight-class error is tied to tiFlightClass. validate also sets that error for
        // STAR_ALLIANCE.
        etFlightClass.addTextChangedListener(new FieldErrorWatcher(tiFlightClass, false, getStrings(R.string.FormFlightClassErrorText)));

        cvsFlightCode.withCodes().setItems(thyKeyValues);


        // One list is shared across selections. It is cleared and refilled each time, then handed
        // to cvsCompanyName again.
        final ArrayList<THYKeyValue> companyNames = new ArrayList<>();

        cvsCompany.setItemSelectListener(new CVSpinner.ItemSelectListener<THYKeyValue>() {
            @Override
            public void onItemSelected(THYKeyValue item) {


                // Clearing first makes sure that partners from the previous type do not carry
                // over.
                companyNames.clear();
                if(companyTypes != null) {
                    for (THYCompanyTypeList type : companyTypes) {
                        // Every type whose code equals the selected item's code adds its partners.
                        // Each partner's name serves as both its code and its label.
                        if (TextUtils.equals(type.getCompanyTypeCode(), item.getCode())) {
                            for (THYPartner partner : type.getPartnerList()) {
                                companyNames.add(new THYKeyValue(partner.getPartnerName(), partner.getPartnerName()));
                            }
                        }
                    }
                }

                // Choosing a new type drops the partner spinner's previous selection contents.
                cvsCompanyName.withoutPlaceholder().setItems(companyNames);

                // A type choice shows the buttons and hides the terms/contact area until a partner
                // is picked.
                llButtons.setVisibility(View.VISIBLE);
                tvEmailReport.setVisibility(View.GONE);
                tvTerms.setVisibility(View.GONE);
                tvTermsTitle.setVisibility(View.GONE);
                llContact.setVisibility(View.GONE);
            }
        });

        cvsCompanyName.setItemSelectListener(new CVSpinner.ItemSelectListener<THYKeyValue>() {
            @Override
            public void onItemSelected(THYKeyValue item) {

                // Picking a partner switches the view the other way: the buttons are hidden and
                // the report, terms and contact views are shown.
                llButtons.setVisibility(View.GONE);
                tvEmailReport.setVisibility(View.VISIBLE);
                tvTerms.setVisibility(View.VISIBLE);
                tvTermsTitle.setVisibility(View.VISIBLE);
                llContact.setVisibility(View.VISIBLE);

                // This check is case-sensitive against "EMAIL", unlike onClickedEmail, which
                // uppercases the retro type first. An exact "EMAIL" hides the contact block.
                if(TextUtils.equals(cvsCompanyName.getSelectedItem().getRetroType(), "email".toUpperCase()) ) {

                    llContact.setVisibility(View.GONE);
                }
            }
        });

        etTicketName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etTicketSurname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Empties the inputs and clears their errors. It runs on every progress-type change, so
     * switching types starts the form over. Airports, etFrom and etTo are left as they are.
     */
    public void clearFields() {
        etDate.setText("");
        etFlightNumber.setText("");
        etTicketNumber.setText("");
        etFlightClass.setText("");
        etTicketName.setText("");
        etTicketSurname.setText("");
        etCoupon.setText("");
        etSeatNo.setText("");

        tiDate.setErrorEnabled(false);
        tiDate.setError(null);

        tvFLightCodeError.setVisibility(View.GONE);

        tiTicketNumber.setErrorEnabled(false);
        tiTicketNumber.setError(null);

        tiFlightClass.setErrorEnabled(false);
        tiFlightClass.setError(null);

        tiTicketName.setErrorEnabled(false);
        tiTicketName.setError(null);


        tiFlightClass.setErrorEnabled(false);
        tiFlightClass.setError(null);

        tiTicketName.setErrorEnabled(false);
        tiTicketName.setError(null);

        tiTicketSurname.setErrorEnabled(false);
        tiTicketSurname.setError(null);

        tiCouponNo.setErrorEnabled(false);
        tiCouponNo.setError(null);

        tiSeatNo.setErrorEnabled(false);
        tiSeatNo.setError(null);


    }

    /**
     * The codes "0", "1" and "2" must equal Integer.toString(getCase()) of THY, STAR_ALLIANCE and
     * OTHER, because the listener, validate and onClicked all compare against those strings.
     */
    public final void setupProgressSpinner() {

        ArrayList<THYKeyValue> progressTypes = new ArrayList<>();
        progressTypes.add(new THYKeyValue("0", getStrings(MissingMilesProgressType.THY.getName())));
        progressTypes.add(new THYKeyValue("1", getStrings(MissingMilesProgressType.STAR_ALLIANCE.getName())));
        progressTypes.add(new THYKeyValue("2", getStrings(MissingMilesProgressType.OTHER.getName())));

        cvsProgress.withoutPlaceholder().setItems(progressTypes);

        // Each case sets the section visibility and then clears the fields. A code that matches no
        // case changes nothing.
        cvsProgress.setItemSelectListener(new CVSpinner.ItemSelectListener<THYKeyValue>() {
            @Override
            public void onItemSelected(THYKeyValue item) {

                // The THY case leaves llAllClose as it was, so it stays visible after switching
                // from STAR_ALLIANCE.
                if(TextUtils.equals(item.getCode(), Integer.toString(MissingMilesProgressType.THY.getCase()))) {
                    llOther.setVisibility(View.VISIBLE);
                    llStar.setVisibility(View.GONE);
                    clearFields();
                } else if(TextUtils.equals(item.getCode(), Integer.toString(MissingMilesProgressType.STAR_ALLIANCE.getCase()))) {
                    llOther.setVisibility(View.GONE);
                    llStar.setVisibility(View.VISIBLE);
                    llAllClose.setVisibility(View.VISIBLE);
                    clearFields();
                } else if(TextUtils.equals(item.getCode(), Integer.toString(MissingMilesProgressType.OTHER.getCase()))) {
                    // OTHER hides all three sections, and validate then applies no checks.
                    llOther.setVisibility(View.GONE);
                    llStar.setVisibility(View.GONE);
                    llAllClose.setVisibility(View.GONE);
                    clearFields();
                }
            }
        });
    }

    public boolean validate() {
        // Every check below runs without stopping early, so all invalid fields show their errors
        // in one pass.
        hasErrors = false;

        if(TextUtils.equals(cvsProgress.getSelectedItem().getCode(), Integer.toString(MissingMilesProgressType.THY.getCase()))) {

            if (etDate.getText() != null && !TextUtils.isEmpty(etDate.getText().toString())) {
                tiDate.setErrorEnabled(false);
                tiDate.setError(null);
            } else {
                tiDate.setErrorEnabled(true);
                tiDate.setError(getStrings(R.string.FormFlightDateErrorText));
                hasErrors = true;
            }

            // For THY the airport checks use the stored ports, not the text fields.
            if (originPort == null) {
                tiFrom.setErrorEnabled(true);
                tiFrom.setError(getStrings(R.string.FormFromAirportNoErrorText));
                hasErrors = true;
            } else {
                tiFrom.setErrorEnabled(false);
                tiFrom.setError(null);
            }

            if (destinationPort == null) {
                tiTo.setErrorEnabled(true);
                tiTo.setError(getStrings(R.string.FormToAirportNoErrorText));
                hasErrors = true;
            } else {
                tiTo.setErrorEnabled(false);
                tiTo.setError(null);
            }

            // A missing flight number shows the separate error label. The airline code comes from
            // cvsFlightCode and is not checked here.
            if (etFlightNumber.getText().toString().isEmpty()) {
                tvFLightCodeError.setVisibility(View.VISIBLE);
                hasErrors = true;
            } else {
                tvFLightCodeError.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(etTicketNumber.getText().toString())) {
                tiTicketNumber.setErrorEnabled(true);
                tiTicketNumber.setError(getStrings(R.string.FormTicketNumberErrorText));
                hasErrors = true;
            } else {
                tiTicketNumber.setErrorEnabled(false);
                tiTicketNumber.setError(null);
            }

            // Names and surnames need at least two characters, e.g. "A" fails and "Al" passes.
            if (etTicketName.getText().length() < 2) {
                tiTicketName.setErrorEnabled(true);
                tiTicketName.setError(getStrings(R.string.FormNameErrorText));
                hasErrors = true;
            } else {
                tiTicketName.setErrorEnabled(false);
                tiTicketName.setError(null);
            }

            if (etTicketSurname.getText().length() < 2) {
                tiTicketSurname.setErrorEnabled(true);
                tiTicketSurname.setError(getStrings(R.string.FormSurnameErrorText));
                hasErrors = true;
            } else {
                tiTicketSurname.setErrorEnabled(false);
                tiTicketSurname.setError(null);
            }
        } else if(TextUtils.equals(cvsProgress.getSelectedItem().getCode(), Integer.toString(MissingMilesProgressType.STAR_ALLIANCE.getCase()))) {
            if (etDate.getText() != null && !TextUtils.isEmpty(etDate.getText().toString())) {
                tiDate.setErrorEnabled(false);
                tiDate.setError(null);
            } else {
                tiDate.setErrorEnabled(true);
                tiDate.setError(getStrings(R.string.FormFlightDateErrorText));
                hasErrors = true;
            }

            if (TextUtils.isEmpty(etFrom.getText().toString())) {
                tiFrom.setErrorEnabled(true);
                tiFrom.setError(getStrings(R.string.FormFromAirportNoErrorText));
                hasErrors = true;
            } else {
                tiFrom.setErrorEnabled(false);
                tiFrom.setError(null);
            }

            if (TextUtils.isEmpty(etTo.getText().toString())) {
                tiTo.setErrorEnabled(true);
                tiTo.setError(getStrings(R.string.FormToAirportNoErrorText));
                hasErrors = true;
            } else {
                tiTo.setErrorEnabled(false);
                tiTo.setError(null);
            }

            if (etFlightNumber.getText().toString().isEmpty()) {
                tvFLightCodeError.setVisibility(View.VISIBLE);
                hasErrors = true;
            } else {
                tvFLightCodeError.setVisibility(View.GONE);
            }


            if (TextUtils.isEmpty(etTicketNumber.getText().toString())) {
                tiTicketNumber.setErrorEnabled(true);
                tiTicketNumber.setError(getStrings(R.string.FormTicketNumberErrorText));
                hasErrors = true;
            } else {
                tiTicketNumber.setErrorEnabled(false);
                tiTicketNumber.setError(null);
            }

            if (TextUtils.isEmpty(etFlightClass.getText().toString())) {
                tiFlightClass.setErrorEnabled(true);
                tiFlightClass.setError(getStrings(R.string.FormFlightClassErrorText));
                hasErrors = true;
            } else {
                tiFlightClass.setErrorEnabled(false);
                tiFlightClass.setError(null);
            }

            if (etTicketName.getText().length() < 2) {
                tiTicketName.setErrorEnabled(true);
                tiTicketName.setError(getStrings(R.string.FormNameErrorText));
                hasErrors = true;
            } else {
                tiTicketName.setErrorEnabled(false);
                tiTicketName.setError(null);
            }

            if (etTicketSurname.getText().length() < 2) {
                tiTicketSurname.setErrorEnabled(true);
                tiTicketSurname.setError(getStrings(R.string.FormSurnameErrorText));
                hasErrors = true;
            } else {
                tiTicketSurname.setErrorEnabled(false);
                tiTicketSurname.setError(null);
            }

            if (TextUtils.isEmpty(etCoupon.getText().toString())) {
                tiCouponNo.setErrorEnabled(true);
                tiCouponNo.setError(getStrings(R.string.FormCouponNoErrorText));
                hasErrors = true;
            } else {
                tiCouponNo.setErrorEnabled(false);
                tiCouponNo.setError(null);
            }

            if (TextUtils.isEmpty(etSeatNo.getText().toString())) {
                tiSeatNo.setErrorEnabled(true);
                // The generic FromErrorAnd text is formatted with the seat label as its argument.
                tiSeatNo.setError(getStrings(R.string.FromErrorAnd, new Object[]{getStrings(R.string.SeatNo)}));
                hasErrors = true;
            } else {
                // Counts digits against all other characters, in any order. For example, "12A" and
                // "A1" pass, while "123A" and "1AB" fail.
                int numberCount = 0;
                int textCount = 0;
                for(int i = 0 ; i < etSeatNo.getText().toString().length();i++) {
                    if(Character.isDigit(etSeatNo.getText().toString().charAt(i))) {
                        ++numberCount;
                    } else {
                        ++textCount;
                    }
                }

                // a seat is one or two digits plus exactly one letter
                if((numberCount == 1 && textCount == 1) || (numberCount == 2 && textCount == 1)) {
                    tiSeatNo.setErrorEnabled(false);
                    tiSeatNo.setError(null);
                } else {
                    tiSeatNo.setErrorEnabled(true);
                    tiSeatNo.setError(getStrings(R.string.FormSeatNoErrorText));
                    hasErrors = true;
                }
            }
        }

        // Returns true when no check failed, and always true for OTHER, which has no checks.
        return !hasErrors;
    }
    /**
     * Replaces the flight-code items with the program's detail list, skipping any entry coded
     * "TK". A null response or result leaves the spinner unchanged.
     */
    @k
    public void onResponse(GetFFProgramDetailResponse response) {
        ArrayList<THYKeyValue> thyKeyValues = new ArrayList<>();
        if (response != null && response.getResultInfo() != null) {
            for (THYKeyValue code : response.getResultInfo().getDetailsList()) {

                // Entries coded "TK" are removed, including the entry seeded in onViewCreated.
                if (TextUtils.equals("TK", code.getCode()) == false) {
                    thyKeyValues.add(code);
                }
            }

            cvsFlightCode.withCodes().setItems(thyKeyValues);
        }
    }

    /**
     * Any response, whatever its content, returns to the transactions page.
     */
    @k
    public void onResponse(GetMissingMileStarRetroResponse response) {
        goBackTo("FRMileTransactions");
    }

    /**
     * The THY result is handled the same way as the STAR_ALLIANCE result: it returns to the
     * transactions page.
     */
    @k
    public void onResponse(GetMissingMileRetroResponse response) {
        goBackTo("FRMileTransactions");
    }
}
