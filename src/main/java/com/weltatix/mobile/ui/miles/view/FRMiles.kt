/*
 * Shows a member's miles screen: total miles, current and next tier cards with an animated
 * progress bar, an optional flight-count progress block, expiring miles, and a list of actions
 * built for the card tier. On view creation it gets FRMilesViewModel from the page data, then
 * either requests member details or redraws from details it already holds. Each
 * GetMemberDetailResponse or UpdateMemberResponse stores data in the view model and calls
 * updateUI, which rebuilds the action list, the tier cards and the remaining sections in that
 * order. Selecting an action or the buy button either opens a fragment directly or sends a token
 * request, and the CheckTokenResponse then opens the fragment saved in viewModel.fragmentToOpen.
 * While profile information is missing, a dialog replaces navigation.
 */
package com.weltatix.mobile.ui.miles.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.MilesInterestRecyclerAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrMilesBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGProfileInfo
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.requests.GetMemberDetailRequest
import com.weltatix.mobile.network.requests.GetPreviousInvitationsRequest
import com.weltatix.mobile.network.responses.CheckTokenResponse
import com.weltatix.mobile.network.responses.GetMemberDetailResponse
import com.weltatix.mobile.network.responses.GetPreviousInvitationsResponse
import com.weltatix.mobile.network.responses.UpdateMemberResponse
import com.weltatix.mobile.ui.common.util.model.PreferencesItem
import com.weltatix.mobile.ui.miles.model.FRMilesViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.miles.model.enums.MilesDirectionType
import com.weltatix.mobile.ui.profile.ACProfile
import com.weltatix.mobile.ui.reissue.util.SimpleDividerItemDecoration
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.ProgressBarAnimation
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TypeFaces
import com.weltatix.mobile.util.TypefaceSpan
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.busevent.LoginEvent
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.enums.MembershipTypeColor
import com.weltatix.mobile.util.enums.MissingConfirmationFlow
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.setSpanSafely
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.milesandsmiles.MilesAndSmilesUtil
import com.weltatix.mobile.widget.ExpandableLayout
import com.weltatix.mobile.widget.TTextView
import java.util.Locale

class FRMiles : BindableBaseFragment<FrMilesBinding>() {

    /**
     * Looked up in setUIElements from the toolbar layout set in getToolbarProperties. The scroll
     * listener uses it through ?. and hides it again when the user scrolls back down.
     */
    private var toolbarBaseTvTitle: TTextView? = null
    /**
     * Holds the toolbar view with id toolbarBase_tvCancel. The scroll listener fills it with the
     * bold total miles and shows it in place of the title.
     */
    private var tvToolbarTotalMilesAmount: TTextView? = null
    private lateinit var viewModel: FRMilesViewModel
    /**
     * Keeps the extra expiring-miles rows added to llExpiredMiles. This lets initViewModel remove
     * exactly those rows before inflating new ones, so repeated updateUI calls do not stack
     * duplicates.
     */
    private val expiredMilesViews = ArrayList<View>()

    override fun getLayoutId(): Int = R.layout.fr_miles

    /**
     * The toolbar_miles layout must contain toolbarBase_tvTitle and toolbarBase_tvCancel.
     * setUIElements casts both to TTextView, so a missing or different view fails there.
     */
    override fun getToolbarProperties(): ToolbarProperties =
        super.getToolbarProperties().apply {
            this.title = getStrings(R.string.MyMiles)
            this.color = ToolbarProperties.ToolbarColor.GRAY
            this.iconType = ToolbarProperties.IconType.MENU
            this.toolbarLayoutId = R.layout.toolbar_miles
            this.actionType = ToolbarProperties.ActionType.NONE
            this.isUseToolbarElevation = false
        }

