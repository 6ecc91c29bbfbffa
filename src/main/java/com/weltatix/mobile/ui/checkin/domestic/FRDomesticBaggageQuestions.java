/*
 * Shows the domestic check-in baggage questions, the forbidden cabin and hand-baggage item lists,
 * and a terms text with tappable links. When the view is created a search-passenger request goes
 * out, and its response stores check-in and carbon-offset info in the shared page data. The
 * continue button is enabled only while question 1 is answered Yes, question 2 is answered No and
 * the terms box is ticked; every check change re-evaluates this and expands or collapses the
 * matching warning. On continue, the flight view model from the arguments decides whether the next
 * step is a seat-selection page or the check-in summary, with a codeshare warning shown where
 * codeshare segments exist.
 */
package com.weltatix.mobile.ui.checkin.domestic;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;
import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.BaggageForbiddenItemAdapter;
import com.weltatix.mobile.application.BindableBaseFragment;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.databinding.FrDomesticBaggageQuestionsBinding;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.responses.GetSearchPassengerResponse;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.checkin.PageDataCheckIn;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInFlightViewModel;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.RecyclerViewUtil;
import com.weltatix.mobile.util.SpannableTextUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.checkin.CheckInUtil;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

public class FRDomesticBaggageQuestions extends BindableBaseFragment<FrDomesticBaggageQuestionsBinding> implements SpannableTextUtil.OnSpannableTextClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private PageDataCheckIn pageData;

    /**
     * The key under which newInstance stores the flight view model; readBundleData reads it back
     * when continue is tapped.
     */
    private static final String BUNDLE_TAG_VIEW_MODEL = "bundleTagViewModel";

    public static FRDomesticBaggageQuestions newInstance(CheckInFlightViewModel viewModel){
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_TAG_VIEW_MODEL, viewModel);

        FRDomesticBaggageQuestions frBaggageQuestions = new FRDomesticBaggageQuestions();
        frBaggageQuestions.setArguments(bundle);
        return frBaggageQuestions;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getStrings(R.string.StandaloneCheckIn));
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.BLACK_NORMAL_CANCEL);
        toolbarProperties.setActionType(ToolbarProperties.ActionType.CANCEL);
        toolbarProperties.setIconType(ToolbarProperties.IconType.BACK);
        toolbarProperties.setUseToolbarElevation(true);
        return toolbarProperties;
    }

    @Override
    public void onSpannableTextClickListener(String tag, int title) {
        // The span's tag is looked up in the app's web URL table; an unknown tag does nothing, and
        // a known one opens a web page titled with the given string resource.
        THYWebInfo webUrl = THYAppData.getInstance().getWebUrl(tag);

        if (webUrl == null) {
            return;
        }

        showWebFragment(getStrings(title), webUrl.getUrl(), true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The shared page data must be set before sendSearchPassengerRequest, which reads last
        // name, PNR and e-ticket info from it.
        pageData = (PageDataCheckIn) getPageData();
        sendSearchPassengerRequest();
        setForbiddenCabinItems();
        setForbiddenHandBaggageItems();
        // This fragment is passed as the span listener, so link taps come back through
        // onSpannableTextClickListener with a tag and title resource.
        getBinding().frDomesticBaggageQuestionsTvTerms.setText(
                SpannableTextUtil.getSpannableStringMultiple(this,
                        R.string.CheckInBaggageTermText,
                        R.string.CheckInLimitationsText,
                        R.string.CheckInRegularText,
                        R.string.CovidDeclarationText,
                        "BaggageLimitations",
                        "BaggageUserAgreement",
                        "CovidDeclarationUrl",
                        R.string.BaggageLimitations,
                        R.string.TermsAndConditionsTitle,
                        R.string.CovidDeclarationTitle),
                TextView.BufferType.SPANNABLE
        );
        getBinding().frDomesticBaggageQuestionsTvTerms.setClickable(true);
        // LinkMovementMethod is needed for the clickable spans in the terms text to receive taps.
        getBinding().frDomesticBaggageQuestionsTvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        // Called once here so the button starts in the right state; from then on onCheckedChanged
        // keeps it current.
        setContinueButtonState();
        setListeners();
    }

    private void setListeners() {
        getBinding().frDomesticBaggageQuestionsBtnContinue.setOnClickListener(this);
        getBinding().frDomesticBaggageQuestionsRbBaggageQ1Yes.setOnCheckedChangeListener(this);
        getBinding().frDomesticBaggageQuestionsRbBaggageQ1No.setOnCheckedChangeListener(this);
        getBinding().frDomesticBaggageQuestionsRbBaggageQ2Yes.setOnCheckedChangeListener(this);
        getBinding().frDomesticBaggageQuestionsRbBaggageQ2No.setOnCheckedChangeListener(this);
        getBinding().frDomesticBaggageQuestionsCbTerms.setOnCheckedChangeListener(this);
    }

    private void sendSearchPassengerRequest() {
        enqueue(CheckInUtil.Companion.getSearchPassengerRequest(pageData.getLastName(), pageData.getPnr(), pageData.getPassengerETicketInfoList()));
    }

    @Subscribe
    public void onResponse(GetSearchPassengerResponse getSearchPassengerResponse) {
        // A null response or one without check-in info leaves the page data unchanged.
        if (getSearchPassengerResponse != null && getSearchPassengerResponse.getCheckInInfo() != null) {
            pageData.setCheckInInfo(getSearchPassengerResponse.getCheckInInfo());
            pageData.setCarbonOffsetInfo(getSearchPassengerResponse.getCheckInInfo().getCarbonOffsetInfo());
        }
    }

    private CheckInFlightViewModel readBundleData(){
        // Returns null when no arguments were set; onClick turns that into an error toast.
        if(getArguments() == null){
            return null;
        }
        return (CheckInFlightViewModel) getArguments().getSerializable(BUNDLE_TAG_VIEW_MODEL);
    }

    private void setContinueButtonState() {
        // Example: Q1 Yes, Q2 No and terms ticked enables the button; Q1 Yes, Q2 Yes and terms
        // ticked leaves it disabled.
        boolean isButtonEnabled = getBinding().frDomesticBaggageQuestionsRbBaggageQ1Yes.isChecked()
                && getBinding().frDomesticBaggageQuestionsRbBaggageQ2No.isChecked()
                && getBinding().frDomesticBaggageQuestionsCbTerms.isChecked();
        getBinding().frDomesticBaggageQuestionsBtnContinue.setEnabled(isButtonEnabled);
    }

    private void setForbiddenCabinItems() {
        getBinding().frDomesticBaggageQuestionsRvForbiddenCabinItems.setLayoutManager(RecyclerViewUtil.getFlexLayoutManager(getContext()));
        getBinding().frDomesticBaggageQuestionsRvForbiddenCabinItems.setNestedScrollingEnabled(false);
        // Each list uses a flex layout manager and an adapter built from CheckInUtil's fixed item
        // list, with nested scrolling turned off.
        getBinding().frDomesticBaggageQuestionsRvForbiddenCabinItems.setAdapter(new BaggageForbiddenItemAdapter(CheckInUtil.Companion.getForbiddenItemsForCabin()));
    }

    private void setForbiddenHandBaggageItems() {
        getBinding().frDomesticBaggageQuestionsRvForbiddenHandBaggageItems.setLayoutManager(RecyclerViewUtil.getFlexLayoutManager(getContext()));
        getBinding().frDomesticBaggageQuestionsRvForbiddenHandBaggageItems.setNestedScrollingEnabled(false);
        getBinding().frDomesticBaggageQuestionsRvForbiddenHandBaggageItems.setAdapter(new BaggageForbiddenItemAdapter(CheckInUtil.Companion.getForbiddenItemsForHandBaggage()));
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_enter(v);
        try {
            if(v == getBinding().frDomesticBaggageQuestionsBtnContinue){
                CheckInFlightViewModel viewModel = readBundleData();
                if(viewModel == null){
                    DialogUtils.showToast(getContext(), getStrings(R.string.Error));
                    return;
                }

                // The search for a segment that needs the seat map starts at index 0; -1 means
                // none does, and the flow goes straight to the summary.
                int nextSeatSelectionPageIndex = CheckInUtil.Companion.getNextShowSeatMapIndex(
                        viewModel.getFlight().getSegments(),
                        0
                );

                CheckInUtil.Companion checkInUtil = CheckInUtil.Companion;
                boolean hasCodeShared = checkInUtil.hasAnyCodeShare(viewModel.getFlight().getSegments());

                if(nextSeatSelectionPageIndex == -1){
                    // With codeshare segments and no seat map, a warning that cannot be dismissed
                    // by cancelling is shown first, and the summary opens only after its positive
                    // button.
                    if(hasCodeShared){
                        DGWarning codeshareWarning = DialogUtils.getMessageDialog(requireContext(),
                                Strings.getString(R.string.CheckinCodeShareSeatWarning),
                                new DGBase.OnDialogListener() {
                                    @Override
                                    public void onPositiveClicked() {
                                        super.onPositiveClicked();
                                        showFragment(FRCheckInSummary.newInstanceForNotCheckedIn(viewModel));
                                    }
                                });
                        codeshareWarning.setCancelable(false);
                        codeshareWarning.show();
                    } else {
                        showFragment(FRCheckInSummary.newInstanceForNotCheckedIn(viewModel));
                    }
                    return;
                }

                // When the first seat-map segment is not the first segment and codeshare exists, a
                // warning is shown but navigation still goes on right away. The GA4
                // terms-completed event is sent only on this seat-selection path, not on the
                // summary path.
                if(hasCodeShared && nextSeatSelectionPageIndex != 0){
                    DGWarning codeshareWarning = DialogUtils.getMessageDialog(requireContext(), Strings.getString(R.string.CheckinCodeShareSeatWarning));
                    codeshareWarning.show();
                }
                GA4Util.sendCheckInTncCompletedEvent(getContext(), pageData,getLoginUserInfo());
                showFragment(FRDomesticSeatSelection.newInstance(viewModel, nextSeatSelectionPageIndex));
            }
        } finally {
            Callback.onClick_exit();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button state is refreshed on every check change, including the uncheck that a radio
        // group fires when another option is picked.
        setContinueButtonState();

        if(buttonView == getBinding().frDomesticBaggageQuestionsRbBaggageQ1No){
            // Each warning expands while its answer is checked and collapses when it is unchecked:
            // question 1 warns on No, question 2 warns on Yes.
            getBinding().frDomesticBaggageQuestionsElQ1Warning.setExpanded(isChecked);
        } else if(buttonView == getBinding().frDomesticBaggageQuestionsRbBaggageQ2Yes){
            getBinding().frDomesticBaggageQuestionsElQ2Warning.setExpanded(isChecked);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_domestic_baggage_questions;
    }
}
