/*
 * Runs a payment checkout screen. bindViews finds the views, registers click listeners and
 * requests a verify response from PaymentFlow.initPayment. handleVerifyResponse then shows the
 * merchant logo and the total, and fills a card pager with the user's cards plus a trailing "ADD"
 * placeholder. Every page change goes through selectCard, which clears installment and round-up
 * state and decides which installment, continue and round-up controls are visible. The round-up
 * amount is the gap to the next whole unit plus roundUpStep; onContinue passes the card,
 * installment and round-up state to PaymentFlow.proceedPayment.
 */
package com.lantefen.bexandroidsdk.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexdomain.Brand;
import com.lantefen.bexandroidsdk.n.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.n.bexdomain.Installment;
import com.lantefen.bexandroidsdk.n.bexdomain.MerchantSTKInfo;
import com.lantefen.bexandroidsdk.n.bexrequests.RoundUpSTKRequest;
import com.lantefen.bexandroidsdk.n.bexresponses.PaymentVerifyResponse;
import com.lantefen.bexandroidsdk.n.bexresponses.STKMerchantsResponse;
import com.lantefen.bexandroidsdk.ui.customviews.BEXFastButton;
import com.lantefen.bexandroidsdk.ui.customviews.CardViewPager;
import com.example.ApiClient;
import com.example.ArrayUtils;
import com.example.BaseActivity2;
import com.example.CardPageTransformer;
import com.example.CardPagerAdapter;
import com.example.DialogBuilder;
import com.example.DialogHelper;
import com.example.FormatUtils;
import com.example.ImageLoader2;
import com.example.InstallmentAdapter;
import com.example.MerchantSelectionSheet;
import com.example.PaymentFlow;
import com.example.RetrofitCallback;
import com.example.SessionManager;

/**
 * Shows card information and payment verify response. Also handles roundup and installment selection.
 */
