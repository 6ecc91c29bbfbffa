/*
 * Shows a member's miles: the total, tier progress, flight-count progress, expiring miles and a
 * list of follow-up pages. onViewCreated either requests member details or renders cached ones
 * through refreshMilesInfo, which sets myMiles and drives setupOptions, setupCards and the
 * expiring-miles rows. Each response handler tagged k stores new data and calls refreshMilesInfo
 * again. myMiles must be set before the setup helpers run, and setupOptions must create
 * preferencesItems before addPreferenceItem appends to it. Transactions and award tickets go
 * through openDirection, which parks the page in pendingTargetPage until a CheckTokenResponse
 * either shows it or redirects to the profile screen.
 */
package com.weltatix.mobile.ui.miles;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.requests.CheckTokenRequest;
import com.weltatix.mobile.network.requests.GetMemberDetailRequest;
import com.weltatix.mobile.network.requests.GetMilesLevelHistoryRequest;
import com.weltatix.mobile.network.responses.CheckTokenResponse;
import com.weltatix.mobile.network.responses.GetMemberDetailResponse;
import com.weltatix.mobile.network.responses.GetMilesLevelHistoryResponse;
import com.weltatix.mobile.network.responses.UpdateMemberResponse;
import com.weltatix.mobile.network.responses.model.THYExpiredMile;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYMiles;
import com.weltatix.mobile.ui.common.util.model.PreferencesItem;
import com.weltatix.mobile.ui.miles.util.enums.MileOperationType;
import com.weltatix.mobile.ui.miles.util.enums.PurchasingType;
import com.weltatix.mobile.ui.miles.util.model.enums.MilesDirectionType;
import com.weltatix.mobile.ui.profile.ACProfile;
import com.weltatix.mobile.widget.ExpandableLayout;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TSeekBar;
import com.weltatix.mobile.widget.TTextView;

import d.g.a.k;
import common.mobile.core.adapters.list.OptionsAdapter;
import common.mobile.core.base.BaseFragment;
import common.mobile.core.dialog.EmptyFieldsDialog;
import common.mobile.core.ui.miles.CalculatorPageData;
import common.mobile.core.ui.miles.EmptyFieldsDialogListener;
import common.mobile.core.ui.miles.ExpandStateListener;
import common.mobile.core.ui.recycler.decoration.ItemDividerDecoration;
import common.mobile.core.util.CardProgressAnimation;
import common.mobile.core.util.DateUtil;
import common.mobile.core.util.FontSpanProvider;
import common.mobile.core.util.MilesFormatter;
import common.mobile.core.util.StringResolver;
import common.mobile.core.util.TypefaceSpan;
import common.mobile.core.util.event.LoginEvent;
import common.mobile.core.util.enums.CardType;
import common.mobile.core.util.enums.CheckTokenStatus;
import common.mobile.core.util.enums.ConfirmationAction;
import common.mobile.core.util.enums.FontWeight;
import common.mobile.core.util.toolbar.ToolbarProperties;
import common.mobile.core.util.theme.ContactInfoMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * MyMiles Screen
 */
public class FRMiles extends BaseFragment {

    /**
     * Set only in refreshMilesInfo, from the member detail. It stays null until the first render,
     * which is why the scroll listener and onClick test it.
     */
    public THYMiles myMiles;
    @Bind(R.id.frMiles_tvTotalMilesAmount)
    public TTextView tvTotalMilesAmount;

    @Bind(R.id.frMiles_rvOptions)
    public RecyclerView rvOptions;

    /**
     * Rebuilt from scratch by every setupOptions call. addPreferenceItem appends to whichever list
     * is current, and the adapter receives this same list.
     */
    public List<PreferencesItem> preferencesItems;

    @Bind(R.id.llExpiredMiles)
    public ExpandableLayout llExpiredMiles;

    @Bind(R.id.frMiles_llClickableLayoutTop)
    public LinearLayout llClickableLayoutTop;

    @Bind(R.id.frMiles_llClickableLayoutBottom)
    public LinearLayout llClickableLayoutBottom;

    @Bind(R.id.tvDateText)
    public TextView tvDateText;

    @Bind(R.id.imArrowTop)
    public ImageView imArrowTop;

    @Bind(R.id.imArrowBottom)
    public ImageView imArrowBottom;

    @Bind(R.id.frMiles_pbMiles)
    public ProgressBar pbMiles;

    @Bind(R.id.frMiles_imCard1)
    public ImageView imCard1;

    @Bind(R.id.frMiles_imCard2)
    public ImageView imCard2;

    @Bind(R.id.frMiles_tvCard1Text)
    public TTextView tvCard1Text;

    @Bind(R.id.frMiles_tvCard2Text)
    public TTextView tvCard2Text;

    @Bind(R.id.frMiles_ivArrow)
    public AppCompatImageView ivArrow;

