package aero.panasonic.inflight.services.user.v2.login;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

/**
 * Login and logout entry points, which report outcomes through the listener interfaces below.
 */
public class Login {

    private static final String TAG = "Login";

    /** The version of the sdk */
    public static final String SDK_VERSION = "04.27.00.0";

    public static void initService(final Context context,
            final IInFlightCallback initServiceCompleteListener,
            final InFlight inFlight) {

    }

    /** Login complete interface */
    public interface LoginCompleteListener {

        /**
         * Notification for the result of logging in
         *
         */
        public void onLoginSuccess();

        /**
         * Login Failure
         *
         * @param error             The result of this action.
         */
        public void onLoginFailure(Error error);
    }

    /** Logout complete interface */
    public interface LogoutCompleteListener {

        /**
         * Logging out success
         */
        public void onLogoutSuccess();

        /**
         * Notification for the result of logging out.
         * @param error The result of logging out.
         */
        public void onLogoutFailure(Error error);
    }

    /**
     * login with the credential provided..
     *
     * @param loginRequest              The Login Request to be used
     * @param loginCompleteListener     The listener associated with this event.
     */
    public void loginUserWithCredentials(final UserLoginRequest loginRequest, final LoginCompleteListener loginCompleteListener)
    {

        // Both fields must be non-empty, otherwise the call fails at once with
        // LOGIN_ERROR_INVALID_CREDENTIAL. A null request, field or listener throws
        // NullPointerException here, unlike UserLoginRequest.toJson, which checks for null.
        if (loginRequest.getEmailId().isEmpty() || loginRequest.getFrequentFlyerNumber().isEmpty()) {
            loginCompleteListener.onLoginFailure(Error.LOGIN_ERROR_INVALID_CREDENTIAL);
        }
        else {

            // When both fields are present this method only logs, and neither listener method is
            // called.
            Log.v(TAG, "loginWithCredentials():");
        }

    }

    /**
     * logout from the current user if any.
     *
     * @param logoutCompleteListener        The listener to get called back when we have completed
     *                                      the logout action.
     */
    public void logout(final LogoutCompleteListener logoutCompleteListener)
    {
        // Every call reports failure with LOGIN_ERROR_BAD_RESPONSE; onLogoutSuccess is never
        // called from here. The listener must be non-null.
        logoutCompleteListener.onLogoutFailure(Error.LOGIN_ERROR_BAD_RESPONSE);
    }

    /**
     * Get the current login state if any.
     *
     * @return The current Login State.
     */
    public LoginState getLoginSate() {
        // This method always returns LOGIN_STATE_UNKNOWN.
        return LoginState.LOGIN_STATE_UNKNOWN;
    }

}