public class PaymentActivity extends BaseActivity2 implements CardPagerAdapter.CardTapListener, View.OnClickListener,
        MerchantSelectionSheet.MerchantSelectListener {

    public Toolbar toolbar;
    public AppCompatImageButton addCardButton;
    public AppCompatTextView installmentText;
    public RelativeLayout installmentContainer;
    public AppCompatTextView unusableCardMessage;
    public AppCompatTextView paymentInfoTitle;
    public AppCompatTextView amountText;
    public AppCompatImageView merchantImage;
    public CardViewPager cardPager;
    public AppCompatButton installmentButton;
    public AppCompatButton continueButton;
    public CardView roundUpCardView;
    public BEXFastButton leftPanelRoundUp;
    public BEXFastButton rightPanelRoundUp;
    public CardView roundUpStkCard;
    public AppCompatTextView roundUpStkAmount;
    public AppCompatImageView roundUpStkImage;
    public AppCompatTextView roundUpText;
    public RelativeLayout roundUpResultPanel;
    public RelativeLayout roundUpMainView;
    public AppCompatTextView yuvarlaInfo;
    public View yuvarlaPassiveView;
    public View yuvarlaActiveView;
    public AppCompatCheckBox yuvarlaCheckbox;
    public AppCompatTextView yuvarlaActiveInfo;
    public View yuvarlaInfoContainer;

    /**
     * Rebuilt by each setupCards call; it maps a pager position back to its card.
     */
    public CardPagerAdapter cardAdapter;
    /**
     * Kept so that a rerun of setupCards, after returning from add-card, can remove the old
     * listener instead of stacking a second one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Total of the chosen installment option. While installmentSelected is true,
     * refreshRoundUpAmount uses it instead of cAmount + sAmount.
     */
    private double selectedInstallmentTotal;
    public boolean installmentSelected;
    /**
     * Brand of the last card passed to hasSingleInstallment, which assigns it as a side effect. It
     * is null when PaymentFlow.findBrand finds none, and then the installment dialog does not
     * open.
     */
    public Brand selectedBrand;
    /**
     * Installment count sent on continue. selectCard sets it to 0 and applyInstallment sets it to
     * the chosen option's count.
     */
    public int installmentCount = 1;
    /**
     * Formatted total that setAmountText draws. It is replaced by the option's total once an
     * installment is chosen.
     */
    public String amountString = "";
    public PaymentVerifyResponse verifyResponse;
    /**
     * True until the add-card screen returns. It stops handleVerifyResponse from reopening
     * add-card on every rebind while the user still has no cards.
     */
    public boolean firstLoad = true;
    public CardsMWInfo selectedCard;
    /**
     * Position of the chosen option in the installment list, or -1 for none. It is passed to
     * InstallmentAdapter so the dialog can mark the current choice.
     */
    public int selectedInstallmentIndex = -1;
    /**
     * Whole units added on top of the fractional gap to the next unit. The formula adds nothing
     * when it is -1.
     */
    public int roundUpStep = 0;
    public double roundUpAmount = 0;
    /**
     * Whether a round-up goes with the payment. refreshRoundUpAmount sets it when the amount is
     * non-zero; the passive message, hide and reset paths clear it.
     */
    public boolean roundUpPending = false;
    /**
     * Round-up recipient: the user's charity in active mode, or the merchant picked from the
     * sheet. It is only sent while roundUpPending is true.
     */
    public String merchantId = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bxsdk_activity_payment);
        bindViews();
    }

    /**
     * Also run again from onActivityResult after the add-card screen, so views are looked up,
     * listeners are set and the verify response is fetched anew each time. installmentSelected is
     * reset so an earlier installment total no longer feeds the round-up.
     */
    public void bindViews() {
        showDialog();
        installmentSelected = false;
        toolbar = (Toolbar) findViewById(R.id.tlbr_green_payment);
        addCardButton = (AppCompatImageButton) findViewById(R.id.toolbar_add_card);
        installmentContainer = (RelativeLayout) findViewById(R.id.installment_container_rl);
        unusableCardMessage = (AppCompatTextView) findViewById(R.id.apptxt_unusable_card_message);
        installmentText = (AppCompatTextView) findViewById(R.id.installment_text);
        paymentInfoTitle = (AppCompatTextView) findViewById(R.id.apptxt_payment_info_title);
        amountText = (AppCompatTextView) findViewById(R.id.aftxt_amount);
        merchantImage = (AppCompatImageView) findViewById(R.id.appimg_merchant);
        cardPager = (CardViewPager) findViewById(R.id.pager_cards);
        installmentButton = (AppCompatButton) findViewById(R.id.appbtn_installment);
        continueButton = (AppCompatButton) findViewById(R.id.appbtn_continue);
        roundUpCardView = (CardView) findViewById(R.id.roundup_card_view);
        leftPanelRoundUp = (BEXFastButton) findViewById(R.id.left_panel_roundup);
        rightPanelRoundUp = (BEXFastButton) findViewById(R.id.right_panel_roundup);
        roundUpStkCard = (CardView) findViewById(R.id.cv_roundup_stk_img);
        roundUpStkAmount = (AppCompatTextView) findViewById(R.id.aftxt_amount_roundup_stk);
        roundUpStkImage = (AppCompatImageView) findViewById(R.id.appimg_roundup_stk);
        roundUpText = (AppCompatTextView) findViewById(R.id.roundup_text);
        roundUpResultPanel = (RelativeLayout) findViewById(R.id.roundup_result_panel);
        roundUpMainView = (RelativeLayout) findViewById(R.id.roundup_main_view);
        yuvarlaInfo = (AppCompatTextView) findViewById(R.id.apptv_yuvarla_info);
        yuvarlaPassiveView = findViewById(R.id.yuvarla_passive_user_view);
        yuvarlaActiveView = findViewById(R.id.yuvarla_active_user_view);
        yuvarlaCheckbox = (AppCompatCheckBox) findViewById(R.id.appcb_yuvarla_checkbox);
        yuvarlaActiveInfo = (AppCompatTextView) findViewById(R.id.apptv_yuvarla_active_info);
        yuvarlaInfoContainer = findViewById(R.id.rl_yuvarla_info_container);
        continueButton.setOnClickListener(this);
        installmentButton.setOnClickListener(this);
        roundUpCardView.setOnClickListener(this);
        leftPanelRoundUp.setOnClickListener(this);
        rightPanelRoundUp.setOnClickListener(this);
        roundUpStkCard.setOnClickListener(this);
        yuvarlaPassiveView.setOnClickListener(this);
        yuvarlaCheckbox.setOnClickListener(this);

        setupToolbar();
        PaymentFlow.initPayment(this, this::applyVerifyResponse);
    }

    /**
     * Stores the response in the field first, because selectCard, reached through setupCards
     * inside handleVerifyResponse, reads verifyResponse.
     */
    private void applyVerifyResponse(PaymentVerifyResponse response) {
        verifyResponse = response;
        handleVerifyResponse(verifyResponse);
    }

    public final void handleVerifyResponse(PaymentVerifyResponse verifyResponse) {
        // keep verify response
        SessionManager.getInstance().setPaymentVerifyResponse(verifyResponse);

        // show merchant image
        ImageLoader2.getInstance().loadImage(this, verifyResponse.getMerchantLogo(), merchantImage, null,
                R.drawable.bxsdk_isyerleri_logo_emptydata);

        // show amount
        Double cAmount = FormatUtils.parseAmount(verifyResponse.getBankListHolder().getcAmount(), true);
        // The shown total is cAmount + sAmount; refreshRoundUpAmount rounds the same sum until an
        // installment option is chosen.
        Double sAmount = FormatUtils.parseAmount(verifyResponse.getBankListHolder().getsAmount(), true);
        // Stored so that selectCard can redraw the same total each time a page is selected.
        amountString = FormatUtils.formatAmount(this, cAmount + sAmount, true, true);
        setAmountText(amountString);

        // map card list to view pager
        CardsMWInfo[] cards = verifyResponse.getCardMobileList();
        // The placeholder is a fresh CardsMWInfo recognised everywhere only by its "ADD" label, so
        // selecting or tapping it leads to the add-card flow instead of payment.
        CardsMWInfo addCard = new CardsMWInfo();
        addCard.setCardLabel("ADD");
        cards = ArrayUtils.appendElement(cards, addCard);
        // setupCards selects the first entry at once, so selectCard runs here with verifyResponse
        // already set.
        setupCards(cards);

        // decide if we have any cards
        if (cards.length == 1) {
            // A length of one means the list holds only the ADD placeholder, that is, the user has
            // no saved cards.
            paymentInfoTitle.setText(R.string.bxsdk_purchase_add_card_text);
            // only if this is the first load, let the user add a card
            if (firstLoad) {
                SessionManager.getInstance().setLoggedIn(true);
                openAddCard();
            }
        } else {
            paymentInfoTitle.setText(R.string.bxsdk_purchase_select_card_text);
        }
    }

    public final void setupToolbar() {
        // toolbar setup
        toolbar.setTitle(R.string.bxsdk_payment_title);
        addCardButton.setOnClickListener(this);
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        assert bar != null;
        bar.setDisplayHomeAsUpEnabled(true);
    }

    public final void setupCards(CardsMWInfo list[]) {
        cardAdapter = new CardPagerAdapter(this, list);
        cardAdapter.setTapListener(this);
        cardPager.setAdapter(cardAdapter);
        // An offscreen limit equal to the card count keeps every page alive instead of recreating
        // pages while swiping.
        cardPager.setOffscreenPageLimit(list.length);
        cardPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.bxsdk_viewpager_margin));
        cardPager.setPageTransformer(false, new CardPageTransformer());
        if (pageChangeListener != null) cardPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions map back through the adapter, so reaching the last page selects the
                // ADD placeholder like any other card.
                selectCard(cardAdapter.getCard(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        cardPager.addOnPageChangeListener(pageChangeListener);
        // ViewPager does not report the initial page through onPageSelected when an adapter is
        // set, so the first card is selected by hand.
        selectCard(list[0]);
    }

    @Override
    public void onCardTapped(CardsMWInfo card) {
        // Taps on any card other than the currently selected one are ignored.
        if (!selectedCard.equals(card)) return;
        // Uses request code 1, the same as openAddCard, so onActivityResult treats both paths
        // alike.
        if ("ADD".equals(card.getCardLabel()))
            startActivityForResult(new Intent(this, AddCardActivity.class), 1);
        else {
            // hasSingleInstallment also points selectedBrand at this card's brand before
            // showInstallmentDialog reads it.
            if (!hasSingleInstallment(card)) showInstallmentDialog();
        }
    }

    public final void selectCard(CardsMWInfo card) {
        // Clears the previous card's installment choice so the dialog and the round-up start fresh
        // for this card.
        installmentSelected = false;
        selectedInstallmentIndex = -1;
        selectedCard = card;

        // Besides the result, this call sets selectedBrand for this card, which onContinue and
        // showInstallmentDialog read later.
        boolean hasSingleInst = hasSingleInstallment(card);
        unusableCardMessage.setVisibility(selectedCard.isBlocked() ? View.VISIBLE : android.view.View.GONE);
        // The installment row is hidden for blocked cards and for the ADD placeholder, neither of
        // which can pay.
        installmentContainer.setVisibility((selectedCard.isBlocked() || "ADD".equals(card.getCardLabel()))
                ? android.view.View.GONE : View.VISIBLE);
        installmentText.setText(hasSingleInst ? getString(R.string.bxsdk_installment_1_exp) : "");
        // With no choice to make (ADD, or a single installment), the button is centred and loses
        // its dropdown arrow.
        installmentButton.setGravity("ADD".equals(card.getCardLabel()) || hasSingleInst
                ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
        installmentButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                "ADD".equals(card.getCardLabel()) || hasSingleInst ? 0 : R.drawable.bxsdk_ic_white_arrow_down, 0);
        continueButton.setVisibility("ADD".equals(card.getCardLabel())
                || selectedCard.isBlocked() ? android.view.View.GONE : View.VISIBLE);
        // Clickable only when the button itself is visible and the brand offers a real choice; the
        // alpha below greys it to 0.5 otherwise.
        installmentButton.setClickable(installmentButton.getVisibility() == View.VISIBLE && !hasSingleInst);
        installmentText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                hasSingleInst ? 0 : R.drawable.bxsdk_ic_right_arrow, 0);
        installmentButton.setAlpha(installmentButton.isClickable() ? 1 : .5f);
        setAmountText(amountString);

        // set bottom text
        paymentInfoTitle.setText("ADD".equals(card.getCardLabel()) ? R.string.bxsdk_purchase_add_card_text
                : R.string.bxsdk_purchase_select_card_text);

        // reset conditions
        installmentCount = 0;
        // Round-up starts over for each card: no extra steps, no recipient and nothing pending
        // until a round-up view sets them.
        roundUpStep = 0;
        merchantId = null;
        roundUpPending = false;

        // decide if we can show roundup
        if (!"ADD".equals(card.getCardLabel()) && !selectedCard.isBlocked()
                && selectedCard.isRoundupFlag() && !verifyResponse.isStkMerchant()) {
            // show roundup panel
            yuvarlaInfoContainer.setVisibility(View.VISIBLE);

            boolean isRoundUpBoxChecked = selectedCard.isRoundUpIsSuitableForUserSelectedCharity();
            if (isRoundUpBoxChecked && verifyResponse.getRoundUpCharity() != null) {
                // the card suits the user's selected charity, show the active user view
                showActiveRoundUp(verifyResponse.getRoundUpCharity());
            } else {

                // show yuvarla info
                showRoundUpMessage(verifyResponse.getRoundUpConfirmationMessage());
            }
        } else hideRoundUp();
    }

    /**
     * Passive mode shows the agreement text, or a default string when the response has none. It
     * also shows the round-up card and an unchecked box, with the merchant result panel hidden.
     */
    public final void showRoundUpMessage(String text) {
        // set the text
        if (text == null) {
            text = getString(R.string.bxsdk_roundup_agreement_text);
        }
        yuvarlaInfo.setText(text);
        roundUpMainView.setVisibility(View.VISIBLE);
        roundUpCardView.setVisibility(View.VISIBLE);
        roundUpResultPanel.setVisibility(View.GONE);
        yuvarlaPassiveView.setVisibility(View.VISIBLE);
        yuvarlaActiveView.setVisibility(View.GONE);
        yuvarlaCheckbox.setChecked(false);

        refreshRoundUpAmount(true);
        // refreshRoundUpAmount(true) marks a non-zero amount as pending, so pending is cleared
        // again here. In passive mode nothing goes with the payment until a merchant is picked or
        // the stepper is used; a total of 123.40 shows 0.60 in the text.
        roundUpPending = false;

        roundUpText.setText(getString(R.string.bxsdk_roundup_text,
                FormatUtils.formatAmount(this, roundUpAmount, true, false)));
    }

    public final void hideRoundUp() {
        roundUpMainView.setVisibility(View.GONE);
        yuvarlaInfoContainer.setVisibility(View.GONE);
        roundUpPending = false;
    }

    /**
     * Active mode: the charity from the response becomes the recipient directly, without opening
     * the merchant sheet.
     */
    public final void showActiveRoundUp(MerchantSTKInfo merchant) {
        roundUpMainView.setVisibility(View.GONE);
        yuvarlaActiveView.setVisibility(View.VISIBLE);
        yuvarlaPassiveView.setVisibility(View.GONE);

        // set merchant id
        merchantId = merchant.getMerchantId();

        // update roundup amount
        refreshRoundUpAmount(true);
        // With step 0 from selectCard, refreshRoundUpAmount(true) always yields a non-zero amount
        // and leaves roundUpPending true, so the charity round-up goes with the payment unless the
        // user changes it.
        String amount = FormatUtils.formatAmount(this, roundUpAmount, true, true);

        // set active user text
        yuvarlaActiveInfo.setText(getString(R.string.bxsdk_roundup_agreement_text_active_user, amount,
                merchant.getName()));
    }

    public final void openAddCard() {
        Intent i = new Intent(this, AddCardActivity.class);
        startActivityForResult(i, 1);
    }

    /**
     * Draws the part from the last comma to the end at 70% size; for example, in "123,40" only
     * ",40" is shrunk.
     */
    public final void setAmountText(String amount) {
        SpannableString spanString = new SpannableString(amount);
        int indexOfComma = amount.lastIndexOf(",");
        spanString.setSpan(new RelativeSizeSpan(.7f), indexOfComma, amount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        amountText.setText(spanString);
    }

    /**
     * Recomputes the round-up from the installment total when one is chosen, and otherwise from
     * cAmount + sAmount.
     */
    public final void refreshRoundUpAmount(boolean firstTime) {
        // update roundup
        Double amount = FormatUtils.parseAmount(verifyResponse.getBankListHolder().getcAmount(), true);
        Double sAmount = FormatUtils.parseAmount(verifyResponse.getBankListHolder().getsAmount(), true);
        double totalAmount = installmentSelected ? selectedInstallmentTotal : amount + sAmount;
        // The gap to the next whole unit plus roundUpStep, with -1 counting as 0. For example, a
        // total of 123.40 at step 2 gives 0.60 + 2 = 2.60, subject to double rounding.
        roundUpAmount = (Math.ceil(totalAmount) - totalAmount) + (roundUpStep == -1 ? 0 : roundUpStep);
        // A whole total gives a zero gap, so on a first computation the step is bumped to 1: a
        // total of 124.00 at step 0 becomes step 1 and amount 1. Stepping down passes false, so
        // zero is allowed there.
        if (roundUpAmount == 0 && firstTime) {
            roundUpStep = 1;
            roundUpAmount = 1;
        }

        roundUpStkAmount.setText(FormatUtils.formatAmount(this, roundUpAmount, true, true));
        // A zero amount clears the round-up entirely; any other amount marks it to go with the
        // payment.
        if (roundUpAmount == 0) resetRoundUp();
        else roundUpPending = true;
    }

    /**
     * Returns round-up to its unselected state: amount and step are zeroed, the round-up card is
     * shown, the result panel is hidden and the box is unchecked.
     */
    public final void resetRoundUp() {
        roundUpPending = false;
        roundUpAmount = 0;
        roundUpStep = 0;
        roundUpCardView.setVisibility(View.VISIBLE);
        roundUpResultPanel.setVisibility(View.GONE);
        yuvarlaCheckbox.setChecked(false);
        roundUpStkAmount.setText(FormatUtils.formatAmount(this, roundUpAmount, true, true));
    }

    @Override
    public void onBackPressed() {
        // Leaving needs confirmation; cancelPayment runs only on the positive answer, and
        // otherwise the screen stays.
        DialogHelper.showConfirm(this, getString(R.string.bxsdk_dialog_title_info),
                getString(R.string.bxsdk_dialog_payment_cancel), (dialog, which) -> PaymentFlow.cancelPayment(this));
    }

    @Override
    public void onClick(View v) {
        // The stepper buttons opt out of the 300 ms click lock below so that quick repeated taps
        // all count.
        boolean shouldCanBeClickedAgain = true;
        if (v.getId() == R.id.appbtn_continue) {
            onContinue();
        } else if (v.getId() == R.id.appbtn_installment) {
            showInstallmentDialog();
        } else if (v.getId() == R.id.toolbar_add_card) {
            openAddCard();
        } else if (v.getId() == R.id.roundup_card_view || v.getId() == R.id.cv_roundup_stk_img) {
            // ask for the roundup merchants of the card
            requestRoundUp(selectedCard.getFirst6Digits());
        } else if (v.getId() == R.id.left_panel_roundup) {
            // decrement roundup value
            if (roundUpStep == -1) return;
            else {
                // at zero, reset the roundup panel
                if (roundUpStep == 0) {
                    // At step 0 the step drops to -1, and then resetRoundUp zeroes both amount and
                    // step and unchecks the box, so this tap removes the round-up.
                    roundUpStep--;
                    resetRoundUp();
                }
                // decrement otherwise
                else {
                    roundUpStep--;
                    // firstTime is false, so a zero result is not bumped back to 1. For example, a
                    // total of 124.00 at step 1 goes to step 0 and amount 0, and resetRoundUp
                    // clears the round-up.
                    refreshRoundUpAmount(false);
                }
                shouldCanBeClickedAgain = false;
            }
        } else if (v.getId() == R.id.right_panel_roundup) {
            // increment roundup value
            roundUpStep++;
            // Each tap adds one unit and marks the round-up pending; for example, a total of
            // 123.40 moves from 0.60 at step 0 to 1.60 at step 1.
            refreshRoundUpAmount(true);
            shouldCanBeClickedAgain = false;
        } else if (v.getId() == R.id.yuvarla_passive_user_view) {
            // call STK
            if (roundUpResultPanel.getVisibility() == View.GONE) requestRoundUp(selectedCard.getFirst6Digits());
            // The sheet is requested only while no merchant panel is shown. The box is toggled by
            // hand because the tap landed on the row, not on the checkbox.
            yuvarlaCheckbox.setChecked(!yuvarlaCheckbox.isChecked());
        } else if (v.getId() == R.id.appcb_yuvarla_checkbox) {
            // The checkbox has already toggled itself; it only needs the merchant sheet while no
            // merchant has been chosen.
            if (roundUpResultPanel.getVisibility() == View.GONE) requestRoundUp(selectedCard.getFirst6Digits());
        }
        if (shouldCanBeClickedAgain) {
            // prevent multiclick
            v.setClickable(false);
            // Disables the clicked view for 300 ms so a double tap cannot, for example, send two
            // round-up requests.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    v.setClickable(true);
                }
            }, 300);
        }
    }

    public final void onContinue() {
        // If the card offers installment options but none has been chosen, continue opens the
        // dialog instead of paying.
        if (installmentButton.isClickable() && !installmentSelected && selectedBrand != null && selectedBrand.getInsts().length != 0) {
            showInstallmentDialog();
            return;
        }
        // merchantId is sent only while a round-up is pending; roundUpStep and the checkbox state
        // are passed as they stand.
        PaymentFlow.proceedPayment(this, selectedCard, installmentCount, roundUpStep,
                roundUpPending, roundUpPending ? merchantId : null, yuvarlaCheckbox.isChecked());
    }

    public final void showInstallmentDialog() {
        // Returns without showing anything when there is no brand, no option list or no verify
        // response.
        if (selectedBrand == null || selectedBrand.getInsts() == null || verifyResponse == null) return;
        final AlertDialog.Builder builder;
        final AlertDialog d;
        builder = new DialogBuilder(this, getString(R.string.bxsdk_installment_count_label))
                .setCancelable(true)
                .setPositiveButton(R.string.bxsdk_dialog_close, null);

        // create installment dialog
        final InstallmentAdapter adapter = new InstallmentAdapter(this, selectedBrand.getInsts(),
                verifyResponse.isInstDescAvailable(), selectedInstallmentIndex);
        View content = getLayoutInflater().inflate(R.layout.bxsdk_dialog_installment_options, null);
        final InstallmentOptionsHolder holder = new InstallmentOptionsHolder(content);
        holder.listView.setAdapter(adapter);
        builder.setView(content);
        d = builder.create();
        // Picking an option closes the dialog, remembers its position for the next opening and
        // applies the option.
        holder.listView.setOnItemClickListener((parent, view1, position, id) -> {
            d.dismiss();
            selectedInstallmentIndex = position;
            applyInstallment(adapter.getItem(position));
        });
        d.show();
    }

    /**
     * Shows the option's label, stores its count, replaces the displayed total with the option's
     * total and recomputes the round-up from that total.
     */
    public final void applyInstallment(Installment installment) {
        String installmentCountString = FormatUtils.formatInstallment(this,
                installment.getNofInst(), installment.getExpInst(), verifyResponse.isInstDescAvailable());
        double installmentAmount = FormatUtils.parseAmount(installment.getAmountInst(), true);

        // When the formatted count matches the single-installment label, no per-installment amount
        // is appended.
        String selectedInstallmentText = installmentCountString.equals(getString(R.string.bxsdk_installment_1_exp)) ?
                installmentCountString :
                getString(R.string.bxsdk_selected_installment_summary,
                        installmentCountString,
                        FormatUtils.formatAmount(this, installmentAmount, true, true));
        installmentText.setText(selectedInstallmentText);
        installmentCount = installment.getNofInst();

        String amount = installment.gettAmount();
        Double totalAmount = FormatUtils.parseAmount(amount, true);
        amount = FormatUtils.formatAmount(this, totalAmount, true, true);
        amountString = amount;
        setAmountText(amount);
        // Set together with installmentSelected, so later refreshRoundUpAmount calls use this
        // total instead of cAmount + sAmount.
        selectedInstallmentTotal = totalAmount;
        installmentSelected = true;
        updateRoundUpAmount(true, totalAmount);
    }

    /**
     * Uses the same formula as refreshRoundUpAmount on the given total, but only updates the text
     * of the view being shown. It checks the active info, then the merchant result panel, then the
     * passive round-up card, and leaves roundUpPending unchanged.
     */
    public final void updateRoundUpAmount(boolean firstTime, Double totalAmount) {
        // update roundup
        roundUpAmount = (Math.ceil(totalAmount) - totalAmount) + (roundUpStep == -1 ? 0 : roundUpStep);
        String s = "";
        if (roundUpAmount == 0 && firstTime) {
            roundUpStep = 1;
            roundUpAmount = 1;
        }

        // user is in active mode
        if (yuvarlaActiveView.getVisibility() == View.VISIBLE) {
            // In active mode with no charity in the response, the amount is still recomputed but
            // no text changes.
            if (verifyResponse.getRoundUpCharity() == null) return;
            s = FormatUtils.formatAmount(this, roundUpAmount, true, true);
            yuvarlaActiveInfo.setText(getString(R.string.bxsdk_roundup_agreement_text_active_user,
                    s, verifyResponse.getRoundUpCharity().getName()));
        }
        // user has to chose a STK
        else if (roundUpResultPanel.getVisibility() == View.VISIBLE) {
            s = FormatUtils.formatAmount(this, roundUpAmount, true, true);
            roundUpStkAmount.setText(s);
        }
        // user is passive
        else if (roundUpCardView.getVisibility() == View.VISIBLE) {
            s = getString(R.string.bxsdk_roundup_text, FormatUtils.formatAmount(this, roundUpAmount, true, true));
            roundUpText.setText(s);
        }
    }

    /**
     * Looks up the card's brand through PaymentFlow.findBrand and keeps it in selectedBrand. It
     * returns true only for exactly one option with a count of at most 1, and false when no brand
     * is found.
     */
    public final boolean hasSingleInstallment(CardsMWInfo card) {
        selectedBrand = PaymentFlow.findBrand(verifyResponse, card);
        return selectedBrand != null && selectedBrand.getInsts().length == 1
                && selectedBrand.getInsts()[0].getNofInst() <= 1;
    }

    /**
     * Sends the card's first six digits with the auth token and shows a progress dialog until the
     * reply. On success it opens the merchant sheet with this activity as listener; on error it
     * shows the server message.
     */
    public final void requestRoundUp(String cardBIN) {
        showDialog();
        ApiClient.getApi().requestRoundUpSTKByBin(SessionManager.getInstance().getAuthToken(),
                new RoundUpSTKRequest(cardBIN),
                getString(R.string.bxsdk_ro_up_stk_bn)).enqueue(new RetrofitCallback<STKMerchantsResponse>(this) {
            @Override
            public void onSuccess(STKMerchantsResponse response) {
                dismissDialog();
                MerchantSelectionSheet dialog = MerchantSelectionSheet.newInstance(PaymentActivity.this, response);
                dialog.show(getSupportFragmentManager(), dialog.getTag());
            }

            @Override
            public void onError(String code, String message) {
                dismissDialog();
                DialogHelper.showError(PaymentActivity.this, message, false);
            }
        });
    }

    @Override
    public void onMerchantSelected(MerchantSTKInfo info) {
        // set merchant image
        ImageLoader2.getInstance().loadImage(this, info.getLogoUrl(), roundUpStkImage, null,
                R.drawable.bxsdk_ic_img_placeholder);
        // Each pick replaces the recipient and its logo, but only the first pick swaps the
        // round-up card for the result panel.
        merchantId = info.getMerchantId();
        // show the result panel if it is not shown yet
        if (roundUpResultPanel.getVisibility() != View.VISIBLE) {
            roundUpCardView.setVisibility(View.GONE);
            roundUpResultPanel.setVisibility(View.VISIBLE);
            roundUpAmount = 0;
            roundUpStep = 0;
            // With the step zeroed and firstTime true, a total of 123.40 gives 0.60 and a whole
            // total gives 1; either way roundUpPending becomes true.
            refreshRoundUpAmount(true);
        }
    }

    @Override
    public void onSheetDismissed(boolean shouldCheckYuvarla) {
        // When the sheet reports false, the box is unchecked, while the panels and merchantId stay
        // as they are.
        if (!shouldCheckYuvarla)
            yuvarlaCheckbox.setChecked(false);
    }

    /**
     * Holds the list view from the installment dialog layout.
     */
    public class InstallmentOptionsHolder {
        public ListView listView;

        public InstallmentOptionsHolder(View content) {
            listView = (ListView) content.findViewById(R.id.lsv_installment_options_dialog);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // Result 9 from add-card is passed on and closes this screen too. Any other result
                // rebuilds the screen with firstLoad cleared, so add-card is not reopened on its
                // own.
                if (resultCode == 9) {
                    setResult(9);
                    finish();
                } else {
                    firstLoad = false;
                    bindViews();
                }
                break;
            case 3:
                // RESULT_OK is passed up after closing the progress dialog; other
                // results keep this screen open.
                if (resultCode == RESULT_OK) {
                    dismissDialog();
                    setResult(RESULT_OK);
                    finish();
                } else if (resultCode == 9) {
                    setResult(9);
                    finish();
                }
                break;
            case 10:
                // Request 10 passes 10 on and closes, whatever result the called screen returned.
                setResult(10);
                finish();
                break;
            default:
                // Request codes not handled here go to the base class.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