    @Bind(R.id.frMiles_llElitePlus)
    public LinearLayout llElitePlus;

    @Bind(R.id.frMiles_tvCardElitePlus)
    public TTextView tvCardElitePlus;

    @Bind(R.id.frMiles_llCard)
    public LinearLayout llCard;

    @Bind(R.id.frMiles_llTotalMiles)
    public RelativeLayout llTotalMiles;

    @Bind(R.id.frMiles_btnBuyMiles)
    public TButton btnBuyMiles;

    @Bind(R.id.frMiles_svScroll)
    public NestedScrollView svScroll;

    @Bind(R.id.frMiles_line)
    public View line;

    @Bind(R.id.frMiles_clFlightCount)
    public ConstraintLayout clFlightCount;

    @Bind(R.id.frMiles_pbFlightCount)
    public ProgressBar pbFlightCount;

    @Bind(R.id.frMiles_tvFlightLimit)
    public TTextView tvFlightLimit;

    @Bind(R.id.frMiles_sbFlightCount)
    public TSeekBar sbFlightCount;

    @Bind(R.id.frMiles_tvFlightCount)
    public TTextView tvFlightCount;

    @Bind(R.id.frMiles_tvRequiredFlightCount)
    public TTextView tvRequiredFlightCount;

    /**
     * Holds the size of the profile's empty-field list, as set by loadEmptyFields. Any value above
     * zero makes option clicks open the empty-fields dialog instead of navigating.
     */
    public int expiredMilesCount;
    /**
     * Taken from getPageData in onViewCreated and shared with the listener classes through
     * getMilesPageData. Response handlers write fresh member detail into it before rendering.
     */
    public CalculatorPageData milesPageData;
    /**
     * The page waiting for the token check. openDirection sets it, and a non-redirect
     * CheckTokenResponse shows it. onPreferenceItemClicked clears it first, so a later token
     * response cannot open a page chosen earlier.
     */
    public BaseFragment pendingTargetPage;

    /**
     * Both toolbar views are found by id in onViewCreated. The scroll listener swaps between them,
     * showing the total miles in the cancel slot while the title is hidden.
     */
    public TTextView tvToolbarCancel;
    public TTextView tvToolbarTitle;
    /**
     * Derived from the theme source; it selects the progress drawable used for the flight-count
     * bars.
     */
    public String themeKey;
    /**
     * Miles still required for the next tier. setupProtectionItems computes it as upgrade criteria
     * minus status miles, e.g. 25000 - 18000 = 7000, and it is passed to FRUpgrade when the
     * upgrade option is tapped.
     */
    public int upgradeMilesNeeded;
    /**
     * A copy of the profile's empty-field names, replaced on each loadEmptyFields call and handed
     * to the empty-fields dialog. It is null until the first such call.
     */
    public ArrayList<String> emptyFieldList;
    /**
     * True from onViewCreated or onResume until onPause. Responses that find missing profile
     * fields open the dialog automatically only while it is true.
     */
    public boolean isVisible;
    /**
     * Rows inflated for expiring entries after the first. They are kept so the next refresh
     * removes exactly these from llExpiredMiles and leaves any other children in place.
     */
    private final List<View> expiredMileRows = new ArrayList<>();

    // Accessors used by the listener classes
    public static CalculatorPageData getMilesPageData(FRMiles miles) {
        return miles.milesPageData;
    }

    public static ArrayList<String> getEmptyFieldList(FRMiles miles) {
        // Returns the field itself rather than a copy, so callers see a later replacement only if
        // they ask again.
        return miles.emptyFieldList;
    }

    public static void openActivityFrom(FRMiles miles, Class<?> activityClass, Bundle bundle) {
        // Lets code outside the fragment start an activity through the fragment's own
        // openActivity.
        miles.openActivity(activityClass, bundle);
    }

