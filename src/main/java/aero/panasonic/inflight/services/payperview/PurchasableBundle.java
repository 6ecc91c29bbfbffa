/*
 * Holds a media bundle's id, its prices and its payment status, and converts it to and from JSON.
 * The keys are media_uri, a price array of amount and currency objects, and payment_status.
 * payment_status holds the ordinal of PaymentStatus, so both directions depend on the enum's
 * declaration order. Parsing is lenient: missing keys leave fields unset, an out-of-range status
 * is ignored, and JSON errors are logged and the partly filled bundle is returned.
 */
package aero.panasonic.inflight.services.payperview;

import aero.panasonic.inflight.services.utils.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchasable media bundle with its prices and payment status.
 */
public class PurchasableBundle {
    /**
     * private static final String tag
     */
    private static final String TAG = "PurchasableBundle";

    /**
     * Represents price information.
     */
    public static class Price {

        public Price() {

        }

        /**
         * Amount is parsed before currency, so a non-numeric amount such as "abc" throws, is
         * logged, and leaves both fields null; null input gives an empty price.
         */
        public Price(JSONObject jsonAsset) {
            try {
                if (jsonAsset != null && jsonAsset.has("amount")) {
                    amount = new BigDecimal(jsonAsset.optString("amount"));
                }
                if (jsonAsset != null && jsonAsset.has("currency")) {
                    currency = jsonAsset.optString("currency");
                }
            } catch (Exception jsonException) {
                Log.exception(jsonException);
            }
        }

        /**
         * @return Amount Value
         */
        @Deprecated
        public String getAmount() {
            // Returns an empty string when there is no amount; BigDecimal keeps the scale, so
            // "12.50" stays "12.50".
            if (amount != null) {
                return amount.toString();
            } else {
                return "";
            }
        }

        /**
         * @return Amount
         */
        public BigDecimal getExactAmount() {
            return amount;
        }

        /**
         * @param amount purchasable bundle Amount
         */
        @Deprecated
        public void setAmount(String amount) {
            // BigDecimal(String) throws NumberFormatException for non-numeric text and
            // NullPointerException for null.
            this.amount = new BigDecimal(amount);
        }

        /**
         * @param amount purchasable bundle Amount
         */
        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        /**
         * @return currency
         */
        public String getCurrency() {
            return currency;
        }

        /**
         * @param currency the currency to set
         */
        public void setCurrency(String currency) {
            this.currency = currency;
        }

        /**
         * @return json object for price information
         */
        public final JSONObject toJson() {
            JSONObject price = new JSONObject();

            try {
                // Written as a string to keep the exact decimal; org.json's put with a null value
                // drops the key, so an absent amount or currency is omitted.
                price.put("amount", amount != null ? amount.toString() : null);
                price.put("currency", currency);
            } catch (JSONException e) {
                Log.exception(e);
            }
            return price;
        }

        @Override
        public String toString() {

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("amount: ");
            stringBuilder.append(amount);
            stringBuilder.append(", Currency: ");
            stringBuilder.append(currency);
            return stringBuilder.toString();
        }

        // Private data.

        private BigDecimal amount;
        private String currency;
    }

    /**
     * Null until the first addPrice call.
     */
    private List<Price> prices;
    private String bundleId;

    /**
     * Null when the status was never set or could not be parsed.
     */
    private PayPerViewV1.PaymentStatus paymentStatus;

    /**
     * @return the paymentStatus
     */
    public PayPerViewV1.PaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    /**
     * @param paymentStatus the paymentStatus to set
     */
    public void setPaymentStatus(PayPerViewV1.PaymentStatus paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * @return the prices, or an empty list if none were added
     */
    public List<Price> getPrice() {
        // With no prices, a new empty list is returned on each call, so adding to it does not
        // change the bundle.
        return prices != null ? prices : new ArrayList<Price>();
    }

    /**
     * @param price the price to add
     */
    public void addPrice(Price price) {
        if (prices == null) {
            prices = new ArrayList<Price>();
        }
        this.prices.add(price);
    }

    /**
     * @return the bundleId
     */
    public String getBundleId() {
        return bundleId;
    }

    /**
     * @param bundleId the bundleId to set
     */
    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    /**
     * @param jsonObject purchasable bundle in JSON format
     * @return the parsed purchasable bundle
     */
    public static PurchasableBundle fromJson(JSONObject jsonObject) {

        Log.v(TAG, "Purchasable Bundle from json: " + jsonObject);

        // A bundle is returned in every case; null input yields one with every field unset.
        PurchasableBundle bundle = new PurchasableBundle();

        try {

            if (jsonObject != null) {
                // id
                if (jsonObject.has("media_uri")) {
                    bundle.setBundleId(jsonObject.optString("media_uri"));
                }
                //price
                if (jsonObject.has("price")) {
                    JSONArray priceArray = jsonObject.optJSONArray("price");
                    // optJSONArray returns null when "price" is not an array, which ends the loop.
                    for (int count = 0; priceArray != null && count < priceArray.length(); count++) {
                        // A non-object element throws JSONException; prices added so far are kept,
                        // but the payment status is then not read.
                        JSONObject priceObject = priceArray.getJSONObject(count);
                        bundle.addPrice(new Price(priceObject));
                    }
                }
                // payment status
                if (jsonObject.has("payment_status")) {
                    // optInt gives 0 for a non-numeric value, which maps to PAYMENT_INITIATED; 4
                    // maps to PAYMENT_REQUIRED, while 9 fails the range check and leaves the
                    // status null.
                    int ordinal = jsonObject.optInt("payment_status");
                    if (ordinal >= 0 && ordinal < PayPerViewV1.PaymentStatus.values().length) {
                        bundle.setPaymentStatus(PayPerViewV1.PaymentStatus.values()[ordinal]);
                    }
                }

            }

            Log.v(TAG, "Purchasable Bundle from json: " + bundle);

        } catch (JSONException e) {
            Log.exception(e);
        }
        return bundle;

    }

    /**
     * @return purchasable bundle in JSON format
     */
    public final JSONObject toJson() {

        JSONObject jsonObject = new JSONObject();


        try {
            // A null bundleId drops the media_uri key.
            jsonObject.put("media_uri", bundleId);
            JSONArray priceArray = new JSONArray();
            for (Price price : getPrice()) {
                priceArray.put(price.toJson());
            }
            // Always written, as an empty array when there are no prices.
            jsonObject.put("price", priceArray);
            //Payment status
            if (paymentStatus != null) {
                // Written as the ordinal that fromJson reads back.
                jsonObject.put("payment_status", paymentStatus.ordinal());
            }
        } catch (JSONException e) {
            Log.exception(e);
        }

        Log.v(TAG, "Purchasable Bundle in json: " + jsonObject);

        return jsonObject;
    }

    @Override
    public String toString() {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[ ");
        stringBuilder.append("BundleId: ");
        stringBuilder.append(bundleId);
        stringBuilder.append("price: ");
        stringBuilder.append(prices);
        stringBuilder.append("Payment Status: ");
        stringBuilder.append(paymentStatus);
        stringBuilder.append(" ]");

        return stringBuilder.toString();
    }
}
