/*
 * Hosts the second registration screen and builds a RegisterCardForm from its layout; click and
 * back events go to that form. newInstance ignores its activity argument and returns a bare
 * fragment.
 */
package com.example;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.ui.activities.RegisterActivity;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link RegisterSecondFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RegisterSecondFragment extends BaseFragment2 implements View.OnClickListener {
    public RegisterCardForm mCardFormNew;

    public static RegisterSecondFragment newInstance(final RegisterActivity callbackActivity) {
        return new RegisterSecondFragment();
    }

    public RegisterSecondFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bxsdk_fragment_register_second, container, false);
        // The form is rebuilt with each inflated view, so it exists only after onCreateView has
        // run.
        mCardFormNew = new RegisterCardForm(this, v);
        return v;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

    }

    @Override
    public void goBack() {
        // A back press calls refreshActivity on the form instead of popping a step.
        mCardFormNew.refreshActivity();
    }

    @Override
    public void onClick(View v) {
        mCardFormNew.onClick(v);
    }
}
