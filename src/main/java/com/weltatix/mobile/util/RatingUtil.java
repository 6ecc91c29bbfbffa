/*
 * Keeps a process-wide map of in-flight network calls to their request objects and, when asked to
 * show the rating dialog, does so only if a stored preference says it has not been shown yet and
 * every tracked request neither failed nor was unsuccessful for the user. Callers add calls as
 * they start and may remove them, and the dialog check reads whatever is left. Showing the dialog
 * sets the preference and empties the map first. Its callbacks then fill one shared feedback
 * request with the chosen rating, the comment text and the given email, and post it on the event
 * bus.
 */
package com.weltatix.mobile.util;

import android.content.Context;
import android.util.Log;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.network.requests.BaseRequest;
import com.weltatix.mobile.network.requests.FeedbackRequest;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.ratingdialog.RatingDialog;

import java.util.HashMap;
import java.util.Iterator;

import retrofit2.Call;

/**
 * Handles internal logic for showing rating dialogs. It tracks requests so
 * at the end of all requests  we can show our custom {@link RatingDialog}. It shows this dialogs for
 * once per install. If any request is (error/businessErr/connection err) we will not show dialog
 */
public class
RatingUtil {

    public static final String SHOW_RATING_POPUP = "SHOW_RATING_POPUP";

    /**
     * Static, so every caller in the process shares one set of tracked calls; lookups and removals
     * need the same Call key that was added.
     */
    private static HashMap<Call, BaseRequest> requestsToMeasure = new HashMap<>();

    /**
     * A single feedback request reused by every dialog callback: the rating is stored on
     * selection, and the text and email are added on form submit before it is posted.
     */
    private static FeedbackRequest request = new FeedbackRequest();

    /**
     * add request to track until all requests are finished
     *
     * @param request
     */
    public static void addRequest(Call call, BaseRequest request) {
        // Adding a call that is already tracked replaces its request.
        requestsToMeasure.put(call, request);

    }

    public static void clearRequests() {
        requestsToMeasure.clear();
    }

    public static BaseRequest getRequest(Call call) {
        // Returns null when the call is not tracked.
        return requestsToMeasure.get(call);
    }

    /**
     * Returns true when the map is empty, so with nothing tracked the dialog may still be shown.
     */
    private static boolean isRequestsValid() {
        Iterator it = requestsToMeasure.values().iterator();
        while (it.hasNext()) {
            BaseRequest req = (BaseRequest) it.next();
            // Stops at the first request that is an error or not successful for the user.
            if (req.isError() || !req.isSuccessFulForUser()) {
                return false;
            }
        }
        return true;
    }

    public static void removeRequest(Call call) {
        requestsToMeasure.remove(call);
    }

    /**
     * It shows {@link RatingDialog} plus its connected feedback form for dialog to show.
     *
     * @param context
     */
    public static void showDialog(final Context context, final String email) {
        if (!Preferences.getBoolean(Preferences.Keys.IS_RATING_POPUP_SHOWN, false)) {
            if (isRequestsValid()) {
                // The flag is written before the dialog is built, so it counts as shown even if
                // the user dismisses it; when requests are invalid nothing is written and a later
                // call can try again.
                Preferences.setBoolean(Preferences.Keys.IS_RATING_POPUP_SHOWN, true);
                // Emptied so that requests tracked before this dialog play no part in any later
                // check.
                clearRequests();
                new RatingDialog.Builder(context)
                        .threshold(4f)
                        .title(Strings.getString(R.string.RatingPopupTitleAnd))
                        .titleTextColor(R.color.black)
                        .positiveButtonText(Strings.getString(R.string.RatingPopupButtonAnd))
                        .positiveButtonTextColor(R.color.red)
                        .negativeButtonTextColor(R.color.red)
                        .formTitle(Strings.getString(R.string.RatingPopupFeedbackFormTitleAnd))
                        .formHint(Strings.getString(R.string.LeaveCommentMessage))
                        .formSubmitText(Strings.getString(R.string.RatingPopupFeedbackFormSubmitAnd))
                        .formCancelText(Strings.getString(R.string.RatingPopupFeedbackFormCancelAnd))
                        .ratingBarColor(R.color.yellow)
                        .playstoreUrl("https://play.google.com/store/apps/details?id=com.weltatix.mobile")
                        .onRatingSelected(new RatingDialog.Builder.RatingDialogListener() {
                            @Override
                            public void onRatingSelected(float rating, boolean thresholdCleared) {
                                Log.d("onRatingSelected", "" + rating);
                                // The float rating is truncated, so 3.5 would be stored as 3.
                                request.setRating((int) rating);
                            }
                        })
                        .onRatingChanged(new RatingDialog.Builder.RatingDialogChangeListener() {
                            @Override
                            public void onRatingChanged(float rating, boolean isMinimum, TButton positiveButton) {
                                // The positive button is usable only once a rating above zero is
                                // chosen; at zero it is disabled and given the lighter background.
                                if (rating > 0) {
                                    positiveButton.setEnabled(true);
                                    positiveButton.setBackgroundResource(R.color.red);
                                } else {
                                    positiveButton.setEnabled(false);
                                    positiveButton.setBackgroundResource(R.color.red_soft_light);
                                }
                            }
                        })
                        .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {

                            @Override
                            public void onFormSubmitted(String feedback) {
                                // email is the value passed to showDialog, captured by this
                                // callback.
                                request.setText(feedback);
                                request.setEmail(email);
                                request.setAsync(true);
                                // The request is marked async and handed to the bus, still holding
                                // the rating set earlier by onRatingSelected.
                                BusProvider.post(request);
                            }
                        }).build().show();
            }
        }
    }
}
