package com.weltatix.mobile.application;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.requests.GetPromotionRequest;
import com.weltatix.mobile.network.responses.BaseResponse;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the ServiceActivity.onResponse tests share: the app started as the host starts it, a screen on BaseActivity,
 * the events posted on the app's bus, the popup and toast shown. The app keeps its singletons in static fields, so
 * it starts once per JVM: one test per class (surefire forks a JVM per class).
 */
abstract class ServiceActivityCase {

    /** The smallest screen on BaseActivity: the splash's own layout, no work of its own. */
    public static class Screen extends BaseActivity {
        @Override
        public int getCustomLayoutId() {
            return R.layout.ac_splash;
        }
    }

    final List<BaseResponse> posted = new ArrayList<>();
    private final Object subscriber = new Object() {
        @Subscribe
        public void on(BaseResponse event) {
            posted.add(event);
        }
    };
    private AppHost host;
    Screen screen;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        THYApp.getInstance().setInitialStateValue(true);
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        BusProvider.register(subscriber);
    }

    @After
    public void stop() {
        BusProvider.unregister(subscriber);
        host.close();
    }

    /** Hands the screen a reply of the given JSON to a real request of the start (GetPromotion). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    BaseResponse reply(String json) {
        BaseResponse body = THYApp.getInstance().getGson().fromJson(json, BaseResponse.class);
        posted.clear();
        ShadowDialog.reset();
        ShadowToast.reset();
        screen.onResponse((Call) new GetPromotionRequest().getCall(), Response.success(body));
        return body;
    }

    static DGWarning popup() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? (DGWarning) d : null;
    }

    /** Presses the popup's positive button, a while after it appeared (DGBase ignores quick repeated clicks). */
    static void confirm() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        popup().btnPositive.performClick();
    }

    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.cvToast_tvText)).getText().toString();
    }

    void assertError(int code, String desc) {
        assertEquals(1, posted.size());
        ErrorModel error = (ErrorModel) posted.get(0);
        assertEquals(code, error.getStatusCode());
        assertEquals(desc, error.getStatusDesc());
    }

    /**
     * The next activity the screen started, past the crash restarts of DefaultExceptionHandler: under Robolectric the
     * served firebase-sessions library fails on a background thread (its service Messenger has no target), at any time.
     */
    Intent nextStarted() {
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && next.hasExtra("BUNDLE_TAG_CRASH_KEY")) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }
}
