/*
 * Shows the session's saved cards in a paged view with an extra "ADD" entry at the end, and
 * switches the approve button and info text to match whichever page is current. Approving on the
 * ADD page opens AddCardActivity with request code 2; approving on a real card calls
 * CardRequestHelper.initConsumerAndOpenOtp. When the session has no cards, the screen marks the
 * session logged in and goes straight to adding a card. Results returned for request code 2 are
 * passed up as this activity's result, except result 6, which rebuilds the card list from the
 * session.
 */
package com.lantefen.bexandroidsdk.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.ui.customviews.CardViewPager;
import com.dynatrace.android.callback.Callback;
import com.example.BaseActivity2;
import com.example.CardPageTransformer;
import com.example.CardPagerAdapter;
import com.example.CardRequestHelper;
import com.example.DebouncedClickListener;
import com.example.DialogHelper;
import com.example.SessionManager;

import java.util.ArrayList;

public final class CardSelectActivity extends BaseActivity2 implements ViewPager.OnPageChangeListener, CardPagerAdapter.CardSelectListener {


    private CardViewPager cardPager;
    private AppCompatButton approveButton;
    private CardPagerAdapter cardAdapter;

    private AppCompatTextView infoText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bxsdk_activity_card_select);

        bindViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (2 == requestCode) {
            switch (resultCode) {
                case RESULT_OK:
                    setResult(RESULT_OK);
                    break;
                // Codes OK, 10 and 9 are passed up unchanged and the screen finishes.
                case 10:
                    setResult(10);
                    break;
                case 5:
                    // Without result data the error is filled in locally with id "0" and the
                    // generic network message, so the caller always receives both extras.
                    if (data != null) {
                        getIntent().putExtra("errorId", data.getStringExtra("errorId"));
                        getIntent().putExtra("error", data.getStringExtra("error"));
                    } else {
                        getIntent().putExtra("errorId", "0");
                        getIntent().putExtra("error", getString(R.string.bxsdk_dialog_general_network_exception));
                    }
                    setResult(5, getIntent());
                    break;
                case 6:
                    // Result 6 rebuilds the pager from the session's current cards and keeps this
                    // screen open.
                    bindViews();
                    return;
                case 9:
                    setResult(9);
                    break;
                default:
                    return;
            }
            finish();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back never closes this screen directly; it always shows the logout dialog instead.
        DialogHelper.showLogoutDialog(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The enter and exit calls wrap the body in try/finally, so the exit call runs even if the
        // label lookup throws.
        Callback.onPageSelected_enter(position);
        try {
            // The ADD page shows the add-card button text and the no-card message; any real card
            // shows the submit text and the select-card message.
            approveButton.setText("ADD".equals(cardAdapter.getCard(position).getCardLabel()) ? R.string.bxsdk_add_card : R.string.bxsdk_submit_button);
            infoText.setText("ADD".equals(cardAdapter.getCard(position).getCardLabel()) ? R.string.bxsdk_quickpayment_no_card_info_msg : R.string.bxsdk_quickpayment_select_card_info_msg);
        } finally {
            Callback.onPageSelected_exit();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private CardsMWInfo[] getCardsWithAdd() {
        CardsMWInfo[] cardList = SessionManager.getInstance().getCards();
        // A null or empty list becomes a one-slot array holding null, which the loop below skips,
        // so the result is just the ADD entry.
        if (cardList == null || cardList.length == 0) {
            cardList = new CardsMWInfo[1];
        }
        ArrayList<CardsMWInfo> newCardList = new ArrayList<>();
        // Null entries are dropped and the ADD marker is always placed last; for example [A, null,
        // B] becomes [A, B, ADD].
        for (CardsMWInfo c : cardList) {
            if (c != null) {
                newCardList.add(c);
            }
        }
        CardsMWInfo add = new CardsMWInfo();
        add.setCardLabel("ADD");
        newCardList.add(add);
        return newCardList.toArray(new CardsMWInfo[newCardList.size()]);
    }

    private void bindViews() {
        cardPager = (CardViewPager) findViewById(R.id.pager_cards);
        approveButton = (AppCompatButton) findViewById(R.id.appbtn_approve);
        approveButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                if ("ADD".equals(cardAdapter.getCard(cardPager.getCurrentItem()).getCardLabel())) {
                    startActivityForResult(new Intent(CardSelectActivity.this, AddCardActivity.class), 2);
                } else {
                    CardRequestHelper.initConsumerAndOpenOtp(CardSelectActivity.this, cardAdapter, cardPager);
                }
            }
        });

        CardsMWInfo[] cardList = getCardsWithAdd();
        cardAdapter = new CardPagerAdapter(this, cardList);
        cardAdapter.setSelectListener(this);
        cardPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.bxsdk_viewpager_margin));
        cardPager.setPageTransformer(false, new CardPageTransformer());
        // The offscreen limit equals the number of entries, so the view for every card page stays
        // alive while the user swipes.
        cardPager.setOffscreenPageLimit(cardList.length);
        cardPager.addOnPageChangeListener(this);
        cardPager.setAdapter(cardAdapter);

        // The page listener reacts only to later page changes, so the labels for the first page
        // are set here from entry 0.
        approveButton.setText("ADD".equals(getCardsWithAdd()[0].getCardLabel()) ? R.string.bxsdk_add_card : R.string.bxsdk_submit_button);

        infoText = (AppCompatTextView) findViewById(R.id.apptxt_info_msg);
        infoText.setText("ADD".equals(getCardsWithAdd()[0].getCardLabel()) ? R.string.bxsdk_quickpayment_no_card_info_msg : R.string.bxsdk_quickpayment_select_card_info_msg);

        // If the list holds only the ADD entry, the session is marked logged in and the approve
        // click runs at once, which opens AddCardActivity without waiting for the user.
        if (cardList.length == 1 && "ADD".equals(cardList[0].getCardLabel())) {
            SessionManager.getInstance().setLoggedIn(true);
            approveButton.performClick();
        }
    }

    @Override
    public void onCardSelected(CardsMWInfo card) {
        // Tapping a card in the pager does the same as pressing approve for the current page.
        approveButton.performClick();
    }
}
