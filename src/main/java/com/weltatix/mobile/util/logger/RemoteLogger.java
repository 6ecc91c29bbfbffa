/*
 * Sends diagnostics to Firebase Crashlytics and to one payment-token error request. Every method
 * catches and ignores its own exceptions, so logging never breaks the caller. The ErrorModel
 * methods turn the model into JSON with the app's Gson and pass it to the matching string method.
 * Non-fatals are recorded by wrapping a message in a RuntimeException. The breadcrumb methods use
 * log, which adds text to the next Crashlytics report rather than creating a report.
 */
package com.weltatix.mobile.util.logger;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.requests.LogPaymentTokenErrorRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RemoteLogger {

    /**
     * Obtained once when the class is initialized and shared by all methods.
     */
    private static final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    private RemoteLogger() {
    }

    /**
     * The whole JSON becomes the exception message; the stack trace points into this class, not to
     * where the error happened.
     */
    public static void logErrorModelToCrashlyticsAsException(ErrorModel errorModel) {
        try {
            String jsonErrorModel = THYApp.getInstance().getGson().toJson(errorModel);
            logToCrashlyticsAsException(jsonErrorModel);
        } catch (Exception ignored) {

        }
    }

    public static void logPaymentTokenErrorModelToApi(ErrorModel errorModel) {
        try {
            String jsonErrorModel = THYApp.getInstance().getGson().toJson(errorModel);
            logPaymentTokenErrorToApi(jsonErrorModel);
        } catch (Exception ignored) {

        }
    }

    public static void logPaymentTokenErrorToApi(String message) {
        try {
            // Fire-and-forget: the response and any failure are both discarded. Because enqueue is
            // asynchronous, the try only catches failures while the call is built or queued.
            new LogPaymentTokenErrorRequest(message).getCall().enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                }
            });
        } catch (Exception ignored) {
        }
    }

    public static void logToCrashlyticsAsException(String message) {
        try {
            crashlytics.recordException(new RuntimeException(message));
        } catch (Exception ignored) {

        }
    }

    /**
     * Records the given throwable as it is, so its own stack trace is kept.
     */
    public static void logExceptionToCrashlytics(Throwable exception) {
        try {
            crashlytics.recordException(exception);
        } catch (Exception ignored) {

        }
    }

    public static void reportActivityScreenEventToFirebase(Class<?> activity, String events) {
        try {
            // The prefixes keep activity, fragment and app breadcrumbs apart in the log. A null
            // class throws inside the try, and the entry is dropped.
            crashlytics.log("(Tracker --> Activity) " + activity.getSimpleName() + " " + events);
        } catch (Exception ignored) {
        }
    }

    public static void reportFragmentScreenEventToFirebase(Class<?> activity, Class<?> fragment, String events) {
        try {
            crashlytics.log("(Tracker --> Fragment) " + activity.getSimpleName() + " - " + fragment.getSimpleName() + " " + events);
        } catch (Exception ignored) {

        }
    }

    public static void reportAppEventToFirebase(Class<?> application, String events) {
        try {
            crashlytics.log("(Tracker --> App) " + application.getSimpleName() + " " + events);
        } catch (Exception ignored) {

        }
    }

    /**
     * Works like logNonFatal; the request name becomes the exception message.
     */
    public static void reportResponseNullEventToFirebase(String requestName) {
        try {
            crashlytics.recordException(new RuntimeException(requestName));
        } catch (Exception ignored) {

        }
    }

    public static void logNonFatal(String message) {
        try {
            crashlytics.recordException(new RuntimeException(message));
        } catch (Exception ignored) {
        }
    }

    /**
     * Plain breadcrumb with no prefix.
     */
    public static void addLog(String message) {
        try {
            crashlytics.log(message);
        } catch (Exception ignored) {
        }
    }
}
