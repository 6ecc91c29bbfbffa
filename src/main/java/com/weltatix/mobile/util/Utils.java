/*
 * Static helpers for an Android app's screens: view animation and measuring, keyboard control,
 * span-based text styling, number and duration formatting, form-input validation, and factories
 * that fill in network request objects. The static methods keep no state of their own. Many
 * request factories read app-wide values from the THYApp singleton, such as the home airport,
 * login surname, header language and locale, and getClientSdkRequest stores a private key there,
 * so that state must exist before they run. The varargs setColoredPart and the regex styling
 * overloads all route through setSpan, which adds new color and typeface spans to one
 * SpannableStringBuilder. The delayed scroll helpers post work to a view's message queue, so their
 * effect comes after the caller returns.
 */
package com.weltatix.mobile.util;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.network.requests.CalculateFlightMilesForBrandsRequest;
import com.weltatix.mobile.network.requests.ClientSdkRequest;
import com.weltatix.mobile.network.requests.DataVersionControlRequest;
import com.weltatix.mobile.network.requests.ForceUpdateRequest;
import com.weltatix.mobile.network.requests.GetAvailabilityDeepLinkRequest;
import com.weltatix.mobile.network.requests.GetAvailabilityRequest;
import com.weltatix.mobile.network.requests.GetCountryPhoneRequest;
import com.weltatix.mobile.network.requests.GetFlightDetailRequest;
import com.weltatix.mobile.network.requests.GetFlightStatusByFlightNumberRequest;
import com.weltatix.mobile.network.requests.GetHomeRequest;
import com.weltatix.mobile.network.requests.GetLabelsRequest;
import com.weltatix.mobile.network.requests.GetLocationRequest;
import com.weltatix.mobile.network.requests.GetMCFlightLimitRequest;
import com.weltatix.mobile.network.requests.GetMemberFlightRequest;
import com.weltatix.mobile.network.requests.GetMemberInfoRequest;
import com.weltatix.mobile.network.requests.GetMemberStoryOffersRequest;
import com.weltatix.mobile.network.requests.GetNotificationListRequest;
import com.weltatix.mobile.network.requests.GetPassengerTypeRequest;
import com.weltatix.mobile.network.requests.GetPromotionCityGuideWithPromotionRequest;
import com.weltatix.mobile.network.requests.GetPromotionRequest;
import com.weltatix.mobile.network.requests.GetValidatePassengerRequest;
import com.weltatix.mobile.network.requests.GetWebUrlRequest;
import com.weltatix.mobile.network.requests.InitRequest;
import com.weltatix.mobile.network.requests.PlayIntegrityTokenRequest;
import com.weltatix.mobile.network.requests.PromotionDeepLinkRequest;
import com.weltatix.mobile.network.requests.UpdatePassengerInformationRequest;
import com.weltatix.mobile.network.requests.VersionControlRequest;
import com.weltatix.mobile.network.requests.model.GetAvailabilityInfoByOndRequest;
import com.weltatix.mobile.network.requests.model.PriceCalendarOriginDestinationInformationReq;
import com.weltatix.mobile.network.requests.model.PriceCalendarPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYContactPhonePassenger;
import com.weltatix.mobile.network.requests.model.THYDepartureDateTimeReq;
import com.weltatix.mobile.network.requests.model.THYGetByNumberRequestFlightListItem;
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYCountryPhone;
import com.weltatix.mobile.network.responses.model.THYFlightStatus;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.network.responses.model.THYPromotion;
import com.weltatix.mobile.ui.booking.PageDataBooking;
import com.weltatix.mobile.ui.booking.util.BookingPassengerController;
import com.weltatix.mobile.ui.booking.util.enums.BookingPriceType;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import com.weltatix.mobile.ui.booking.view.HistogramDomesticDateAdapter;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.ui.flightstatus.util.model.FlightDetailSettings;
import com.weltatix.mobile.ui.miles.model.enums.TransactionType;
import com.weltatix.mobile.ui.offers.util.enums.PromotionType;
import com.weltatix.mobile.ui.offers.util.enums.SortType;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.enums.SDKType;
import com.weltatix.mobile.util.extensions.SpannableStringExtKt;
import com.weltatix.mobile.util.localdata.LocalDataVersioningUtil;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.util.logger.RemoteLogger;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.security.KeyPair;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.util.Locale.getDefault;

/**
 * Every helper is static and takes what it needs (context, view, data) as arguments, so callers
 * never create an instance to use them.
 */
public class Utils {

    /**
     * Delay in milliseconds, passed to postDelayed, before smoothScrollToPositionFromTop starts
     * the list scroll.
     */
    private static final int SET_ADAPTER_DELAY = 300;
	public SharedPreferences prefs;

    /**
     * Wraps the text in curly braces using string concatenation, so "abc" gives "{abc}" and a null
     * argument gives "{null}" instead of throwing.
     */
    public static String addBrackets(String s) {
        return "{" + s + "}";
	}

    /**
     * Builds a two-layer TransitionDrawable, with layer 0 as the from color and layer 1 as the to
     * color, and installs it as the view's background. The cross-fade starts right away and lasts
     * duration milliseconds. The view then keeps the to color, because the transition stays on its
     * last layer.
     */
    public static void animateColorTransition(final View view, final int from,
			final int to, final int duration) {
		ColorDrawable backgrounds[] = new ColorDrawable[2];
        backgrounds[0] = new ColorDrawable(from);
        backgrounds[1] = new ColorDrawable(to);

		TransitionDrawable crossFadeDrawable = new TransitionDrawable(
				backgrounds);

        // The drawable is installed before startTransition so the view is already showing it when
        // the fade begins.
        setBackgroundDrawable(view, crossFadeDrawable);
		crossFadeDrawable.startTransition(duration);
	}

    /**
     * Thin wrapper over View.setBackground. Passing null removes the current background.
     */
    public static void setBackgroundDrawable(View v, Drawable d) {
        v.setBackground(d);
	}

	/**
	 * Reduces brightness of provided color to 80%
	 */
    public static int darkenColor(int color) {
        // Works in HSV so only the value (brightness) channel changes while hue and saturation
        // stay the same. For example, white has V = 1.0, which becomes 0.8 and gives 0xCCCCCC,
        // since 0.8 × 255 = 204. HSVToColor with no alpha argument returns a fully opaque color,
        // so any alpha in the input is lost.
        float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		hsv[2] *= 0.8f;
		return Color.HSVToColor(hsv);
	}