    /**
     * The arguments are an empty Bundle; nothing in this class reads from them.
     */
    public static FRMiles newInstance() {
        FRMiles frMiles = new FRMiles();
        Bundle bundle = new Bundle();
        frMiles.setArguments(bundle);
        return frMiles;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getPageData must return a CalculatorPageData here or the cast fails; every later step
        // reads milesPageData.
        milesPageData = (CalculatorPageData) getPageData();
        themeKey = ContactInfoMapper.getThemeKey(getThemeSource());
        tvToolbarCancel = (TTextView) findView(R.id.toolbarBase_tvCancel);
        tvToolbarTitle = (TTextView) findView(R.id.toolbarBase_tvTitle);

        // The seek bar only mirrors the progress set in refreshMilesInfo, so dragging is turned
        // off.
        sbFlightCount.setEnabled(false);

        // Shows the total miles in the toolbar once the buy button scrolls near the top
        svScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The buy button's y position on screen, in pixels, triggers both toolbar states
                // below.
                int[] location = new int[2];
                btnBuyMiles.getLocationOnScreen(location);
                int y = location[1];

                // Scrolling down with the button at or above 150 px from the screen top puts a
                // title into the cancel slot. The title is the TotalMiles text, then " {", the
                // formatted total and "}". The non-greedy {.*?} pattern marks only the braced part
                // for the bold typeface. This step needs myMiles, so nothing happens before data
                // arrives.
                if (scrollY > oldScrollY && y <= 150 && myMiles != null) {
                    String toolbarTitleString = getStrings(R.string.TotalMiles);
                    String finalTitleText = toolbarTitleString + " {" + MilesFormatter.formatMiles(myMiles.getTotalMiles()) + "}";
                    SpannableStringBuilder span = MilesFormatter.applySpansToMatches(finalTitleText, null, new TypefaceSpan(FontSpanProvider.getTypeface(getContext(), FontWeight.BOLD)), "\\{.*?\\}");
                    tvToolbarCancel.setText(span);
                    tvToolbarCancel.setVisibility(View.VISIBLE);
                    tvToolbarTitle.setVisibility(View.GONE);
                }

                // Scrolling up with the button below 150 px restores the normal title. A scroll
                // whose direction and position do not both match one rule leaves the toolbar as it
                // is, and a zero-delta event matches neither rule.
                if (scrollY < oldScrollY && y > 150) {
                    tvToolbarCancel.setVisibility(View.GONE);
                    tvToolbarTitle.setVisibility(View.VISIBLE);
                    llTotalMiles.setVisibility(View.VISIBLE);
                }
            }
        });

        // Runs before every draw, keeping the flight-count label centred over the seek bar's thumb
        // as widths and progress change.
        sbFlightCount.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Scales progress to a pixel offset in integer math, multiplying before dividing
                // to keep precision. For example, progress 40, width 800 and max 100 give 40 * 800
                // / 100 = 320.
                int pos = (sbFlightCount.getProgress() * sbFlightCount.getWidth() / sbFlightCount.getMax());
                // Subtracting half the label's width centres the label on that point.
                tvFlightCount.setX(sbFlightCount.getX() + pos - (tvFlightCount.getWidth() / 2));
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });

        isVisible = true;

        // Cached member detail is rendered at once. Otherwise the GetMemberDetailResponse handler
        // renders it when the request completes.
        if (milesPageData.getMemberDetailInfo() == null) {
            enqueue(new GetMemberDetailRequest());
        } else {
            refreshMilesInfo();
        }
    }

    /**
     * Renders everything that depends on member detail, which milesPageData must already hold
     * because it is dereferenced without a check. Repeated calls replace earlier output: options
     * and cards are rebuilt, and previously added expiring rows are removed.
     */
    public void refreshMilesInfo() {
        myMiles = milesPageData.getMemberDetailInfo().getMyMiles();

        // The test is strictly greater, so a total equal to the minimum award price, e.g. 20000
        // against 20000, gets the buy-bonus-miles label. onClick uses the same test, so the label
        // always matches the action taken.
        if (myMiles.getTotalMiles() > myMiles.getMinimumAwardTicketPrice()) {
            btnBuyMiles.setText(getStrings(R.string.MyMilesAwardTicketButtonTitleAnd, MilesFormatter.formatMiles(myMiles.getTotalMiles())));
        } else {
            btnBuyMiles.setText(getStrings(R.string.MyMilesBuyBonusMiles, MilesFormatter.formatMiles(myMiles.getTotalMiles())));
        }

        // Both helpers branch on the card type code. setupOptions also sets upgradeMilesNeeded
        // through setupProtectionItems.
        setupOptions(myMiles.getCardType().getCode());

        setupCards(myMiles.getCardType().getCode());

        if (myMiles.isShowFlightInfoForUpgrade()) {
            clFlightCount.setVisibility(View.VISIBLE);
            tvRequiredFlightCount.setText(getStrings(R.string.MyMilesUpgradeClassicPlusWithFlightCount, myMiles.getFlightCountInfo().getRequiredFlightToUpgrade()));
            tvFlightLimit.setText(String.valueOf(myMiles.getFlightCountInfo().getFlightCountCriteriaToUpgrade()));

            // The percentage is multiplied by 100 and truncated by the int cast, so 0.756 becomes
            // 75. The same value goes to both the progress bar and the seek bar.
            int myFlightCount = (int) (myMiles.getFlightCountInfo().getPercentageForUpgradeToCP() * 100);
            pbFlightCount.setProgress(myFlightCount);
            sbFlightCount.setProgress(myFlightCount);

            Drawable pbFlightCountProgressDrawable = ContactInfoMapper.getProgressDrawable(getContext(), themeKey);

            pbFlightCount.setProgressDrawable(pbFlightCountProgressDrawable);

            sbFlightCount.setProgressDrawable(pbFlightCountProgressDrawable);

            // The earned flight count is underlined along its whole length; onPreDraw keeps this
            // label over the thumb.
            SpannableString content = new SpannableString(String.valueOf(myMiles.getFlightCountInfo().getEarnedFlightInLast12Month()));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            tvFlightCount.setText(content);
        } else {
            clFlightCount.setVisibility(View.GONE);
        }

        tvTotalMilesAmount.setText(MilesFormatter.formatMiles(myMiles.getTotalMiles()));

        // Removing the previous refresh's rows first stops repeated refreshes, such as after an
        // UpdateMemberResponse, from stacking duplicates.
        for (View row : expiredMileRows) {
            llExpiredMiles.removeView(row);
        }
        expiredMileRows.clear();

        // When there are no expiring entries, whether the list is null or empty, the top row is
        // hidden entirely.
        if (milesPageData.getMemberDetailInfo().getMyMiles().getExpiringMilesList() == null || milesPageData.getMemberDetailInfo().getMyMiles().getExpiringMilesList().size() == 0) {
            llClickableLayoutTop.setVisibility(View.GONE);
        } else {
            llClickableLayoutTop.setVisibility(View.VISIBLE);
            // The first entry goes in the top row with both the miles and the date wrapped in
            // braces, so both appear bold.
            THYExpiredMile expiredMiles = milesPageData.getMemberDetailInfo().getMyMiles().getExpiringMilesList().get(0);
            String milesDetail = getStrings(R.string.MilesExpiringOnAnd, MilesFormatter.wrapBraces(MilesFormatter.formatMiles(expiredMiles.getMile())), MilesFormatter.wrapBraces(DateUtil.formatDate(expiredMiles.getDate())));

            tvDateText.setText(MilesFormatter.applySpansToMatches(milesDetail, null, new TypefaceSpan(FontSpanProvider.getTypeface(getContext(), FontWeight.BOLD)), "\\{.*?\\}"));

            // A single entry needs no arrow, and no expansion is wired up.
            if (milesPageData.getMemberDetailInfo().getMyMiles().getExpiringMilesList().size() == 1) {
                imArrowTop.setVisibility(View.GONE);
            } else {
                imArrowTop.setVisibility(View.VISIBLE);

                // With more than one entry, tapping the top row toggles llExpiredMiles, and state
                // changes go to an ExpandStateListener that holds this fragment.
                llExpiredMiles.setToggleView(llClickableLayoutTop);
                llExpiredMiles.setOnStateChanged(new ExpandStateListener(this));

                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                List<THYExpiredMile> expiredMilesList = milesPageData.getMemberDetailInfo().getMyMiles().getExpiringMilesList();
                // Starts at 1 because entry 0 is already in the top row. For example, three
                // entries add rows for indices 1 and 2.
                for (int i = 1; i < expiredMilesList.size(); i++) {
                    THYExpiredMile expiredMile = expiredMilesList.get(i);
                    View view = inflater.inflate(R.layout.layout_expire_miles, null);
                    // Unlike the top row, only the miles are wrapped in braces here, so the date
                    // in extra rows stays in the regular weight.
                    String expiredDetail = getStrings(R.string.MilesExpiringOnAnd, MilesFormatter.wrapBraces(MilesFormatter.formatMiles(expiredMile.getMile())), DateUtil.formatDate(expiredMile.getDate()));
                    TextView tvDate = view.findViewById(R.id.tvDateText);
                    tvDate.setText(MilesFormatter.applySpansToMatches(expiredDetail, null, new TypefaceSpan(FontSpanProvider.getTypeface(getContext(), FontWeight.BOLD)), "\\{.*?\\}"));

                    // The last row added hides its divider line.
                    if (i == expiredMilesList.size() - 1) {
                        view.findViewById(R.id.line).setVisibility(View.GONE);
                    }

                    llExpiredMiles.addView(view);
                    // Tracked so the next refresh can remove it.
                    expiredMileRows.add(view);
                }
            }
        }
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        // Starts from the base properties and overrides the title, colour, button type and custom
        // layout, with no right button and no shadow.
        ToolbarProperties tProps = super.getToolbarProperties();
        tProps.setTitle(getStrings(R.string.MyMiles));
        tProps.setToolbarColor(ToolbarProperties.ToolbarColor.GRAY);
        tProps.setButtonType(ToolbarProperties.ToolbarButtonType.MENU);
        tProps.setCustomLayout(R.layout.toolbar_miles);
        tProps.setRightButton(ToolbarProperties.ToolbarRightButton.NONE);
        tProps.setShadowVisible(false);
        return tProps;
    }

    /**
     * Builds the option list in a fixed order. The tier-dependent upgrade and protection items
     * come first, then transactions, history, replacement card, calculator and the friends page.
     */
    public final void setupOptions(String cardType) {
        preferencesItems = new ArrayList<>();
        setupProtectionItems(cardType);

        PreferencesItem preferencesItem2 = new PreferencesItem();
        preferencesItem2.setSpannableTitle(SpannableStringBuilder.valueOf(getStrings(R.string.MileTransactions)));
        preferencesItem2.setSpannableDescription(SpannableStringBuilder.valueOf(getStrings(R.string.TransferConvertReactive)));
        preferencesItem2.setDirectionType(MilesDirectionType.TRANSACTION);
        preferencesItems.add(preferencesItem2);

        PreferencesItem preferencesItem3 = new PreferencesItem();
        preferencesItem3.setSpannableTitle(SpannableStringBuilder.valueOf(getStrings(R.string.MilesAndLevelHistory)));
        preferencesItem3.setDirectionType(MilesDirectionType.LEVEL_HISTORY);
        preferencesItems.add(preferencesItem3);

        PreferencesItem preferencesItem4 = new PreferencesItem();
        preferencesItem4.setSpannableTitle(SpannableStringBuilder.valueOf(getStrings(R.string.ReplacementCard)));
        preferencesItem4.setSpannableDescription(SpannableStringBuilder.valueOf(getStrings(R.string.MyMilesReplacementCard)));
        preferencesItem4.setDirectionType(MilesDirectionType.REPLACEMENT);
        preferencesItems.add(preferencesItem4);

        PreferencesItem preferencesItem5 = new PreferencesItem();
        preferencesItem5.setSpannableTitle(SpannableStringBuilder.valueOf(getStrings(R.string.MileageCalculator)));
        preferencesItem5.setSpannableDescription(SpannableStringBuilder.valueOf(getStrings(R.string.MyMilesCalculator)));
        preferencesItem5.setDirectionType(MilesDirectionType.CALCULATOR);
        preferencesItems.add(preferencesItem5);

        PreferencesItem preferencesItem6 = new PreferencesItem();
        preferencesItem6.setSpannableTitle(SpannableStringBuilder.valueOf(getStrings(R.string.YouAndFriends)));
        preferencesItem6.setSpannableDescription(SpannableStringBuilder.valueOf(getStrings(R.string.MyMilesYouAndFriend)));
        preferencesItem6.setDirectionType(MilesDirectionType.YOU_FRIENDS);
        preferencesItems.add(preferencesItem6);

        rvOptions.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the list moves with the enclosing NestedScrollView instead of
        // scrolling on its own.
        rvOptions.setNestedScrollingEnabled(false);

        ItemDividerDecoration dividerItemDecoration = new ItemDividerDecoration(getContext());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.line_recyclerview_divider));

        // A new decoration is built on every call but added only when none exists, so repeated
        // refreshes do not stack dividers.
        if (rvOptions.getItemDecorationCount() == 0) {
            rvOptions.addItemDecoration(dividerItemDecoration);
        }

        // Item taps are routed to onPreferenceItemClicked through the method reference.
        OptionsAdapter optionsAdapter = new OptionsAdapter(preferencesItems, this::onPreferenceItemClicked);
        rvOptions.setAdapter(optionsAdapter);
    }

    /**
     * For each tier below the top, the two cards show the current tier and the next one. For
     * example, CP shows the classic plus and elite images, the CP and EC colours, and the
     * ClassicPlus and Elite names. EP shows a single card instead, and an unmatched code changes
     * nothing.
     */
    public final void setupCards(String myCardType) {
        if (TextUtils.equals(myCardType, CardType.CC.getCode())) {
            setupCardViews(ContextCompat.getDrawable(getActivity(), CardType.CC.getBgProgress()),
                    R.drawable.im_card_classic,
                    R.drawable.im_card_classic_plus,
                    getBaseActivity().getResources().getColor(CardType.CC.getResource()),
                    getBaseActivity().getResources().getColor(CardType.CP.getResource()),
                    StringResolver.getString(R.string.Classic),
                    StringResolver.getString(R.string.ClassicPlus));
        } else if (TextUtils.equals(myCardType, CardType.CP.getCode())) {
            setupCardViews(ContextCompat.getDrawable(getActivity(), CardType.CP.getBgProgress()),
                    R.drawable.im_card_classic_plus,
                    R.drawable.im_card_elite,
                    getBaseActivity().getResources().getColor(CardType.CP.getResource()),
                    getBaseActivity().getResources().getColor(CardType.EC.getResource()),
                    StringResolver.getString(R.string.ClassicPlus),
                    StringResolver.getString(R.string.Elite));
        } else if (TextUtils.equals(myCardType, CardType.EC.getCode())) {
            setupCardViews(ContextCompat.getDrawable(getActivity(), CardType.EC.getBgProgress()),
                    R.drawable.im_card_elite,
                    R.drawable.im_card_elite_plus,
                    getBaseActivity().getResources().getColor(CardType.EC.getResource()),
                    getBaseActivity().getResources().getColor(CardType.EP.getResource()),
                    StringResolver.getString(R.string.Elite),
                    StringResolver.getString(R.string.ElitePlus));
        } else if (TextUtils.equals(myCardType, CardType.EP.getCode())) {
            showElitePlusCard();
        }
    }

    public final void setupProtectionItems(String myCardType) {
        // Computed for every card type before branching, including EP, which adds no upgrade item.
        upgradeMilesNeeded = myMiles.getUpgradeCriteria() - myMiles.getStatusMilesForUpgrade();
        String statuMiles = MilesFormatter.wrapBraces(MilesFormatter.formatMiles(myMiles.getProtectTierStatuMiles()));
        String factor = MilesFormatter.wrapBraces(MilesFormatter.formatMiles(upgradeMilesNeeded));
        String upgradeSubTitle = getStrings(R.string.MyMilesUpgradeSubtitleAnd, factor);
        String protectionSubTitle = getStrings(R.string.MyMilesProtectionSubtitleAnd, statuMiles);

        // Upgrade items take the next tier's colour and protection items take the current tier's.
        // CC uses the plain blue colour and gets no protection item; EP gets only a protection
        // item.
        if (TextUtils.equals(myCardType, CardType.CC.getCode())) {
            int colorBlue = getBaseActivity().getResources().getColor(R.color.blue);

            addPreferenceItem(getStrings(R.string.MyMilesClassicPlusUpgradeTitle), upgradeSubTitle, colorBlue, MilesDirectionType.UPGRADE);
        } else if (TextUtils.equals(myCardType, CardType.CP.getCode())) {
            int colorGray = getBaseActivity().getResources().getColor(CardType.EC.getResource());
            int colorGold = getBaseActivity().getResources().getColor(CardType.CP.getResource());

            addPreferenceItem(getStrings(R.string.MyMilesEliteUpgradeTitle), upgradeSubTitle, colorGray, MilesDirectionType.UPGRADE);
            // When no protect-tier miles are recorded, the subtitle is the tier name plus the
            // full-protection text. Otherwise it is the template filled with the braced miles
            // figure.
            addPreferenceItem(getStrings(R.string.MyMilesClassicPlusProtectionTitle), (hasNoProtectTierMiles() ? getStrings(R.string.ClassicPlus) + " " + getStrings(R.string.MyMilesHomeProtectionFullSubtitle) : protectionSubTitle), colorGold, MilesDirectionType.PROTECT);
        } else if (TextUtils.equals(myCardType, CardType.EC.getCode())) {
            int colorBlack = getBaseActivity().getResources().getColor(CardType.EP.getResource());
            int colorWhite = getBaseActivity().getResources().getColor(CardType.EC.getResource());

            addPreferenceItem(getStrings(R.string.MyMilesElitePlusUpgradeTitle), upgradeSubTitle, colorBlack, MilesDirectionType.UPGRADE);
            addPreferenceItem(getStrings(R.string.MyMilesEliteProtectionTitle), (hasNoProtectTierMiles() ? getStrings(R.string.Elite) + " " + getStrings(R.string.MyMilesHomeProtectionFullSubtitle) : protectionSubTitle), colorWhite, MilesDirectionType.PROTECT);

        } else if (TextUtils.equals(myCardType, CardType.EP.getCode())) {
            int colorBlack = getBaseActivity().getResources().getColor(CardType.EP.getResource());

            addPreferenceItem(getStrings(R.string.MyMilesElitePlusProtectionTitle), (hasNoProtectTierMiles() ? getStrings(R.string.ElitePlus) + " " + getStrings(R.string.MyMilesHomeProtectionFullSubtitle) : protectionSubTitle), colorBlack, MilesDirectionType.PROTECT);
        }
    }

    /**
     * Does nothing before myMiles is set. Above the minimum award price, the award-ticket page is
     * reached through the token check; otherwise the purchasing page opens directly in upgrade
     * mode.
     */
    @OnClick(R.id.frMiles_btnBuyMiles)
    public void onClick() {
        if (myMiles != null) {
            if (myMiles.getTotalMiles() > myMiles.getMinimumAwardTicketPrice()) {
                openDirection(MilesDirectionType.AWARD_TICKET);
            } else {
                showFragment(FRPurchasing.newInstance(PurchasingType.UPGRADE.getType()));
            }
        }
    }

    @k
    public void onError(ErrorModel error) {
        // Any error leaves the screen by going back.
        onBackPressed();
    }

    @k
    public void onLoginEvent(LoginEvent event) {
        // A login event refetches member detail only when login info is present.
        if (THYApp.getInstance().getLoginInfo() != null) {
            enqueue(new GetMemberDetailRequest());
        }
    }

    @Override
    public String getScreenName() {
        return "Miles_Smiles_My_Miles";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_miles;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Handlers check this flag, so responses that arrive while paused do not open the
        // empty-fields dialog.
        isVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
    }

    /**
     * Stores the new member and personal info before refreshMilesInfo reads them, then recounts
     * missing profile fields. The dialog opens only if some fields are missing and the screen is
     * visible.
     */
    @k
    public void onResponse(GetMemberDetailResponse response) {
        if (response != null && response.getMemberDetailInfo() != null) {
            milesPageData.setMemberDetailInfo(response.getMemberDetailInfo());
            milesPageData.setPersonalInfo(response.getMemberDetailInfo().getPersonalInfo());

            refreshMilesInfo();

            loadEmptyFields();
            if (expiredMilesCount > 0 && isVisible) {
                showEmptyFieldsDialog();
            }
        }
    }

    /**
     * Fills the two-card layout. The first card shows current status miles over the first tier
     * name in upper case; the second shows the upgrade criteria over the second tier name.
     */
    public final void setupCardViews(Drawable pbDrawable, int firstImResource, int secondImResource,
                                     int firstColorResource, int secondColorResource,
                                     String firstTierName, String secondTierName) {
        imCard1.setBackgroundResource(firstImResource);
        imCard2.setBackgroundResource(secondImResource);
        tvCard1Text.setTextColor(firstColorResource);
        tvCard2Text.setTextColor(secondColorResource);
        ivArrow.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        sb.append(MilesFormatter.formatMiles(myMiles.getStatusMilesForUpgrade())).append("\n").append(firstTierName.toUpperCase());
        tvCard1Text.setText(sb);

        sb.setLength(0);
        sb.append(MilesFormatter.formatMiles(myMiles.getUpgradeCriteria())).append("\n").append(secondTierName.toUpperCase());
        tvCard2Text.setText(sb);

        float upgradeQualifyPercentage;
        // Flight-based progress applies only when flight info exists and the first tier's name
        // equals the localized Classic or ClassicPlus text. Every other case uses the upgrade
        // qualify percentage.
        if (myMiles.getFlightCountInfo() != null && (firstTierName.equals(StringResolver.getString(R.string.Classic)) || firstTierName.equals(StringResolver.getString(R.string.ClassicPlus)))) {
            upgradeQualifyPercentage = myMiles.getFlightCountInfo().getPercentageForUpgradeToCP();
        } else {
            upgradeQualifyPercentage = myMiles.getUpgradeQualifyPercentage();
        }
        // Animates the bar from 0 to the percentage times 100 over 1500 ms, so 0.42 ends at 42.
        Animation animation = new CardProgressAnimation(pbMiles, 0, upgradeQualifyPercentage * 100);
        animation.setDuration(1500);

        // The bar is made visible and given its drawable before the animation starts.
        pbMiles.setVisibility(View.VISIBLE);

        pbMiles.setProgressDrawable(pbDrawable);

        pbMiles.startAnimation(animation);
    }

    /**
     * The top tier has no next tier to show progress toward, so the two-card layout and the bar
     * are hidden. A single card shows total status miles with the ElitePlus name.
     */
    public final void showElitePlusCard() {
        llElitePlus.setVisibility(View.VISIBLE);
        llCard.setVisibility(View.GONE);
        pbMiles.setVisibility(View.GONE);
        StringBuilder sb = new StringBuilder();
        sb.append(MilesFormatter.formatMiles(myMiles.getTotalStatusMiles())).append("\n").append(StringResolver.getString(R.string.ElitePlus).toUpperCase());
        tvCardElitePlus.setText(sb);
    }

    public final boolean hasNoProtectTierMiles() {
        // A zero or negative value counts as having none.
        return myMiles.getProtectTierStatuMiles() <= 0;
    }

    /**
     * Resets the count and the list on each call, so values from earlier data never linger. A null
     * member, status info or list, or an empty list, leaves the count at 0 and the list empty.
     */
    public final void loadEmptyFields() {
        THYMemberDetailInfo memberInfo = milesPageData.getMemberDetailInfo();

        expiredMilesCount = 0;
        emptyFieldList = new ArrayList<>();
        if (memberInfo != null &&
                memberInfo.getProfileStatusInfo() != null &&
                memberInfo.getProfileStatusInfo().getEmptyFiledList() != null &&
                memberInfo.getProfileStatusInfo().getEmptyFiledList().size() > 0) {
            expiredMilesCount = memberInfo.getProfileStatusInfo().getEmptyFiledList().size();
            emptyFieldList.addAll(memberInfo.getProfileStatusInfo().getEmptyFiledList());
        }
    }

    public final void showEmptyFieldsDialog() {
        // Shows the current emptyFieldList; the listener receives both this fragment and the
        // dialog.
        EmptyFieldsDialog dialog = new EmptyFieldsDialog(getContext(), emptyFieldList, true);
        dialog.setListener(new EmptyFieldsDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * Follows the same flow as the member-detail response, but takes the data from getResultInfo.
     */
    @k
    public void onResponse(UpdateMemberResponse response) {
        if (response != null && response.getResultInfo() != null) {
            milesPageData.setMemberDetailInfo(response.getResultInfo());
            milesPageData.setPersonalInfo(response.getResultInfo().getPersonalInfo());

            refreshMilesInfo();

            loadEmptyFields();
            if (expiredMilesCount > 0 && isVisible) {
                showEmptyFieldsDialog();
            }
        }
    }

    @k
    public void onResponse(GetMilesLevelHistoryResponse milesLevelHistoryResponse) {
        if (milesLevelHistoryResponse != null && milesLevelHistoryResponse.getResultInfo() != null) {
            // Shows the level history page with the response's date list. A null response or
            // result is ignored.
            showFragment(FRLevelHistory.newInstance(milesLevelHistoryResponse.getResultInfo().getMemberActivitiesDateList()));
        }
    }

    /**
     * Appends one item with the whole title coloured and the braced parts of the description in
     * the extra-bold typeface. preferencesItems must already exist, which holds because this is
     * reached only through setupOptions.
     */
    public final void addPreferenceItem(String title, String description, int color, MilesDirectionType directionType) {
        SpannableStringBuilder firstTitle = MilesFormatter.applySpans(title, new ForegroundColorSpan(color), null);
        SpannableStringBuilder subTitle = MilesFormatter.applySpansToMatches(description, null, new TypefaceSpan(FontSpanProvider.getTypeface(getContext(), FontWeight.EXTRA_BOLD)), "\\{.*?\\}");

        PreferencesItem preferencesItem = new PreferencesItem();
        preferencesItem.setSpannableTitle(firstTitle);
        preferencesItem.setSpannableDescription(subTitle);
        preferencesItem.setDirectionType(directionType);
        preferencesItems.add(preferencesItem);
    }

    @k
    public void onResponse(CheckTokenResponse response) {
        if (response == null) {
            return;
        }

        // A redirect status sends the user to the profile screen with the TURN_BACK confirmation
        // action, and the pending page is not shown. Any other status shows the pending page if
        // one is set.
        if (response.getStatusCode() == CheckTokenStatus.REDIRECT_PROFILE_CONFIRMATION.getCode()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("missingConfirmationCheck", ConfirmationAction.TURN_BACK);
            openActivity(ACProfile.class, bundle);
        } else {
            if (pendingTargetPage != null) {
                showFragment(pendingTargetPage);
            }
        }
    }

    /**
     * Only TRANSACTION and AWARD_TICKET pick a page; other types leave pendingTargetPage
     * unchanged. The token check is requested in every case, and its response decides what opens.
     */
    public final void openDirection(MilesDirectionType directionType) {
        switch (directionType) {
            case TRANSACTION:
                pendingTargetPage = FRMileTransactions.newInstance();
                break;

            case AWARD_TICKET:
                pendingTargetPage = FRAwardFlight.newInstance();
                break;
        }

        enqueue(new CheckTokenRequest());
    }

    public final void onPreferenceItemClicked(PreferencesItem preferencesItem) {
        if (preferencesItem == null) {
            return;
        }

        // Cleared first so that a token response after this tap cannot open a page chosen earlier.
        pendingTargetPage = null;

        // Missing profile fields block every option: the dialog is shown and nothing else happens.
        if (expiredMilesCount > 0) {
            showEmptyFieldsDialog();
            return;
        }

        // Resets the operation type shared through milesPageData before any page opens.
        milesPageData.setMileOperationType((MileOperationType) null);

        switch (preferencesItem.getDirectionType()) {
            case UPGRADE:
                showFragment(FRUpgrade.newInstance(upgradeMilesNeeded));
                break;

            case CALCULATOR:
                showFragment(FRCalculator.newInstance());
                break;

            case PROTECT:
                showFragment(FRProtect.newInstance());
                break;

            case TRANSACTION:
                // Transactions go through the token check, and level history goes through a
                // request whose response opens the page. The rest open directly.
                openDirection(MilesDirectionType.TRANSACTION);
                break;

            case LEVEL_HISTORY:
                enqueue(new GetMilesLevelHistoryRequest(1));
                break;

            case REPLACEMENT:
                showFragment(FRReplacementCard.newInstance());
                break;

            case YOU_FRIENDS:
                showFragment(FRYouAndFriends.newInstance());
                break;
        }
    }
}
