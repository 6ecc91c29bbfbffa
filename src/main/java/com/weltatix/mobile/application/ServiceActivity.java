/*
 * Sends network requests for the screens that extend this activity and turns each reply into bus
 * events, dialogs or navigation. A screen calls enqueue. Some service methods first get a hash
 * token from a native tokenize method. A method that allows caching is answered from the service
 * cache when an entry exists. Otherwise makeCall checks connectivity and the request limiter, then
 * enqueues the Retrofit call with this activity as callback. Foreground calls are tracked in
 * requests, which drives the loading indicator, and async or hidden-loading calls in
 * backgroundRequests. onResponse and onFailure look the call up in those maps, branch on the
 * status code and usually end in sendSuccess or a sendError overload, which post to BusProvider
 * and close any timing record that RatingUtil holds for the call.
 */
package com.weltatix.mobile.application;

import static com.weltatix.mobile.util.enums.RangedStatusCode.FAILED;
import static com.weltatix.mobile.util.enums.RangedStatusCode.FAILED_WITH_POPUP;
import static com.weltatix.mobile.util.enums.RangedStatusCode.FAILED_WITH_TOAST;
import static com.weltatix.mobile.util.enums.RangedStatusCode.REDIRECT_SPLASH_WITH_POPUP;
import static com.weltatix.mobile.util.enums.RangedStatusCode.REDIRECT_SPLASH_WITH_TOAST;
import static com.weltatix.mobile.util.enums.RangedStatusCode.SUCCESS;
import static com.weltatix.mobile.util.enums.RangedStatusCode.SUCCESS_WITH_POPUP;
import static com.weltatix.mobile.util.enums.RangedStatusCode.SUCCESS_WITH_POPUP2;
import static com.weltatix.mobile.util.enums.RangedStatusCode.SUCCESS_WITH_TOAST;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.page.PageDataMethod;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGNoInternet;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.TimeOutModel;
import com.weltatix.mobile.network.requests.BaseRequest;
import com.weltatix.mobile.network.requests.GetAvailabilityBaseRequest;
import com.weltatix.mobile.network.requests.GetCheapestPricesRequest;
import com.weltatix.mobile.network.requests.GetFlightStatusByFlightNumberRequest;
import com.weltatix.mobile.network.requests.GetFlightsByAirportRequest;
import com.weltatix.mobile.network.requests.GetFlightsByCityRequest;
import com.weltatix.mobile.network.requests.GetMilesLoginRequest;
import com.weltatix.mobile.network.requests.GetMyTripsReservationDetailRequest;
import com.weltatix.mobile.network.requests.GetReservationDetailRequest;
import com.weltatix.mobile.network.requests.GetSearchPassengerRequest;
import com.weltatix.mobile.network.requests.LogLimitRequest;
import com.weltatix.mobile.network.responses.BaseResponse;
import com.weltatix.mobile.network.responses.GetAvailabilityResponse;
import com.weltatix.mobile.network.responses.VersionControlResponse;
import com.weltatix.mobile.network.responses.enums.EmbeddedErrorType;
import com.weltatix.mobile.ui.ACSplash;
import com.weltatix.mobile.ui.booking.ACBooking;
import com.weltatix.mobile.ui.flightstatus.ACFlightStatus;
import com.weltatix.mobile.ui.login.ACLogin;
import com.weltatix.mobile.ui.main.MainActivity;
import com.weltatix.mobile.ui.wifi.view.ACWifi;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.Constants;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.Preferences;
import com.weltatix.mobile.util.RatingUtil;
import com.weltatix.mobile.util.RequestLimiterUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.busevent.LoginEvent;
import com.weltatix.mobile.util.enums.RangedStatusCode;
import com.weltatix.mobile.util.enums.StatusCode;
import com.weltatix.mobile.util.enums.VersionStatus;
import com.weltatix.mobile.util.extensions.StringExtKt;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.util.logger.RemoteLogger;
import com.weltatix.mobile.util.token.AuthenticateRequestToken;
import com.weltatix.mobile.util.token.AvailabilityRequestToken;
import com.weltatix.mobile.util.token.FlightStatusRequestToken;
import com.weltatix.mobile.util.token.ReservationDetailRequestToken;
import com.weltatix.mobile.util.token.TokenUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the Retrofit callback for every BaseResponse call started by makeCall, so one instance
 * receives all its screen's results. Subclasses must supply the loading display and the module and
 * splash redirects declared abstract below.
 */
public abstract class ServiceActivity extends AppCompatActivity implements Callback<BaseResponse>, PageDataMethod {

    /**
     * Static, so it is shared by all screens. It holds the simple class name of the screen that
     * last showed the force-update dialog, which stops a second dialog on that screen. onPause
     * resets it to empty so the dialog can appear again after the screen returns.
     */
    public static String currentScreen = "";
    /**
     * Foreground calls mapped to their service method. When onResponse leaves this map empty, the
     * loading indicator is hidden, and a null response body clears it completely.
     */
    private HashMap<Call, ServiceMethod> requests;
    /**
     * Calls that are async or marked hide-loading. They are looked up like foreground calls but
     * never keep the loading indicator visible.
     */
    private HashMap<Call, ServiceMethod> backgroundRequests;
    private DGNoInternet connectionWarning;
    /**
     * Tags of requests passed to cancelCall. onResponse parses the tag back out of the request
     * body and drops a matching response, removing the tag once it has been matched.
     */
    private List<Long> cancelledRequests;
    private FirebaseCrashlytics crashlytics;

