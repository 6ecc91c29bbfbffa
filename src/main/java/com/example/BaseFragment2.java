package com.example;

import android.app.Fragment;

/**
 * Base of the steps of the register and password-reset screens. The hosting screen's back
 * handling calls hideProgress (password reset) or goBack (register) on the current step, which
 * the steps hand to their presenters.
 */
@SuppressWarnings("deprecation")
public class BaseFragment2 extends Fragment {
    public void hideProgress() {
    }

    public void goBack() {
    }
}
