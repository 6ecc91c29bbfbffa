package com.weltatix.mobile.ui.miles.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.network.responses.model.GetFareQuoteResponseData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The award payment page's purchase check: the miles asked for follow the payment chosen. */
@RunWith(RobolectricTestRunner.class)
public class FRPaymentDetailViewModelNewTest {

    @After
    public void end() throws Exception {
        AppHost.endProcess();
    }

    /**
     * With the taxes paid by money the check asks for the base fare's miles of the fares with tax, paid all in miles
     * for the whole total of the fares without tax; each keeps its own fares' transaction and the page's tax flag.
     */
    @Test
    public void purchaseCheckAsksForTheMilesOfThePaymentChosen() {
        GetFareQuoteResponseData quote = new Gson().fromJson("{\"totalNumberOfUser\": 1,"
                + "\"faresWithTax\": {\"getFaresResponse\": {\"transactionIdentifier\": \"WITHTAX\","
                + "\"grandTotalFare\": {\"currencyCode\": \"MILE\", \"amount\": 15500},"
                + "\"totalFare\": {\"currencyCode\": \"EUR\", \"amount\": 48.9}}},"
                + "\"faresWithoutTax\": {\"getFaresResponse\": {\"transactionIdentifier\": \"ALLMILES\","
                + "\"grandTotalFare\": {\"currencyCode\": \"MILE\", \"amount\": 19500},"
                + "\"totalFare\": {\"currencyCode\": \"MILE\", \"amount\": 19500}}}}", GetFareQuoteResponseData.class);
        PageDataMiles page = new PageDataMiles();
        FRPaymentDetailViewModelNew model = new FRPaymentDetailViewModelNew(page, quote, ModuleType.MILES);

        JsonObject money = new Gson().toJsonTree(model.checkCanPurchaseRequest(true)).getAsJsonObject();
        assertEquals(15500, money.get("amount").getAsDouble(), 0);
        assertEquals("WITHTAX", page.getToken());
        assertFalse(page.isTaxWithMiles());

        JsonObject miles = new Gson().toJsonTree(model.checkCanPurchaseRequest(false)).getAsJsonObject();
        assertEquals(19500, miles.get("amount").getAsDouble(), 0);
        assertEquals("ALLMILES", page.getToken());
        assertTrue(page.isTaxWithMiles());
    }
}
