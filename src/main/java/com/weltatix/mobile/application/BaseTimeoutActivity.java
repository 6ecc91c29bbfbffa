/*
 * Activity base that shows the booking session timeout dialogs and restarts the shared
 * TimeoutManager countdown. Timeout events arrive through the Otto-subscribed onEvent, which picks
 * a dialog by TimeoutType. Each dialog either sends the user back to a cleared booking start or
 * sends a GetResumeTokenRequest, and the response to that request restarts the matching timer.
 * Counters stored on the BasePage from getPageData decide how many extension dialogs appear before
 * the flow stops offering one. The TimeoutManager reference exists only between onStart and
 * onDestroy, so a timer start requested outside that window is deferred through
 * startTimeoutWhenBound.
 */
package com.weltatix.mobile.application;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.requests.GetResumeTokenRequest;
import com.weltatix.mobile.network.responses.GetAllAirportResponse;
import com.weltatix.mobile.network.responses.GetResumeTokenResponse;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.booking.ACBooking;
import com.weltatix.mobile.ui.booking.util.model.TimeOutEvent;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.Preferences;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.StringsUtil;

import java.util.Calendar;

public class BaseTimeoutActivity extends BaseActivity
{
    /**
     * Kept from the last start call so that a deferred start in onStart uses the same pnr state.
     */
    private boolean hasPnr = false;
    private TimeoutManager timeoutManager;
    /**
     * Set when a start is requested while timeoutManager is null; onStart consumes it with the
     * one-argument startTimeOut(hasPnr), whichever start method set it.
     */
    private boolean startTimeoutWhenBound;
    public static final String KEY_FROM_NOTIFICATION = "keyFromNotification";
    private DGWarning dgTimeOut;
    /**
     * Records which dialog family was last shown, so the resume token response restarts the
     * matching timer variant.
     */
    private boolean fromAvailability = false;
    public boolean repeatTimeoutPopup = false;

