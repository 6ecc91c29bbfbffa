package com.weltatix.mobile.databinding;

import com.weltatix.mobile.host.AppHost;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Data binding: one binding layout of each ui package, inflated through DataBindingUtil (whose
 * androidx.databinding.DataBinderMapperImpl hands on to the app's mapper, the only one that makes the app's
 * *BindingImpl), gives the layout's own *BindingImpl with every bound view (and every included binding's views) found
 * with the class its binding declares.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** One layout per package com.weltatix.mobile.ui.<pkg> (paymentTemp and services hold no data-binding layout). */
    private static final String[] LAYOUTS = {
            "fr_bae_visa_info_dialog", "fr_baggage_type_selection", "fr_booking_dashboard", "fr_check_in_summary",
            "fr_cip_selection", "fr_booking_summary", "fr_digital_card", "fr_exit_seat_passenger_selection",
            "fr_flightstatus_route", "fr_help_dashboard", "fr_hotel_dashboard", "ac_companion_onboarding",
            "fr_kyc_welcome", "fr_login_signin", "ac_main", "fr_left_menu", "fr_miles", "fr_notification",
            "fr_offers_offers", "fr_onboarding", "fr_package_offers", "fr_paid_meal_selection_summary",
            "fr_booking_pick_payment_method", "fr_petc_avih_selection", "fr_profile_personal", "fr_reissue_dashboard",
            "fr_reservation_info", "fr_seat_refund_thank_you", "bs_privacy_settings", "fr_sport_equipment",
            "fr_tutorial", "fr_terminal_map", "fr_voucher_upgrade", "fr_my_wallet", "fr_wifi_connect", "fr_youth_club",
    };

    /** Each test starts a new THYApp in the same JVM, whose onCreate sets up ServiceProvider and Koin once per process. */
    @After
    public void releaseProcessSingletons() throws Exception {
        AppHost.endProcess();
    }

    @Test
    public void eachPackageLayoutInflatesToItsBindingWithEveryBoundView() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, app.getApplicationInfo().theme));
        List<String> faults = new ArrayList<>();
        for (String layout : LAYOUTS) {
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.class.getField(layout).getInt(null), null, false);
                StringBuilder impl = new StringBuilder(getClass().getPackage().getName()).append('.');
                for (String part : layout.split("_")) {
                    impl.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
                }
                assertEquals(impl + "BindingImpl", binding == null ? null : binding.getClass().getName());
                checkFields(layout, binding, faults);
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                faults.add(layout + ": " + e + (cause == e ? "" : " <- " + cause));
            }
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Every public final view field of the binding (and of each included binding) is set and of its declared class. */
    private static void checkFields(String path, ViewDataBinding binding, List<String> faults) throws IllegalAccessException {
        for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
            int mod = field.getModifiers();
            if (!Modifier.isPublic(mod) || !Modifier.isFinal(mod) || Modifier.isStatic(mod)) {
                continue;
            }
            Object value = field.get(binding);
            String where = path + "." + field.getName();
            if (value == null) {
                faults.add(where + ": null, expected " + field.getType().getName());
            } else if (ViewDataBinding.class.isAssignableFrom(field.getType())) {
                checkFields(where, (ViewDataBinding) value, faults);
            } else if (View.class.isAssignableFrom(field.getType()) && !field.getType().isInstance(value)) {
                faults.add(where + ": " + value.getClass().getName() + ", expected " + field.getType().getName());
            }
        }
    }
}
