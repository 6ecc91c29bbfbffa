/*
 * Fetches the cards tied to the current flow ticket, shows them in a swipeable pager and lets the
 * user submit the chosen card or leave the flow. onCreate hides the main layout, resets the shared
 * SessionManager and starts fetchCards. A non-empty response stores the cards in the session,
 * shows the layout and calls setupViews, which reads the cards back through getSessionCards. An
 * error either restarts through LoginActivity or reports a failure to BexFlowState once the user
 * dismisses a dialog. Card taps and page changes use the button, text and adapter that setupViews
 * assigns, so they depend on it having run.
 */
package com.lantefen.bexandroidsdk.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.n.bexrequests.CardsQueryRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.CardsResponse;
import com.lantefen.bexandroidsdk.ui.customviews.CardViewPager;
import com.example.BaseActivity2;
import com.example.BexFlowState;
import com.example.CardPageTransformer;
import com.example.CardPagerAdapter;
import com.example.CardRequestHelper;
import com.example.DebouncedClickListener;
import com.example.DeviceInfo2;
import com.example.DialogHelper;
import com.example.FlowType2;
import com.example.ApiClient;
import com.example.RetrofitCallback;
import com.example.SessionManager;

public final class CardSelectAndOtpActivity extends BaseActivity2 implements CardPagerAdapter.CardSelectListener,
    ViewPager.OnPageChangeListener {
    public AppCompatTextView infoText;
    public RelativeLayout mainLayout;
    public CardViewPager cardPager;
    public AppCompatButton approveButton;
    public CardPagerAdapter adapter;

    @Override
    public void onCardSelected(CardsMWInfo card) {
        // A card tap goes through the approve button's debounced listener, so tapping a card and
        // pressing the button share one resubmit path.
        approveButton.performClick();
    }

    public final CardsMWInfo[] getSessionCards() {
        return SessionManager.getInstance().getCards();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bxsdk_activity_card_select);

        mainLayout = findViewById(R.id.main_rl);
        // The layout stays hidden until cards arrive, so nothing shows while loading or after an
        // error.
        mainLayout.setVisibility(View.GONE);

        // The session is cleared before the fetch so getSessionCards cannot return cards left over
        // from an earlier flow.
        SessionManager.getInstance().resetSession();
        SessionManager.getInstance().initContext(getApplicationContext());

        fetchCards();
    }

    public final void fetchCards() {
        showLoading();

        // The request is keyed by the static BexFlowState.ticketId, and its asynchronous result
        // drives the rest of the screen.
        ApiClient.getApi().requestCardsByTicket(
            new CardsQueryRequest(BexFlowState.ticketId, null, DeviceInfo2.create(this)),
            getString(R.string.bxsdk_crd_b_t_p)
        ).enqueue(new RetrofitCallback<CardsResponse>(this) {
            @Override
            public void onSuccess(CardsResponse data) {
                // With no cards the flow cannot go on: once the user confirms the dialog, the
                // activity finishes and failure code 14 is reported with the same message.
                if (data.getCards().length == 0) {
                    CardSelectAndOtpActivity.this.hideLoading();
                    DialogHelper.showOkConfirm(CardSelectAndOtpActivity.this, getString(R.string.bxsdk_error_title),
                        getString(R.string.bxsdk_no_card_found_for_resubmit_consumer), (dialog, which) -> {
                            finish();
                            BexFlowState.notifyFailure(14, getString(R.string.bxsdk_no_card_found_for_resubmit_consumer));
                        });
                } else {
                    // Cards must be stored before setupViews, because that method reads them from
                    // the session rather than from this response.
                    SessionManager.getInstance().setCards(data.getCards());
                    mainLayout.setVisibility(View.VISIBLE);
                    setupViews();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                CardSelectAndOtpActivity.this.hideLoading();
                mainLayout.setVisibility(View.GONE);
                // Error 48 restarts the flow through the login screen
                if ("48".equals(errorCode)) {
                    BexFlowState.flowType = FlowType2.SUBMIT_CONSUMER;
                    Intent intent = new Intent(CardSelectAndOtpActivity.this, LoginActivity.class);
                    // The intent carries no token extra, so LoginActivity continues on the ticket
                    // branch when BexFlowState.ticketId is set and otherwise reports an invalid
                    // token.
                    BexFlowState.token = null;
                    startActivity(intent);
                    finish();
                } else {
                    DialogHelper.showOkConfirm(CardSelectAndOtpActivity.this, getString(R.string.bxsdk_error_title),
                        errorMessage, (dialog, which) -> {
                            finish();
                            // Codes that cannot be parsed, including null, are reported as -1:
                            // "503" gives 503, while "E12" gives -1.
                            int code;
                            try {
                                code = Integer.parseInt(errorCode);
                            } catch (NumberFormatException ex) {
                                code = -1;
                            }
                            BexFlowState.notifyFailure(code, errorMessage);
                        });
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; only confirming the leave dialog finishes it
        // and cancels the whole flow.
        DialogHelper.showLeaveDialog(this, (dialog, which) -> {
            finish();
            BexFlowState.cancelFlow();
        });
    }

    public final void setupViews() {
        cardPager = findViewById(R.id.pager_cards);
        approveButton = findViewById(R.id.appbtn_approve);

        approveButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                int id = v.getId();
                if (id == R.id.appbtn_approve) {
                    CardRequestHelper.resubmitForQuickPay(CardSelectAndOtpActivity.this, adapter, cardPager);
                }
            }
        });

        CardsMWInfo[] cards = getSessionCards();
        adapter = new CardPagerAdapter(this, cards);
        adapter.setSelectListener(CardSelectAndOtpActivity.this);
        int pager_margin = getResources().getDimensionPixelOffset(R.dimen.bxsdk_viewpager_margin);
        cardPager.setPageMargin(pager_margin);
        cardPager.setPageTransformer(false, new CardPageTransformer());
        // The offscreen limit equals the card count, so every page stays built and swiping never
        // recreates card views.
        cardPager.setOffscreenPageLimit(cards.length);
        cardPager.addOnPageChangeListener(this);
        cardPager.setAdapter(adapter);

        // These texts suit the first page until onPageSelected switches them on a swipe.
        approveButton.setText(R.string.bxsdk_submit_button);
        infoText = findViewById(R.id.apptxt_info_msg);
        infoText.setText(R.string.bxsdk_quickpayment_select_card_info_msg);

        hideLoading();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // empty impl
    }

    @Override
    public void onPageSelected(int position) {
        // A card labelled exactly "ADD" is the add-card entry, so the button and info text switch
        // to the add-card strings; any other label shows the submit strings.
        approveButton.setText("ADD".equals(adapter.getCard(position).getCardLabel()) ? R.string.bxsdk_add_card : R.string.bxsdk_submit_button);
        infoText.setText("ADD".equals(adapter.getCard(position).getCardLabel()) ? R.string.bxsdk_quickpayment_no_card_info_msg : R.string.bxsdk_quickpayment_select_card_info_msg);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // empty impl
    }
}
