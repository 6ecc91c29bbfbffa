/*
 * Turns a booking page's fare data into an ordered list of price-breakdown rows for display.
 * getPriceBreakDownItems is the single entry point: it appends a title, an optional ticket
 * section, an optional ancillary section, a total row, optional wallet rows and an optional
 * gift-card discount, with dividers between sections. Each section helper returns rows and raises
 * their indentation level, and nested detail rows hang under expandable rows as sub items. Once
 * every row is in the list, setItemsTextAppearance makes one pass to derive text style and leading
 * tabs from each row's final indentation level. The public isPaidWithFullMile, getTaxCurrency and
 * isTaxCurrencyEqualsMileCurrency helpers can also be called on their own.
 */
package com.weltatix.mobile.util;

import android.text.Spanned;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.responses.model.THYDetail;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYFareOther;
import com.weltatix.mobile.network.responses.model.THYPackageOffer;
import com.weltatix.mobile.network.responses.model.THYPassengerFare;
import com.weltatix.mobile.network.responses.model.THYPaymentWalletInfo;
import com.weltatix.mobile.network.responses.model.THYTax;
import com.weltatix.mobile.network.responses.model.TotalFare;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.common.util.model.PriceBreakDownViewModel;
import com.weltatix.mobile.ui.common.util.model.PriceItemInfoType;
import com.weltatix.mobile.ui.reissue.PageDataReissue;
import com.weltatix.mobile.ui.wallet.util.enums.WalletPaymentActionType;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.enums.CatalogType;
import com.weltatix.mobile.util.price.PriceBreakDownClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TaxUtil {

    /**
     * Only static helpers live here, so no instance is ever created.
     */
    private TaxUtil() {

    }

    /**
     * Builds the full price breakdown (ticket, ancillaries, total, wallet and gift card items)
     * for the given page data.
     */
    public static ArrayList<PriceBreakDownViewModel> getPriceBreakDownItems(final BasePage pageData,
                                                                            final PriceBreakDownClickListener listener,
                                                                            final boolean isShowTicketPrices,
                                                                            final boolean isMyTripsAncillaryHub) {

        // A null page yields an empty list rather than a list holding just the title.
        ArrayList<PriceBreakDownViewModel> items = new ArrayList<>();

        if (pageData == null) {
            return items;
        }

        PaymentType paymentType = pageData.getPaymentType();
        boolean awardType = pageData.isAward();
        Boolean isMultiCurrencyAward = pageData.getMultiCurrency();
        THYTax taxInfo = pageData.getTax();

        // The title row carries the click listener and is always first; everything else is
        // appended after it in display order.
        PriceBreakDownViewModel mainTitle = getMainTitleOfPriceBreakDown().setListener(listener);
        items.add(mainTitle);

        if (isShowTicketPrices) {
            items.add(PriceBreakDownViewModel.newInstanceForDivider());

            // The full-mile decision reads the page's own tax (taxInfo), while the rows below take
            // their tax from the cash-and-miles price info when isCM is set.
            boolean isPaidFullWithMile = isPaidWithFullMile(paymentType, awardType, isMultiCurrencyAward, taxInfo);
            // When isCM is true, all four ticket figures come from
            // getCashAndMilesInfo().getPriceInfo(); otherwise they are read straight from the
            // page, so both sources must be populated consistently.
            ArrayList<THYPassengerFare> passengerFares = pageData.isCM() ? pageData.getCashAndMilesInfo().getPriceInfo().getPassengerFares() : pageData.getPassengerFares();
            THYTax tax = pageData.isCM() ? pageData.getCashAndMilesInfo().getPriceInfo().getTax() : pageData.getTax();
            THYFare grandTotal = pageData.isCM() ? pageData.getCashAndMilesInfo().getPriceInfo().getGrandTotal() : pageData.getGrandTotal();
            THYFare grandMile = pageData.isCM() ? pageData.getCashAndMilesInfo().getPriceInfo().getGrandTotalMile() : pageData.getGrandMile();
            ArrayList<PriceBreakDownViewModel> ticketLargePricess = getPricesForTicket(grandTotal, grandMile, passengerFares, isPaidFullWithMile, tax);
            items.addAll(ticketLargePricess);
        }

        THYFare totalAncillaryFare = pageData.getAncillaryTotalFareWithoutMile();
        THYFare totalAncillaryFareWithMile = pageData.getAncillaryTotalFareWithMile();
        HashMap<String, TotalFare> allAncillaryFare = pageData.getAncillaryOfferFare();

        // Ancillaries
        THYFare seatPackageFare = pageData.getSeatPackageOfferFare();
        THYFare seatFare = pageData.getSeatFare();
        THYFare seatFareMil = pageData.getSeatFareMile();
        THYFare extraBaggageFare = pageData.getBaggageFare();
        THYFare extraBaggageFareMile = pageData.getBaggageFareMile();
        THYFare sportFare = pageData.getSpeqFare();
        THYFare sportFareMile = pageData.getSpeqFareMile();
        THYFare cipFare = pageData.getCipFare();
        THYFare cipFareMile = pageData.getCipFareMile();
        THYFare avihPetcFare = pageData.getPetcAvihFare();
        THYPackageOffer packageSelectedOffer = pageData.getSelectedPackageOffer();

        // If the page already supplies a non-empty ancillary offer map, the individual seat,
        // baggage, sport, lounge and pet fares gathered above are ignored.
        HashMap<String, TotalFare> totalPrices = getPricesForAncillaries(seatPackageFare, seatFare, seatFareMil,
                extraBaggageFare, extraBaggageFareMile, sportFare,
                sportFareMile, cipFare, cipFareMile, avihPetcFare, packageSelectedOffer, allAncillaryFare);
        ArrayList<PriceBreakDownViewModel> totalPricesForAncillaries = getTotalPricesForAncillaries(totalPrices, totalAncillaryFare, totalAncillaryFareWithMile, listener);

        // getTotalPricesForAncillaries returns null when both ancillary totals are missing, so
        // this check skips the divider and the whole ancillary section in that case.
        if (!CollectionUtil.isNullOrEmpty(totalPricesForAncillaries)) {
            items.add(PriceBreakDownViewModel.newInstanceForDivider());
            items.addAll(totalPricesForAncillaries);
        }

        // This divider is unconditional, so a total section always follows, even when no total row
        // ends up being added below.
        items.add(PriceBreakDownViewModel.newInstanceForDivider());

        // With ticket prices shown, the total row uses the page's overall total fare; without
        // them, only the cash ancillary total is shown.
        THYFare ancillaryTotalFare = isShowTicketPrices ? pageData.getTotalFare() : pageData.getAncillaryTotalFareWithoutMile();

        // The branches are checked in order, and the first match decides the total row. For
        // example, on an award booking paid in cash with grandMile 20000 and ancillary miles 3000,
        // the mile column shows 23000 in grandMile's currency.
        if (awardType && !pageData.isTaxWithMiles() && !isMyTripsAncillaryHub) {
            if (pageData.getAncillaryTotalFareWithMile() != null) {
                THYFare totalWitMile = new THYFare(pageData.getGrandMile().getCurrencyCode(),
                        pageData.getGrandMile().getCurrencySign(),
                        pageData.getGrandMile().getAmount() + pageData.getAncillaryTotalFareWithMile().getAmount());
                items.add(new PriceBreakDownViewModel(Strings.getString(R.string.TotalPrice), ancillaryTotalFare, totalWitMile));
            } else {
                items.add(new PriceBreakDownViewModel(Strings.getString(R.string.TotalPrice), ancillaryTotalFare, pageData.getGrandMile()));
            }

        } else if (pageData.getAncillaryTotalFareWithMile() != null) {
            items.add(new PriceBreakDownViewModel(Strings.getString(R.string.TotalPrice), ancillaryTotalFare, pageData.getAncillaryTotalFareWithMile()));
        } else if (pageData.isCM() && !isMyTripsAncillaryHub) {
            items.add(new PriceBreakDownViewModel(Strings.getString(R.string.TotalPrice), pageData.getCmPriceFare(), pageData.getCmMileFare()));
        } else if (pageData.getGrandMile() != null) {
            if (pageData.getCmMileFare() != null && pageData.getCmMileFare().getAmount() != pageData.getGrandMile().getAmount()) {
                items.add(new PriceBreakDownViewModel(Strings.getString(R.string.TotalPrice), ancillaryTotalFare, pageData.getGrandMile()));
            }
        } else {
            items.add(new PriceBreakDownViewModel(Strings.getString(R.string.TotalPrice), ancillaryTotalFare));
        }

        // Wallet rows appear only when wallet info exists and the chosen action type is WALLET or
        // WALLET_CARD.
        if (pageData.getWalletInfo() != null &&
                (pageData.getWalletSelectedActionType() == WalletPaymentActionType.WALLET ||
                        pageData.getWalletSelectedActionType() == WalletPaymentActionType.WALLET_CARD)) {

            ArrayList<PriceBreakDownViewModel> walletPriceBreakdown = getPricesForWallet(pageData.getWalletInfo());

            if (!CollectionUtil.isNullOrEmpty(walletPriceBreakdown)) {
                items.addAll(walletPriceBreakdown);
            }
        }

        // A gift-card page takes precedence. Otherwise, a reissue page whose other fare has
        // currency code "GC" shows that amount as a discount in the total fare's currency code and
        // sign.
        if (pageData.isGC() && pageData.getGiftCardInfo() != null && pageData.getGiftCardInfo().getPrice() != null) {
            THYFare totalDiscount = pageData.getGiftCardInfo().getPrice();
            items.add(new PriceBreakDownViewModel(Strings.getString(R.string.GiftCardDiscount), totalDiscount));
        } else if (pageData instanceof PageDataReissue) {
            PageDataReissue pageDataReissue = (PageDataReissue) pageData;
            if (pageDataReissue.getThyReservationDetailInfo() != null) {
                THYFareOther fare = pageDataReissue.getThyReservationDetailInfo().getFareOther();
                if (fare != null && "GC".equals(fare.getCurrencyCode())) {
                    items.add(new PriceBreakDownViewModel(Strings.getString(R.string.GiftCardDiscount), new THYFare(pageData.getTotalFare().getCurrencyCode(), pageData.getTotalFare().getCurrencySign(), fare.getAmount())));
                }
            }
        }

        // This must run exactly once and after all rows are added: each call raises indentation
        // again and prepends more tabs, so a second pass would double the indent.
        setItemsTextAppearance(items);

        return items;
    }

    /**
     * Method that sets text appearance, indentation tab space of each item accordingly
     */
    private static void setItemsTextAppearance(List<PriceBreakDownViewModel> items) {
        // Top-level rows start with no extra indentation, so their level is whatever the section
        // helpers already set.
        setItemsTextAppearance(items, 0);
    }

    /**
     * overloaded method to make recursive calls on sub items
     */
    private static void setItemsTextAppearance(List<PriceBreakDownViewModel> items, int initialIndentation) {
        // Sub items are shifted by their parent's final level plus one. For example, a tax detail
        // under the level-1 taxes row is raised by 2, so it gets TextXSmall_WhiteTransparent and
        // two leading tabs.
        for (PriceBreakDownViewModel item : items) {
            item.increaseIndentationLevelBy(initialIndentation);
            item.setTextStyle(getTextStyleByIndentationLevel(item.getIndentationLevel()));
            appendTabToIndent(item);

            // Recursion only follows rows that have sub items, so leaf rows end the descent.
            if (!CollectionUtil.isNullOrEmpty(item.getSubItems())) {
                setItemsTextAppearance(item.getSubItems(), item.getIndentationLevel() + 1);
            }
        }
    }

    /**
     * This method appends a tab to the beginning of text according to indentation level
     */
    private static void appendTabToIndent(PriceBreakDownViewModel item) {

        // One tab is prepended per indentation level. For example, level 2 turns "Fuel" into
        // "\t\tFuel"; level 0 leaves the text unchanged.
        StringBuilder textBuilder = new StringBuilder();

        for (int i = 0; i < item.getIndentationLevel(); i++) {
            textBuilder.append("\t");
        }

        textBuilder.append(item.getText());

        item.setText(textBuilder.toString());
    }

    /**
     * Method that handles the wallet info for price breakdown
     *
     * @param walletInfo stores data about wallet for the current reservation
     */
    private static ArrayList<PriceBreakDownViewModel> getPricesForWallet(THYPaymentWalletInfo walletInfo) {
        // Rows are added in a fixed order: balance, then TkPara money, then card cost. The card
        // row is built last because it depends on whether either of the other two exists.
        ArrayList<PriceBreakDownViewModel> walletPriceBreakdown = new ArrayList<>();

        PriceBreakDownViewModel itemBalance = getPriceItemForChargeableBalance(walletInfo.getChargeableBalance());
        PriceBreakDownViewModel itemTkMoneyAndNonRefCredit = getPriceItemForChargeableTkMoneyAndNonRefCredit(walletInfo.getChargeableTkMoney(), walletInfo.getNonRefCredit());
        PriceBreakDownViewModel itemCreditCard = getPriceItemForCreditCardCost(walletInfo.getCreditCardCost(), itemBalance, itemTkMoneyAndNonRefCredit);

        if (itemBalance != null) walletPriceBreakdown.add(itemBalance);
        if (itemTkMoneyAndNonRefCredit != null) walletPriceBreakdown.add(itemTkMoneyAndNonRefCredit);
        if (itemCreditCard != null && (itemBalance != null || itemTkMoneyAndNonRefCredit != null)) {
            walletPriceBreakdown.add(itemCreditCard);
        }

        // All wallet rows are raised one level so they sit under the total row.
        addLevelIndentationForDetails(walletPriceBreakdown);

        return walletPriceBreakdown;
    }

    private static PriceBreakDownViewModel getPriceItemForChargeableBalance(THYFare chargeableBalance) {
        // A zero or missing balance produces no row, so the caller just skips it.
        if (chargeableBalance == null || chargeableBalance.getAmount() == 0) {
            return null;
        }

        return new PriceBreakDownViewModel(Strings.getString(R.string.PaymentWalletWalletBalance), chargeableBalance);
    }

    private static PriceBreakDownViewModel getPriceItemForChargeableTkMoneyAndNonRefCredit(THYFare chargeableTkMoney, THYFare nonRefCredit) {
        // The row is dropped only when both sources are missing or zero. If either has an amount,
        // one combined row is built.
        if ((chargeableTkMoney == null || chargeableTkMoney.getAmount() == 0) &&
                (nonRefCredit == null || nonRefCredit.getAmount() == 0)) {
            return null;
        }

        ArrayList<THYFare> chargeableTkMoneyFares = new ArrayList<>();

        // Only positive amounts are summed. For example, TkMoney 50 and non-refundable credit 20
        // give one row of 70, while a credit of 0 contributes nothing.
        if (chargeableTkMoney != null && chargeableTkMoney.getAmount() > 0) {
            chargeableTkMoneyFares.add(chargeableTkMoney);
        }

        if (nonRefCredit != null && nonRefCredit.getAmount() > 0) {
            chargeableTkMoneyFares.add(nonRefCredit);
        }

        return new PriceBreakDownViewModel(Strings.getString(R.string.PaymentWalletTkPara), PriceUtil.sumPrices(chargeableTkMoneyFares));
    }

    /**
     * The card cost is shown only as a companion to a wallet-funded part. A non-zero card cost
     * with no balance row and no TkPara row returns null.
     */
    private static PriceBreakDownViewModel getPriceItemForCreditCardCost(THYFare creditCardCost, PriceBreakDownViewModel itemBalance, PriceBreakDownViewModel itemTkMoneyAndNonRefCredit) {
        if (creditCardCost == null || creditCardCost.getAmount() == 0) {
            return null;
        } else {
            if (itemBalance == null && itemTkMoneyAndNonRefCredit == null) {
                return null;
            } else {
                return new PriceBreakDownViewModel(Strings.getString(R.string.PaymentWalletAmountPaidOnCard), creditCardCost);
            }
        }
    }

    private static HashMap<String, TotalFare> getPricesForAncillaries(THYFare seatPackageFare, THYFare seatFare, THYFare seatFareMil, THYFare extraBaggageFare,
                                                                     THYFare extraBaggageFareMil, THYFare sportFare, THYFare setSportFareMil, THYFare cipFare,
                                                                     THYFare cipFareMil, THYFare avihPetcFare, THYPackageOffer packageSelectedOffer, HashMap<String, TotalFare> allAncillaryFare) {
        // A supplied map is returned as is, so its keys drive which ancillary rows are later
        // matched.
        if (!CollectionUtil.isNullOrEmpty(allAncillaryFare)) {
            return allAncillaryFare;
        }

        // Keys are catalog-type strings. Seat package, pet and package entries have no mile
        // component, so their mile fare is always null.
        HashMap<String, TotalFare> nonTaxPrice = new HashMap<>();
        nonTaxPrice.put(CatalogType.SEAT.getCatalogType(), new TotalFare(seatFare, seatFareMil));
        nonTaxPrice.put(CatalogType.SEAT_MIX_PACKAGE.getCatalogType(), new TotalFare(seatPackageFare, null));
        nonTaxPrice.put(CatalogType.SPEQ.getCatalogType(), new TotalFare(sportFare, setSportFareMil));
        nonTaxPrice.put(CatalogType.XBAG.getCatalogType(), new TotalFare(extraBaggageFare, extraBaggageFareMil));
        nonTaxPrice.put(CatalogType.LNG.getCatalogType(), new TotalFare(cipFare, cipFareMil));
        nonTaxPrice.put(CatalogType.PETC_AVIH.getCatalogType(), new TotalFare(avihPetcFare, null));
        nonTaxPrice.put(CatalogType.PACKAGE.getCatalogType(), new TotalFare(packageSelectedOffer != null ? packageSelectedOffer.getPackageOfferFare() : null, null));

        return nonTaxPrice;
    }

    private static ArrayList<PriceBreakDownViewModel> getTotalPricesForAncillaries(HashMap<String, TotalFare> prices,
                                                                                   THYFare totalAncillaryFare,
                                                                                   THYFare totalAncillaryFareWithMile,
                                                                                   PriceBreakDownClickListener listener) {
        // This null return, rather than an empty list, is what the caller tests to leave out the
        // ancillary section entirely.
        if (totalAncillaryFare == null && totalAncillaryFareWithMile == null) return null;

        ArrayList<PriceBreakDownViewModel> totalAncillaryFares = new ArrayList<>();

        if (prices != null) {
            // HashMap iteration order is unspecified, so the order of ancillary detail rows is not
            // tied to the order in which they were put into the map.
            for (Map.Entry<String, TotalFare> entry : prices.entrySet()) {

                // Entries with no matching catalog type, or with neither a cash nor a mile fare,
                // give null and are left out.
                if (getPricesWithTaxesForAncillaries(entry) != null) {
                    totalAncillaryFares.add(getPricesWithTaxesForAncillaries(entry));
                }
            }
        }

        addLevelIndentationForDetails(totalAncillaryFares);
        // The header row is inserted after indentation, so it stays at level 0 while detail rows
        // are at level 1. It is added even when no detail row survived.
        totalAncillaryFares.add(0, getTitleForAncillaries(totalAncillaryFare, totalAncillaryFareWithMile, listener));

        return totalAncillaryFares;
    }

    private static PriceBreakDownViewModel getPricesWithTaxesForAncillaries(Map.Entry<String, TotalFare> entry) {
        PriceBreakDownViewModel item = null;

        // Keys are matched with contains, and the branches are tried in order, so the first
        // catalog string found in the key decides which labels are used.
        if (entry.getKey().contains(CatalogType.SEAT.getCatalogType())) {
            item = getPricesWithTaxesForAncillaryDetail(entry.getValue(),
                    Strings.getString(R.string.SeatTotalTax),
                    Strings.getString(R.string.SeatTotalFeePrice),
                    Strings.getString(R.string.SeatTotalTaxPrice));

        } else if (entry.getKey().contains(CatalogType.SEAT_MIX_PACKAGE.getCatalogType())) {
            item = getPricesWithTaxesForAncillaryDetail(entry.getValue(),
                    Strings.getString(R.string.SeatPackageFee),
                    Strings.getString(R.string.SeatTotalFeePrice),
                    Strings.getString(R.string.SeatTotalTaxPrice));

        } else if (entry.getKey().contains(CatalogType.XBAG.getCatalogType())) {
            item = getPricesWithTaxesForAncillaryDetail(entry.getValue(),
                    Strings.getString(R.string.ExtraBaggageTax),
                    Strings.getString(R.string.ExtraBaggageFeePrice),
                    Strings.getString(R.string.ExtraBaggageTaxPrice));

        } else if (entry.getKey().contains(CatalogType.LNG.getCatalogType())) {
            item = getPricesWithTaxesForAncillaryDetail(entry.getValue(),
                    Strings.getString(R.string.CIPLoungeFee),
                    Strings.getString(R.string.CIPLoungeFeePrice),
                    Strings.getString(R.string.CIPLoungeTaxPrice));

        } else if (entry.getKey().contains(CatalogType.SPEQ.getCatalogType())) {
            item = getPricesWithTaxesForAncillaryDetail(entry.getValue(),
                    Strings.getString(R.string.SportEquipmentTax),
                    Strings.getString(R.string.SportEquipmentFeePrice),
                    Strings.getString(R.string.SportEquipmentTaxPrice));

        } else if (entry.getKey().contains(CatalogType.PETC_AVIH.getCatalogType())) {
            item = getPricesWithTaxesForAncillaryDetail(entry.getValue(),
                    Strings.getString(R.string.PetcAvihTax),
                    Strings.getString(R.string.PetcAvihFeePrice),
                    Strings.getString(R.string.PetcAvihTaxPrice));

        } else if (entry.getKey().contains(CatalogType.PACKAGE.getCatalogType())) {
            item = getPricesWithTaxesForAncillaryDetail(entry.getValue(),
                    Strings.getString(R.string.PackageOfferPrice),
                    Strings.getString(R.string.PackageOfferFeePrice),
                    Strings.getString(R.string.PackageOfferTaxPrice));
        }

        return item;
    }

    private static PriceBreakDownViewModel getPricesWithTaxesForAncillaryDetail(TotalFare entryValue,
                                                                                String tittle,
                                                                                String nonTaxTittle,
                                                                                String taxTitle) {

        // The headline row needs at least a cash or a mile base fare. Without one, the whole
        // ancillary entry is dropped.
        PriceBreakDownViewModel itemPriceAndTitle = getPriceAndTitleItemForAdditionalServices(entryValue.getBaseFare(), entryValue.getBaseFareMile(), tittle);

        if (itemPriceAndTitle == null) {
            return null;
        }

        // The entry becomes expandable only when there is both a non-tax part and a tax part. If
        // either side is fully missing, the headline row is returned flat.
        if ((entryValue.getNonTaxBaseFare() == null && entryValue.getNonTaxBaseFareMile() == null) ||
                (entryValue.getTaxFare() == null && entryValue.getTaxFareMile() == null)) {
            return itemPriceAndTitle;
        }

        // The expandable row is rebuilt from the headline's text and getPrice() value, then given
        // exactly two sub rows. Neither can be null, because the check above guaranteed each pair
        // has a fare.
        PriceBreakDownViewModel item = PriceBreakDownViewModel.newInstanceForExpandable(itemPriceAndTitle.getText(), itemPriceAndTitle.getPrice());

        ArrayList<PriceBreakDownViewModel> itemsList = new ArrayList<>();
        itemsList.add(getPriceAndTitleItemForAdditionalServices(entryValue.getNonTaxBaseFare(), entryValue.getNonTaxBaseFareMile(), nonTaxTittle));
        itemsList.add(getPriceAndTitleItemForAdditionalServices(entryValue.getTaxFare(), entryValue.getTaxFareMile(), taxTitle));
        item.setSubItems(itemsList);
        return item;

    }

    private static PriceBreakDownViewModel getTitleForAncillaries(THYFare totalAncillaryFare, THYFare totalAncillaryFareWithMile,
                                                                  PriceBreakDownClickListener listener) {
        // The ancillary header carries the ANCILLARY info type and the listener, so it can react
        // to taps like the main title.
        return new PriceBreakDownViewModel(Strings.getString(R.string.AncillaryPrice), totalAncillaryFare,
                totalAncillaryFareWithMile, PriceItemInfoType.ANCILLARY).setListener(listener);
    }

    private static PriceBreakDownViewModel getPriceAndTitleItemForAdditionalServices(THYFare fare, THYFare fareMile, String tittle) {
        // The constructor is chosen by which fares are present: cash only, mile only, or both side
        // by side.
        if (fare == null && fareMile == null) {
            return null;
        } else {
            PriceBreakDownViewModel item;

            if (fareMile == null) {
                item = new PriceBreakDownViewModel(tittle, fare);
            } else if (fare == null) {
                item = new PriceBreakDownViewModel(tittle, fareMile);
            } else {
                item = new PriceBreakDownViewModel(tittle, fare, fareMile);
            }

            return item;
        }
    }

    private static PriceBreakDownViewModel getMainTitleOfPriceBreakDown() {
        return PriceBreakDownViewModel.newInstanceForTitle(Strings.getString(R.string.PriceDetails));
    }

    private static PriceBreakDownViewModel getTitleForTicketPrice(THYFare totalFare, THYFare totalMileFare) {
        return new PriceBreakDownViewModel(Strings.getString(R.string.TicketPrice), totalFare, totalMileFare);
    }

    private static PriceBreakDownViewModel getTitleForTicketPrice(THYFare priceTotalFare, THYFare mileTotalFare, boolean isTaxAndFees) {
        return new PriceBreakDownViewModel(Strings.getString(R.string.TicketPrice), priceTotalFare, mileTotalFare, isTaxAndFees);
    }

    private static ArrayList<PriceBreakDownViewModel> getPricesForTicket(THYFare totalFare, THYFare totalMileFare,
                                                                         ArrayList<THYPassengerFare> passengerFares, boolean isPaidWithMile, THYTax taxes) {

        // Amounts of all tax details with code "TAX-6X" are summed, and a detail with no fare
        // counts as 0. With no tax or no details, the sum is 0.
        double extraSeatTaxAmount = taxes != null && taxes.getDetails() != null ? taxes.getDetails().stream().
                filter(x -> x.getTaxCode().equals("TAX-6X")).
                mapToDouble((x) -> x.getFare() != null ? x.getFare().getAmount() : 0).sum() : 0;

        // Runs every time the ticket section is built, so GA4Util holds the value from the most
        // recent breakdown.
        GA4Util.setExtraSeatPrice(extraSeatTaxAmount);

        ArrayList<PriceBreakDownViewModel> ticketPrices = new ArrayList<>();

        // Passenger rows come first and tax rows second; both are raised to level 1 before the
        // ticket title is inserted at index 0 and left at level 0.
        ArrayList<PriceBreakDownViewModel> pricesForPassengerFare = getTaxItemsForPassengerFares(passengerFares);
        ticketPrices.addAll(pricesForPassengerFare);
        ArrayList<PriceBreakDownViewModel> taxItems = getTaxItems(taxes, isPaidWithMile);
        ticketPrices.addAll(taxItems);
        addLevelIndentationForDetails(ticketPrices);

        ticketPrices.add(0, getTitleForTicketPrice(totalFare, totalMileFare, true));
        return ticketPrices;

    }

    private static void addLevelIndentationForDetails(ArrayList<PriceBreakDownViewModel> items) {
        for (PriceBreakDownViewModel item : items) {
            item.increaseIndentationLevelBy(1);
        }
    }

    private static ArrayList<PriceBreakDownViewModel> getTaxItems(THYTax taxInfo, boolean isPaidFullWithMile) {
        ArrayList<PriceBreakDownViewModel> taxItems = new ArrayList<>();
        // With no tax total, no tax rows are produced, even if details or a service fee exist.
        if (taxInfo == null || taxInfo.getTaxTotal() == null) {
            return taxItems;
        }
        int priceTittleTextRes = R.string.TaxesAndFeesAnd;
        THYFare taxAndFeesTotal = null;
        // TaxesAndFees is used when the booking is paid fully with miles, and TaxesAndFeesAnd
        // otherwise. The setText calls below then set the visible text to TaxesAndFees in both
        // branches.
        if (isPaidFullWithMile) {
            priceTittleTextRes = R.string.TaxesAndFees;
        }
        // The service fee is folded into the total only when the currency codes match ignoring
        // case. For example, tax 120 USD plus service fee 15 usd gives 135 with the tax total's
        // currency and sign. Otherwise the plain tax total is used.
        if (taxInfo.getServiceFeeTax() != null
                && taxInfo.getTaxTotal().getCurrencyCode() != null
                && taxInfo.getTaxTotal().getCurrencyCode().equalsIgnoreCase(taxInfo.getServiceFeeTax().getCurrencyCode())) {

            taxAndFeesTotal = new THYFare(taxInfo.getTaxTotal().getCurrencyCode(), taxInfo.getTaxTotal().getCurrencySign(),
                    PriceUtil.sumDoublePrices(taxInfo.getTaxTotal().getAmount(), taxInfo.getServiceFeeTax().getAmount()));
        }
        // Cash-paid taxes get an expandable row whose sub items list each tax, the discount and
        // the service fee. A full-mile payment gets a flat row with no breakdown and the
        // paid-with-mile flag set.
        if (!isPaidFullWithMile) {
            PriceBreakDownViewModel taxItem = PriceBreakDownViewModel.newInstanceForExpandable(Strings.getString(priceTittleTextRes), taxAndFeesTotal == null ? taxInfo.getTaxTotal() : taxAndFeesTotal);
            taxItem.setAwardMilepaidWithMile(false);
            taxItem.setTaxAndFees(true);
            taxItem.setText(Strings.getString(R.string.TaxesAndFees));
            taxItems.add(taxItem);
            ArrayList<PriceBreakDownViewModel> taxDetailItems = getTaxDetailItems(taxInfo.getDetails(), taxInfo.getServiceFeeTax(), taxInfo.getDiscount());
            taxItem.setSubItems(taxDetailItems);
        } else {
            PriceBreakDownViewModel taxItem = new PriceBreakDownViewModel(Strings.getString(priceTittleTextRes), taxAndFeesTotal == null ? taxInfo.getTaxTotal() : taxAndFeesTotal);
            taxItem.setAwardMilepaidWithMile(true);
            taxItem.setTaxAndFees(true);
            taxItem.setText(Strings.getString(R.string.TaxesAndFees));
            taxItems.add(taxItem);
        }

        return taxItems;
    }

    private static ArrayList<PriceBreakDownViewModel> getTaxDetailItems(ArrayList<THYDetail> taxDetail, THYFare serviceFeeTax, THYFare discountTotal) {
        ArrayList<PriceBreakDownViewModel> taxBreakDownDetails = new ArrayList<>();

        if (!CollectionUtil.isNullOrEmpty(taxDetail)) {
            for (THYDetail detail : taxDetail) {
                // Each tax code is used directly as a string lookup key. An unknown code gives
                // null, and the row is then labelled "-".
                Spanned description = Strings.getString(detail.getTaxCode());
                String taxDescription = description != null ? description.toString() : "-";
                taxBreakDownDetails.add(new PriceBreakDownViewModel(taxDescription, detail.getFare()));
            }
        }
        // The discount row is added whenever a discount object exists, even with a zero amount,
        // unlike the service fee row, which requires a non-zero amount.
        if (discountTotal != null) {
            taxBreakDownDetails.add(new PriceBreakDownViewModel(Strings.getString(R.string.Discount), discountTotal));
        }
        if (serviceFeeTax != null && serviceFeeTax.getAmount() != 0) {
            taxBreakDownDetails.add(new PriceBreakDownViewModel(Strings.getString(R.string.DU), serviceFeeTax));
        }
        return taxBreakDownDetails;
    }

    private static ArrayList<PriceBreakDownViewModel> getTaxItemsForPassengerFares(ArrayList<THYPassengerFare> passengerFares) {
        ArrayList<PriceBreakDownViewModel> items = new ArrayList<>();

        if (CollectionUtil.isNullOrEmpty(passengerFares)) {
            return items;
        }

        for (THYPassengerFare passengerFare : passengerFares) {
            // Passenger types with a count of 0 or no type code are skipped so they leave no empty
            // row.
            if (passengerFare.getPassengerCount() == 0
                    || passengerFare.getPassengerTypeCode() == null) {
                continue;
            }

            // Without a mile base fare the row shows cash only. Otherwise it shows cash and miles
            // with the extra flag set to true, the same flag the ticket title uses.
            PriceBreakDownViewModel itemForPassengerFare = passengerFare.getBaseFareMile() == null
                    ? new PriceBreakDownViewModel(getPassengerFareTaxText(passengerFare),
                    passengerFare.getBaseFare())
                    : new PriceBreakDownViewModel(getPassengerFareTaxText(passengerFare),
                    passengerFare.getBaseFare(), passengerFare.getBaseFareMile(), true);

            items.add(itemForPassengerFare);
        }

        return items;
    }

    private static String getPassengerFareTaxText(THYPassengerFare passengerFare) {
        // Produces the passenger type label followed by the count. For example, a count of 2
        // appends " (X2)".
        return Strings.getString(passengerFare.getPassengerTypeCode().getStringRes()) + " (X" + passengerFare.getPassengerCount() + ")";
    }

    public static boolean isPaidWithFullMile(PaymentType paymentType, boolean awardType,
                                             Boolean isMultiCurrencyAward, THYTax taxInfo) {

        String taxCurrentCode = getTaxCurrency(taxInfo);
        // The first rule wins. An AWARD_WITH_MIL payment whose tax currency is "MILE" or "pts" is
        // full-mile. Otherwise, an award with a known multi-currency flag is full-mile only when
        // that flag is false. Everything else, including a null flag, is not full-mile.
        if (PaymentType.AWARD_WITH_MIL == paymentType && isTaxCurrencyEqualsMileCurrency(taxCurrentCode)) {
            return true;
        } else if (awardType && isMultiCurrencyAward != null) {
            return !isMultiCurrencyAward;
        } else {
            return false;
        }
    }

    public static String getTaxCurrency(THYTax taxInfo) {
        String taxCurrentCode = null;
        // Returns null when there is no tax or no tax total, which isTaxCurrencyEqualsMileCurrency
        // treats as not a mile currency.
        if (taxInfo != null && taxInfo.getTaxTotal() != null) {
            taxCurrentCode = taxInfo.getTaxTotal().getCurrencyCode();
        }
        return taxCurrentCode;
    }

    public static boolean isTaxCurrencyEqualsMileCurrency(String taxCurrentCode) {
        boolean isTaxCurrencyMileCurrency = false;
        // Empty or null codes stay false without being compared; only the literal codes "MILE" and
        // "pts" count as mile currencies.
        if (StringsUtil.isNotEmpty(taxCurrentCode)) {
            isTaxCurrencyMileCurrency = StringsUtil.equals(taxCurrentCode, "MILE")
                    || StringsUtil.equals(taxCurrentCode, "pts");
        }
        return isTaxCurrencyMileCurrency;
    }

    /**
     * Method that returns text style according to indentation level
     *
     * @param indentationLevel key for item
     * @return text style according to the given key
     */
    private static int getTextStyleByIndentationLevel(int indentationLevel) {
        int textStyle;

        // Level 0 rows such as section headers get the bold style, level 1 detail rows the small
        // style, and any deeper level falls to the extra-small translucent style.
        switch (indentationLevel) {
            case 0:
                textStyle = R.style.TextNormal_ExtraBold;
                break;
            case 1:
                textStyle = R.style.TextSmall;
                break;
            default:
                textStyle = R.style.TextXSmall_WhiteTransparent;
                break;
        }

        return textStyle;
    }

}
