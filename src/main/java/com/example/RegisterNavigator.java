/*
 * Manages the registration activity's fragment steps through the platform FragmentManager, and
 * turns results from launched screens into the activity's own result. Construction adds the first
 * step at once, so the activity must be ready for fragment transactions when this is built. The
 * second step replaces the first with slide animations. Back handling pops one step, or finishes
 * the activity when only one entry remains.
 */
package com.example;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.ui.activities.RegisterActivity;

public class RegisterNavigator {
    public RegisterActivity activity;


    public RegisterNavigator(RegisterActivity act) {
        setActivity(act);
        start();
    }

    public void setActivity(RegisterActivity activity) {
        this.activity = activity;
    }


    /*
     * Fragment'ların başlangıç anı.
     * */
    public final void start() {
        showFirstStep();
    }

    public void navigateBack() {
        // Only the first step is on the back stack here, and popping it would leave the frame
        // empty, so the activity finishes instead.
        if (activity.getFragmentManager().getBackStackEntryCount() == 1) {
            activity.finish();
        } else {
            activity.getFragmentManager().popBackStack();
        }
    }

    /*
    * İlk step'e geçişi sağlayan metod.
    * */
    public void showFirstStep() {
        // The first step is also recorded on the back stack, which is why the count is 1 while it
        // is showing.
        activity.getFragmentManager().
                beginTransaction().
                add(R.id.register_frame, RegisterFirstFragment.newInstance(activity), RegisterFirstFragment.class.getName()).
                addToBackStack(RegisterFirstFragment.class.getName()).
                commit();
    }

    /*
    * İkinci fragmente geçmemimizi sağlayan metot
    * */
    public void showSecondStep() {
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.animator.bxsdk_fragment_slide_left_enter, R.animator.bxsdk_fragment_slide_left_exit, R.animator.bxsdk_fragment_slide_right_enter, R.animator.bxsdk_fragment_slide_right_exit);
        transaction.replace(R.id.register_frame, RegisterSecondFragment.newInstance(activity), RegisterSecondFragment.class.getName());
        transaction.addToBackStack(RegisterSecondFragment.class.getName());
        transaction.commit();
    }

    public void handleBack() {
        // Same rule as navigateBack.
        if (activity.getFragmentManager().getBackStackEntryCount() == 1) {
            activity.finish();
        } else {
            activity.getFragmentManager().popBackStack();
        }
    }

    /*
    * Gelen sonuç değerini işleyen ve activity'yi sonlandıran metot
    * */
    public void handleActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Request 4 with RESULT_OK returns the registered email and password under result code 11;
        // request 5 passes on result 13 with those credentials or 12 with an empty intent. Any
        // other combination returns early and leaves the activity running.
        if (4 == requestCode) {
            if (resultCode != Activity.RESULT_OK) return;
            Intent result = new Intent();
            result.putExtra("email", activity.getRegistrationRequest().getEmail());
            result.putExtra("pass", activity.getRegistrationRequest().getPassword());
            activity.setResult(11, result);
        } else if (5 == requestCode) {
            Intent result;
            switch (resultCode) {
                case 13:
                    result = new Intent();
                    result.putExtra("email", activity.getRegistrationRequest().getEmail());
                    result.putExtra("pass", activity.getRegistrationRequest().getPassword());
                    break;
                case 12:
                    result = new Intent();
                    break;
                default:
                    return;
            }
            activity.setResult(resultCode, result);
        } else {
            return;
        }
        activity.finish();
    }


}
