/*
 * Builds the purchase-level analytics map for a reservation in a single constructor pass. It
 * records membership tier, installments, transaction id, affiliation, revenue and tax, trip type,
 * main route, ticket and coupon counts, payment type and subtype, and passenger type quantities.
 * Along the way it keeps the grand total's currency code. When a traveler's RPH matches the
 * contact phone index, it also keeps a Contact with that traveler's birth date and gender. A null
 * reservation leaves the map empty.
 */
package com.weltatix.mobile.util.analytics.ecommerce;

import android.text.TextUtils;

import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPaymentItem;
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.analytics.common.Contact;

import java.util.HashMap;

public class ECommercePurchase extends BaseECommerce {

    private String currencyCode = "";
    /**
     * Null unless a traveler matched the contact index. If several travelers match, the last one
     * wins.
     */
    private Contact contact;

    public ECommercePurchase(THYReservationDetailInfo data, TripType tripType, boolean isPayFly, int installmentNo) {
        values = new HashMap<>();
        if (data == null)
            return;

        // Takes the tier from the app-wide login info. A missing login, miles or card type records
        // NONE_MEMBER.
        addToMap("cd_MembershipTypeTier", THYApp.getInstance().getLoginInfo());
        addToMap("cd_noOfInstallments", installmentNo);

        // The id is the PNR, a dash, then the reservation date with spaces removed. It is skipped
        // if either part is empty.
        if (!TextUtils.isEmpty(data.getPnr()) && !TextUtils.isEmpty(data.getReservationDate()))
            addToMap("id", data.getPnr() + '-' + DateUtil.getDateWithoutSpace(data.getReservationDate()));

        if (isPayFly) {
            addToMap("affiliation", "Online Ticket-PayFly");
            addToMap("cd_isReserved", "Yes");
        } else {
            addToMap("affiliation", "Online Ticket-Direct");
            addToMap("cd_isReserved", "No");
        }

        if (data.getFareSummary() != null) {
            if (data.getFareSummary().getGrandTotal() != null) {
                THYFare fare = data.getFareSummary().getGrandTotal();
                addToMap("revenue", fare.getAmount());
                currencyCode = fare.getCurrencyCode();
            }
            if (data.getFareSummary().getTax() != null && data.getFareSummary().getTax().getTaxTotal() != null) {
                addToMap("tax", data.getFareSummary().getTax().getTaxTotal().getAmount());
            }
            // Shipping is always "0". The cast selects the String overload, which skips null, so
            // promocode is never set.
            addToMap("shipping", "0");
            addToMap("promocode", (String) null);
        }

        if (tripType != null)
            addToMap("cd_TripType", tripType.getReadableName());

        // Counts flight segments across all journeys, for the coupon count below.
        int totalSegment = 0;
        if (data.getOriginDestinationOptionList() != null && !data.getOriginDestinationOptionList().isEmpty()) {
            addToMap("cd_pnrMainOriginDestination", getFromTo(data.getOriginDestinationOptionList()));
            for (THYOriginDestinationOption originDestination : data.getOriginDestinationOptionList()) {
                if (originDestination.getFlightSegments() != null)
                    totalSegment += originDestination.getFlightSegments().size();
            }
        }

        String contactRph = null;
        if (data.getContact() != null && data.getContact().getContactPhone() != null) {
            contactRph = data.getContact().getContactPhone().getContactIndex();
        }

        if (data.getAirTravelerList() != null && !data.getAirTravelerList().isEmpty()) {
            int passengerNumber = data.getAirTravelerList().size();
            int totalTicketNumber = 0;
            String ticketNumber = "";
            for (THYTravelerPassenger passenger : data.getAirTravelerList()) {
                // Each e-ticket number is appended and counted, so a passenger with two tickets
                // adds two.
                for (String tiketID : passenger.getETicketNumbers()) {
                    ticketNumber += tiketID + "|";
                    totalTicketNumber++;
                }

                // A match requires a non-empty contact index that equals the traveler's RPH.
                if (!TextUtils.isEmpty(contactRph) && TextUtils.equals(contactRph, passenger.getRph())) {
                    contact = new Contact();
                    contact.setBirthDate(passenger.getDateOfBirth());
                    contact.setGender(passenger.getGender());
                }
            }
            addToMap("cm_ticketCount", totalTicketNumber);
            addToMap("cd_ticketNo", removeLastSeparator(ticketNumber));
            // Coupons are passengers times segments: three passengers over four segments in total
            // give 12.
            addToMap("cm_couponCount", passengerNumber * totalSegment);
        }

        // Only the first payment item decides type and subtype. With no payment items, both
        // default to creditCard.
        THYPaymentItem paymentItem = null;
        if (data.getPaymentItems() != null && !data.getPaymentItems().isEmpty()) {
            paymentItem = data.getPaymentItems().get(0);
        }

        addPaymentType("cd_paymentType", paymentItem);
        addPaymentSubtype("cd_paymentSubType", paymentItem);

        addToMap("cd_paymentTypeCountry", "Turkey");

        if (data.getPassengerTypeQuantityList() != null && !data.getPassengerTypeQuantityList().isEmpty()) {
            final HashMap<String, Integer> quantity = new HashMap<>();
            // A repeated type code overwrites the earlier entry, keeping the last quantity.
            for (THYPassengerTypeReq qn : data.getPassengerTypeQuantityList()) {
                quantity.put(qn.getTypeCode().name(), qn.getQuantity());
            }
            addToMap("cd_fareType", quantity);
        }
    }