    /**
     * The collections are created in the constructor so they exist before onCreate and before any
     * callback can arrive.
     */
    public ServiceActivity() {
        requests = new HashMap<>();
        backgroundRequests = new HashMap<>();
        cancelledRequests = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any tokenize method is called, since those native methods are resolved
        // from this library and enqueue reaches them through setTokenForRequest.
        initNativeLib();

        // Any screen other than splash or main that opens while the app's initial-state flag is
        // false is replaced by a fresh splash task. CLEAR_TASK wipes the back stack. finish only
        // schedules closing, so the subclass's own onCreate still runs after this returns.
        if (!(this instanceof ACSplash) && !(this instanceof MainActivity) && !THYApp.getInstance().isInitialStateValue()) {
            Intent intent = new Intent(this, ACSplash.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    private void initNativeLib() {
        try {
            // If the library cannot be linked, the screen finishes and the process exits with
            // status 1, because no request needing a hash token could be built without it.
            System.loadLibrary("NativeLib");
        } catch (UnsatisfiedLinkError e) {
            L.i(e);
            finish();
            System.exit(1);
        } catch (Exception e) {
            crashlytics.recordException(new RuntimeException(e));
        }
    }

    @Override
    public void onResponse(final Call<BaseResponse> call, final Response<BaseResponse> response) {

        // The call decides which map it came from. requestType 0 means foreground and 1 means
        // background, and it is read only to decide whether a toast appears for a null body. A
        // call found in neither map gets a null serviceMethod and requestType 1.
        ServiceMethod serviceMethod;
        final int requestType;

        if (requests.get(call) != null) {
            serviceMethod = requests.get(call);
            requestType = 0;
        } else {
            serviceMethod = backgroundRequests.get(call);
            requestType = 1;
        }

        // Read once and kept final because the dialog listeners further down capture it and act on
        // it later.
        final BaseResponse body = response.body();

        // The body is stamped with this screen's module type before any branching, so every
        // subscriber that receives it sees the same module.
        if (body != null) {
            body.setModuleType(getModuleType());
        }

        // Cancellation check. The request body is written into an okio Buffer, decoded with its
        // content type's charset and parsed back to a BaseRequest to recover its tag. If
        // cancelCall recorded that tag, the response is discarded entirely. Any exception here,
        // for example from a request without a body, is only recorded and normal handling
        // continues.
        try {
            Buffer buffer = new Buffer();
            call.request().body().writeTo(buffer);
            String bufferString = buffer.readString(call.request().body().contentType().charset());
            BaseRequest baseRequest = getApp().getGson().fromJson(bufferString, BaseRequest.class);
            if (cancelledRequests.contains(baseRequest.getTag())) {
                // The tag is wrapped so the object overload of remove runs and matches by value
                // rather than by index.
                cancelledRequests.remove(Long.valueOf(baseRequest.getTag()));
                onHideLoading();
                L.e("REQUEST CANCELLED : Request: " + baseRequest);
                requests.remove(call);
                RatingUtil.removeRequest(call);
                return;
            }
        } catch (Exception e) {
            L.e(e);
        }

        // Null body. A toast appears only for foreground calls, and the URL goes to analytics and
        // the remote logger. Services without initialized static data get an error with a null
        // body, which sendError turns into the generic technical warning. Clearing all of requests
        // means other pending foreground calls no longer hold the loader.
        if (response.body() == null) {

            if (requestType == 0) {
                DialogUtils.showToast(this, Strings.getString(R.string.HTTPRequestError), Toast.LENGTH_LONG);
            }

            L.e("RESPONSE BODY IS NULL!!!");

            Bundle bundle = new Bundle();
            bundle.putBoolean("response_null", true);
            bundle.putString("null_service_name", call.request().url().toString());
            FirebaseAnalytics.getInstance(this).logEvent("error_response_null", bundle);

            RemoteLogger.reportResponseNullEventToFirebase("ERROR_RESPONSE_NULL : " + call.request().url());

            // contains builds a new InitializedServiceData from the method, so the match depends
            // on that class's equals.
            if (!Constants.initializedServiceDatas.contains(new InitializedServiceData(serviceMethod))) {
                sendError(serviceMethod, body, call);
            }

            requests.clear();

            onHideLoading();

            return;
        }

        // A call is stored in at most one of the two maps, so removing it from both is enough to
        // stop tracking it.
        requests.remove(call);
        backgroundRequests.remove(call);

        // For services listed with initialized static data, a body whose code is in the SUCCESS
        // range is saved as JSON under that entry's preferences key. The loop stops at the first
        // matching entry that saves. onFailure later reloads this content through
        // loadFromStaticContent when the network fails.
        if (Constants.initializedServiceDatas.contains(new InitializedServiceData(serviceMethod))) {
            for (InitializedServiceData initializedServiceData : Constants.initializedServiceDatas) {
                if (initializedServiceData.getServiceMethod() == serviceMethod) {
                    if (body != null && SUCCESS.isInRange(body.getStatusCode())) {
                        Preferences.setString(initializedServiceData.getPreferencesKey(), getApp().getGson().toJson(body));
                        break;
                    }
                }
            }
        }

        // Non-empty conversation ids and header tokens from any body replace the values stored on
        // THYApp. Null or empty values leave the stored ones unchanged.
        if (body.getConversationId() != null && !TextUtils.isEmpty(body.getConversationId())) {
            THYApp.getInstance().setConversationId(body.getConversationId());
        }
        if (!TextUtils.isEmpty(body.getToken())) {
            THYApp.getInstance().setHeaderToken(body.getToken());
        }

        // Successes are reported to the request limiter that makeCall consults through
        // canSendRequest before sending.
        if (RangedStatusCode.isSuccessCode(body.getStatusCode())) {
            RequestLimiterUtil.onSuccessForRequest(serviceMethod);
        }

        // The widget codes post an error here but do not return. The same body then still runs
        // through the status-code chain below, so it can produce a second event.
        if (body.getStatusCode() == StatusCode.WIDGET_DELETE_CODE.getCode()
                || body.getStatusCode() == StatusCode.WIDGET_ERROR_CODE.getCode()
                || body.getStatusCode() == StatusCode.WIDGET_DISABLE_CODE.getCode()) {
            sendError(serviceMethod, body, call);
        }

        // The status description is shown with the reference in brackets, and the error is posted
        // whether the user confirms or closes the dialog. Processing also continues into the chain
        // below.
        if (body.getStatusCode() == StatusCode.PREVENTED_AKAMAI_RESPONSE_CODE.getCode()) {
            DialogUtils.showMessageDialog(this, Strings.getStringWithoutPrefixKey(body.getStatusDesc()).toString() +
                            " [" + body.getReference() + "]",
                    new DGBase.OnDialogListener() {
                        @Override
                        public void onPositiveClicked() {
                            sendError(serviceMethod, body, call);
                        }

                        @Override
                        public void onClosedDialog() {
                            sendError(serviceMethod, body, call);
                        }
                    });
        }

        // The order of this if-else chain decides the outcome. Async bodies are handled first,
        // then exact status codes, then the SUCCESS and FAILED range families, force update, popup
        // failures and splash redirects. Anything unmatched becomes an error. An exact-code branch
        // placed earlier wins over a range that also contains that code.
        if (body.isAsync() && RangedStatusCode.isSuccessCode(body.getStatusCode())) {
            // Async successes are posted at once, so codes from the toast or popup ranges never
            // show UI when the request was async.
            sendSuccess(body, serviceMethod, call);
        } else if ((body.isAsync() && (FAILED.isInRange(body.getStatusCode())
                || FAILED_WITH_TOAST.isInRange(body.getStatusCode())
                || FAILED_WITH_POPUP.isInRange(body.getStatusCode())
                || StatusCode.FAILED_WITH_RELOGIN.getCode() == body.getStatusCode()))) {

            // For async failures, the relogin code clears the login state if a user is logged in.
            // GET_AS_YOU_WISH failures are dropped without any event unless that selection is
            // currently active.
            if (StatusCode.FAILED_WITH_RELOGIN.getCode() == body.getStatusCode()) {
                if (THYApp.getInstance().getLoginInfo() != null) {
                    logoutUser();
                }
            }

            if (serviceMethod == ServiceMethod.GET_AS_YOU_WISH && !THYApp.getInstance().isAsYouWishSelectionActive()) {
                return;
            }
            sendError(serviceMethod, body, call);
        } else if (body.getStatusCode() == StatusCode.REDIRECT_WITH_POPUP_TO_PREVIOUS_PAGE.getCode()) {
            // Only navigates back after the dialog. No bus event is posted, so subscribers waiting
            // on this call receive nothing.
            DialogUtils.showMessageDialog(this, body.getStatusDesc(),
                    new DGBase.OnDialogListener() {
                        @Override
                        public void onPositiveClicked() {
                            onBackPressed();
                        }

                        @Override
                        public void onClosedDialog() {
                            onBackPressed();
                        }
                    });

        } else if (body.getStatusCode() == StatusCode.REDIRECT_WITH_POPUP_TO_MODULE.getCode()) {
            // Both buttons hand control to the subclass's redirectToModule, and no event is
            // posted.
            DialogUtils.showMessageDialog(this, body.getStatusDesc(),
                    new DGBase.OnDialogListener() {
                        @Override
                        public void onPositiveClicked() {
                            redirectToModule();
                        }

                        @Override
                        public void onClosedDialog() {
                            redirectToModule();
                        }
                    });
        } else if (body.getStatusCode() == StatusCode.REDIRECT_WITH_POPUP_TO_YOUTH_CLUB_ALREADY_COUPON.getCode()
        || body.getStatusCode() == StatusCode.REDIRECT_WITH_POPUP_TO_YOUTH_CLUB_HAVE_NOT_COUPON.getCode()) {
            // no action for youth club coupon codes
        } else if (body.getStatusCode() == StatusCode.REDIRECT_TO_LOGGEDOUT_HOME_WITH_POPUP.getCode()) {
            // Either button logs the user out and returns to the main screen.
            DialogUtils.showMessageDialog(this, body.getStatusDesc(),
                    new DGBase.OnDialogListener() {
                        @Override
                        public void onPositiveClicked() {
                            logoutAndRedirectMainActivity();
                        }

                        @Override
                        public void onClosedDialog() {
                            logoutAndRedirectMainActivity();
                        }
                    });

        } else if (body.getStatusCode() == StatusCode.REDIRECT_TO_HOME_WITH_POPUP.getCode()) {
            // The two actions differ. Confirming reopens the booking dashboard with the saved
            // route, while closing only returns to the main screen.
            DialogUtils.showMessageDialog(this, body.getStatusDesc(),
                    new DGBase.OnDialogListener() {
                        @Override
                        public void onPositiveClicked() {
                            redirectToBookingDashboard();
                        }

                        @Override
                        public void onClosedDialog() {
                            redirectMainActivity();
                        }
                    });
        } else if (body.getStatusCode() == StatusCode.REDIRECT_TO_AVAILABILITY_WITH_POPUP.getCode()) {
            // Search Again reopens the booking dashboard and Back to Home Page returns to main.
            // Closing the dialog only runs the default listener behaviour.
            DialogUtils.showMessageDialogWithResource(this,
                    Strings.getString(R.string.Attentions),
                    body.getStatusDesc(),
                    Strings.getString(R.string.SearchAgain),
                    Strings.getString(R.string.BackToHomePage),
                    new DGBase.OnDialogListener() {
                        @Override
                        public void onClosedDialog() {
                            super.onClosedDialog();
                        }

                        @Override
                        public void onNegativeClicked() {
                            super.onNegativeClicked();
                            redirectMainActivity();
                        }

                        @Override
                        public void onPositiveClicked() {
                            super.onPositiveClicked();
                            redirectToBookingDashboard();
                        }
                    });
        } else if (body.getStatusCode() == StatusCode.REDIRECT_WITH_DROP_SEAT.getCode()) {
            // Either button returns to the booking screen, reusing the existing instance through
            // CLEAR_TOP and SINGLE_TOP.
            DialogUtils.showMessageDialog(this, body.getStatusDesc(),
                    new DGBase.OnDialogListener() {
                        @Override
                        public void onPositiveClicked() {
                            redirectToBooking();
                        }

                        @Override
                        public void onClosedDialog() {
                            redirectToBooking();
                        }
                    });
        } else if (body.getStatusCode() == StatusCode.REDIRECT_TO_KYC_WITH_POPUP.getCode()) {
            sendError(serviceMethod, body, call);
        } else if (body.getStatusCode() == StatusCode.REDIRECT_TO_PROFILE_WITH_POPUP.getCode()) {
            sendError(serviceMethod, body, call);
        } else if (body.getStatusCode() == StatusCode.STUDENT_VALIDATION_NEED_DOCUMENT.getCode()) {
            sendError(serviceMethod, body, call);
        } else if (body.getStatusCode() == StatusCode.REDIRECT_FEEDBACK_FORM_EMBEDDED_ERROR.getCode()) {
            sendError(serviceMethod, body, call);
        } else if ((body.getStatusCode() == StatusCode.FAILED_PAYMENT_ALLOW_TRY_AGAIN.getCode()
                || body.getStatusCode() == StatusCode.FAILED_PAYMENT_DONT_ALLOW_TRY_AGAIN.getCode()
                || body.getStatusCode() == StatusCode.FAILED_PAY_AND_FLY_TRY_AGAIN.getCode())) {
            sendError(serviceMethod, body, call);
        } else if (body.getStatusCode() == StatusCode.FAILED_WITH_RELOGIN.getCode()) {

            // Only non-async relogin responses reach this branch, because async ones were handled
            // earlier. Button clicks do not dismiss the dialog by themselves, so every handler
            // dismisses it explicitly before navigating.
            final DGWarning dgWarning = new DGWarning(this);
            dgWarning.setTitle(Strings.getString(R.string.Attentions));
            dgWarning.setNegativeButtonText(Strings.getString(R.string.Cancel));
            dgWarning.setPositiveButtonText(Strings.getString(R.string.SignIn));
            dgWarning.setContentText(body.getStatusDesc());
            dgWarning.setDismissOnButtonClick(false);
            dgWarning.setServiceResponseDialog(StatusCode.FAILED_WITH_RELOGIN);
            dgWarning.setOnDialogListener(new DGBase.OnDialogListener() {

                @Override
                public void onClosedDialog() {
                    dgWarning.dismiss();
                    logoutAndRedirectMainActivity();
                }

                // Offer and wallet screens step back, payment preferences stays where it is, and
                // every other method logs out and returns to main.
                @Override
                public void onNegativeClicked() {
                    dgWarning.dismiss();
                    if (serviceMethod == ServiceMethod.GET_CM_OFFERS || serviceMethod == ServiceMethod.GET_WALLET_INFO) {
                        onBackPressed();
                    } else if (serviceMethod != ServiceMethod.GET_PAYMENT_PREFERENCES) {
                        logoutAndRedirectMainActivity();
                    }
                }

                @Override
                public void onPositiveClicked() {
                    // Three listed methods log out, return to main and open login on top of it.
                    // Other methods open login directly, and for CHECK_TOKEN the body's flow type
                    // is used as the key of a boolean extra.
                    dgWarning.dismiss();
                    onHideLoading();
                    if (serviceMethod == ServiceMethod.GET_DISCOUNT_PASSENGER_TYPES
                            || serviceMethod == ServiceMethod.GET_DISTRICT_LIST
                            || serviceMethod == ServiceMethod.GET_MEMBER_DEVICE_LIST) {
                        logoutAndRedirectLoginActivity();
                    } else {
                        String flowType = null;
                        if (serviceMethod == ServiceMethod.CHECK_TOKEN && body.getFlowType() != null) {
                            flowType = body.getFlowType();
                        }
                        startActivity(new Intent(ServiceActivity.this, ACLogin.class).putExtra(flowType, true));
                    }
                }
            });
            dgWarning.show();
            // GET_FARE_QUOTE callers also get the error immediately, while the dialog is still
            // showing.
            if (serviceMethod == ServiceMethod.GET_FARE_QUOTE) {
                sendError(serviceMethod, body, call);
            }
        } else if (body.getStatusCode() == StatusCode.REDIRECT_TO_PURCHASING.getCode()) {
            sendError(serviceMethod, body, call);
        } else if (body.getStatusCode() == StatusCode.REDIRECT_TO_PICK_PASSENGER.getCode()) {
            sendError(serviceMethod, body, call);
        } else if (body.getStatusCode() == StatusCode.OTP_CACHE_EXPIRED.getCode()) {
            // The error is posted only after the user confirms or closes the message.
            DialogUtils.showMessageDialog(this, body.getStatusDesc(), new DGBase.OnDialogListener() {
                @Override
                public void onPositiveClicked() {
                    sendError(serviceMethod, body, call);
                }

                @Override
                public void onClosedDialog() {
                    sendError(serviceMethod, body, call);
                }
            });
        } else if (body.getStatusCode() == StatusCode.STATUS_PASSENGER_TYPE_VALIDATE_POPUP.getCode()) {
            sendError(serviceMethod, body, call);
        } else if (body.getStatusCode() == StatusCode.STATUS_PASSENGER_TYPE_VALIDATE_POPUP_STU.getCode()) {
            DialogUtils.showMessageDialogWithResource(this,
                    Strings.getString(R.string.Warning),
                    body.getStatusDesc(),
                    Strings.getString(R.string.Yes),
                    Strings.getString(R.string.No),
                    new DGBase.OnDialogListener() {
                        @Override
                        public void onPositiveClicked() {
                            redirectMainActivity();
                        }
                    });
        } else if (body.getStatusCode() == StatusCode.BUSINESS_UNAVAILABLE.getCode()) {
            sendError(serviceMethod, body, call);
        } else if (body.getStatusCode() == StatusCode.SEAT_SELECTION_NOT_ALLOWED.getCode()) {
            sendError(serviceMethod, body, call);
        } else if (body.getStatusCode() == StatusCode.VALIDATE_PASSENGER_CHILD.getCode()) {
            sendError(serviceMethod, body, call);
        } else if (body.getStatusCode() == StatusCode.FAILED_LOGIN_WRONG_PASSWORD.getCode()) {
            sendError(serviceMethod, body, call);
        } else if (body.getStatusCode() == StatusCode.REDIRECT_FORGET_PASSWORD.getCode()) {
            sendError(serviceMethod, body, call);
        } else if (body.getStatusCode() == StatusCode.REDIRECT_WEAK_PASSWORD.getCode()) {
            sendError(serviceMethod, body, call);
        } else if (body.getStatusCode() == StatusCode.REISSUE_TOTAL_PRICE_NOT_EQUAL.getCode()) {
            sendError(serviceMethod, body, call);
        } else if (body.getStatusCode() == StatusCode.EXTRA_SEAT_WITH_BUSINESS_NOT_AVAILABLE.getCode()) {
            sendError(serviceMethod, body, call);
        } else if (body.getStatusCode() == StatusCode.QUERY_SUCCESS_NOT_FOUND_FLIGHT.getCode()) {
            // Requires the body to be a GetAvailabilityResponse with availability info, since it
            // is cast and read directly. The error carries the status code and that response's
            // flight-not-found message instead of the status description.
            sendError(serviceMethod, response.body().getStatusCode(), ((GetAvailabilityResponse) response.body()).getAvailabilityInfo().getFlightNotFoundMessage(), call);
        } else if (body.getStatusCode() == StatusCode.MEDICAL_STATUS_COK.getCode()) {
            // Only the positive button posts the error, so closing the dialog leaves the caller
            // without any event.
            DialogUtils.showMessageDialog(this, body.getStatusDesc(), new DGBase.OnDialogListener() {

                @Override
                public void onPositiveClicked() {
                    sendError(serviceMethod, body, call);
                }

                @Override
                public void onClosedDialog() {
                    // nothing happen
                }
            });
        } else if (body.getStatusCode() == StatusCode.DIFFERENCE_CURRENT_BAGGAGE_PRICES.getCode()) {
            // Confirming continues as a success with the same body. Closing posts nothing.
            DialogUtils.showMessageDialog(this, body.getStatusDesc(), new DGBase.OnDialogListener() {

                @Override
                public void onPositiveClicked() {
                    sendSuccess(body, serviceMethod, call);
                }

                @Override
                public void onClosedDialog() {
                    // nothing happen
                }
            });
        } else if (body.getStatusCode() == StatusCode.PAY_ONLY_WITH_MILE.getCode()) {
            // The negative button turns the response into an error and the positive button into a
            // success, so the caller learns the user's choice from the event type.
            DialogUtils.showMessageDialogWithNegativeButton(this, body.getStatusDesc(),
                    new DGBase.OnDialogListener() {
                        @Override
                        public void onNegativeClicked() {
                            sendError(serviceMethod, body, call);
                        }

                        @Override
                        public void onPositiveClicked() {
                            sendSuccess(body, serviceMethod, call);
                        }
                    });

        } else if (body.getStatusCode() == StatusCode.SUCCESS_WITH_CANCELLABLE_POPUP.getCode()) {
            // Same choice as the mile-only case: cancelling posts an error and confirming posts a
            // success.
            DialogUtils.showMessageDialogWithNegativeButton(this, body.getStatusDesc(),
                    new DGBase.OnDialogListener() {

                        @Override
                        public void onNegativeClicked() {
                            sendError(serviceMethod, body, call);
                        }

                        @Override
                        public void onPositiveClicked() {
                            sendSuccess(body, serviceMethod, call);
                        }
                    });

        } else if (body.getStatusCode() == StatusCode.REDIRECT_PROFILE_CONFIRMATION.getCode()
                || body.getStatusCode() == StatusCode.SUCCESS_WITH_POPUP_TO_MAINPAGE.getCode()) {

            // The success is posted only after the dialog is dismissed by either action.
            DialogUtils.showMessageDialog(this, body.getStatusDesc(), new DGBase.OnDialogListener() {
                @Override
                public void onClosedDialog() {
                    sendSuccess(body, serviceMethod, call);
                }

                @Override
                public void onPositiveClicked() {
                    sendSuccess(body, serviceMethod, call);
                }
            });
        } else if (body.getStatusCode() == StatusCode.REDIRECT_TO_WALLET_DETAIL.getCode()) {
            sendError(serviceMethod, body, call);
        } else if (SUCCESS.isInRange(body.getStatusCode())) {
            sendSuccess(body, serviceMethod, call);
        } else if (SUCCESS_WITH_TOAST.isInRange(body.getStatusCode())) {
            sendSuccess(body, serviceMethod, call);
            DialogUtils.showToast(this, body.getStatusDesc());
        } else if (SUCCESS_WITH_POPUP.isInRange(body.getStatusCode()) && body.getEmbeddedError() != null && body.getEmbeddedError()) {
            sendSuccess(body, serviceMethod, call);
        } else if (SUCCESS_WITH_POPUP.isInRange(body.getStatusCode())) {
            DialogUtils.showMessageDialog(this, body.getStatusDesc(), new DGBase.OnDialogListener() {
                @Override
                public void onClosedDialog() {
                    sendSuccess(body, serviceMethod, call);
                }

                @Override
                public void onPositiveClicked() {
                    sendSuccess(body, serviceMethod, call);
                }
            });
        } else if (SUCCESS_WITH_POPUP2.isInRange(body.getStatusCode())) {
            DialogUtils.showMessageDialog(this, body.getStatusDesc(), new DGBase.OnDialogListener() {
                @Override
                public void onClosedDialog() {
                    sendSuccess(body, serviceMethod, call);
                }

                @Override
                public void onPositiveClicked() {
                    sendSuccess(body, serviceMethod, call);
                }
            });
        } else if (!RangedStatusCode.isSuccessCode(body.getStatusCode()) && body.getEmbeddedError() != null && body.getEmbeddedError()) {
            sendError(serviceMethod, body, call);
        } else if (FAILED.isInRange(body.getStatusCode())) {
            sendError(serviceMethod, body, call);
        } else if (FAILED_WITH_TOAST.isInRange(body.getStatusCode())) {
            sendError(serviceMethod, body, call);
            DialogUtils.showToast(this, body.getStatusDesc());
        } else if (body.getStatusCode() == StatusCode.FORCE_UPDATE_POPUP_CODE.getCode() && !currentScreen.equals(getClass().getSimpleName())) {
            showForceUpdateDialog(THYApp.getInstance().getVersionUpdateApiKey());
            currentScreen = getClass().getSimpleName();
        } else if (FAILED_WITH_POPUP.isInRange(body.getStatusCode())) {
            // Several service methods skip the dialog: the error is posted, the loader hidden and
            // the method returns, so those callers show their own UI. Flight status by flight
            // number skips it only outside flight-status screens.
            if (serviceMethod == ServiceMethod.GET_AS_YOU_WISH && !THYApp.getInstance().isAsYouWishSelectionActive()) {
                return;
            }

            if (serviceMethod == ServiceMethod.GET_PRICE_CALENDAR) {
                sendError(serviceMethod, body, call);
                onHideLoading();
                return;
            }
            if (serviceMethod == ServiceMethod.GET_QUICK_MILES_LOGIN) {
                sendError(serviceMethod, body, call);
                onHideLoading();
                return;
            }
            if (serviceMethod == ServiceMethod.GET_MEMBER_NAME) {
                sendError(serviceMethod, body, call);
                onHideLoading();
                return;
            }
            if (serviceMethod == ServiceMethod.GET_WALLET_ACCEPT_OFFER) {
                sendError(serviceMethod, body, call);
                onHideLoading();
                return;
            }
            if (serviceMethod == ServiceMethod.GET_FLIGHT_STATUS_BY_FLIGHT_NUMBER && !ACFlightStatus.class.isAssignableFrom(getClass())) {
                sendError(serviceMethod, body, call);
                onHideLoading();
                return;
            }
            if (serviceMethod == ServiceMethod.GET_BOARDING_PASS_INFORMATION) {
                sendError(serviceMethod, body, call);
                onHideLoading();
                return;
            }
            // When the code is exactly FAILED_WITH_POPUP and the description holds the marker, an
            // extra error is posted under the senior-passenger method. There is no return, so the
            // dialog below still appears.
            if (serviceMethod == ServiceMethod.GET_MERNIS_INFO && body.getStatusCode() == FAILED_WITH_POPUP.getCode() && body.getStatusDesc().contains("MOB-15108")) {
                sendError(ServiceMethod.GET_MERNIS_INFO_SENIOR_PASSENGER, body, call);
                onHideLoading();
            }
            // Method ids are compared rather than enum identity. A RESUME_TOKEN failure returns to
            // main without any event, and every other method gets its error once the dialog is
            // dismissed. Only the positive button swaps in the popup-click method for the
            // senior-passenger case.
            DialogUtils.showMessageDialog(this, body.getStatusDesc(), new DGBase.OnDialogListener() {
                @Override
                public void onClosedDialog() {
                    if (serviceMethod != null) {
                        if (serviceMethod.getMethodId() == ServiceMethod.RESUME_TOKEN.getMethodId()) {
                            redirectMainActivity();
                        } else {
                            sendError(serviceMethod, body, call);
                        }
                    } else {
                        sendError(null, body, call);
                    }
                }

                @Override
                public void onPositiveClicked() {
                    if (serviceMethod != null) {
                        if (serviceMethod.getMethodId() == ServiceMethod.RESUME_TOKEN.getMethodId()) {
                            redirectMainActivity();
                        } else if (serviceMethod == ServiceMethod.GET_MERNIS_INFO && body.getStatusCode() == FAILED_WITH_POPUP.getCode() && body.getStatusDesc().contains("MOB-15108")) {
                            sendError(ServiceMethod.GET_MERNIS_INFO_SENIOR_PASSENGER_POPUP_CLICK, body, call);
                        } else {
                            sendError(serviceMethod, body, call);
                        }
                    } else {
                        sendError(null, body, call);
                    }
                }
            });
        } else if (body.getStatusCode() == REDIRECT_SPLASH_WITH_TOAST.getCode()) {
            // The toast exact code and the popup range both end on the subclass's splash redirect,
            // and neither posts an event.
            DialogUtils.showToast(this, body.getStatusDesc());
            redirectToSplash();
        } else if (REDIRECT_SPLASH_WITH_POPUP.isInRange(body.getStatusCode())) {
            DialogUtils.showMessageDialog(this, body.getStatusDesc(), new DGBase.OnDialogListener() {
                @Override
                public void onPositiveClicked() {
                    redirectToSplash();
                }

                @Override
                public void onClosedDialog() {
                    redirectToSplash();
                }
            });
        } else if (body.getStatusCode() == StatusCode.SUCCESS_WITH_MEAL_OPTIONS_DISABLED.getCode()) {
            sendSuccess(body, serviceMethod, call);
        } else {
            // Any code not matched above becomes an error with the body's own code and
            // description.
            sendError(serviceMethod, body, call);
        }

        // Wifi screens manage their own loader. Elsewhere it is hidden only when no foreground
        // call is left. For example, with two foreground calls pending, the first response leaves
        // one entry and the loader stays, while the second empties the map and hides it.
        if (this instanceof ACWifi) {
            return;
        }
        if (requests.size() == 0) {
            onHideLoading();
        }
    }

    private void showForceUpdateDialog(String versionUpdateApiKey) {
        // A cached CHECK_VERSION_UPDATE response is reused, so the request is sent only when
        // nothing has been cached.
        VersionControlResponse response = (VersionControlResponse) THYAppData.getInstance().getServiceCache(ServiceMethod.CHECK_VERSION_UPDATE);

        if (response != null) {
            checkVersionUpdateAndShowDialog(response);
            return;
        }

        Utils.getVersionControlRequest(versionUpdateApiKey)
                .getCall()
                .enqueue(new Callback<VersionControlResponse>() {
                    @Override
                    public void onResponse(Call<VersionControlResponse> call, Response<VersionControlResponse> response) {
                        checkVersionUpdateAndShowDialog(response.body());
                    }

                    @Override
                    public void onFailure(Call<VersionControlResponse> call, Throwable t) {

                        // On a failed request the fallback dialog appears only when the API key is
                        // empty. With a key present, a failure shows nothing.
                        if (TextUtils.isEmpty(versionUpdateApiKey)) {
                            showDialogForIfVersionUpdateKeyNull();
                        }
                    }
                });
    }

    private void checkVersionUpdateAndShowDialog(VersionControlResponse response) {
        // The dialog appears only when the response has a non-blank update URL and the must-update
        // status. Both closing it and choosing Update finish this screen.
        if (response != null && StringExtKt.isNotNullAndBlank(response.getUpdateUrl()) &&
                response.getUpdateStatus() == VersionStatus.VERSION_MUST_UPDATE.getStatus()) {
            DialogUtils.showMessageDialogWithOKButton(ServiceActivity.this, Strings.getString(R.string.Warning),
                    Strings.getString(R.string.MustUpdateText),
                    Strings.getString(R.string.Update),
                    new DGBase.OnDialogListener() {
                        @Override
                        public void onClosedDialog() {
                            finish();
                        }

                        @Override
                        public void onPositiveClicked() {
                            if (!TextUtils.isEmpty(response.getUpdateUrl())) {
                                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(response.getUpdateUrl()));
                                startActivity(intent);
                            }
                            finish();
                        }
                    });
        }
    }

    private void showDialogForIfVersionUpdateKeyNull() {
        // Fallback used when the version key is empty. It shows the same must-update text, opens a
        // fixed address on confirm and finishes the screen either way.
        DialogUtils.showMessageDialogWithOKButton(this, Strings.getString(R.string.Warning),
                Strings.getString(R.string.MustUpdateText),
                Strings.getString(R.string.Update),
                new DGBase.OnDialogListener() {
                    @Override
                    public void onClosedDialog() {
                        finish();
                    }

                    @Override
                    public void onPositiveClicked() {
                        String url = "https://www.carrier.example";
                        if (!TextUtils.isEmpty(url)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
                            startActivity(intent);
                        }
                        finish();
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clearing currentScreen lets the force-update dialog show again when this or another
        // screen next receives that code.
        currentScreen = "";
    }

    /**
     * Reports the method's request-limit id after the limiter refused a request. A null method
     * sends nothing, successful replies are ignored, and failures are recorded to Crashlytics,
     * which assigns the crashlytics field at that point.
     */
    private void logExcessRequestLimit(ServiceMethod method) {
        if (method == null) {
            return;
        }
        LogLimitRequest request = new LogLimitRequest(method.getRequestLimitId());
        request.getCall().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.recordException(t);
            }
        });
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and closes the
     * screens above it instead of stacking a new instance.
     */
    private void logoutAndRedirectMainActivity() {
        logoutUser();

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Clears the back stack down to main first, then opens login on top of it.
     */
    private void logoutAndRedirectLoginActivity() {
        logoutUser();

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        startActivity(new Intent(this, ACLogin.class));
    }

    private void redirectMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void redirectToBooking() {
        Intent intent = new Intent(this, ACBooking.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

   public void redirectToBookingDashboard() {
        // The origin and destination come from two private preference files, each keyed by its own
        // file name, and are null if never written. This screen finishes before the dashboard
        // intent starts.
        SharedPreferences selectedFrom = ServiceActivity.this.getSharedPreferences("bundleRedirectDashboardSelectedFrom", Context.MODE_PRIVATE);
        String redirectDashboardSelectedFrom = selectedFrom.getString("bundleRedirectDashboardSelectedFrom", null);

        SharedPreferences selectedTo = ServiceActivity.this.getSharedPreferences("bundleRedirectDashboardSelectedTo", Context.MODE_PRIVATE);
        String redirectDashboardSelectedTo = selectedTo.getString("bundleRedirectDashboardSelectedTo", null);

        finish();
        Intent intent = ACBooking.newIntentForDashboardTimeout(this, redirectDashboardSelectedFrom, redirectDashboardSelectedTo);
        startActivity(intent);
    }

    /**
     * Acts only when a user is logged in, so repeated calls post a single LoginEvent. The header
     * token is cleared together with the login info.
     */
    private void logoutUser() {
        if (THYApp.getInstance().getLoginInfo() != null) {
            THYApp.getInstance().setLoginInfo(null);
            THYApp.getInstance().setHeaderToken(null);
            BusProvider.post(new LoginEvent());
        }
    }

    private void makeCall(final BaseRequest request,
                          final ServiceMethod serviceMethod) {

        // Wifi screens pass their own flag to the connectivity check.
        boolean isWifi = this instanceof ACWifi;

        if (!DeviceUtil.isNetworkConnected(getApplicationContext(), isWifi)) {
            // Offline: onFailure runs with a null call, so no map entry is touched. It posts a
            // generic error and shows the network dialog.
            onFailure(null, new NoInternetException());
            return;
        }

        // When the limiter refuses, a dialog appears only for non-async requests, an error is
        // posted against the unsent call and the excess is reported. Nothing is enqueued.
        if (!RequestLimiterUtil.canSendRequest(request)) {
            final String statusDesc = Strings.getString(R.string.TechnicalErrorWarning);
            if (!request.isAsync()) {
                DialogUtils.showMessageDialog(this, statusDesc);
            }
            sendError(request.getServiceMethod(), statusDesc, request.getCall());
            logExcessRequestLimit(request.getServiceMethod());
            return;
        }

        Call<BaseResponse> call = request.getCall();
        call.request().newBuilder().tag(Long.valueOf(request.getTag())).build();
        // The response arrives later through onResponse or onFailure on this activity.
        call.enqueue(this);

        // Only calls that are neither async nor hide-loading count toward the loader.
        // shouldShowProgress decides whether onShowLoading runs, but the call is tracked in
        // requests either way.
        if (!request.isAsync() && !request.isHideLoading()) {
            requests.put(call, serviceMethod);

            if (request.shouldShowProgress()) onShowLoading(request);
        } else {
            backgroundRequests.put(call, serviceMethod);
        }

        // The start time is stamped and the request registered so sendSuccess or sendError can
        // later find it through RatingUtil and record the end time and outcome.
        if (request.isMeasurable()) {
            request.setStartTime(System.currentTimeMillis());
            RatingUtil.addRequest(call, request);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        boolean isWifi = this instanceof ACWifi;

        // Each return to the screen rechecks connectivity and shows the network dialog when
        // offline.
        if (!DeviceUtil.isNetworkConnected(getApplicationContext(), isWifi)) {
            showNetworkErrorDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Both stay null when the call is null, which happens for the offline path from makeCall.
        ServiceMethod serviceMethod = null;
        BaseResponse baseResponse = null;

        if (call != null) {
            if (requests.get(call) != null) {
                serviceMethod = requests.get(call);
                requests.remove(call);
            } else {
                serviceMethod = backgroundRequests.get(call);
                backgroundRequests.remove(call);
            }

            // Services with initialized static data fall back to stored content. If content is
            // found it is posted as a success, and otherwise an error with a null body gives the
            // technical warning. Returning early skips the dialogs and leaves the loader as it is.
            if (Constants.initializedServiceDatas.contains(new InitializedServiceData(serviceMethod))) {
                for (InitializedServiceData initializedServiceData : Constants.initializedServiceDatas) {
                    if (initializedServiceData.getServiceMethod() == serviceMethod) {
                        baseResponse = THYAppData.getInstance().loadFromStaticContent(initializedServiceData);
                        break;
                    }
                }

                if (baseResponse != null) {
                    sendSuccess(baseResponse, serviceMethod, call);
                } else {
                    sendError(serviceMethod, baseResponse, call);
                }
                return;
            }
        }

        String errorMessage = Strings.getString(R.string.error_something_wrong);
        sendError(serviceMethod, errorMessage, call);

        L.e(t);

        // UnknownHostException and SSLException are both IOExceptions, so they must be tested
        // before the final IOException branch, or they would get the generic HTTP message. A
        // timeout posts a TimeOutModel only when the service method is known.
        if (t instanceof UnknownHostException) {
            showErrorDialog(Strings.getString(R.string.ConnectionError));
        } else if (t instanceof ServiceActivity.NoInternetException) {
            showNetworkErrorDialog();
        } else if (serviceMethod != null && (t instanceof SocketTimeoutException || t instanceof TimeoutException)) {
            TimeOutModel timeOutModel = new TimeOutModel();
            timeOutModel.setServiceMethod(serviceMethod.getMethodId());
            BusProvider.post(timeOutModel);
        } else if (t instanceof SSLException) {
            showErrorDialog(t.getLocalizedMessage());
        } else if (t instanceof IOException) {
            showErrorDialog(Strings.getString(R.string.HTTPRequestError));
        }
        onHideLoading();
    }

    public void showErrorDialog(String message) {
        DialogUtils.getMessageDialog(this, message).show();
    }

    public void showNetworkErrorDialog() {
        // Only one network dialog exists at a time. It sits at the bottom, is not focusable and
        // does not dim the screen, so the screen behind stays usable. After 5000 ms it is
        // dismissed if still showing and attached.
        if (connectionWarning == null || !connectionWarning.isShowing()) {
            connectionWarning = new DGNoInternet(ServiceActivity.this);
            Window window = connectionWarning.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            connectionWarning.show();
            new Handler().postDelayed(() -> {
                if (connectionWarning != null && connectionWarning.isShowing() && connectionWarning.getWindow() != null && connectionWarning.getWindow().getDecorView().getParent() != null) {
                    connectionWarning.dismiss();
                }
            }, 5000);
        }
    }

    public void hideNetworkErrorDialog() {
        if (connectionWarning != null && connectionWarning.isShowing()) {
            connectionWarning.dismiss();
        }
    }

    /**
     * With a body, the error copies its code, descriptions, embedded error type and the body
     * itself. Without one, it carries the technical warning and the UNIQUE embedded type. The
     * event is posted before the timing record is closed.
     */
    private void sendError(ServiceMethod serviceMethod, BaseResponse baseResponse, Call call) {
        ErrorModel errorModel = new ErrorModel();

        if (baseResponse != null) {
            errorModel.setStatusCode(baseResponse.getStatusCode());
            errorModel.setStatusDesc(baseResponse.getStatusDesc());
            errorModel.setSecondaryDesc(baseResponse.getSecondaryDesc());
            errorModel.setResponse(baseResponse);
            if (baseResponse.getEmbeddedErrorType() != null) {
                errorModel.setEmbeddedErrorType(baseResponse.getEmbeddedErrorType());
            }
        } else {
            errorModel.setStatusDesc(Strings.getString(R.string.TechnicalErrorWarning));
            errorModel.setEmbeddedErrorType(EmbeddedErrorType.UNIQUE.name());
        }

        if (serviceMethod != null) {
            errorModel.setServiceMethod(serviceMethod.getMethodId());
        }

        BusProvider.post(errorModel);

        BaseRequest baseRequest = RatingUtil.getRequest(call);

        if (baseRequest != null && baseRequest.isMeasurable()) {
            baseRequest.setEndTime(System.currentTimeMillis());
            baseRequest.setError(true);
        }
    }

    /**
     * Used when the message comes from outside the body, as for the flight-not-found text. The
     * timing record is closed before the event is posted.
     */
    private void sendError(ServiceMethod serviceMethod, int statusCode, String statusDesc, Call call) {
        ErrorModel errorModel = new ErrorModel();

        errorModel.setStatusDesc(statusDesc);
        errorModel.setStatusCode(statusCode);

        if (serviceMethod != null) {
            errorModel.setServiceMethod(serviceMethod.getMethodId());
        }

        BaseRequest baseRequest = RatingUtil.getRequest(call);

        if (baseRequest != null && baseRequest.isMeasurable()) {
            baseRequest.setEndTime(System.currentTimeMillis());
            baseRequest.setError(true);
        }
        BusProvider.post(errorModel);
    }

    /**
     * Carries only a description and optional method id. makeCall uses it for limiter refusals and
     * onFailure for network errors.
     */
    private void sendError(ServiceMethod serviceMethod, String statusDesc, Call call) {
        ErrorModel errorModel = new ErrorModel();

        errorModel.setStatusDesc(statusDesc);

        if (serviceMethod != null) {
            errorModel.setServiceMethod(serviceMethod.getMethodId());
        }

        BaseRequest baseRequest = RatingUtil.getRequest(call);

        if (baseRequest != null && baseRequest.isMeasurable()) {
            baseRequest.setEndTime(System.currentTimeMillis());
            baseRequest.setError(true);
        }

        BusProvider.post(errorModel);
    }

    /**
     * Caching the body lets enqueue answer the next request for a cache-enabled method without a
     * network call.
     */
    private void sendSuccess(BaseResponse baseResponse, ServiceMethod serviceMethod, Call call) {
        BusProvider.post(baseResponse);

        if (serviceMethod != null && serviceMethod.isUseCache()) {
            THYAppData.getInstance().putServiceCache(serviceMethod, baseResponse);
        }

        BaseRequest baseRequest = RatingUtil.getRequest(call);

        if (baseRequest != null && baseRequest.isMeasurable()) {
            baseRequest.setEndTime(System.currentTimeMillis());
            baseRequest.setError(false);
        }
    }

    /**
     * Created only by makeCall to signal no connectivity to onFailure, which shows the network
     * dialog for it.
     */
    public class NoInternetException extends Exception {
        private NoInternetException() {
        }
    }

    /**
     * No token is set when the origin-destination list is null or empty. checkParameter replaces
     * null fields with empty strings before they reach the native method.
     */
    private void setAvailabilityRequestToken(GetAvailabilityBaseRequest request) {
        if (!CollectionUtil.isNullOrEmpty(request.getOriginDestinationInformationList())) {
            AvailabilityRequestToken token = TokenUtil.createAvailabilityRequestToken(request.getOriginDestinationInformationList());
            request.setHashToken(tokenizeAvailability(token.getPlatform(),
                    token.getLanguage(),
                    token.getSalt(),
                    token.getVersion(),
                    checkParameter(token.getConvId()),
                    checkParameter(token.getDeparturePort()),
                    checkParameter(token.getArrivalPort()),
                    checkParameter(token.getDepartureDate())));
        }
    }

    private void setCheapestPriceRequestToken(GetCheapestPricesRequest request) {
        if (!CollectionUtil.isNullOrEmpty(request.getOriginDestinationInformationList())) {
            AvailabilityRequestToken token = TokenUtil.createAvailabilityRequestToken(request.getOriginDestinationInformationList());
            request.setHashToken(tokenizeAvailability(token.getPlatform(),
                    token.getLanguage(),
                    token.getSalt(),
                    token.getVersion(),
                    checkParameter(token.getConvId()),
                    checkParameter(token.getDeparturePort()),
                    checkParameter(token.getArrivalPort()),
                    checkParameter(token.getDepartureDate())));
        }
    }

    /**
     * The token is built from the username alone, together with the platform, language, salt and
     * version fields.
     */
    private void setMilesLoginToken(GetMilesLoginRequest request) {
        AuthenticateRequestToken token = TokenUtil.createAuthenticateToken(request.getUsername());

        request.setHashToken(tokenizeAuthenticate(token.getPlatform(),
                token.getLanguage(),
                token.getSalt(),
                token.getVersion(),
                token.getUsername()));
    }

    /**
     * The booking reference is passed in as the token's PNR value.
     */
    private void setReservationDetailRequestToken(GetReservationDetailRequest request) {
        ReservationDetailRequestToken token = TokenUtil.createReservationDetailToken(request.getBookingReferenceID());
        request.setHashToken(tokenizeCheckIn(token.getPlatform(),
                token.getLanguage(),
                token.getSalt(),
                token.getVersion(),
                token.getPnr()));
    }

    private void setMyTripsReservationDetailRequestToken(GetMyTripsReservationDetailRequest request) {
        ReservationDetailRequestToken token = TokenUtil.createReservationDetailToken(request.getBookingReferenceID());
        request.setHashToken(tokenizeCheckIn(token.getPlatform(),
                token.getLanguage(),
                token.getSalt(),
                token.getVersion(),
                token.getPnr()));
    }

    /**
     * Cancels the call if still active, stops it from counting toward the loader and records its
     * tag so onResponse drops any late reply. Only the foreground map is updated here.
     */
    public synchronized void cancelCall(BaseRequest baseRequest) {
        if (!baseRequest.getCall().isCanceled()) baseRequest.getCall().cancel();
        requests.remove(baseRequest.getCall());
        cancelledRequests.add(baseRequest.getTag());
    }

    /**
     * Cancels each request in turn through cancelCall. An empty list does nothing.
     */
    public synchronized void cancelCalls(ArrayList<BaseRequest> baseRequests) {
        for (BaseRequest request : baseRequests) {
            cancelCall(request);
        }
    }

    /**
     * The token is set before the cache check, so it is computed even when the cached answer is
     * used. A cached answer is posted straight to the bus with no loader, limiter or timing. A
     * null request is only reported.
     */
    public void enqueue(BaseRequest request) {
        if (request != null) {
            ServiceMethod serviceMethod = request.getServiceMethod();
            setTokenForRequest(request);
            if (serviceMethod.isUseCache() && THYAppData.getInstance().getServiceCache(serviceMethod) != null) {

                BusProvider.post(THYAppData.getInstance().getServiceCache(serviceMethod));
            } else {
                makeCall(request, serviceMethod);
            }
        } else {
            RemoteLogger.logNonFatal("Request is null");
        }
    }

    public abstract void onShowLoading(BaseRequest baseRequest);

    public abstract void onHideLoading();

    public abstract void redirectToModule();

    public abstract void redirectToSplash();


    /**
     * Implemented in the native library loaded by onCreate. Each tokenize method returns the
     * string that the request stores as its hash token.
     */
    public native String tokenizeAvailability(String platform,
                                              String language,
                                              String salt,
                                              String version,
                                              String convId,
                                              String departurePort,
                                              String arrivalPort,
                                              String departureDate);

    public native String tokenizeFlightStatus(String platform,
                                              String language,
                                              String salt,
                                              String version,
                                              String flightParam1,
                                              String flightParam2,
                                              String flightParam3);

    public native String tokenizeCheckIn(String platform,
                                         String lang,
                                         String salt,
                                         String version,
                                         String pnr);

    public native String tokenizeAuthenticate(String platform,
                                              String lang,
                                              String salt,
                                              String version,
                                              String userName);

    public THYApp getApp() {
        return THYApp.getInstance();
    }

    /**
     * The switch casts the request to the class that matches its service method, so a request must
     * use that class for its method. Methods not listed get no token.
     */
    public void setTokenForRequest(BaseRequest request) {
        if (request.getServiceMethod() == null) return;
        switch (request.getServiceMethod()) {
            case GET_AVAILABILITY:
                setAvailabilityRequestToken((GetAvailabilityBaseRequest) request);
                break;
            case GET_AVAILABILITY_MATRIX:
                setAvailabilityRequestToken((GetAvailabilityBaseRequest) request);
                break;
            case GET_CHEAPEST_PRICE:
                setCheapestPriceRequestToken((GetCheapestPricesRequest) request);
                break;
            case GET_MILES_LOGIN:
                setMilesLoginToken((GetMilesLoginRequest) request);
                break;
            case GET_RESERVATION_DETAIL:
                setReservationDetailRequestToken((GetReservationDetailRequest) request);
                break;
            case GET_MY_TRIPS_RESERVATION_DETAIL:
                setMyTripsReservationDetailRequestToken((GetMyTripsReservationDetailRequest) request);
                break;
            case GET_SEARCH_PASSENGER:
                setCheckInRequestToken((GetSearchPassengerRequest) request);
                break;
            case GET_FLIGHT_STATUS_BY_AIRPORT:
                setFlightStatusRequestToken((GetFlightsByAirportRequest) request);
                break;
            case GET_FLIGHT_STATUS_BY_FLIGHT_NUMBER:
                setFlightStatusRequestToken((GetFlightStatusByFlightNumberRequest) request);
                break;
            case GET_FLIGHT_STATUS_BY_CITY:
                setFlightStatusRequestToken((GetFlightsByCityRequest) request);
                break;
            default:
                break;
        }
    }

    /**
     * Three overloads, one per flight-status request type, all feeding the same native call.
     */
    private void setFlightStatusRequestToken(GetFlightStatusByFlightNumberRequest request) {
        setFlightStatusToken(TokenUtil.createFlightStatusToken(request), request);
    }

    private void setFlightStatusRequestToken(GetFlightsByCityRequest request) {
        setFlightStatusToken(TokenUtil.createFlightStatusToken(request), request);
    }

    private void setFlightStatusRequestToken(GetFlightsByAirportRequest request) {
        setFlightStatusToken(TokenUtil.createFlightStatusToken(request), request);
    }

    private void setFlightStatusToken(FlightStatusRequestToken token, BaseRequest request) {
        request.setHashToken(tokenizeFlightStatus(
                token.getPlatform(),
                token.getLanguage(),
                token.getSalt(),
                token.getVersion(),
                token.getFlightParam1(),
                token.getFlightParam2(),
                token.getFlightParam3()));
    }

    /**
     * Search-passenger requests reuse the reservation-detail token with their PNR.
     */
    private void setCheckInRequestToken(GetSearchPassengerRequest request) {
        ReservationDetailRequestToken token = TokenUtil.createReservationDetailToken(request.getPnr());

        request.setHashToken(tokenizeCheckIn(token.getPlatform(),
                token.getLanguage(),
                token.getSalt(),
                token.getVersion(),
                token.getPnr()));
    }

    /**
     * Turns null into an empty string so the native availability tokenizer always receives
     * non-null arguments.
     */
    private String checkParameter(String str) {
        return str != null ? str : "";
    }
}