    @Override public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // The activity was opened from the timeout notification. If the stored KEY_TIME_OUT flag
        // is true, the session has already expired, so the flag is cleared and the user goes to a
        // fresh booking start. Otherwise the timeout dialog is reopened with the current page's
        // session values.
        if (intent.hasExtra(KEY_FROM_NOTIFICATION))
        {
            if (Preferences.getBoolean(Preferences.Keys.KEY_TIME_OUT, false))
            {
                Preferences.setBoolean(Preferences.Keys.KEY_TIME_OUT, false);
                navigateBookingStart();
                dismissTimeOutDialog();
            }
            else
            {
                BasePage basePage = (BasePage) getPageData();
                //Eğer kapalıysa açalım
                if (dgTimeOut == null || !dgTimeOut.isShowing())
                    showTimeOutDialog(basePage.getPnr(), basePage.getToken(), basePage.getJsessionId());
            }
        }
    }

    @Override public void onResume()
    {
        super.onResume();
        // Same expired-session check as onNewIntent, for a return without the notification;
        // clearing the flag first stops it from redirecting again on the next resume.
        if (Preferences.getBoolean(Preferences.Keys.KEY_TIME_OUT, false))
        {
            Preferences.setBoolean(Preferences.Keys.KEY_TIME_OUT, false);
            navigateBookingStart();
        }
    }

    @Override public void onStart()
    {
        super.onStart();
        // The manager is a singleton, so all these activities share one countdown; registering the
        // class tells it which screen is in front.
        timeoutManager = TimeoutManager.getInstance();
        timeoutManager.setCurrentActivity(getClass());
        if (startTimeoutWhenBound)
        {
            startTimeoutWhenBound = false;
            timeoutManager.startTimeOut(hasPnr);
        }
    }

    @Override public void onDestroy()
    {
        super.onDestroy();
        // Once the reference is dropped, stopTimeOut and startSeatTimeOut do nothing and
        // startTimeOut only defers.
        timeoutManager = null;
    }

    private void dismissTimeOutDialog()
    {
        if (dgTimeOut != null && dgTimeOut.isShowing())
            dgTimeOut.dismiss();
    }

    public void navigateBookingStart()
    {
        // Finishing first and using a clear-back-stack intent leaves ACBooking as the only screen.
        finish();
        startActivity(ACBooking.newClearBackStackIntent(this));
    }

    public void deleteTimeOut()
    {
        // Drops the dialog reference without dismissing the dialog, then stops the countdown.
        dgTimeOut = null;
        stopTimeOut();
    }

    @Subscribe public void onEvent(TimeOutEvent timeOutEvent)
    {
        // Events that arrive after destruction are ignored, so no dialog is attached to a dead
        // window.
        if (isDestroyed())
            return;
        if (timeOutEvent.getTimeOutType() == TimeoutType.TIMEOUT_NORMAL)
        {
            BasePage basePage = (BasePage) getPageData();
            fromAvailability = false;
            showTimeOutDialog(basePage.getPnr(), basePage.getToken(), basePage.getJsessionId());
        }
        else if (timeOutEvent.getTimeOutType() == TimeoutType.TIMEOUT_SEAT)
        {
            // A seat timeout closes this screen without any dialog; a TimeoutType not matched here
            // is ignored.
            fromAvailability = false;
            finish();
        }
        else if (timeOutEvent.getTimeOutType() == TimeoutType.TIMEOUT_AVAILABILITY || timeOutEvent.getTimeOutType() == TimeoutType.TIMEOUT_POPUP)
        {
            BasePage basePage = (BasePage) getPageData();
            fromAvailability = true;
            showTimeOutDialogForAvailability(basePage.getPnr(), basePage.getToken(), basePage.getJsessionId());
        }
    }

    @Subscribe public void onResponse(GetAllAirportResponse allAirportResponse)
    {
        setAirports(allAirportResponse);
    }

    public void startTimeOut(String pnr, THYPort departurePort, THYPort arrivalPort)
    {
        // A null pnr and an empty pnr both give false.
        hasPnr = !TextUtils.isEmpty(pnr);
        if (timeoutManager == null)
            startTimeoutWhenBound = true;
        else
        {
            startTimeoutWhenBound = false;
            timeoutManager.startTimeOut(hasPnr);
        }
        // Ports are stored only when both are present, so a partial pair never overwrites the
        // saved route.
        if (departurePort != null && arrivalPort != null)
        {
            saveDeparturePort(departurePort);
            saveArrivalPort(arrivalPort);
        }
    }

    public void startTimeOutForAvailability(String pnr, THYPort departurePort, THYPort arrivalPort)
    {
        hasPnr = !TextUtils.isEmpty(pnr);
        if (timeoutManager == null)
            startTimeoutWhenBound = true;
        else
        {
            startTimeoutWhenBound = false;
            timeoutManager.startTimeOut(hasPnr, true);
            // The availability start time is saved only on the bound path, not on a deferred
            // start.
            saveCurrentDateAndTime();
        }
        if (departurePort != null && arrivalPort != null)
        {
            saveDeparturePort(departurePort);
            saveArrivalPort(arrivalPort);
        }
    }

    private void saveDeparturePort(THYPort departurePort)
    {
        if (StringsUtil.isNotEmpty(departurePort.getCode()))
        {
            // Each port goes to its own preferences file named after its key, in mode 0 (private);
            // an empty code leaves the previously stored value in place.
            SharedPreferences preferences = getBaseContext().getSharedPreferences("bundleRedirectDashboardSelectedFrom", 0);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("bundleRedirectDashboardSelectedFrom", departurePort.getCode());
            editor.apply();
        }
    }

    private void saveArrivalPort(THYPort arrivalPort)
    {
        if (StringsUtil.isNotEmpty(arrivalPort.getCode()))
        {
            SharedPreferences prefs = getBaseContext().getSharedPreferences("bundleRedirectDashboardSelectedTo", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("bundleRedirectDashboardSelectedTo", arrivalPort.getCode());
            editor.apply();
        }
    }

    private void saveCurrentDateAndTime()
    {
        SharedPreferences preferences = getSharedPreferences("AVAILABILITY_TIME_OUT_TIME", 0);
        SharedPreferences.Editor editor = preferences.edit();
        // The current time is stored as a Gson JSON string rather than a number, so a reader must
        // parse it with a matching Gson.
        editor.putString("AVAILABILITY_TIME_OUT_TIME", THYApp.getInstance().getGson().toJson(Calendar.getInstance().getTime()));
        editor.apply();
    }

    public void stopTimeOut()
    {
        if (timeoutManager != null)
            timeoutManager.stopTimeOut();
    }

    public boolean needCallResumeToken()
    {
        // Reads the singleton directly, so it also answers before onStart and after onDestroy; it
        // returns true when no countdown is running.
        return !TimeoutManager.getInstance().isTimerWorking();
    }

    public void showTimeOutDialogForAvailability(final String pnr, final String token, final String jSessionId)
    {
        // The availability counter is compared before it is incremented. With a repeat number of
        // 3, timeouts at counts 0, 1 and 2 show the extension dialog and raise the count to 3. The
        // fourth timeout then shows the final message, which has no extend option.
        if (timeOutCountControlForAvailability())
        {
            // Resets the app-wide counter and closes any extension dialog before the final message
            // is shown.
            THYApp.getInstance().timerRepeatedCount = 0;
            dismissTimeOutDialog();
            DialogUtils.showMessageDialogWithResource(this, Strings.getString(R.string.Warning), Strings.getString(R.string.TimeOutAlertMessage1), Strings.getString(R.string.SearchAgain), Strings.getString(R.string.BackToHomePage), new DGBase.OnDialogListener()
            {
                @Override public void onPositiveClicked()
                {
                    redirectToBookingDashboard();
                    super.onPositiveClicked();
                }

                @Override public void onNegativeClicked()
                {
                    // Going home clears both counters, so a new search starts with the full number
                    // of extensions.
                    resetTimeOutCountForRhs();
                    resetTimeOutCountForAvailability();
                    stopTimeOut();
                    navigateBookingStart();
                    super.onNegativeClicked();
                }
            });
        }
        else
        {
            setTimeOutCount();
            setTimeOutCountForAvailability();
            dgTimeOut = DialogUtils.showRhsDialog(this, Strings.getString(R.string.Attentions), Strings.getString(R.string.TimeOutAccept), Strings.getString(R.string.TimeOutCancel), Strings.getString(R.string.TimeOutAlertMessage2));
            dgTimeOut.setOnDialogListener(new DGBase.OnDialogListener()
            {
                @Override public void onClosedDialog()
                {
                    dgTimeOutOnNegativeClicked(true);
                }

                @Override public void onNegativeClicked()
                {
                    dgTimeOutOnNegativeClicked(true);
                }

                @Override public void onPositiveClicked()
                {
                    // Stopping before the request keeps the old countdown from firing while the
                    // resume call is running. fromAvailability is already true, so the response
                    // restarts the availability timer.
                    stopTimeOut();
                    sendResumeTokenRequest(pnr, token, jSessionId);
                }
            });
            dgTimeOut.show();
        }
    }

    /**
     * Both callers pass true, so declining or closing the dialog always resets the Rhs counter
     * before leaving.
     */
    private void dgTimeOutOnNegativeClicked(boolean resetTimeOut)
    {
        if (resetTimeOut)
            resetTimeOutCountForRhs();
        stopTimeOut();
        navigateBookingStart();
    }

    public void showTimeOutDialog(final String pnr, final String token, final String jSessionId)
    {
        final BasePage basePage = (BasePage) getPageData();
        // Only reservation module types that have a cancel listener react; for any other module
        // the timeout is ignored here.
        if (isValidReservationModuleType() && onCancelListener != null)
        {
            // Nothing is shown when there is no Rhs display, or when there is one but the page has
            // no offer.
            if (onCancelListener.isRhsShow())
            {
                if (!basePage.isOfferExist())
                    return;
            }
            else
                return;

            // Example: on the first timeout the count is 0, so the dialog is shown and the count
            // becomes 1. After the user extends, the next timeout sees 1. If the Rhs has not been
            // shown yet, the session is resumed without a dialog and handleRhsCancellation takes
            // over.
            if (timeOutCountControlForRhs() && !basePage.isRhsShowed())
            {
                //RHS Logic devrede çağıralım
                sendResumeTokenRequest(pnr, token, jSessionId);
                basePage.setCalledForCancellation(false);
                handleRhsCancellation();
            }
            else
            {
                //RHS Logic devreye girdi Dialog gösterilsin
                setTimeOutCount();
                dgTimeOut = DialogUtils.showRhsDialog(this, Strings.getString(R.string.Attentions), Strings.getString(R.string.TimeOutAccept), Strings.getString(R.string.TimeOutCancel), Strings.getString(R.string.TimeOutAlertMessage2));
                dgTimeOut.setOnDialogListener(new DGBase.OnDialogListener()
                {
                    @Override public void onClosedDialog()
                    {
                        dgTimeOutOnNegativeClicked(true);
                    }

                    @Override public void onNegativeClicked()
                    {
                        dgTimeOutOnNegativeClicked(true);
                    }

                    @Override public void onPositiveClicked()
                    {
                        // On a ticketed page the accept button neither stops the countdown nor
                        // resumes the session.
                        if (!basePage.isTicketed())
                        {
                            stopTimeOut();
                            sendResumeTokenRequest(pnr, token, jSessionId);
                        }
                    }
                });
                dgTimeOut.show();
            }
        }
    }

    public void sendResumeTokenRequest(final String pnr, final String token, final String jsessionId)
    {
        GetResumeTokenRequest getResumeTokenRequest = new GetResumeTokenRequest();
        // The request is marked non-async and goes through the activity's enqueue; its
        // GetResumeTokenResponse is handled by onResponse below.
        getResumeTokenRequest.setAsync(false);
        getResumeTokenRequest.setPnr(pnr);
        getResumeTokenRequest.setToken(token);
        getResumeTokenRequest.setjSessionId(jsessionId);
        enqueue(getResumeTokenRequest);
    }

    public void onResponse(GetResumeTokenResponse getResumeTokenResponse)
    {
        BasePage basePage = (BasePage) getPageData();
        // Restarts a timer of the same kind as the dialog that asked for the resume, using the
        // route ports of the current page.
        if (fromAvailability)
            startTimeOutForAvailability(basePage.getPnr(), basePage.getDeparturePort(), basePage.getArrivalPort());
        else
            startTimeOut(basePage.getPnr(), basePage.getDeparturePort(), basePage.getArrivalPort());
    }

    public void stopTimeOutService()
    {
        if (timeoutManager != null)
            timeoutManager.stopTimeOut();
    }

    public void startSeatTimeOut()
    {
        if (timeoutManager != null)
            timeoutManager.startSeatTimeOut();
    }

    public void setTimeOutCount()
    {
        BasePage basePage = (BasePage) getPageData();
        int timeOutCount = basePage.getTimeOutCount() + 1;
        // The app-wide timerRepeatedCount rises together with the page counter, and only the final
        // availability dialog resets it.
        THYApp.getInstance().timerRepeatedCount++;
        basePage.setTimeOutCount(timeOutCount);
    }

    public void setTimeOutCountForAvailability()
    {
        BasePage basePage = (BasePage) getPageData();
        int timeOutCount = basePage.getAvailabilityTimeOutCount() + 1;
        basePage.setAvailabilityTimeOutCount(timeOutCount);
    }

    public boolean timeOutCountControlForAvailability()
    {
        BasePage basePage = (BasePage) getPageData();
        return basePage.getAvailabilityTimeOutCount() == THYApp.getInstance().getAvailabilityTimeoutPopupRepeatNumber();
    }

    public boolean timeOutCountControlForRhs()
    {
        BasePage basePage = (BasePage) getPageData();
        // True only when exactly one extension dialog has already been counted on this page.
        return basePage.getTimeOutCount() == 1;
    }

    public void resetTimeOutCountForRhs()
    {
        BasePage basePage = (BasePage) getPageData();
        basePage.setTimeOutCount(0);
    }

    public void resetTimeOutCountForAvailability()
    {
        BasePage basePage = (BasePage) getPageData();
        basePage.setAvailabilityTimeOutCount(0);
    }

    private boolean isValidReservationModuleType()
    {
        // Seven module types count as reservation flows; any other module gets no normal timeout
        // dialog.
        return getModuleType() == ModuleType.BOOKING ||
                getModuleType() == ModuleType.SEAT ||
                getModuleType() == ModuleType.EXTRA_BAGGAGE ||
                getModuleType() == ModuleType.SPEQ ||
                getModuleType() == ModuleType.LOUNGE ||
                getModuleType() == ModuleType.PAID_MEAL ||
                getModuleType() == ModuleType.PETC_AVIH;
    }
}
