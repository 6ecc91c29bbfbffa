/*
 * Pushes analytics data into the Google Tag Manager data layer from three entry points: a
 * screen-open event, campaign parameters read from a deep-link URI, and an enhanced-ecommerce
 * purchase. Each public method fetches the data layer from TagManager.getInstance(context) itself,
 * so no state is kept between calls and they can be called in any order. The purchase path builds
 * ECommercePurchase and ECommerceProduct from the reservation and takes birth date, demographics
 * and title from the purchase's contact. It nests these with the action field and product list
 * under an "ecommerce" map, pushed with the "transaction" event.
 */
package com.weltatix.mobile.util.analytics;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.util.analytics.common.Contact;
import com.weltatix.mobile.util.analytics.ecommerce.ECommerceProduct;
import com.weltatix.mobile.util.analytics.ecommerce.ECommercePurchase;
import com.weltatix.mobile.util.logger.L;

import java.util.HashMap;
import java.util.Map;

public class GTMUtil {
    /**
     * Opening Screen
     */
    public static void pushOpenScreenEvent(Context context, String keyword) {
        // A null or empty keyword ends the call before the data layer is touched, so no openScreen
        // event with a blank screen name is pushed.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        final TagManager tagManager = TagManager.getInstance(context);
        DataLayer dataLayer = tagManager.getDataLayer();

        dataLayer.pushEvent("openScreen",
                DataLayer.mapOf("screenName", keyword));

        L.i("GTM", keyword);
    }

    /**
     * Campaigns Implementation
     */
    public static void sendCampaignTracking(Context context, Uri data) {
        // All six keys are put on every call, with an empty string for any parameter the URI
        // lacks, so the pushed map always has the same shape; data must not be null. Example: a
        // link ending in ?utm_source=mail gives campaignSource "mail" and five empty values.
        HashMap<String, Object> campaignList = new HashMap<>();

        putCampaignTracking("utm_campaign", "campaignName", data,
                campaignList);

        putCampaignTracking("utm_source",
                "campaignSource", data,
                campaignList);

        putCampaignTracking("utm_medium",
                "campaignMedium",
                data, campaignList);

        putCampaignTracking("utm_term",
                "campaignTerm",
                data, campaignList);

        putCampaignTracking("utm_content",
                "campaignContent",
                data, campaignList);
        putCampaignTracking("gclid",
                "gclid",
                data, campaignList);

        TagManager tagManager = TagManager.getInstance(context);
        DataLayer dataLayer = tagManager.getDataLayer();
        dataLayer.push(campaignList);
    }

    private static void putCampaignTracking(String utmCampaignIdentifier, String utmCampaignKey,
                                            Uri deepLinkData, HashMap<String, Object> campaignList) {
        // Uri.getQueryParameter returns null for an absent parameter, which is stored as an empty
        // string; the lookup runs twice, once to test and once to store.
        if (deepLinkData.getQueryParameter(utmCampaignIdentifier) != null) {
            campaignList.put(utmCampaignKey, deepLinkData.getQueryParameter(utmCampaignIdentifier));
        } else {
            campaignList.put(utmCampaignKey, "");
        }
    }

    /**
     * Ecommerce Implementation
     */
    public static void sendECommerceEvent(Context context, THYReservationDetailInfo reservationDetailInfo,
                                          TripType tripType, boolean isPayFly, int installmentCount) {
        // A null context returns before any model is built, since TagManager.getInstance needs it;
        // reservationDetailInfo is passed unchecked to both model constructors.
        if (context == null) {
            return;
        }

        ECommercePurchase eCommercePurchase = new ECommercePurchase(reservationDetailInfo, tripType,
                isPayFly, installmentCount);
        ECommerceProduct eCommerceProduct = new ECommerceProduct(reservationDetailInfo, tripType);

        String currencyCode = eCommercePurchase.getCurrencyCode();

        // These default to empty strings, so cd_DoB, cd_Demographics and cd_Title are always
        // present even without a contact or a gender.
        String birthDate = "";
        String demograhic = "";
        String title = "";
        Contact contact = eCommercePurchase.getContact();
        if (contact != null) {
            // Birth date is taken whenever a contact exists, but demographics and title only when
            // a gender is set; Contact returns an empty string, not null, when no date was stored.
            birthDate = eCommercePurchase.getContact().getBirthDate();

            if (eCommercePurchase.getContact().getGender() != null) {
                birthDate = eCommercePurchase.getContact().getBirthDate();
                demograhic = eCommercePurchase.getContact().getDemograhic();

                L.e("GTM - BirthDate", birthDate);
                L.e("GTM - DemoGraphic", demograhic);

                if (eCommercePurchase.getContact().getGender() != null) {
                    title = eCommercePurchase.getContact().getGender().getTitle();
                    L.e("GTM - Title", title);
                }
            }
        }
        L.e("GTM - RBD", eCommerceProduct.getRbd());
        L.e("GTM - Currency Code", currencyCode);

        // DataLayer.mapOf takes alternating key and value arguments; "purchase" nests actionField
        // from the purchase values and products from the product results.
        final Map<String, Object> ecommerce = DataLayer.mapOf(
                "currencyCode", currencyCode,
                "cd_RBD", eCommerceProduct.getRbd(),
                "cd_DoB", birthDate,
                "cd_Demographics", demograhic,
                "cd_Title", title,

                "purchase", DataLayer.mapOf(
                        "actionField", eCommercePurchase.getValues(),
                        "products", eCommerceProduct.getResults())
        );
        TagManager tagManager = TagManager.getInstance(context);
        DataLayer dataLayer = tagManager.getDataLayer();
        // Value and noninteraction go out as the strings "0" and "true", not as a number and a
        // boolean, alongside the event name "transaction" and the ecommerce map built above.
        dataLayer.push(
                DataLayer.mapOf("Category",
                        "Enhanced Ecommerce",
                        "Action", "Checkout",
                        "Label", "Purchase Confirmation",
                        "Value", "0",
                        "noninteraction", "true",
                        "event", "transaction",
                        "ecommerce", ecommerce));
        L.e("GTM - Purchase", ecommerce);
    }
}
