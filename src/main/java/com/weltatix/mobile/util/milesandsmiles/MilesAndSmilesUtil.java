/*
 * Static helpers for the loyalty-program screens, with no state of their own. A card or tier code
 * is first mapped to a MembershipTypeColor through getMembershipTypeByCardType, and the colour,
 * drawable and text helpers switch on that value. When the type or its inputs are missing, the
 * colour helpers return -1, the drawable helpers return null and the text helpers return an empty
 * string. Other methods build the barcode payload and the two mile-payment requests (reading the
 * logged-in member number from THYApp), copy card details and build the partner-program requests.
 */
package com.weltatix.mobile.util.milesandsmiles;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.requests.ConvertToPointsRequest;
import com.weltatix.mobile.network.requests.GetMilePaymentStep1Request;
import com.weltatix.mobile.network.requests.GetMilePaymentStep2Request;
import com.weltatix.mobile.network.requests.GetProgramNumberRequest;
import com.weltatix.mobile.network.requests.RegisterToPointsRequest;
import com.weltatix.mobile.network.requests.SaveProgramRequest;
import com.weltatix.mobile.network.requests.UpdateProgramRequest;
import com.weltatix.mobile.network.requests.model.THYClientBrowserDetail;
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo;
import com.weltatix.mobile.network.requests.model.THYPaymentInfo;
import com.weltatix.mobile.network.requests.model.THYStartPaymentDetail;
import com.weltatix.mobile.network.responses.model.THYContactInfo;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYPersonalInfo;
import com.weltatix.mobile.network.responses.model.THYQrCodeData;
import com.weltatix.mobile.network.responses.model.THYThreeDParam;
import com.weltatix.mobile.ui.miles.model.PageDataMiles;
import com.weltatix.mobile.ui.payment.util.enums.CardSaveStatus;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.enums.MembershipTypeColor;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MilesAndSmilesUtil {
    /**
     * Star-level value that, together with the EC card code, makes shouldShowGoldIcon return true.
     */
    private static final String GOLD_TIER_LEVEL_INDICATOR = "TKG";

    /**
     * The class only holds static helpers, so the private constructor keeps it from being
     * instantiated.
     */
    private MilesAndSmilesUtil() {
    }

    /**
     * Builds the barcode payload by plain concatenation in a fixed field order. Only the member
     * id, name and surname are space-padded on the right (to 15, 19 and 19 characters), so every
     * other field must already have the length the reader expects. A null from any unpadded getter
     * is appended as the text "null", because of Java string concatenation. The caret sits between
     * the paid-lounge expiry date and the airline version number.
     */
    public static String createTextForBarcode(THYQrCodeData code) {
        String text = code.getIdentifier()
                + code.getStarAllianceVersion()
                + code.getAirlineDesignator()
                + StringsUtil.padSpaceToRight(code.getFfid(), 15) // 15 space
                + StringsUtil.padSpaceToRight(code.getName(), 19) // 19 space
                + StringsUtil.padSpaceToRight(code.getSurname(), 19) // 19 space
                + code.getAllianceTierLevel()
                + code.getAllianceTierExpireDate()
                + code.getAirlineTierLevel()
                + code.getPaidLoungeIndicator()
                + code.getPaidLoungeExpireDate()
                + "^"
                + code.getAirlineVersionNumber();

        return text;
    }

    /**
     * Walks member info, then its miles block, then its card type. It returns null as soon as any
     * link in that chain is missing, so callers get either a card code or null and never an
     * exception from this chain.
     */
    public static String getCardCodeFromMemberInfo(THYMemberDetailInfo loginUserInfo) {
        String cardCode = null;
        if (loginUserInfo == null || loginUserInfo.getMyMiles() == null
                || loginUserInfo.getMyMiles().getCardType() == null) {
            return cardCode;
        }

        return loginUserInfo.getMyMiles().getCardType().getCode();
    }

    /**
     * The empty alternative in the group lets a match start anywhere, so this returns the first
     * run of six digits in the message. For "Code 1234567", that is "123456". It returns null when
     * no six digits in a row appear.
     */
    public static String getCodeFromSmsWithPattern(String message) {
        final String PATTERN = "(|^)\\d{6}";  // 6 digit
        Matcher torMatcher = Pattern.compile(PATTERN).matcher(message);
        if (torMatcher.find()) {
            return torMatcher.group();
        }
        return null;
    }

    /**
     * Parses the first run of digits in the text and returns -1 when there is none. For example,
     * "Seat 12A" gives 12 and "none" gives -1. A digit run too long for an int makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static int getNumberFromString(String string) {
        Matcher matcher = Pattern.compile("\\d+").matcher(string);
        if (matcher.find()) {
            return Integer.parseInt(matcher.group());
        } else {
            return -1;
        }
    }

    /**
     * Maps a card code to a card background colour. It returns -1 when the context or code is null
     * or the code does not map to a type. Any type other than CP, EC or EP falls to the default
     * branch and gets the classic colour, whatever position that branch has in the switch.
     */
    public static int getCardColorByMemberType(Context context, String cardCode) {
        if (cardCode == null || context == null) {
            return -1;
        }
        int color;

        MembershipTypeColor type = getMembershipTypeByCardType(cardCode);
        if(type == null) {
            return -1;
        }
        switch (type) {
            default:
                color = Utils.getColor(context, R.color.ms_classic_card_color);
                break;
            case CP:
                color = Utils.getColor(context, R.color.ms_classic_plus_card_color);
                break;
            case EC:
                color = Utils.getColor(context, R.color.ms_elite_card_color);
                break;
            case EP:
                color = Utils.getColor(context, R.color.digital_card_background);
                break;
        }

        return color;
    }

    /**
     * Same mapping as getCardColorByMemberType, but it picks tint colours. EP has its own tint
     * resource here, while the background method uses the shared digital-card colour for EP.
     */
    public static int getCardTintColorByMemberType(Context context, String cardCode) {
        if(context == null || cardCode == null){
            return -1;
        }

        MembershipTypeColor type = getMembershipTypeByCardType(cardCode);
        if(type == null) {
            return -1;
        }
        int color;
        switch (type) {
            default:
                color = Utils.getColor(context, R.color.ms_classic_card_tint_color);
                break;
            case CP:
                color = Utils.getColor(context, R.color.ms_classic_plus_card_tint_color);
                break;
            case EC:
                color = Utils.getColor(context, R.color.ms_elite_card_tint_color);
                break;
            case EP:
                color = Utils.getColor(context, R.color.ms_elite_plus_card_tint_color);
                break;
        }

        return color;
    }

    /**
     * Returns the profile background drawable for the member's type. It returns null on a null
     * context, a null code or an unmapped code, and the default branch covers every type except
     * CP, EC and EP.
     */
    public static Drawable getProfileByMemberType(Context context, String cardCode) {
        if (cardCode == null || context == null) {
            return null;
        }
        Drawable drawable;
        MembershipTypeColor type = getMembershipTypeByCardType(cardCode);
        if(type == null) {
            return null;
        }

        switch (type) {
            default:
                drawable = Utils.getDrawable(context, R.drawable.im_profile_back_classic);
                break;
            case CP:
                drawable = Utils.getDrawable(context, R.drawable.im_profile_back_classicplus);
                break;
            case EC:
                drawable = Utils.getDrawable(context, R.drawable.im_profile_back_elite);
                break;
            case EP:
                drawable = Utils.getDrawable(context, R.drawable.im_profile_back_eliteplus);
                break;
        }

        return drawable;
    }

    /**
     * Returns the card artwork for the member's type, with the same null handling and default as
     * the other drawable helpers.
     */
    public static Drawable getCardByMemberType(Context context, String cardCode) {
        if (cardCode == null || context == null) {
            return null;
        }

        Drawable drawable;

        MembershipTypeColor type = getMembershipTypeByCardType(cardCode);
        if(type == null){
            return null;
        }
        switch (type) {
            default:
                drawable = Utils.getDrawable(context, R.drawable.ms_classic_card);
                break;
            case CP:
                drawable = Utils.getDrawable(context, R.drawable.ms_classic_plus_card);
                break;
            case EC:
                drawable = Utils.getDrawable(context, R.drawable.ms_elite_card);
                break;
            case EP:
                drawable = Utils.getDrawable(context, R.drawable.ms_elite_plus_card);
                break;
        }

        return drawable;
    }

    /**
     * Returns the shadow drawable placed under the card, with the same null handling and default
     * as the other drawable helpers.
     */
    public static Drawable getCardShadowByMemberType(Context context, String cardCode) {
        if (cardCode == null || context == null) {
            return null;
        }

        Drawable drawable;

        MembershipTypeColor type = getMembershipTypeByCardType(cardCode);
        if(type == null){
            return null;
        }
        switch (type) {
            default:
                drawable = Utils.getDrawable(context, R.drawable.ms_card_classic_shadow);
                break;
            case CP:
                drawable = Utils.getDrawable(context, R.drawable.ms_card_classic_plus_shadow);
                break;
            case EC:
                drawable = Utils.getDrawable(context, R.drawable.ms_card_elite_shadow);
                break;
            case EP:
                drawable = Utils.getDrawable(context, R.drawable.ms_card_elite_plus_shadow);
                break;
        }

        return drawable;
    }

    /**
     * Returns the progress-bar drawable for the member's type, with the same null handling and
     * default as the other drawable helpers.
     */
    public static Drawable getProgressByMemberType(Context context, String cardCode) {
        if (cardCode == null || context == null) {
            return null;
        }

        Drawable drawable;

        MembershipTypeColor type = getMembershipTypeByCardType(cardCode);
        if(type == null){
            return null;
        }
        switch (type) {
            default:
                drawable = Utils.getDrawable(context, R.drawable.miles_classic_progress_bar);
                break;
            case CP:
                drawable = Utils.getDrawable(context, R.drawable.miles_classic_plus_progress_bar);
                break;
            case EC:
                drawable = Utils.getDrawable(context, R.drawable.miles_elite_progress_bar);
                break;
            case EP:
                drawable = Utils.getDrawable(context, R.drawable.miles_elite_plus_progress_bar);
                break;
        }

        return drawable;
    }

    /**
     * Single entry point from a code string to the enum for all the helpers above. A null or empty
     * code gives null without calling parse. Callers still check the parsed result for null before
     * switching on it.
     */
    public static MembershipTypeColor getMembershipTypeByCardType(String cardCode) {

        if(TextUtils.isEmpty(cardCode)) {
            return null;
        }

        return MembershipTypeColor.parse(cardCode);
    }


    /**
     * The argument must be non-null, because a Java switch on a null enum throws
     * NullPointerException. CP, EC and EP each fill the same format string with their own tier
     * name, and every other type gets an empty string.
     */
    public static String getFullProtectionTitleByMemberType(MembershipTypeColor memberType) {
        switch (memberType) {
            default:
                return "";
            case CP:
                return Strings.getString(R.string.MyMilesProtectionFullProgressTitleAnd,
                        Strings.getString(R.string.ClassicPlus));
            case EC:
                return Strings.getString(R.string.MyMilesProtectionFullProgressTitleAnd,
                        Strings.getString(R.string.Elite));
            case EP:
                return Strings.getString(R.string.MyMilesProtectionFullProgressTitleAnd,
                        Strings.getString(R.string.ElitePlus));
        }

    }

    /**
     * Uses the airline tier level from the barcode data as the code to parse, and then delegates
     * to the enum overload. Missing data, a missing tier level or an unmapped code all end in an
     * empty string.
     */
    public static String getMemberTierName(THYQrCodeData userData) {
        if (userData == null || userData.getAirlineTierLevel() == null) {
            return "";
        }

        MembershipTypeColor membershipTypeColor = MilesAndSmilesUtil.getMembershipTypeByCardType(userData.getAirlineTierLevel());
        return getMemberTierName(membershipTypeColor);
    }

    /**
     * Resolves the enum's name through Strings.getString and converts the result to a String. A
     * null type gives an empty string.
     */
    public static String getMemberTierName(MembershipTypeColor membershipTypeColor) {

        if(membershipTypeColor == null){
            return "";
        }

        return Strings.getString(membershipTypeColor.getName()).toString();
    }

    /**
     * Reads the student-validation flag from the bundle. A null bundle, or one without the key,
     * gives false. The result is a boxed Boolean, although it is never null on any path.
     */
    public static Boolean isStudentValidate(Bundle data) {
        if (data != null && data.containsKey("StudentValidateProfile")) {
            return data.getBoolean("StudentValidateProfile", false);
        }

        return false;
    }

    /**
     * The argument must be non-null, for the same reason as in getFullProtectionTitleByMemberType.
     * The mile count is formatted through Utils.getDotedString and placed into a format string
     * chosen by type. Types other than CP, EC and EP give an empty string.
     */
    public static String getProtectionTextByMemberType(MembershipTypeColor memberType, int protectStatuMiles) {
        switch (memberType) {
            default:
                return "";
            case CP:
                return Strings.getString(R.string.MyMilesProtectionClassicPlusAnd,
                        Utils.getDotedString(protectStatuMiles));
            case EC:
                return Strings.getString(R.string.MyMilesProtectionEliteAnd,
                        Utils.getDotedString(protectStatuMiles));
            case EP:
                return Strings.getString(R.string.MyMilesProtectionElitePlusAnd,
                        Utils.getDotedString(protectStatuMiles));
        }

    }

    /**
     * Shows the gold icon for every EP card, whatever the star level. An EC card shows it only
     * when the star indicator equals GOLD_TIER_LEVEL_INDICATOR. A null or empty card type, and all
     * other codes, give false. TextUtils.equals accepts nulls, so a null indicator just fails the
     * EC test.
     */
    public static boolean shouldShowGoldIcon(String tkMilesCardType, String starLevelIndicator) {

        if(TextUtils.isEmpty(tkMilesCardType)) {
            return false;
        }

        if(TextUtils.equals(tkMilesCardType, MembershipTypeColor.EC.getCode())
                && TextUtils.equals(starLevelIndicator, GOLD_TIER_LEVEL_INDICATOR)) {
            return true;
        } else if(TextUtils.equals(tkMilesCardType, MembershipTypeColor.EP.getCode())) {
            return true;
        }
        return false;
    }

    /**
     * Builds contact info only when the member has both a mobile phone and its country code, and
     * otherwise returns null. The email is copied as it is, so it may be null inside a non-null
     * result.
     */
    public static THYContactInfo getContactPhone(THYMemberDetailInfo memberDetailInfo) {
        THYContactInfo contactInfo = null;
        if (memberDetailInfo != null && memberDetailInfo.getPersonalInfo() != null) {
            THYPersonalInfo personalInfo = memberDetailInfo.getPersonalInfo();
            if (personalInfo.getMobilePhone() != null
                    && personalInfo.getMobilePhoneCountryCode() != null) {
                contactInfo = new THYContactInfo();
                contactInfo.setPhone(personalInfo.getMobilePhone());
                contactInfo.setEmail(personalInfo.getEmail());
                contactInfo.setPhoneCountryCode(personalInfo.getMobilePhoneCountryCode());
            }
        }

        return contactInfo;
    }

    /**
     * Assembles the first mile-payment request. The member number from the login info is set only
     * when both are present, so a logged-out state leaves the member id unset instead of failing.
     * The data argument must be non-null.
     */
    public static GetMilePaymentStep1Request getMilePaymentStep1Request(THYMemberDetailInfo memberDetailInfo,
                                                                        THYPaymentInfo paymentInfo, PageDataMiles data,
                                                                        THYClientBrowserDetail clientBrowserDetail) {
        GetMilePaymentStep1Request requestModel = new GetMilePaymentStep1Request();
        if (THYApp.getInstance().getLoginInfo() != null && THYApp.getInstance().getLoginInfo().getMsNumber() != null) {
            requestModel.setFfId(THYApp.getInstance().getLoginInfo().getMsNumber());
        }

        requestModel.setTargetFfId(data.getTargetFfId());
        requestModel.setMileTransaction(data.getMileTransaction());
        requestModel.setMileAmount(data.getMileAmount());
        requestModel.setPaymentInfo(paymentInfo);
        // The request's base-fare field takes the page data's original grand total.
        requestModel.setOriginalBaseFare(data.getOriginalGrandTotal());
        // Contact info may be null when the member has no complete mobile phone, as
        // getContactPhone shows.
        requestModel.setContactInfo(MilesAndSmilesUtil.getContactPhone(memberDetailInfo));
        requestModel.setClientBrowserDetail(clientBrowserDetail);
        requestModel.setPspTypeInfo(data.getPspTypeInfo());
        requestModel.setTaxId(data.getTaxId());
        requestModel.setMileOfferId(data.getMileOfferId());
        requestModel.setTransactionType(data.getTransactionType());

        return requestModel;
    }

    /**
     * Assembles the second mile-payment request from the same page data as step 1. On top of the
     * step-1 fields it adds the order id, payment tracking id, 3-D parameter list and
     * start-payment detail passed in by the caller. Unlike step 1, it sets no tax id.
     */
    public static GetMilePaymentStep2Request getMilePaymentStep2Request(THYMemberDetailInfo memberDetailInfo,
                                                                        THYPaymentInfo paymentInfo, PageDataMiles data,
                                                                        THYClientBrowserDetail clientBrowserDetail,
                                                                        String trackId, ArrayList<THYThreeDParam> params,
                                                                        THYStartPaymentDetail responseModel) {
        GetMilePaymentStep2Request requestModel = new GetMilePaymentStep2Request();
        if (THYApp.getInstance().getLoginInfo() != null && THYApp.getInstance().getLoginInfo().getMsNumber() != null) {
            requestModel.setFfId(THYApp.getInstance().getLoginInfo().getMsNumber());
        }

        requestModel.setTargetFfId(data.getTargetFfId());
        requestModel.setMileTransaction(data.getMileTransaction());
        requestModel.setMileAmount(data.getMileAmount());
        requestModel.setPaymentInfo(paymentInfo);
        requestModel.setOriginalBaseFare(data.getOriginalGrandTotal());
        requestModel.setContactInfo(MilesAndSmilesUtil.getContactPhone(memberDetailInfo));
        requestModel.setClientBrowserDetail(clientBrowserDetail);
        requestModel.setPspTypeInfo(data.getPspTypeInfo());
        requestModel.setOrderId(data.getOrderId());
        requestModel.setPaymentTrackId(trackId);
        requestModel.setPayParamList(params);
        requestModel.setStartPaymentDetail(responseModel);
        requestModel.setMileOfferId(data.getMileOfferId());
        requestModel.setTransactionType(data.getTransactionType());

        return requestModel;
    }

    /**
     * Makes a new card-info object instead of changing the one passed in. The card number, expiry,
     * name, bank and type fields are copied, the external payment code is fixed to 1 and the save
     * status is marked SAVED.
     */
    public static THYCreditCardInfo getCreditCardInfo(PageDataMiles data, THYCreditCardInfo cardInfo){
        THYCreditCardInfo creditCardInfo = new THYCreditCardInfo();
        creditCardInfo.setCardNo(cardInfo.getCardNo());
        creditCardInfo.setExpireDate(cardInfo.getExpireDate());

        // The email comes from the page's member detail first.
        if (data.getMemberDetail() != null && data.getMemberDetail().getPersonalInfo() != null) {
            creditCardInfo.setEmail(data.getMemberDetail().getPersonalInfo().getEmail());
        }

        // The fallback reads the logged-in user's personal info, so when the member detail gives
        // no email, login info and its personal info must both be non-null.
        if (creditCardInfo.getEmail() == null) {
            creditCardInfo.setEmail(THYApp.getInstance().getLoginInfo().getPersonalInfo().getEmail());
        }

        creditCardInfo.setExtPaymentCode(1);

        creditCardInfo.setName(cardInfo.getName());
        creditCardInfo.setSurname(cardInfo.getSurname());
        creditCardInfo.setBankIndex(cardInfo.getBankIndex());
        creditCardInfo.setAddress(cardInfo.getAddress());
        creditCardInfo.setBankName(cardInfo.getBankName());
        creditCardInfo.setCardType(cardInfo.getCardType());
        creditCardInfo.setCardSaveStatus(CardSaveStatus.SAVED.getSaveType());

        return creditCardInfo;
    }

    /**
     * Returns a new formatter on each call, so callers never share one DecimalFormat instance, a
     * class that is not thread-safe. The pattern groups by three with no fraction digits, and the
     * grouping separator is forced to a dot whatever the locale. For example, 1234567 formats as
     * "1.234.567". Fractions round half-even by default, so 1234.5 becomes "1.234".
     */
    public static DecimalFormat decimalFormatForMilCount() {
        DecimalFormat decimalFormat = new DecimalFormat("#,###", DecimalFormatSymbols.getInstance());
        DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
        return decimalFormat;
    }

    /**
     * Takes the member number first and the program code second, which is the opposite order from
     * getSaveProgramRequest, so check the argument order at call sites.
     */
    public static UpdateProgramRequest getUpdateProgramRequest(String number, String progCod){
        UpdateProgramRequest request = new UpdateProgramRequest();
        request.setPartnerMemberId(number);
        request.setProgramPartnerCode(progCod);
        return request;
    }

    /**
     * Takes the program code first and the partner member number second.
     */
    public static SaveProgramRequest getSaveProgramRequest(String progCod, String number){
        SaveProgramRequest createProgramRequest = new SaveProgramRequest();
        createProgramRequest.setProgramPartnerCode(progCod);
        createProgramRequest.setPartnerMemberId(number);
        return createProgramRequest;
    }

    /**
     * Pairs the miles value with the partner program code for registration. Both values are copied
     * as given, without checks.
     */
    public static RegisterToPointsRequest getRegisterToPointsRequest(String mileCod, String progCod){
        RegisterToPointsRequest registerToPointsRequest = new RegisterToPointsRequest();
        registerToPointsRequest.setTkMiles(mileCod);
        registerToPointsRequest.setProgramPartnerCode(progCod);
        return registerToPointsRequest;
    }

    /**
     * Needs only the partner program code.
     */
    public static GetProgramNumberRequest getProgramNumberRequest(String progCod){
        GetProgramNumberRequest getProgramNumberRequest = new GetProgramNumberRequest();
        getProgramNumberRequest.setProgramPartnerCode(progCod);
        return getProgramNumberRequest;
    }

    /**
     * Same two fields as the register request, but it builds a convert request. Both values are
     * copied as given, without checks.
     */
    public static ConvertToPointsRequest getConvertToPointsRequest(String mileCod, String progCod){
        ConvertToPointsRequest convertToPointsRequest = new ConvertToPointsRequest();
        convertToPointsRequest.setTkMiles(mileCod);
        convertToPointsRequest.setProgramPartnerCode(progCod);
        return convertToPointsRequest;
    }
}
