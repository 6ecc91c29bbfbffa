package com.example;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.view.View;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexrequests.ValidateMsisdnForgetPasswordRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.StartForgetPasswordResponse;
import com.lantefen.bexandroidsdk.ui.activities.PasswordResetActivity;

/**
 * Steps of the password reset: the user name (first), the choice of the phone number (second,
 * only when no code could be sent directly) and the code with the new password (third). Each step
 * goes on the back stack; back leaves the current step, and leaving the first closes the screen.
 */
@SuppressWarnings("deprecation")
public class PasswordResetPresenter {
    public PasswordResetActivity activity;

    public PasswordResetPresenter(PasswordResetActivity activity, String username) {
        this.activity = activity;
        showStep(PasswordResetFirstFragment.newInstance(activity, username), false);
    }

    public void showResultStep(StartForgetPasswordResponse response, String msisdn) {
        showStep(PasswordResetSecondFragment.newInstance(activity, response, msisdn), true);
    }

    public void showVerificationStep(ValidateMsisdnForgetPasswordRequest request, VerificationChannel channel, String target, boolean tcknRequired) {
        showStep(PasswordResetThirdFragment.newInstance(activity, request, channel, target, tcknRequired), true);
    }

    private void showStep(Fragment fragment, boolean animated) {
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        if (animated) {
            transaction.setCustomAnimations(R.animator.bxsdk_fragment_slide_left_enter, R.animator.bxsdk_fragment_slide_left_exit,
                    R.animator.bxsdk_fragment_slide_right_enter, R.animator.bxsdk_fragment_slide_right_exit);
        }
        transaction.replace(R.id.password_reset_frame, fragment, fragment.getClass().getName());
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.commit();
    }

    private Fragment currentStep() {
        return activity.getFragmentManager().findFragmentById(R.id.password_reset_frame);
    }

    /**
     * Back goes to the current step first (it may close an open list instead of leaving).
     */
    public void handleBackPress() {
        Fragment step = currentStep();
        if (step instanceof BaseFragment2) {
            ((BaseFragment2) step).hideProgress();
        } else {
            navigateBack();
        }
    }

    /**
     * Leaves the current step; leaving the first step closes the screen.
     */
    public void navigateBack() {
        FragmentManager manager = activity.getFragmentManager();
        if (manager.getBackStackEntryCount() <= 1) {
            activity.finish();
        } else {
            manager.popBackStack();
        }
    }

    /**
     * Continues the current step, as its continue button would.
     */
    public void submit() {
        Fragment step = currentStep();
        View view = step != null ? step.getView() : null;
        if (view == null) return;
        int[] continueButtons = {R.id.appcmpbtn_continue1, R.id.appcmpbtn_continue2, R.id.appcmpbtn_continue3};
        for (int id : continueButtons) {
            View button = view.findViewById(id);
            if (button != null) {
                button.performClick();
                return;
            }
        }
    }

    /**
     * The payment or card screen opened after the reset (request 2) ends this screen with its
     * result; a cancelled one leaves the user here.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2 && resultCode != Activity.RESULT_CANCELED) {
            activity.setResult(resultCode, data);
            activity.finish();
        }
    }
}
