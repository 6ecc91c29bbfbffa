/*
 * Drives the wallet view models directly on hand-built PageDataWallet objects. The wallet helper
 * makes a page whose predefined top-up amounts are TRY fares and whose maximum is set both in the
 * payment options and on the page. The tests check four things: the top-up limit, how a typed
 * amount is taken and cleared, the "other amount" list entry, and which payment items are kept.
 * They also check that filtered and plain transaction requests keep separate page numbers and
 * filter state.
 */
package com.weltatix.mobile.ui.wallet;

import com.weltatix.mobile.network.requests.GetWalletTransactionsRequest;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.network.responses.model.THYWalletPaymentOptions;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.wallet.util.viewmodel.FRAccountActivitiesViewModel;
import com.weltatix.mobile.ui.wallet.util.viewmodel.FRMyWalletViewModel;
import com.weltatix.mobile.util.wallet.WalletFilterSelectionEvent;

import com.weltatix.mobile.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The wallet's rules: top-up amounts and limit, the cards it pays with, activity paging and filter. */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    /**
     * Each test ends the app process so the next test's THYApp can set up its process-wide
     * singletons again.
     */
    @After
    public void end() throws Exception {
        AppHost.endProcess();
    }

    /**
     * The maximum may be null, which the top-up check below treats as no limit.
     */
    private static FRMyWalletViewModel wallet(THYFare maximum, double... amounts) {
        PageDataWallet page = new PageDataWallet();
        ArrayList<THYFare> list = new ArrayList<>();
        for (double a : amounts) {
            list.add(new THYFare("TRY", "TL", a));
        }
        page.setWalletPaymentOptions(new THYWalletPaymentOptions(maximum, null, list));
        page.setMaximumWalletTopUp(maximum);
        return new FRMyWalletViewModel(page, FlowStarterModule.MENU);
    }

    @Test
    public void topUpAboveTheMaximumIsRefusedUpToItAccepted() {
        // The limit is inclusive: 20000.0 passes, and 20000.01 is refused.
        FRMyWalletViewModel vm = wallet(new THYFare("TRY", "TL", 20000), 500);
        vm.setOtherValueParams(20000.0);
        assertTrue(vm.checkMaxTopUp());
        vm.setOtherValueParams(20000.01);
        assertFalse(vm.checkMaxTopUp());

        // With no maximum set, even 1e9 is accepted.
        FRMyWalletViewModel unlimited = wallet(null, 500);
        unlimited.setOtherValueParams(1e9);
        assertTrue(unlimited.checkMaxTopUp());
    }

    @Test
    public void otherAmountTakesTheWalletCurrencyAndZeroClearsIt() {
        // A typed 750 becomes the selected fare, with the currency code taken from the wallet's
        // amount list.
        FRMyWalletViewModel vm = wallet(null, 500, 1000);
        vm.setOtherValueParams(750.0);
        THYFare fare = vm.getPageData().getSelectedWalletBalanceFare();
        assertEquals("TRY", fare.getCurrencyCode());
        assertEquals(750.0, fare.getAmount(), 0);
        // the first predefined amount is copied, not changed
        assertEquals(500.0, vm.getPageData().getWalletPaymentOptions().getPredefinedAmountList().get(0).getAmount(), 0);
        // Zero clears the selection instead of selecting a zero fare.
        vm.setOtherValueParams(0.0);
        assertNull(vm.getPageData().getSelectedWalletBalanceFare());
    }

    @Test
    public void otherAmountEntryIsAddedOnce() {
        FRMyWalletViewModel vm = wallet(null, 500, 1000);
        ArrayList<THYFare> list = vm.getPageData().getWalletPaymentOptions().getPredefinedAmountList();
        // Called twice on the same list, it still appends only one "other" entry, with a null
        // currency and amount 0, so 500, 1000 and that entry make 3.
        vm.getBalanceListWithOtherValue(list);
        vm.getBalanceListWithOtherValue(list);
        assertEquals(3, list.size());
        assertNull(list.get(2).getCurrencyCode());
        assertEquals(0.0, list.get(2).getAmount(), 0);
    }

    @Test
    public void walletPaysOnlyWithCardsAndMiles() {
        ArrayList<THYPreferencesPaymentInfoItem> items = new ArrayList<>();
        // Of the codes 1, 9, 12 and 22, the wallet keeps 1 and 12.
        for (String code : new String[] {"1", "9", "12", "22"}) {
            THYPreferencesPaymentInfoItem item = new THYPreferencesPaymentInfoItem();
            item.setCode(code);
            items.add(item);
        }
        List<THYPreferencesPaymentInfoItem> kept = wallet(null, 500).filterPaymentItems(items);
        // filterPaymentItems removes items from the list it is given and returns that same list.
        assertSame(items, kept);
        assertEquals(2, kept.size());
        assertEquals("1", kept.get(0).getCode());
        assertEquals("12", kept.get(1).getCode());
    }

    @Test
    public void filteredAndPlainActivityPagesCountApart() {
        FRAccountActivitiesViewModel vm = new FRAccountActivitiesViewModel(new PageDataWallet(), "W1");
        // The plain page number (2) and the filter page number (0) are held apart.
        vm.setPageNumber(2);
        vm.setFilterPageNumber(0);
        ArrayList<String> kinds = new ArrayList<>(List.of("PAYMENT", "REFUND"));
        // A filter selection marks the model as filtered and builds its request from the filter
        // page number, kinds and dates.
        GetWalletTransactionsRequest filtered = vm.getFilteredWalletTransactionsRequest(
                new WalletFilterSelectionEvent(kinds, "01-11-2026", "15-12-2026"));
        assertTrue(vm.getFromFilter());
        assertEquals(0, filtered.getPageNumber());
        assertEquals(kinds, filtered.getFilterList());
        assertEquals("01-11-2026", filtered.getStartDate());

        // A plain request clears the filtered flag, uses page 2, and sends an empty filter list
        // and empty dates.
        GetWalletTransactionsRequest plain = vm.getWalletTransactionsRequest();
        assertFalse(vm.getFromFilter());
        assertEquals(2, plain.getPageNumber());
        assertTrue(plain.getFilterList().isEmpty());
        assertEquals("", plain.getEndDate());
    }
}