    /**
     * A non-empty card description wins. Otherwise the parsed payment type is mapped, and an
     * unknown or unparsed type falls back to creditCard.
     */
    private void addPaymentSubtype(String key, THYPaymentItem paymentItem) {
        if (paymentItem == null) {
            addToMap(key, "creditCard");
            return;
        }

        PaymentType paymentType = PaymentType.parse(paymentItem.getPaymentType());
        if (!TextUtils.isEmpty(paymentItem.getCardDescription())) {
            addToMap(key, paymentItem.getCardDescription());
        } else if (paymentType != null) {
            switch (paymentType) {
                case IDEALBANK:
                    addToMap(key, "Global Collect");
                    break;
                case SOFORT:
                    addToMap(key, "Global Collect");
                    break;
                case BKM:
                    addToMap(key, "bkmExpress");
                    break;
                case UNION:
                    addToMap(key, "isbank");
                    break;
                case PAYPAL:
                    // The empty string is skipped by addToMap, so for PayPal the subtype key stays
                    // unset.
                    addToMap(key, "");
                    break;
                default:
                    addToMap(key, "creditCard");
                    break;
            }
        } else {
            addToMap(key, "creditCard");
        }
    }

    /**
     * Maps the parsed type to a fixed label. A missing item or an unparsed type gives creditCard.
     */
    private void addPaymentType(String key, THYPaymentItem paymentItem) {
        if (paymentItem == null) {
            addToMap(key, "creditCard");
            return;
        }
        final PaymentType paymentType = PaymentType.parse(paymentItem.getPaymentType());

        if (paymentType == null) {
            addToMap(key, "creditCard");
        } else {
            switch (paymentType) {
                case IDEALBANK:
                    addToMap(key, "ideal");
                    break;
                case SOFORT:
                    addToMap(key, "sofort");
                    break;
                case BKM:
                    addToMap(key, "bkmExpress");
                    break;
                case UNION:
                    addToMap(key, "unionPay");
                    break;
                case PAYPAL:
                    addToMap(key, "paypal");
                    break;
                default:
                    addToMap(key, "creditCard");
                    break;
            }
        }
    }

    public Contact getContact() {
        return contact;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Returns the map itself rather than a copy, so changes made by the caller show up here.
     */
    public HashMap<String, Object> getValues() {
        return values;
    }
}