    /**
     * Copies an object graph by writing it with Java serialization and reading it back. t and
     * every object it reaches must be Serializable. Any failure, such as NotSerializableException
     * or ClassNotFoundException, is logged and the method returns null, so callers must handle a
     * null result. A null input serializes to null and comes back as null.
     */
    public static <T> T deepClone(T t) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream outputStream = new ObjectOutputStream(byteArrayOutputStream);
            outputStream.writeObject(t);

            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // The cast is unchecked. The deserialized object has the same runtime class as t, so
            // it holds in practice, but the compiler cannot verify it.
            return (T) objectInputStream.readObject();
        } catch (Exception e) {
            L.e(e);
        }
        return null;
    }

    /**
     * Resolves the theme's colorAccent attribute, following references to the final value. It
     * returns TypedValue.data, the ARGB integer for a color value. The boolean result of
     * resolveAttribute is not checked, so an unresolved attribute yields whatever data holds,
     * which is 0 for a new TypedValue.
     */
    public static int getAccentColorFromThemeIfAvailable(Context context) {
        TypedValue attribute = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, attribute, true);
        return attribute.data;
    }
    /**
     * The color argument is a color resource id, not a color value. The result is the resolved
     * ARGB int for the context's theme.
     */
    public static int getColor(Context context, int color) {
        return ContextCompat.getColor(context, color);
    }

    /**
     * get hex color from color source
     *
     * @return hex color string
     */
    public static String getHexColor(Context context, int colorSource) {
        // The resolved color includes alpha. The mask below strips it before formatting.
        int decColor = getColor(context, colorSource);
        //parse decColor to hexColor
        return String.format("#%06X", (0xFFFFFF & decColor));
    }

    /**
     * Wraps ContextCompat.getDrawable, which resolves the resource against the context's theme.
     */
    public static Drawable getDrawable(Context context, int drawableResId) {
        return ContextCompat.getDrawable(context, drawableResId);
    }


    /**
     * Colors the first occurrence of "Miles" and "Smiles" blue and of "&" red, then sets the
     * result on the TextView. For "Miles&Smiles" the ranges are 0–5, 5–6 and 6–12. The search is
     * case-sensitive, so "Miles" does not match inside "Smiles". If a part is absent, indexOf
     * gives -1 and the range handed to setSpanSafely starts at -1.
     */
    public static void getColoredMSText(Context context, TextView textView, String text) {
        SpannableString spannable = new SpannableString(text);
        int blue = ContextCompat.getColor(context, R.color.ms_blue);
        int red = ContextCompat.getColor(context, R.color.ms_red);

        setColoredPart(spannable, text, "Miles", blue);
        setColoredPart(spannable, text, "&", red);
        setColoredPart(spannable, text, "Smiles", blue);
        textView.setText(spannable);

    }



    /**
     * Linear search that returns the code of the first entry whose phone string equals
     * countryCode. Entries with an empty or null phone are skipped. Returns "" when nothing
     * matches, so callers should test for the empty string rather than null.
     */
    public static String getCountry(String countryCode, List<THYCountryPhone> codes) {

        for (THYCountryPhone code : codes) {
            if (!TextUtils.isEmpty(code.getPhone()) && code.getPhone().equals(countryCode))
                return code.getCode();
        }

        return "";

    }

    /**
     * Formats an int by converting it to a decimal string and using the default "." separator, so
     * 1234567 gives "1.234.567".
     */
    public static String getDotedString(int fare) {
        return getDotedString(String.valueOf(fare));
    }

    public static String getDotedString(String fare) {
        return getDotedString(fare, ".");
    }

    /**
     * Inserts a separator every three digits, counting from the right. The first group has len % 3
     * digits. When that is 0, the first group becomes a full three digits (start = 1) and one
     * fewer separator is needed. Each insert position adds i to account for the single-character
     * separators already inserted. Example: "1234567" (len 7, 2 separators) inserts at 1 and then
     * at 1+3+1 = 5, giving "1.234.567". "123456" inserts only at 3, giving "123.456".
     */
    public static String getDotedString(String fare, String dot) {

        String price = fare;

        // Keeps a minus sign followed by three digits as it is. Without this check, "-123" would
        // enter the loop with one separator at index 1 and become "-.123".
        if (price.length() == 4 && price.startsWith("-")) {
            return price;
        }

        // Strings of three characters or fewer need no separator and are returned unchanged.
        if (price.length() > 3) {
            StringBuilder newPrice = new StringBuilder(price);

            int eleman = price.length() / 3;
            int dmode = price.length() % 3;
            int i;
            int start = 0;

            if (dmode == 0) {
                eleman -= 1;
                start = 1;
            }

            for (i = 0; i < eleman; i++) {
                newPrice.insert(
                        (price.length() % 3) + 3 * (i + start) + i, dot);
            }

            return newPrice.toString();
        } else {
            return price;
        }

    }

    /**
     * Returns the first two fractional digits of price as a string, truncated rather than rounded.
     * Example: 12.345 becomes BigDecimal "12.345", its remainder by one is 0.345, scale 2 DOWN
     * gives 0.34, and the part after the point is "34". 12.0 gives "00", and -1.25 gives "25"
     * because the sign falls on the part before the split.
     */
    public static String getDoubleAmount(double price) {
        String[] prices;

        // Builds the BigDecimal from the string form of the double, so 0.1 stays 0.1 instead of
        // the long binary expansion that new BigDecimal(0.1) would produce.
        BigDecimal bigDecimal = new BigDecimal(price + "");
        bigDecimal = bigDecimal.remainder(BigDecimal.ONE);
        prices = ((bigDecimal.setScale(2, RoundingMode.DOWN) + "")).split("\\.");

        return prices[1];
    }

    /**
     * Helper method for getting difference between two prices. Makes operations by usign Bigdecimal.
     *
     * @param minimumFarePrice The minimum fare price of default flights
     * @param commercialFarePrice The commercial price of flights
     *
     * @return difference of two prices
     */
    public static Double getPriceDifference(Double minimumFarePrice, Double commercialFarePrice) {
        // Returns 0 if either price is null, so callers cannot tell a missing price from equal
        // prices.
        if (minimumFarePrice == null || commercialFarePrice == null) {
            return 0d;
        } else {
            // Double.toString gives the shortest decimal form, which keeps the subtraction exact
            // in decimal.
            BigDecimal minimumFarePriceAmount = new BigDecimal(Double.toString(minimumFarePrice));
            BigDecimal commercialFarePriceAmount = new BigDecimal(Double.toString(commercialFarePrice));
            // Subtracts commercial from minimum, not the other way round, and truncates toward
            // zero at two places. Example: 100.559 − 50.1 = 50.459, which becomes 50.45. Reversed,
            // the result is −50.45, not −50.46.
            return minimumFarePriceAmount.subtract(commercialFarePriceAmount).setScale(2,
                    BigDecimal.ROUND_DOWN).doubleValue();
        }
    }

    /**
	 * notify selected label
	 */
    public static ObjectAnimator getPulseAnimator(View labelToAnimate, float fscale, float sscale) {
		// Keyframes at fractions 0, 0.275, 0.69 and 1 make the scale go 1 → fscale → sscale → 1.
		// The same four keyframes drive scaleX and scaleY, so the view grows and shrinks evenly.
		Keyframe k1 = Keyframe.ofFloat(0f, 1f);
		Keyframe k2 = Keyframe.ofFloat(0.275f, fscale);
		Keyframe k3 = Keyframe.ofFloat(0.69f, sscale);
		Keyframe k4 = Keyframe.ofFloat(1f, 1f);

        PropertyValuesHolder pvhX = PropertyValuesHolder.ofKeyframe("scaleX", k1, k2, k3, k4);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofKeyframe("scaleY", k1, k2, k3, k4);

        // The animator is returned without being started. The caller calls start() and may change
        // the fixed 544 ms duration.
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(labelToAnimate, pvhX, pvhY);
		anim.setDuration(544);
		return anim;
	}

    public static String getTextFromMilliSeconds(long milliSeconds) {
		// Splits the time into whole hours, then whole minutes from what remains. Seconds are
		// dropped. Example: 5,400,000 ms is 1 hour plus 1,800,000 ms, which is 30 minutes.
		long hours = TimeUnit.MILLISECONDS.toHours(milliSeconds);
		long minutes = TimeUnit.MILLISECONDS.toMinutes(milliSeconds
				- TimeUnit.HOURS.toMillis(hours));

		// Anything under one minute (less than 60,000 ms) returns an empty string, not "0h 0m".
		if(hours == 0 && minutes == 0) {
			return "";
		}

        // The hour and minute unit suffixes come from string resources, and the result always ends
        // with a trailing space.
        return hours + Strings.getString(R.string.h) + " " +
                minutes + Strings.getString(R.string.m) + " ";
	}

	/**
	 * Get view size
	 *
	 * @param view view which is set activity layout
	 * @return DisplayMetrics view size
	 */
	public static DisplayMetrics getViewSize(View view) {
		// The DisplayMetrics object only carries the measured width and height in widthPixels and
		// heightPixels. Its other fields keep their default values.
		DisplayMetrics displayMetrics = new DisplayMetrics();

		int visibility = view.getVisibility();

		// A GONE view is made VISIBLE for the measure pass and then set back to its saved
		// visibility.
		if (visibility == View.GONE) {
			view.setVisibility(View.VISIBLE);
		}

		// UNSPECIFIED mode ignores the size part of the spec, so the result is the size the view's
		// content asks for, not its current laid-out size.
		view.measure(
				MeasureSpec.makeMeasureSpec(view.getWidth(), MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(view.getHeight(), MeasureSpec.UNSPECIFIED));

		displayMetrics.widthPixels = view.getMeasuredWidth();
		displayMetrics.heightPixels = view.getMeasuredHeight();

		view.setVisibility(visibility);

		return displayMetrics;
	}

    /**
     * Hides the soft keyboard using the given view's window token. Every exception is swallowed,
     * including a null view or context, so a failure leaves the keyboard as it was without any
     * signal.
     */
    public static void hideKeyboard(Context context, View view) {
        try {
            final InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * Use this function to hide current input keyboard
     * @param context Activity needed to get current focused edittext
     */
    public static void hideKeyboard(final Context context) {
        try {

            // The context must be an Activity. Otherwise the ClassCastException is swallowed and
            // nothing happens.
            Activity activity = ((Activity) context);
            // If no view has focus this is null, and the NullPointerException on the next line is
            // swallowed, so the keyboard stays open.
            View view = activity.getCurrentFocus();
            view.clearFocus();
            // setFocusableInTouchMode(true) also makes the view focusable again. After these two
            // calls focus is cleared, but the view can take focus again on the next tap.
            view.setFocusable(false);
            view.setFocusableInTouchMode(true);
            final InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * Looks up a public no-argument method by name, including inherited ones. Returns true only
     * when that method is declared in superClass itself. Example: if superClass declares its own
     * public foo(), the result is true. If foo() is only inherited from a parent, the declaring
     * class differs and the result is false. A missing method is logged and gives false.
     */
    public static boolean isMethodOverrided(Class<?> superClass, String name) {
        Method method = null;
        try {
            method = superClass.getMethod(name);
        } catch (NoSuchMethodException e) {
            L.e(e);
        }

        if (method == null) {
            return false;
        } else if (superClass == method.getDeclaringClass()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * check valid passport no
     */
    public static boolean isValidPassportNo(String passportNo) {
        // Checks only the length, 3 to 30 characters inclusive, with no character rules. A null
        // argument throws.
        return passportNo.length() >= 3 && passportNo.length() <= 30;
    }

    public static boolean isValidAddress(String address) {
        // Null, empty or longer than 45 characters is rejected before the pattern is checked.
        if (TextUtils.isEmpty(address) || address.length() > 45)
            return false;

        Pattern pattern = Pattern.compile("[a-zA-Z0-9 .',/\\-:;&^İıÇçŞşÜüĞğÖö()#]+");  //Latin olmayan karakterlere izin vermez
        // matches() requires the whole string to fit the class. Inside the class, ^ (not first)
        // and \- are literal characters, so letters, digits, space, the listed punctuation and the
        // Turkish letters are all allowed.
        return pattern.matcher(address).matches();
    }

    public static boolean isValidCity(String city) {
        // Same length rule as addresses: 1 to 45 characters.
        if (TextUtils.isEmpty(city) || city.length() > 45)
            return false;

        // Unlike the address pattern, digits and the apostrophe are not allowed, so "Istanbul-2"
        // fails while "Saint-Denis (Nord)" passes.
        Pattern pattern = Pattern.compile("[a-zA-ZİıĞğÜüŞşÖöÇç .,;:\\-()/#&]+");
            return pattern.matcher(city).matches();
    }

	public static boolean isValidEmail(CharSequence target) {
		// Null or empty fails. Otherwise the whole sequence must match the platform's
		// EMAIL_ADDRESS pattern.
		return !TextUtils.isEmpty(target)
				&& android.util.Patterns.EMAIL_ADDRESS.matcher(target)
                        .matches();
	}

    public static boolean isValidHesCode(String hesCode) {
        if (hesCode != null) {
            // Hyphens are removed first, so grouped input is accepted. Example: "AB12-CD34-56"
            // becomes "AB12CD3456", which is 10 characters and passes. Lowercase letters fail.
            // Null returns false.
            hesCode = hesCode.replaceAll("-", "");
            Pattern pattern = Pattern.compile("[A-Z0-9]{10}");  //Latin olmayan karakterlere izin vermez
            return pattern.matcher(hesCode).matches();
        }
        return false;
    }

    /**
     * Checks if given string is valid name value. User should only type letters. Checks spaces according to parameter
     * @param name name to check validity
     * @param isSpaceAllowed boolean flag to shows if space is allowed as valid character
     * @return T/F
     */
    public static boolean isValidName(String name, boolean isSpaceAllowed) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }

        // First check: only letters, digits, space and Turkish letters may appear.
        Pattern pattern = Pattern.compile("[a-zA-Z0-9İıÇçŞşÜüĞğÖö ]+");  //Latin olmayan karakterlere izin vermez
        if (!pattern.matcher(name).matches()) {
            return false;
        }

        // Second check: every character must be a letter, or a space when isSpaceAllowed is true.
        // So digits pass the pattern but fail here. "Ali Veli" is valid only with spaces allowed,
        // and "Ali2" is never valid.
        for (int i = 0; i < name.length(); i++) {
            char character = name.charAt(i);
            if (!Character.isLetter(character) && !(Character.isSpaceChar(character) && isSpaceAllowed)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks post code validity for specific countries
     *
     * @param postCode    input String
     * @param countryCode Shows which country's pattern to check
     * @return <b>true</b> if valid else <b>false</b>
     */
    public static boolean isValidPostCode(String postCode, String countryCode) {

        Pattern pattern;
        // With a null or empty country code, any postCode is accepted without being examined.
        if(!TextUtils.isEmpty(countryCode)) {
            // The code is lowercased and trimmed, so " GB " selects the UK pattern. Only gb/gbr,
            // us and ca have their own patterns. Every other country uses the generic character
            // whitelist.
            switch (countryCode.toLowerCase().trim()) {
                case "gb":
                case "gbr":
                    // UK format: area letters, district, space, then digit and two letters.
                    // Example "SW1A 1AA": SW, 1, A, space, 1, AA.
                    pattern = Pattern.compile("^[A-Z]{1,2}[0-9R][0-9A-Z]? [0-9][ABD-HJLNP-UW-Z]{2}$");
                    break;
                case "us":
                    // US: five digits with an optional "-dddd" suffix, for example "12345" or
                    // "12345-6789".
                    pattern = Pattern.compile("^[0-9]{5}(?:-[0-9]{4})?$");
                    break;
                case "ca":
                    // Canada: letter-digit-letter, any number of spaces, digit-letter-digit. The
                    // first letter comes from a restricted set, for example "K1A 0B1".
                    pattern = Pattern.compile("^[ABCEGHJKLMNPRSTVXY]{1}\\d{1}[A-Z]{1} *\\d{1}[A-Z]{1}\\d{1}$");
                    break;
                default:
                    pattern = Pattern.compile("[a-zA-Z0-9 .',/\\-:;&^İıÇçŞşÜüĞğÖö()#]+");
                    break;
            }
            // A null postCode with a non-empty country code throws here.
            return pattern.matcher(postCode).matches();
        }
        return true;
    }



    /**
     * Checks state validity, this method only checks validity of special chars, not for length and other conditions
     *
     * @param input input String
     * @return <b>true</b> if valid else <b>false</b>
     */
    public static boolean isValidState(String input) {

        // Empty or null input counts as valid, so a required state field needs a separate
        // emptiness check.
        if(!TextUtils.isEmpty(input)) {
            Pattern pattern = Pattern.compile("[a-zA-Z0-9 .',/\\-:;&^İıÇçŞşÜüĞğÖö()#]+");
            return pattern.matcher(input).matches();
        }
        return true;

    }

    /**
     * Returns true when every character is a digit, with an optional leading '-'. The empty string
     * and a lone "-" also return true. Character.isDigit accepts any Unicode decimal digit. There
     * is no range check, so "99999999999" passes.
     */
    public static boolean isInt(String input) {
        int i;
        for (i = 0; i < input.length(); i++) {
            if (i != 0 || input.charAt(i) != '-') {
                if (!Character.isDigit(input.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }



    /**
     * returns true if ID number is valid
     */
    public static boolean isValidTcNo(String tcIdentificationNo) {
        // Requires exactly 11 characters that pass isInt, then recomputes the last two check
        // digits from the first nine and compares.
        if (!TextUtils.isEmpty(tcIdentificationNo) && isInt(tcIdentificationNo)
                && tcIdentificationNo.length() == 11) {
            // 10 ve 100 BigInteger olarak atanıyor.
            BigInteger big10 = new BigInteger("10");
            BigInteger big100 = new BigInteger("100");

            // veriBigInteger olarak atanıyor.
            BigInteger veri = new BigInteger(
                    tcIdentificationNo);
            // veriBigInteger olarak atanıyor.
            BigInteger veri2 = new BigInteger(
                    tcIdentificationNo);

            // 3 değeri BigInteger olarak atanıyor.
            BigInteger mod3 = new BigInteger("3");
            // 3 adet BigInteger tanımlanıyor.
            BigInteger mod21 = new BigInteger("0"), mod22, mod23;
            BigInteger[] basamaklar = new BigInteger[9];
            // 4 adet BigInteger tanımlanıyor.
            BigInteger toplam, toplam2, toplam3, rakam10;
            // Dividing by 100 drops the two check digits, leaving the first nine digits as a
            // number.
            veri = veri.divide(big100);
            veri2 = veri2.divide(big100);
            // Fills basamaklar from the end, so index 0 holds the most significant of the nine
            // digits.
            for (int i = 8; i >= 0; i--) {
                basamaklar[i] = veri.mod(big10);
                veri = veri.divide(big10);
            }

            // toplam adds the digits at even indices (0,2,4,6,8), and toplam2 adds those at odd
            // indices (1,3,5,7).
            toplam = basamaklar[8].add(basamaklar[6]).add(basamaklar[4])
                    .add(basamaklar[2]).add(basamaklar[0]);
            toplam2 = basamaklar[7].add(basamaklar[5]).add(basamaklar[3])
                    .add(basamaklar[1]);
            toplam3 = toplam.multiply(mod3).add(toplam2);
            // Tenth digit = (10 − (3·toplam + toplam2) mod 10) mod 10. The final mod turns 10 into
            // 0.
            rakam10 = big10.subtract(toplam3.mod(big10));
            rakam10 = rakam10.mod(big10);

            // The eleventh digit uses the same formula, with the new tenth digit added to the
            // odd-index sum. Example "123456789": even sum 25, odd sum 20, 3·25+20 = 95, so the
            // tenth digit is 5. Then (5+20)·3+25 = 100, so the eleventh digit is 0, which gives
            // "12345678950".
            mod22 = rakam10.add(basamaklar[7]).add(basamaklar[5])
                    .add(basamaklar[3]).add(basamaklar[1]);
            mod23 = basamaklar[8].add(basamaklar[6]).add(basamaklar[4])
                    .add(basamaklar[2]).add(basamaklar[0]);
            mod21 = mod22.multiply(mod3).add(mod23);
            mod21 = big10.subtract(mod21.mod(big10));
            mod21 = mod21.mod(big10);

            // Builds nine digits, then tenth, then eleventh again as a number to compare with the
            // input.
            veri2 = veri2.multiply(big100);
            veri2 = veri2.add(rakam10.multiply(big10));
            veri2 = veri2.add(mod21);

            // The comparison is on strings, so input with a leading zero can never match, because
            // BigInteger.toString drops that zero.
            return (StringsUtil.equals(veri2.toString(),
                    tcIdentificationNo));
        } else {
            return false;
        }
    }

    public static Bitmap loadBitmapFromView(View v) {
        // Uses the view's current laid-out size. The view must already be measured and laid out,
        // because Bitmap.createBitmap rejects a width or height of 0.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
        Drawable bgDrawable = v.getBackground();
		// An ARGB_8888 bitmap starts transparent. Painting white when there is no background gives
		// the image an opaque base.
		if (bgDrawable != null) {
			bgDrawable.draw(c);
		} else {
			c.drawColor(Color.WHITE);
		}
		v.draw(c);
		return b;
	}

	/**
	 * Normalizes Turkish characters and replace them with
	 * English characters, returns upper case value
	 */
    public static String normalizeString(String notNormalizedString) {

		// Null and empty input are returned unchanged.
		if (TextUtils.isEmpty(notNormalizedString)) {
			return notNormalizedString;
		}

        StringBuilder builder = new StringBuilder();

		for (int index = 0; index < notNormalizedString.length(); index++) {
			// Works one UTF-16 char at a time, decomposing only characters that are not already in
			// NFD form.
			String currentCharacter = notNormalizedString.substring(index,
					index + 1);

			if (!Normalizer.isNormalized(currentCharacter, Normalizer.Form.NFD)) {
				currentCharacter = Normalizer.normalize(currentCharacter,
						Normalizer.Form.NFD);
				// When the decomposition is exactly two chars (base letter plus one combining
				// mark), only the base is kept. Example: "Ş" becomes "S" plus a cedilla, then "S".
				// Decompositions of other lengths are kept whole, and characters with no
				// decomposition, such as "ı", pass through.
				if (currentCharacter.length() == 2) {
					currentCharacter = String.valueOf(currentCharacter.charAt(0));
				}
			}

			builder.append(currentCharacter);
		}

		// Lowercasing and then uppercasing with Locale.ENGLISH gives ASCII-style uppercase.
		// Dotless "ı" becomes "I", so "Işık" ends as "ISIK".
		return builder.toString().toLowerCase(Locale.ENGLISH).toUpperCase(Locale.ENGLISH);
	}

    /**
     * This method converts a pixel value to the equivalent value in dp.
     *
     * @param context       Context to get resources and device specific display metrics
     * @param pixelValue   float to convert pixel to dp
     * @return An int value to represent dp equivalent to px depending on device density
     */
    public static int px2dp(Context context, float pixelValue) {
        // Divides by the density factor and adds 0.5 before truncating, which rounds positive
        // results half up. Example: 301 px at density 2.0 gives 150.5 + 0.5, which becomes 151.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pixelValue / scale + 0.5f);
    }

    /**
     * Tries to call announceForAccessibility method on given view with given text.
     *
     * @param view View
     * @param textToAnnounce CharSequence
     */
    @SuppressLint("NewApi")
    public static void tryAccessibilityAnnounce(View view, CharSequence textToAnnounce) {
        // Announces only when the platform check in DeviceUtil passes and neither the view nor the
        // text is null. Otherwise it does nothing.
        if (DeviceUtil.isJellybeanOrLater() && view != null && textToAnnounce != null) {
            view.announceForAccessibility(textToAnnounce);
        }
    }

    /**
     * Same as the four-argument overload with a 200 ms duration.
     */
    public static void rotateView(View view, int fromDegree, int toDegree) {
        rotateView(view, fromDegree, toDegree, 200);
    }

    /**
     * Pivots at the view's center (0.5 of its own width and height). fillAfter keeps the end angle
     * drawn after the animation ends. As a view animation, it changes only how the view is drawn,
     * not its rotation property.
     */
    public static void rotateView(View view, int fromDegree, int toDegree, int duration) {
        final RotateAnimation rotateAnim = new RotateAnimation(fromDegree, toDegree,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnim.setDuration(duration);
        rotateAnim.setFillAfter(true);

        view.startAnimation(rotateAnim);
    }

    /**
     * Rotates for 200 ms about the center and swaps in the new image when the animation ends.
     * Because fillAfter keeps the final transform, the new drawable is shown rotated by toDegree
     * until another animation replaces it.
     */
    public static void rotateAndChangeDrawable(final ImageView view, int fromDegree, int toDegree, final int newDrawableRes) {
        final RotateAnimation rotateAnim = new RotateAnimation(fromDegree, toDegree,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //Nothing to do
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), newDrawableRes));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //Nothing to do
            }
        });
        rotateAnim.setDuration(200);
        rotateAnim.setFillAfter(true);

        view.startAnimation(rotateAnim);
    }

    /**
     * convert long to int safely
     * @param l long
     * @return integer value
     * @throws IllegalArgumentException
     */
    public static int safeLongToInt(long l) {
        // Rejects any value outside the int range instead of letting the cast wrap. Example:
        // 2,147,483,648 throws, while -2,147,483,648 is returned as is.
        final int INT_MIN_VALUE = Integer.MIN_VALUE;
        final int INT_MAX_VALUE = Integer.MAX_VALUE;
        if (l < INT_MIN_VALUE || l > INT_MAX_VALUE) {
            throw new IllegalArgumentException
                    (l + " cannot be cast to int without changing its value.");
        }
        return (int) l;
    }

    /**
     * function scroll selected histogram data for center
     */
    public static void scrollCenter(final int position,final RecyclerView recyclerView) {

        // The offset is one third of the first value from DeviceUtil.getScreenSize. The layout
        // manager must be a LinearLayoutManager, or the cast throws.
        int[] size = DeviceUtil.getScreenSize(recyclerView.getContext());
        int offset = size[0] / 3;
        ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(position,offset);

    }

    /**
     * scrolls to the selected day to the center of the recyclerview
     */
    public static void selectDataInHistogram(final RecyclerView recyclerView,
                                                final HistogramDomesticDateAdapter adapter) {

            // Runs 400 ms later on the RecyclerView's queue, so getSelectedDateIndex is read when
            // the task runs, not when this method is called.
            recyclerView.postDelayed(() -> {
                // Skips the scroll if the view has no context by then.
                if(recyclerView.getContext() != null) {
                    int[] size = DeviceUtil.getScreenSize(recyclerView.getContext());
                    int offset = size[0] / 3;
                    ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .scrollToPositionWithOffset(adapter.getSelectedDateIndex(), offset);

                }
            },400);

    }

    public static void setCheckBoxControl(final CheckBox cb1, final CheckBox cb2, final TTextInput txtEmail) {
        // Makes the two boxes act like a radio pair. Checking cb1 unchecks cb2 and shows the email
        // input. Checking cb2 unchecks cb1 and hides it. Unchecking a box changes nothing, and the
        // listener fired by the programmatic uncheck sees false and does nothing. Any listeners
        // already on these boxes are replaced.
        cb1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cb2.setChecked(false);
                txtEmail.setVisibility(View.VISIBLE);
            }

        });
        cb2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cb1.setChecked(false);
                txtEmail.setVisibility(View.GONE);
            }

        });
    }
    public static void setColorFilterForDrawable(final int color, final ImageView imgView) {
        Drawable drawable = imgView.getDrawable();
        // mutate() gives this drawable its own state so the filter does not also tint other
        // drawables loaded from the same resource. SRC_IN keeps the image's alpha and replaces its
        // color. A null drawable throws here.
        drawable = drawable.mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static SpannableStringBuilder setColored(String text,
                                              ForegroundColorSpan foregroundColorSpan, TypefaceSpan typefaceSpan) {
        // Puts the given span objects themselves, not copies, over the whole text. The typeface
        // span is optional. Reusing the same span object in another string moves it off this one.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(text);
        SpannableStringExtKt.setSpanSafely(sb, foregroundColorSpan, 0, sb.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (typefaceSpan != null) {
            SpannableStringExtKt.setSpanSafely(sb, typefaceSpan, 0, sb.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;

    }

    private static void setColoredPart(SpannableString text, String wholeText, String partText, int color) {
        // Styles only the first occurrence of partText, and the search is case-sensitive.
        int startIndex = wholeText.indexOf(partText);
        int endIndex = startIndex + partText.length();
        SpannableStringExtKt.setSpanSafely(text, new ForegroundColorSpan(color), startIndex, endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void setColoredPart(SpannableString text, String wholeText, String partText,
                                      int color, TypefaceSpan typefaceSpan) {
        // Like the private overload, but also puts the given typefaceSpan object on the same
        // first-occurrence range.
        int startIndex = wholeText.indexOf(partText);
        int endIndex = startIndex + partText.length();
        SpannableStringExtKt.setSpanSafely(text, new ForegroundColorSpan(color), startIndex, endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringExtKt.setSpanSafely(text, typefaceSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    public static SpannableStringBuilder setColoredPart(Context context, int color, FontType fontType, String fullName, String... names) {
        // Each name is styled at its first occurrence in fullName through setSpan. Names that are
        // not found are skipped. A color of -1 means no color span, and a null fontType means no
        // typeface span. color is a color resource id.
        SpannableStringBuilder sb = new SpannableStringBuilder(fullName);
        for (String name: names) {
            sb = setSpan(context, sb, color, fontType, name);
        }

        return sb;
    }

    public static SpannableStringBuilder setColoredPartRegex(SpannableString spannableString,
                                                             ForegroundColorSpan foregroundColorSpan,
                                                             TypefaceSpan typefaceSpan,
                                                             String regex) {
        // Styles only the plain text. Any spans already on the SpannableString are dropped.
        return setColoredPartRegex(spannableString.toString(), foregroundColorSpan, typefaceSpan, regex);
    }

    public static SpannableStringBuilder setColoredPartRegex(String spannableString, ForegroundColorSpan foregroundColorSpan,
                                                             TypefaceSpan typefaceSpan, String regex) {
        // Scans the text for each regex match. The match loses its first and last characters, for
        // example brackets, and the stripped text is appended after the text before it, with spans
        // over just that stripped part. Example: with regex "\[[^\]]*\]", "Pay [now] or [later]"
        // becomes "Pay now or later" with "now" and "later" styled.
        StringBuffer sb = new StringBuffer();
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        try {
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(spannableString);
            while (m.find()) {
                // sb is cleared on each pass so it holds only this match's preceding text plus
                // replacement, which is then appended to the spannable.
                sb.setLength(0);
                String group = m.group();
                group = group.substring(1, group.length() - 1);
                m.appendReplacement(sb, group);
                spannable.append(sb.toString());
                // The span covers the last group.length() characters, because appendReplacement
                // puts the replacement at the end of sb.
                spannable = setSpan(spannable, foregroundColorSpan, typefaceSpan,
                        spannable.length() - group.length(), spannable.length());
            }
            // Appends the text after the last match. If the regex does not compile or matching
            // throws, the catch returns whatever was built so far, which can be empty.
            sb.setLength(0);
            m.appendTail(sb);
            spannable.append(sb.toString());
        } catch(Exception e) {

        }
        return spannable;
    }

    public static SpannableStringBuilder setColoredPartRegex(Context context,String spannableString,
                                                             int color, FontType fontType,
                                                             String regex) {
        // Turns a color resource id and a FontType into spans. A color of -1 or a null fontType
        // means that kind of span is not applied.
        return setColoredPartRegex(spannableString, (color == -1) ? null :
                new ForegroundColorSpan(Utils.getColor(context, color)), (fontType == null) ? null :
                new TypefaceSpan(TypeFaces.getFont(context, fontType)), regex);
    }



    public static void setEditTextLength(EditText editText, int length) {
        // Replaces every existing input filter on the EditText with a single length limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * Set span for text in old spannable string builder
     * @param context context
     * @param oldSb the old spannable string builder
     * @param color the text color
     * @param fontType the text font
     * @param stringToSpan the text to span
     * @return the new spannable string builder
     */
    public static SpannableStringBuilder setSpan(Context context, SpannableStringBuilder oldSb, int color, FontType fontType, String stringToSpan) {
        // Styles only the first occurrence of stringToSpan. If it is not found, the builder is
        // returned untouched.
        ForegroundColorSpan foregroundColorSpan = (color == -1) ? null :
                new ForegroundColorSpan(Utils.getColor(context, color));
        TypefaceSpan typefaceSpan = (fontType == null) ? null :
                new TypefaceSpan(TypeFaces.getFont(context, fontType));
        String strFullText = oldSb.toString();
        int startIndex = strFullText.indexOf(stringToSpan);
        if (startIndex == -1) return oldSb;

        return setSpan(oldSb, foregroundColorSpan, typefaceSpan, startIndex, startIndex + stringToSpan.length());
    }

    /**
     * Set span for text in old spannable string builder
     *
     * @param oldSb the old spannable string builder
     * @param foregroundColorSpan the color span
     * @param typefaceSpan the typeface span
     * @param startIndex the start index to span
     * @param endIndex the end index to span
     * @return the new spannable string builder
     */
    public static SpannableStringBuilder setSpan(SpannableStringBuilder oldSb,
                                                 ForegroundColorSpan foregroundColorSpan,
                                                 TypefaceSpan typefaceSpan,
                                                 int startIndex, int endIndex) {
        // Fresh spans are made on each call, so the caller's instances are not moved away from an
        // earlier range when applied again.
        if (foregroundColorSpan != null) {
            SpannableStringExtKt.setSpanSafely(oldSb, new ForegroundColorSpan(foregroundColorSpan.getForegroundColor()),
                    startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (typefaceSpan != null) {
            SpannableStringExtKt.setSpanSafely(oldSb, new TypefaceSpan(typefaceSpan.getTypeface()),
                    startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The same builder is changed and returned, so callers may chain the result or ignore it.
        return oldSb;
    }


    public static Drawable setTint(Drawable drawable, int color) {
        // DrawableCompat.wrap can return a different object from the one passed in. Callers must
        // use the returned drawable, because the tint is set on it.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);

        DrawableCompat.setTint(wrappedDrawable, color);
        return wrappedDrawable;
    }

    public static void showDialogKeyboard (Window window) {
        // Sets the window's soft-input mode so the keyboard is shown when the window takes focus.
        // A null window is ignored.
        if(window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public static void showKeyboard(Context context) {
        final InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput switches the keyboard, so calling this while it is already open hides
        // it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Smoothly scrolls the list view to the given position after a short delay.
     *
     * @param listView   listview to scroll
     * @param position   position to scroll to
     */
    public static void smoothScrollToPositionFromTop(final ListView listView, final int position) {
        // Installs a listener that removes itself at the first idle state, replacing any scroll
        // listener set earlier. That earlier listener is not restored. The scroll itself is
        // smoothScrollToPosition after SET_ADAPTER_DELAY (300 ms), which brings the row into view
        // rather than aligning it to the top.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final AbsListView view, final int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    listView.setOnScrollListener(null);

                    listView.post(() -> {
                    });
                }
            }

            @Override
            public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
            }
        });
        listView.postDelayed(() -> listView.smoothScrollToPosition(position), SET_ADAPTER_DELAY);
    }

    /**
     * This method converts scaled pixels to device specific pixels.
     *
     * @param resources     Resources to get the device specific display metrics
     * @param pixelValue    float to convert scaled pixel to pixel depending on device density
     * @return              A float value to represent px equivalent to sp depending on device density
     */
    public static float sp2px(Resources resources, float pixelValue) {
        // scaledDensity includes the user's font-size setting, and there is no rounding. Example:
        // 14 sp at a scaledDensity of 3.0 gives 42.0 px.
        float scaledDensity = resources.getDisplayMetrics().scaledDensity;
        return pixelValue * scaledDensity;
    }

    public static String trimTurkishCharacter(String inputString) {

        // Maps both the upper and lower case of each Turkish letter to a lowercase ASCII letter.
        // Other characters keep their case, so "İSTANBUL" becomes "iSTANBUL". A null input throws.
        inputString = inputString.replace("İ", "i").replace("ı", "i")
                .replace("Ö", "o").replace("ö", "o")
                .replace("Ç", "c").replace("ç", "c")
                .replace("Ü", "u").replace("ü", "u")
                .replace("Ğ", "g").replace("ğ", "g")
                .replace("Ş", "s").replace("ş", "s");

        return inputString;
    }

    public static String trimTurkishCharacterForUpperCase(String inputString) {

        // Changes only uppercase Turkish letters, so "İZMİR" becomes "IZMIR". Lowercase forms,
        // including dotless "ı", are left as they are.
        inputString = inputString.replace("İ", "I")
                .replace("Ö", "O")
                .replace("Ç", "C")
                .replace("Ü", "U")
                .replace("Ğ", "G")
                .replace("Ş", "S");

        return inputString;
    }

    public static void setViewVisibility(View view, boolean isVisible) {
        // A null view is ignored. false maps to GONE, not INVISIBLE, so the view also gives up its
        // layout space.
        if (view == null) {
            return;
        }

        if (isVisible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static boolean isViewGone(View view) {
        // A null view reports false, meaning it is not treated as gone.
        if (view == null) {
            return false;
        } else {
            return view.getVisibility() == View.GONE;
        }
    }


    public static int getCenterX(View view) {
        // Center in the parent's coordinates. getX() includes translation. Half the width uses
        // integer division before the float add, and the sum is truncated. Example: x = 10.7,
        // width 5 gives 10.7 + 2, which becomes 12.
        return (int) (view.getX() + view.getWidth() / 2);
    }

    public static int getCenterY(View view) {
        return (int) (view.getY() + view.getHeight() / 2);
    }

    /**
     * Get view location on screen
     *
     * @param view view which is set activity layout
     * @return int[] view location on screen (X, Y)
     */
    public static int[] getViewLocationOnScreen(View view) {
        int[] location = new int[2];
        // Fills the array with the view's top-left corner in screen coordinates, index 0 for X and
        // 1 for Y.
        view.getLocationOnScreen(location);
        return location;
    }

    public static SpannableStringBuilder addRightIconEndOfTheText(TTextView textView, int resId) {
        // Appends two spaces to the trimmed text. The ImageSpan replaces the second one, so one
        // space separates text and icon. Example: "Hi" becomes "Hi  ", with the icon on index 3.
        String strFullText = textView.getText().toString().trim() + "  ";
        SpannableStringBuilder sb = new SpannableStringBuilder(strFullText);

        // The emptiness test uses the untrimmed text. Empty text returns just the two spaces with
        // no icon.
        if (textView.getText().length() <= 0) return sb;
        ImageSpan span = new ImageSpan(textView.getContext(), resId);
        SpannableStringExtKt.setSpanSafely(sb, span, strFullText.length() - 1, strFullText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    public static SpannableStringBuilder addRightIconStartOfTheText(TTextView textView, int resId) {
        // Adds three leading spaces and covers the first with a CenteredImageSpan, leaving two
        // spaces before the text.
        String strFullText = "   " + textView.getText().toString().trim();
        SpannableStringBuilder sb = new SpannableStringBuilder(strFullText);

        if (textView.getText().length() <= 0) return sb;
        CenteredImageSpan span = new CenteredImageSpan(textView.getContext(), resId);
        SpannableStringExtKt.setSpanSafely(sb, span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    public static void setProgressDrawable(ProgressBar progressBar, int drawableId) {
        progressBar.setProgressDrawable(getDrawable(progressBar.getContext(), drawableId));
    }

    /**
     * Returns true if the default locale uses a right-to-left layout
     */
    public static boolean isRTL() {
        // Uses Locale.getDefault(), not the app locale from THYApp that getLanguageAwareContext
        // applies, so the two can disagree.
        int layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) ;
        return layoutDirection == View.LAYOUT_DIRECTION_RTL;
    }

    public static int checkLayoutDirection() {
        // Converts the isRTL result into the View layout-direction constant.
        if(isRTL()) {
            return View.LAYOUT_DIRECTION_RTL;
        }
        else {
            return View.LAYOUT_DIRECTION_LTR;
        }

    }

    public static Context getLanguageAwareContext(Context context) {
        // Sets both locale and layout direction from THYApp's locale. createConfigurationContext
        // returns a new context whose resources resolve for that locale.
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale = THYApp.getInstance().getLocale();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }


    public static boolean isSDKPayment(String str){
        // Exact, case-sensitive comparison with the string of the SDKType constant. A null str
        // throws.
        return str.equals(SDKType.WORLDPAY.getSdkType());
    }


    public static GetFlightDetailRequest getFlightDetailRequest(List<THYOriginDestinationOption> publicFareOption) {
        GetFlightDetailRequest getFlightDetailRequest = new GetFlightDetailRequest();
        ArrayList<THYBookingFlightSegment> segmentPage = new ArrayList<>();

        // Collects every segment of every option, in list order, into one flat list. A null list
        // throws, and an empty list gives an empty segment list.
        for (THYOriginDestinationOption origin : publicFareOption
        ){
            segmentPage.addAll(origin.getFlightSegments());
        }

        getFlightDetailRequest.setFlightSegmentList(segmentPage);
        return getFlightDetailRequest;
    }

    public static GetFlightDetailRequest getFlightDetailRequest(THYOriginDestinationOption flightOption) {
        // Unlike the list overload, a null option returns null, which the caller must handle.
        if(flightOption==null){
            return null;
        }


        GetFlightDetailRequest getFlightDetailRequest = new GetFlightDetailRequest();
        ArrayList<THYBookingFlightSegment> segmentPage = new ArrayList<>();
        segmentPage.addAll(flightOption.getFlightSegments());
        getFlightDetailRequest.setFlightSegmentList(segmentPage);
        return getFlightDetailRequest;
    }

    public static UpdatePassengerInformationRequest getUpdatePassengerInformationRequest(
            String name, String lastName, String fullPhone,
            String email, String pnr, String approvalCode,
            String index, String passengerLastname, THYContactPhonePassenger contactPhone,
            boolean isReasonDivide, boolean isAsync) {
        // lastName, approvalCode, index and contactPhone are set only when non-null, so the
        // request keeps its defaults for them. The other fields, including passengerLastname, are
        // always assigned even if null.
        UpdatePassengerInformationRequest updatePassengerInformationRequest = new UpdatePassengerInformationRequest();
        updatePassengerInformationRequest.setName(name);
        if (lastName != null)
            updatePassengerInformationRequest.setLastName(lastName);
        updatePassengerInformationRequest.setFullPhone(fullPhone);
        updatePassengerInformationRequest.setEmail(email);
        updatePassengerInformationRequest.setPnr(pnr);
        if (approvalCode != null)
            updatePassengerInformationRequest.setApprovalCode(approvalCode);
        if (index != null)
            updatePassengerInformationRequest.setPassengerIndex(index);

        if (contactPhone != null)
            updatePassengerInformationRequest.setContactPhone(contactPhone);

        updatePassengerInformationRequest.setUpdateReasonDivide(isReasonDivide);
        updatePassengerInformationRequest.setPassengerLastName(passengerLastname);

        updatePassengerInformationRequest.setAsync(isAsync);

        return updatePassengerInformationRequest;
    }

    public static GetCountryPhoneRequest createGetCountryPhoneRequest(String countryPhoneCode){
        GetCountryPhoneRequest getCountryPhoneRequest = new GetCountryPhoneRequest();
        // The argument is stored as the language code. Async is not set here, so the request keeps
        // its default.
        getCountryPhoneRequest.setLanguageCode(countryPhoneCode);
        return getCountryPhoneRequest;
    }

    public static boolean isShowErrorForAvailabilityResponse(int pagePosition,
                                                             List<THYOriginDestinationInformation> originDestinationInformationList) {
        // Returns true when there is nothing to show for this page: a null or empty list, a
        // position past the end, or an entry at that position whose option list is null or empty.
        // Example: with 2 entries, position 2 gives 2 > 1, which is true.
        return originDestinationInformationList == null
                || originDestinationInformationList.isEmpty()
                || pagePosition > originDestinationInformationList.size() - 1
                || (originDestinationInformationList.size() > pagePosition
                &&
                (originDestinationInformationList.get(pagePosition)
                        .getOriginDestinationOptions() == null
                        ||
                        originDestinationInformationList.get(pagePosition)
                                .getOriginDestinationOptions().isEmpty()));
    }

    /**
     * prepare deep link request
     */
    public static PromotionDeepLinkRequest getPromotionDeeplinkRequest(String deeplinkUrl) {
        PromotionDeepLinkRequest request = new PromotionDeepLinkRequest(deeplinkUrl);
        // Marked non-async, unlike most factories here, which set async to true.
        request.setAsync(false);
        return request;
    }

    /**
     * prepare deep link request
     */
    public static GetAvailabilityDeepLinkRequest sendDeepLinkRequest(String deeplinkUrl) {
        GetAvailabilityDeepLinkRequest request = new GetAvailabilityDeepLinkRequest(deeplinkUrl);
        // Same pattern as the promotion deep link: the URL goes to the constructor and async is
        // false.
        request.setAsync(false);
        return request;
    }




    public static GetMemberInfoRequest getMemberInfoRequest() {
        GetMemberInfoRequest getMemberInfoRequest = new GetMemberInfoRequest();
        // Only sets async. The member is identified elsewhere.
        getMemberInfoRequest.setAsync(true);
        return getMemberInfoRequest;
    }

    public static GetNotificationListRequest getNotificationListRequest() {
        GetNotificationListRequest request = new GetNotificationListRequest();
        request.setAsync(true);
        return request;
    }

    /**
     * get request for home clicked item is promotion
     */
    public static GetPromotionCityGuideWithPromotionRequest
    getPromotionCityGuideWithPromotionRequest(ArrayList<THYPromotion> mMainPromotins, int position) {
        GetPromotionCityGuideWithPromotionRequest getPromotionCityGuideWithPromotionRequest = new GetPromotionCityGuideWithPromotionRequest();
        // Requires a home airport with a city, and a promotion at position with an arrival airport
        // and city. Any missing link throws, because nothing here is null-checked.
        getPromotionCityGuideWithPromotionRequest.setDepartureCityCode(THYApp.getInstance().getHomeAirPort().getCity().getCityCode());
        getPromotionCityGuideWithPromotionRequest.setArrivalCityCode(mMainPromotins.get(position).getArrivalAirport().getCity().getCityCode());
        getPromotionCityGuideWithPromotionRequest.setAsync(false);
        return getPromotionCityGuideWithPromotionRequest;
    }

    public static GetWebUrlRequest getWebUrlRequest() {
        GetWebUrlRequest getWebUrlRequest = new GetWebUrlRequest();
        // Only sets async. The request carries no other input.
        getWebUrlRequest.setAsync(true);

        return getWebUrlRequest;
    }

    public static GetHomeRequest getHomeRequest() {
        GetHomeRequest getHomeRequest = new GetHomeRequest();
        getHomeRequest.setAsync(true);
        // Requires a logged-in user, because the surname comes from THYApp's login info without
        // null checks.
        getHomeRequest.setSurname(THYApp.getInstance().getLoginInfo().getName().getLastName());
        return getHomeRequest;
    }

    public static GetLabelsRequest sendLabelRequest() {
        GetLabelsRequest request = new GetLabelsRequest();
        request.setAsync(true);
        // The language comes from THYApp's header language setting.
        request.setLanguageCode(THYApp.getInstance().getHeaderLanguage());
        return request;
    }

    public static GetCountryPhoneRequest getCountryPhoneRequest() {
        GetCountryPhoneRequest request = new GetCountryPhoneRequest();
        request.setAsync(true);
        // Locale.ROOT keeps the uppercase independent of the device locale. Under a Turkish
        // default locale, "it".toUpperCase() would give "İT" instead of "IT".
        request.setLanguageCode(LanguageSupport.getSupport().getLanguageString().toUpperCase(Locale.ROOT));
        return request;
    }

    public static GetPromotionRequest getPromotionRequest() {
        GetPromotionRequest getPromotionRequest = new GetPromotionRequest();
        getPromotionRequest.setAsync(true);

        // With a home airport, the request uses its code and country. Without one, it falls back
        // to the app-level country code and sends no departure airport.
        if (THYApp.getInstance().getHomeAirPort() != null) {
            getPromotionRequest.setDepartureAirport(THYApp.getInstance().getHomeAirPort().getCode());
            getPromotionRequest.setCountry(THYApp.getInstance().getHomeAirPort().getCountryCode());
        } else {
            getPromotionRequest.setCountry(THYApp.getInstance().getCountryCode());
        }

        // Fixed filters: main promotions, first page, no visa requirement, sorted from lowest to
        // highest price, and an empty tag list.
        getPromotionRequest.setPromotionType(PromotionType.MAIN);
        getPromotionRequest.setPage(1);
        getPromotionRequest.setVisaRequired(false);
        getPromotionRequest.setSortType(SortType.PRICE_L2H);
        getPromotionRequest.setTags(new ArrayList<>());
        getPromotionRequest.setAsync(true);
        return getPromotionRequest;
    }

    public static GetMemberFlightRequest getMemberFlightRequest() {

        GetMemberFlightRequest request = new GetMemberFlightRequest();
        // Requires login info to be present, as in getHomeRequest.
        request.setSurname(THYApp.getInstance().getLoginInfo().getName().getLastName());
        request.setAsync(true);
        return request;
    }

    public static InitRequest getInitRequest() {
        InitRequest request = new InitRequest();
        // Sends only the OS version from DeviceUtil.
        request.setOsVersion(DeviceUtil.getOsVersion());
        return request;
    }

    public static ClientSdkRequest getClientSdkRequest() {
        ClientSdkRequest request = new ClientSdkRequest();
        // Each call makes a new key pair and replaces the private key stored on THYApp. Only the
        // most recently requested public key can be matched with the stored private key.
        KeyPair keyPair = KeyGenerator.generateKeyPair();

        THYApp.getInstance().setClientSdkPrivateKey(keyPair.getPrivate());

        // Only the public key leaves the device, encoded as Base64.
        request.setInput(KeyGenerator.encodePublicKeyToBase64(keyPair.getPublic()));

        return request;
    }

    /**
     * Prepare all membership related promotions to be requested from the server
     *
     * @return to be sent to server GetMemberStoryOffersRequest
     */
    public static GetMemberStoryOffersRequest getMemberStoryOffersRequest() {
        GetMemberStoryOffersRequest getMemberStoryOffersRequest = new GetMemberStoryOffersRequest();
        // Hides the loading indicator for this request.
        getMemberStoryOffersRequest.setHideLoading(true);
        return getMemberStoryOffersRequest;
    }

    public static PriceCalendarOriginDestinationInformationReq
    createPriceCalendarRequest(Calendar calendarDate,
                               THYPort originPort, THYPort destPort) {

        PriceCalendarOriginDestinationInformationReq priceCalendarOriginDestinationInformationReq = new PriceCalendarOriginDestinationInformationReq();

        // A null date means now. Either way the calendar goes through DateUtil.getDateWithoutTime.
        priceCalendarOriginDestinationInformationReq.setDepartureDate(DateUtil.getDateWithoutTime(
                calendarDate == null ? Calendar.getInstance() : calendarDate));

        // A null port gives a null airport code and multiport set to false, so either side can be
        // left open.
        priceCalendarOriginDestinationInformationReq
                .setOriginAirportCode(originPort != null ? originPort.getCode() : null);

        priceCalendarOriginDestinationInformationReq
                .setOriginMultiPort(originPort != null ? originPort.isMultiple() : false);

        priceCalendarOriginDestinationInformationReq
                .setDestinationAirportCode(destPort != null ? destPort.getCode() : null);

        priceCalendarOriginDestinationInformationReq
                .setDestinationMultiPort(destPort != null ? destPort.isMultiple() : false);

        return priceCalendarOriginDestinationInformationReq;
    }

    public static ArrayList<PriceCalendarPassengerTypeReq> getListWithAdultPassenger() {
        // One default-constructed passenger-type entry. Its fields are whatever that class's
        // constructor sets.
        ArrayList<PriceCalendarPassengerTypeReq> list = new ArrayList<>();
        list.add(new PriceCalendarPassengerTypeReq());
        return list;
    }

    public static GetMCFlightLimitRequest getMCFlightLimitRequest() {
        // Request with no fields set.
        return new GetMCFlightLimitRequest();
    }

    public static GetAvailabilityInfoByOndRequest getAvailabilityInfoByOndRequest(
            ArrayList<FlightItem> flightItems,String moduleType,String sourceType,String tripType) {
        GetAvailabilityInfoByOndRequest getAvailabilityInfoByOndRequest = new GetAvailabilityInfoByOndRequest();
        getAvailabilityInfoByOndRequest.setModuleType(moduleType);
        getAvailabilityInfoByOndRequest.setSourceType(sourceType);
        getAvailabilityInfoByOndRequest.setTripType(tripType);
        getAvailabilityInfoByOndRequest.setOriginDestinationInformationList(getInformationList(flightItems));
        return getAvailabilityInfoByOndRequest;
    }

    public static GetPassengerTypeRequest getPassengerTypeRequest(ArrayList<FlightItem> flightItems, String tripType) {
        GetPassengerTypeRequest getPassengerTypeRequest = new GetPassengerTypeRequest();
        getPassengerTypeRequest.setOriginDestinationInformationList(getInformationList(flightItems));
        getPassengerTypeRequest.setTripType(tripType);
        // Always uses the ticketing transaction type.
        getPassengerTypeRequest.setTransactionType(TransactionType.TICKETING);
        return getPassengerTypeRequest;
    }

    public static ArrayList<THYOriginDestinationInformationReq> getInformationList(ArrayList<FlightItem> flightItems) {
        ArrayList<THYOriginDestinationInformationReq> list = new ArrayList<THYOriginDestinationInformationReq>();
        // One leg per flight item, in order. Each item needs non-null from and to ports, each with
        // a city and country, because the country codes come from city.getCountry() without
        // checks.
        for (FlightItem flightItem : flightItems) {
            THYOriginDestinationInformationReq originDestinationInformationReq = new THYOriginDestinationInformationReq();
            originDestinationInformationReq.setDepartureDateTime(new THYDepartureDateTimeReq(flightItem.getDepartureDate()));
            originDestinationInformationReq.setDepartureAirportCode(flightItem.getSelectedFrom().getCode());
            originDestinationInformationReq.setArrivalAirportCode(flightItem.getSelectedTo().getCode());
            originDestinationInformationReq.setOriginCountryCode(flightItem.getSelectedFrom().getCity().getCountry().getCode());
            originDestinationInformationReq.setDestinationCountryCode(flightItem.getSelectedTo().getCity().getCountry().getCode());
            originDestinationInformationReq.setOriginMultiport(flightItem.getSelectedFrom().isMultiple());
            originDestinationInformationReq.setDestinationMultiport(flightItem.getSelectedTo().isMultiple());
            list.add(originDestinationInformationReq);
        }
        return list;
    }


    public static GetAvailabilityInfoByOndRequest getAvailabilityInfoByOndRequest(
            String moduleType,
            String sourceType, THYDepartureDateTimeReq thyDepartureDateTimeReq,
            THYPort destPort,
            THYPort originPort) {
        // A single leg, so the trip type is forced to one-way. Unlike getInformationList, it fills
        // the origin/destination code fields and takes country codes from the port itself.
        GetAvailabilityInfoByOndRequest request = new GetAvailabilityInfoByOndRequest();
        ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList =
                new ArrayList<>();
        request.setModuleType(moduleType);
        request.setSourceType(sourceType);
        request.setTripType(TripType.ONEWAY.getValue());

        THYOriginDestinationInformationReq  originDestinationInformationReq =
                new THYOriginDestinationInformationReq();
        originDestinationInformationReq.setDepartureDateTime(thyDepartureDateTimeReq);
        originDestinationInformationReq.setDestinationAirportCode(destPort.getCode());
        originDestinationInformationReq.setDestinationCountryCode(destPort.getCountryCode());
        originDestinationInformationReq.setDestinationMultiport(destPort.isMultiple());
        originDestinationInformationReq.setOriginAirportCode(originPort.getCode());
        originDestinationInformationReq.setOriginCountryCode(originPort.getCountryCode());
        originDestinationInformationReq.setOriginMultiport(originPort.isMultiple());

        originDestinationInformationList.add(originDestinationInformationReq);
        request.setOriginDestinationInformationList(originDestinationInformationList);

        return request;
    }

    /**
     * Method getting availability request for multicity
     */
    public static GetAvailabilityRequest getAvailableRequestForMulticityCabinOption(PageDataBooking pageData,
                                                                                    String fareComponentCode, ModuleType moduleType) {
        // Builds legs from pageData the same way getInformationList does, so the same non-null
        // port, city and country requirements apply.
        ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList = new ArrayList();
        for (FlightItem flightItem : pageData.getFlightItems()) {
            THYOriginDestinationInformationReq originDestinationInformationReq = new THYOriginDestinationInformationReq();
            originDestinationInformationReq.setDepartureDateTime(new THYDepartureDateTimeReq(flightItem.getDepartureDate()));
            originDestinationInformationReq.setDepartureAirportCode(flightItem.getSelectedFrom().getCode());
            originDestinationInformationReq.setArrivalAirportCode(flightItem.getSelectedTo().getCode());
            originDestinationInformationReq.setOriginCountryCode(flightItem.getSelectedFrom().getCity().getCountry().getCode());
            originDestinationInformationReq.setDestinationCountryCode(flightItem.getSelectedTo().getCity().getCountry().getCode());
            originDestinationInformationReq.setOriginMultiport(flightItem.getSelectedFrom().isMultiple());
            originDestinationInformationReq.setDestinationMultiport(flightItem.getSelectedTo().isMultiple());
            originDestinationInformationList.add(originDestinationInformationReq);
        }
        // Side effect: records the parsed fare component on pageData before the request is built,
        // so the page reflects the chosen price type even if the request is never sent.
        pageData.setSelectedMultiCityPriceType(BookingPriceType.parse(fareComponentCode));


        GetAvailabilityRequest getAvailabilityRequest = new GetAvailabilityRequest();
        // SPA is on for every module except reissue.
        getAvailabilityRequest.setSpa(moduleType != ModuleType.REISSUE);
        getAvailabilityRequest.setPassengerTypeList(pageData.getPassengerTypes());
        getAvailabilityRequest.setOriginDestinationInformationList(originDestinationInformationList);
        getAvailabilityRequest.setFareFamily(fareComponentCode);
        getAvailabilityRequest.setTripType(pageData.getTripType().getValue());
        getAvailabilityRequest.setDomestic(pageData.isDomesticFlight());
        return getAvailabilityRequest;
    }

    public static void saveContentAsImage(Context context, View view) {
        try {
            // Renders, saves, registers in the gallery, then shows a success toast. If any step
            // throws, for example when the view has zero size or the saved file is null, the error
            // is logged and no toast appears.
            Bitmap bitMap = loadBitmapFromView(view);
            File file = DeviceUtil.saveImage(bitMap, null);
            DeviceUtil.galleryAddPic(context, file.getPath());
            DialogUtils.showToast(context, Strings.getString(R.string.SaveAsImageSuccesMessage));
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * Get flight and passengers information to validate passengers in selected flight.
     *
     * @param flightItem      With selected origin destination port and selected departure date of flight
     * @param passengerController Passengers index for validate. passenger list has birthdate, type, credentials
     */
    public static GetValidatePassengerRequest getValidatePassengerRequest(FlightItem flightItem, BookingPassengerController passengerController) {
        THYDepartureDateTimeReq thyDepartureDateTimeReq = new THYDepartureDateTimeReq();
        // Sets a search window of 2 both before and after the departure date.
        thyDepartureDateTimeReq.setWindowAfter(2);
        thyDepartureDateTimeReq.setWindowBefore(2);
        thyDepartureDateTimeReq.setDepartureDate(flightItem.getDepartureDate());

        THYOriginDestinationInformationReq originDestinationInformationReq = new THYOriginDestinationInformationReq();
        if(flightItem.getSelectedFrom() != null) { //This is for conditional purposes, data can be null sometimes.
            // Airport codes are set only when the origin port is present. The destination's
            // country code is set when its city and country exist.
            originDestinationInformationReq.setDepartureAirportCode(flightItem.getSelectedFrom().getCode());
            originDestinationInformationReq.setArrivalAirportCode(flightItem.getSelectedTo().getCode());
        }

        GetValidatePassengerRequest getValidatePassengerRequest = new GetValidatePassengerRequest();
        // The passenger list comes from the controller as is.
        getValidatePassengerRequest.setPassengerTypeList(passengerController.getPassengerItems());
        if(flightItem.getSelectedFrom() != null && flightItem.getSelectedFrom().getCity() != null && flightItem.getSelectedFrom().getCity().getCountry() != null){
            originDestinationInformationReq.setOriginCountryCode(flightItem.getSelectedFrom().getCity().getCountry().getCode());
        }

        if(flightItem.getSelectedTo().getCity() != null && flightItem.getSelectedTo().getCity().getCountry() != null) {
            originDestinationInformationReq.setDestinationCountryCode(flightItem.getSelectedTo().getCity().getCountry().getCode());
        }
        originDestinationInformationReq.setDepartureDateTime(thyDepartureDateTimeReq);
        getValidatePassengerRequest.setOriginDestinationInformation(originDestinationInformationReq);

        return getValidatePassengerRequest;
    }

    public static GetAvailabilityRequest getAvailableRequest(ArrayList<FlightItem> flightItems,
                                                             ArrayList<THYPassengerTypeReq> passengerTypes,
                                                             ModuleType moduleType,String tripType,boolean domestic) {
        ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList = new ArrayList<THYOriginDestinationInformationReq>();
        for (FlightItem flightItem : flightItems) {
            THYOriginDestinationInformationReq originDestinationInformationReq = new THYOriginDestinationInformationReq();
            originDestinationInformationReq.setDepartureDateTime(new THYDepartureDateTimeReq(flightItem.getDepartureDate()));
            originDestinationInformationReq.setDeparturePortInfo(flightItem.getSelectedFrom());
            originDestinationInformationReq.setArrivalPortInfo(flightItem.getSelectedTo());
            originDestinationInformationList.add(originDestinationInformationReq);
        }
        GetAvailabilityRequest getAvailabilityRequest = new GetAvailabilityRequest();
        // The SPA flag follows the same rule as the other availability builders: true except for
        // reissue.
        getAvailabilityRequest.setSpa(moduleType != ModuleType.REISSUE);
        getAvailabilityRequest.setPassengerTypeList(passengerTypes);
        getAvailabilityRequest.setOriginDestinationInformationList(originDestinationInformationList);
        getAvailabilityRequest.setTripType(tripType);
        getAvailabilityRequest.setDomestic(domestic);
        return getAvailabilityRequest;
    }

    /**
     * Method that gives force update request with version update api key
     * @param versionUpdateApiKey
     * @return prepared force update request
     */
    public static ForceUpdateRequest getForceUpdateRequest(String versionUpdateApiKey) {
        ForceUpdateRequest forceUpdateRequest = new ForceUpdateRequest();
        // The API key and async flag are the only fields set.
        forceUpdateRequest.setVersionUpdateApiKey(versionUpdateApiKey);
        forceUpdateRequest.setAsync(true);
        return forceUpdateRequest;
    }

    /**
     * Method that gives version control request with version update api key
     * @param versionUpdateApiKey
     * @return prepared version control request
     */
    public static VersionControlRequest getVersionControlRequest(String versionUpdateApiKey) {
        VersionControlRequest versionControlRequest = new VersionControlRequest();
        // Same shape as the force-update request: the API key plus async.
        versionControlRequest.setVersionUpdateApiKey(versionUpdateApiKey);
        versionControlRequest.setAsync(true);
        return versionControlRequest;
    }

    /**
     * Method that gives data version control request with version update api key
     * @param versionUpdateApiKey
     * @return prepared data version control request
     */
    public static DataVersionControlRequest getDataVersionControlRequest(String versionUpdateApiKey) {
        // The constructor takes the current local data versions, so the server can compare them
        // with its own.
        DataVersionControlRequest dataVersionControlRequest = new DataVersionControlRequest(LocalDataVersioningUtil.getLocalDataVersions());
        dataVersionControlRequest.setVersionUpdateApiKey(versionUpdateApiKey);
        dataVersionControlRequest.setAsync(true);
        return dataVersionControlRequest;
    }

    public static GetLocationRequest getGetLocationRequest(Boolean isAsync, Boolean hideLoading, Boolean cancelOnDestroy,
                                                           Double lat, Double lng) {
        GetLocationRequest request = new GetLocationRequest();
        // The Boolean flags are passed straight to the setters. Coordinates are set only when both
        // lat and lng are present, so a lone value is dropped.
        request.setAsync(isAsync);
        request.setHideLoading(hideLoading);
        request.setCancelOnDestroy(cancelOnDestroy);
        if (lat != null && lng != null) {
            request.setLat(lat);
            request.setLng(lng);
        }

        return request;
    }

    public static GetPromotionRequest getGetPromotionRequest(Boolean isAsync, String country, Boolean cancelOnDestroy,
                                                             String departureAirport) {
        // Unlike getPromotionRequest, this does not read THYApp and sets no sort, visa or tag
        // filters. departureAirport is applied only when non-null.
        GetPromotionRequest getPromotionRequest = new GetPromotionRequest();
        getPromotionRequest.setAsync(isAsync);
        getPromotionRequest.setCountry(country);
        if (departureAirport != null) {
            getPromotionRequest.setDepartureAirport(departureAirport);
        }
        getPromotionRequest.setCancelOnDestroy(cancelOnDestroy);
        getPromotionRequest.setPromotionType(PromotionType.MAIN);
        getPromotionRequest.setPage(1);

        return getPromotionRequest;
    }

    /**
     * Create play integrity token request
     *
     * @param integrityToken PlayIntegrityTokenRequest
     */
    public static PlayIntegrityTokenRequest getPlayIntegrityTokenRequest(String integrityToken) {
        PlayIntegrityTokenRequest request = new PlayIntegrityTokenRequest();
        // The token string is passed through unchanged.
        request.setToken(integrityToken);
        return request;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Uppercases both values with the default locale. If the model already starts with the
        // manufacturer, only the model is returned, to avoid repeating it. Example: manufacturer
        // "acme" with model "Acme X1" gives "ACME X1", and with model "X1" also gives "ACME X1".
        if (model.toUpperCase(getDefault()).startsWith(manufacturer.toUpperCase(getDefault()))) {
            return model.toUpperCase(getDefault());
        } else {
            return manufacturer.toUpperCase(getDefault()) + " " + model.toUpperCase(getDefault());
        }
    }

    /**
        * Method getting availability request for international multi city
        */
    public static GetAvailabilityRequest getAvailableRequestForInternationalMultiCity(BasePage pageData,
                                                                                      ModuleType moduleType, String selectedFareType) {
        ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList = new ArrayList();
        // Legs carry whole port objects. Unlike the cabin-option multi-city builder, the fare type
        // comes in as a parameter and pageData is not changed.
        for (FlightItem flightItem : pageData.getFlightItems()) {
            THYOriginDestinationInformationReq originDestinationInformationReq = new THYOriginDestinationInformationReq();
            originDestinationInformationReq.setDepartureDateTime(new THYDepartureDateTimeReq(flightItem.getDepartureDate()));
            originDestinationInformationReq.setDeparturePortInfo(flightItem.getSelectedFrom());
            originDestinationInformationReq.setArrivalPortInfo(flightItem.getSelectedTo());
            originDestinationInformationList.add(originDestinationInformationReq);
        }
        GetAvailabilityRequest getAvailabilityRequest = new GetAvailabilityRequest();
        getAvailabilityRequest.setSpa(moduleType != ModuleType.REISSUE);
        getAvailabilityRequest.setPassengerTypeList(pageData.getPassengerTypes());
        getAvailabilityRequest.setFareFamily(selectedFareType);
        getAvailabilityRequest.setOriginDestinationInformationList(originDestinationInformationList);
        getAvailabilityRequest.setTripType(pageData.getTripType().getValue());
        getAvailabilityRequest.setDomestic(pageData.isDomesticFlight());
        return getAvailabilityRequest;
    }

    /**
     * check if object null and if it is add a log for crashlytics.
     */
    public static <T> T nullCheckAndCrashlyticsLog(String key, T obj) {
        // Returns obj unchanged so it can be used inline. Null only adds a remote log line of the
        // form "<key>: Object is null".
        if (obj == null){
            RemoteLogger.addLog(key + ": Object is null");
        }
        return obj;
    }

    /**
     * check if object null and if it is send as a non fatal to crashlytics
     */
    public static <T> T nullCheckAndCrashlyticsNonFatalLog(String key, T obj) {
        // Same as the log variant, but a null obj is reported through RemoteLogger.logNonFatal.
        if (obj == null){
            RemoteLogger.logNonFatal(key + ": Object is null");
        }
        return obj;
    }

    /**
     * prepare getFlightStatusByFlightNumber request object
     * @param flightStatusList to be asked to the service
     * @param globalFlightDetailSettings ,if not it can be get the last asked service call info
     * @return prepared request obje
     */
    public static GetFlightStatusByFlightNumberRequest getFlightStatusByFlightNumberRequest(
            ArrayList<THYFlightStatus> flightStatusList,
            FlightDetailSettings globalFlightDetailSettings) {
        GetFlightStatusByFlightNumberRequest getFlightStatusByFlightNumberRequest = new GetFlightStatusByFlightNumberRequest();
        ArrayList<THYGetByNumberRequestFlightListItem> getByNumberRequestFlights = new ArrayList<>();
        // The given statuses come first, one item per status, in order. If there are none, the
        // first entry of the settings' request list is used. If that is also missing, the request
        // goes out with an empty flight list.
        if (!CollectionUtil.isNullOrEmpty(flightStatusList)) {
            for (THYFlightStatus flight : flightStatusList) {
                getByNumberRequestFlights.add(new THYGetByNumberRequestFlightListItem(flight.getFlightCode(), flight.getFlightDate()));
            }
        } else if (globalFlightDetailSettings != null && !CollectionUtil.isNullOrEmpty(globalFlightDetailSettings.getFlightRequestList())
        ) {
            getByNumberRequestFlights.add(new THYGetByNumberRequestFlightListItem
                    (globalFlightDetailSettings.getFlightRequestList().get(0).getFlightCode(),
                            globalFlightDetailSettings.getFlightRequestList().get(0).getFlightDate()));
        }
        getFlightStatusByFlightNumberRequest.setFlightList(getByNumberRequestFlights);
        return getFlightStatusByFlightNumberRequest;
    }

    /**
     * Method to prepare request for calculate flight miles for brands
     * @param thyOriginDestinationOption selected origin destination option
     * @param brandPercentageMap brand/s that will be calculate miles for brands
     * @return CalculateFlightMilesForBrandsRequest object
     */
    public static CalculateFlightMilesForBrandsRequest calculateFlightMilesForBrandsRequest(
            THYOriginDestinationOption thyOriginDestinationOption,
            HashMap<String,Integer> brandPercentageMap) {
        CalculateFlightMilesForBrandsRequest calculateFlightMilesForBrandsRequest = new CalculateFlightMilesForBrandsRequest();
        // The option and brand map are passed in as given, not copied, and async is set.
        calculateFlightMilesForBrandsRequest.setOriginDestinationOption(thyOriginDestinationOption);
        calculateFlightMilesForBrandsRequest.setBrandPercentageMap(brandPercentageMap);
        calculateFlightMilesForBrandsRequest.setAsync(true);
        return calculateFlightMilesForBrandsRequest;
    }

    public static void scrollNestedScrollView(
            NestedScrollView nestedScrollView,RecyclerView recyclerviewCampaignHotelsList,
            int itemPosition) {
        // Runs 50 ms later. itemPosition is used as an index among the RecyclerView's attached
        // children, and a missing child makes getY() throw. The target is the recycler's top plus
        // that child's top. fling(0) stops any ongoing fling so the smooth scroll starts from
        // rest.
        nestedScrollView.postDelayed(() -> {
            View subview = recyclerviewCampaignHotelsList.getChildAt(itemPosition);
            float y = recyclerviewCampaignHotelsList.getY() + subview.getY();
            nestedScrollView.fling(0);
            nestedScrollView.smoothScrollTo(0, (int) y);
        },50);
    }

    /**
     * Method to check flow .
     *
     * @param checkFlweStarterModule Current flow
     * @param currentFlowStarterModule The flow you want to check
     * @return true/false.
     */
    public static boolean checkFlow(FlowStarterModule checkFlweStarterModule, FlowStarterModule currentFlowStarterModule) {
        // Enum identity comparison. Two nulls count as the same flow.
        return currentFlowStarterModule == checkFlweStarterModule;
    }

    /**
     * Method to check param 2.
     *
     * @param param2 param 2
     * @return true/false.
     */
    public static boolean checkParam2(final String param2) {
        // True only when param2 is non-null. An empty string still counts as present.
        return param2 != null;
    }

    /**
     * Method to check param 1 and param 2.
     *
     * @param param1 param 1
     * @param param2 param 2
     * @return true/false.
     */
    public static boolean checkParam1AndParam2(final String param1, final String param2) {
        // Both must be non-null. Empty strings pass.
        return param1 != null && param2 != null;
    }

    /**
     * Method to check param 1.
     *
     * @param param1 param 1
     * @return true/false.
     */
    public static boolean checkParam1(final String param1) {
        // True only when param1 is non-null. Empty strings pass.
        return param1 != null;
    }
}
