/*
 * Delivery menu with two tappable tiles, email and SMS. A tap on either is reported to the
 * caller's listener and then closes the dialog. The tiles are wired in the constructor, right
 * after DGBase has inflated this layout. Any other click, such as the frame buttons or the close
 * icon, falls through to DGBase's debounced handling.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.weltatix.mobile.R;

public class DGBoardingPassMenu extends DGBase {

    /**
     * Must not be null, because tile clicks call it without a check.
     */
    private OnBoardingPassMenuSelectedListener boardingPassMenuSelectedListener;

    public interface OnBoardingPassMenuSelectedListener {
        void onMailSelected();

        void onSmsSelected();
    }

    public DGBoardingPassMenu(Context context, OnBoardingPassMenuSelectedListener boardingPassMenuSelectedListener) {
        super(context);
        this.boardingPassMenuSelectedListener = boardingPassMenuSelectedListener;
        // Safe to call here because the DGBase constructor has already inflated the content
        // layout.
        setUI();
        setTitle(R.string.Delivery);
    }

    private void setUI() {
        FrameLayout frSendEmail = findViewById(R.id.dgBoardingPassMenu_frSendEmail);
        FrameLayout frSendSms = findViewById(R.id.dgBoardingPassMenu_frSendSms);

        frSendEmail.setOnClickListener(this);
        frSendSms.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dgBoardingPassMenu_frSendEmail:
                // Tile clicks bypass DGBase's debounce and dismiss the dialog only after the
                // listener returns.
                boardingPassMenuSelectedListener.onMailSelected();
                dismiss();
                break;
            case R.id.dgBoardingPassMenu_frSendSms:
                boardingPassMenuSelectedListener.onSmsSelected();
                dismiss();
                break;
            default:
                // Clicks from the frame buttons and close icon get the base debounce, dismissal
                // and listener routing.
                super.onClick(v);
                break;
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dg_boarding_pass_menu;
    }

}