    companion object {
        /**
         * Gives the fragment an empty arguments Bundle. The page data it later casts to
         * PageDataMiles is obtained through the base class, not from these arguments.
         */
        fun newInstance(): FRMiles {
            return FRMiles().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleared while paused so that a member response arriving in the background stores its
        // data without popping the missing-information dialog.
        viewModel.isVisibleToUser = false
    }

    override fun onResume() {
        super.onResume()
        // Set again on resume so responses arriving while the screen is in front may show the
        // missing-information dialog.
        viewModel.isVisibleToUser = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to this fragment, so it and its cached member detail survive
        // configuration changes. The `as PageDataMiles` cast throws ClassCastException if the page
        // data is of another type.
        viewModel = ViewModelProvider(
            this, FRMilesViewModel.FRMilesViewModelFactory(pageData as PageDataMiles)
        ).get(FRMilesViewModel::class.java)

        setUIElements()

        // pageData is assigned in setUIElements, which is why it must run first. When member
        // details are already held, for example after the view is recreated, the screen redraws
        // from them without a new request.
        if (viewModel.pageData?.memberDetail == null) {
            enqueue(GetMemberDetailRequest())
        } else updateUI()
    }

    /**
     * Wires the buy button, the toolbar swap on scroll and the flight-count label tracking. It
     * runs once per view creation, before any data is drawn.
     */
    private fun setUIElements() {
        // Replaces the view model's page data with the fragment's current one on each view
        // creation, so later reads of memberDetail go through this object.
        viewModel.pageData = pageData as PageDataMiles
        binding.frMilesBtnBuyMiles.setOnClickListener {
            buyMiles()
        }

        // This card code comes from the login info, not from the miles data. initViewModel uses it
        // only to pick the flight progress drawable. Tier cards and actions use miles.cardType
        // instead.
        viewModel.cardCode = MilesAndSmilesUtil.getCardCodeFromMemberInfo(loginUserInfo)

        tvToolbarTotalMilesAmount = findInToolbar(R.id.toolbarBase_tvCancel) as TTextView
        toolbarBaseTvTitle = findInToolbar(R.id.toolbarBase_tvTitle) as TTextView
        // The seek bar is display-only. It is disabled so the user cannot drag the thumb, which
        // only positions the flight count label.
        binding.frMilesLFlightProgress.frMilesSbFlightCount.isEnabled = false

        // Swap the toolbar title for the total miles once the buy button scrolls up under the toolbar
        binding.frMilesSvScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            val location = IntArray(2)
            binding.frMilesBtnBuyMiles.getLocationOnScreen(location)
            // location[1] is the button's top in screen pixels. It becomes smaller as the content
            // scrolls up.
            val buttonTop = location[1]

            // Both the scroll direction and the threshold must match. Between the two conditions
            // nothing changes, so small back-and-forth scrolls near the threshold do not flicker
            // the toolbar.
            if (scrollY > oldScrollY && buttonTop <= 150) {
                // Builds the label with the total wrapped in braces, for example TotalMiles plus "
                // {12.500}". The regex "\{.*?\}" passed below then marks the braced number for the
                // bold span.
                val string =
                    getStrings(R.string.TotalMiles) + " {${Utils.getDotedString(viewModel.miles?.totalMiles.getOrZero())}}"

                val boldSpan = TypefaceSpan(
                    TypeFaces.getFont(
                        this@FRMiles.context, FontType.BOLD
                    )
                )

                tvToolbarTotalMilesAmount?.text = Utils.setColoredPartRegex(
                    string,
                    null,
                    boldSpan,
                    "\\{.*?\\}"
                )

                tvToolbarTotalMilesAmount?.visible()
                toolbarBaseTvTitle?.gone()
            }

            // Scrolling back down with the button below the threshold restores the normal title
            // and shows the total miles block in the content again.
            if (scrollY < oldScrollY && buttonTop > 150) {
                tvToolbarTotalMilesAmount?.gone()
                toolbarBaseTvTitle?.visible()
                binding.frMilesLlTotalMiles.visible()
            }
        })

