/*
 * Shows a list of mile transactions for the member's card type, and turns network results into
 * follow-up screens or alerts. When the view is created, the page data is cast to
 * CalculatorPageData and kept in pageData. The list is filled with items from
 * MileTransactionsHelper only when the card type and its code are present, and item clicks go to a
 * MileTransactionClickListener built with this fragment. Each response handler checks its result,
 * then either opens the next screen through showFragment under this screen's fixed tag or shows a
 * localized alert. The static showFragmentOn and getPageDataFrom give outside code access to
 * showFragment and pageData.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.responses.GetBenefitProgramListResponse;
import com.weltatix.mobile.network.responses.GetExpireMileLimitResponse;
import com.weltatix.mobile.network.responses.GetExpiredMilesResponse;
import com.weltatix.mobile.ui.miles.util.model.MileTransactionsRecyclerItem;
import com.weltatix.mobile.ui.miles.util.model.enums.TransactionDirectionType;

import d.g.a.k;
import shared.app.core.adapter.miles.MileTransactionsAdapter;
import shared.app.core.base.BaseFragment;
import shared.app.core.ui.miles.MileTransactionClickListener;
import shared.app.core.ui.miles.CalculatorPageData;
import shared.app.core.ui.recycler.decoration.ItemDividerDecoration;
import shared.app.core.util.AlertUtils;
import shared.app.core.util.MileTransactionsHelper;
import shared.app.core.util.toolbar.ToolbarProperties;

import java.util.List;

public class FRMileTransactions extends BaseFragment {
    //region fields
    @Bind(R.id.frMileTransactions_rv)
    public RecyclerView rv;

    /**
     * Page data this screen was opened with.
     */
    public CalculatorPageData pageData;
    //endregion

    //region constructors
    public static FRMileTransactions newInstance() {
        FRMileTransactions ret = new FRMileTransactions();

        // An empty bundle is attached; nothing in this class reads values from the arguments.
        final Bundle bundle = new Bundle();
        ret.setArguments(bundle);
        return ret;
    }
    //endregion

    //region listeners & responders
    @Override
    public int getLayoutId() {
        return R.layout.fr_miles_mile_transactions;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        // Keeps the base toolbar setup and replaces only the title with the localized text.
        final ToolbarProperties ret = super.getToolbarProperties();
        ret.setTitle(getLocalizedString(R.string.MileTransactions));
        return ret;
    }

    @Override
    public String getScreenName() {
        return "Miles_Smiles_My_Miles_Transactions";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page data object of another type makes this cast throw, while null stays null and
        // skips the list setup below.
        pageData = (CalculatorPageData) getPageData();

        // initialize the list
        List<MileTransactionsRecyclerItem> transactions = null;
        // Every link of the chain is checked, including the card type code, even though the helper
        // receives only the card type; if any link is null, transactions stays null.
        if (pageData != null && pageData.getMemberProfile() != null && pageData.getMemberProfile().getMyMiles() != null &&
            pageData.getMemberProfile().getMyMiles().getCardType() != null && pageData.getMemberProfile().getMyMiles().getCardType().getCode() != null) {
            transactions = MileTransactionsHelper.getTransactionItems(pageData.getMemberProfile().getMyMiles().getCardType());
        }

        // With null or empty items, no layout manager, divider or adapter is set, so the list
        // shows nothing.
        if (transactions != null && !transactions.isEmpty()) {
            MileTransactionsAdapter transactionsAdapter = new MileTransactionsAdapter(transactions, new MileTransactionClickListener(this));
            // The list is vertical and not reversed, so items appear top to bottom in list order.
            rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            ItemDividerDecoration divider = new ItemDividerDecoration(getContext());
            divider.setDividerDrawable(b.g.b.a_2.c(getActivity(), R.drawable.line_recyclerview_divider));
            rv.addItemDecoration(divider);
            // The adapter is attached last, after the layout manager and divider are in place.
            rv.setAdapter(transactionsAdapter);
        }
    }

    /**
     * Opens the given fragment on behalf of the given screen.
     */
    public static void showFragmentOn(FRMileTransactions obj, BaseFragment frToGo) {
        obj.showFragment(frToGo);
    }

    public final void showFragment(BaseFragment frToGo) {
        // Every screen opened from here uses the same tag string.
        showFragmentWithTag(frToGo, "FRMileTransactions");
    }

    /**
     * @return the page data of the given screen
     */
    public static CalculatorPageData getPageDataFrom(FRMileTransactions obj) {
        // Returns null until onViewCreated has stored the page data.
        return obj.pageData;
    }
    //endregion

    //region Responders
    /* Network Responses */
    @k
    public void onError(ErrorModel errorModel) {
        // Only errors from the benefit program list call raise an alert; errors from every other
        // service method are ignored here.
        if (errorModel.getServiceMethod() == ServiceMethod.GET_BENEFIT_PROGRAM_LIST.getMethodId()) {
            AlertUtils.showAlert(getContext(), getLocalizedString(R.string.Warning));
        }
    }

    @k
    public void onResponse(GetBenefitProgramListResponse res) {
        // The reward programs screen opens only for a non-empty list; a null response, null
        // result, null list or empty list all show the generic warning.
        if (res != null && res.getResultInfo() != null && res.getResultInfo().getBenefitProgramList() != null && !res.getResultInfo().getBenefitProgramList().isEmpty()) {
            showFragment(FRRewardPrograms.newInstance(res.getResultInfo().getBenefitProgramList()));
        } else {
            AlertUtils.showAlert(getContext(), getLocalizedString(R.string.Warning));
        }
    }

    @k
    public void onResponse(GetExpiredMilesResponse res) {
        // A null response or result does nothing at all, unlike the other two handlers, which
        // alert in that case.
        if (res != null && res.getResultInfo() != null) {
            if (!res.getResultInfo().getRetrieveExpiredMilesList().isEmpty()) {
                // open the screen for the selected transaction direction
                if (pageData.getTransactionDirectionType() == TransactionDirectionType.SAVE_MILES) {
                    // SAVE_MILES opens the save screen with the list and the minimum protect
                    // count, GIFT_CARD opens the elite card screen with the list only, and any
                    // other direction opens nothing.
                    showFragment(FRSaveMile.newInstance(res.getResultInfo().getRetrieveExpiredMilesList(), res.getResultInfo().getMinProtectMileCount()));
                } else if (pageData.getTransactionDirectionType() == TransactionDirectionType.GIFT_CARD) {
                    showFragment(FREliteCard.newInstanceWithMileInfo(res.getResultInfo().getRetrieveExpiredMilesList()));
                }
            } else {
                // user has no requested miles on account, indicate that
                AlertUtils.showAlert(getContext(), getLocalizedString(R.string.NoAvailableMiles));
            }
        }
    }

    @k
    public void onResponse(GetExpireMileLimitResponse res) {
        // A limit of 0 counts as a failure: maxMileLimit 0 shows the activate warning, while 5000
        // opens FRMileActivate with 5000.
        if (res != null && res.getResultInfo() != null && res.getResultInfo().getMaxMileLimit() != 0) {
            showFragment(FRMileActivate.newInstance(res.getResultInfo().getMaxMileLimit()));
        } else {
            // default error message
            AlertUtils.showAlert(getContext(), getLocalizedString(R.string.MMMileActivateWarningMessage));
        }
    }
    //endregion
}
