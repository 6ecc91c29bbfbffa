/*
 * Opens the login flow: it clears the shared session, sets BexFlowState.token from the "token"
 * extra or from the ticket, then builds LoginController. The controller handles clicks, back
 * presses, resume and activity results, so those callbacks assume onCreate has created it.
 */
package com.lantefen.bexandroidsdk.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lantefen.bexandroidsdk.R;
import com.example.BaseActivity2;
import com.example.BexFlowState;
import com.example.ErrorCode;
import com.example.LoginController;
import com.example.SessionManager;
import com.example.StringUtils;

public final class LoginActivity extends BaseActivity2 implements View.OnClickListener {
    public LoginController presenter;
    public String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The session is reset and bound to the application context before anything else in
        // onCreate runs.
        SessionManager.getInstance().resetSession();
        SessionManager.getInstance().initContext(getApplicationContext());

        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // A non-empty token extra wins; failing that, a ticket id lets the flow go on without a
        // token; with neither, an invalid-token failure is reported.
        if (bundle != null && !StringUtils.isNullOrEmpty(bundle.getString("token"))) {
            token = bundle.getString("token");
            BexFlowState.token = token;
        } else if (!StringUtils.isNullOrEmpty(BexFlowState.ticketId)) {
            token = null;
            BexFlowState.token = token;
        } else {
            BexFlowState.notifyFailure(ErrorCode.INVALID_TOKEN.getCode(), ErrorCode.INVALID_TOKEN.getMessage());
            // finish() does not end onCreate, so the layout and controller below are still created
            // on this path.
            finish();
        }

        setContentView(R.layout.bxsdk_activity_login);

        presenter = new LoginController(this);
    }

    @Override
    public void onBackPressed() {
        presenter.showLeaveDialog();
    }

    @Override
    public void onClick(View view) {
        presenter.handleClick(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the controller once it exists and to default handling otherwise.
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }
}