        // This runs before every draw, not once, so the label keeps following the thumb after
        // progress or layout changes.
        // The listener is registered only while the seek bar is attached to a window, and it holds
        // the views themselves rather than the binding, which is released with the view.
        val flightProgress = binding.frMilesLFlightProgress
        val preDrawListener = ViewTreeObserver.OnPreDrawListener {
            // Multiplying before dividing keeps integer precision. For progress 30, width 600 and
            // max 100, the result is 30*600/100 = 180 pixels. Dividing first would give 30/100 =
            // 0.
            val pos =
                flightProgress.frMilesSbFlightCount.progress * flightProgress.frMilesSbFlightCount.width / flightProgress.frMilesSbFlightCount.max

            // Center the flight count label over the seek bar thumb
            flightProgress.frMilesTvFlightCount.x =
                "${flightProgress.frMilesSbFlightCount.x + pos - flightProgress.frMilesTvFlightCount.width / 2}".toFloat()!!
            true
        }
        // The fragment view may already be in the window here, in which case no attach call follows.
        if (flightProgress.frMilesSbFlightCount.isAttachedToWindow) {
            flightProgress.frMilesSbFlightCount.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        }
        flightProgress.frMilesSbFlightCount.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnPreDrawListener(preDrawListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            }
        })

        // Marks the fragment visible during view creation, before onResume runs. A member response
        // that arrives in between can therefore already show the dialog.
        viewModel.isVisibleToUser = true
    }

    /**
     * Adds one tier-specific action row. The title is coloured with the given colour. The
     * description gets the extra-bold span on the segments matched by "\{.*?\}", and the lazy
     * match treats each brace pair separately. Rows are appended to viewModel.preferencesItems in
     * call order, and that order is the list order.
     */
    private fun addItemList(
        title: String,
        description: String,
        secondColor: Int,
        milesDirectionType: MilesDirectionType
    ) {
        val colorSpan = ForegroundColorSpan(secondColor)
        val preferencesItem = PreferencesItem()
        preferencesItem.spannableTitle = Utils.setColored(title, colorSpan, null)

        val extraBoldSpan = TypefaceSpan(
            TypeFaces.getFont(
                context, FontType.EXTRA_BOLD
            )
        )
        preferencesItem.spannableDescription =
            Utils.setColoredPartRegex(description, null, extraBoldSpan, "\\{.*?\\}")
        preferencesItem.directionType = milesDirectionType
        viewModel.preferencesItems.add(preferencesItem)
    }

    /**
     * Only TRANSACTION and AWARD_TICKET get a target fragment. For any other type the token
     * request is still sent, but onResponse(CheckTokenResponse) opens whatever fragmentToOpen
     * already holds. proceedByUserSelection clears it to null before calling here.
     */
    private fun checkToken(type: MilesDirectionType) {
        when (type) {
            MilesDirectionType.TRANSACTION -> {
                viewModel.fragmentToOpen = FRMileTransactions.newInstance()
            }
            MilesDirectionType.AWARD_TICKET -> {
                viewModel.fragmentToOpen = FRAwardFlight.newInstance()
            }
            else -> {}
        }
        // The destination opens only when the CheckTokenResponse arrives, unless the response asks
        // for profile confirmation instead.
        enqueue(viewModel.prepareTokenRequest(type))
    }

    /**
     * True when protectTierStatuMiles read through getOrZero is 0 or below. In that case the
     * protect row shows the full-protection text instead of a count.
     */
    private val isFullProtection: Boolean
        get() = viewModel.miles?.protectTierStatuMiles.getOrZero() <= 0

    /**
     * This is the click handler for the option list. While the view model reports missing
     * information, every selection opens the profile dialog instead of navigating.
     */
    private fun proceedByUserSelection(item: PreferencesItem?) {
        if (item == null) return
        // Clears any target left by an earlier token flow, so a late CheckTokenResponse cannot
        // open a stale fragment after the user chose something else.
        viewModel.fragmentToOpen = null
        if (viewModel.missingSize > 0) {
            showMissingInformationDialog()
        } else {
            (viewModel.pageData)?.setMileType(
                null
            )
            // The mile type on the page data is reset before each navigation. Types not listed
            // here, such as AWARD_TICKET, do nothing when they come from the list.
            when (item.directionType) {
                MilesDirectionType.TRANSACTION -> checkToken(MilesDirectionType.TRANSACTION)
                MilesDirectionType.PROTECT -> showFragment(FRProtect.newInstance())
                // Passes the neededMiles figure that setMemberShipPreference computed during the
                // last updateUI.
                MilesDirectionType.UPGRADE -> showFragment(FRUpgrade.newInstance(viewModel.neededMiles))
                MilesDirectionType.CALCULATOR -> showFragment(FRCalculator.newInstance())
                MilesDirectionType.REPLACEMENT -> showFragment(FRReplacementCard.newInstance())
                MilesDirectionType.YOU_FRIENDS -> checkList()
                MilesDirectionType.LEVEL_HISTORY -> {
                    showFragment(FRMileStatement.newInstance())
                }
                MilesDirectionType.UPGRADE_GIFT -> {
                    showFragment(FRElitePlusUpgradeGift.newInstance())
                }
                else -> {}
            }
        }
    }

    /**
     * The next screen depends on the invitation history, so navigation waits for
     * onResponse(GetPreviousInvitationsResponse).
     */
    private fun checkList() {
        enqueue(GetPreviousInvitationsRequest())
    }

    /**
     * Rebuilds the whole option list from scratch on every updateUI. The tier-specific rows come
     * first, then the four fixed rows, then the gift-upgrade row when it applies. For an EC card
     * that gives six rows: upgrade, protect, transactions, history, calculator and friends.
     */
    private fun setAdapter(cardCode: String) {
        // Replacing the list, rather than appending to it, keeps rows from doubling when member
        // data arrives more than once.
        viewModel.preferencesItems = java.util.ArrayList()
        setMemberShipPreference(cardCode)
        val preferencesItems = PreferencesItem()
        preferencesItems.spannableTitle = SpannableStringBuilder.valueOf(
            getStrings(R.string.MileTransactions)
        )
        preferencesItems.spannableDescription = SpannableStringBuilder.valueOf(
            getStrings(R.string.TransferConvertReactive)
        )
        preferencesItems.directionType = MilesDirectionType.TRANSACTION
        viewModel.preferencesItems.add(preferencesItems)

        val preferencesItemsTwo = PreferencesItem()
        preferencesItemsTwo.spannableTitle = SpannableStringBuilder.valueOf(
            getStrings(R.string.MilesAndLevelHistory)
        )
        preferencesItemsTwo.spannableDescription = SpannableStringBuilder.valueOf(
            getStrings(R.string.MyMilesHistorySubtitle)
        )
        preferencesItemsTwo.directionType = MilesDirectionType.LEVEL_HISTORY
        viewModel.preferencesItems.add(preferencesItemsTwo)


        val preferencesItemsThree = PreferencesItem()
        preferencesItemsThree.spannableTitle = SpannableStringBuilder.valueOf(
            getStrings(R.string.MileageCalculator)
        )
        preferencesItemsThree.spannableDescription = SpannableStringBuilder.valueOf(
            getStrings(R.string.MyMilesCalculator)
        )
        preferencesItemsThree.directionType = MilesDirectionType.CALCULATOR
        viewModel.preferencesItems.add(preferencesItemsThree)

        val preferencesItemsSix = PreferencesItem()
        preferencesItemsSix.spannableTitle = SpannableStringBuilder.valueOf(
            getStrings(R.string.YouAndFriends)
        )
        preferencesItemsSix.spannableDescription = SpannableStringBuilder.valueOf(
            getStrings(R.string.MyMilesYouAndFriend)
        )
        preferencesItemsSix.directionType = MilesDirectionType.YOU_FRIENDS
        viewModel.preferencesItems.add(preferencesItemsSix)

        // The gift-upgrade row needs both the stored IS_UPGRADE_COUPONS_ACTIVE flag (default
        // false) and an EP card code. If either is missing, the row is left out.
        if (Preferences.getBoolean(Preferences.Keys.IS_UPGRADE_COUPONS_ACTIVE, false) && cardCode == MembershipTypeColor.EP.code) {
            val preferencesGiftUpgrades = PreferencesItem().apply {
                spannableTitle =
                    SpannableStringBuilder.valueOf(getStrings(R.string.GiftUpgradeTitle))
                spannableDescription =
                    SpannableStringBuilder.valueOf(getStrings(R.string.GiftUpgradeSubtitle))
                directionType = MilesDirectionType.UPGRADE_GIFT
            }
            viewModel.preferencesItems.add(preferencesGiftUpgrades)
        }

        binding.frMilesRvOptions.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.frMilesRvOptions.isNestedScrollingEnabled = false
        val mDividerItemDecoration = SimpleDividerItemDecoration(context)
        mDividerItemDecoration.setDividerDrawable(
            R.drawable.line_recyclerview_divider.asDrawable(requireContext())
        )
        // The divider is added only once. updateUI can run several times on the same RecyclerView,
        // and each added decoration would draw an extra divider.
        if (binding.frMilesRvOptions.itemDecorationCount == 0) binding.frMilesRvOptions.addItemDecoration(mDividerItemDecoration)
        // A new adapter is set on each rebuild, wrapping the fresh list. Clicks go to
        // proceedByUserSelection.
        binding.frMilesRvOptions.adapter = MilesInterestRecyclerAdapter(
            viewModel.preferencesItems,
            MilesInterestRecyclerAdapter.OnItemClickListener { item: PreferencesItem? ->
                proceedByUserSelection(
                    item
                )
            })
    }

    /**
     * Draws the current tier card and the next tier card with their colours and labels. It then
     * animates the tier progress bar from 0 to the chosen percentage times 100 over 1500 ms, using
     * the given progress drawable.
     */
    private fun setMember(
        progressResource: Drawable,
        backOneResource: Int,
        backTwoResource: Int,
        colorOneResource: Int,
        colorTwoResource: Int,
        cardOne: String,
        cardTwo: String
    ) {
        binding.frMilesImCard1.setBackgroundResource(backOneResource)
        binding.frMilesImCard2.setBackgroundResource(backTwoResource)
        binding.frMilesTvCard1Text.setTextColor(colorOneResource)
        binding.frMilesTvCard2Text.setTextColor(colorTwoResource)
        binding.frMilesIvArrow.visible()
        binding.frMilesTvCard1Text.text = viewModel.cardBuilderForCard1(cardOne)
        binding.frMilesTvCard2Text.text = viewModel.cardBuilderForCard2(cardTwo)

        // cardOne equals the Classic string only in the CC branch of setMemberShip. Only Classic
        // members with flightCountInfo use percentageForUpgradeToCP. Kotlin's Float.MIN_VALUE is
        // the smallest positive float, so a missing percentage animates to effectively 0.
        val disableValueForFlightCountUpgrade: Float =
            if (viewModel.miles?.flightCountInfo != null && cardOne == Strings.getString(R.string.Classic)) viewModel.miles?.flightCountInfo?.percentageForUpgradeToCP
                ?: Float.MIN_VALUE else viewModel.miles?.upgradeQualifyPercentage
                ?: Float.MIN_VALUE

        // The percentage is scaled by 100, so 0.42 animates the bar to 42. This assumes the bar's
        // max matches that scale.
        val anim = ProgressBarAnimation(
            binding.frMilesPbMiles, 0f, disableValueForFlightCountUpgrade * 100
        )
        anim.duration = 1500
        binding.frMilesPbMiles.visible()
        binding.frMilesPbMiles.progressDrawable = progressResource
        binding.frMilesPbMiles.startAnimation(anim)

    }

    /**
     * Elite Plus is the highest card here, so there is no next-tier card or progress bar. The
     * label shows the upper-cased ElitePlus text followed by the formatted total status miles.
     */
    private fun setMemberElitePlus() {
        binding.frMilesLlElitePlus.visible()
        binding.frMilesPbMiles.gone()
        binding.frMilesTvCardElitePlus.text =
            StringBuilder().append(Strings.getString(R.string.ElitePlus).uppercase(Locale.getDefault()))
                .append(" ").append(
                Utils.getDotedString(
                    viewModel.miles?.totalStatusMiles.getOrZero()
                )
            ).toString()
    }

    /**
     * Maps each card code to its current and next card: CC to Classic and ClassicPlus, CP to
     * ClassicPlus and Elite, EC to Elite and ElitePlus. EP uses the Elite Plus layout. Any other
     * code, including the "" that updateUI passes when cardType is missing, draws no card.
     */
    private fun setMemberShip(cardCode: String) {
        when {
            TextUtils.equals(cardCode, MembershipTypeColor.CC.code) -> {
                setMember(
                    MembershipTypeColor.CC.bgProgress.asDrawable(this@FRMiles.requireContext())!!,
                    R.drawable.im_card_classic,
                    R.drawable.im_card_classic_plus,
                    MembershipTypeColor.CC.resource.asColor(this@FRMiles.requireContext()),
                    MembershipTypeColor.CP.resource.asColor(this@FRMiles.requireContext()),
                    Strings.getString(R.string.Classic),
                    Strings.getString(R.string.ClassicPlus)
                )
            }
            TextUtils.equals(
                cardCode, MembershipTypeColor.CP.code
            ) -> {
                setMember(
                    MembershipTypeColor.CP.bgProgress.asDrawable(this@FRMiles.requireContext())!!,
                    R.drawable.im_card_classic_plus,
                    R.drawable.im_card_elite,
                    MembershipTypeColor.CP.resource.asColor(this@FRMiles.requireContext()),
                    MembershipTypeColor.EC.resource.asColor(this@FRMiles.requireContext()),
                    Strings.getString(R.string.ClassicPlus),
                    Strings.getString(R.string.Elite)
                )
            }
            TextUtils.equals(
                cardCode, MembershipTypeColor.EC.code
            ) -> {
                setMember(
                    MembershipTypeColor.EC.bgProgress.asDrawable(this@FRMiles.requireContext())!!,
                    R.drawable.im_card_elite,
                    R.drawable.im_card_elite_plus,
                    MembershipTypeColor.EC.resource.asColor(this@FRMiles.requireContext()),
                    MembershipTypeColor.EP.resource.asColor(this@FRMiles.requireContext()),
                    Strings.getString(R.string.Elite),
                    Strings.getString(R.string.ElitePlus)
                )
            }
            TextUtils.equals(
                cardCode, MembershipTypeColor.EP.code
            ) -> {
                setMemberElitePlus()
            }
            else -> {
            }
        }
    }

    private fun setMemberShipPreference(cardCode: String) {
        // Miles still needed for the next tier. For example, upgradeCriteria 25000 minus
        // statusMilesForUpgrade 18000 gives 7000. Without miles data it is 0. The value is also
        // stored for FRUpgrade.
        val neededMiles: Int =
            if (viewModel.miles != null) viewModel.miles !!.upgradeCriteria - (viewModel.miles?.statusMilesForUpgrade.getOrZero()) else 0
        viewModel.neededMiles = neededMiles

        val protectMiles = Utils.addBrackets(
            Utils.getDotedString(
                viewModel.miles?.protectTierStatuMiles.getOrZero()
            )
        )
        val upgradeMiles = Utils.addBrackets(
            Utils.getDotedString(
                viewModel.neededMiles
            )
        )

        // Both descriptions are formatted in advance, even for tiers that use neither of them.
        val upgradeDescription = getStrings(R.string.MyMilesUpgradeSubtitleAnd, upgradeMiles)

        val protectionDescription = getStrings(R.string.MyMilesProtectionSubtitleAnd, protectMiles)

        // CC gets only an upgrade row and EP only a protection row. CP and EC get both, with the
        // upgrade row first. Unknown codes add no tier rows.
        when {
            TextUtils.equals(cardCode, MembershipTypeColor.CC.code) -> {
                val firsColor = R.color.blue.asColor(this@FRMiles.requireContext())
                addItemList(
                    getStrings(R.string.MyMilesClassicPlusUpgradeTitle),
                    upgradeDescription,
                    firsColor,
                    MilesDirectionType.UPGRADE
                )
            }
            TextUtils.equals(
                cardCode, MembershipTypeColor.CP.code
            ) -> {
                val firsColor = MembershipTypeColor.EC.resource.asColor(this@FRMiles.requireContext())
                val secondColor = MembershipTypeColor.CP.resource.asColor(this@FRMiles.requireContext())

                addItemList(
                    getStrings(R.string.MyMilesEliteUpgradeTitle),
                    upgradeDescription,
                    firsColor,
                    MilesDirectionType.UPGRADE
                )

                // With full protection, the description becomes the tier name plus the
                // full-protection subtitle, for example ClassicPlus followed by that subtitle.
                // Otherwise it shows the protect miles count.
                addItemList(
                    getStrings(R.string.MyMilesClassicPlusProtectionTitle),
                    if (isFullProtection) getStrings(R.string.ClassicPlus) + " " + getStrings(R.string.MyMilesHomeProtectionFullSubtitle) else protectionDescription,
                    secondColor,
                    MilesDirectionType.PROTECT
                )
            }
            TextUtils.equals(
                cardCode, MembershipTypeColor.EC.code
            ) -> {
                val firsColor = MembershipTypeColor.EP.resource.asColor(this@FRMiles.requireContext())
                val secondColor = MembershipTypeColor.EC.resource.asColor(this@FRMiles.requireContext())

                addItemList(
                    getStrings(R.string.MyMilesElitePlusUpgradeTitle),
                    upgradeDescription,
                    firsColor,
                    MilesDirectionType.UPGRADE
                )
                addItemList(
                    getStrings(R.string.MyMilesEliteProtectionTitle),
                    if (isFullProtection) getStrings(R.string.Elite) + " " + getStrings(R.string.MyMilesHomeProtectionFullSubtitle) else protectionDescription,
                    secondColor,
                    MilesDirectionType.PROTECT
                )
            }
            TextUtils.equals(
                cardCode, MembershipTypeColor.EP.code
            ) -> {
                val secondColor = MembershipTypeColor.EP.resource.asColor(this@FRMiles.requireContext())
                addItemList(
                    getStrings(R.string.MyMilesElitePlusProtectionTitle),
                    if (isFullProtection) getStrings(R.string.ElitePlus) + " " + getStrings(R.string.MyMilesHomeProtectionFullSubtitle) else protectionDescription,
                    secondColor,
                    MilesDirectionType.PROTECT
                )
            }
        }
    }

    /**
     * Lists viewModel.missingInfoList. Negative only closes the dialog. Positive opens the profile
     * screen with a flag chosen by whether "SecurityQuestions" is among the missing items.
     */
    private fun showMissingInformationDialog() {
        val dialog = DGProfileInfo(context, viewModel.missingInfoList, true)
        dialog.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onNegativeClicked() {
                dialog.dismiss()
            }

            override fun onPositiveClicked() {
                // Without member details the positive button does nothing, and the dialog stays
                // open.
                if (viewModel.pageData?.memberDetail != null) {
                    dialog.dismiss()
                    val bundle = Bundle()
                    bundle.putInt(
                        "isMissingInformation", if (viewModel.missingInfoList.contains(
                                "SecurityQuestions"
                            )
                        ) 1003 else 1004
                    )
                    startActivity(
                        ACProfile.netIntentWithBundle(
                            requireContext(),
                            bundle
                        )
                    )
                }
            }
        })
        dialog.show()
    }

    /**
     * Uses the same comparison as updateUI, so the button's label and its action agree. A total
     * strictly above the minimum award price starts the award-ticket token flow. For example,
     * 20000 against a price of 20000 opens FRBuyMiles.
     */
    private fun buyMiles() {
        if (viewModel.miles?.totalMiles.getOrZero() > viewModel.miles?.minimumAwardTicketPrice.getOrZero()) checkToken(
            MilesDirectionType.AWARD_TICKET
        )
        else showFragment(FRBuyMiles.newInstance())
    }

    @Subscribe
    fun onError(model: ErrorModel?) {
        onBackPressed()
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent?) {
        if (THYApp.getInstance().loginInfo != null) enqueue(GetMemberDetailRequest())
    }

    @Subscribe
    fun onResponse(response: GetMemberDetailResponse?) {
        if (response != null && response.memberDetailInfo != null) {
            viewModel.handleMemberDetailResponse(response)
            // milesSinceEnrolment is read straight from the response and is set only here.
            // UpdateMemberResponse does not refresh it.
            binding.frMilesTvSinceTotalMilesMile.text = Utils.getDotedString(
                response.memberDetailInfo.myMiles.milesSinceEnrolment.getOrZero()
            )
            updateUI()

            viewModel.setPageInfo()
            // setPageInfo runs before this check, and the check reads viewModel.missingSize. The
            // dialog appears only while isVisibleToUser is true.
            if (viewModel.missingSize > 0) {
                if (viewModel.isVisibleToUser) showMissingInformationDialog()
            }
        }
    }

    @Subscribe
    fun onResponse(response: UpdateMemberResponse?) {
        val responseResultInfo = response?.resultInfo
        if (responseResultInfo != null) {

            viewModel.pageData?.memberDetail = responseResultInfo
            viewModel.pageData?.personalInfo = responseResultInfo.personalInfo
            updateUI()

            viewModel.setPageInfo()

            if (viewModel.missingSize > 0 && viewModel.isVisibleToUser) showMissingInformationDialog()
        }
    }

    @Subscribe
    fun onResponse(response: CheckTokenResponse?) {
        if (response == null) return
        if (response.statusCode == StatusCode.REDIRECT_PROFILE_CONFIRMATION.code) {
            val bundle = Bundle()
            bundle.putSerializable(
                "missingConfirmationCheck", MissingConfirmationFlow.TURN_BACK
            )
            startActivity(
                ACProfile.netIntentWithBundle(
                    requireContext(),
                    bundle
                )
            )
        } else {
            if (viewModel.fragmentToOpen != null) showFragment(viewModel.fragmentToOpen)
        }
    }

    @Subscribe
    fun onResponse(response: GetPreviousInvitationsResponse?) {
        val resultInfo = if (response != null && response.resultInfo != null) response.resultInfo else null

        val invitationDetailsList = resultInfo?.invitationDetailsList

        if (invitationDetailsList.isNullOrEmpty()) showFragment(
            FRYouAndFriends.newInstance(false, true)
        ) else {
            showFragment(FRInvitedFriends.newInstance())
        }
    }

    /**
     * Redraws everything from viewModel.pageData.memberDetail. It runs from onViewCreated and from
     * each member response.
     */
    private fun updateUI() {
        // Must come first, because every helper called below reads viewModel.miles rather than the
        // page data.
        viewModel.miles = viewModel.pageData?.memberDetail?.myMiles

        // Above the award ticket price, the button offers an award ticket. Otherwise it offers to
        // buy bonus miles. Either label shows the formatted total.
        if (viewModel.miles?.totalMiles.getOrZero() > viewModel.miles?.minimumAwardTicketPrice.getOrZero()) binding.frMilesBtnBuyMiles.text = getStrings(
            R.string.MyMilesAwardTicketButtonTitleAnd,
            Utils.getDotedString(viewModel.miles?.totalMiles.getOrZero())
        )
        else binding.frMilesBtnBuyMiles.text = getStrings(
            R.string.MyMilesBuyBonusMiles,
            Utils.getDotedString(viewModel.miles?.totalMiles.getOrZero())
        )

        // A missing cardType gives "". The list then shows only the fixed rows, and setMemberShip
        // draws no card.
        setAdapter(viewModel.miles?.cardType?.code ?: "")

        setMemberShip(viewModel.miles?.cardType?.code ?: "")

        initViewModel()
    }

    /**
     * Fills the flight-count block, the total miles and the expiring miles section from
     * viewModel.miles and the page data. It is called only from updateUI, after miles has been
     * set.
     */
    private fun initViewModel() {
        if (viewModel.miles?.isShowFlightInfoForUpgrade.getOrFalse()) {
            binding.frMilesClFlightCount.visible()
            binding.frMilesTvRequiredFlightCount.text = getStrings(
                R.string.MyMilesUpgradeClassicPlusWithFlightCount,
                viewModel.miles?.flightCountInfo?.requiredFlightToUpgrade
            )
            binding.frMilesLFlightProgress.frMilesTvFlightLimit.text =
                viewModel.miles?.flightCountInfo?.flightCountCriteriaToUpgrade.toString()

            // The fallback and any real percentage are truncated by toInt, so 42.9 gives progress
            // 42. Both bars get the same value, and the seek bar's thumb drives the label position
            // set in setUIElements.
            val disableValueForFlightCountUpgrade: Float =
                viewModel.miles?.flightCountInfo?.percentageForUpgradeToCP ?: 1.4e-43f
            binding.frMilesLFlightProgress.frMilesPbFlightCount.progress =
                disableValueForFlightCountUpgrade.toInt()
            binding.frMilesLFlightProgress.frMilesSbFlightCount.progress =
                disableValueForFlightCountUpgrade.toInt()

            // This drawable follows the card code from the login info in setUIElements, not
            // miles.cardType.
            binding.frMilesLFlightProgress.frMilesPbFlightCount.progressDrawable =
                MilesAndSmilesUtil.getProgressByMemberType(context, viewModel.cardCode)

            val text =
                viewModel.miles?.flightCountInfo?.earnedFlightInLast12Month.toString()
            // The earned-flights count is underlined across its whole length. If flightCountInfo
            // is missing, toString turns the null into the text "null".
            val content = SpannableString(text)
            content.setSpanSafely(
                UnderlineSpan(), 0, content.length, 0
            )
            binding.frMilesLFlightProgress.frMilesTvFlightCount.text = content
        } else {
            binding.frMilesClFlightCount.gone()
        }


        binding.frMilesTvTotalMilesAmount.text =
            Utils.getDotedString(viewModel.miles?.totalMiles.getOrZero())

        // With no expiring entries, the whole clickable header is hidden. Otherwise the first
        // entry always goes in the top row, and the rest go into the expandable list.
        if (viewModel.pageData?.memberDetail?.myMiles?.expiringMilesList == null || viewModel.pageData?.memberDetail?.myMiles?.expiringMilesList.isNullOrEmpty()) {
            binding.frMilesLlClickableLayoutTop.gone()
        } else {
            binding.frMilesLlClickableLayoutTop.visible()
            binding.tvDateText.text = Utils.setColoredPartRegex(
                getStrings(
                    R.string.MilesExpiringOnAnd,
                    Utils.addBrackets(
                        Utils.getDotedString(
                            viewModel.pageData?.memberDetail?.myMiles?.expiringMilesList?.get(
                                0
                            )?.mile
                        )
                    ),
                    Utils.addBrackets(
                        DateUtil.getStringDateWithoutTime(
                            viewModel.pageData?.memberDetail?.myMiles?.expiringMilesList?.get(
                                0
                            )?.date
                        )
                    )
                ),
                null,
                TypefaceSpan(
                    TypeFaces.getFont(
                        this@FRMiles.context, FontType.BOLD
                    )
                ),
                "\\{.*?\\}"
            )

            // With exactly one entry there is nothing to expand, so the arrow is hidden and no
            // extra rows are built.
            if (viewModel.pageData?.memberDetail?.myMiles?.expiringMilesList?.size == 1) binding.imArrowTop.gone()
            else {
                binding.imArrowTop.visible()
                // Only one clickable layout is active at a time. The top row is used while
                // collapsed, and the listener switches to the bottom row once expanded.
                binding.llExpiredMiles.addClickableLayout(binding.frMilesLlClickableLayoutTop)
                binding.llExpiredMiles.setOnStateChanged(object : ExpandableLayout.OnStateChanged() {
                    override fun onExpanded(expandableLayout: ExpandableLayout) {
                        binding.imArrowTop.gone()
                        binding.frMilesLine.visible()
                        binding.frMilesLlClickableLayoutBottom.visible()
                        binding.llExpiredMiles.addClickableLayout(binding.frMilesLlClickableLayoutBottom)
                        Utils.rotateView(binding.imArrowBottom, 0, 180)
                    }

                    override fun onCollapsed(expandableLayout: ExpandableLayout) {
                        binding.imArrowTop.visible()
                        binding.frMilesLine.gone()
                        binding.frMilesLlClickableLayoutBottom.gone()
                        binding.llExpiredMiles.addClickableLayout(binding.frMilesLlClickableLayoutTop)
                    }
                })

                val inflater = requireContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val size = viewModel.pageData?.memberDetail?.myMiles?.expiringMilesList?.size.getOrZero()
                // Removes the rows from the previous updateUI before adding new ones. Views are
                // tracked in the field because llExpiredMiles also contains the static layouts.
                expiredMilesViews.forEach { binding.llExpiredMiles.removeView(it) }
                expiredMilesViews.clear()
                // Starts at index 1 because index 0 is shown in the top row. With 3 entries, this
                // inflates rows for indexes 1 and 2.
                for (expiredMilesIndex in 1 until size) {
                    val expiredMiles =
                        viewModel.pageData?.memberDetail?.myMiles?.expiringMilesList?.get(expiredMilesIndex)

                    val view = inflater.inflate(R.layout.layout_expire_miles, null)

                    (view.findViewById<View>(R.id.tvDateText) as TextView).text =
                        Utils.setColoredPartRegex(
                            getStrings(
                                R.string.MilesExpiringOnAnd,
                                Utils.addBrackets(
                                    Utils.getDotedString(expiredMiles?.mile)
                                ),
                                Utils.addBrackets(
                                    DateUtil.getStringDateWithoutTime(
                                        expiredMiles?.date
                                    )
                                )
                            ),
                            null,
                            TypefaceSpan(
                                TypeFaces.getFont(
                                    this@FRMiles.context, FontType.BOLD
                                )
                            ),
                            "\\{.*?\\}"
                        )
                    // The last inflated row hides its separator line. With 3 entries, the row for
                    // index 2 has no line.
                    if (expiredMilesIndex == viewModel.pageData?.memberDetail?.myMiles?.expiringMilesList?.size?.minus(
                            1
                        )
                    ) view.findViewById<View>(R.id.line).gone()

                    binding.llExpiredMiles.addView(view)
                    expiredMilesViews.add(view)
                }
            }
        }
    }

    /**
     * Fixed screen name reported to analytics for this screen.
     */
    override fun getGAScreenName(): String {
        return "Miles_Smiles_My_Miles"
    }
}
